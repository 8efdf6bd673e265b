/*
 * Inflates the bottom_sheet_profile_view_send_gift layout and holds typed references to its root
 * LinearLayout and seven views inside it, each found by id. The one-argument inflate delegates to
 * the three-argument one, which inflates without attaching, optionally adds the result to the
 * parent, and passes it to bind. bind can also be called directly on a view that was inflated
 * elsewhere. Every reference is set once in the private constructor, so an instance exists only
 * when all seven views were found.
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

public final class BottomSheetProfileViewSendGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gifts;

  @NonNull
  public final ImageView premiumStarGift;

  @NonNull
  public final ImageView sendGift1;

  @NonNull
  public final ImageView sendGift2;

  @NonNull
  public final ImageView sendGift3;

  @NonNull
  public final LinearLayout sendPremiumGift;

  @NonNull
  public final TextView textView2;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so none of these
   * fields can be null.
   */
  private BottomSheetProfileViewSendGiftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gifts, @NonNull ImageView premiumStarGift, @NonNull ImageView sendGift1,
      @NonNull ImageView sendGift2, @NonNull ImageView sendGift3,
      @NonNull LinearLayout sendPremiumGift, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.gifts = gifts;
    this.premiumStarGift = premiumStarGift;
    this.sendGift1 = sendGift1;
    this.sendGift2 = sendGift2;
    this.sendGift3 = sendGift3;
    this.sendPremiumGift = sendPremiumGift;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params for the root,
   * and nothing is attached.
   */
  @NonNull
  public static BottomSheetProfileViewSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProfileViewSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root. A given parent still supplies the layout params. Attaching is done by hand just
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_profile_view_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are missing only the first is reported; with
   * gifts and sendGift2 both absent, the message names gifts. rootView must itself be a
   * LinearLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static BottomSheetProfileViewSendGiftBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.gifts;
      LinearLayout gifts = ViewBindings.findChildViewById(rootView, id);
      if (gifts == null) {
        break missingId;
      }

      id = R.id.premiumStarGift;
      ImageView premiumStarGift = ViewBindings.findChildViewById(rootView, id);
      if (premiumStarGift == null) {
        break missingId;
      }

      id = R.id.sendGift1;
      ImageView sendGift1 = ViewBindings.findChildViewById(rootView, id);
      if (sendGift1 == null) {
        break missingId;
      }

      id = R.id.sendGift2;
      ImageView sendGift2 = ViewBindings.findChildViewById(rootView, id);
      if (sendGift2 == null) {
        break missingId;
      }

      id = R.id.sendGift3;
      ImageView sendGift3 = ViewBindings.findChildViewById(rootView, id);
      if (sendGift3 == null) {
        break missingId;
      }

      id = R.id.sendPremiumGift;
      LinearLayout sendPremiumGift = ViewBindings.findChildViewById(rootView, id);
      if (sendPremiumGift == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new BottomSheetProfileViewSendGiftBinding((LinearLayout) rootView, gifts,
          premiumStarGift, sendGift1, sendGift2, sendGift3, sendPremiumGift, textView2);
    }
    // getResourceName yields "package:type/entry", e.g. "app.dordanix:id/gifts" when gifts is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
