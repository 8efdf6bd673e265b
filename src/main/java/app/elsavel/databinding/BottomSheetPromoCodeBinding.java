/*
 * Binds bottom_sheet_promo_code, whose LinearLayout root also serves as the changeNameLayout
 * field, plus a hint TextView and a Material TextInputLayout. inflate builds the tree and calls
 * bind, which checks the two children and throws if either is missing.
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

import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetPromoCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changeNameLayout;

  @NonNull
  public final TextView promoCodeHint;

  @NonNull
  public final TextInputLayout promoCodeInput;

  private BottomSheetPromoCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeNameLayout, @NonNull TextView promoCodeHint,
      @NonNull TextInputLayout promoCodeInput) {
    this.rootView = rootView;
    this.changeNameLayout = changeNameLayout;
    this.promoCodeHint = promoCodeHint;
    this.promoCodeInput = promoCodeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPromoCodeBinding bind(@NonNull View rootView) {
    // The root is taken directly rather than looked up, because findChildViewById searches only
    // below the root. The cast runs before any lookup, so a non-LinearLayout root fails here with
    // ClassCastException.
    LinearLayout changeNameLayout = (LinearLayout) rootView;

    int id;
    // Only two ids are checked. If promoCodeHint is missing, promoCodeInput is never looked up and
    // the message names promoCodeHint.
    missingId: {
      id = R.id.promoCodeHint;
      TextView promoCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeHint == null) {
        break missingId;
      }

      id = R.id.promoCodeInput;
      TextInputLayout promoCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeInput == null) {
        break missingId;
      }

      // rootView and changeNameLayout are the same object, so getRoot() and the changeNameLayout
      // field refer to one view.
      return new BottomSheetPromoCodeBinding((LinearLayout) rootView, changeNameLayout,
          promoCodeHint, promoCodeInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
