/*
 * Binds the achievements_bottom_sheet layout: a LinearLayout root holding a RecyclerView named
 * achievCollection. inflate builds the view tree and bind resolves the RecyclerView by id, failing
 * with a NullPointerException that names the id when it is absent.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

public final class AchievementsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView achievCollection;

  private AchievementsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView achievCollection) {
    this.rootView = rootView;
    this.achievCollection = achievCollection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievementsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.achievements_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block exits to the throw only when achievCollection is not found
    // among rootView's descendants.
    missingId: {
      id = R.id.achievCollection;
      RecyclerView achievCollection = ViewBindings.findChildViewById(rootView, id);
      if (achievCollection == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new AchievementsBottomSheetBinding((LinearLayout) rootView, achievCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
