/*
 * Binds the top_item layout to a final holder. inflate builds the tree and passes its root to
 * bind, which finds three ImageViews and two TextViews by id and stores them. The root
 * LinearLayout is returned by getRoot and is also exposed as allCard, the same object.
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

public final class TopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allCard;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView rawTopPremium;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView userInTopOnline;

  private TopItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allCard,
      @NonNull ImageView icon, @NonNull TextView name, @NonNull ImageView rawTopPremium,
      @NonNull TextView text, @NonNull ImageView userInTopOnline) {
    this.rootView = rootView;
    this.allCard = allCard;
    this.icon = icon;
    this.name = name;
    this.rawTopPremium = rawTopPremium;
    this.text = text;
    this.userInTopOnline = userInTopOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the tree, so the parent only supplies layout parameters. If
    // attachToParent is true, the parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopItemBinding bind(@NonNull View rootView) {
    // allCard is the root itself, so a root that is not a LinearLayout fails with a
    // ClassCastException before any child is searched.
    LinearLayout allCard = (LinearLayout) rootView;

    int id;
    // Lookups run in the order icon, name_, rawTopPremium, text_, userInTopOnline. The first null
    // breaks out with id still set to that child, so only the first missing view is reported.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The layout id is name_ while the field is name. Renaming either side means editing this
      // lookup, and the same applies to text_ and text below.
      id = R.id.name_;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rawTopPremium;
      ImageView rawTopPremium = ViewBindings.findChildViewById(rootView, id);
      if (rawTopPremium == null) {
        break missingId;
      }

      id = R.id.text_;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.userInTopOnline;
      ImageView userInTopOnline = ViewBindings.findChildViewById(rootView, id);
      if (userInTopOnline == null) {
        break missingId;
      }

      return new TopItemBinding((LinearLayout) rootView, allCard, icon, name, rawTopPremium, text,
          userInTopOnline);
    }
    // Reached only by a break, and then id always holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
