/*
 * Wraps one inflated top_item layout: a LinearLayout root plus three ImageViews and two TextViews
 * found inside it. The inflate overloads inflate the layout and pass the result to bind, which
 * checks each child by ID in order and either builds the binding or throws naming the first absent
 * view.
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

public final class TopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the cast root in bind.
   */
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
    // Inflates unattached; parent only provides layout params, and attaching is done below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopItemBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; otherwise ClassCastException is thrown before any lookup.
    LinearLayout allCard = (LinearLayout) rootView;

    int id;
    // id is reassigned before each lookup so the break below reports the first missing ID; e.g.
    // with icon found and name_ missing, the message names name_ and later lookups are skipped.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The layout ID is name_ while the field is name; renaming the field does not change which
      // ID is searched.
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

      // Likewise the layout ID is text_ while the field is text.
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
    // Turns the missing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
