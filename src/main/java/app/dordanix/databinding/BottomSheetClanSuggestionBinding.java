/*
 * Binds the bottom_sheet_clan_suggestion layout: a LinearLayout root holding images, three
 * MaterialCardView cards, two LinearLayouts, a title text and an embedded clan item. bind walks
 * the ids in a fixed order, stopping at the first one that resolves to null and throwing with its
 * resource name. The embedded item is not kept as a bare view. Once found, it is passed to
 * ItemClanBinding.bind and stored as that nested binding, so callers reach its views through
 * bsClanSuggestionClanItem. The inflate overloads only create the tree and delegate to bind.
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

import com.google.android.material.card.MaterialCardView;

public final class BottomSheetClanSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bsClanSuggestionBackground;

  @NonNull
  public final ImageView bsClanSuggestionChestPic;

  /**
   * Nested binding for the included clan item. It is built during bind from the view with id
   * bsClanSuggestionClanItem and is not a plain view reference.
   */
  @NonNull
  public final ItemClanBinding bsClanSuggestionClanItem;

  @NonNull
  public final ImageView bsClanSuggestionClanPic1;

  @NonNull
  public final ImageView bsClanSuggestionClanPic2;

  @NonNull
  public final ImageView bsClanSuggestionClanPic3;

  @NonNull
  public final MaterialCardView bsClanSuggestionClanPicLay1;

  @NonNull
  public final MaterialCardView bsClanSuggestionClanPicLay2;

  @NonNull
  public final MaterialCardView bsClanSuggestionClanPicLay3;

  @NonNull
  public final LinearLayout bsClanSuggestionFindAnotherClan;

  @NonNull
  public final LinearLayout bsClanSuggestionHintLayout;

  @NonNull
  public final ImageView bsClanSuggestionSlider;

  @NonNull
  public final TextView bsClanSuggestionTitle;

  /**
   * Takes the root and thirteen views in the order bind finds them. Many parameters share a type,
   * so a swapped argument would still compile; the order here, in the field assignments and in the
   * call in bind must agree.
   */
  private BottomSheetClanSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bsClanSuggestionBackground, @NonNull ImageView bsClanSuggestionChestPic,
      @NonNull ItemClanBinding bsClanSuggestionClanItem,
      @NonNull ImageView bsClanSuggestionClanPic1, @NonNull ImageView bsClanSuggestionClanPic2,
      @NonNull ImageView bsClanSuggestionClanPic3,
      @NonNull MaterialCardView bsClanSuggestionClanPicLay1,
      @NonNull MaterialCardView bsClanSuggestionClanPicLay2,
      @NonNull MaterialCardView bsClanSuggestionClanPicLay3,
      @NonNull LinearLayout bsClanSuggestionFindAnotherClan,
      @NonNull LinearLayout bsClanSuggestionHintLayout, @NonNull ImageView bsClanSuggestionSlider,
      @NonNull TextView bsClanSuggestionTitle) {
    this.rootView = rootView;
    this.bsClanSuggestionBackground = bsClanSuggestionBackground;
    this.bsClanSuggestionChestPic = bsClanSuggestionChestPic;
    this.bsClanSuggestionClanItem = bsClanSuggestionClanItem;
    this.bsClanSuggestionClanPic1 = bsClanSuggestionClanPic1;
    this.bsClanSuggestionClanPic2 = bsClanSuggestionClanPic2;
    this.bsClanSuggestionClanPic3 = bsClanSuggestionClanPic3;
    this.bsClanSuggestionClanPicLay1 = bsClanSuggestionClanPicLay1;
    this.bsClanSuggestionClanPicLay2 = bsClanSuggestionClanPicLay2;
    this.bsClanSuggestionClanPicLay3 = bsClanSuggestionClanPicLay3;
    this.bsClanSuggestionFindAnotherClan = bsClanSuggestionFindAnotherClan;
    this.bsClanSuggestionHintLayout = bsClanSuggestionHintLayout;
    this.bsClanSuggestionSlider = bsClanSuggestionSlider;
    this.bsClanSuggestionTitle = bsClanSuggestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetClanSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the sheet's root is created
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetClanSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached. If attaching is requested, it follows as a separate addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_clan_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetClanSuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bsClanSuggestionBackground;
      ImageView bsClanSuggestionBackground = ViewBindings.findChildViewById(rootView, id);
      if (bsClanSuggestionBackground == null) {
        break missingId;
      }

      id = R.id.bsClanSuggestionChestPic;
      ImageView bsClanSuggestionChestPic = ViewBindings.findChildViewById(rootView, id);
      if (bsClanSuggestionChestPic == null) {
        break missingId;
      }

      id = R.id.bsClanSuggestionClanItem;
      // Looked up as a plain View because only its id is checked here; its typed children are
      // handled by the nested bind call next.
      View bsClanSuggestionClanItem = ViewBindings.findChildViewById(rootView, id);
      if (bsClanSuggestionClanItem == null) {
        break missingId;
      }
      // Called as soon as the item is found, before the remaining ids are checked. If a later id
      // is missing, this nested binding is discarded along with everything else when the exception
      // is thrown.
      ItemClanBinding binding_bsClanSuggestionClanItem = ItemClanBinding.bind(bsClanSuggestionClanItem);

      id = R.id.bsClanSuggestionClanPic1;
      ImageView bsClanSuggestionClanPic1 = ViewBindings.findChildViewById(rootView, id);
      if (bsClanSuggestionClanPic1 == null) {
        break missingId;
      }

      id = R.id.bsClanSuggestionClanPic2;
      ImageView bsClanSuggestionClanPic2 = ViewBindings.findChildViewById(rootView, id);
      if (bsClanSuggestionClanPic2 == null) {
        break missingId;
      }

      id = R.id.bsClanSuggestionClanPic3;
      ImageView bsClanSuggestionClanPic3 = ViewBindings.findChildViewById(rootView, id);
      if (bsClanSuggestionClanPic3 == null) {
        break missingId;
      }

      id = R.id.bsClanSuggestionClanPicLay1;
      // Found by id like the images; the generic lookup is typed as MaterialCardView at this
      // assignment.
      MaterialCardView bsClanSuggestionClanPicLay1 = ViewBindings.findChildViewById(rootView, id);
      if (bsClanSuggestionClanPicLay1 == null) {
        break missingId;
      }

      id = R.id.bsClanSuggestionClanPicLay2;
      MaterialCardView bsClanSuggestionClanPicLay2 = ViewBindings.findChildViewById(rootView, id);
      if (bsClanSuggestionClanPicLay2 == null) {
        break missingId;
      }

      id = R.id.bsClanSuggestionClanPicLay3;
      MaterialCardView bsClanSuggestionClanPicLay3 = ViewBindings.findChildViewById(rootView, id);
      if (bsClanSuggestionClanPicLay3 == null) {
        break missingId;
      }

      id = R.id.bsClanSuggestionFindAnotherClan;
      LinearLayout bsClanSuggestionFindAnotherClan = ViewBindings.findChildViewById(rootView, id);
      if (bsClanSuggestionFindAnotherClan == null) {
        break missingId;
      }

      id = R.id.bsClanSuggestionHintLayout;
      LinearLayout bsClanSuggestionHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsClanSuggestionHintLayout == null) {
        break missingId;
      }

      id = R.id.bsClanSuggestionSlider;
      ImageView bsClanSuggestionSlider = ViewBindings.findChildViewById(rootView, id);
      if (bsClanSuggestionSlider == null) {
        break missingId;
      }

      id = R.id.bsClanSuggestionTitle;
      TextView bsClanSuggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsClanSuggestionTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root is cast to LinearLayout
      // and passed as the first argument.
      return new BottomSheetClanSuggestionBinding((LinearLayout) rootView,
          bsClanSuggestionBackground, bsClanSuggestionChestPic, binding_bsClanSuggestionClanItem,
          bsClanSuggestionClanPic1, bsClanSuggestionClanPic2, bsClanSuggestionClanPic3,
          bsClanSuggestionClanPicLay1, bsClanSuggestionClanPicLay2, bsClanSuggestionClanPicLay3,
          bsClanSuggestionFindAnotherClan, bsClanSuggestionHintLayout, bsClanSuggestionSlider,
          bsClanSuggestionTitle);
    }
    // If, say, bsClanSuggestionSlider is missing, the eleven earlier lookups succeed and id is
    // left as R.id.bsClanSuggestionSlider. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
