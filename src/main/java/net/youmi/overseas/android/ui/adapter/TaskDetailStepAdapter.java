/*
 * Shows one TaskDetailEntity as a header row followed by one row per task step. Position 0 is the
 * header (type 1), and every later position is a step (type 2) that reads its step at index
 * position − 1. Labels come from the optional TaskHeaderInfo and fall back to string resources
 * when it is null. Colours and the coin icon come from StyleProvider. When the step list is empty
 * the item count is zero, so not even the header appears.
 */
package net.youmi.overseas.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.mvp.model.TaskDetailEntity;

import offerwall.sdk.internal.core.StyleProvider;
import offerwall.sdk.internal.core.util.DateUtils;
import offerwall.sdk.internal.core.setting.model.TaskHeaderInfo;

public class TaskDetailStepAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public TaskDetailEntity taskDetail;
    /**
     * Can be null. Every label then falls back to the built-in string resources.
     */
    public TaskHeaderInfo headerInfo;

    public TaskDetailStepAdapter(Context context, TaskDetailEntity taskDetail, TaskHeaderInfo info) {
        this.context = context;
        this.taskDetail = taskDetail;
        this.headerInfo = info;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is returned only for position 0, so there is exactly one header.
        if (viewType == 1) {
            return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_youmi_task_detail_header, parent, false));
        } else {
            return new StepViewHolder(LayoutInflater.from(context).inflate(R.layout.item_youmi_task_step, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HeaderViewHolder) {
            if (headerInfo != null) {
                ((HeaderViewHolder) holder).todoView.setText(headerInfo.todoText);
            } else {
                ((HeaderViewHolder) holder).todoView.setText(R.string.youmi_what_to_do);
            }
            // Loads the task icon into the header logo; a style icon URL, when set, replaces the
            // coin image below.
            DateUtils.loadImage(context, taskDetail.getIcon(), ((HeaderViewHolder) holder).logo);
            ((HeaderViewHolder) holder).nameView.setText(taskDetail.getName());
            ((HeaderViewHolder) holder).totalPointView.setText(taskDetail.getTotPayout());
            ((HeaderViewHolder) holder).idView.setText(context.getString(R.string.youmi_id_format, String.valueOf(taskDetail.getOid())));
            // An empty style background colour falls back to "#5D5FEF", the same fixed value the
            // offer list uses.
            if (!TextUtils.isEmpty(StyleProvider.getStyle().bgColor)) {
                ((HeaderViewHolder) holder).coinBackground.setBackgroundColor(Color.parseColor(StyleProvider.getStyle().bgColor));
            } else {
                ((HeaderViewHolder) holder).coinBackground.setBackgroundColor(Color.parseColor("#5D5FEF"));
            }
            if (!TextUtils.isEmpty(StyleProvider.getStyle().iconUrl)) {
                DateUtils.loadImage(context, StyleProvider.getStyle().iconUrl, ((HeaderViewHolder) holder).coinLogo);
            } else {
                ((HeaderViewHolder) holder).coinLogo.setImageResource(R.mipmap.ic_coin);
            }
            // The header's total points fall back to white, while step points further down fall
            // back to "#5D5FEF".
            if (!TextUtils.isEmpty(StyleProvider.getStyle().textColor)) {
                ((HeaderViewHolder) holder).totalPointView.setTextColor(Color.parseColor(StyleProvider.getStyle().textColor));
            } else {
                ((HeaderViewHolder) holder).totalPointView.setTextColor(Color.parseColor("#FFFFFFFF"));
            }
        } else {

            ((StepViewHolder) holder).stepNum.setVisibility(taskDetail.getTaskStepList().size() > 1 ? View.VISIBLE : View.GONE);
            // Step rows are offset by the header. With 3 steps the count is 4, and positions 1 to
            // 3 read indices 0 to 2. The step-number badge above is hidden when there is only a
            // single step.
            TaskDetailEntity.TaskStep step = taskDetail.getTaskStepList().get(position - 1);
            ((StepViewHolder) holder).stepNum.setText(String.valueOf(step.getStep()));
            ((StepViewHolder) holder).titleView.setText(step.getTitle());
            ((StepViewHolder) holder).pointView.setText(context.getString(R.string.youmi_point_format, step.getPayout()));
            if (!TextUtils.isEmpty(StyleProvider.getStyle().textColor)) {
                ((StepViewHolder) holder).pointView.setTextColor(Color.parseColor(StyleProvider.getStyle().textColor));
            } else {
                ((StepViewHolder) holder).pointView.setTextColor(Color.parseColor("#5D5FEF"));
            }
            ((StepViewHolder) holder).contentView.setText(step.getDescription());
            // Status 1 shows a yellow "ongoing" tag, status 2 shows a green "rewarded" tag, and
            // any other value hides the tag. Each branch sets visibility, so a recycled holder
            // never keeps a tag from another step.
            if (step.getRecordStatus() == 1) {
                if (headerInfo != null) {
                    ((StepViewHolder) holder).tagView.setText(headerInfo.ongoingText);
                } else {
                    ((StepViewHolder) holder).tagView.setText(R.string.youmi_ongoing);
                }
                ((StepViewHolder) holder).tagView.setBackground(context.getResources().getDrawable(R.drawable.shape_yellow_fb_rad_11));
                ((StepViewHolder) holder).tagView.setVisibility(View.VISIBLE);
                ((StepViewHolder) holder).tagView.setTextColor(context.getResources().getColor(R.color.youmi_yellow_fb80));
            } else if (step.getRecordStatus() == 2) {
                // When headerInfo is present its rewardedText is used; otherwise the
                // youmi_rewarded resource is used.
                if (headerInfo != null) {
                    ((StepViewHolder) holder).tagView.setText(headerInfo.rewardedText);
                } else {
                    ((StepViewHolder) holder).tagView.setText(R.string.youmi_rewarded);
                }
                ((StepViewHolder) holder).tagView.setBackground(context.getResources().getDrawable(R.drawable.shape_green_e5f_rad_11));
                ((StepViewHolder) holder).tagView.setVisibility(View.VISIBLE);
                ((StepViewHolder) holder).tagView.setTextColor(context.getResources().getColor(R.color.youmi_green_26c));
            } else {
                ((StepViewHolder) holder).tagView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // taskDetail and its step list must be non-null. An empty list hides the header as well as
        // the steps.
        if (taskDetail.getTaskStepList().isEmpty()) {
            return 0;
        } else {
            return taskDetail.getTaskStepList().size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Header and step types are decided only by position, so the header must always come
        // first.
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Holds the header's views, looked up once when the header layout is inflated.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public final ShapeableImageView logo;
        public final MaterialTextView nameView;
        public final MaterialTextView totalPointView;
        public final MaterialTextView idView;
        public final ShapeableImageView coinBackground;
        public final ImageView coinLogo;
        public final TextView todoView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.iv_task_logo);
            nameView = itemView.findViewById(R.id.tv_task_name);
            totalPointView = itemView.findViewById(R.id.tv_task_total_point);
            idView = itemView.findViewById(R.id.tv_task_id);
            coinBackground = itemView.findViewById(R.id.iv_coin_bg);
            coinLogo = itemView.findViewById(R.id.iv_coin_logo);
            todoView = itemView.findViewById(R.id.tv_todo);
        }

    }

    /**
     * Holds the views of one step row: number, title, status tag, points and description.
     */
    public static class StepViewHolder extends RecyclerView.ViewHolder {

        public final MaterialTextView stepNum;
        public final MaterialTextView titleView;
        public final MaterialTextView tagView;
        public final MaterialTextView pointView;
        public final MaterialTextView contentView;

        public StepViewHolder(View itemView) {
            super(itemView);
            stepNum = itemView.findViewById(R.id.tv_task_step_num);
            titleView = itemView.findViewById(R.id.tv_task_step_title);
            tagView = itemView.findViewById(R.id.tv_task_step_tag);
            pointView = itemView.findViewById(R.id.tv_task_step_point);
            contentView = itemView.findViewById(R.id.tv_task_step_content);
        }

    }

}
