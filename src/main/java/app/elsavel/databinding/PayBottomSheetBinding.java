/*
 * Wraps the pay_bottom_sheet layout as a set of typed view fields, so callers use those fields
 * instead of doing their own ID lookups. Either inflate overload builds the layout and passes its
 * root to bind. bind finds the fifteen required children in a fixed order and only then calls the
 * private constructor, so a binding is never created with a missing view. getRoot returns the same
 * LinearLayout that bind received.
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

/**
 * Keeps direct references to the views, so reading a field costs no tree search. Instances come
 * only from bind, because the constructor is private.
 */
public final class PayBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout paySelect;

  @NonNull
  public final LinearLayout payWithDordaNixPay;

  /**
   * Each of the three plan groups follows one pattern of container, name, picture and price views.
   * bind looks up all four views of each group, so a layout that drops any one of them fails at
   * bind time.
   */
  @NonNull
  public final LinearLayout plan0;

  @NonNull
  public final TextView plan0Name;

  @NonNull
  public final ImageView plan0Pic;

  @NonNull
  public final TextView plan0Price;

  @NonNull
  public final LinearLayout plan1;

  @NonNull
  public final TextView plan1Name;

  @NonNull
  public final ImageView plan1Pic;

  @NonNull
  public final TextView plan1Price;

  @NonNull
  public final LinearLayout plan2;

  @NonNull
  public final TextView plan2Name;

  @NonNull
  public final ImageView plan2Pic;

  @NonNull
  public final TextView plan2Price;

  @NonNull
  public final TextView preRateText;

  /**
   * Only stores its arguments. Its only caller is bind, which has already checked that every one
   * of them was found.
   */
  private PayBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout paySelect,
      @NonNull LinearLayout payWithDordaNixPay, @NonNull LinearLayout plan0,
      @NonNull TextView plan0Name, @NonNull ImageView plan0Pic, @NonNull TextView plan0Price,
      @NonNull LinearLayout plan1, @NonNull TextView plan1Name, @NonNull ImageView plan1Pic,
      @NonNull TextView plan1Price, @NonNull LinearLayout plan2, @NonNull TextView plan2Name,
      @NonNull ImageView plan2Pic, @NonNull TextView plan2Price, @NonNull TextView preRateText) {
    this.rootView = rootView;
    this.paySelect = paySelect;
    this.payWithDordaNixPay = payWithDordaNixPay;
    this.plan0 = plan0;
    this.plan0Name = plan0Name;
    this.plan0Pic = plan0Pic;
    this.plan0Price = plan0Price;
    this.plan1 = plan1;
    this.plan1Name = plan1Name;
    this.plan1Pic = plan1Pic;
    this.plan1Price = plan1Price;
    this.plan2 = plan2;
    this.plan2Name = plan2Name;
    this.plan2Pic = plan2Pic;
    this.plan2Price = plan2Price;
    this.preRateText = preRateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params, so the
    // layout_ attributes on the root element of the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // Attaching is left out here and done by hand below, because inflating with attach set to true
    // would return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.pay_bottom_sheet, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the ID of the current lookup, so when the labeled block is left early it
    // names the view that was not found.
    int id;
    // A failed lookup breaks out of this block, skips the return and reaches the exception below.
    // The lookups run in field order, so when several views are missing, the first one in that
    // order is the one reported.
    missingId: {
      id = R.id.paySelect;
      LinearLayout paySelect = ViewBindings.findChildViewById(rootView, id);
      if (paySelect == null) {
        break missingId;
      }

      id = R.id.payWithDordaNixPay;
      LinearLayout payWithDordaNixPay = ViewBindings.findChildViewById(rootView, id);
      if (payWithDordaNixPay == null) {
        break missingId;
      }

      id = R.id.plan0;
      LinearLayout plan0 = ViewBindings.findChildViewById(rootView, id);
      if (plan0 == null) {
        break missingId;
      }

      id = R.id.plan0Name;
      TextView plan0Name = ViewBindings.findChildViewById(rootView, id);
      if (plan0Name == null) {
        break missingId;
      }

      id = R.id.plan0Pic;
      ImageView plan0Pic = ViewBindings.findChildViewById(rootView, id);
      if (plan0Pic == null) {
        break missingId;
      }

      id = R.id.plan0Price;
      TextView plan0Price = ViewBindings.findChildViewById(rootView, id);
      if (plan0Price == null) {
        break missingId;
      }

      id = R.id.plan1;
      LinearLayout plan1 = ViewBindings.findChildViewById(rootView, id);
      if (plan1 == null) {
        break missingId;
      }

      id = R.id.plan1Name;
      TextView plan1Name = ViewBindings.findChildViewById(rootView, id);
      if (plan1Name == null) {
        break missingId;
      }

      id = R.id.plan1Pic;
      ImageView plan1Pic = ViewBindings.findChildViewById(rootView, id);
      if (plan1Pic == null) {
        break missingId;
      }

      id = R.id.plan1Price;
      TextView plan1Price = ViewBindings.findChildViewById(rootView, id);
      if (plan1Price == null) {
        break missingId;
      }

      id = R.id.plan2;
      LinearLayout plan2 = ViewBindings.findChildViewById(rootView, id);
      if (plan2 == null) {
        break missingId;
      }

      id = R.id.plan2Name;
      TextView plan2Name = ViewBindings.findChildViewById(rootView, id);
      if (plan2Name == null) {
        break missingId;
      }

      id = R.id.plan2Pic;
      ImageView plan2Pic = ViewBindings.findChildViewById(rootView, id);
      if (plan2Pic == null) {
        break missingId;
      }

      id = R.id.plan2Price;
      TextView plan2Price = ViewBindings.findChildViewById(rootView, id);
      if (plan2Price == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all fifteen views were found.
      id = R.id.preRateText;
      TextView preRateText = ViewBindings.findChildViewById(rootView, id);
      if (preRateText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // throws ClassCastException here instead of returning a binding.
      return new PayBottomSheetBinding((LinearLayout) rootView, paySelect, payWithDordaNixPay,
          plan0, plan0Name, plan0Pic, plan0Price, plan1, plan1Name, plan1Pic, plan1Price, plan2,
          plan2Name, plan2Pic, plan2Price, preRateText);
    }
    // getResourceName gives the full "package:type/entry" form. A missing plan0, for example,
    // reports "Missing required view with ID: app.elsavel:id/plan0".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required ID fails right away at bind time, rather than leaving a
    // binding with null views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
