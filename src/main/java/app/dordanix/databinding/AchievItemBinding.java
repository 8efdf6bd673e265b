/*
 * Binds the achiev_item layout to typed fields: the root LinearLayout, which also serves as
 * achievLay, plus its achievPic image and achievTitle text. Both inflate overloads build the view
 * tree and hand the root to bind, which looks up each child by id and throws if one is absent.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

public final class AchievItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout achievLay;

  @NonNull
  public final ImageView achievPic;

  @NonNull
  public final TextView achievTitle;

  private AchievItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout achievLay,
      @NonNull ImageView achievPic, @NonNull TextView achievTitle) {
    this.rootView = rootView;
    this.achievLay = achievLay;
    this.achievPic = achievPic;
    this.achievTitle = achievTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while false keeps the view
    // detached so that attachment happens only below, when asked.
    View root = inflater.inflate(R.layout.achiev_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; the one-argument inflate passes null with
      // false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievItemBinding bind(@NonNull View rootView) {
    // The root itself is achievLay; this cast throws ClassCastException before any lookup if the
    // root is not a LinearLayout.
    LinearLayout achievLay = (LinearLayout) rootView;

    int id;
    // id is set just before each lookup, so a break leaves the first missing view's id for the
    // message below; findChildViewById searches the views below rootView, not rootView itself, and
    // returns null when nothing matches.
    missingId: {
      id = R.id.achievPic;
      ImageView achievPic = ViewBindings.findChildViewById(rootView, id);
      if (achievPic == null) {
        break missingId;
      }

      id = R.id.achievTitle;
      TextView achievTitle = ViewBindings.findChildViewById(rootView, id);
      if (achievTitle == null) {
        break missingId;
      }

      return new AchievItemBinding((LinearLayout) rootView, achievLay, achievPic, achievTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
