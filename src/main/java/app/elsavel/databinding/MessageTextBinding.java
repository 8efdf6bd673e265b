/*
 * Inflates or wraps the message_text layout and exposes its LinearLayout root plus three TextViews
 * for author, send time and text, going by their ids. The inflate overloads build the view tree
 * and hand it to bind. bind resolves the children by id in a fixed order and either returns a
 * complete binding or throws a NullPointerException naming the first id not found.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

public final class MessageTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageAuthor;

    @NonNull
    public final TextView messageSendTime;

    @NonNull
    public final TextView messageText;

    /**
     * Reached only from bind after every lookup has succeeded, so no argument here is null.
     */
    private MessageTextBinding(@NonNull LinearLayout rootView, @NonNull TextView messageAuthor,
            @NonNull TextView messageSendTime, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.messageAuthor = messageAuthor;
        this.messageSendTime = messageSendTime;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated detached. When attachment is asked for, it happens through
        // parent.addView, which fails if parent is null.
        View root = inflater.inflate(R.layout.message_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageTextBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id, which is reported below.
        int id;
        // With messageAuthor present but messageSendTime missing, id is R.id.messageSendTime at
        // the break and messageText is never looked up.
        missingId: {
            id = R.id.messageAuthor;
            TextView messageAuthor = ViewBindings.findChildViewById(rootView, id);
            if (messageAuthor == null) {
                break missingId;
            }

            id = R.id.messageSendTime;
            TextView messageSendTime = ViewBindings.findChildViewById(rootView, id);
            if (messageSendTime == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new MessageTextBinding((LinearLayout) rootView, messageAuthor, messageSendTime, messageText);
        }
        // Turns the numeric id into its resource name so the error text identifies the view rather
        // than giving a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
