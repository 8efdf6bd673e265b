/*
 * Binds the series_new_bottom_sheet layout to typed view references. inflate builds the view tree
 * from that layout and passes its root to bind, which looks up two LinearLayouts, a RecyclerView
 * and a TextView by id and keeps them, with the root, in a final instance. Callers can either
 * inflate a new tree or bind one that was inflated elsewhere, and getRoot returns the root
 * LinearLayout.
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

public final class SeriesNewBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout seriesNewAd1;

  @NonNull
  public final LinearLayout seriesNewAd2;

  @NonNull
  public final RecyclerView seriesNewAwardCollection;

  @NonNull
  public final TextView seriesNewCounter;

  private SeriesNewBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout seriesNewAd1, @NonNull LinearLayout seriesNewAd2,
      @NonNull RecyclerView seriesNewAwardCollection, @NonNull TextView seriesNewCounter) {
    this.rootView = rootView;
    this.seriesNewAd1 = seriesNewAd1;
    this.seriesNewAd2 = seriesNewAd2;
    this.seriesNewAwardCollection = seriesNewAwardCollection;
    this.seriesNewCounter = seriesNewCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesNewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesNewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because the tree is never attached during
    // inflation. Attaching happens in the next step, so when attachToParent is true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.series_new_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesNewBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id holding the first
    // child that was not found. For example, if seriesNewAd2 is absent, id equals
    // R.id.seriesNewAd2, the RecyclerView and TextView lookups are skipped, and the exception
    // names that resource.
    missingId: {
      id = R.id.seriesNewAd1;
      LinearLayout seriesNewAd1 = ViewBindings.findChildViewById(rootView, id);
      if (seriesNewAd1 == null) {
        break missingId;
      }

      id = R.id.seriesNewAd2;
      LinearLayout seriesNewAd2 = ViewBindings.findChildViewById(rootView, id);
      if (seriesNewAd2 == null) {
        break missingId;
      }

      id = R.id.seriesNewAwardCollection;
      RecyclerView seriesNewAwardCollection = ViewBindings.findChildViewById(rootView, id);
      if (seriesNewAwardCollection == null) {
        break missingId;
      }

      id = R.id.seriesNewCounter;
      TextView seriesNewCounter = ViewBindings.findChildViewById(rootView, id);
      if (seriesNewCounter == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // LinearLayout fails here with a ClassCastException.
      return new SeriesNewBottomSheetBinding((LinearLayout) rootView, seriesNewAd1, seriesNewAd2,
          seriesNewAwardCollection, seriesNewCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
