/*
 * Wraps the inflated fragment_order_history tree, rooted at a RelativeLayout, and holds typed
 * references to one MotionLayout, one LinearLayout, one RecyclerView and three TextViews found by
 * ID. Callers reach it through inflate, which inflates and then binds, or through bind on an
 * existing view. bind looks the six children up in order and throws a NullPointerException naming
 * the first one absent, so an instance never holds a missing view.
 */
package app.elsavel.databinding;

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

import app.elsavel.R;

/**
 * A view binding class for the layout {@code fragment_order_history}.
 */
public final class FragmentOrderHistoryBinding implements ViewBinding {
  /**
   * The root view of the layout {@code fragment_order_history}.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with ID {@code allOrders}.
   */
  @NonNull
  public final MotionLayout allOrders;

  /**
   * The view with ID {@code cashOuthistoryTitle}.
   */
  @NonNull
  public final TextView cashOuthistoryTitle;

  /**
   * The view with ID {@code null_orders}.
   */
  @NonNull
  public final LinearLayout nullOrders;

  /**
   * The view with ID {@code orderList}.
   */
  @NonNull
  public final RecyclerView orderList;

  /**
   * The view with ID {@code soon}.
   */
  @NonNull
  public final TextView soon;

  /**
   * The view with ID {@code textView}.
   */
  @NonNull
  public final TextView textView;

  /**
   * Private, so every instance comes from bind with all six views already checked.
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
    // Returns the root view that bind received and cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached and no parent layout
    // parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root rather than the parent; attachment
    // happens below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before each lookup, so a break leaves it on the failing view; if only
      // textView were absent, id would be R.id.textView when the exception is built.
      id = R.id.allOrders;
      MotionLayout allOrders = ViewBindings.findChildViewById(rootView, id);
      if (allOrders  == null) {
        break missingId;
      }

      id = R.id.cashOuthistoryTitle;
      TextView cashOuthistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashOuthistoryTitle  == null) {
        break missingId;
      }

      id = R.id.null_orders;
      LinearLayout nullOrders = ViewBindings.findChildViewById(rootView, id);
      if (nullOrders  == null) {
        break missingId;
      }

      id = R.id.orderList;
      RecyclerView orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList  == null) {
        break missingId;
      }

      id = R.id.soon;
      TextView soon = ViewBindings.findChildViewById(rootView, id);
      if (soon  == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView  == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentOrderHistoryBinding((RelativeLayout) rootView, allOrders,
          cashOuthistoryTitle, nullOrders, orderList, soon, textView);
    }
    // Turns the failing numeric ID into its resource name, so the NullPointerException message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
