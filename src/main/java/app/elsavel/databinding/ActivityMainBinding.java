/*
 * Binds the activity_main layout, a RelativeLayout root holding twenty-nine required child views,
 * to public final fields. Callers get an instance through either inflate overload, which builds
 * the tree and delegates to bind, or by calling bind on an already inflated root. bind resolves
 * every field by ID beneath the root in a fixed order and calls the private constructor only once
 * all twenty-nine are found. A single absent view aborts the whole binding with a
 * NullPointerException naming it. The instance holds view references and no other state.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jetradarmobile.snowfall.SnowfallView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. Every view field is
 * public and final, set once in the constructor.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which
   * narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout advertBanner;

  @NonNull
  public final ImageView advertBannerIcon;

  @NonNull
  public final LinearLayout advertBannerLay;

  @NonNull
  public final TextView advertBannerText;

  @NonNull
  public final LinearLayout ageAndGenderLay;

  @NonNull
  public final Button closeSplashNews;

  @NonNull
  public final TextView descOfSplashNews;

  @NonNull
  public final LinearLayout dialogWithAnimation;

  /**
   * Held as LottieAnimationView rather than a plain View, so its own methods are available without
   * a cast.
   */
  @NonNull
  public final LottieAnimationView dialogWithAnimationPlayer;

  @NonNull
  public final TextView dialogWithAnimationText;

  @NonNull
  public final ImageView exitRefAd;

  /**
   * Field name is the camelCase form of the gen_fr ID looked up in bind.
   */
  @NonNull
  public final FrameLayout genFr;

  @NonNull
  public final ImageView imageOfSplashNews;

  @NonNull
  public final BottomNavigationView navBar2;

  @NonNull
  public final LinearLayout refAd;

  @NonNull
  public final LinearLayout refAd1;

  @NonNull
  public final LinearLayout refAd2;

  @NonNull
  public final LinearLayout refAd3;

  @NonNull
  public final TextView refAd3Text;

  @NonNull
  public final LinearLayout refAdMesasgeBlock;

  @NonNull
  public final TextView refAdMessageText;

  @NonNull
  public final TextView selectAgeText;

  @NonNull
  public final LinearLayout selectDateOfBirth;

  @NonNull
  public final LinearLayout selectGender;

  @NonNull
  public final TextView selectGenderText;

  @NonNull
  public final Button sendAgeAndGender;

  /**
   * SnowfallView comes from the snowfall library; like every field here, it must exist in the
   * layout or bind throws.
   */
  @NonNull
  public final SnowfallView snowfall;

  @NonNull
  public final LinearLayout splashNews;

  @NonNull
  public final TextView titleSplashNews;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor just stores the references in parameter order.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout advertBanner,
      @NonNull ImageView advertBannerIcon, @NonNull LinearLayout advertBannerLay,
      @NonNull TextView advertBannerText, @NonNull LinearLayout ageAndGenderLay,
      @NonNull Button closeSplashNews, @NonNull TextView descOfSplashNews,
      @NonNull LinearLayout dialogWithAnimation, @NonNull LottieAnimationView dialogWithAnimationPlayer,
      @NonNull TextView dialogWithAnimationText, @NonNull ImageView exitRefAd,
      @NonNull FrameLayout genFr, @NonNull ImageView imageOfSplashNews,
      @NonNull BottomNavigationView navBar2, @NonNull LinearLayout refAd,
      @NonNull LinearLayout refAd1, @NonNull LinearLayout refAd2, @NonNull LinearLayout refAd3,
      @NonNull TextView refAd3Text, @NonNull LinearLayout refAdMesasgeBlock,
      @NonNull TextView refAdMessageText, @NonNull TextView selectAgeText,
      @NonNull LinearLayout selectDateOfBirth, @NonNull LinearLayout selectGender,
      @NonNull TextView selectGenderText, @NonNull Button sendAgeAndGender,
      @NonNull SnowfallView snowfall, @NonNull LinearLayout splashNews,
      @NonNull TextView titleSplashNews) {
    this.rootView = rootView;
    this.advertBanner = advertBanner;
    this.advertBannerIcon = advertBannerIcon;
    this.advertBannerLay = advertBannerLay;
    this.advertBannerText = advertBannerText;
    this.ageAndGenderLay = ageAndGenderLay;
    this.closeSplashNews = closeSplashNews;
    this.descOfSplashNews = descOfSplashNews;
    this.dialogWithAnimation = dialogWithAnimation;
    this.dialogWithAnimationPlayer = dialogWithAnimationPlayer;
    this.dialogWithAnimationText = dialogWithAnimationText;
    this.exitRefAd = exitRefAd;
    this.genFr = genFr;
    this.imageOfSplashNews = imageOfSplashNews;
    this.navBar2 = navBar2;
    this.refAd = refAd;
    this.refAd1 = refAd1;
    this.refAd2 = refAd2;
    this.refAd3 = refAd3;
    this.refAd3Text = refAd3Text;
    this.refAdMesasgeBlock = refAdMesasgeBlock;
    this.refAdMessageText = refAdMessageText;
    this.selectAgeText = selectAgeText;
    this.selectDateOfBirth = selectDateOfBirth;
    this.selectGender = selectGender;
    this.selectGenderText = selectGenderText;
    this.sendAgeAndGender = sendAgeAndGender;
    this.snowfall = snowfall;
    this.splashNews = splashNews;
    this.titleSplashNews = titleSplashNews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: layout params declared on the root are not resolved against a
   * container, and nothing is attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the view is added explicitly
    // below, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the fresh root to bind, so a layout missing any required ID fails right after
    // inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id is shared across all lookups and holds the ID of the most recent search, which is what
    // the error path reports.
    int id;
    // The labeled block is the single failure exit: any break skips the constructor call and falls
    // through to the exception.
    missingId: {
      id = R.id.advertBanner;
      // findChildViewById searches the views beneath rootView and returns null, rather than
      // throwing, when none has the ID.
      LinearLayout advertBanner = ViewBindings.findChildViewById(rootView, id);
      if (advertBanner == null) {
        break missingId;
      }

      id = R.id.advertBannerIcon;
      ImageView advertBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (advertBannerIcon == null) {
        break missingId;
      }

      id = R.id.advertBannerLay;
      LinearLayout advertBannerLay = ViewBindings.findChildViewById(rootView, id);
      if (advertBannerLay == null) {
        break missingId;
      }

      id = R.id.advertBannerText;
      TextView advertBannerText = ViewBindings.findChildViewById(rootView, id);
      if (advertBannerText == null) {
        break missingId;
      }

      id = R.id.ageAndGenderLay;
      LinearLayout ageAndGenderLay = ViewBindings.findChildViewById(rootView, id);
      if (ageAndGenderLay == null) {
        break missingId;
      }

      id = R.id.closeSplashNews;
      Button closeSplashNews = ViewBindings.findChildViewById(rootView, id);
      if (closeSplashNews == null) {
        break missingId;
      }

      id = R.id.descOfSplashNews;
      TextView descOfSplashNews = ViewBindings.findChildViewById(rootView, id);
      if (descOfSplashNews == null) {
        break missingId;
      }

      id = R.id.dialogWithAnimation;
      LinearLayout dialogWithAnimation = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithAnimation == null) {
        break missingId;
      }

      id = R.id.dialogWithAnimationPlayer;
      LottieAnimationView dialogWithAnimationPlayer = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithAnimationPlayer == null) {
        break missingId;
      }

      id = R.id.dialogWithAnimationText;
      TextView dialogWithAnimationText = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithAnimationText == null) {
        break missingId;
      }

      id = R.id.exitRefAd;
      ImageView exitRefAd = ViewBindings.findChildViewById(rootView, id);
      if (exitRefAd == null) {
        break missingId;
      }

      // The snake_case gen_fr ID feeds the genFr field; the lookup uses the resource ID, not the
      // field name.
      id = R.id.gen_fr;
      FrameLayout genFr = ViewBindings.findChildViewById(rootView, id);
      if (genFr == null) {
        break missingId;
      }

      id = R.id.imageOfSplashNews;
      ImageView imageOfSplashNews = ViewBindings.findChildViewById(rootView, id);
      if (imageOfSplashNews == null) {
        break missingId;
      }

      id = R.id.navBar2;
      // Trace of a failure: if the first thirteen lookups succeed and navBar2 is absent, id equals
      // R.id.navBar2 at the break. None of the remaining fifteen lookups run, and the message ends
      // with the resource name for navBar2.
      BottomNavigationView navBar2 = ViewBindings.findChildViewById(rootView, id);
      if (navBar2 == null) {
        break missingId;
      }

      id = R.id.refAd;
      LinearLayout refAd = ViewBindings.findChildViewById(rootView, id);
      if (refAd == null) {
        break missingId;
      }

      id = R.id.refAd1;
      LinearLayout refAd1 = ViewBindings.findChildViewById(rootView, id);
      if (refAd1 == null) {
        break missingId;
      }

      id = R.id.refAd2;
      LinearLayout refAd2 = ViewBindings.findChildViewById(rootView, id);
      if (refAd2 == null) {
        break missingId;
      }

      id = R.id.refAd3;
      LinearLayout refAd3 = ViewBindings.findChildViewById(rootView, id);
      if (refAd3 == null) {
        break missingId;
      }

      id = R.id.refAd3Text;
      TextView refAd3Text = ViewBindings.findChildViewById(rootView, id);
      if (refAd3Text == null) {
        break missingId;
      }

      id = R.id.refAdMesasgeBlock;
      LinearLayout refAdMesasgeBlock = ViewBindings.findChildViewById(rootView, id);
      if (refAdMesasgeBlock == null) {
        break missingId;
      }

      id = R.id.refAdMessageText;
      TextView refAdMessageText = ViewBindings.findChildViewById(rootView, id);
      if (refAdMessageText == null) {
        break missingId;
      }

      id = R.id.selectAgeText;
      TextView selectAgeText = ViewBindings.findChildViewById(rootView, id);
      if (selectAgeText == null) {
        break missingId;
      }

      id = R.id.selectDateOfBirth;
      LinearLayout selectDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (selectDateOfBirth == null) {
        break missingId;
      }

      id = R.id.selectGender;
      LinearLayout selectGender = ViewBindings.findChildViewById(rootView, id);
      if (selectGender == null) {
        break missingId;
      }

      id = R.id.selectGenderText;
      TextView selectGenderText = ViewBindings.findChildViewById(rootView, id);
      if (selectGenderText == null) {
        break missingId;
      }

      id = R.id.sendAgeAndGender;
      Button sendAgeAndGender = ViewBindings.findChildViewById(rootView, id);
      if (sendAgeAndGender == null) {
        break missingId;
      }

      id = R.id.snowfall;
      // Library view types are looked up the same way as platform widgets; the generic return type
      // of findChildViewById is inferred from the local variable's type.
      SnowfallView snowfall = ViewBindings.findChildViewById(rootView, id);
      if (snowfall == null) {
        break missingId;
      }

      id = R.id.splashNews;
      LinearLayout splashNews = ViewBindings.findChildViewById(rootView, id);
      if (splashNews == null) {
        break missingId;
      }

      id = R.id.titleSplashNews;
      TextView titleSplashNews = ViewBindings.findChildViewById(rootView, id);
      if (titleSplashNews == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException even after all children were found.
      return new ActivityMainBinding((RelativeLayout) rootView, advertBanner, advertBannerIcon,
          advertBannerLay, advertBannerText, ageAndGenderLay, closeSplashNews, descOfSplashNews,
          dialogWithAnimation, dialogWithAnimationPlayer, dialogWithAnimationText, exitRefAd, genFr,
          imageOfSplashNews, navBar2, refAd, refAd1, refAd2, refAd3, refAd3Text, refAdMesasgeBlock,
          refAdMessageText, selectAgeText, selectDateOfBirth, selectGender, selectGenderText,
          sendAgeAndGender, snowfall, splashNews, titleSplashNews);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. id
    // always comes from R, so it names a resource of the app.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing view surfaces to the caller as this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
