/*
 * Inflates or wraps the message_text_user layout, binding its LinearLayout root and two TextViews
 * for send time and text. Both inflate overloads end in bind, which finds messageUserSendTime and
 * then messageUserText by id. bind throws a NullPointerException naming whichever of the two is
 * missing first.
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

public final class MessageTextUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageUserSendTime;

    @NonNull
    public final TextView messageUserText;

    private MessageTextUserBinding(@NonNull LinearLayout rootView, @NonNull TextView messageUserSendTime,
            @NonNull TextView messageUserText) {
        this.rootView = rootView;
        this.messageUserSendTime = messageUserSendTime;
        this.messageUserText = messageUserText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root without a parent and without container layout params; the caller must add it
     * to a container to show it.
     */
    @NonNull
    public static MessageTextUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageTextUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached and then added by hand, so a null parent is allowed only while
        // attachToParent is false.
        View root = inflater.inflate(R.layout.message_text_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageTextUserBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id, which is reported below.
        int id;
        // If both children are absent, the send time id is reported, since it is searched first.
        missingId: {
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

            // The root cast throws ClassCastException when bind is given a view whose type is not
            // LinearLayout.
            return new MessageTextUserBinding((LinearLayout) rootView, messageUserSendTime, messageUserText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
