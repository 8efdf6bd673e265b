/*
 * Binds the bs_cash_out layout: a toggle group, a description TextView, an ImageView, a
 * TextInputLayout and five buttons, reached through final public fields. The inflate overloads
 * create the view tree and hand its root to bind. bind resolves nine child ids in order and only
 * then builds the binding. The first id it cannot find ends the lookup with a
 * NullPointerException. getRoot returns the same LinearLayout that bind received.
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
import com.google.android.material.textfield.TextInputLayout;

public final class BsCashOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButtonToggleGroup cashOutSumms;

  @NonNull
  public final TextView payDescription;

  @NonNull
  public final ImageView payImageBig;

  @NonNull
  public final TextInputLayout payNumber;

  @NonNull
  public final Button sendOrder;

  @NonNull
  public final Button summ1;

  @NonNull
  public final Button summ2;

  @NonNull
  public final Button summ3;

  @NonNull
  public final Button summ4;

  private BsCashOutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButtonToggleGroup cashOutSumms, @NonNull TextView payDescription,
      @NonNull ImageView payImageBig, @NonNull TextInputLayout payNumber,
      @NonNull Button sendOrder, @NonNull Button summ1, @NonNull Button summ2,
      @NonNull Button summ3, @NonNull Button summ4) {
    this.rootView = rootView;
    this.cashOutSumms = cashOutSumms;
    this.payDescription = payDescription;
    this.payImageBig = payImageBig;
    this.payNumber = payNumber;
    this.sendOrder = sendOrder;
    this.summ1 = summ1;
    this.summ2 = summ2;
    this.summ3 = summ3;
    this.summ4 = summ4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the inflated layout root, not parent. Passing
    // parent still lets the root's layout params be resolved against it.
    View root = inflater.inflate(R.layout.bs_cash_out, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsCashOutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cashOutSumms;
      MaterialButtonToggleGroup cashOutSumms = ViewBindings.findChildViewById(rootView, id);
      if (cashOutSumms == null) {
        break missingId;
      }

      id = R.id.payDescription;
      TextView payDescription = ViewBindings.findChildViewById(rootView, id);
      if (payDescription == null) {
        break missingId;
      }

      id = R.id.payImageBig;
      ImageView payImageBig = ViewBindings.findChildViewById(rootView, id);
      if (payImageBig == null) {
        break missingId;
      }

      id = R.id.payNumber;
      TextInputLayout payNumber = ViewBindings.findChildViewById(rootView, id);
      if (payNumber == null) {
        break missingId;
      }

      id = R.id.sendOrder;
      Button sendOrder = ViewBindings.findChildViewById(rootView, id);
      if (sendOrder == null) {
        break missingId;
      }

      id = R.id.summ1;
      Button summ1 = ViewBindings.findChildViewById(rootView, id);
      if (summ1 == null) {
        break missingId;
      }

      id = R.id.summ2;
      Button summ2 = ViewBindings.findChildViewById(rootView, id);
      if (summ2 == null) {
        break missingId;
      }

      id = R.id.summ3;
      Button summ3 = ViewBindings.findChildViewById(rootView, id);
      if (summ3 == null) {
        break missingId;
      }

      id = R.id.summ4;
      Button summ4 = ViewBindings.findChildViewById(rootView, id);
      if (summ4 == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all lookups succeed. A root of another type
      // still reports a missing id first if one is absent, and otherwise throws
      // ClassCastException.
      return new BsCashOutBinding((LinearLayout) rootView, cashOutSumms, payDescription, payImageBig,
          payNumber, sendOrder, summ1, summ2, summ3, summ4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
