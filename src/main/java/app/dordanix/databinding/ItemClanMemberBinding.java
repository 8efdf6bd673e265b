/*
 * Wraps the item_clan_member layout, exposing eight children plus the LinearLayout root as
 * clanMemberLayout. A binding is obtained through inflate, which builds the tree and calls bind,
 * or through bind directly on an existing tree. Both routes end in the private constructor, so
 * each field is set once and is non-null. If any required child is absent, bind throws a
 * NullPointerException naming it.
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

public final class ItemClanMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot; refers to the same view as clanMemberLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clanMemberLayout;

  @NonNull
  public final TextView clanMemberName;

  @NonNull
  public final TextView clanMemberNewStatus;

  @NonNull
  public final ImageView clanMemberOnline;

  @NonNull
  public final TextView clanMemberPermission;

  @NonNull
  public final ImageView clanMemberPic;

  @NonNull
  public final ImageView clanMemberPremiumStar;

  @NonNull
  public final TextView clanMemberStars;

  @NonNull
  public final TextView clanMemberTrophy;

  private ItemClanMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clanMemberLayout, @NonNull TextView clanMemberName,
      @NonNull TextView clanMemberNewStatus, @NonNull ImageView clanMemberOnline,
      @NonNull TextView clanMemberPermission, @NonNull ImageView clanMemberPic,
      @NonNull ImageView clanMemberPremiumStar, @NonNull TextView clanMemberStars,
      @NonNull TextView clanMemberTrophy) {
    this.rootView = rootView;
    this.clanMemberLayout = clanMemberLayout;
    this.clanMemberName = clanMemberName;
    this.clanMemberNewStatus = clanMemberNewStatus;
    this.clanMemberOnline = clanMemberOnline;
    this.clanMemberPermission = clanMemberPermission;
    this.clanMemberPic = clanMemberPic;
    this.clanMemberPremiumStar = clanMemberPremiumStar;
    this.clanMemberStars = clanMemberStars;
    this.clanMemberTrophy = clanMemberTrophy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClanMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor sized by a container's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClanMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving the parent keeps its layout parameters on the root without
    // attaching it; the explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_clan_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClanMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup here, so a root that is not a LinearLayout fails with
      // ClassCastException before any child is searched.
      LinearLayout clanMemberLayout = (LinearLayout) rootView;

      id = R.id.clanMemberName;
      // Returns null when no view below the root has this id, which sends control to the error
      // path with id naming clanMemberName.
      TextView clanMemberName = ViewBindings.findChildViewById(rootView, id);
      if (clanMemberName == null) {
        break missingId;
      }

      id = R.id.clanMemberNewStatus;
      TextView clanMemberNewStatus = ViewBindings.findChildViewById(rootView, id);
      if (clanMemberNewStatus == null) {
        break missingId;
      }

      id = R.id.clanMemberOnline;
      ImageView clanMemberOnline = ViewBindings.findChildViewById(rootView, id);
      if (clanMemberOnline == null) {
        break missingId;
      }

      id = R.id.clanMemberPermission;
      TextView clanMemberPermission = ViewBindings.findChildViewById(rootView, id);
      if (clanMemberPermission == null) {
        break missingId;
      }

      id = R.id.clanMemberPic;
      ImageView clanMemberPic = ViewBindings.findChildViewById(rootView, id);
      if (clanMemberPic == null) {
        break missingId;
      }

      id = R.id.clanMemberPremiumStar;
      ImageView clanMemberPremiumStar = ViewBindings.findChildViewById(rootView, id);
      if (clanMemberPremiumStar == null) {
        break missingId;
      }

      // Ids are checked in this fixed order; with both clanMemberStars and clanMemberTrophy
      // absent, id is left at clanMemberStars when the block is exited, so that is the name
      // reported.
      id = R.id.clanMemberStars;
      TextView clanMemberStars = ViewBindings.findChildViewById(rootView, id);
      if (clanMemberStars == null) {
        break missingId;
      }

      id = R.id.clanMemberTrophy;
      TextView clanMemberTrophy = ViewBindings.findChildViewById(rootView, id);
      if (clanMemberTrophy == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is cast again for the rootView
      // argument.
      return new ItemClanMemberBinding((LinearLayout) rootView, clanMemberLayout, clanMemberName,
          clanMemberNewStatus, clanMemberOnline, clanMemberPermission, clanMemberPic,
          clanMemberPremiumStar, clanMemberStars, clanMemberTrophy);
    }
    // id is the value assigned just before the break, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
