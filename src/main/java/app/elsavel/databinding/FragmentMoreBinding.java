/*
 * Gives typed access to the views of the fragment_more layout, whose root is a RelativeLayout
 * holding 47 required child views. Callers get an instance from one of the inflate methods, which
 * inflate the layout and pass its root to bind, or from bind directly on a tree they already have.
 * bind finds every child by id in a fixed order and reaches the private constructor only if all of
 * them exist; otherwise it throws a NullPointerException naming the first id it could not find.
 * Every field is final and set once, so an instance stays tied to the view tree it was built from.
 */
package app.elsavel.databinding;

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

import app.elsavel.R;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the view it was given here only after casting it, so a tree
   * whose root is not a RelativeLayout fails with a ClassCastException once every child has been
   * found.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field here, this is set once by the constructor and is never null,
   * because bind checks each lookup before it constructs the object.
   */
  @NonNull
  public final LinearLayout achiev;

  @NonNull
  public final TextView dordanixVersion;

  @NonNull
  public final LinearLayout ageAndGenderData;

  /**
   * The six app icon rows are separate LinearLayouts, each with its own id, and bind checks them
   * one after another in the order they are declared.
   */
  @NonNull
  public final LinearLayout appIcon3Years;

  @NonNull
  public final LinearLayout appIconCrystal;

  @NonNull
  public final LinearLayout appIconGlitch;

  @NonNull
  public final LinearLayout appIconHub;

  @NonNull
  public final LinearLayout appIconNeon;

  @NonNull
  public final LinearLayout appIconOriginal;

  @NonNull
  public final LinearLayout betas;

  @NonNull
  public final LinearLayout chatLink;

  @NonNull
  public final LinearLayout clans;

  @NonNull
  public final ImageView clansPic;

  @NonNull
  public final TextView clansText;

  @NonNull
  public final ImageView editProfileButton;

  @NonNull
  public final LinearLayout faq;

  @NonNull
  public final TextView fi1;

  @NonNull
  public final TextView fi2;

  @NonNull
  public final TextView fi3;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView inboxCount;

  @NonNull
  public final LinearLayout inboxOpen;

  @NonNull
  public final LinearLayout instagramLink;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout memoryManage;

  /**
   * The three ComposeView fields are non-null hosts for Compose content; each shows nothing until
   * a caller sets content on it.
   */
  @NonNull
  public final ComposeView messageSettings;

  @NonNull
  public final ComposeView pollfishIndicatorSettings;

  @NonNull
  public final LinearLayout premiumLay;

  @NonNull
  public final ImageView premiumStarMore;

  @NonNull
  public final TextView premiumStatusText;

  @NonNull
  public final LinearLayout privacypolicy;

  /**
   * This scroll view is a descendant found by id, not the binding's root, which stays the
   * RelativeLayout returned by getRoot.
   */
  @NonNull
  public final ScrollView profileFragmentScrollView;

  @NonNull
  public final LinearLayout selectAppTheme;

  @NonNull
  public final LinearLayout selectCurreny;

  @NonNull
  public final TextView seriesCounter;

  @NonNull
  public final LinearLayout seriesLay;

  @NonNull
  public final LinearLayout support;

  @NonNull
  public final LinearLayout telegramLink;

  @NonNull
  public final LinearLayout userActivity;

  @NonNull
  public final TextView userID;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPremiumStar;

  @NonNull
  public final ComposeView userStickers;

  /**
   * Needs the ConstraintLayout class from the constraintlayout library on the classpath, because
   * bind casts the view found for this id to that type.
   */
  @NonNull
  public final ConstraintLayout userSuperLay;

  @NonNull
  public final TextView userTag;

  @NonNull
  public final LinearLayout verification;

  /**
   * Private, so bind is the only way to create an instance; the parameter order must match the
   * argument list of the call in bind exactly, since many neighbouring parameters share a type and
   * a swap would still compile.
   */
  private FragmentMoreBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout achiev,
      @NonNull TextView dordanixVersion, @NonNull LinearLayout ageAndGenderData,
      @NonNull LinearLayout appIcon3Years, @NonNull LinearLayout appIconCrystal,
      @NonNull LinearLayout appIconGlitch, @NonNull LinearLayout appIconHub,
      @NonNull LinearLayout appIconNeon, @NonNull LinearLayout appIconOriginal,
      @NonNull LinearLayout betas, @NonNull LinearLayout chatLink, @NonNull LinearLayout clans,
      @NonNull ImageView clansPic, @NonNull TextView clansText, @NonNull ImageView editProfileButton,
      @NonNull LinearLayout faq, @NonNull TextView fi1, @NonNull TextView fi2, @NonNull TextView fi3,
      @NonNull ImageView imageView2, @NonNull TextView inboxCount, @NonNull LinearLayout inboxOpen,
      @NonNull LinearLayout instagramLink, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout memoryManage, @NonNull ComposeView messageSettings,
      @NonNull ComposeView pollfishIndicatorSettings, @NonNull LinearLayout premiumLay,
      @NonNull ImageView premiumStarMore, @NonNull TextView premiumStatusText,
      @NonNull LinearLayout privacypolicy, @NonNull ScrollView profileFragmentScrollView,
      @NonNull LinearLayout selectAppTheme, @NonNull LinearLayout selectCurreny,
      @NonNull TextView seriesCounter, @NonNull LinearLayout seriesLay,
      @NonNull LinearLayout support, @NonNull LinearLayout telegramLink,
      @NonNull LinearLayout userActivity, @NonNull TextView userID, @NonNull ImageView userIcon,
      @NonNull TextView userName, @NonNull ImageView userPremiumStar,
      @NonNull ComposeView userStickers, @NonNull ConstraintLayout userSuperLay,
      @NonNull TextView userTag, @NonNull LinearLayout verification) {
    this.rootView = rootView;
    this.achiev = achiev;
    this.dordanixVersion = dordanixVersion;
    this.ageAndGenderData = ageAndGenderData;
    this.appIcon3Years = appIcon3Years;
    this.appIconCrystal = appIconCrystal;
    this.appIconGlitch = appIconGlitch;
    this.appIconHub = appIconHub;
    this.appIconNeon = appIconNeon;
    this.appIconOriginal = appIconOriginal;
    this.betas = betas;
    this.chatLink = chatLink;
    this.clans = clans;
    this.clansPic = clansPic;
    this.clansText = clansText;
    this.editProfileButton = editProfileButton;
    this.faq = faq;
    this.fi1 = fi1;
    this.fi2 = fi2;
    this.fi3 = fi3;
    this.imageView2 = imageView2;
    this.inboxCount = inboxCount;
    this.inboxOpen = inboxOpen;
    this.instagramLink = instagramLink;
    this.linearLayout = linearLayout;
    this.memoryManage = memoryManage;
    this.messageSettings = messageSettings;
    this.pollfishIndicatorSettings = pollfishIndicatorSettings;
    this.premiumLay = premiumLay;
    this.premiumStarMore = premiumStarMore;
    this.premiumStatusText = premiumStatusText;
    this.privacypolicy = privacypolicy;
    this.profileFragmentScrollView = profileFragmentScrollView;
    this.selectAppTheme = selectAppTheme;
    this.selectCurreny = selectCurreny;
    this.seriesCounter = seriesCounter;
    this.seriesLay = seriesLay;
    this.support = support;
    this.telegramLink = telegramLink;
    this.userActivity = userActivity;
    this.userID = userID;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userPremiumStar = userPremiumStar;
    this.userStickers = userStickers;
    this.userSuperLay = userSuperLay;
    this.userTag = userTag;
    this.verification = verification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here even when the caller asks for it, because
    // LayoutInflater.inflate with attach true returns the parent rather than the new view, and
    // bind needs the inflated root. Passing parent still lets the inflater build layout params
    // that fit it.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation gives the same result as attaching during
      // inflation, while root keeps pointing at the inflated RelativeLayout.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A labeled block used as a single failure exit: any break skips the constructor call and
    // falls through to the code that reports id.
    missingId: {
      // id is assigned before each lookup so that, if the lookup fails, the break leaves the id of
      // the view that was just searched for.
      id = R.id.achiev;
      // findChildViewById searches the views below rootView for the id; the assignment casts the
      // result to the declared type, so a view of another class with this id throws a
      // ClassCastException rather than being reported as missing.
      LinearLayout achiev = ViewBindings.findChildViewById(rootView, id);
      if (achiev == null) {
        break missingId;
      }

      id = R.id.dordanixVersion;
      TextView dordanixVersion = ViewBindings.findChildViewById(rootView, id);
      if (dordanixVersion == null) {
        break missingId;
      }

      id = R.id.ageAndGenderData;
      LinearLayout ageAndGenderData = ViewBindings.findChildViewById(rootView, id);
      if (ageAndGenderData == null) {
        break missingId;
      }

      id = R.id.appIcon3Years;
      LinearLayout appIcon3Years = ViewBindings.findChildViewById(rootView, id);
      if (appIcon3Years == null) {
        break missingId;
      }

      id = R.id.appIconCrystal;
      LinearLayout appIconCrystal = ViewBindings.findChildViewById(rootView, id);
      if (appIconCrystal == null) {
        break missingId;
      }

      id = R.id.appIconGlitch;
      LinearLayout appIconGlitch = ViewBindings.findChildViewById(rootView, id);
      if (appIconGlitch == null) {
        break missingId;
      }

      id = R.id.appIconHub;
      LinearLayout appIconHub = ViewBindings.findChildViewById(rootView, id);
      if (appIconHub == null) {
        break missingId;
      }

      id = R.id.appIconNeon;
      LinearLayout appIconNeon = ViewBindings.findChildViewById(rootView, id);
      if (appIconNeon == null) {
        break missingId;
      }

      id = R.id.appIconOriginal;
      LinearLayout appIconOriginal = ViewBindings.findChildViewById(rootView, id);
      if (appIconOriginal == null) {
        break missingId;
      }

      id = R.id.betas;
      LinearLayout betas = ViewBindings.findChildViewById(rootView, id);
      if (betas == null) {
        break missingId;
      }

      id = R.id.chatLink;
      LinearLayout chatLink = ViewBindings.findChildViewById(rootView, id);
      if (chatLink == null) {
        break missingId;
      }

      // Checks run strictly in this order and stop at the first failure; if both clans and faq
      // were absent, only clans would appear in the exception message.
      id = R.id.clans;
      LinearLayout clans = ViewBindings.findChildViewById(rootView, id);
      if (clans == null) {
        break missingId;
      }

      id = R.id.clansPic;
      ImageView clansPic = ViewBindings.findChildViewById(rootView, id);
      if (clansPic == null) {
        break missingId;
      }

      id = R.id.clansText;
      TextView clansText = ViewBindings.findChildViewById(rootView, id);
      if (clansText == null) {
        break missingId;
      }

      id = R.id.editProfileButton;
      ImageView editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      id = R.id.faq;
      LinearLayout faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      // The fi1, fi2 and fi3 lookups are independent; each must be found as a TextView.
      id = R.id.fi1;
      TextView fi1 = ViewBindings.findChildViewById(rootView, id);
      if (fi1 == null) {
        break missingId;
      }

      id = R.id.fi2;
      TextView fi2 = ViewBindings.findChildViewById(rootView, id);
      if (fi2 == null) {
        break missingId;
      }

      id = R.id.fi3;
      TextView fi3 = ViewBindings.findChildViewById(rootView, id);
      if (fi3 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.inboxCount;
      TextView inboxCount = ViewBindings.findChildViewById(rootView, id);
      if (inboxCount == null) {
        break missingId;
      }

      id = R.id.inboxOpen;
      LinearLayout inboxOpen = ViewBindings.findChildViewById(rootView, id);
      if (inboxOpen == null) {
        break missingId;
      }

      id = R.id.instagramLink;
      LinearLayout instagramLink = ViewBindings.findChildViewById(rootView, id);
      if (instagramLink == null) {
        break missingId;
      }

      // The id for this lookup is linearLayout, so renaming it in the layout also renames both the
      // field and the constructor parameter.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.memoryManage;
      LinearLayout memoryManage = ViewBindings.findChildViewById(rootView, id);
      if (memoryManage == null) {
        break missingId;
      }

      // Views of type ComposeView are looked up like any other view; finding one does not set its
      // content.
      id = R.id.messageSettings;
      ComposeView messageSettings = ViewBindings.findChildViewById(rootView, id);
      if (messageSettings == null) {
        break missingId;
      }

      id = R.id.pollfishIndicatorSettings;
      ComposeView pollfishIndicatorSettings = ViewBindings.findChildViewById(rootView, id);
      if (pollfishIndicatorSettings == null) {
        break missingId;
      }

      id = R.id.premiumLay;
      LinearLayout premiumLay = ViewBindings.findChildViewById(rootView, id);
      if (premiumLay == null) {
        break missingId;
      }

      id = R.id.premiumStarMore;
      ImageView premiumStarMore = ViewBindings.findChildViewById(rootView, id);
      if (premiumStarMore == null) {
        break missingId;
      }

      id = R.id.premiumStatusText;
      TextView premiumStatusText = ViewBindings.findChildViewById(rootView, id);
      if (premiumStatusText == null) {
        break missingId;
      }

      id = R.id.privacypolicy;
      LinearLayout privacypolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicy == null) {
        break missingId;
      }

      // Even the scroll view is required; a layout variant without it makes bind throw, even if
      // every other id is present.
      id = R.id.profileFragmentScrollView;
      ScrollView profileFragmentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (profileFragmentScrollView == null) {
        break missingId;
      }

      id = R.id.selectAppTheme;
      LinearLayout selectAppTheme = ViewBindings.findChildViewById(rootView, id);
      if (selectAppTheme == null) {
        break missingId;
      }

      id = R.id.selectCurreny;
      LinearLayout selectCurreny = ViewBindings.findChildViewById(rootView, id);
      if (selectCurreny == null) {
        break missingId;
      }

      id = R.id.seriesCounter;
      TextView seriesCounter = ViewBindings.findChildViewById(rootView, id);
      if (seriesCounter == null) {
        break missingId;
      }

      id = R.id.seriesLay;
      LinearLayout seriesLay = ViewBindings.findChildViewById(rootView, id);
      if (seriesLay == null) {
        break missingId;
      }

      id = R.id.support;
      LinearLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.telegramLink;
      LinearLayout telegramLink = ViewBindings.findChildViewById(rootView, id);
      if (telegramLink == null) {
        break missingId;
      }

      id = R.id.userActivity;
      LinearLayout userActivity = ViewBindings.findChildViewById(rootView, id);
      if (userActivity == null) {
        break missingId;
      }

      id = R.id.userID;
      TextView userID = ViewBindings.findChildViewById(rootView, id);
      if (userID == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPremiumStar;
      ImageView userPremiumStar = ViewBindings.findChildViewById(rootView, id);
      if (userPremiumStar == null) {
        break missingId;
      }

      id = R.id.userStickers;
      ComposeView userStickers = ViewBindings.findChildViewById(rootView, id);
      if (userStickers == null) {
        break missingId;
      }

      // The ConstraintLayout lookup has the same rule as the others: present, and of that exact
      // type or a subclass.
      id = R.id.userSuperLay;
      ConstraintLayout userSuperLay = ViewBindings.findChildViewById(rootView, id);
      if (userSuperLay == null) {
        break missingId;
      }

      id = R.id.userTag;
      TextView userTag = ViewBindings.findChildViewById(rootView, id);
      if (userTag == null) {
        break missingId;
      }

      // Last of the 47 checks; reaching the constructor below means every required view was found.
      id = R.id.verification;
      LinearLayout verification = ViewBindings.findChildViewById(rootView, id);
      if (verification == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only here, after all lookups, so a missing child is
      // reported before a wrong root type.
      return new FragmentMoreBinding((RelativeLayout) rootView, achiev, dordanixVersion,
          ageAndGenderData, appIcon3Years, appIconCrystal, appIconGlitch, appIconHub, appIconNeon,
          appIconOriginal, betas, chatLink, clans, clansPic, clansText, editProfileButton, faq, fi1,
          fi2, fi3, imageView2, inboxCount, inboxOpen, instagramLink, linearLayout, memoryManage,
          messageSettings, pollfishIndicatorSettings, premiumLay, premiumStarMore,
          premiumStatusText, privacypolicy, profileFragmentScrollView, selectAppTheme,
          selectCurreny, seriesCounter, seriesLay, support, telegramLink, userActivity, userID,
          userIcon, userName, userPremiumStar, userStickers, userSuperLay, userTag, verification);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message names the missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure bind reports for a missing view; callers that load
    // layout variants can catch it to detect an incomplete tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
