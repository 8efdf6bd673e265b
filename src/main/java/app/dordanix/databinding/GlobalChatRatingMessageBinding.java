/*
 * Exposes the views of the global_chat_rating_message layout as typed fields: under a LinearLayout
 * root sit one LinearLayout, four TextViews, a RatingBar, an ImageView and a Button. inflate
 * builds the view tree and, if asked, adds it to a parent before delegating to bind. bind searches
 * the root's subtree for each of the eight IDs in turn. Only when every search succeeds is an
 * instance built, so callers can use each field without null checks; otherwise a
 * NullPointerException names the first missing ID.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

public final class GlobalChatRatingMessageBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout only after all eight children are found.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout globalChatRatingMessageLay;

    @NonNull
    public final TextView messageGlobalTextWarning;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView ratingMessageGlobalName;

    @NonNull
    public final ImageView ratingMessageGlobalPic;

    @NonNull
    public final TextView ratingMessageGlobalSendTime;

    @NonNull
    public final TextView ratingMessageGlobalText;

    @NonNull
    public final Button ratingMessageSend;

    /**
     * Takes views already found by bind and stores them unchanged; it does no lookup or validation
     * of its own.
     */
    private GlobalChatRatingMessageBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout globalChatRatingMessageLay,
            @NonNull TextView messageGlobalTextWarning, @NonNull RatingBar ratingBar,
            @NonNull TextView ratingMessageGlobalName, @NonNull ImageView ratingMessageGlobalPic,
            @NonNull TextView ratingMessageGlobalSendTime, @NonNull TextView ratingMessageGlobalText,
            @NonNull Button ratingMessageSend) {
        this.rootView = rootView;
        this.globalChatRatingMessageLay = globalChatRatingMessageLay;
        this.messageGlobalTextWarning = messageGlobalTextWarning;
        this.ratingBar = ratingBar;
        this.ratingMessageGlobalName = ratingMessageGlobalName;
        this.ratingMessageGlobalPic = ratingMessageGlobalPic;
        this.ratingMessageGlobalSendTime = ratingMessageGlobalSendTime;
        this.ratingMessageGlobalText = ratingMessageGlobalText;
        this.ratingMessageSend = ratingMessageSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalChatRatingMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the caller to place getRoot() into a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalChatRatingMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the returned view is this layout's root. Attaching through
        // the inflater would return the parent instead, which bind would then search.
        View root = inflater.inflate(R.layout.global_chat_rating_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalChatRatingMessageBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every lookup, so breaking out leaves it at the ID that failed.
        // Example: with globalChatRatingMessageLay, messageGlobalTextWarning and ratingBar present
        // but ratingMessageGlobalName absent, the fourth lookup breaks, id holds
        // R.id.ratingMessageGlobalName, and the last four IDs are never searched.
        missingId: {
            id = R.id.globalChatRatingMessageLay;
            LinearLayout globalChatRatingMessageLay = ViewBindings.findChildViewById(rootView, id);
            if (globalChatRatingMessageLay == null) {
                break missingId;
            }

            id = R.id.messageGlobalTextWarning;
            TextView messageGlobalTextWarning = ViewBindings.findChildViewById(rootView, id);
            if (messageGlobalTextWarning == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            // The generic lookup is cast on assignment, so a view under R.id.ratingBar that is not
            // a RatingBar throws ClassCastException rather than breaking.
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.ratingMessageGlobalName;
            TextView ratingMessageGlobalName = ViewBindings.findChildViewById(rootView, id);
            if (ratingMessageGlobalName == null) {
                break missingId;
            }

            id = R.id.ratingMessageGlobalPic;
            ImageView ratingMessageGlobalPic = ViewBindings.findChildViewById(rootView, id);
            if (ratingMessageGlobalPic == null) {
                break missingId;
            }

            id = R.id.ratingMessageGlobalSendTime;
            TextView ratingMessageGlobalSendTime = ViewBindings.findChildViewById(rootView, id);
            if (ratingMessageGlobalSendTime == null) {
                break missingId;
            }

            id = R.id.ratingMessageGlobalText;
            TextView ratingMessageGlobalText = ViewBindings.findChildViewById(rootView, id);
            if (ratingMessageGlobalText == null) {
                break missingId;
            }

            id = R.id.ratingMessageSend;
            Button ratingMessageSend = ViewBindings.findChildViewById(rootView, id);
            if (ratingMessageSend == null) {
                break missingId;
            }

            return new GlobalChatRatingMessageBinding((LinearLayout) rootView,
                    globalChatRatingMessageLay, messageGlobalTextWarning, ratingBar,
                    ratingMessageGlobalName, ratingMessageGlobalPic, ratingMessageGlobalSendTime,
                    ratingMessageGlobalText, ratingMessageSend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null; a missing view surfaces through this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
