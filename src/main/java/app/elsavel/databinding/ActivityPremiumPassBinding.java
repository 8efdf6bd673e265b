/*
 * Binds the activity_premium_pass layout, whose root is a MotionLayout, to typed fields. inflate
 * builds the tree and calls bind. bind looks up six children by ID beneath the root in field order
 * and reuses the root itself as premiumPassMotion. A missing child stops the sequence there and
 * throws a NullPointerException carrying that child's resource name, so no binding exists with a
 * null field.
 */
package app.elsavel.databinding;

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

import app.elsavel.R;

public final class ActivityPremiumPassBinding implements ViewBinding {
  /**
   * Same object as premiumPassMotion; getRoot returns it typed as MotionLayout.
   */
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
    // Passing false keeps inflation from attaching; a given parent only shapes layout params.
    // attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_premium_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumPassBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the failure path reports the last one tried. For
    // example, with exitFromPremium and featureList present but getPremium absent, the message
    // names getPremium and the remaining three lookups never run.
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

      // Taken from rootView directly because findChildViewById searches only beneath it. id stays
      // at premiumPasTitle, which is harmless since this step cannot break.
      MotionLayout premiumPassMotion = (MotionLayout) rootView;

      id = R.id.premiumStarBig;
      ImageView premiumStarBig = ViewBindings.findChildViewById(rootView, id);
      if (premiumStarBig == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the root and premiumPassMotion refer to the
      // same MotionLayout.
      return new ActivityPremiumPassBinding((MotionLayout) rootView, exitFromPremium, featureList,
          getPremium, premiumDaysCounter, premiumPasTitle, premiumPassMotion, premiumStarBig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
