/*
 * Binds the bottom_sheet_clan_settings layout, a LinearLayout root with five LinearLayout
 * children. Callers can inflate through either inflate overload or bind an existing tree. Both
 * routes end in bind, which resolves the children in a fixed order. A missing child causes a throw
 * naming its resource, so a returned binding has all five fields set.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

public final class BottomSheetClanSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clanBlackList;

  @NonNull
  public final LinearLayout clanBoost;

  @NonNull
  public final LinearLayout clanDescriptionSettings;

  @NonNull
  public final LinearLayout clanPremiumSettings;

  @NonNull
  public final LinearLayout makeClanMessage;

  /**
   * Stores the root and the five children unchanged. The fields are final, so a binding keeps
   * pointing at the same views for its whole life.
   */
  private BottomSheetClanSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clanBlackList, @NonNull LinearLayout clanBoost,
      @NonNull LinearLayout clanDescriptionSettings, @NonNull LinearLayout clanPremiumSettings,
      @NonNull LinearLayout makeClanMessage) {
    this.rootView = rootView;
    this.clanBlackList = clanBlackList;
    this.clanBoost = clanBoost;
    this.clanDescriptionSettings = clanDescriptionSettings;
    this.clanPremiumSettings = clanPremiumSettings;
    this.makeClanMessage = makeClanMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetClanSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only decides whether the new root is added to parent here; the inflater call
   * itself never attaches.
   */
  @NonNull
  public static BottomSheetClanSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_clan_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetClanSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clanBlackList;
      // The generic lookup is typed as LinearLayout at this assignment. A view with this id but of
      // a different class would fail here with a ClassCastException.
      LinearLayout clanBlackList = ViewBindings.findChildViewById(rootView, id);
      if (clanBlackList == null) {
        break missingId;
      }

      id = R.id.clanBoost;
      LinearLayout clanBoost = ViewBindings.findChildViewById(rootView, id);
      if (clanBoost == null) {
        break missingId;
      }

      id = R.id.clanDescriptionSettings;
      LinearLayout clanDescriptionSettings = ViewBindings.findChildViewById(rootView, id);
      if (clanDescriptionSettings == null) {
        break missingId;
      }

      id = R.id.clanPremiumSettings;
      LinearLayout clanPremiumSettings = ViewBindings.findChildViewById(rootView, id);
      if (clanPremiumSettings == null) {
        break missingId;
      }

      // Checked last, so if this child and an earlier one are both missing, the message names the
      // earlier one.
      id = R.id.makeClanMessage;
      LinearLayout makeClanMessage = ViewBindings.findChildViewById(rootView, id);
      if (makeClanMessage == null) {
        break missingId;
      }

      return new BottomSheetClanSettingsBinding((LinearLayout) rootView, clanBlackList, clanBoost,
          clanDescriptionSettings, clanPremiumSettings, makeClanMessage);
    }
    // Reached only through a break, when id holds the first unresolved child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
