/*
 * Binds the series_bottom_sheet layout to four typed view fields: a TextView, two LinearLayouts
 * and a RecyclerView. inflate builds the layout and passes its root to bind. bind looks up each
 * child by ID and throws on the first one that is missing. Only when all four are found does the
 * private constructor store them, so no binding holds a null view.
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

public final class SeriesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView freezeCounter;

  @NonNull
  public final LinearLayout seriesAd1;

  @NonNull
  public final LinearLayout seriesAd2;

  /**
   * Typed as the androidx RecyclerView, so the view with this ID in the XML must be that class.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView seriesAwardCollection;

  private SeriesBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView freezeCounter, @NonNull LinearLayout seriesAd1,
      @NonNull LinearLayout seriesAd2, @NonNull RecyclerView seriesAwardCollection) {
    this.rootView = rootView;
    this.freezeCounter = freezeCounter;
    this.seriesAd1 = seriesAd1;
    this.seriesAd2 = seriesAd2;
    this.seriesAwardCollection = seriesAwardCollection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent, so the root is added by hand
    // below. A true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.series_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the message after the block names the missing
    // view.
    int id;
    missingId: {
      id = R.id.freezeCounter;
      TextView freezeCounter = ViewBindings.findChildViewById(rootView, id);
      if (freezeCounter == null) {
        break missingId;
      }

      id = R.id.seriesAd1;
      LinearLayout seriesAd1 = ViewBindings.findChildViewById(rootView, id);
      if (seriesAd1 == null) {
        break missingId;
      }

      id = R.id.seriesAd2;
      LinearLayout seriesAd2 = ViewBindings.findChildViewById(rootView, id);
      if (seriesAd2 == null) {
        break missingId;
      }

      id = R.id.seriesAwardCollection;
      // This is the last lookup. Passing it means all four views were found.
      RecyclerView seriesAwardCollection = ViewBindings.findChildViewById(rootView, id);
      if (seriesAwardCollection == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new SeriesBottomSheetBinding((LinearLayout) rootView, freezeCounter, seriesAd1,
          seriesAd2, seriesAwardCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
