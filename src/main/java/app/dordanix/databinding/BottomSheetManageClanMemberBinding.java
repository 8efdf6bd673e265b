/*
 * Gives typed access to the views of the bottom_sheet_manage_clan_member layout: one picture, four
 * LinearLayouts and two TextViews. The inflate methods build the view tree from that layout and
 * pass it to bind. bind looks up each of the seven children in a fixed order. It then either
 * constructs the binding or throws a NullPointerException naming the first missing id. The root is
 * cast to LinearLayout only after all lookups succeed, so a different root type is caught last.
 */
package app.dordanix.databinding;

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

import app.dordanix.R;

public final class BottomSheetManageClanMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout memberBan;

  @NonNull
  public final LinearLayout memberDemote;

  /**
   * Found by its own id, independently of memberDemote. The lookup searches under the root, so it
   * does not require this view to sit inside that layout.
   */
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
   * Several parameters share a type: four are LinearLayouts and two are TextViews. Argument order
   * is the only thing keeping each field on the right view.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetManageClanMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the inflater only uses parent for layout
    // parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_manage_clan_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetManageClanMemberBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the error path below reads it after a break.
    int id;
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

      // All seven lookups have returned non-null by this point, which is what makes the @NonNull
      // fields hold.
      return new BottomSheetManageClanMemberBinding((LinearLayout) rootView, memberBan,
          memberDemote, memberDemoteText, memberOpen, memberPic, memberPromote, memberPromoteText);
    }
    // For example, a layout without memberPromoteText passes the first six lookups and ends here
    // with id equal to R.id.memberPromoteText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
