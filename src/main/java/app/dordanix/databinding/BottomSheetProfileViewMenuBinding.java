/*
 * Binds the bottom_sheet_profile_view_menu layout to typed fields. inflate builds the view tree
 * and hands it to bind. bind looks up each required child by id and either returns a binding
 * holding all six or throws, naming the first id it could not find. The fields are fixed at
 * construction, and getRoot returns the LinearLayout that was passed to bind.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

public final class BottomSheetProfileViewMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pvGift;

  @NonNull
  public final ImageView pvGiftIcon;

  @NonNull
  public final ImageView pvInviteIcon;

  @NonNull
  public final LinearLayout pvInviteInClan;

  @NonNull
  public final LinearLayout pvReport;

  @NonNull
  public final ImageView pvReportIcon;

  private BottomSheetProfileViewMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pvGift, @NonNull ImageView pvGiftIcon,
      @NonNull ImageView pvInviteIcon, @NonNull LinearLayout pvInviteInClan,
      @NonNull LinearLayout pvReport, @NonNull ImageView pvReportIcon) {
    this.rootView = rootView;
    this.pvGift = pvGift;
    this.pvGiftIcon = pvGiftIcon;
    this.pvInviteIcon = pvInviteIcon;
    this.pvInviteInClan = pvInviteInClan;
    this.pvReport = pvReport;
    this.pvReportIcon = pvReportIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProfileViewMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProfileViewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind needs,
    // rather than the parent. Passing parent still lets it supply layout params. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_profile_view_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProfileViewMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id at the
    // first view that was not found. For example, if pvGift is found but pvGiftIcon is not, the
    // exception names pvGiftIcon and no later lookup runs.
    missingId: {
      id = R.id.pvGift;
      LinearLayout pvGift = ViewBindings.findChildViewById(rootView, id);
      if (pvGift == null) {
        break missingId;
      }

      id = R.id.pvGiftIcon;
      ImageView pvGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (pvGiftIcon == null) {
        break missingId;
      }

      id = R.id.pvInviteIcon;
      ImageView pvInviteIcon = ViewBindings.findChildViewById(rootView, id);
      if (pvInviteIcon == null) {
        break missingId;
      }

      id = R.id.pvInviteInClan;
      LinearLayout pvInviteInClan = ViewBindings.findChildViewById(rootView, id);
      if (pvInviteInClan == null) {
        break missingId;
      }

      id = R.id.pvReport;
      LinearLayout pvReport = ViewBindings.findChildViewById(rootView, id);
      if (pvReport == null) {
        break missingId;
      }

      id = R.id.pvReportIcon;
      ImageView pvReportIcon = ViewBindings.findChildViewById(rootView, id);
      if (pvReportIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BottomSheetProfileViewMenuBinding((LinearLayout) rootView, pvGift, pvGiftIcon,
          pvInviteIcon, pvInviteInClan, pvReport, pvReportIcon);
    }
    // Reached only through a break. getResourceName turns the int id into its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
