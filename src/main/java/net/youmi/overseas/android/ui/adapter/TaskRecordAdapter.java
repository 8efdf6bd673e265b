/*
 * Shows a list of TaskRecordEntity point records, with an optional footer slot after them.
 * onBindViewHolder first sets margins on every holder according to its position, then fills record
 * rows and wires a click that passes the position and record to OnRecordClickListener.
 * getItemCount and getItemViewType both use hasFooter, so the footer is always the last position.
 */
package net.youmi.overseas.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.mvp.model.TaskRecordEntity;

import offerwall.sdk.internal.core.util.DateUtils;

public class TaskRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When true, one extra footer item is counted after the records.
     */
    public boolean hasFooter = false;

    public Context context;
    public List<TaskRecordEntity> records;
    /**
     * Optional. Clicks are ignored while it is null.
     */
    public OnRecordClickListener listener;

    public TaskRecordAdapter(Context context, List<TaskRecordEntity> records) {
        this.records = records;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new RecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_youmi_user_task_record, parent, false));
        } else {
            return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        RecyclerView.LayoutParams lp;
        // All rows get 14dp side margins. The first row gets 0dp top and 4dp bottom, the last
        // record gets 4dp top and 14dp bottom, and others get 4dp on both. A single record matches
        // only the first branch, so it gets a 4dp bottom. The footer, at position records.size(),
        // gets the middle margins.
        if (position == 0) {
            lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            lp.setMargins(DateUtils.dpToPx(context, 14.0F), DateUtils.dpToPx(context, 0.0F), DateUtils.dpToPx(context, 14.0F), DateUtils.dpToPx(context, 4.0F));
        } else if (position == records.size() - 1) {
            lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            lp.setMargins(DateUtils.dpToPx(context, 14.0F), DateUtils.dpToPx(context, 4.0F), DateUtils.dpToPx(context, 14.0F), DateUtils.dpToPx(context, 14.0F));
        } else {
            lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            lp.setMargins(DateUtils.dpToPx(context, 14.0F), DateUtils.dpToPx(context, 4.0F), DateUtils.dpToPx(context, 14.0F), DateUtils.dpToPx(context, 4.0F));
        }
        // The modified params are set back so the view picks up the new margins.
        holder.itemView.setLayoutParams(lp);

        if (position >= 0) {
            try {
                // The footer's position equals records.size(), so it fails this test and is never
                // cast to RecordViewHolder.
                if (position < records.size()) {

                    // 填充积分记录内容
                    TaskRecordEntity record = records.get(position);
                    ((RecordViewHolder) holder).nameView.setText(record.getName());
                    ((RecordViewHolder) holder).timeView.setText(record.getTime());
                    ((RecordViewHolder) holder).pointView.setText("+" + record.getFloatPoints());
                    // Step 0 means the record has no step, so the step block is hidden. Otherwise
                    // it is shown and refilled, which keeps recycled rows consistent.
                    if (record.getStep() == 0) {
                        ((RecordViewHolder) holder).stepLayout.setVisibility(View.GONE);
                    } else {
                        ((RecordViewHolder) holder).stepLayout.setVisibility(View.VISIBLE);
                        ((RecordViewHolder) holder).stepNumView.setText(String.valueOf(record.getStep()));
                        ((RecordViewHolder) holder).stepTitleView.setText(record.getStepTitle());
                    }

                    // 积分记录点击监听
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checked again at click time, because the list can change after the
                            // row is bound. The position captured when the row was bound is the
                            // one passed on.
                            if (listener != null && position < records.size()) {
                                listener.onRecordClick(position, record);
                            }
                        }
                    });

                }
            } catch (Exception e) {
                // Binding errors are printed and swallowed, so one bad record does not stop the
                // list.
                e.printStackTrace();
            }
        }

    }

    @Override
    public int getItemCount() {

        // A null list gives zero items, and the footer is dropped as well.
        if (records != null) {
            int count;
            if (hasFooter) {
                count = records.size() + 1;
            } else {
                count = records.size();
            }
            return count;
        } else {
            return 0;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The footer takes the last slot. For example, with 5 records it sits at position 5.
        if (hasFooter && position == getItemCount() - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Looks up a record row's views once when the row is inflated. stepLayout groups the step
     * number and step title.
     */
    public static class RecordViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final TextView timeView;
        public final TextView pointView;
        public final TextView stepNumView;
        public final TextView stepTitleView;
        public final LinearLayout stepLayout;

        public RecordViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_record_name);
            timeView = itemView.findViewById(R.id.tv_record_time);
            pointView = itemView.findViewById(R.id.tv_record_point);
            stepNumView = itemView.findViewById(R.id.tv_record_step_num);
            stepTitleView = itemView.findViewById(R.id.tv_record_step_title);
            stepLayout = itemView.findViewById(R.id.ll_record_step);
        }

    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);

        }

    }

    /**
     * Called with the bound position and that record, only while the position is still inside the
     * list.
     */
    public interface OnRecordClickListener {

        void onRecordClick(int position, TaskRecordEntity record);

    }

}
