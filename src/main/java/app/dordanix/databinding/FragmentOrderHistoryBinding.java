/*
 * Binds the fragment_order_history layout, whose root is a RelativeLayout, to final fields for a
 * MotionLayout container, a RecyclerView, a LinearLayout and three text views. The inflate
 * overloads inflate with attach false, optionally add the root to the parent, and hand the root to
 * bind. bind looks up all six ids and constructs the binding only if none is missing; otherwise it
 * reports the first absent id through a NullPointerException.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

public final class FragmentOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A MotionLayout found as a child of the root, unlike the order screen where the MotionLayout is
   * the root itself.
   */
  @NonNull
  public final MotionLayout allOrders;

  @NonNull
  public final TextView cashOuthistoryTitle;

  /**
   * Both the nullOrders container and the orderList view are always bound; this class sets no
   * visibility, so choosing which one shows is left to the caller.
   */
  @NonNull
  public final LinearLayout nullOrders;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final TextView soon;

  /**
   * Bound under the id textView exactly as the layout names it.
   */
  @NonNull
  public final TextView textView;

  /**
   * Private; bind passes the views in the same order as the fields are declared.
   */
  private FragmentOrderHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull MotionLayout allOrders, @NonNull TextView cashOuthistoryTitle,
      @NonNull LinearLayout nullOrders, @NonNull RecyclerView orderList, @NonNull TextView soon,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.allOrders = allOrders;
    this.cashOuthistoryTitle = cashOuthistoryTitle;
    this.nullOrders = nullOrders;
    this.orderList = orderList;
    this.soon = soon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, which bind then casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
    // Needs a non-null parent when true, and adds the root before bind, so it stays attached even
    // if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves the failing id in place for the message after
    // the block.
    missingId: {
      id = R.id.allOrders;
      MotionLayout allOrders = ViewBindings.findChildViewById(rootView, id);
      if (allOrders == null) {
        break missingId;
      }

      id = R.id.cashOuthistoryTitle;
      TextView cashOuthistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashOuthistoryTitle == null) {
        break missingId;
      }

      id = R.id.nullOrders;
      LinearLayout nullOrders = ViewBindings.findChildViewById(rootView, id);
      if (nullOrders == null) {
        break missingId;
      }

      id = R.id.orderList;
      RecyclerView orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.soon;
      TextView soon = ViewBindings.findChildViewById(rootView, id);
      if (soon == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new FragmentOrderHistoryBinding((RelativeLayout) rootView, allOrders,
          cashOuthistoryTitle, nullOrders, orderList, soon, textView);
    }
    // Turns the numeric id into its resource name for the message, then throws without building a
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
