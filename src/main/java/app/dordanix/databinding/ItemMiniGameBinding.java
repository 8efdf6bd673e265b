/*
 * Binds the item_mini_game layout, a LinearLayout root holding a name text view and a picture
 * image view. inflate builds the tree and calls bind, which uses the root directly as miniGameLay
 * and looks up only the two child ids, so an instance exists only when both children are present.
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

public final class ItemMiniGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, cast rather than searched for, since the lookup only covers
   * descendants.
   */
  @NonNull
  public final LinearLayout miniGameLay;

  @NonNull
  public final TextView miniGameName;

  @NonNull
  public final ImageView miniGamePic;

  private ItemMiniGameBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout miniGameLay,
      @NonNull TextView miniGameName, @NonNull ImageView miniGamePic) {
    this.rootView = rootView;
    this.miniGameLay = miniGameLay;
    this.miniGameName = miniGameName;
    this.miniGamePic = miniGamePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMiniGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMiniGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this item's root; a non-null parent still gives it
    // matching layout params.
    View root = inflater.inflate(R.layout.item_mini_game, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiniGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before either lookup; id
      // is still unassigned at this step, which is fine because this step never breaks.
      LinearLayout miniGameLay = (LinearLayout) rootView;

      id = R.id.miniGameName;
      TextView miniGameName = ViewBindings.findChildViewById(rootView, id);
      if (miniGameName == null) {
        break missingId;
      }

      id = R.id.miniGamePic;
      ImageView miniGamePic = ViewBindings.findChildViewById(rootView, id);
      if (miniGamePic == null) {
        break missingId;
      }

      return new ItemMiniGameBinding((LinearLayout) rootView, miniGameLay, miniGameName,
          miniGamePic);
    }
    // Only the two child lookups can get here, so id is miniGameName or miniGamePic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
