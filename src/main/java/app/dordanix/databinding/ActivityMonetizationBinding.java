/*
 * Binds the activity_monetization layout. inflate builds the tree and passes its root to bind,
 * which resolves four children by ID and also exposes the root as main. Lookups run in declaration
 * order, and the first missing view ends the labeled block, so the thrown message names exactly
 * that view and no partial binding is built.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

public final class ActivityMonetizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView exitFromMonetization;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView monetizationAdvices;

  @NonNull
  public final TextView monetizationBalance;

  @NonNull
  public final Button monetizationCashOut;

  private ActivityMonetizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView exitFromMonetization, @NonNull ConstraintLayout main,
      @NonNull RecyclerView monetizationAdvices, @NonNull TextView monetizationBalance,
      @NonNull Button monetizationCashOut) {
    this.rootView = rootView;
    this.exitFromMonetization = exitFromMonetization;
    this.main = main;
    this.monetizationAdvices = monetizationAdvices;
    this.monetizationBalance = monetizationBalance;
    this.monetizationCashOut = monetizationCashOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonetizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonetizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_monetization, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    // Inflation always passes false, so the view is added only once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonetizationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id still holds the view that was absent.
    // For example, if exitFromMonetization and monetizationAdvices are found but
    // monetizationBalance is not, the message names monetizationBalance.
    missingId: {
      id = R.id.exitFromMonetization;
      ImageView exitFromMonetization = ViewBindings.findChildViewById(rootView, id);
      if (exitFromMonetization == null) {
        break missingId;
      }

      // main is the root itself rather than a lookup, because findChildViewById searches only
      // beneath rootView. id is not updated here, and the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.monetizationAdvices;
      RecyclerView monetizationAdvices = ViewBindings.findChildViewById(rootView, id);
      if (monetizationAdvices == null) {
        break missingId;
      }

      id = R.id.monetizationBalance;
      TextView monetizationBalance = ViewBindings.findChildViewById(rootView, id);
      if (monetizationBalance == null) {
        break missingId;
      }

      id = R.id.monetizationCashOut;
      Button monetizationCashOut = ViewBindings.findChildViewById(rootView, id);
      if (monetizationCashOut == null) {
        break missingId;
      }

      return new ActivityMonetizationBinding((ConstraintLayout) rootView, exitFromMonetization,
          main, monetizationAdvices, monetizationBalance, monetizationCashOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
