/*
 * Wraps an inflated payment_item layout whose root is a LinearLayout, and exposes its two
 * ImageViews, two TextViews and nested LinearLayout as final fields. Both inflate overloads end in
 * bind, and bind can also be called on a view that is already inflated. bind looks up each child
 * by ID and throws as soon as one is absent, so a built binding never holds a null view.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

public final class PaymentItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView payInstance;

  public final TextView payMin;

  public final TextView payName;

  public final ImageView payPic;

  public final LinearLayout payPlit;

  private PaymentItemBinding(LinearLayout rootView, ImageView payInstance,
      TextView payMin, TextView payName, ImageView payPic,
      LinearLayout payPlit) {
    this.rootView = rootView;
    this.payInstance = payInstance;
    this.payMin = payMin;
    this.payName = payName;
    this.payPic = payPic;
    this.payPlit = payPlit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PaymentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaymentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so it still takes its layout params from parent, then it is
    // added by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentItemBinding bind(View rootView) {
    // id keeps the last ID looked up, so after a break it names the first missing view, e.g.
    // payMin when payInstance was found but payMin was not.
    int id;
    missingId: {
      id = R.id.payInstance;
      ImageView payInstance = ViewBindings.findChildViewById(rootView, id);
      if (payInstance == null) {
        break missingId;
      }

      id = R.id.payMin;
      TextView payMin = ViewBindings.findChildViewById(rootView, id);
      if (payMin == null) {
        break missingId;
      }

      id = R.id.payName;
      TextView payName = ViewBindings.findChildViewById(rootView, id);
      if (payName == null) {
        break missingId;
      }

      id = R.id.payPic;
      ImageView payPic = ViewBindings.findChildViewById(rootView, id);
      if (payPic == null) {
        break missingId;
      }

      id = R.id.payPlit;
      LinearLayout payPlit = ViewBindings.findChildViewById(rootView, id);
      if (payPlit == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws.
      return new PaymentItemBinding((LinearLayout) rootView, payInstance, payMin, payName, payPic,
          payPlit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
