/*
 * Binds item_reg_avatars, a layout that is a single ImageView, so rootView and regAvatarPic both
 * refer to the root itself and no child lookup is needed.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.elsavel.R;

public final class ItemRegAvatarsBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView regAvatarPic;

  private ItemRegAvatarsBinding(@NonNull ImageView rootView, @NonNull ImageView regAvatarPic) {
    this.rootView = rootView;
    this.regAvatarPic = regAvatarPic;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegAvatarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegAvatarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_reg_avatars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegAvatarsBinding bind(@NonNull View rootView) {
    // With no children to search there is no missing-id path; a null root is rejected here, and a
    // root that is not an ImageView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView regAvatarPic = (ImageView) rootView;

    return new ItemRegAvatarsBinding((ImageView) rootView, regAvatarPic);
  }
}
