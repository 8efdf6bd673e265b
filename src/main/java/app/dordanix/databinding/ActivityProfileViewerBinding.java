/*
 * Gives the profile viewer screen typed, non-null fields for the views of activity_profile_viewer.
 * inflate creates the layout and optionally adds it to a parent, then always hands the new root to
 * bind. bind finds every required view by id, stopping at the first one missing, and only when all
 * are found calls the private constructor, which just stores them. The binding keeps no other
 * state: callers use getRoot for setContentView or addView and the public fields to fill in the
 * screen. Adding a view takes a field, a constructor parameter, an assignment, a lookup and a
 * constructor argument, all kept in the same order.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds direct references to the views of activity_profile_viewer. Every field is non-null once an
 * instance exists, because bind refuses to build one when any of the 31 child views is absent.
 */
public final class ActivityProfileViewerBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is private and reached only through getRoot, which returns it
   * typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields appear in the same order as the constructor parameters, the assignments and bind's
   * lookups, which is alphabetical by id. Keeping that order makes a missing step easy to spot.
   */
  @NonNull
  public final TextView cashFromRefsView;

  /**
   * The fields are public final and set once in the constructor, so a binding always refers to the
   * views of the one root it was built from.
   */
  @NonNull
  public final ImageView exitProfileView2;

  /**
   * bind finds this as a LottieAnimationView. A view of another class with this id makes bind
   * throw ClassCastException, not the missing-view error.
   */
  @NonNull
  public final LottieAnimationView likeAnimation;

  @NonNull
  public final TextView likeExit;

  @NonNull
  public final TextView likeHint;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout postLike;

  @NonNull
  public final LinearLayout premiumLayProfileView;

  /**
   * This is distinct from profilePremiumStar below: the two ImageViews have separate ids, and each
   * is looked up and required on its own.
   */
  @NonNull
  public final ImageView premiumStarProfileView;

  @NonNull
  public final LinearLayout profileLegendStatus;

  /**
   * The same rule as the other fields applies: the id must belong to a ShimmerFrameLayout, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout profileLegendStatusShimmer;

  @NonNull
  public final TextView profileLikes;

  @NonNull
  public final TextView profileOnlineStatusView;

  @NonNull
  public final ImageView profilePremiumStar;

  @NonNull
  public final LinearLayout profileSub;

  @NonNull
  public final TextView profileSubCount;

  @NonNull
  public final TextView profileSubText;

  /**
   * A ConstraintLayout nested inside the RelativeLayout root. bind finds views at any depth below
   * the root, not just its direct children.
   */
  @NonNull
  public final ConstraintLayout profileSuperLay;

  @NonNull
  public final ImageView profileViewMenu;

  @NonNull
  public final ScrollView profileViewScroll;

  /**
   * A ComposeView inside this view-based layout. It is looked up and null-checked like any other
   * child.
   */
  @NonNull
  public final ComposeView profileViewStickers;

  /**
   * pvClan and the other pv views are bound like any other. bind checks only that a view with the
   * id exists, not its visibility or content.
   */
  @NonNull
  public final LinearLayout pvClan;

  @NonNull
  public final TextView pvClanName;

  @NonNull
  public final TextView pvClanPermission;

  @NonNull
  public final ImageView pvClanPic;

  @NonNull
  public final TextView refsCountView;

  @NonNull
  public final LinearLayout userAllDataView;

  /**
   * bind stores this ImageView without loading any picture into it.
   */
  @NonNull
  public final ImageView userIconView;

  @NonNull
  public final TextView userNameView;

  /**
   * This is the last field. bind's new expression passes userTagView last to match the last
   * parameter. Because many parameters share a type, swapped arguments would still compile and
   * bind the wrong views.
   */
  @NonNull
  public final TextView userTagView;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * present.
   */
  private ActivityProfileViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cashFromRefsView, @NonNull ImageView exitProfileView2,
      @NonNull LottieAnimationView likeAnimation, @NonNull TextView likeExit,
      @NonNull TextView likeHint, @NonNull LinearLayout likeLayout,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout postLike,
      @NonNull LinearLayout premiumLayProfileView, @NonNull ImageView premiumStarProfileView,
      @NonNull LinearLayout profileLegendStatus,
      @NonNull ShimmerFrameLayout profileLegendStatusShimmer, @NonNull TextView profileLikes,
      @NonNull TextView profileOnlineStatusView,
      @NonNull ImageView profilePremiumStar, @NonNull LinearLayout profileSub,
      @NonNull TextView profileSubCount, @NonNull TextView profileSubText,
      @NonNull ConstraintLayout profileSuperLay, @NonNull ImageView profileViewMenu,
      @NonNull ScrollView profileViewScroll, @NonNull ComposeView profileViewStickers,
      @NonNull LinearLayout pvClan, @NonNull TextView pvClanName,
      @NonNull TextView pvClanPermission, @NonNull ImageView pvClanPic,
      @NonNull TextView refsCountView, @NonNull LinearLayout userAllDataView,
      @NonNull ImageView userIconView, @NonNull TextView userNameView,
      @NonNull TextView userTagView) {
    // The constructor only assigns. @NonNull is an annotation, not a runtime check, so the
    // non-null fields rest on bind having verified every view.
    this.rootView = rootView;
    this.cashFromRefsView = cashFromRefsView;
    this.exitProfileView2 = exitProfileView2;
    this.likeAnimation = likeAnimation;
    this.likeExit = likeExit;
    this.likeHint = likeHint;
    this.likeLayout = likeLayout;
    this.linearLayout3 = linearLayout3;
    this.postLike = postLike;
    this.premiumLayProfileView = premiumLayProfileView;
    this.premiumStarProfileView = premiumStarProfileView;
    this.profileLegendStatus = profileLegendStatus;
    this.profileLegendStatusShimmer = profileLegendStatusShimmer;
    this.profileLikes = profileLikes;
    this.profileOnlineStatusView = profileOnlineStatusView;
    this.profilePremiumStar = profilePremiumStar;
    this.profileSub = profileSub;
    this.profileSubCount = profileSubCount;
    this.profileSubText = profileSubText;
    this.profileSuperLay = profileSuperLay;
    this.profileViewMenu = profileViewMenu;
    this.profileViewScroll = profileViewScroll;
    // Stored like the other views; this class never sets content on the ComposeView.
    this.profileViewStickers = profileViewStickers;
    this.pvClan = pvClan;
    this.pvClanName = pvClanName;
    this.pvClanPermission = pvClanPermission;
    this.pvClanPic = pvClanPic;
    this.refsCountView = refsCountView;
    this.userAllDataView = userAllDataView;
    this.userIconView = userIconView;
    this.userNameView = userNameView;
    // After this line every field holds the view bind found, and nothing in the class changes them
    // later.
    this.userTagView = userTagView;
  }

  /**
   * Overrides ViewBinding.getRoot and narrows the return type from View to RelativeLayout, so
   * callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object on every call: the view passed to bind, cast there once.
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes produce no LayoutParams. Use the three-argument
   * form when the view will sit inside a container.
   */
  @NonNull
  public static ActivityProfileViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, and callers usually pass binding.getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * Errors from inflation propagate unchanged. When attachToParent is true, addView runs before
   * bind, so if bind then throws, the root is already in parent.
   */
  @NonNull
  public static ActivityProfileViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_* attributes become LayoutParams. Attaching
    // is always false here and done below, so bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_profile_viewer, parent, false);
    // parent is marked @Nullable, but passing true with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      // addView without explicit LayoutParams uses the ones that the inflation above set on root.
      parent.addView(root);
    }
    // Both inflate forms end here, so every binding made from the layout passes the same checks as
    // a direct bind call.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView and throws if any is missing. rootView must be the
   * RelativeLayout inflated from activity_profile_viewer, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityProfileViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the view that was not
    // found. The lookups are independent of each other, so their order only decides which missing
    // id gets reported when several are absent.
    missingId: {
      // Every lookup follows one pattern: set id, find, break on null. The view's class comes from
      // the local's declared type. Java infers the generic return and inserts a cast, so a view of
      // the wrong class throws ClassCastException at the lookup line instead of breaking.
      id = R.id.cashFromRefsView;
      TextView cashFromRefsView = ViewBindings.findChildViewById(rootView, id);
      if (cashFromRefsView == null) {
        // Jumps past the block with id still set to R.id.cashFromRefsView, so the message names
        // this view.
        break missingId;
      }

      id = R.id.exitProfileView2;
      ImageView exitProfileView2 = ViewBindings.findChildViewById(rootView, id);
      if (exitProfileView2 == null) {
        break missingId;
      }

      id = R.id.likeAnimation;
      LottieAnimationView likeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimation == null) {
        break missingId;
      }

      id = R.id.likeExit;
      TextView likeExit = ViewBindings.findChildViewById(rootView, id);
      if (likeExit == null) {
        break missingId;
      }

      id = R.id.likeHint;
      TextView likeHint = ViewBindings.findChildViewById(rootView, id);
      if (likeHint == null) {
        break missingId;
      }

      id = R.id.likeLayout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      // Ids such as linearLayout3 are required too. Removing that view from the layout makes bind
      // throw even if no code reads the field.
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.postLike;
      LinearLayout postLike = ViewBindings.findChildViewById(rootView, id);
      if (postLike == null) {
        break missingId;
      }

      id = R.id.premiumLayProfileView;
      LinearLayout premiumLayProfileView = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayProfileView == null) {
        break missingId;
      }

      id = R.id.premiumStarProfileView;
      ImageView premiumStarProfileView = ViewBindings.findChildViewById(rootView, id);
      if (premiumStarProfileView == null) {
        // When this view is missing, id is R.id.premiumStarProfileView and the message names it.
        // profilePremiumStar further down is never checked in that case.
        break missingId;
      }

      id = R.id.profileLegendStatus;
      LinearLayout profileLegendStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileLegendStatus == null) {
        break missingId;
      }

      // If both this view and profileLegendStatus are missing, only profileLegendStatus is
      // reported, because its lookup comes first.
      id = R.id.profileLegendStatusShimmer;
      // Finding the shimmer layout does not start or stop its shimmer; bind only stores the
      // reference.
      ShimmerFrameLayout profileLegendStatusShimmer = ViewBindings.findChildViewById(rootView, id);
      if (profileLegendStatusShimmer == null) {
        break missingId;
      }

      id = R.id.profileLikes;
      TextView profileLikes = ViewBindings.findChildViewById(rootView, id);
      if (profileLikes == null) {
        break missingId;
      }

      id = R.id.profileOnlineStatusView;
      TextView profileOnlineStatusView = ViewBindings.findChildViewById(rootView, id);
      if (profileOnlineStatusView == null) {
        break missingId;
      }

      id = R.id.profilePremiumStar;
      ImageView profilePremiumStar = ViewBindings.findChildViewById(rootView, id);
      if (profilePremiumStar == null) {
        break missingId;
      }

      id = R.id.profileSub;
      LinearLayout profileSub = ViewBindings.findChildViewById(rootView, id);
      if (profileSub == null) {
        break missingId;
      }

      id = R.id.profileSubCount;
      TextView profileSubCount = ViewBindings.findChildViewById(rootView, id);
      if (profileSubCount == null) {
        break missingId;
      }

      id = R.id.profileSubText;
      TextView profileSubText = ViewBindings.findChildViewById(rootView, id);
      if (profileSubText == null) {
        break missingId;
      }

      id = R.id.profileSuperLay;
      ConstraintLayout profileSuperLay = ViewBindings.findChildViewById(rootView, id);
      if (profileSuperLay == null) {
        break missingId;
      }

      id = R.id.profileViewMenu;
      ImageView profileViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (profileViewMenu == null) {
        break missingId;
      }

      id = R.id.profileViewScroll;
      ScrollView profileViewScroll = ViewBindings.findChildViewById(rootView, id);
      if (profileViewScroll == null) {
        break missingId;
      }

      // The view with this id must be an androidx.compose.ui.platform.ComposeView, not just any
      // view.
      id = R.id.profileViewStickers;
      ComposeView profileViewStickers = ViewBindings.findChildViewById(rootView, id);
      if (profileViewStickers == null) {
        break missingId;
      }

      id = R.id.pvClan;
      // Ids are searched only under rootView, so a view with this id elsewhere in the window does
      // not count.
      LinearLayout pvClan = ViewBindings.findChildViewById(rootView, id);
      if (pvClan == null) {
        break missingId;
      }

      id = R.id.pvClanName;
      TextView pvClanName = ViewBindings.findChildViewById(rootView, id);
      if (pvClanName == null) {
        break missingId;
      }

      id = R.id.pvClanPermission;
      TextView pvClanPermission = ViewBindings.findChildViewById(rootView, id);
      if (pvClanPermission == null) {
        break missingId;
      }

      id = R.id.pvClanPic;
      ImageView pvClanPic = ViewBindings.findChildViewById(rootView, id);
      if (pvClanPic == null) {
        break missingId;
      }

      id = R.id.refsCountView;
      TextView refsCountView = ViewBindings.findChildViewById(rootView, id);
      if (refsCountView == null) {
        break missingId;
      }

      id = R.id.userAllDataView;
      LinearLayout userAllDataView = ViewBindings.findChildViewById(rootView, id);
      if (userAllDataView == null) {
        break missingId;
      }

      id = R.id.userIconView;
      ImageView userIconView = ViewBindings.findChildViewById(rootView, id);
      if (userIconView == null) {
        break missingId;
      }

      id = R.id.userNameView;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      // This is the final lookup. If userTagView is also found, control falls through to the
      // constructor call and the method returns without reaching the throw.
      id = R.id.userTagView;
      TextView userTagView = ViewBindings.findChildViewById(rootView, id);
      if (userTagView == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded.
      return new ActivityProfileViewerBinding((RelativeLayout) rootView, cashFromRefsView,
          exitProfileView2, likeAnimation, likeExit, likeHint, likeLayout, linearLayout3, postLike,
          premiumLayProfileView, premiumStarProfileView, profileLegendStatus,
          profileLegendStatusShimmer, profileLikes, profileOnlineStatusView,
          profilePremiumStar, profileSub, profileSubCount, profileSubText, profileSuperLay,
          profileViewMenu, profileViewScroll, profileViewStickers, pvClan, pvClanName,
          pvClanPermission, pvClanPic, refsCountView, userAllDataView, userIconView, userNameView,
          userTagView);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
