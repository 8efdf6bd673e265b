/*
 * Holds references to the views of the refs_bottom_sheet layout: four LinearLayout containers,
 * four TextViews and three ShimmerFrameLayout views from the Facebook Shimmer library. Callers get
 * an instance from either inflate overload or from bind on an already-inflated view, and every
 * path ends in bind. bind looks up each child by ID in a fixed order and either constructs the
 * binding or throws naming the first missing ID. Unlike the item bindings here, the root is not
 * also exposed as a public field.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class RefsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout codeRefsBottomSheet;

  @NonNull
  public final LinearLayout googlePlaylinkBottomSheet;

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
   * Private, so bind is the only way in; that guarantees all eleven child fields are non-null
   * whenever an instance exists.
   */
  private RefsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout codeRefsBottomSheet, @NonNull LinearLayout googlePlaylinkBottomSheet,
      @NonNull ShimmerFrameLayout googlePlaylinkBottomSheetShimmer,
      @NonNull TextView googlePlaylinkBottomSheetText,
      @NonNull LinearLayout linkRefsBottomSheet,
      @NonNull ShimmerFrameLayout linkRefsBottomSheetShimmer,
      @NonNull TextView linkRefsBottomSheetText, @NonNull TextView refBottomSheetText,
      @NonNull LinearLayout shareRefsBottomSheet,
      @NonNull TextView userRefCodeRefsBottomSheet,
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
    // With no parent the root's layout_ attributes have nothing to resolve against, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent, when given, only supplies layout params, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.refs_bottom_sheet, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, after inflation
      // has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the throw below with id still holding the ID
    // that was just searched.
    missingId: {
      // Lookup order fixes which ID is reported when several are missing; e.g. if both
      // codeRefsBottomSheet and shareRefsBottomSheet are absent, only codeRefsBottomSheet is
      // named.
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
      // findChildViewById is generic, so if a view with this ID exists but is not a
      // ShimmerFrameLayout, the assignment throws ClassCastException instead of reaching the null
      // check.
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

      id = R.id.userRefCodeRefsBottomSheetShimmer;
      ShimmerFrameLayout userRefCodeRefsBottomSheetShimmer = ViewBindings.findChildViewById(rootView, id);
      if (userRefCodeRefsBottomSheetShimmer == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups succeed, so a non-LinearLayout root
      // fails with ClassCastException rather than the missing-view message.
      return new RefsBottomSheetBinding((LinearLayout) rootView, codeRefsBottomSheet,
          googlePlaylinkBottomSheet, googlePlaylinkBottomSheetShimmer, googlePlaylinkBottomSheetText,
          linkRefsBottomSheet, linkRefsBottomSheetShimmer, linkRefsBottomSheetText,
          refBottomSheetText, shareRefsBottomSheet, userRefCodeRefsBottomSheet,
          userRefCodeRefsBottomSheetShimmer);
    }
    // Converts the integer ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
