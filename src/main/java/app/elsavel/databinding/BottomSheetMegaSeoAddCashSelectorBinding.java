/*
 * Binds the bottom_sheet_mega_seo_add_cash_selector layout, turning two LinearLayouts and a
 * TextView under a LinearLayout root into public final fields. inflate builds the tree and calls
 * bind. bind returns an instance only after finding all three children; otherwise it throws a
 * NullPointerException that names the first missing one.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

public final class BottomSheetMegaSeoAddCashSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addCashPayDordaNixPay;

  @NonNull
  public final LinearLayout addCashPayAnyPay;

  @NonNull
  public final TextView addCashPayAnyPayText;

  /**
   * Called only from bind, with views already checked for null.
   */
  private BottomSheetMegaSeoAddCashSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addCashPayDordaNixPay, @NonNull LinearLayout addCashPayAnyPay,
      @NonNull TextView addCashPayAnyPayText) {
    this.rootView = rootView;
    this.addCashPayDordaNixPay = addCashPayDordaNixPay;
    this.addCashPayAnyPay = addCashPayAnyPay;
    this.addCashPayAnyPayText = addCashPayAnyPayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMegaSeoAddCashSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMegaSeoAddCashSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to the layout root, so bind
    // searches inside the right tree.
    View root = inflater.inflate(R.layout.bottom_sheet_mega_seo_add_cash_selector, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMegaSeoAddCashSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Example: if only addCashPayAnyPayText is absent, the first two checks pass, id is
    // R.id.addCashPayAnyPayText when the break fires, and the message carries its resource name.
    missingId: {
      id = R.id.addCashPayDordaNixPay;
      LinearLayout addCashPayDordaNixPay = ViewBindings.findChildViewById(rootView, id);
      if (addCashPayDordaNixPay == null) {
        break missingId;
      }

      id = R.id.addCashPayAnyPay;
      LinearLayout addCashPayAnyPay = ViewBindings.findChildViewById(rootView, id);
      if (addCashPayAnyPay == null) {
        break missingId;
      }

      id = R.id.addCashPayAnyPayText;
      TextView addCashPayAnyPayText = ViewBindings.findChildViewById(rootView, id);
      if (addCashPayAnyPayText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new BottomSheetMegaSeoAddCashSelectorBinding((LinearLayout) rootView,
          addCashPayDordaNixPay, addCashPayAnyPay, addCashPayAnyPayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
