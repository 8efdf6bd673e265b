/*
 * Turns the fragment_clan_war layout resource into an object whose final fields point straight at
 * its views, so callers need no repeated findViewById lookups. Either inflate overload builds the
 * view tree and hands the root to bind, and bind is also callable on a tree that already exists.
 * bind looks up every required ID in a fixed order, stops at the first one it cannot find, and
 * throws instead of returning a partly filled object. Once construction succeeds the object holds
 * no other state, and every field stays the same for its lifetime.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the root ConstraintLayout and 58 child views. The only way to get an instance is the
 * private constructor, which only bind calls. So any instance a caller receives has passed every
 * presence and type check in bind.
 */
public final class FragmentClanWarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts this to ConstraintLayout, so the top
   * element of the bound tree must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is assigned once in the constructor. The NonNull marking holds
   * because bind returns only after every lookup has produced a non-null view.
   */
  @NonNull
  public final TextView bankAdBoost;

  @NonNull
  public final ImageView bankAdBoostPic;

  @NonNull
  public final TextView bankCash;

  @NonNull
  public final ImageView bankGuideAdBoostPic;

  @NonNull
  public final TextView bankKeys;

  @NonNull
  public final TextView clanGameLastPlaceText;

  @NonNull
  public final LinearLayout clanGameLastResultLay;

  @NonNull
  public final ImageView clanGameLastResultPic;

  @NonNull
  public final TextView clanGameLastResultScoreText;

  @NonNull
  public final TextView clanGameTimer;

  @NonNull
  public final TextView clanGamesAdBoostReward;

  @NonNull
  public final ImageView clanGamesBackground;

  @NonNull
  public final LinearLayout clanGamesBank;

  @NonNull
  public final ImageView clanGamesBankAdBoostPic;

  @NonNull
  public final ImageView clanGamesBankPic;

  @NonNull
  public final TextView clanGamesCashReward;

  @NonNull
  public final TextView clanGamesKeysReward;

  /**
   * Both MotionLayout fields are returned exactly as found in the inflated tree. Any transition or
   * progress they show comes from the layout resource or from calls the caller makes on them
   * later.
   */
  @NonNull
  public final MotionLayout clanGamesLayout;

  /**
   * Nothing here sets an adapter or layout manager on any of the RecyclerView fields. The caller
   * has to supply both before a list can show items.
   */
  @NonNull
  public final RecyclerView clanGamesMemberRecycler;

  @NonNull
  public final TextView clanGamesMembersTitle;

  @NonNull
  public final LinearLayout clanGamesRules;

  @NonNull
  public final TextView clanGamesRulesText;

  @NonNull
  public final RecyclerView clanGamesUserRecycler;

  @NonNull
  public final TextView clanGamesUsersTitle;

  @NonNull
  public final LinearLayout clanLay1;

  @NonNull
  public final LinearLayout clanLay2;

  @NonNull
  public final ImageView clanPic1;

  @NonNull
  public final ImageView clanPic2;

  @NonNull
  public final TextView clanPoints1;

  @NonNull
  public final TextView clanPoints2;

  @NonNull
  public final TextView clanWarConditions;

  /**
   * This ConstraintLayout is a nested view found by ID. It is separate from the root, which is the
   * one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clanWarGuide;

  @NonNull
  public final LinearLayout clanWarLastResultLay;

  @NonNull
  public final MotionLayout clanWarLayout;

  @NonNull
  public final TextView clanWarLine;

  @NonNull
  public final LinearLayout clanWarNoClanLayout;

  @NonNull
  public final TextView clanWarNoClanText;

  @NonNull
  public final TextView clanWarTimer;

  @NonNull
  public final TextView clanWarTop;

  @NonNull
  public final RecyclerView clanWarTopList;

  @NonNull
  public final LinearLayout cwSlide1Lay1;

  @NonNull
  public final LinearLayout cwSlide1Lay2;

  @NonNull
  public final ImageView cwSlide1Pic1;

  @NonNull
  public final ImageView cwSlide1Pic2;

  @NonNull
  public final TextView cwSlide1Text;

  @NonNull
  public final LinearLayout cwSlide2;

  @NonNull
  public final TextView cwSlide2Text;

  @NonNull
  public final ImageView lastClanWarFirstClanPic;

  @NonNull
  public final TextView lastClanWarFirstClanStars;

  @NonNull
  public final LinearLayout lastClanWarLay;

  @NonNull
  public final RecyclerView lastClanWarRecyclerView;

  @NonNull
  public final TextView lastClanWarResultText;

  @NonNull
  public final ImageView lastClanWarSecondClanPic;

  @NonNull
  public final TextView lastClanWarSecondClanStars;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  /**
   * Typed as MaterialCardView, so the view with this ID in the layout must be that class or a
   * subclass. Otherwise the lookup in bind fails with a ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final LinearLayout showClanGameGuideButton;

  /**
   * Takes its arguments by position, in the same order as the field declarations and the call in
   * bind. Several neighbouring parameters share a type, for example clanPoints1 and clanPoints2.
   * Swapping two of them in one place but not the others would still compile, yet it would quietly
   * bind the wrong views.
   */
  private FragmentClanWarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bankAdBoost,
      @NonNull ImageView bankAdBoostPic, @NonNull TextView bankCash,
      @NonNull ImageView bankGuideAdBoostPic, @NonNull TextView bankKeys,
      @NonNull TextView clanGameLastPlaceText, @NonNull LinearLayout clanGameLastResultLay,
      @NonNull ImageView clanGameLastResultPic, @NonNull TextView clanGameLastResultScoreText,
      @NonNull TextView clanGameTimer, @NonNull TextView clanGamesAdBoostReward,
      @NonNull ImageView clanGamesBackground, @NonNull LinearLayout clanGamesBank,
      @NonNull ImageView clanGamesBankAdBoostPic, @NonNull ImageView clanGamesBankPic,
      @NonNull TextView clanGamesCashReward, @NonNull TextView clanGamesKeysReward,
      @NonNull MotionLayout clanGamesLayout, @NonNull RecyclerView clanGamesMemberRecycler,
      @NonNull TextView clanGamesMembersTitle, @NonNull LinearLayout clanGamesRules,
      @NonNull TextView clanGamesRulesText, @NonNull RecyclerView clanGamesUserRecycler,
      @NonNull TextView clanGamesUsersTitle, @NonNull LinearLayout clanLay1,
      @NonNull LinearLayout clanLay2, @NonNull ImageView clanPic1, @NonNull ImageView clanPic2,
      @NonNull TextView clanPoints1, @NonNull TextView clanPoints2,
      @NonNull TextView clanWarConditions, @NonNull ConstraintLayout clanWarGuide,
      @NonNull LinearLayout clanWarLastResultLay, @NonNull MotionLayout clanWarLayout,
      @NonNull TextView clanWarLine, @NonNull LinearLayout clanWarNoClanLayout,
      @NonNull TextView clanWarNoClanText, @NonNull TextView clanWarTimer,
      @NonNull TextView clanWarTop, @NonNull RecyclerView clanWarTopList,
      @NonNull LinearLayout cwSlide1Lay1, @NonNull LinearLayout cwSlide1Lay2,
      @NonNull ImageView cwSlide1Pic1, @NonNull ImageView cwSlide1Pic2,
      @NonNull TextView cwSlide1Text, @NonNull LinearLayout cwSlide2,
      @NonNull TextView cwSlide2Text, @NonNull ImageView lastClanWarFirstClanPic,
      @NonNull TextView lastClanWarFirstClanStars, @NonNull LinearLayout lastClanWarLay,
      @NonNull RecyclerView lastClanWarRecyclerView, @NonNull TextView lastClanWarResultText,
      @NonNull ImageView lastClanWarSecondClanPic, @NonNull TextView lastClanWarSecondClanStars,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull MaterialCardView materialCardView, @NonNull LinearLayout showClanGameGuideButton) {
    // Nothing here checks for null. The guarantee rests entirely on the lookups in bind that come
    // before this call.
    this.rootView = rootView;
    this.bankAdBoost = bankAdBoost;
    this.bankAdBoostPic = bankAdBoostPic;
    this.bankCash = bankCash;
    this.bankGuideAdBoostPic = bankGuideAdBoostPic;
    this.bankKeys = bankKeys;
    this.clanGameLastPlaceText = clanGameLastPlaceText;
    this.clanGameLastResultLay = clanGameLastResultLay;
    this.clanGameLastResultPic = clanGameLastResultPic;
    this.clanGameLastResultScoreText = clanGameLastResultScoreText;
    this.clanGameTimer = clanGameTimer;
    this.clanGamesAdBoostReward = clanGamesAdBoostReward;
    this.clanGamesBackground = clanGamesBackground;
    this.clanGamesBank = clanGamesBank;
    this.clanGamesBankAdBoostPic = clanGamesBankAdBoostPic;
    this.clanGamesBankPic = clanGamesBankPic;
    this.clanGamesCashReward = clanGamesCashReward;
    this.clanGamesKeysReward = clanGamesKeysReward;
    this.clanGamesLayout = clanGamesLayout;
    this.clanGamesMemberRecycler = clanGamesMemberRecycler;
    this.clanGamesMembersTitle = clanGamesMembersTitle;
    this.clanGamesRules = clanGamesRules;
    this.clanGamesRulesText = clanGamesRulesText;
    this.clanGamesUserRecycler = clanGamesUserRecycler;
    this.clanGamesUsersTitle = clanGamesUsersTitle;
    this.clanLay1 = clanLay1;
    this.clanLay2 = clanLay2;
    this.clanPic1 = clanPic1;
    this.clanPic2 = clanPic2;
    this.clanPoints1 = clanPoints1;
    this.clanPoints2 = clanPoints2;
    this.clanWarConditions = clanWarConditions;
    this.clanWarGuide = clanWarGuide;
    this.clanWarLastResultLay = clanWarLastResultLay;
    this.clanWarLayout = clanWarLayout;
    this.clanWarLine = clanWarLine;
    this.clanWarNoClanLayout = clanWarNoClanLayout;
    this.clanWarNoClanText = clanWarNoClanText;
    this.clanWarTimer = clanWarTimer;
    this.clanWarTop = clanWarTop;
    this.clanWarTopList = clanWarTopList;
    this.cwSlide1Lay1 = cwSlide1Lay1;
    this.cwSlide1Lay2 = cwSlide1Lay2;
    this.cwSlide1Pic1 = cwSlide1Pic1;
    this.cwSlide1Pic2 = cwSlide1Pic2;
    this.cwSlide1Text = cwSlide1Text;
    this.cwSlide2 = cwSlide2;
    this.cwSlide2Text = cwSlide2Text;
    this.lastClanWarFirstClanPic = lastClanWarFirstClanPic;
    this.lastClanWarFirstClanStars = lastClanWarFirstClanStars;
    this.lastClanWarLay = lastClanWarLay;
    this.lastClanWarRecyclerView = lastClanWarRecyclerView;
    this.lastClanWarResultText = lastClanWarResultText;
    this.lastClanWarSecondClanPic = lastClanWarSecondClanPic;
    this.lastClanWarSecondClanStars = lastClanWarSecondClanStars;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.materialCardView = materialCardView;
    this.showClanGameGuideButton = showClanGameGuideButton;
  }

  /**
   * Returns the same root view that bind received, already cast. It is the view a fragment would
   * hand back as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the tree is created detached and its root gets no
   * layout params from a container.
   */
  @NonNull
  public static FragmentClanWarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent together with false is the one safe pairing here. The three-argument overload
    // only calls addView on parent when attachToParent is true.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the tree, optionally adds it to parent, and then binds it. When attachToParent is
   * true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentClanWarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so LayoutInflater never attaches the view itself. When
    // parent is not null, the inflater still uses it to build matching layout params for the root.
    // Attaching happens separately in the next step and only on request.
    View root = inflater.inflate(R.layout.fragment_clan_war, parent, false);
    // Adds the root to parent before bind runs. When the flag is false the caller decides when to
    // attach, which suits a fragment whose container adds the returned view itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached. The lookups search beneath
    // that root, so adding it to parent does not change what they find.
    return bind(root);
  }

  /**
   * Resolves each required child by ID in declaration order and returns a filled binding. If any
   * view is absent it throws a NullPointerException naming the first missing ID. It can be called
   * on any view tree whose root is a ConstraintLayout containing all these IDs, not only one that
   * inflate produced.
   */
  @NonNull
  public static FragmentClanWarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block with a single normal exit, the return at its end. Every failed lookup breaks
    // out of it and falls through to the error path below. The String declared below with the same
    // name does not clash, because Java keeps labels and variables in separate namespaces.
    missingId: {
      // id is written just before each lookup and is never reset afterwards. When a break happens,
      // it still holds the ID that was being searched for, and the error path reads it.
      id = R.id.bankAdBoost;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // nothing matches. Its result is assigned straight to the declared type, so a match of the
      // wrong view class throws ClassCastException here, not the NullPointerException below.
      TextView bankAdBoost = ViewBindings.findChildViewById(rootView, id);
      // The first null ends the whole search. Later IDs are never looked up, so the error reports
      // only one missing view even when several are absent.
      if (bankAdBoost == null) {
        break missingId;
      }

      id = R.id.bankAdBoostPic;
      ImageView bankAdBoostPic = ViewBindings.findChildViewById(rootView, id);
      if (bankAdBoostPic == null) {
        break missingId;
      }

      id = R.id.bankCash;
      TextView bankCash = ViewBindings.findChildViewById(rootView, id);
      if (bankCash == null) {
        break missingId;
      }

      id = R.id.bankGuideAdBoostPic;
      ImageView bankGuideAdBoostPic = ViewBindings.findChildViewById(rootView, id);
      if (bankGuideAdBoostPic == null) {
        break missingId;
      }

      id = R.id.bankKeys;
      TextView bankKeys = ViewBindings.findChildViewById(rootView, id);
      if (bankKeys == null) {
        break missingId;
      }

      id = R.id.clanGameLastPlaceText;
      TextView clanGameLastPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (clanGameLastPlaceText == null) {
        break missingId;
      }

      id = R.id.clanGameLastResultLay;
      LinearLayout clanGameLastResultLay = ViewBindings.findChildViewById(rootView, id);
      if (clanGameLastResultLay == null) {
        break missingId;
      }

      id = R.id.clanGameLastResultPic;
      ImageView clanGameLastResultPic = ViewBindings.findChildViewById(rootView, id);
      if (clanGameLastResultPic == null) {
        break missingId;
      }

      id = R.id.clanGameLastResultScoreText;
      TextView clanGameLastResultScoreText = ViewBindings.findChildViewById(rootView, id);
      if (clanGameLastResultScoreText == null) {
        break missingId;
      }

      id = R.id.clanGameTimer;
      TextView clanGameTimer = ViewBindings.findChildViewById(rootView, id);
      if (clanGameTimer == null) {
        break missingId;
      }

      id = R.id.clanGamesAdBoostReward;
      TextView clanGamesAdBoostReward = ViewBindings.findChildViewById(rootView, id);
      if (clanGamesAdBoostReward == null) {
        break missingId;
      }

      id = R.id.clanGamesBackground;
      ImageView clanGamesBackground = ViewBindings.findChildViewById(rootView, id);
      if (clanGamesBackground == null) {
        break missingId;
      }

      id = R.id.clanGamesBank;
      LinearLayout clanGamesBank = ViewBindings.findChildViewById(rootView, id);
      if (clanGamesBank == null) {
        break missingId;
      }

      id = R.id.clanGamesBankAdBoostPic;
      ImageView clanGamesBankAdBoostPic = ViewBindings.findChildViewById(rootView, id);
      if (clanGamesBankAdBoostPic == null) {
        break missingId;
      }

      id = R.id.clanGamesBankPic;
      ImageView clanGamesBankPic = ViewBindings.findChildViewById(rootView, id);
      if (clanGamesBankPic == null) {
        break missingId;
      }

      id = R.id.clanGamesCashReward;
      TextView clanGamesCashReward = ViewBindings.findChildViewById(rootView, id);
      if (clanGamesCashReward == null) {
        break missingId;
      }

      id = R.id.clanGamesKeysReward;
      TextView clanGamesKeysReward = ViewBindings.findChildViewById(rootView, id);
      if (clanGamesKeysReward == null) {
        break missingId;
      }

      // A view with this ID that exists but is not a MotionLayout, such as a plain
      // ConstraintLayout, passes the null check only if the cast succeeds. The cast fails for a
      // plain ConstraintLayout, so the layout resource must declare MotionLayout here.
      id = R.id.clanGamesLayout;
      MotionLayout clanGamesLayout = ViewBindings.findChildViewById(rootView, id);
      if (clanGamesLayout == null) {
        break missingId;
      }

      id = R.id.clanGamesMemberRecycler;
      RecyclerView clanGamesMemberRecycler = ViewBindings.findChildViewById(rootView, id);
      if (clanGamesMemberRecycler == null) {
        break missingId;
      }

      id = R.id.clanGamesMembersTitle;
      TextView clanGamesMembersTitle = ViewBindings.findChildViewById(rootView, id);
      if (clanGamesMembersTitle == null) {
        break missingId;
      }

      id = R.id.clanGamesRules;
      LinearLayout clanGamesRules = ViewBindings.findChildViewById(rootView, id);
      if (clanGamesRules == null) {
        break missingId;
      }

      id = R.id.clanGamesRulesText;
      TextView clanGamesRulesText = ViewBindings.findChildViewById(rootView, id);
      if (clanGamesRulesText == null) {
        break missingId;
      }

      id = R.id.clanGamesUserRecycler;
      RecyclerView clanGamesUserRecycler = ViewBindings.findChildViewById(rootView, id);
      if (clanGamesUserRecycler == null) {
        break missingId;
      }

      id = R.id.clanGamesUsersTitle;
      TextView clanGamesUsersTitle = ViewBindings.findChildViewById(rootView, id);
      if (clanGamesUsersTitle == null) {
        break missingId;
      }

      id = R.id.clanLay1;
      LinearLayout clanLay1 = ViewBindings.findChildViewById(rootView, id);
      if (clanLay1 == null) {
        break missingId;
      }

      id = R.id.clanLay2;
      LinearLayout clanLay2 = ViewBindings.findChildViewById(rootView, id);
      if (clanLay2 == null) {
        break missingId;
      }

      id = R.id.clanPic1;
      ImageView clanPic1 = ViewBindings.findChildViewById(rootView, id);
      if (clanPic1 == null) {
        break missingId;
      }

      id = R.id.clanPic2;
      ImageView clanPic2 = ViewBindings.findChildViewById(rootView, id);
      if (clanPic2 == null) {
        break missingId;
      }

      id = R.id.clanPoints1;
      TextView clanPoints1 = ViewBindings.findChildViewById(rootView, id);
      if (clanPoints1 == null) {
        break missingId;
      }

      id = R.id.clanPoints2;
      TextView clanPoints2 = ViewBindings.findChildViewById(rootView, id);
      if (clanPoints2 == null) {
        break missingId;
      }

      id = R.id.clanWarConditions;
      TextView clanWarConditions = ViewBindings.findChildViewById(rootView, id);
      if (clanWarConditions == null) {
        break missingId;
      }

      // Needs a ConstraintLayout with this ID somewhere below the root. The root itself is not a
      // candidate for this lookup.
      id = R.id.clanWarGuide;
      ConstraintLayout clanWarGuide = ViewBindings.findChildViewById(rootView, id);
      if (clanWarGuide == null) {
        break missingId;
      }

      id = R.id.clanWarLastResultLay;
      LinearLayout clanWarLastResultLay = ViewBindings.findChildViewById(rootView, id);
      if (clanWarLastResultLay == null) {
        break missingId;
      }

      id = R.id.clanWarLayout;
      MotionLayout clanWarLayout = ViewBindings.findChildViewById(rootView, id);
      if (clanWarLayout == null) {
        break missingId;
      }

      id = R.id.clanWarLine;
      TextView clanWarLine = ViewBindings.findChildViewById(rootView, id);
      if (clanWarLine == null) {
        break missingId;
      }

      id = R.id.clanWarNoClanLayout;
      LinearLayout clanWarNoClanLayout = ViewBindings.findChildViewById(rootView, id);
      if (clanWarNoClanLayout == null) {
        break missingId;
      }

      id = R.id.clanWarNoClanText;
      TextView clanWarNoClanText = ViewBindings.findChildViewById(rootView, id);
      if (clanWarNoClanText == null) {
        break missingId;
      }

      id = R.id.clanWarTimer;
      TextView clanWarTimer = ViewBindings.findChildViewById(rootView, id);
      if (clanWarTimer == null) {
        break missingId;
      }

      id = R.id.clanWarTop;
      TextView clanWarTop = ViewBindings.findChildViewById(rootView, id);
      if (clanWarTop == null) {
        break missingId;
      }

      id = R.id.clanWarTopList;
      RecyclerView clanWarTopList = ViewBindings.findChildViewById(rootView, id);
      if (clanWarTopList == null) {
        break missingId;
      }

      id = R.id.cwSlide1Lay1;
      LinearLayout cwSlide1Lay1 = ViewBindings.findChildViewById(rootView, id);
      if (cwSlide1Lay1 == null) {
        break missingId;
      }

      id = R.id.cwSlide1Lay2;
      LinearLayout cwSlide1Lay2 = ViewBindings.findChildViewById(rootView, id);
      if (cwSlide1Lay2 == null) {
        break missingId;
      }

      id = R.id.cwSlide1Pic1;
      ImageView cwSlide1Pic1 = ViewBindings.findChildViewById(rootView, id);
      if (cwSlide1Pic1 == null) {
        break missingId;
      }

      id = R.id.cwSlide1Pic2;
      ImageView cwSlide1Pic2 = ViewBindings.findChildViewById(rootView, id);
      if (cwSlide1Pic2 == null) {
        break missingId;
      }

      id = R.id.cwSlide1Text;
      TextView cwSlide1Text = ViewBindings.findChildViewById(rootView, id);
      if (cwSlide1Text == null) {
        break missingId;
      }

      id = R.id.cwSlide2;
      LinearLayout cwSlide2 = ViewBindings.findChildViewById(rootView, id);
      if (cwSlide2 == null) {
        break missingId;
      }

      id = R.id.cwSlide2Text;
      TextView cwSlide2Text = ViewBindings.findChildViewById(rootView, id);
      if (cwSlide2Text == null) {
        break missingId;
      }

      id = R.id.lastClanWarFirstClanPic;
      ImageView lastClanWarFirstClanPic = ViewBindings.findChildViewById(rootView, id);
      if (lastClanWarFirstClanPic == null) {
        break missingId;
      }

      id = R.id.lastClanWarFirstClanStars;
      TextView lastClanWarFirstClanStars = ViewBindings.findChildViewById(rootView, id);
      if (lastClanWarFirstClanStars == null) {
        break missingId;
      }

      id = R.id.lastClanWarLay;
      LinearLayout lastClanWarLay = ViewBindings.findChildViewById(rootView, id);
      if (lastClanWarLay == null) {
        break missingId;
      }

      id = R.id.lastClanWarRecyclerView;
      RecyclerView lastClanWarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lastClanWarRecyclerView == null) {
        break missingId;
      }

      id = R.id.lastClanWarResultText;
      TextView lastClanWarResultText = ViewBindings.findChildViewById(rootView, id);
      if (lastClanWarResultText == null) {
        break missingId;
      }

      id = R.id.lastClanWarSecondClanPic;
      ImageView lastClanWarSecondClanPic = ViewBindings.findChildViewById(rootView, id);
      if (lastClanWarSecondClanPic == null) {
        break missingId;
      }

      id = R.id.lastClanWarSecondClanStars;
      TextView lastClanWarSecondClanStars = ViewBindings.findChildViewById(rootView, id);
      if (lastClanWarSecondClanStars == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      // The checks follow the same order as the constructor parameters. So if both this ID and an
      // earlier one are missing, the earlier one is the ID that gets reported.
      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      // The last required lookup. Passing this check means every earlier check passed too, so
      // control can reach the return only with all locals non-null.
      id = R.id.showClanGameGuideButton;
      LinearLayout showClanGameGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (showClanGameGuideButton == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups have succeeded. A tree whose
      // children are all present but whose root is not a ConstraintLayout therefore fails with
      // ClassCastException, not with the missing-view error.
      return new FragmentClanWarBinding((ConstraintLayout) rootView, bankAdBoost, bankAdBoostPic,
          bankCash, bankGuideAdBoostPic, bankKeys, clanGameLastPlaceText, clanGameLastResultLay,
          clanGameLastResultPic, clanGameLastResultScoreText, clanGameTimer, clanGamesAdBoostReward,
          clanGamesBackground, clanGamesBank, clanGamesBankAdBoostPic, clanGamesBankPic,
          clanGamesCashReward, clanGamesKeysReward, clanGamesLayout, clanGamesMemberRecycler,
          clanGamesMembersTitle, clanGamesRules, clanGamesRulesText, clanGamesUserRecycler,
          clanGamesUsersTitle, clanLay1, clanLay2, clanPic1, clanPic2, clanPoints1, clanPoints2,
          clanWarConditions, clanWarGuide, clanWarLastResultLay, clanWarLayout, clanWarLine,
          clanWarNoClanLayout, clanWarNoClanText, clanWarTimer, clanWarTop, clanWarTopList,
          cwSlide1Lay1, cwSlide1Lay2, cwSlide1Pic1, cwSlide1Pic2, cwSlide1Text, cwSlide2,
          cwSlide2Text, lastClanWarFirstClanPic, lastClanWarFirstClanStars, lastClanWarLay,
          lastClanWarRecyclerView, lastClanWarResultText, lastClanWarSecondClanPic,
          lastClanWarSecondClanStars, linearLayout5, linearLayout6, materialCardView,
          showClanGameGuideButton);
    }
    // Reached only through a break, with id still holding the ID that failed to resolve.
    // getResourceName turns it into the full name, in package:type/entry form. For example, if
    // bankCash is the first absent view, the name ends in id/bankCash. That call throws
    // Resources.NotFoundException instead if the ID is unknown to the resources of rootView.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch by type should expect that
    // class, not a resource or inflation exception. The message is the fixed prefix followed by
    // the full resource name from the previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
