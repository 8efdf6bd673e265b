/*
 * Holds typed references to the seven required views of bottom_sheet_ref_education: three
 * LinearLayouts and four TextViews under a LinearLayout root. inflate produces the tree and defers
 * to bind, which resolves each id in turn. bind throws NullPointerException with the resource name
 * of the first absent id, so a partial binding is never returned. The fields are final and set
 * only in the private constructor, so a binding always describes the tree it was created from.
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

public final class BottomSheetRefEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout refEducationShare;

  @NonNull
  public final LinearLayout refEducationSlide1;

  @NonNull
  public final TextView refEducationSlide1Hint1;

  @NonNull
  public final TextView refEducationSlide1Hint2;

  /**
   * Declared as a LinearLayout, so the layout must give this id a LinearLayout, unlike the
   * TextView hint ids around it.
   */
  @NonNull
  public final LinearLayout refEducationSlide1Hint2Lay;

  @NonNull
  public final TextView refEducationSlide1Hint3;

  @NonNull
  public final TextView socialShareHint;

  private BottomSheetRefEducationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout refEducationShare, @NonNull LinearLayout refEducationSlide1,
      @NonNull TextView refEducationSlide1Hint1, @NonNull TextView refEducationSlide1Hint2,
      @NonNull LinearLayout refEducationSlide1Hint2Lay, @NonNull TextView refEducationSlide1Hint3,
      @NonNull TextView socialShareHint) {
    this.rootView = rootView;
    this.refEducationShare = refEducationShare;
    this.refEducationSlide1 = refEducationSlide1;
    this.refEducationSlide1Hint1 = refEducationSlide1Hint1;
    this.refEducationSlide1Hint2 = refEducationSlide1Hint2;
    this.refEducationSlide1Hint2Lay = refEducationSlide1Hint2Lay;
    this.refEducationSlide1Hint3 = refEducationSlide1Hint3;
    this.socialShareHint = socialShareHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRefEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRefEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.bottom_sheet_ref_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRefEducationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then looks the view up. A null result breaks straight to the throw
    // after this block, skipping construction.
    missingId: {
      id = R.id.refEducationShare;
      LinearLayout refEducationShare = ViewBindings.findChildViewById(rootView, id);
      if (refEducationShare == null) {
        break missingId;
      }

      id = R.id.refEducationSlide1;
      LinearLayout refEducationSlide1 = ViewBindings.findChildViewById(rootView, id);
      if (refEducationSlide1 == null) {
        break missingId;
      }

      id = R.id.refEducationSlide1Hint1;
      TextView refEducationSlide1Hint1 = ViewBindings.findChildViewById(rootView, id);
      if (refEducationSlide1Hint1 == null) {
        break missingId;
      }

      id = R.id.refEducationSlide1Hint2;
      TextView refEducationSlide1Hint2 = ViewBindings.findChildViewById(rootView, id);
      if (refEducationSlide1Hint2 == null) {
        break missingId;
      }

      id = R.id.refEducationSlide1Hint2Lay;
      // Lookup order follows field order, so when several views are missing the error reports the
      // earliest one in this sequence. For example, refEducationSlide1Hint2 is reported before
      // refEducationSlide1Hint2Lay.
      LinearLayout refEducationSlide1Hint2Lay = ViewBindings.findChildViewById(rootView, id);
      if (refEducationSlide1Hint2Lay == null) {
        break missingId;
      }

      id = R.id.refEducationSlide1Hint3;
      TextView refEducationSlide1Hint3 = ViewBindings.findChildViewById(rootView, id);
      if (refEducationSlide1Hint3 == null) {
        break missingId;
      }

      id = R.id.socialShareHint;
      TextView socialShareHint = ViewBindings.findChildViewById(rootView, id);
      if (socialShareHint == null) {
        break missingId;
      }

      // Every local passed here has already passed its null check.
      return new BottomSheetRefEducationBinding((LinearLayout) rootView, refEducationShare,
          refEducationSlide1, refEducationSlide1Hint1, refEducationSlide1Hint2,
          refEducationSlide1Hint2Lay, refEducationSlide1Hint3, socialShareHint);
    }
    // id still holds the resource id of the failed lookup. getResourceName resolves it from the
    // root's Resources to give a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
