/*
 * Wraps the bottom_sheet_web_view layout, giving typed access to a LinearLayout named
 * bsWebProgressBar and to a WebView. Both inflate overloads end in bind, which finds the two
 * children by id and builds the binding with the root cast to LinearLayout.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

public final class BottomSheetWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bsWebProgressBar;

  @NonNull
  public final WebView bsWebView;

  private BottomSheetWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bsWebProgressBar, @NonNull WebView bsWebView) {
    this.rootView = rootView;
    this.bsWebProgressBar = bsWebProgressBar;
    this.bsWebView = bsWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root instead of parent, so bind
    // receives the view it expects. Attaching is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bsWebProgressBar;
      LinearLayout bsWebProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bsWebProgressBar == null) {
        break missingId;
      }

      id = R.id.bsWebView;
      WebView bsWebView = ViewBindings.findChildViewById(rootView, id);
      if (bsWebView == null) {
        break missingId;
      }

      return new BottomSheetWebViewBinding((LinearLayout) rootView, bsWebProgressBar, bsWebView);
    }
    // getResourceName yields the full name of the first id not found, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
