/*
 * Binds bottom_sheet_send_image, exposing an ImageView and a TextView under a LinearLayout root.
 * inflate builds the tree, and bind looks up both children, throwing with the missing id's name if
 * either is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

public final class BottomSheetSendImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final TextView sendImage;

  private BottomSheetSendImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagePreview, @NonNull TextView sendImage) {
    this.rootView = rootView;
    this.imagePreview = imagePreview;
    this.sendImage = sendImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSendImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSendImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root passed on to bind.
    View root = inflater.inflate(R.layout.bottom_sheet_send_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSendImageBinding bind(@NonNull View rootView) {
    int id;
    // If imagePreview is missing, the break fires at once and the message names imagePreview;
    // sendImage is checked only after it.
    missingId: {
      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.sendImage;
      TextView sendImage = ViewBindings.findChildViewById(rootView, id);
      if (sendImage == null) {
        break missingId;
      }

      // Both children were found; the root is cast to LinearLayout to match getRoot's return type.
      return new BottomSheetSendImageBinding((LinearLayout) rootView, imagePreview, sendImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
