/*
 * Holds typed references to the views of the item_clan layout so callers reach them without
 * repeated lookups. The inflate methods build the tree from R.layout.item_clan and hand it to
 * bind. bind searches for each required child by id and returns a binding only when every one is
 * present. Otherwise it throws with the name of the first absent id, so the public fields are
 * never left null.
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

public final class ItemClanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemClanBoostText;

  @NonNull
  public final LinearLayout itemClanLay;

  @NonNull
  public final TextView itemClanMembers;

  @NonNull
  public final TextView itemClanName;

  @NonNull
  public final ImageView itemClanPic;

  @NonNull
  public final ImageView itemClanPremium;

  @NonNull
  public final TextView itemClanTrophy;

  private ItemClanBinding(@NonNull LinearLayout rootView, @NonNull TextView itemClanBoostText,
      @NonNull LinearLayout itemClanLay, @NonNull TextView itemClanMembers,
      @NonNull TextView itemClanName, @NonNull ImageView itemClanPic,
      @NonNull ImageView itemClanPremium, @NonNull TextView itemClanTrophy) {
    this.rootView = rootView;
    this.itemClanBoostText = itemClanBoostText;
    this.itemClanLay = itemClanLay;
    this.itemClanMembers = itemClanMembers;
    this.itemClanName = itemClanName;
    this.itemClanPic = itemClanPic;
    this.itemClanPremium = itemClanPremium;
    this.itemClanTrophy = itemClanTrophy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false so the parent only supplies layout parameters;
    // attaching is done by addView below, which means attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_clan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClanBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // not found, so the error path after the block can name it; with both itemClanBoostText and
    // itemClanName absent, the first check stops bind and itemClanBoostText is reported.
    missingId: {
      id = R.id.itemClanBoostText;
      // findChildViewById searches beneath the root, not the root itself, and returns null when no
      // descendant carries the id.
      TextView itemClanBoostText = ViewBindings.findChildViewById(rootView, id);
      if (itemClanBoostText == null) {
        break missingId;
      }

      // Cast rather than looked up, so no null check is needed; a root that is not a LinearLayout
      // fails here with ClassCastException after the first lookup but before the rest.
      LinearLayout itemClanLay = (LinearLayout) rootView;

      id = R.id.itemClanMembers;
      TextView itemClanMembers = ViewBindings.findChildViewById(rootView, id);
      if (itemClanMembers == null) {
        break missingId;
      }

      id = R.id.itemClanName;
      TextView itemClanName = ViewBindings.findChildViewById(rootView, id);
      if (itemClanName == null) {
        break missingId;
      }

      id = R.id.itemClanPic;
      ImageView itemClanPic = ViewBindings.findChildViewById(rootView, id);
      if (itemClanPic == null) {
        break missingId;
      }

      id = R.id.itemClanPremium;
      ImageView itemClanPremium = ViewBindings.findChildViewById(rootView, id);
      if (itemClanPremium == null) {
        break missingId;
      }

      id = R.id.itemClanTrophy;
      TextView itemClanTrophy = ViewBindings.findChildViewById(rootView, id);
      if (itemClanTrophy == null) {
        break missingId;
      }

      // Reached only after all six child lookups returned non-null views.
      return new ItemClanBinding((LinearLayout) rootView, itemClanBoostText, itemClanLay,
          itemClanMembers, itemClanName, itemClanPic, itemClanPremium, itemClanTrophy);
    }
    // getResourceName returns the qualified name, such as "app.elsavel:id/itemClanName", so the
    // message identifies the layout id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
