/*
 * Binds a purchase screen: product image, title, message and price text, a buy button, an exit
 * button, three rate buttons, a rateLay row and a rateSelect toggle group. inflate builds the view
 * tree and hands it to bind, which gathers eleven required children by id into public final
 * fields. bind throws on the first child it cannot find. Once built, the holder does not change,
 * and callers reach each view through its field instead of repeating lookups.
 */
package app.elsavel.databinding;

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

import app.elsavel.R;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * References for dordanix_pay. dordanixPayLay is the root LinearLayout itself, so it and getRoot
 * return the same object.
 */
public final class DordanixPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * The constructor is private, so only bind calls it, and bind has already confirmed every
   * argument is non-null by then.
   */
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
    // The inflater sees parent only for layout params and does not attach the view. attachToParent
    // true requires a non-null parent, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.dordanix_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DordanixPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root holds the dordanixPayLay id and is not its own child, so it is cast rather than
      // looked up. id is not yet assigned at this point. Every break below follows an assignment,
      // which the name lookup after the block depends on.
      LinearLayout dordanixPayLay = (LinearLayout) rootView;

      // Views are checked in field order, starting with the exit button. The first absent one ends
      // the block, so later views go unchecked even if they are also absent.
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

      id = R.id.rateSelect;
      // findChildViewById is generic, so the cast happens on this assignment. If the view with the
      // rateSelect id is not a MaterialButtonToggleGroup, this line throws ClassCastException
      // rather than reaching the null check.
      MaterialButtonToggleGroup rateSelect = ViewBindings.findChildViewById(rootView, id);
      if (rateSelect == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Several neighbours share a type, such
      // as the three rate Buttons and the three product TextViews, so a swap would still compile
      // but bind the wrong views.
      return new DordanixPayBinding((LinearLayout) rootView, dordanixPayLay, exitDordaNixPay, productBuy,
          productImage, productMessage, productPrice, productTitle, rate1, rate2, rate3, rateLay,
          rateSelect);
    }
    // Example: if every view up to rate3 is found but rateLay is absent, id holds R.id.rateLay,
    // and getResourceName turns it into the full package:id/rateLay name for the message. Throwing
    // instead of returning null keeps the NonNull contract of bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
