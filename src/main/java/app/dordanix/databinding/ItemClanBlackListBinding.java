/*
 * Binds the item_clan_black_list layout by resolving five children by id into final fields, with
 * the LinearLayout root serving as clanBLLayout. A binding is built only if every child is found.
 * A missing one ends bind with a NullPointerException naming that id.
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

public final class ItemClanBlackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clanBLDelete;

  @NonNull
  public final LinearLayout clanBLLayout;

  @NonNull
  public final TextView clanBLName;

  @NonNull
  public final ImageView clanBLOnline;

  @NonNull
  public final ImageView clanBLPic;

  @NonNull
  public final ImageView clanBLPremiumStar;

  private ItemClanBlackListBinding(@NonNull LinearLayout rootView, @NonNull TextView clanBLDelete,
      @NonNull LinearLayout clanBLLayout, @NonNull TextView clanBLName,
      @NonNull ImageView clanBLOnline, @NonNull ImageView clanBLPic,
      @NonNull ImageView clanBLPremiumStar) {
    this.rootView = rootView;
    this.clanBLDelete = clanBLDelete;
    this.clanBLLayout = clanBLLayout;
    this.clanBLName = clanBLName;
    this.clanBLOnline = clanBLOnline;
    this.clanBLPic = clanBLPic;
    this.clanBLPremiumStar = clanBLPremiumStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClanBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClanBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attachment is left to addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_clan_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClanBlackListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup being checked. Example: if clanBLDelete exists but
    // clanBLName does not, bind stops at the second check, reports clanBLName, and never searches
    // for clanBLOnline.
    missingId: {
      id = R.id.clanBLDelete;
      TextView clanBLDelete = ViewBindings.findChildViewById(rootView, id);
      if (clanBLDelete == null) {
        break missingId;
      }

      // Taken from the root by cast, so a root of another type throws ClassCastException instead
      // of the missing-view error.
      LinearLayout clanBLLayout = (LinearLayout) rootView;

      id = R.id.clanBLName;
      TextView clanBLName = ViewBindings.findChildViewById(rootView, id);
      if (clanBLName == null) {
        break missingId;
      }

      id = R.id.clanBLOnline;
      ImageView clanBLOnline = ViewBindings.findChildViewById(rootView, id);
      if (clanBLOnline == null) {
        break missingId;
      }

      id = R.id.clanBLPic;
      ImageView clanBLPic = ViewBindings.findChildViewById(rootView, id);
      if (clanBLPic == null) {
        break missingId;
      }

      id = R.id.clanBLPremiumStar;
      ImageView clanBLPremiumStar = ViewBindings.findChildViewById(rootView, id);
      if (clanBLPremiumStar == null) {
        break missingId;
      }

      // clanBLLayout and the first argument are the same view, cast twice from rootView.
      return new ItemClanBlackListBinding((LinearLayout) rootView, clanBLDelete, clanBLLayout,
          clanBLName, clanBLOnline, clanBLPic, clanBLPremiumStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
