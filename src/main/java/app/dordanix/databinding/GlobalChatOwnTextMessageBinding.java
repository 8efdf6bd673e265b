/*
 * Binds the global_chat_own_text_message layout to typed fields: a LinearLayout root with two
 * nested LinearLayouts, four TextViews and one ImageView beneath it. A caller either inflates
 * through one of the inflate overloads or hands an already inflated view to bind; both paths end
 * in bind, which resolves the seven children in declaration order. Success yields an immutable
 * holder whose getRoot returns the root. The first absent ID stops the search and ends in a
 * NullPointerException carrying that ID's resource name.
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

public final class GlobalChatOwnTextMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout answerInOwnMessage;

    @NonNull
    public final TextView answerInOwnMessageName;

    @NonNull
    public final ImageView answerInOwnMessagePremiumStar;

    @NonNull
    public final TextView answerInOwnMessageText;

    @NonNull
    public final LinearLayout globalChatOwnTextMessageLay;

    @NonNull
    public final TextView messageUserSendTime;

    @NonNull
    public final TextView messageUserText;

    /**
     * Private, so bind is the only way to get an instance, and every child field holds a view that
     * bind actually found.
     */
    private GlobalChatOwnTextMessageBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout answerInOwnMessage, @NonNull TextView answerInOwnMessageName,
            @NonNull ImageView answerInOwnMessagePremiumStar,
            @NonNull TextView answerInOwnMessageText,
            @NonNull LinearLayout globalChatOwnTextMessageLay,
            @NonNull TextView messageUserSendTime, @NonNull TextView messageUserText) {
        this.rootView = rootView;
        this.answerInOwnMessage = answerInOwnMessage;
        this.answerInOwnMessageName = answerInOwnMessageName;
        this.answerInOwnMessagePremiumStar = answerInOwnMessagePremiumStar;
        this.answerInOwnMessageText = answerInOwnMessageText;
        this.globalChatOwnTextMessageLay = globalChatOwnTextMessageLay;
        this.messageUserSendTime = messageUserSendTime;
        this.messageUserText = messageUserText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalChatOwnTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the view is created detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalChatOwnTextMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when present, is used only to build layout params here. Attaching happens on
        // the next lines so that root stays the inflated layout and not the parent.
        View root = inflater.inflate(R.layout.global_chat_own_text_message, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which also requires parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalChatOwnTextMessageBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns any failed lookup into a jump past the return, with id still set
        // to the ID that failed. A child that exists but has another type, such as a non-TextView
        // under R.id.messageUserText, throws ClassCastException at its assignment instead of
        // reaching a null check.
        missingId: {
            id = R.id.answerInOwnMessage;
            LinearLayout answerInOwnMessage = ViewBindings.findChildViewById(rootView, id);
            if (answerInOwnMessage == null) {
                break missingId;
            }

            id = R.id.answerInOwnMessageName;
            TextView answerInOwnMessageName = ViewBindings.findChildViewById(rootView, id);
            if (answerInOwnMessageName == null) {
                break missingId;
            }

            id = R.id.answerInOwnMessagePremiumStar;
            ImageView answerInOwnMessagePremiumStar = ViewBindings.findChildViewById(rootView, id);
            if (answerInOwnMessagePremiumStar == null) {
                break missingId;
            }

            id = R.id.answerInOwnMessageText;
            TextView answerInOwnMessageText = ViewBindings.findChildViewById(rootView, id);
            if (answerInOwnMessageText == null) {
                break missingId;
            }

            id = R.id.globalChatOwnTextMessageLay;
            LinearLayout globalChatOwnTextMessageLay = ViewBindings.findChildViewById(rootView, id);
            if (globalChatOwnTextMessageLay == null) {
                break missingId;
            }

            id = R.id.messageUserSendTime;
            TextView messageUserSendTime = ViewBindings.findChildViewById(rootView, id);
            if (messageUserSendTime == null) {
                break missingId;
            }

            id = R.id.messageUserText;
            TextView messageUserText = ViewBindings.findChildViewById(rootView, id);
            if (messageUserText == null) {
                break missingId;
            }

            return new GlobalChatOwnTextMessageBinding((LinearLayout) rootView, answerInOwnMessage,
                    answerInOwnMessageName, answerInOwnMessagePremiumStar, answerInOwnMessageText,
                    globalChatOwnTextMessageLay, messageUserSendTime, messageUserText);
        }
        // Reached only after a break. For instance, if all six earlier views are present and
        // messageUserText is missing, id is R.id.messageUserText here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
