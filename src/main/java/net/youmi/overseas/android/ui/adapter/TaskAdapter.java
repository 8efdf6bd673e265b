/*
 * Shows a list of TaskEntity offers in a RecyclerView, with an optional footer row after them.
 * getItemCount and getItemViewType both read hasFooter, and onCreateViewHolder picks the holder
 * class from the view type they give: type 1 for offer rows and type 2 for the footer.
 * onBindViewHolder fills each offer row from its task and from the colours and icon in
 * StyleProvider. Its click handler reaches the fragment's presenter through clickListener, builds
 * a request URL carrying the task's oid, hands that URL to the view, and then opens
 * YoumiTaskDetailActivity. The drawable and span for the ongoing icon are created lazily and
 * shared by every row.
 */
package net.youmi.overseas.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.mvp.model.TaskEntity;
import net.youmi.overseas.android.ui.activity.YoumiTaskDetailActivity;
import net.youmi.overseas.android.ui.fragment.YoumiAdsListFragment;

import offerwall.sdk.internal.core.StyleProvider;
import offerwall.sdk.internal.core.widget.CenteredImageSpan;
import offerwall.sdk.internal.core.base.AntiCheatingBase;
import offerwall.sdk.internal.core.util.DateUtils;
import offerwall.sdk.internal.core.mvp.contract.TaskListCallback;
import offerwall.sdk.internal.core.mvp.contract.TaskListView;
import offerwall.sdk.internal.core.mvp.presenter.AntiCheatingHandler;

