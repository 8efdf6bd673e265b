/*
 * Wraps the inflated fragment_order tree, whose root is a RelativeLayout, and keeps typed
 * references to its six ID'd children. Both inflate overloads finish in bind. bind checks each
 * child in turn and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

/**
 * A view binding class for the layout {@code fragment_order}.
 */
public final class FragmentOrderBinding implements ViewBinding {
  /**
   * The root view of the layout {@code fragment_order}.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with ID {@code balance_count_2}.
   */
  @NonNull
  public final TextView balanceCount2;

  /**
   * The view with ID {@code cashout_rules_text}.
   */
  @NonNull
  public final TextView cashoutRulesText;

  /**
   * The view with ID {@code imageView4}.
   */
  @NonNull
  public final ImageView imageView4;

  /**
   * The view with ID {@code order_gen}.
   */
  @NonNull
  public final LinearLayout orderGen;

  /**
   * The view with ID {@code payList}.
   */
  @NonNull
  public final RecyclerView payList;

  /**
   * The view with ID {@code rules_cashout}.
   */
  @NonNull
  public final LinearLayout rulesCashout;

  /**
   * Only bind calls this, and only after confirming each view is non-null.
   */
  private FragmentOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balanceCount2, @NonNull TextView cashoutRulesText,
      @NonNull ImageView imageView4, @NonNull LinearLayout orderGen, @NonNull RecyclerView payList,
      @NonNull LinearLayout rulesCashout) {
    this.rootView = rootView;
    this.balanceCount2 = balanceCount2;
    this.cashoutRulesText = cashoutRulesText;
    this.imageView4 = imageView4;
    this.orderGen = orderGen;
    this.payList = payList;
    this.rulesCashout = rulesCashout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only supplies layout parameters, and the
    // root is added by hand below when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup; if, say, balance_count_2 and cashout_rules_text
    // resolve but imageView4 does not, the break leaves id at R.id.imageView4.
    missingId: {
      // Snake-case IDs from the layout map to camel-case locals and fields, so balance_count_2
      // becomes balanceCount2.
      id = R.id.balance_count_2;
      TextView balanceCount2 = ViewBindings.findChildViewById(rootView, id);
      if (balanceCount2  == null) {
        break missingId;
      }

      id = R.id.cashout_rules_text;
      TextView cashoutRulesText = ViewBindings.findChildViewById(rootView, id);
      if (cashoutRulesText  == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4  == null) {
        break missingId;
      }

      id = R.id.order_gen;
      LinearLayout orderGen = ViewBindings.findChildViewById(rootView, id);
      if (orderGen  == null) {
        break missingId;
      }

      id = R.id.payList;
      RecyclerView payList = ViewBindings.findChildViewById(rootView, id);
      if (payList  == null) {
        break missingId;
      }

      id = R.id.rules_cashout;
      LinearLayout rulesCashout = ViewBindings.findChildViewById(rootView, id);
      if (rulesCashout  == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout root is some
      // other type.
      return new FragmentOrderBinding((RelativeLayout) rootView, balanceCount2, cashoutRulesText,
          imageView4, orderGen, payList, rulesCashout);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
