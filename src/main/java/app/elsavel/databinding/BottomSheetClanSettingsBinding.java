/*
 * Binds the bottom_sheet_clan_settings layout, whose root and six named children are all
 * LinearLayouts, to typed fields. Either inflate overload builds the tree and passes its root to
 * bind. bind looks up the six children in a fixed order and builds the instance only if all are
 * present. The first missing child in that order stops the lookups and is named in a
 * NullPointerException, so a caller never gets a binding with a null field. The instance holds
 * nothing beyond these references and the root.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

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
  public final LinearLayout clanMonetization;

  @NonNull
  public final LinearLayout clanPremiumSettings;

  @NonNull
  public final LinearLayout makeClanMessage;

  /**
   * Argument order matches field order, and bind is the only caller.
   */
  private BottomSheetClanSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clanBlackList, @NonNull LinearLayout clanBoost,
      @NonNull LinearLayout clanDescriptionSettings, @NonNull LinearLayout clanMonetization,
      @NonNull LinearLayout clanPremiumSettings, @NonNull LinearLayout makeClanMessage) {
    this.rootView = rootView;
    this.clanBlackList = clanBlackList;
    this.clanBoost = clanBoost;
    this.clanDescriptionSettings = clanDescriptionSettings;
    this.clanMonetization = clanMonetization;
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
    // Shorthand for inflating without a parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetClanSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards so the value passed to bind is the layout's own
    // root, not the parent. With attach false, the parent only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_clan_settings, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null but attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetClanSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups run top to bottom. If both clanBoost and makeClanMessage are missing, the break at
    // clanBoost fires first and only its ID is reported.
    missingId: {
      id = R.id.clanBlackList;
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

      id = R.id.clanMonetization;
      LinearLayout clanMonetization = ViewBindings.findChildViewById(rootView, id);
      if (clanMonetization == null) {
        break missingId;
      }

      id = R.id.clanPremiumSettings;
      LinearLayout clanPremiumSettings = ViewBindings.findChildViewById(rootView, id);
      if (clanPremiumSettings == null) {
        break missingId;
      }

      id = R.id.makeClanMessage;
      LinearLayout makeClanMessage = ViewBindings.findChildViewById(rootView, id);
      if (makeClanMessage == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast requires the root to be a
      // LinearLayout.
      return new BottomSheetClanSettingsBinding((LinearLayout) rootView, clanBlackList, clanBoost,
          clanDescriptionSettings, clanMonetization, clanPremiumSettings, makeClanMessage);
    }
    // Runs only after a break, with id left at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
