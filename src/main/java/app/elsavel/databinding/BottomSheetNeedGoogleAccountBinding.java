/*
 * Binds its layout, a Button and a LinearLayout under a LinearLayout root, to public final fields.
 * inflate builds the tree and passes the root to bind. bind returns an instance only when both
 * children exist; otherwise it throws a NullPointerException naming the first one missing.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

public final class BottomSheetNeedGoogleAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button signInWithGoogle;

  @NonNull
  public final LinearLayout smooziAnimated;

  /**
   * Private; bind supplies both views after checking them.
   */
  private BottomSheetNeedGoogleAccountBinding(@NonNull LinearLayout rootView,
      @NonNull Button signInWithGoogle, @NonNull LinearLayout smooziAnimated) {
    this.rootView = rootView;
    this.signInWithGoogle = signInWithGoogle;
    this.smooziAnimated = smooziAnimated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNeedGoogleAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNeedGoogleAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the root itself because attach is false, and bind relies on that.
    View root = inflater.inflate(R.layout.bottom_sheet_need_google_account, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNeedGoogleAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // If both views are missing, the button is reported, since it is checked first.
    missingId: {
      id = R.id.signInWithGoogle;
      Button signInWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (signInWithGoogle == null) {
        break missingId;
      }

      id = R.id.smooziAnimated;
      LinearLayout smooziAnimated = ViewBindings.findChildViewById(rootView, id);
      if (smooziAnimated == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, else ClassCastException.
      return new BottomSheetNeedGoogleAccountBinding((LinearLayout) rootView, signInWithGoogle,
          smooziAnimated);
    }
    // id still holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
