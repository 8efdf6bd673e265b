/*
 * Binds the series_null_bottom_sheet layout, whose only required children are two LinearLayouts,
 * to a final holder. inflate creates the tree and passes it to bind, and bind can also be called
 * directly on a tree inflated elsewhere.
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

public final class SeriesNullBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout seriesNullAd1;

  @NonNull
  public final LinearLayout seriesNullAd2;

  private SeriesNullBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout seriesNullAd1, @NonNull LinearLayout seriesNullAd2) {
    this.rootView = rootView;
    this.seriesNullAd1 = seriesNullAd1;
    this.seriesNullAd2 = seriesNullAd2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesNullBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesNullBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the tree, so any parent only contributes layout parameters. A true
    // attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.series_null_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesNullBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // seriesNullAd1 is checked before seriesNullAd2, so when both are missing the exception names
    // seriesNullAd1, the id stored at the first break.
    missingId: {
      id = R.id.seriesNullAd1;
      LinearLayout seriesNullAd1 = ViewBindings.findChildViewById(rootView, id);
      if (seriesNullAd1 == null) {
        break missingId;
      }

      id = R.id.seriesNullAd2;
      LinearLayout seriesNullAd2 = ViewBindings.findChildViewById(rootView, id);
      if (seriesNullAd2 == null) {
        break missingId;
      }

      return new SeriesNullBottomSheetBinding((LinearLayout) rootView, seriesNullAd1, seriesNullAd2
          );
    }
    // The numeric id is turned into its resource name so the message names the layout id rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
