/*
 * Binds the message_image layout: a LinearLayout root, exposed again as messageImageLayout,
 * containing an ImageView, an author TextView and a CardView. inflate builds the tree and calls
 * bind. bind returns a binding only when all three children are found, otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package app.elsavel.databinding;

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

import app.elsavel.R;

public final class MessageImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView messageImageAuthor;

  /**
   * A child found by id; distinct from messageImageLayout, which is the root.
   */
  @NonNull
  public final CardView messageImageLay;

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
    // Inflates detached so the parent only lends layout parameters; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.message_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order messageImage, messageImageAuthor, messageImageLay; a break leaves
    // id at the failing one, so if the image and the card are both absent, messageImage is
    // reported.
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

      // Cast only after the three lookups, so missing children are reported before a wrong root
      // type is detected.
      LinearLayout messageImageLayout = (LinearLayout) rootView;

      return new MessageImageBinding((LinearLayout) rootView, messageImage, messageImageAuthor,
          messageImageLay, messageImageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
