/*
 * Wraps one inflated top_list_type_item layout: a LinearLayout root, three ImageViews and three
 * TextViews found inside it. Either inflate overload inflates the layout and hands it to bind,
 * which can also be called directly on an existing view. bind looks up the six children by ID in a
 * fixed order and constructs the binding only when all are present, otherwise throwing with the
 * first missing ID.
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

public final class TopListTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the cast root, not from an ID lookup.
   */
  @NonNull
  public final LinearLayout allCard2;

  @NonNull
  public final ImageView columnTopPremium;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView topListReward;

  @NonNull
  public final ImageView userInTopListOnline;

  @NonNull
  public final ImageView userInTopListPic;

  /**
   * Reached only from bind once every lookup has succeeded, so no field is ever null.
   */
  private TopListTypeItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allCard2,
      @NonNull ImageView columnTopPremium, @NonNull TextView name2, @NonNull TextView text2,
      @NonNull TextView topListReward, @NonNull ImageView userInTopListOnline,
      @NonNull ImageView userInTopListPic) {
    this.rootView = rootView;
    this.allCard2 = allCard2;
    this.columnTopPremium = columnTopPremium;
    this.name2 = name2;
    this.text2 = text2;
    this.topListReward = topListReward;
    this.userInTopListOnline = userInTopListOnline;
    this.userInTopListPic = userInTopListPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopListTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopListTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params, and a true attachToParent with
    // a null parent throws NullPointerException at addView below.
    View root = inflater.inflate(R.layout.top_list_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopListTypeItemBinding bind(@NonNull View rootView) {
    // Casting the root first means a non-LinearLayout root throws ClassCastException before any
    // child is searched.
    LinearLayout allCard2 = (LinearLayout) rootView;

    int id;
    // Lookups run columnTopPremium, name_2, text_2, top_list_reward, userInTopListOnline,
    // userInTopListPic; the first null breaks out with id still set, e.g. if text_2 and
    // userInTopListPic are both absent, only text_2 is reported.
    missingId: {
      id = R.id.columnTopPremium;
      ImageView columnTopPremium = ViewBindings.findChildViewById(rootView, id);
      if (columnTopPremium == null) {
        break missingId;
      }

      // Layout IDs keep underscores while fields are camelCase: name_2 becomes name2, text_2
      // becomes text2, top_list_reward becomes topListReward.
      id = R.id.name_2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.top_list_reward;
      TextView topListReward = ViewBindings.findChildViewById(rootView, id);
      if (topListReward == null) {
        break missingId;
      }

      id = R.id.userInTopListOnline;
      ImageView userInTopListOnline = ViewBindings.findChildViewById(rootView, id);
      if (userInTopListOnline == null) {
        break missingId;
      }

      id = R.id.userInTopListPic;
      // Last check; only after it passes is the binding built.
      ImageView userInTopListPic = ViewBindings.findChildViewById(rootView, id);
      if (userInTopListPic == null) {
        break missingId;
      }

      return new TopListTypeItemBinding((LinearLayout) rootView, allCard2, columnTopPremium, name2,
          text2, topListReward, userInTopListOnline, userInTopListPic);
    }
    // getResourceName gives the full package:type/entry name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
