/*
 * Binds the item_mini_game layout: its LinearLayout root is exposed as miniGameLay, and a name
 * TextView and picture ImageView are found beneath it by id. inflate builds the tree and calls
 * bind. bind throws a NullPointerException naming the first missing child instead of returning a
 * partial binding.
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

public final class ItemMiniGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by cast instead of by id.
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
    // Inflates detached with the parent's layout parameters, then attaches via addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_mini_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiniGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before either lookup, so a root of another type fails with
      // ClassCastException before any missing child could be reported.
      LinearLayout miniGameLay = (LinearLayout) rootView;

      // Checked before miniGamePic; if both are absent, the error names miniGameName.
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

      // Reached only when both lookups returned non-null views.
      return new ItemMiniGameBinding((LinearLayout) rootView, miniGameLay, miniGameName, miniGamePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
