/*
 * View binding for item_clan_war_result_user. inflate always inflates the layout unattached, adds
 * it to the parent itself when asked, then hands the row root to bind. bind looks up each child by
 * id in a fixed order and stops at the first one that is missing. It then throws a
 * NullPointerException that names that id's resource name. The root is cast to LinearLayout and
 * stored both as rootView and as clanWarResultUserLay, so the layout's top element must be a
 * LinearLayout.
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

/**
 * Holds the views of item_clan_war_result_user, one user of a clan war or clan game result row.
 * clanWarResultUserLay is the root itself.
 */
public final class ItemClanWarResultUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clanWarResultPic;

  @NonNull
  public final LinearLayout clanWarResultUserLay;

  @NonNull
  public final TextView clanWarResultUserName;

  @NonNull
  public final ImageView clanWarResultUserOnline;

  @NonNull
  public final ImageView clanWarResultUserPremiumStar;

  @NonNull
  public final TextView clanWarResultUserReward;

  @NonNull
  public final TextView clanWarResultUserStars;

  private ItemClanWarResultUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clanWarResultPic, @NonNull LinearLayout clanWarResultUserLay,
      @NonNull TextView clanWarResultUserName, @NonNull ImageView clanWarResultUserOnline,
      @NonNull ImageView clanWarResultUserPremiumStar, @NonNull TextView clanWarResultUserReward,
      @NonNull TextView clanWarResultUserStars) {
    this.rootView = rootView;
    this.clanWarResultPic = clanWarResultPic;
    this.clanWarResultUserLay = clanWarResultUserLay;
    this.clanWarResultUserName = clanWarResultUserName;
    this.clanWarResultUserOnline = clanWarResultUserOnline;
    this.clanWarResultUserPremiumStar = clanWarResultUserPremiumStar;
    this.clanWarResultUserReward = clanWarResultUserReward;
    this.clanWarResultUserStars = clanWarResultUserStars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClanWarResultUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, no parent layout params are applied to the inflated row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClanWarResultUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it always returns the row's own root for bind. Passing
    // parent still lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.item_clan_war_result_user, parent, false);
    // When attachToParent is true, parent must be non-null despite @Nullable, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClanWarResultUserBinding bind(@NonNull View rootView) {
    // id keeps the last id that was looked up, so the code after the labeled block can report
    // which view was missing.
    int id;
    // Any break leaves this block, skips the return and reaches the throw below.
    missingId: {
      id = R.id.clanWarResultPic;
      ImageView clanWarResultPic = ViewBindings.findChildViewById(rootView, id);
      if (clanWarResultPic == null) {
        break missingId;
      }

      // The root is not searched for, because it is this layout itself. The cast is unchecked, so
      // a root of another type throws ClassCastException here.
      LinearLayout clanWarResultUserLay = (LinearLayout) rootView;

      id = R.id.clanWarResultUserName;
      TextView clanWarResultUserName = ViewBindings.findChildViewById(rootView, id);
      if (clanWarResultUserName == null) {
        break missingId;
      }

      id = R.id.clanWarResultUserOnline;
      ImageView clanWarResultUserOnline = ViewBindings.findChildViewById(rootView, id);
      if (clanWarResultUserOnline == null) {
        break missingId;
      }

      id = R.id.clanWarResultUserPremiumStar;
      ImageView clanWarResultUserPremiumStar = ViewBindings.findChildViewById(rootView, id);
      if (clanWarResultUserPremiumStar == null) {
        break missingId;
      }

      id = R.id.clanWarResultUserReward;
      TextView clanWarResultUserReward = ViewBindings.findChildViewById(rootView, id);
      if (clanWarResultUserReward == null) {
        break missingId;
      }

      id = R.id.clanWarResultUserStars;
      TextView clanWarResultUserStars = ViewBindings.findChildViewById(rootView, id);
      if (clanWarResultUserStars == null) {
        break missingId;
      }

      return new ItemClanWarResultUserBinding((LinearLayout) rootView, clanWarResultPic,
          clanWarResultUserLay, clanWarResultUserName, clanWarResultUserOnline,
          clanWarResultUserPremiumStar, clanWarResultUserReward, clanWarResultUserStars);
    }
    // For example, a missing clanWarResultUserName produces the message prefix followed by its
    // full resource name, which includes the package and the id type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
