/*
 * Inflates the bottom_sheet_web_view layout and keeps its root LinearLayout plus two views found
 * by id, a LinearLayout and a WebView. Both inflate overloads end in bind, which builds an
 * instance only when both lookups succeed and otherwise throws with the name of the first missing
 * id.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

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
    // False keeps the return value as the inflated root instead of parent. Attaching happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWebViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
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
    // This point is reached only through a break, so id holds the first lookup that failed; if
    // both views are absent, that is bsWebProgressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
