/*
 * Maps the global_chat_text_message layout onto eleven typed view fields: two LinearLayouts, six
 * TextViews and three ImageViews inside a LinearLayout root. Both inflate overloads create the
 * tree with LayoutInflater, optionally add it to a parent, and pass the root to bind. bind walks
 * the eleven IDs in a fixed order. It either builds an immutable holder or throws
 * NullPointerException with the resource name of the first ID it could not find. Callers that
 * already hold an inflated view can skip inflate and call bind directly.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

/**
 * All view fields are final and set once by the private constructor, so a binding keeps pointing
 * at the same views for its whole life, even if the tree is later changed.
 */
public final class GlobalChatTextMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout answerInMessage;

    @NonNull
    public final TextView answerInMessageName;

    @NonNull
    public final ImageView answerInMessagePremiumStar;

    @NonNull
    public final TextView answerInMessageText;

    @NonNull
    public final LinearLayout globalChatTextMessageLay;

    @NonNull
    public final TextView messageGlobalName;

    @NonNull
    public final ImageView messageGlobalPic;

    @NonNull
    public final ImageView messageGlobalPremiumStar;

    @NonNull
    public final TextView messageGlobalSendTime;

    @NonNull
    public final TextView messageGlobalText;

    @NonNull
    public final TextView messageGlobalTextWarning;

    private GlobalChatTextMessageBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout answerInMessage, @NonNull TextView answerInMessageName,
            @NonNull ImageView answerInMessagePremiumStar, @NonNull TextView answerInMessageText,
            @NonNull LinearLayout globalChatTextMessageLay, @NonNull TextView messageGlobalName,
            @NonNull ImageView messageGlobalPic, @NonNull ImageView messageGlobalPremiumStar,
            @NonNull TextView messageGlobalSendTime, @NonNull TextView messageGlobalText,
            @NonNull TextView messageGlobalTextWarning) {
        this.rootView = rootView;
        this.answerInMessage = answerInMessage;
        this.answerInMessageName = answerInMessageName;
        this.answerInMessagePremiumStar = answerInMessagePremiumStar;
        this.answerInMessageText = answerInMessageText;
        this.globalChatTextMessageLay = globalChatTextMessageLay;
        this.messageGlobalName = messageGlobalName;
        this.messageGlobalPic = messageGlobalPic;
        this.messageGlobalPremiumStar = messageGlobalPremiumStar;
        this.messageGlobalSendTime = messageGlobalSendTime;
        this.messageGlobalText = messageGlobalText;
        this.messageGlobalTextWarning = messageGlobalTextWarning;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalChatTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params from a container; the root's layout_ attributes stay
        // unapplied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalChatTextMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding by hand keeps root equal to the layout's own root; the
        // parent argument only shapes its layout params. A true attachToParent with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.global_chat_text_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalChatTextMessageBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID currently being searched, so a break hands the failing ID to the
        // code after the block. Example: if the first nine views exist and messageGlobalText is
        // missing, the tenth lookup breaks, id is R.id.messageGlobalText, and
        // messageGlobalTextWarning is never searched.
        missingId: {
            id = R.id.answerInMessage;
            // Assignment casts the found view, so a child under this ID that is not a LinearLayout
            // throws ClassCastException before the null check.
            LinearLayout answerInMessage = ViewBindings.findChildViewById(rootView, id);
            if (answerInMessage == null) {
                break missingId;
            }

            id = R.id.answerInMessageName;
            TextView answerInMessageName = ViewBindings.findChildViewById(rootView, id);
            if (answerInMessageName == null) {
                break missingId;
            }

            id = R.id.answerInMessagePremiumStar;
            ImageView answerInMessagePremiumStar = ViewBindings.findChildViewById(rootView, id);
            if (answerInMessagePremiumStar == null) {
                break missingId;
            }

            id = R.id.answerInMessageText;
            TextView answerInMessageText = ViewBindings.findChildViewById(rootView, id);
            if (answerInMessageText == null) {
                break missingId;
            }

            id = R.id.globalChatTextMessageLay;
            LinearLayout globalChatTextMessageLay = ViewBindings.findChildViewById(rootView, id);
            if (globalChatTextMessageLay == null) {
                break missingId;
            }

            id = R.id.messageGlobalName;
            TextView messageGlobalName = ViewBindings.findChildViewById(rootView, id);
            if (messageGlobalName == null) {
                break missingId;
            }

            id = R.id.messageGlobalPic;
            ImageView messageGlobalPic = ViewBindings.findChildViewById(rootView, id);
            if (messageGlobalPic == null) {
                break missingId;
            }

            id = R.id.messageGlobalPremiumStar;
            ImageView messageGlobalPremiumStar = ViewBindings.findChildViewById(rootView, id);
            if (messageGlobalPremiumStar == null) {
                break missingId;
            }

            id = R.id.messageGlobalSendTime;
            TextView messageGlobalSendTime = ViewBindings.findChildViewById(rootView, id);
            if (messageGlobalSendTime == null) {
                break missingId;
            }

            id = R.id.messageGlobalText;
            TextView messageGlobalText = ViewBindings.findChildViewById(rootView, id);
            if (messageGlobalText == null) {
                break missingId;
            }

            id = R.id.messageGlobalTextWarning;
            TextView messageGlobalTextWarning = ViewBindings.findChildViewById(rootView, id);
            if (messageGlobalTextWarning == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found views. The root is cast to LinearLayout
            // here, so a layout with another root type fails at this point.
            return new GlobalChatTextMessageBinding((LinearLayout) rootView, answerInMessage,
                    answerInMessageName, answerInMessagePremiumStar, answerInMessageText,
                    globalChatTextMessageLay, messageGlobalName, messageGlobalPic,
                    messageGlobalPremiumStar, messageGlobalSendTime, messageGlobalText,
                    messageGlobalTextWarning);
        }
        // getResourceName turns the integer ID into a name such as
        // app.dordanix:id/messageGlobalText for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
