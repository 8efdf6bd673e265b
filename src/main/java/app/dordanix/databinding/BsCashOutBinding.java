/*
 * Inflates the bs_cash_out layout and keeps typed references to its root LinearLayout and sixteen
 * views inside it: three TextViews, an ImageView, a LinearLayout, a MotionLayout, a
 * TextInputLayout, a ShimmerFrameLayout, a Button, six Chips and a ChipGroup. Control runs from
 * either inflate overload through LayoutInflater to bind, or straight into bind for a view
 * inflated elsewhere. bind looks up every view by id and calls the private constructor only when
 * all sixteen are present; otherwise it throws with the resource name of the first missing one.
 * The fields are public and final, so callers reach the views directly but cannot replace them.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

public final class BsCashOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inputtedAccountText;

  @NonNull
  public final MotionLayout inputtedDataMotionLayout;

  @NonNull
  public final TextView payDescription;

  @NonNull
  public final ImageView payImageBig;

  @NonNull
  public final TextInputLayout payNumber;

  @NonNull
  public final LinearLayout paySelectType;

  @NonNull
  public final ShimmerFrameLayout paySelectTypeShimmer;

  @NonNull
  public final TextView paySelectTypeText;

  @NonNull
  public final Button sendOrder;

  @NonNull
  public final Chip sum1;

  @NonNull
  public final Chip sum2;

  @NonNull
  public final Chip sum3;

  @NonNull
  public final Chip sum4;

  @NonNull
  public final Chip sum5;

  @NonNull
  public final Chip sum6;

  @NonNull
  public final ChipGroup sumGroup;

  /**
   * Parameters follow the same order as the field declarations and the lookups in bind. Because
   * many share a type, swapping two of them, say sum2 and sum3, would still compile but bind the
   * wrong chip, so keep the order aligned when editing.
   */
  private BsCashOutBinding(@NonNull LinearLayout rootView, @NonNull TextView inputtedAccountText,
      @NonNull MotionLayout inputtedDataMotionLayout, @NonNull TextView payDescription,
      @NonNull ImageView payImageBig, @NonNull TextInputLayout payNumber,
      @NonNull LinearLayout paySelectType, @NonNull ShimmerFrameLayout paySelectTypeShimmer,
      @NonNull TextView paySelectTypeText, @NonNull Button sendOrder, @NonNull Chip sum1,
      @NonNull Chip sum2, @NonNull Chip sum3, @NonNull Chip sum4, @NonNull Chip sum5,
      @NonNull Chip sum6, @NonNull ChipGroup sumGroup) {
    this.rootView = rootView;
    this.inputtedAccountText = inputtedAccountText;
    this.inputtedDataMotionLayout = inputtedDataMotionLayout;
    this.payDescription = payDescription;
    this.payImageBig = payImageBig;
    this.payNumber = payNumber;
    this.paySelectType = paySelectType;
    this.paySelectTypeShimmer = paySelectTypeShimmer;
    this.paySelectTypeText = paySelectTypeText;
    this.sendOrder = sendOrder;
    this.sum1 = sum1;
    this.sum2 = sum2;
    this.sum3 = sum3;
    this.sum4 = sum4;
    this.sum5 = sum5;
    this.sum6 = sum6;
    this.sumGroup = sumGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root rather than parent, and that root is what bind
    // must receive. When attachToParent is true the root is added by hand, so parent must not be
    // null in that case.
    View root = inflater.inflate(R.layout.bs_cash_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The sixteen lookups run in declaration order, and the first null ends the block. For example,
   * if sum4 and sumGroup are both absent, only sum4 is reported. The cast of rootView to
   * LinearLayout throws ClassCastException if the layout root has another type.
   */
  @NonNull
  public static BsCashOutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.inputtedAccountText;
      TextView inputtedAccountText = ViewBindings.findChildViewById(rootView, id);
      if (inputtedAccountText == null) {
        break missingId;
      }

      id = R.id.inputtedDataMotionLayout;
      // findChildViewById is generic, so its result is cast to the declared variable type here. A
      // view with the right id but a different class throws ClassCastException instead of reaching
      // the null check.
      MotionLayout inputtedDataMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputtedDataMotionLayout == null) {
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

      id = R.id.paySelectType;
      LinearLayout paySelectType = ViewBindings.findChildViewById(rootView, id);
      if (paySelectType == null) {
        break missingId;
      }

      id = R.id.paySelectTypeShimmer;
      ShimmerFrameLayout paySelectTypeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (paySelectTypeShimmer == null) {
        break missingId;
      }

      id = R.id.paySelectTypeText;
      TextView paySelectTypeText = ViewBindings.findChildViewById(rootView, id);
      if (paySelectTypeText == null) {
        break missingId;
      }

      id = R.id.sendOrder;
      Button sendOrder = ViewBindings.findChildViewById(rootView, id);
      if (sendOrder == null) {
        break missingId;
      }

      id = R.id.sum1;
      Chip sum1 = ViewBindings.findChildViewById(rootView, id);
      if (sum1 == null) {
        break missingId;
      }

      id = R.id.sum2;
      Chip sum2 = ViewBindings.findChildViewById(rootView, id);
      if (sum2 == null) {
        break missingId;
      }

      id = R.id.sum3;
      Chip sum3 = ViewBindings.findChildViewById(rootView, id);
      if (sum3 == null) {
        break missingId;
      }

      id = R.id.sum4;
      Chip sum4 = ViewBindings.findChildViewById(rootView, id);
      if (sum4 == null) {
        break missingId;
      }

      id = R.id.sum5;
      Chip sum5 = ViewBindings.findChildViewById(rootView, id);
      if (sum5 == null) {
        break missingId;
      }

      id = R.id.sum6;
      Chip sum6 = ViewBindings.findChildViewById(rootView, id);
      if (sum6 == null) {
        break missingId;
      }

      id = R.id.sumGroup;
      ChipGroup sumGroup = ViewBindings.findChildViewById(rootView, id);
      if (sumGroup == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null.
      return new BsCashOutBinding((LinearLayout) rootView, inputtedAccountText,
          inputtedDataMotionLayout, payDescription, payImageBig, payNumber, paySelectType,
          paySelectTypeShimmer, paySelectTypeText, sendOrder, sum1, sum2, sum3, sum4, sum5, sum6,
          sumGroup);
    }
    // For a missing sendOrder the message reads "Missing required view with ID:
    // app.dordanix:id/sendOrder".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