public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adds one extra slot after the last task. Because item count and view type both read this
     * flag, change it only together with a notify call on the adapter.
     */
    public boolean hasFooter = false;

    public Context context;
    public List<TaskEntity> tasks;
    public OnTaskClickListener clickListener;
    /**
     * Loaded on the first bind of a task with record status 1 and reused after that. The single
     * span instance below is attached to every ongoing row's text.
     */
    public Drawable ongoingIcon;
    public CenteredImageSpan ongoingIconSpan;

    public TaskAdapter(Context context, List<TaskEntity> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 comes from getItemViewType for task rows. Any other value, which means the
        // footer, gets the footer layout.
        if (viewType == 1) {
            return new OfferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_youmi_offer, parent, false));
        } else {
            return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Footer holders fail this test, so footer rows are never bound.
        if (holder instanceof OfferViewHolder && position >= 0) {
            try {
                // Protects the tasks.get call below from positions past the end of the list, for
                // example after the list has shrunk.
                if (position < tasks.size()) {

                    // 填充任务内容
                    TaskEntity task = tasks.get(position);
                    if (task.getRecordStatus() == 1) {
                        // A space is appended so the icon can replace it. For the name "Quiz" the
                        // text is "Quiz " with length 5, and the span covers index 4 to 5, which
                        // is only that space.
                        SpannableString ssb = new SpannableString(task.getName() + " ");
                        int start = ssb.length();
                        if (ongoingIcon == null) {
                            ongoingIcon = ContextCompat.getDrawable(context, R.mipmap.ic_ongoing);
                        }
                        assert ongoingIcon != null;
                        // With a left bound of 5 and a right bound of the intrinsic width, the
                        // icon is shifted 5 px and drawn 5 px narrower than its natural size.
                        ongoingIcon.setBounds(5, 0, ongoingIcon.getIntrinsicWidth(), ongoingIcon.getIntrinsicHeight());
                        if (ongoingIconSpan == null) {
                            ongoingIconSpan = new CenteredImageSpan(ongoingIcon);
                        }
                        ssb.setSpan(ongoingIconSpan, start - 1, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        ((OfferViewHolder) holder).nameView.setText(ssb);
                    } else {
                        ((OfferViewHolder) holder).nameView.setText(task.getName());
                    }
                    ((OfferViewHolder) holder).contentView.setText(task.getConversionFlow());
                    ((OfferViewHolder) holder).pointView.setText(task.getPayout());
                    DateUtils.loadImage(holder.itemView.getContext(), task.getIcon(), ((OfferViewHolder) holder).logo);
                    // A non-empty style icon URL replaces the bundled coin image. Each branch sets
                    // the image, so a recycled row never keeps the previous row's coin.
                    if (!TextUtils.isEmpty(StyleProvider.getStyle().iconUrl)) {
                        DateUtils.loadImage(holder.itemView.getContext(), StyleProvider.getStyle().iconUrl, ((OfferViewHolder) holder).coinLogo);
                    } else {
                        ((OfferViewHolder) holder).coinLogo.setImageResource(R.mipmap.ic_coin);
                    }
                    // When no style colour is set, the payout text falls back to opaque white.
                    if (!TextUtils.isEmpty(StyleProvider.getStyle().textColor)) {
                        ((OfferViewHolder) holder).pointView.setTextColor(Color.parseColor(StyleProvider.getStyle().textColor));
                    } else {
                        ((OfferViewHolder) holder).pointView.setTextColor(Color.parseColor("#FFFFFFFF"));
                    }
                    // When no style colour is set, the coin background falls back to the fixed
                    // colour "#5D5FEF".
                    if (!TextUtils.isEmpty(StyleProvider.getStyle().bgColor)) {
                        ((OfferViewHolder) holder).coinBackground.setBackgroundColor(Color.parseColor(StyleProvider.getStyle().bgColor));
                    } else {
                        ((OfferViewHolder) holder).coinBackground.setBackgroundColor(Color.parseColor("#5D5FEF"));
                    }

                    // 任务点击监听
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TaskAdapter adapter = TaskAdapter.this;
                            // Checked again when the row is clicked, because the list can change
                            // between binding and clicking.
                            if (adapter.clickListener != null && position < adapter.tasks.size()) {
                                // clickListener must be a YoumiAdsListFragment.AdsTaskListener, or
                                // this cast throws.
                                YoumiAdsListFragment.AdsTaskListener listener = (YoumiAdsListFragment.AdsTaskListener) adapter.clickListener;
                                TaskListCallback presenter = listener.this$0.presenter;
                                long taskId = task.getId();
                                // The presenter reached through the listener's this$0 field must
                                // be an AntiCheatingHandler for this cast to succeed.
                                AntiCheatingBase basePresenter = (AntiCheatingHandler) presenter;
                                // beginRequest runs before the URL is built and before the view is
                                // told to load it.
                                basePresenter.beginRequest();
                                HashMap<String, String> params = new HashMap<>();
                                params.put("oid", String.valueOf(taskId));
                                // The map built here holds only oid, and the map returned by
                                // buildRequestParams supplies all of the query's entries.
                                HashMap<String, String> requestParams = DateUtils.buildRequestParams(params);
                                StringBuilder builder = new StringBuilder("https://api.sample.example/v1/zz?");
                                // Each entry is appended as key=value followed by "&", and the
                                // last character is then cut off. For oid 42 the URL ends
                                // "?oid=42". If the map were empty, the cut would remove the "?"
                                // itself. The order of the entries follows HashMap iteration.
                                for (Map.Entry<String, String> entry : requestParams.entrySet()) {
                                    builder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
                                }
                                // 去掉末尾多余的分隔符
                                String url = builder.substring(0, builder.length() - 1);
                                // The URL reaches the view only while a view is attached, but the
                                // detail screen below opens in either case.
                                if (basePresenter.isViewAttached()) {
                                    ((TaskListView) basePresenter.view).loadAntiCheating(url);
                                }
                                // Opens the detail screen with the task's id and the fixed value
                                // 2.
                                YoumiTaskDetailActivity.start(listener.this$0.requireActivity(), task.getId(), 2);
                            }
                        }
                    });

                    ((OfferViewHolder) holder).topMargin.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

                }
            } catch (Exception e) {
                // Any exception during binding is printed and swallowed, so a row can be left
                // partly filled.
                e.printStackTrace();
            }
        }

    }

    @Override
    public int getItemCount() {

        // A null list gives zero items, even when hasFooter is set.
        if (tasks != null) {
            int count;
            if (hasFooter) {
                count = tasks.size() + 1;
            } else {
                count = tasks.size();
            }
            return count;
        } else {
            return 0;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The footer always takes the last slot. For example, with 3 tasks and a footer, position
        // 3 has type 2.
        if (hasFooter && position == getItemCount() - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Looks up the child views once per inflated offer row. topMargin is shown only on the row at
     * position 0.
     */
    public static class OfferViewHolder extends RecyclerView.ViewHolder {

        public final ImageView logo;
        public final TextView nameView;
        public final TextView contentView;
        public final TextView pointView;
        public final ImageView coinLogo;
        public final ShapeableImageView coinBackground;
        public final View topMargin;

        public OfferViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.iv_offer_logo);
            nameView = itemView.findViewById(R.id.tv_offer_name);
            contentView = itemView.findViewById(R.id.tv_offer_content);
            pointView = itemView.findViewById(R.id.tv_offer_coin);
            coinLogo = itemView.findViewById(R.id.iv_coin_logo);
            coinBackground = itemView.findViewById(R.id.iv_coin_bg);
            topMargin = itemView.findViewById(R.id.view_top_margin);
        }

    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);

        }

    }

    /**
     * This interface declares no methods. The click handler relies on the instance's concrete type
     * instead.
     */
    public interface OnTaskClickListener {

    }

}
