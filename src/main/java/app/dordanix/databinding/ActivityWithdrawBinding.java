/*
 * Binds the withdraw layout by collecting a frame container and a bottom navigation bar into final
 * fields. The root RelativeLayout is exposed both through getRoot and as general2. inflate builds
 * the view tree and then hands it to bind, which checks each required child before it builds the
 * holder. The constructor is private, so instances come only from these static methods.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout cashFr;

  @NonNull
  public final RelativeLayout general2;

  @NonNull
  public final BottomNavigationView navBar2;

  private ActivityWithdrawBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout cashFr,
      @NonNull RelativeLayout general2, @NonNull BottomNavigationView navBar2) {
    this.rootView = rootView;
    this.cashFr = cashFr;
    this.general2 = general2;
    this.navBar2 = navBar2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take its layout params from parent. The root
    // is then added by hand below only when asked, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cash_fr;
      FrameLayout cashFr = ViewBindings.findChildViewById(rootView, id);
      if (cashFr == null) {
        break missingId;
      }

      // general2 is the root itself, which a child search cannot reach, so the root is cast
      // instead of looked up. A root that is not a RelativeLayout fails here with a
      // ClassCastException.
      RelativeLayout general2 = (RelativeLayout) rootView;

      id = R.id.navBar2;
      BottomNavigationView navBar2 = ViewBindings.findChildViewById(rootView, id);
      if (navBar2 == null) {
        break missingId;
      }

      return new ActivityWithdrawBinding((RelativeLayout) rootView, cashFr, general2, navBar2);
    }
    // id still holds the lookup that failed. For example, if cash_fr is found but navBar2 is not,
    // the message ends with the full resource name of navBar2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
