/*
 * Binds the message_image layout to typed fields: an ImageView, a TextView and a CardView found
 * below a LinearLayout root, plus the root itself under a second name. inflate creates the tree,
 * optionally attaches it, and calls bind. bind checks the three child IDs in order and throws
 * NullPointerException naming the first absent one.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

public final class MessageImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView messageImage;

    @NonNull
    public final TextView messageImageAuthor;

    @NonNull
    public final CardView messageImageLay;

    /**
     * Holds the same object as rootView and getRoot(). It is never looked up, so it can never be
     * the ID reported as missing.
     */
    @NonNull
    public final LinearLayout messageImageLayout;

    private MessageImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView messageImage,
            @NonNull TextView messageImageAuthor, @NonNull CardView messageImageLay,
            @NonNull LinearLayout messageImageLayout) {
        this.rootView = rootView;
        this.messageImage = messageImage;
        this.messageImageAuthor = messageImageAuthor;
        this.messageImageLay = messageImageLay;
        this.messageImageLayout = messageImageLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept detached during inflation so that root is this layout and not the parent;
        // attaching, when requested, follows by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.message_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageImageBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search so that a break leaves the failing ID in it. For example,
        // if messageImage and messageImageAuthor are found but messageImageLay is not, id is
        // R.id.messageImageLay.
        missingId: {
            id = R.id.messageImage;
            ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
            if (messageImage == null) {
                break missingId;
            }

            id = R.id.messageImageAuthor;
            TextView messageImageAuthor = ViewBindings.findChildViewById(rootView, id);
            if (messageImageAuthor == null) {
                break missingId;
            }

            id = R.id.messageImageLay;
            CardView messageImageLay = ViewBindings.findChildViewById(rootView, id);
            if (messageImageLay == null) {
                break missingId;
            }

            // The root layout itself is exposed as messageImageLayout
            LinearLayout messageImageLayout = (LinearLayout) rootView;

            // The first and last arguments are the same root cast to LinearLayout, so a root of
            // any other type throws ClassCastException here.
            return new MessageImageBinding((LinearLayout) rootView, messageImage, messageImageAuthor, 
                    messageImageLay, messageImageLayout);
        }
        // The ID is turned into its resource name, such as app.dordanix:id/messageImageLay, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
