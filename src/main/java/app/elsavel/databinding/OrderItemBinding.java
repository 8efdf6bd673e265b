/*
 * Binds the order_item layout: the LinearLayout root is exposed as orderItemLay, with status and
 * type image views and a title text view found beneath it by id. inflate builds the tree and
 * passes it to bind. bind returns a binding only when all three children exist and otherwise
 * throws a NullPointerException naming the first one missing.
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

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView; bind obtains it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout orderItemLay;

  @NonNull
  public final ImageView orderStatus;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final ImageView orderType;

  private OrderItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout orderItemLay,
      @NonNull ImageView orderStatus, @NonNull TextView orderTitle, @NonNull ImageView orderType) {
    this.rootView = rootView;
    this.orderItemLay = orderItemLay;
    this.orderStatus = orderStatus;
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
    // The parent lends layout parameters only; the explicit addView attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast precedes every lookup, so a root of another type throws ClassCastException before
      // any child is searched.
      LinearLayout orderItemLay = (LinearLayout) rootView;

      id = R.id.orderStatus;
      ImageView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      // Last check; if only orderType is absent, id is left at orderType and the message names it.
      id = R.id.orderType;
      ImageView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      // Reached only when orderStatus, orderTitle and orderType were all found.
      return new OrderItemBinding((LinearLayout) rootView, orderItemLay, orderStatus, orderTitle,
          orderType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
