/*
 * Binds the cashout_promo_premium_bottom_sheet layout and exposes its two buttons,
 * getPremiumFromPromo and premiumPromoNeverShowAgain, as final fields. Inflation through either
 * overload leads to bind. bind finds both buttons by id and returns a binding whose root is the
 * layout's LinearLayout.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

public final class CashoutPromoPremiumBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button getPremiumFromPromo;

  @NonNull
  public final Button premiumPromoNeverShowAgain;

  private CashoutPromoPremiumBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button getPremiumFromPromo, @NonNull Button premiumPromoNeverShowAgain) {
    this.rootView = rootView;
    this.getPremiumFromPromo = getPremiumFromPromo;
    this.premiumPromoNeverShowAgain = premiumPromoNeverShowAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashoutPromoPremiumBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashoutPromoPremiumBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root for bind. Attaching afterwards
    // through addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.cashout_promo_premium_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashoutPromoPremiumBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.getPremiumFromPromo;
      Button getPremiumFromPromo = ViewBindings.findChildViewById(rootView, id);
      if (getPremiumFromPromo == null) {
        break missingId;
      }

      id = R.id.premiumPromoNeverShowAgain;
      Button premiumPromoNeverShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (premiumPromoNeverShowAgain == null) {
        break missingId;
      }

      return new CashoutPromoPremiumBottomSheetBinding((LinearLayout) rootView,
          getPremiumFromPromo, premiumPromoNeverShowAgain);
    }
    // Maps the id held at the break to its resource name, so the message shows which button was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
