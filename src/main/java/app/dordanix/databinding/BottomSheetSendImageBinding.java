/*
 * Binds the bottom_sheet_send_image layout to typed fields: a LinearLayout root holding an
 * ImageView and a MaterialButton. inflate builds the tree and passes its root to bind. bind finds
 * imagePreview, then sendImage, and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

import com.google.android.material.button.MaterialButton;

public final class BottomSheetSendImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePreview;

  /**
   * Declared as MaterialButton, so a plain Button carrying this id would fail the implicit cast in
   * bind with ClassCastException.
   */
  @NonNull
  public final MaterialButton sendImage;

  private BottomSheetSendImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagePreview, @NonNull MaterialButton sendImage) {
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
    // No parent is given, so no layout params are created from the root element's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSendImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_send_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSendImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      // Reached only if imagePreview was found; if both views are absent, the error names
      // imagePreview, the one checked first.
      id = R.id.sendImage;
      MaterialButton sendImage = ViewBindings.findChildViewById(rootView, id);
      if (sendImage == null) {
        break missingId;
      }

      return new BottomSheetSendImageBinding((LinearLayout) rootView, imagePreview, sendImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
