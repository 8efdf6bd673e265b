/*
 * Binds the splash_animation layout to a final holder of its views. Those views are the root
 * LinearLayout, two ImageViews, a Shimmer library ShimmerFrameLayout and a TextView. inflate
 * creates the tree from the layout and hands it to bind, which finds each child by id. The root
 * serves both as getRoot and as the public splashBackground field.
 */
package app.elsavel.databinding;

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

import app.elsavel.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class SplashAnimationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout splashBackground;

  @NonNull
  public final ImageView splashPremiumStar;

  @NonNull
  public final ImageView splashProfilePic;

  @NonNull
  public final ShimmerFrameLayout splashShimmer;

  @NonNull
  public final TextView splashTitle;

  private SplashAnimationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout splashBackground, @NonNull ImageView splashPremiumStar,
      @NonNull ImageView splashProfilePic, @NonNull ShimmerFrameLayout splashShimmer,
      @NonNull TextView splashTitle) {
    this.rootView = rootView;
    this.splashBackground = splashBackground;
    this.splashPremiumStar = splashPremiumStar;
    this.splashProfilePic = splashProfilePic;
    this.splashShimmer = splashShimmer;
    this.splashTitle = splashTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached and added to the parent afterwards, so bind works on
    // the inflated root either way. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.splash_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashAnimationBinding bind(@NonNull View rootView) {
    // The root itself is the splashBackground view, so it is cast before any lookup. A root of
    // another type fails immediately with a ClassCastException, before any missing-child check
    // runs.
    LinearLayout splashBackground = (LinearLayout) rootView;

    int id;
    // id is overwritten before every lookup, and a failed lookup breaks out with it unchanged. For
    // example, if splashShimmer is missing, the premium star and profile pic have already been
    // found, splashTitle is never searched, and the message names splashShimmer.
    missingId: {
      id = R.id.splashPremiumStar;
      ImageView splashPremiumStar = ViewBindings.findChildViewById(rootView, id);
      if (splashPremiumStar == null) {
        break missingId;
      }

      id = R.id.splashProfilePic;
      ImageView splashProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (splashProfilePic == null) {
        break missingId;
      }

      id = R.id.splashShimmer;
      ShimmerFrameLayout splashShimmer = ViewBindings.findChildViewById(rootView, id);
      if (splashShimmer == null) {
        break missingId;
      }

      id = R.id.splashTitle;
      TextView splashTitle = ViewBindings.findChildViewById(rootView, id);
      if (splashTitle == null) {
        break missingId;
      }

      // rootView and splashBackground are passed the same object, so getRoot() and
      // splashBackground always refer to one view.
      return new SplashAnimationBinding((LinearLayout) rootView, splashBackground,
          splashPremiumStar, splashProfilePic, splashShimmer, splashTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
