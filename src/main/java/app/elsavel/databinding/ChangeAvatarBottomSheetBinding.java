/*
 * Binds the change_avatar_bottom_sheet layout, holding two LinearLayouts, changeAvatarAd1 and
 * uploadIcon, and the RecyclerView picsCollection. Both inflate overloads pass the inflated root
 * to bind. bind resolves the three ids in order and builds the binding around the root cast to
 * LinearLayout. The first id not found stops the lookup with a NullPointerException.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

public final class ChangeAvatarBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changeAvatarAd1;

  @NonNull
  public final RecyclerView picsCollection;

  @NonNull
  public final LinearLayout uploadIcon;

  private ChangeAvatarBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeAvatarAd1, @NonNull RecyclerView picsCollection,
      @NonNull LinearLayout uploadIcon) {
    this.rootView = rootView;
    this.changeAvatarAd1 = changeAvatarAd1;
    this.picsCollection = picsCollection;
    this.uploadIcon = uploadIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeAvatarBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeAvatarBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root, not parent, is returned and bound. When
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.change_avatar_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeAvatarBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.changeAvatarAd1;
      LinearLayout changeAvatarAd1 = ViewBindings.findChildViewById(rootView, id);
      if (changeAvatarAd1 == null) {
        break missingId;
      }

      id = R.id.picsCollection;
      RecyclerView picsCollection = ViewBindings.findChildViewById(rootView, id);
      if (picsCollection == null) {
        break missingId;
      }

      id = R.id.uploadIcon;
      LinearLayout uploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (uploadIcon == null) {
        break missingId;
      }

      return new ChangeAvatarBottomSheetBinding((LinearLayout) rootView, changeAvatarAd1,
          picsCollection, uploadIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
