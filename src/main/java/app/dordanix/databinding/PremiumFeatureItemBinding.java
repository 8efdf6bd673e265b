/*
 * Wraps one inflated premium_feature_item layout, keeping direct references to its root
 * LinearLayout and to the picture, text and title views inside it so callers do not repeat
 * findViewById lookups. Both inflate overloads end in bind, which resolves each child by resource
 * ID and builds the instance through the private constructor, or throws naming the first child
 * that is absent.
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

public final class PremiumFeatureItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the cast root rather than from an ID lookup.
   */
  @NonNull
  public final LinearLayout premiumFeatureLay;

  @NonNull
  public final ImageView premiumFeaturePic;

  @NonNull
  public final TextView premiumFeatureText;

  @NonNull
  public final TextView premiumFeatureTitle;

  private PremiumFeatureItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout premiumFeatureLay, @NonNull ImageView premiumFeaturePic,
      @NonNull TextView premiumFeatureText, @NonNull TextView premiumFeatureTitle) {
    this.rootView = rootView;
    this.premiumFeatureLay = premiumFeatureLay;
    this.premiumFeaturePic = premiumFeaturePic;
    this.premiumFeatureText = premiumFeatureText;
    this.premiumFeatureTitle = premiumFeatureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // params here; the attach happens below, and a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.premium_feature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumFeatureItemBinding bind(@NonNull View rootView) {
    // The root itself must be a LinearLayout, otherwise this cast throws ClassCastException before
    // any child lookup runs.
    LinearLayout premiumFeatureLay = (LinearLayout) rootView;

    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view;
    // e.g. if premiumFeaturePic is found but premiumFeatureText is not, id is
    // R.id.premiumFeatureText and the title lookup never runs.
    missingId: {
      id = R.id.premiumFeaturePic;
      ImageView premiumFeaturePic = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeaturePic == null) {
        break missingId;
      }

      id = R.id.premiumFeatureText;
      TextView premiumFeatureText = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeatureText == null) {
        break missingId;
      }

      id = R.id.premiumFeatureTitle;
      TextView premiumFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeatureTitle == null) {
        break missingId;
      }

      return new PremiumFeatureItemBinding((LinearLayout) rootView, premiumFeatureLay,
          premiumFeaturePic, premiumFeatureText, premiumFeatureTitle);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the
    // absent view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
