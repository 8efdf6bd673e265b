/*
 * Binds the order_item layout, a LinearLayout root with two image views and three text views, to
 * final fields. The inflate overloads inflate with attach false, add the root to the parent if
 * asked, and pass it to bind. bind takes the root itself as orderItemLay, looks up five child ids
 * in alphabetical order, and either builds the binding or throws a NullPointerException naming the
 * first missing id.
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

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind casts the root into this field instead of looking it up.
   */
  @NonNull
  public final LinearLayout orderItemLay;

  @NonNull
  public final TextView orderOptionalDetails;

  /**
   * orderStatus and orderType are image views, while orderOptionalDetails, orderSum and orderTitle
   * are text views; each is required, so a layout without any one of them cannot be bound.
   */
  @NonNull
  public final ImageView orderStatus;

  @NonNull
  public final TextView orderSum;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final ImageView orderType;

  /**
   * Private, so bind is the only way to create an instance and every field is known to be
   * non-null.
   */
  private OrderItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout orderItemLay,
      @NonNull TextView orderOptionalDetails, @NonNull ImageView orderStatus,
      @NonNull TextView orderSum, @NonNull TextView orderTitle, @NonNull ImageView orderType) {
    this.rootView = rootView;
    this.orderItemLay = orderItemLay;
    this.orderOptionalDetails = orderOptionalDetails;
    this.orderStatus = orderStatus;
    this.orderSum = orderSum;
    this.orderTitle = orderTitle;
    this.orderType = orderType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the item root that bind casts; a non-null parent only
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    // parent must be non-null when true, and the root is added before bind, so it stays attached
    // if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast without a null check because the root always exists; a root of another type throws
      // ClassCastException before any lookup.
      LinearLayout orderItemLay = (LinearLayout) rootView;

      id = R.id.orderOptionalDetails;
      TextView orderOptionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (orderOptionalDetails == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      ImageView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.orderSum;
      TextView orderSum = ViewBindings.findChildViewById(rootView, id);
      if (orderSum == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.orderType;
      ImageView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root is passed twice, as rootView and as
      // orderItemLay.
      return new OrderItemBinding((LinearLayout) rootView, orderItemLay, orderOptionalDetails,
          orderStatus, orderSum, orderTitle, orderType);
    }
    // id holds the lookup that failed, for example orderSum when both orderSum and orderType are
    // missing, because orderSum is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
