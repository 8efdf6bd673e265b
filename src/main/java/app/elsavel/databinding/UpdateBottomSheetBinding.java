/*
 * Binds the update_bottom_sheet layout to a final holder. inflate builds the tree and passes the
 * root to bind, which finds a Button, two TextViews and an ImageView by id. The root LinearLayout
 * is both the getRoot result and the public updateBottomSheet field.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

public final class UpdateBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout updateBottomSheet;

  @NonNull
  public final Button updateInstall;

  @NonNull
  public final TextView updateName;

  @NonNull
  public final ImageView updatePic2;

  @NonNull
  public final TextView updateText;

  private UpdateBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout updateBottomSheet, @NonNull Button updateInstall,
      @NonNull TextView updateName, @NonNull ImageView updatePic2, @NonNull TextView updateText) {
    this.rootView = rootView;
    this.updateBottomSheet = updateBottomSheet;
    this.updateInstall = updateInstall;
    this.updateName = updateName;
    this.updatePic2 = updatePic2;
    this.updateText = updateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, and attaching is done afterwards. The parent therefore only
    // affects layout parameters here and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.update_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateBottomSheetBinding bind(@NonNull View rootView) {
    // updateBottomSheet is the root itself rather than a looked-up child, so a root that is not a
    // LinearLayout fails at this cast before any search.
    LinearLayout updateBottomSheet = (LinearLayout) rootView;

    int id;
    // Lookups run as updateInstall, updateName, updatePic2, updateText. A missing view breaks out
    // with id still set to it, for example R.id.updateName if only that one is absent, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.updateInstall;
      Button updateInstall = ViewBindings.findChildViewById(rootView, id);
      if (updateInstall == null) {
        break missingId;
      }

      id = R.id.updateName;
      TextView updateName = ViewBindings.findChildViewById(rootView, id);
      if (updateName == null) {
        break missingId;
      }

      id = R.id.updatePic2;
      ImageView updatePic2 = ViewBindings.findChildViewById(rootView, id);
      if (updatePic2 == null) {
        break missingId;
      }

      id = R.id.updateText;
      TextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      // Both the first and second arguments are the same root view, so getRoot() and
      // updateBottomSheet always point at one LinearLayout.
      return new UpdateBottomSheetBinding((LinearLayout) rootView, updateBottomSheet, updateInstall,
          updateName, updatePic2, updateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
