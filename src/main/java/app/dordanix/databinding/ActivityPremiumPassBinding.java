/*
 * Binds the activity_premium_pass layout, whose root is a MotionLayout, to fields for an exit
 * image, a featureList RecyclerView, a getPremium button, the premiumDaysCounter and
 * premiumPasTitle texts, and a premiumStarBig image. The root is also exposed as
 * premiumPassMotion. inflate creates the view tree, and bind looks up the six descendants by id,
 * throwing a NullPointerException that names the first absent one.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

public final class ActivityPremiumPassBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView exitFromPremium;

  @NonNull
  public final RecyclerView featureList;

  @NonNull
  public final Button getPremium;

  @NonNull
  public final TextView premiumDaysCounter;

  @NonNull
  public final TextView premiumPasTitle;

  /**
   * This is the same view as getRoot(): bind assigns it from the root cast rather than from a
   * lookup.
   */
  @NonNull
  public final MotionLayout premiumPassMotion;

  @NonNull
  public final ImageView premiumStarBig;

  private ActivityPremiumPassBinding(@NonNull MotionLayout rootView,
      @NonNull ImageView exitFromPremium, @NonNull RecyclerView featureList,
      @NonNull Button getPremium, @NonNull TextView premiumDaysCounter,
      @NonNull TextView premiumPasTitle, @NonNull MotionLayout premiumPassMotion,
      @NonNull ImageView premiumStarBig) {
    this.rootView = rootView;
    this.exitFromPremium = exitFromPremium;
    this.featureList = featureList;
    this.getPremium = getPremium;
    this.premiumDaysCounter = premiumDaysCounter;
    this.premiumPasTitle = premiumPasTitle;
    this.premiumPassMotion = premiumPassMotion;
    this.premiumStarBig = premiumStarBig;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; adding to it happens below, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_premium_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumPassBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches rootView's descendants and breaks out on null with id naming that view;
    // for example, a layout lacking only premiumStarBig passes five lookups and the root cast,
    // then reports premiumStarBig.
    missingId: {
      id = R.id.exitFromPremium;
      ImageView exitFromPremium = ViewBindings.findChildViewById(rootView, id);
      if (exitFromPremium == null) {
        break missingId;
      }

      id = R.id.featureList;
      RecyclerView featureList = ViewBindings.findChildViewById(rootView, id);
      if (featureList == null) {
        break missingId;
      }

      id = R.id.getPremium;
      Button getPremium = ViewBindings.findChildViewById(rootView, id);
      if (getPremium == null) {
        break missingId;
      }

      id = R.id.premiumDaysCounter;
      TextView premiumDaysCounter = ViewBindings.findChildViewById(rootView, id);
      if (premiumDaysCounter == null) {
        break missingId;
      }

      id = R.id.premiumPasTitle;
      TextView premiumPasTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumPasTitle == null) {
        break missingId;
      }

      // This cast leaves id on premiumPasTitle, but a failure here throws ClassCastException, not
      // the missing-view error, so id is never read for it.
      MotionLayout premiumPassMotion = (MotionLayout) rootView;

      id = R.id.premiumStarBig;
      ImageView premiumStarBig = ViewBindings.findChildViewById(rootView, id);
      if (premiumStarBig == null) {
        break missingId;
      }

      // rootView and premiumPassMotion are the same MotionLayout, passed once as the root and once
      // as the field.
      return new ActivityPremiumPassBinding((MotionLayout) rootView, exitFromPremium, featureList,
          getPremium, premiumDaysCounter, premiumPasTitle, premiumPassMotion, premiumStarBig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
