/*
 * Wraps the bottom_sheet_profile_settings layout in an object with one typed field per required
 * view: ten children, five LinearLayouts each paired with an ImageView. Callers get an instance
 * through inflate, which builds the view tree and delegates to bind, or call bind directly on an
 * already inflated tree. bind resolves the ids in declaration order and either constructs the
 * binding or throws NullPointerException naming the first id absent from the tree. A returned
 * binding therefore never holds a null view.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

public final class BottomSheetProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changeAvatarItem;

  @NonNull
  public final ImageView changeAvatarItemIcon;

  @NonNull
  public final LinearLayout changeNameItem;

  @NonNull
  public final ImageView changeNameItemIcon;

  @NonNull
  public final LinearLayout changeTagItem;

  @NonNull
  public final ImageView changeTagItemIcon;

  @NonNull
  public final LinearLayout promoCodeItem;

  @NonNull
  public final ImageView promoCodeItemIcon;

  @NonNull
  public final LinearLayout signOutItem;

  @NonNull
  public final ImageView signOutItemIcon;

  /**
   * Private, so instances only come from bind, which has already checked every argument against
   * null.
   */
  private BottomSheetProfileSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeAvatarItem, @NonNull ImageView changeAvatarItemIcon,
      @NonNull LinearLayout changeNameItem, @NonNull ImageView changeNameItemIcon,
      @NonNull LinearLayout changeTagItem, @NonNull ImageView changeTagItemIcon,
      @NonNull LinearLayout promoCodeItem, @NonNull ImageView promoCodeItemIcon,
      @NonNull LinearLayout signOutItem, @NonNull ImageView signOutItemIcon) {
    this.rootView = rootView;
    this.changeAvatarItem = changeAvatarItem;
    this.changeAvatarItemIcon = changeAvatarItemIcon;
    this.changeNameItem = changeNameItem;
    this.changeNameItemIcon = changeNameItemIcon;
    this.changeTagItem = changeTagItem;
    this.changeTagItemIcon = changeTagItemIcon;
    this.promoCodeItem = promoCodeItem;
    this.promoCodeItemIcon = promoCodeItemIcon;
    this.signOutItem = signOutItem;
    this.signOutItemIcon = signOutItemIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root itself. Attaching that root
    // happens separately below, so bind works on the same view either way.
    View root = inflater.inflate(R.layout.bottom_sheet_profile_settings, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProfileSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw after this block, with id still set to the view that
    // was missing.
    missingId: {
      id = R.id.changeAvatarItem;
      // findChildViewById searches below the root. The assigned type must match the view declared
      // in the layout, or a ClassCastException follows at this assignment.
      LinearLayout changeAvatarItem = ViewBindings.findChildViewById(rootView, id);
      if (changeAvatarItem == null) {
        break missingId;
      }

      id = R.id.changeAvatarItemIcon;
      ImageView changeAvatarItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeAvatarItemIcon == null) {
        break missingId;
      }

      id = R.id.changeNameItem;
      LinearLayout changeNameItem = ViewBindings.findChildViewById(rootView, id);
      if (changeNameItem == null) {
        break missingId;
      }

      id = R.id.changeNameItemIcon;
      ImageView changeNameItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeNameItemIcon == null) {
        break missingId;
      }

      id = R.id.changeTagItem;
      LinearLayout changeTagItem = ViewBindings.findChildViewById(rootView, id);
      if (changeTagItem == null) {
        break missingId;
      }

      id = R.id.changeTagItemIcon;
      ImageView changeTagItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeTagItemIcon == null) {
        break missingId;
      }

      id = R.id.promoCodeItem;
      LinearLayout promoCodeItem = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeItem == null) {
        break missingId;
      }

      id = R.id.promoCodeItemIcon;
      ImageView promoCodeItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeItemIcon == null) {
        break missingId;
      }

      id = R.id.signOutItem;
      LinearLayout signOutItem = ViewBindings.findChildViewById(rootView, id);
      if (signOutItem == null) {
        break missingId;
      }

      id = R.id.signOutItemIcon;
      ImageView signOutItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (signOutItemIcon == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeeded; rootView itself must be a LinearLayout for the
      // cast to pass.
      return new BottomSheetProfileSettingsBinding((LinearLayout) rootView, changeAvatarItem,
          changeAvatarItemIcon, changeNameItem, changeNameItemIcon, changeTagItem,
          changeTagItemIcon, promoCodeItem, promoCodeItemIcon, signOutItem, signOutItemIcon);
    }
    // For example, with signOutItemIcon absent the message reads "Missing required view with ID: "
    // followed by the package-qualified name ending in id/signOutItemIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
