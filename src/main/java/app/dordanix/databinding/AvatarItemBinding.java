/*
 * Wraps the avatar_item layout in an object that holds typed references to its views, so callers
 * reach them without repeated lookups. Both inflate methods create the view tree and end in bind.
 * bind either returns a filled-in instance or throws a NullPointerException naming the first id it
 * could not find. The root layout doubles as avatarLay, so bind searches for only four children.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

public final class AvatarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout avatarLay;

  @NonNull
  public final ImageView avatarPic;

  @NonNull
  public final ImageView avatarStar;

  @NonNull
  public final TextView avatarTitle;

  @NonNull
  public final ImageView seriesAwardImage;

  /**
   * Private, so instances come only from bind, after each of the four lookups has returned a
   * non-null view.
   */
  private AvatarItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout avatarLay,
      @NonNull ImageView avatarPic, @NonNull ImageView avatarStar, @NonNull TextView avatarTitle,
      @NonNull ImageView seriesAwardImage) {
    this.rootView = rootView;
    this.avatarLay = avatarLay;
    this.avatarPic = avatarPic;
    this.avatarStar = avatarStar;
    this.avatarTitle = avatarTitle;
    this.seriesAwardImage = seriesAwardImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent can still supply layout parameters while
    // attaching is done explicitly below. parent must be non-null whenever attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is cast and used as avatarLay instead of being looked up. A root that is
      // not a LinearLayout fails here with a ClassCastException.
      LinearLayout avatarLay = (LinearLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.avatar_pic;
      ImageView avatarPic = ViewBindings.findChildViewById(rootView, id);
      if (avatarPic == null) {
        break missingId;
      }

      id = R.id.avatarStar;
      ImageView avatarStar = ViewBindings.findChildViewById(rootView, id);
      if (avatarStar == null) {
        break missingId;
      }

      id = R.id.avatarTitle;
      TextView avatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (avatarTitle == null) {
        break missingId;
      }

      id = R.id.seriesAwardImage;
      ImageView seriesAwardImage = ViewBindings.findChildViewById(rootView, id);
      if (seriesAwardImage == null) {
        break missingId;
      }

      return new AvatarItemBinding((LinearLayout) rootView, avatarLay, avatarPic, avatarStar,
          avatarTitle, seriesAwardImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
