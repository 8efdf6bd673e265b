/*
 * Binds the bottom_sheet_manage_clan_member layout to seven typed fields: four LinearLayouts, two
 * TextViews and an ImageView, all under a LinearLayout root. inflate builds the tree and passes
 * its root to bind, which resolves the children one by one. bind constructs the instance only when
 * every child exists. A missing child ends the search and raises a NullPointerException naming it,
 * so no partly filled binding is returned. The fields are final references into the live view
 * tree, so changes made through them show in the displayed layout.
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

public final class BottomSheetManageClanMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout memberBan;

  @NonNull
  public final LinearLayout memberDemote;

  @NonNull
  public final TextView memberDemoteText;

  @NonNull
  public final LinearLayout memberOpen;

  @NonNull
  public final ImageView memberPic;

  @NonNull
  public final LinearLayout memberPromote;

  @NonNull
  public final TextView memberPromoteText;

  /**
   * Private, so construction goes through bind and all seven views have been checked first.
   */
  private BottomSheetManageClanMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout memberBan, @NonNull LinearLayout memberDemote,
      @NonNull TextView memberDemoteText, @NonNull LinearLayout memberOpen,
      @NonNull ImageView memberPic, @NonNull LinearLayout memberPromote,
      @NonNull TextView memberPromoteText) {
    this.rootView = rootView;
    this.memberBan = memberBan;
    this.memberDemote = memberDemote;
    this.memberDemoteText = memberDemoteText;
    this.memberOpen = memberOpen;
    this.memberPic = memberPic;
    this.memberPromote = memberPromote;
    this.memberPromoteText = memberPromoteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetManageClanMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetManageClanMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is left false so inflate returns the layout root itself, which is what bind expects.
    // Attaching happens below when requested.
    View root = inflater.inflate(R.layout.bottom_sheet_manage_clan_member, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; null here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetManageClanMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Views are checked in the order the constructor takes them, so the reported ID is the
    // earliest missing one in that list.
    missingId: {
      id = R.id.memberBan;
      LinearLayout memberBan = ViewBindings.findChildViewById(rootView, id);
      if (memberBan == null) {
        break missingId;
      }

      id = R.id.memberDemote;
      LinearLayout memberDemote = ViewBindings.findChildViewById(rootView, id);
      if (memberDemote == null) {
        break missingId;
      }

      id = R.id.memberDemoteText;
      // Text views and the layouts beside them are checked separately, so a layout that keeps
      // memberDemote but lacks memberDemoteText still fails here.
      TextView memberDemoteText = ViewBindings.findChildViewById(rootView, id);
      if (memberDemoteText == null) {
        break missingId;
      }

      id = R.id.memberOpen;
      LinearLayout memberOpen = ViewBindings.findChildViewById(rootView, id);
      if (memberOpen == null) {
        break missingId;
      }

      id = R.id.memberPic;
      ImageView memberPic = ViewBindings.findChildViewById(rootView, id);
      if (memberPic == null) {
        break missingId;
      }

      id = R.id.memberPromote;
      LinearLayout memberPromote = ViewBindings.findChildViewById(rootView, id);
      if (memberPromote == null) {
        break missingId;
      }

      id = R.id.memberPromoteText;
      TextView memberPromoteText = ViewBindings.findChildViewById(rootView, id);
      if (memberPromoteText == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root must be a LinearLayout or the cast throws.
      return new BottomSheetManageClanMemberBinding((LinearLayout) rootView, memberBan, memberDemote,
          memberDemoteText, memberOpen, memberPic, memberPromote, memberPromoteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
