/*
 * Gives typed access to the views of bottom_sheet_ref_stats: four TextViews and a RecyclerView
 * under a LinearLayout root. inflate builds the view tree and passes it to bind, which requires
 * all five children and otherwise throws with the missing id's name. The binding only locates
 * views; the RecyclerView gets no adapter or layout manager here.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

public final class BottomSheetRefStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView refAdBoost;

  @NonNull
  public final TextView refStatsDaily;

  /**
   * Only the reference is held; configuring the list is left to the code using the binding.
   */
  @NonNull
  public final RecyclerView refStatsList;

  @NonNull
  public final TextView refStatsListTitle;

  @NonNull
  public final TextView refStatsWeekly;

  private BottomSheetRefStatsBinding(@NonNull LinearLayout rootView, @NonNull TextView refAdBoost,
      @NonNull TextView refStatsDaily, @NonNull RecyclerView refStatsList,
      @NonNull TextView refStatsListTitle, @NonNull TextView refStatsWeekly) {
    this.rootView = rootView;
    this.refAdBoost = refAdBoost;
    this.refStatsDaily = refStatsDaily;
    this.refStatsList = refStatsList;
    this.refStatsListTitle = refStatsListTitle;
    this.refStatsWeekly = refStatsWeekly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRefStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRefStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false; attachment happens on
    // the next line when requested.
    View root = inflater.inflate(R.layout.bottom_sheet_ref_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRefStatsBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in sequence. The first null breaks out with id naming that view; for
    // example, refStatsList is named if the list is absent, and later views are left unchecked.
    missingId: {
      id = R.id.refAdBoost;
      TextView refAdBoost = ViewBindings.findChildViewById(rootView, id);
      if (refAdBoost == null) {
        break missingId;
      }

      id = R.id.refStatsDaily;
      TextView refStatsDaily = ViewBindings.findChildViewById(rootView, id);
      if (refStatsDaily == null) {
        break missingId;
      }

      id = R.id.refStatsList;
      RecyclerView refStatsList = ViewBindings.findChildViewById(rootView, id);
      if (refStatsList == null) {
        break missingId;
      }

      id = R.id.refStatsListTitle;
      TextView refStatsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (refStatsListTitle == null) {
        break missingId;
      }

      id = R.id.refStatsWeekly;
      TextView refStatsWeekly = ViewBindings.findChildViewById(rootView, id);
      if (refStatsWeekly == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws even though all lookups succeeded.
      return new BottomSheetRefStatsBinding((LinearLayout) rootView, refAdBoost, refStatsDaily,
          refStatsList, refStatsListTitle, refStatsWeekly);
    }
    // A missing view surfaces as NullPointerException, so callers that catch by type must catch
    // that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
