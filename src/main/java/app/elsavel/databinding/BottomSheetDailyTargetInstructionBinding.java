/*
 * Binds the bottom_sheet_daily_target_instruction layout to typed fields: a LinearLayout, an
 * ImageView, a LinearProgressIndicator and two TextViews under a LinearLayout root. inflate
 * produces the view tree and delegates to bind, which is also the entry point when the tree was
 * inflated elsewhere. bind checks each required child in turn and either returns a fully populated
 * instance or throws, naming the first child it could not find. Every public field is final and
 * non-null for the life of the instance, so callers can use them without checks.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class BottomSheetDailyTargetInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout instructionDailyTargetLay;

  @NonNull
  public final ImageView instructionDailyTargetPic;

  @NonNull
  public final LinearProgressIndicator instructionDailyTargetProgressBar;

  @NonNull
  public final TextView instructionDailyTargetRewardText;

  @NonNull
  public final TextView instructionDailyTargetText;

  private BottomSheetDailyTargetInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout instructionDailyTargetLay,
      @NonNull ImageView instructionDailyTargetPic,
      @NonNull LinearProgressIndicator instructionDailyTargetProgressBar,
      @NonNull TextView instructionDailyTargetRewardText,
      @NonNull TextView instructionDailyTargetText) {
    this.rootView = rootView;
    this.instructionDailyTargetLay = instructionDailyTargetLay;
    this.instructionDailyTargetPic = instructionDailyTargetPic;
    this.instructionDailyTargetProgressBar = instructionDailyTargetProgressBar;
    this.instructionDailyTargetRewardText = instructionDailyTargetRewardText;
    this.instructionDailyTargetText = instructionDailyTargetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind was given, cast to LinearLayout; this is the view a caller adds
    // to its container.
    return rootView;
  }

  @NonNull
  public static BottomSheetDailyTargetInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the result is a standalone tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDailyTargetInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the root itself. Passing true
    // would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.bottom_sheet_daily_target_instruction, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path despite @Nullable, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDailyTargetInstructionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, skipping the
    // constructor.
    missingId: {
      id = R.id.instructionDailyTargetLay;
      LinearLayout instructionDailyTargetLay = ViewBindings.findChildViewById(rootView, id);
      if (instructionDailyTargetLay == null) {
        break missingId;
      }

      id = R.id.instructionDailyTargetPic;
      ImageView instructionDailyTargetPic = ViewBindings.findChildViewById(rootView, id);
      if (instructionDailyTargetPic == null) {
        break missingId;
      }

      id = R.id.instructionDailyTargetProgressBar;
      // The lookup's result is cast to the local's type, so a view with this ID of another type
      // fails with ClassCastException here, not with the missing-view message.
      LinearProgressIndicator instructionDailyTargetProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (instructionDailyTargetProgressBar == null) {
        break missingId;
      }

      id = R.id.instructionDailyTargetRewardText;
      TextView instructionDailyTargetRewardText = ViewBindings.findChildViewById(rootView, id);
      if (instructionDailyTargetRewardText == null) {
        break missingId;
      }

      id = R.id.instructionDailyTargetText;
      TextView instructionDailyTargetText = ViewBindings.findChildViewById(rootView, id);
      if (instructionDailyTargetText == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; any other root type throws ClassCastException.
      return new BottomSheetDailyTargetInstructionBinding((LinearLayout) rootView,
          instructionDailyTargetLay, instructionDailyTargetPic, instructionDailyTargetProgressBar,
          instructionDailyTargetRewardText, instructionDailyTargetText);
    }
    // Produces the full resource name, for example "app.elsavel:id/instructionDailyTargetText",
    // so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
