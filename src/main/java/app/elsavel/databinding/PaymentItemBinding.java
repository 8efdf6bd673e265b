/*
 * Binds the payment_item layout to four typed view fields. inflate builds the layout, and bind
 * looks up the image, the two text views and the inner LinearLayout by ID. The private constructor
 * stores them only after all four are found.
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

public final class PaymentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView payImage;

  @NonNull
  public final TextView payMin;

  @NonNull
  public final TextView payName;

  @NonNull
  public final LinearLayout payPlit;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private PaymentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView payImage,
      @NonNull TextView payMin, @NonNull TextView payName, @NonNull LinearLayout payPlit) {
    this.rootView = rootView;
    this.payImage = payImage;
    this.payMin = payMin;
    this.payName = payName;
    this.payPlit = payPlit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML are not applied until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand below. Inflating with attach set to
    // true would return the parent, not the item root that bind needs. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups go in the order payImage, payMin, payName, payPlit. The first view that is not
      // found decides which ID the exception names.
      id = R.id.payImage;
      ImageView payImage = ViewBindings.findChildViewById(rootView, id);
      if (payImage == null) {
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

      id = R.id.payPlit;
      LinearLayout payPlit = ViewBindings.findChildViewById(rootView, id);
      if (payPlit == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException.
      return new PaymentItemBinding((LinearLayout) rootView, payImage, payMin, payName, payPlit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failed lookup's ID, and getResourceName turns it into the full
    // package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
