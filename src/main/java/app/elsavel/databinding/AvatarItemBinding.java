/*
 * Binds an avatar list item whose LinearLayout root holds a picture, a star icon, a title and an
 * award image. bind casts the root into avatarLay and then looks up the four children in a fixed
 * order, stopping at the first one that is absent. inflate only builds the views and delegates to
 * bind.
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
    // Attach false keeps the inflater from adding the item itself, while parent still supplies
    // layout params. The addView below needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root carries the avatarLay id, and findChildViewById searches only below the root, so
      // the root is cast rather than looked up. id stays unassigned until the next line, and no
      // break comes before that.
      LinearLayout avatarLay = (LinearLayout) rootView;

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
    // Lookups run pic, star, title, then award image. If both avatarStar and avatarTitle are
    // absent, the message names only avatarStar, and restoring it will then expose the missing
    // title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
