/*
 * Binds the top_list_type_item layout to a final holder of its views. inflate creates the tree
 * from the layout and passes the root to bind, which resolves three TextViews and three ImageViews
 * by id. The root LinearLayout is returned by getRoot and also exposed as allCard2, which is the
 * same object.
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

public final class TopListTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    // The inflater is called with attach false, and the parent, when given, only provides layout
    // parameters. Adding to the parent is a separate step, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.top_list_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopListTypeItemBinding bind(@NonNull View rootView) {
    // The root doubles as allCard2, so it is cast first. A root of another type throws a
    // ClassCastException before any child lookup.
    LinearLayout allCard2 = (LinearLayout) rootView;

    int id;
    // Six lookups run in a fixed order, each storing its id first. For example, if top_list_reward
    // is missing, columnTopPremium, name_2 and text_2 have already resolved, the two online and
    // pic views are skipped, and the thrown message names top_list_reward.
    missingId: {
      id = R.id.columnTopPremium;
      ImageView columnTopPremium = ViewBindings.findChildViewById(rootView, id);
      if (columnTopPremium == null) {
        break missingId;
      }

      // The resource ids differ from the field names: name_2 fills name2, text_2 fills text2, and
      // top_list_reward fills topListReward. Any layout id rename must be matched here.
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
      ImageView userInTopListPic = ViewBindings.findChildViewById(rootView, id);
      if (userInTopListPic == null) {
        break missingId;
      }

      // rootView and allCard2 receive the same LinearLayout, so getRoot() and allCard2 are
      // interchangeable references.
      return new TopListTypeItemBinding((LinearLayout) rootView, allCard2, columnTopPremium, name2,
          text2, topListReward, userInTopListOnline, userInTopListPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
