/*
 * Binds the refs_bottom_sheet layout to eleven typed view fields, three of them ShimmerFrameLayout
 * containers from the shimmer library. inflate builds the layout and passes its root to bind. bind
 * looks up every child by ID in a fixed order and throws on the first one that is missing. The
 * private constructor then stores the references, and getRoot returns the bound root.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Instances exist only after bind has found all eleven views, because the constructor is private.
 */
public final class RefsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout codeRefsBottomSheet;

  @NonNull
  public final LinearLayout googlePlaylinkBottomSheet;

  /**
   * Typed as ShimmerFrameLayout, so the view under this ID in the XML must be that class. The
   * generic lookup in bind checks only the ID, and a type mismatch throws ClassCastException at
   * the assignment.
   */
  @NonNull
  public final ShimmerFrameLayout googlePlaylinkBottomSheetShimmer;

  @NonNull
  public final TextView googlePlaylinkBottomSheetText;

  @NonNull
  public final LinearLayout linkRefsBottomSheet;

  @NonNull
  public final ShimmerFrameLayout linkRefsBottomSheetShimmer;

  @NonNull
  public final TextView linkRefsBottomSheetText;

  @NonNull
  public final TextView refBottomSheetText;

  @NonNull
  public final LinearLayout shareRefsBottomSheet;

  @NonNull
  public final TextView userRefCodeRefsBottomSheet;

  @NonNull
  public final ShimmerFrameLayout userRefCodeRefsBottomSheetShimmer;

  /**
   * Only stores its arguments. Its sole caller is bind, which has already rejected any missing
   * view.
   */
  private RefsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout codeRefsBottomSheet,
      @NonNull LinearLayout googlePlaylinkBottomSheet,
      @NonNull ShimmerFrameLayout googlePlaylinkBottomSheetShimmer,
      @NonNull TextView googlePlaylinkBottomSheetText,
      @NonNull LinearLayout linkRefsBottomSheet,
      @NonNull ShimmerFrameLayout linkRefsBottomSheetShimmer,
      @NonNull TextView linkRefsBottomSheetText, @NonNull TextView refBottomSheetText,
      @NonNull LinearLayout shareRefsBottomSheet, @NonNull TextView userRefCodeRefsBottomSheet,
      @NonNull ShimmerFrameLayout userRefCodeRefsBottomSheetShimmer) {
    this.rootView = rootView;
    this.codeRefsBottomSheet = codeRefsBottomSheet;
    this.googlePlaylinkBottomSheet = googlePlaylinkBottomSheet;
    this.googlePlaylinkBottomSheetShimmer = googlePlaylinkBottomSheetShimmer;
    this.googlePlaylinkBottomSheetText = googlePlaylinkBottomSheetText;
    this.linkRefsBottomSheet = linkRefsBottomSheet;
    this.linkRefsBottomSheetShimmer = linkRefsBottomSheetShimmer;
    this.linkRefsBottomSheetText = linkRefsBottomSheetText;
    this.refBottomSheetText = refBottomSheetText;
    this.shareRefsBottomSheet = shareRefsBottomSheet;
    this.userRefCodeRefsBottomSheet = userRefCodeRefsBottomSheet;
    this.userRefCodeRefsBottomSheetShimmer = userRefCodeRefsBottomSheetShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes from the XML unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params of its type. Attaching is always
    // off here, because inflating with attach set to true would return the parent instead of the
    // layout root.
    View root = inflater.inflate(R.layout.refs_bottom_sheet, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefsBottomSheetBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after an early break it still names the view that was
    // absent.
    int id;
    // A failed lookup breaks out of this labeled block, skips the return and reaches the
    // exception. If several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.codeRefsBottomSheet;
      LinearLayout codeRefsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (codeRefsBottomSheet == null) {
        break missingId;
      }

      id = R.id.googlePlaylinkBottomSheet;
      LinearLayout googlePlaylinkBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (googlePlaylinkBottomSheet == null) {
        break missingId;
      }

      id = R.id.googlePlaylinkBottomSheetShimmer;
      // Each shimmer container is looked up directly by its own ID, not through the view it sits
      // next to. A layout that drops a shimmer view but keeps its text still fails here.
      ShimmerFrameLayout googlePlaylinkBottomSheetShimmer = ViewBindings.findChildViewById(rootView, id);
      if (googlePlaylinkBottomSheetShimmer == null) {
        break missingId;
      }

      id = R.id.googlePlaylinkBottomSheetText;
      TextView googlePlaylinkBottomSheetText = ViewBindings.findChildViewById(rootView, id);
      if (googlePlaylinkBottomSheetText == null) {
        break missingId;
      }

      id = R.id.linkRefsBottomSheet;
      LinearLayout linkRefsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (linkRefsBottomSheet == null) {
        break missingId;
      }

      id = R.id.linkRefsBottomSheetShimmer;
      ShimmerFrameLayout linkRefsBottomSheetShimmer = ViewBindings.findChildViewById(rootView, id);
      if (linkRefsBottomSheetShimmer == null) {
        break missingId;
      }

      id = R.id.linkRefsBottomSheetText;
      TextView linkRefsBottomSheetText = ViewBindings.findChildViewById(rootView, id);
      if (linkRefsBottomSheetText == null) {
        break missingId;
      }

      id = R.id.refBottomSheetText;
      TextView refBottomSheetText = ViewBindings.findChildViewById(rootView, id);
      if (refBottomSheetText == null) {
        break missingId;
      }

      id = R.id.shareRefsBottomSheet;
      LinearLayout shareRefsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (shareRefsBottomSheet == null) {
        break missingId;
      }

      id = R.id.userRefCodeRefsBottomSheet;
      TextView userRefCodeRefsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (userRefCodeRefsBottomSheet == null) {
        break missingId;
      }

      // This is the last of the eleven lookups. Passing it means every field can be filled.
      id = R.id.userRefCodeRefsBottomSheetShimmer;
      ShimmerFrameLayout userRefCodeRefsBottomSheetShimmer = ViewBindings.findChildViewById(rootView, id);
      if (userRefCodeRefsBottomSheetShimmer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // throws ClassCastException instead of returning a binding.
      return new RefsBottomSheetBinding((LinearLayout) rootView, codeRefsBottomSheet,
          googlePlaylinkBottomSheet, googlePlaylinkBottomSheetShimmer,
          googlePlaylinkBottomSheetText, linkRefsBottomSheet, linkRefsBottomSheetShimmer,
          linkRefsBottomSheetText, refBottomSheetText, shareRefsBottomSheet,
          userRefCodeRefsBottomSheet, userRefCodeRefsBottomSheetShimmer);
    }
    // For example, "Missing required view with ID: app.elsavel:id/linkRefsBottomSheetShimmer".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name rather than the raw integer ID, so the message shows
    // which view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
