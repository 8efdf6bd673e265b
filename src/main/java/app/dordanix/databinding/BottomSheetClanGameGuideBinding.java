/*
 * Holds typed references to the views of the bottom_sheet_clan_game_guide layout, whose root is a
 * ConstraintLayout. Either inflate path produces a view tree and passes it to bind. bind looks up
 * a background image and a slide made of a layout, a picture and a text, checking each result in
 * turn. The first id that resolves to null stops the lookups and is reported by name in a
 * NullPointerException. Otherwise the root and the four views are stored in final fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

public final class BottomSheetClanGameGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clanGameGuideBackground;

  @NonNull
  public final LinearLayout clanGameGuideSlide1;

  @NonNull
  public final ImageView clanGameGuideSlide1Pic;

  @NonNull
  public final TextView clanGameGuideSlide1Text;

  private BottomSheetClanGameGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clanGameGuideBackground, @NonNull LinearLayout clanGameGuideSlide1,
      @NonNull ImageView clanGameGuideSlide1Pic, @NonNull TextView clanGameGuideSlide1Text) {
    this.rootView = rootView;
    this.clanGameGuideBackground = clanGameGuideBackground;
    this.clanGameGuideSlide1 = clanGameGuideSlide1;
    this.clanGameGuideSlide1Pic = clanGameGuideSlide1Pic;
    this.clanGameGuideSlide1Text = clanGameGuideSlide1Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetClanGameGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the view gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetClanGameGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_clan_game_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetClanGameGuideBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path below, so the block gives one exit for any missing view.
    missingId: {
      id = R.id.clanGameGuideBackground;
      ImageView clanGameGuideBackground = ViewBindings.findChildViewById(rootView, id);
      if (clanGameGuideBackground == null) {
        break missingId;
      }

      id = R.id.clanGameGuideSlide1;
      LinearLayout clanGameGuideSlide1 = ViewBindings.findChildViewById(rootView, id);
      if (clanGameGuideSlide1 == null) {
        break missingId;
      }

      id = R.id.clanGameGuideSlide1Pic;
      ImageView clanGameGuideSlide1Pic = ViewBindings.findChildViewById(rootView, id);
      if (clanGameGuideSlide1Pic == null) {
        break missingId;
      }

      id = R.id.clanGameGuideSlide1Text;
      TextView clanGameGuideSlide1Text = ViewBindings.findChildViewById(rootView, id);
      if (clanGameGuideSlide1Text == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; the lookups above do not check this.
      return new BottomSheetClanGameGuideBinding((ConstraintLayout) rootView,
          clanGameGuideBackground, clanGameGuideSlide1, clanGameGuideSlide1Pic,
          clanGameGuideSlide1Text);
    }
    // Turns the numeric id left by the last assignment into its resource name for the message. For
    // example, if clanGameGuideSlide1Pic is absent, the background and slide layout lookups
    // succeed and the message names clanGameGuideSlide1Pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
