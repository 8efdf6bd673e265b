/*
 * Gives typed access to the views of the global_chat_image_message layout: a LinearLayout root
 * holding one nested LinearLayout, one CardView, three ImageViews and three TextViews. Control
 * runs from either inflate overload into LayoutInflater, optionally onto a parent, and then into
 * bind, which looks up every required child by ID. bind either returns a binding whose final
 * fields all point at views it found, or throws NullPointerException naming the first ID it could
 * not find. Nothing is shared between instances, and no field changes after construction.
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

public final class GlobalChatImageMessageBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the inflated root to LinearLayout only after all lookups
     * succeed, so a layout whose root is another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout answerInMessage2;

    @NonNull
    public final TextView answerInMessageName2;

    @NonNull
    public final ImageView answerInMessagePremiumStar2;

    @NonNull
    public final TextView answerInMessageText2;

    @NonNull
    public final CardView globalChatImageMessageLay;

    @NonNull
    public final ImageView messageGlobalImage;

    @NonNull
    public final TextView messageGlobalImageWarning;

    @NonNull
    public final ImageView messageGlobalPic2;

    private GlobalChatImageMessageBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout answerInMessage2, @NonNull TextView answerInMessageName2,
            @NonNull ImageView answerInMessagePremiumStar2, @NonNull TextView answerInMessageText2,
            @NonNull CardView globalChatImageMessageLay, @NonNull ImageView messageGlobalImage,
            @NonNull TextView messageGlobalImageWarning, @NonNull ImageView messageGlobalPic2) {
        this.rootView = rootView;
        this.answerInMessage2 = answerInMessage2;
        this.answerInMessageName2 = answerInMessageName2;
        this.answerInMessagePremiumStar2 = answerInMessagePremiumStar2;
        this.answerInMessageText2 = answerInMessageText2;
        this.globalChatImageMessageLay = globalChatImageMessageLay;
        this.messageGlobalImage = messageGlobalImage;
        this.messageGlobalImageWarning = messageGlobalImageWarning;
        this.messageGlobalPic2 = messageGlobalPic2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalChatImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout_ attributes are dropped until the caller adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalChatImageMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here and attaching is done by hand; passing true would make
        // the inflater return the parent, and bind would then search the wrong tree. A non-null
        // parent still supplies the layout params.
        View root = inflater.inflate(R.layout.global_chat_image_message, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; with null, this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalChatImageMessageBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID into id before searching, so a break leaves id holding the view
        // that was absent, and the checks stop at the first miss. Example: if answerInMessage2 and
        // answerInMessageName2 are found but answerInMessagePremiumStar2 is not, id is
        // R.id.answerInMessagePremiumStar2 and the remaining five IDs are never searched.
        missingId: {
            id = R.id.answerInMessage2;
            LinearLayout answerInMessage2 = ViewBindings.findChildViewById(rootView, id);
            if (answerInMessage2 == null) {
                break missingId;
            }

            id = R.id.answerInMessageName2;
            TextView answerInMessageName2 = ViewBindings.findChildViewById(rootView, id);
            if (answerInMessageName2 == null) {
                break missingId;
            }

            id = R.id.answerInMessagePremiumStar2;
            ImageView answerInMessagePremiumStar2 = ViewBindings.findChildViewById(rootView, id);
            if (answerInMessagePremiumStar2 == null) {
                break missingId;
            }

            id = R.id.answerInMessageText2;
            TextView answerInMessageText2 = ViewBindings.findChildViewById(rootView, id);
            if (answerInMessageText2 == null) {
                break missingId;
            }

            id = R.id.globalChatImageMessageLay;
            CardView globalChatImageMessageLay = ViewBindings.findChildViewById(rootView, id);
            if (globalChatImageMessageLay == null) {
                break missingId;
            }

            id = R.id.messageGlobalImage;
            ImageView messageGlobalImage = ViewBindings.findChildViewById(rootView, id);
            if (messageGlobalImage == null) {
                break missingId;
            }

            id = R.id.messageGlobalImageWarning;
            TextView messageGlobalImageWarning = ViewBindings.findChildViewById(rootView, id);
            if (messageGlobalImageWarning == null) {
                break missingId;
            }

            id = R.id.messageGlobalPic2;
            ImageView messageGlobalPic2 = ViewBindings.findChildViewById(rootView, id);
            if (messageGlobalPic2 == null) {
                break missingId;
            }

            return new GlobalChatImageMessageBinding((LinearLayout) rootView, answerInMessage2,
                    answerInMessageName2, answerInMessagePremiumStar2, answerInMessageText2,
                    globalChatImageMessageLay, messageGlobalImage, messageGlobalImageWarning,
                    messageGlobalPic2);
        }
        // Turns the numeric ID into a readable name for the message, for example
        // app.dordanix:id/messageGlobalPic2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
