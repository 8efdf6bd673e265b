/*
 * Binds the bottom_sheet_mega_seo_rating layout, a RatingBar and a Button under a LinearLayout
 * root, to public final fields. inflate builds the tree and hands its root to bind. bind returns
 * an instance only when both children are found; otherwise it throws a NullPointerException naming
 * the missing one.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

public final class BottomSheetMegaSeoRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar megaSeoSheetRatingBar;

  @NonNull
  public final Button megaSeoSheetSendRating;

  /**
   * Reached only through bind, so both views are non-null.
   */
  private BottomSheetMegaSeoRatingBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar megaSeoSheetRatingBar, @NonNull Button megaSeoSheetSendRating) {
    this.rootView = rootView;
    this.megaSeoSheetRatingBar = megaSeoSheetRatingBar;
    this.megaSeoSheetSendRating = megaSeoSheetSendRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMegaSeoRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMegaSeoRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so bind gets the layout root, not the parent. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_mega_seo_rating, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMegaSeoRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The rating bar is checked first, so when both views are missing only its ID is reported.
    missingId: {
      id = R.id.megaSeoSheetRatingBar;
      RatingBar megaSeoSheetRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (megaSeoSheetRatingBar == null) {
        break missingId;
      }

      id = R.id.megaSeoSheetSendRating;
      Button megaSeoSheetSendRating = ViewBindings.findChildViewById(rootView, id);
      if (megaSeoSheetSendRating == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new BottomSheetMegaSeoRatingBinding((LinearLayout) rootView, megaSeoSheetRatingBar,
          megaSeoSheetSendRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
