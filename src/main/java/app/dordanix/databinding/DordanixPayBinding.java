/*
 * Maps the dordanix_pay layout to typed fields so callers reach its views without their own id
 * lookups. inflate builds the view tree from the layout, optionally adds it to a parent, and hands
 * the root to bind. bind casts the root, then resolves eleven descendants by id in a fixed order,
 * and either returns a filled binding or throws a NullPointerException that names the first
 * missing view.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Binding for dordanix_pay: product image, title, message and price, the buy and exit buttons, and a
 * three-button rate toggle group.
 */
public final class DordanixPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, so dordanixPayLay and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout dordanixPayLay;

  @NonNull
  public final Button exitDordaNixPay;

  @NonNull
  public final Button productBuy;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productMessage;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productTitle;

  /**
   * rate1, rate2 and rate3 are each looked up as descendants of the root in their own right, and
   * bind checks them before rateLay and rateSelect.
   */
  @NonNull
  public final Button rate1;

  @NonNull
  public final Button rate2;

  @NonNull
  public final Button rate3;

  @NonNull
  public final LinearLayout rateLay;

  @NonNull
  public final MaterialButtonToggleGroup rateSelect;

  private DordanixPayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dordanixPayLay,
      @NonNull Button exitDordaNixPay, @NonNull Button productBuy, @NonNull ImageView productImage,
      @NonNull TextView productMessage, @NonNull TextView productPrice,
      @NonNull TextView productTitle, @NonNull Button rate1, @NonNull Button rate2,
      @NonNull Button rate3, @NonNull LinearLayout rateLay,
      @NonNull MaterialButtonToggleGroup rateSelect) {
    this.rootView = rootView;
    this.dordanixPayLay = dordanixPayLay;
    this.exitDordaNixPay = exitDordaNixPay;
    this.productBuy = productBuy;
    this.productImage = productImage;
    this.productMessage = productMessage;
    this.productPrice = productPrice;
    this.productTitle = productTitle;
    this.rate1 = rate1;
    this.rate2 = rate2;
    this.rate3 = rate3;
    this.rateLay = rateLay;
    this.rateSelect = rateSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DordanixPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DordanixPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; false keeps the inflater from attaching, so
    // attachment happens at most once, below.
    View root = inflater.inflate(R.layout.dordanix_pay, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the one-argument inflate passes
      // null with false and never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DordanixPayBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing-view check.
    LinearLayout dordanixPayLay = (LinearLayout) rootView;

    int id;
    // id is reassigned before each lookup, so a break exits with the id of the first view not
    // found; for example, if rate2 and rateSelect are both absent, the seven lookups before rate2
    // succeed and the message names rate2.
    missingId: {
      id = R.id.exitDordaNixPay;
      Button exitDordaNixPay = ViewBindings.findChildViewById(rootView, id);
      if (exitDordaNixPay == null) {
        break missingId;
      }

      id = R.id.productBuy;
      Button productBuy = ViewBindings.findChildViewById(rootView, id);
      if (productBuy == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productMessage;
      TextView productMessage = ViewBindings.findChildViewById(rootView, id);
      if (productMessage == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.rate1;
      Button rate1 = ViewBindings.findChildViewById(rootView, id);
      if (rate1 == null) {
        break missingId;
      }

      id = R.id.rate2;
      Button rate2 = ViewBindings.findChildViewById(rootView, id);
      if (rate2 == null) {
        break missingId;
      }

      id = R.id.rate3;
      Button rate3 = ViewBindings.findChildViewById(rootView, id);
      if (rate3 == null) {
        break missingId;
      }

      id = R.id.rateLay;
      LinearLayout rateLay = ViewBindings.findChildViewById(rootView, id);
      if (rateLay == null) {
        break missingId;
      }

      // rateSelect is the last check; reaching the return means all eleven descendants were found.
      id = R.id.rateSelect;
      MaterialButtonToggleGroup rateSelect = ViewBindings.findChildViewById(rootView, id);
      if (rateSelect == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as dordanixPayLay.
      return new DordanixPayBinding((LinearLayout) rootView, dordanixPayLay, exitDordaNixPay, productBuy,
          productImage, productMessage, productPrice, productTitle, rate1, rate2, rate3, rateLay,
          rateSelect);
    }
    // getResourceName turns the int id into its package:type/entry name; the concatenated message
    // is the only detail the NullPointerException carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
