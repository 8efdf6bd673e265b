/*
 * Binds the fragment_mini_games_top layout, whose root is a RelativeLayout, to typed final fields
 * so callers can reach its views without their own findViewById calls. Either inflate overload
 * builds the view tree and passes it to bind, and bind can also wrap a tree the caller already
 * has. bind looks up twenty-five child ids in a fixed order and calls the private constructor only
 * after all of them are found. An instance therefore exists only when every listed view is
 * present; otherwise the first missing id ends the call with a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

/**
 * Holds one reference per looked-up view plus the root. Every field is final and is set only by
 * the private constructor, so a binding never changes which views it points at once bind returns.
 */
public final class FragmentMiniGamesTopBinding implements ViewBinding {
  /**
   * The root of the tree, kept private and exposed through getRoot; bind casts the incoming view
   * to RelativeLayout only after all lookups succeed, so a wrongly typed root is reported after
   * any missing id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The countdown container and its text child. Like every public field here, bind checks it for
   * null before the constructor runs, which is what makes the NonNull annotation hold.
   */
  @NonNull
  public final LinearLayout miniGamesCountdown;

  @NonNull
  public final TextView miniGamesCountdownText;

  /**
   * Container for the first-place row. The second- and third-place containers are declared further
   * down because fields and lookups both follow the alphabetical order of the ids.
   */
  @NonNull
  public final LinearLayout miniGamesFirstPlace;

  /**
   * Icon views for the three places, each paired with a separate Online image view; bind looks up
   * a place's plain and Online icons in consecutive steps.
   */
  @NonNull
  public final ImageView miniGamesIconFirstPlace;

  @NonNull
  public final ImageView miniGamesIconFirstPlaceOnline;

  @NonNull
  public final ImageView miniGamesIconSecondPlace;

  @NonNull
  public final ImageView miniGamesIconSecondPlaceOnline;

  @NonNull
  public final ImageView miniGamesIconThirdPlace;

  @NonNull
  public final ImageView miniGamesIconThirdPlaceOnline;

  /**
   * Name text views for the three places, kept apart from the score text views declared below, so
   * callers set each name and score separately.
   */
  @NonNull
  public final TextView miniGamesNameFirstPlace;

  @NonNull
  public final TextView miniGamesNameSecondPlace;

  @NonNull
  public final TextView miniGamesNameThirdPlace;

  /**
   * Three star image views numbered 1 to 3 rather than by place; nothing in this class ties a
   * number to a place, so that mapping belongs to the code that uses the binding.
   */
  @NonNull
  public final ImageView miniGamesPremiumStar1;

  @NonNull
  public final ImageView miniGamesPremiumStar2;

  @NonNull
  public final ImageView miniGamesPremiumStar3;

  @NonNull
  public final TextView miniGamesScoreFirstPlace;

  /**
   * Score panel container; the user picture and user score views below are looked up after the
   * per-place score views whose ids sort before them.
   */
  @NonNull
  public final LinearLayout miniGamesScorePanel;

  @NonNull
  public final TextView miniGamesScoreSecondPlace;

  @NonNull
  public final TextView miniGamesScoreThirdPlace;

  @NonNull
  public final ImageView miniGamesScoreUserPic;

  @NonNull
  public final TextView miniGamesScoreUserScore;

  @NonNull
  public final LinearLayout miniGamesSecondPlace;

  @NonNull
  public final LinearLayout miniGamesThirdPlace;

  /**
   * The RecyclerView. This class only finds it and sets no adapter or layout manager, so the
   * caller must attach both before it shows any items.
   */
  @NonNull
  public final RecyclerView miniGamesTop;

  /**
   * ScrollView found as a descendant of the root; the lookup searches only below the root, so this
   * id has to be on a child and not on the root itself.
   */
  @NonNull
  public final ScrollView miniGamesTopScrollView;

  /**
   * Private, so bind is the only way to create an instance, and that is what guarantees every
   * field is non-null. The arguments are positional and many share a type, so swapping two of the
   * same type would compile and silently assign the wrong views.
   */
  private FragmentMiniGamesTopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout miniGamesCountdown, @NonNull TextView miniGamesCountdownText,
      @NonNull LinearLayout miniGamesFirstPlace, @NonNull ImageView miniGamesIconFirstPlace,
      @NonNull ImageView miniGamesIconFirstPlaceOnline,
      @NonNull ImageView miniGamesIconSecondPlace,
      @NonNull ImageView miniGamesIconSecondPlaceOnline, @NonNull ImageView miniGamesIconThirdPlace,
      @NonNull ImageView miniGamesIconThirdPlaceOnline, @NonNull TextView miniGamesNameFirstPlace,
      @NonNull TextView miniGamesNameSecondPlace, @NonNull TextView miniGamesNameThirdPlace,
      @NonNull ImageView miniGamesPremiumStar1, @NonNull ImageView miniGamesPremiumStar2,
      @NonNull ImageView miniGamesPremiumStar3, @NonNull TextView miniGamesScoreFirstPlace,
      @NonNull LinearLayout miniGamesScorePanel, @NonNull TextView miniGamesScoreSecondPlace,
      @NonNull TextView miniGamesScoreThirdPlace, @NonNull ImageView miniGamesScoreUserPic,
      @NonNull TextView miniGamesScoreUserScore, @NonNull LinearLayout miniGamesSecondPlace,
      @NonNull LinearLayout miniGamesThirdPlace, @NonNull RecyclerView miniGamesTop,
      @NonNull ScrollView miniGamesTopScrollView) {
    this.rootView = rootView;
    this.miniGamesCountdown = miniGamesCountdown;
    this.miniGamesCountdownText = miniGamesCountdownText;
    this.miniGamesFirstPlace = miniGamesFirstPlace;
    this.miniGamesIconFirstPlace = miniGamesIconFirstPlace;
    this.miniGamesIconFirstPlaceOnline = miniGamesIconFirstPlaceOnline;
    this.miniGamesIconSecondPlace = miniGamesIconSecondPlace;
    this.miniGamesIconSecondPlaceOnline = miniGamesIconSecondPlaceOnline;
    this.miniGamesIconThirdPlace = miniGamesIconThirdPlace;
    this.miniGamesIconThirdPlaceOnline = miniGamesIconThirdPlaceOnline;
    this.miniGamesNameFirstPlace = miniGamesNameFirstPlace;
    this.miniGamesNameSecondPlace = miniGamesNameSecondPlace;
    this.miniGamesNameThirdPlace = miniGamesNameThirdPlace;
    this.miniGamesPremiumStar1 = miniGamesPremiumStar1;
    this.miniGamesPremiumStar2 = miniGamesPremiumStar2;
    this.miniGamesPremiumStar3 = miniGamesPremiumStar3;
    this.miniGamesScoreFirstPlace = miniGamesScoreFirstPlace;
    this.miniGamesScorePanel = miniGamesScorePanel;
    this.miniGamesScoreSecondPlace = miniGamesScoreSecondPlace;
    this.miniGamesScoreThirdPlace = miniGamesScoreThirdPlace;
    this.miniGamesScoreUserPic = miniGamesScoreUserPic;
    this.miniGamesScoreUserScore = miniGamesScoreUserScore;
    this.miniGamesSecondPlace = miniGamesSecondPlace;
    this.miniGamesThirdPlace = miniGamesThirdPlace;
    this.miniGamesTop = miniGamesTop;
    this.miniGamesTopScrollView = miniGamesTopScrollView;
  }

  /**
   * Returns the same object that was given to bind, typed as RelativeLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; with no parent, the inflater does not apply
   * the layout_ attributes of the layout's root tag.
   */
  @NonNull
  public static FragmentMiniGamesTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one call. When attachToParent is true, parent must be non-null, because
   * parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentMiniGamesTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that fit it, while attach is always
    // false here so the inflater returns the layout's root rather than the parent, and bind
    // receives the right view.
    View root = inflater.inflate(R.layout.fragment_mini_games_top, parent, false);
    // The root is added before bind runs, so if a view is missing, the root stays attached to the
    // parent even though the exception leaves the caller with no binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing tree. Each id below must exist as a descendant of rootView with a matching
   * class; because findChildViewById returns a generic result, a view that has the right id but
   * the wrong class fails with ClassCastException at the assignment rather than with the
   * missing-id exception.
   */
  @NonNull
  public static FragmentMiniGamesTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id that failed, and
    // only a complete run reaches the return inside, so the code after the block runs only on
    // failure. For example, if miniGamesIconSecondPlace and miniGamesTop are both absent, the
    // break happens at the earlier check and the message names only miniGamesIconSecondPlace.
    missingId: {
      // id is assigned before each lookup so the failure path can report which id was being
      // searched for.
      id = R.id.miniGamesCountdown;
      LinearLayout miniGamesCountdown = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesCountdown == null) {
        break missingId;
      }

      id = R.id.miniGamesCountdownText;
      TextView miniGamesCountdownText = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesCountdownText == null) {
        break missingId;
      }

      id = R.id.miniGamesFirstPlace;
      LinearLayout miniGamesFirstPlace = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesFirstPlace == null) {
        break missingId;
      }

      id = R.id.miniGamesIconFirstPlace;
      ImageView miniGamesIconFirstPlace = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesIconFirstPlace == null) {
        break missingId;
      }

      id = R.id.miniGamesIconFirstPlaceOnline;
      ImageView miniGamesIconFirstPlaceOnline = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesIconFirstPlaceOnline == null) {
        break missingId;
      }

      id = R.id.miniGamesIconSecondPlace;
      ImageView miniGamesIconSecondPlace = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesIconSecondPlace == null) {
        break missingId;
      }

      id = R.id.miniGamesIconSecondPlaceOnline;
      ImageView miniGamesIconSecondPlaceOnline = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesIconSecondPlaceOnline == null) {
        break missingId;
      }

      id = R.id.miniGamesIconThirdPlace;
      ImageView miniGamesIconThirdPlace = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesIconThirdPlace == null) {
        break missingId;
      }

      id = R.id.miniGamesIconThirdPlaceOnline;
      ImageView miniGamesIconThirdPlaceOnline = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesIconThirdPlaceOnline == null) {
        break missingId;
      }

      id = R.id.miniGamesNameFirstPlace;
      TextView miniGamesNameFirstPlace = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesNameFirstPlace == null) {
        break missingId;
      }

      id = R.id.miniGamesNameSecondPlace;
      TextView miniGamesNameSecondPlace = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesNameSecondPlace == null) {
        break missingId;
      }

      id = R.id.miniGamesNameThirdPlace;
      TextView miniGamesNameThirdPlace = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesNameThirdPlace == null) {
        break missingId;
      }

      id = R.id.miniGamesPremiumStar1;
      ImageView miniGamesPremiumStar1 = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesPremiumStar1 == null) {
        break missingId;
      }

      id = R.id.miniGamesPremiumStar2;
      ImageView miniGamesPremiumStar2 = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesPremiumStar2 == null) {
        break missingId;
      }

      id = R.id.miniGamesPremiumStar3;
      ImageView miniGamesPremiumStar3 = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesPremiumStar3 == null) {
        break missingId;
      }

      id = R.id.miniGamesScoreFirstPlace;
      TextView miniGamesScoreFirstPlace = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesScoreFirstPlace == null) {
        break missingId;
      }

      id = R.id.miniGamesScorePanel;
      LinearLayout miniGamesScorePanel = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesScorePanel == null) {
        break missingId;
      }

      id = R.id.miniGamesScoreSecondPlace;
      TextView miniGamesScoreSecondPlace = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesScoreSecondPlace == null) {
        break missingId;
      }

      id = R.id.miniGamesScoreThirdPlace;
      TextView miniGamesScoreThirdPlace = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesScoreThirdPlace == null) {
        break missingId;
      }

      id = R.id.miniGamesScoreUserPic;
      ImageView miniGamesScoreUserPic = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesScoreUserPic == null) {
        break missingId;
      }

      id = R.id.miniGamesScoreUserScore;
      TextView miniGamesScoreUserScore = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesScoreUserScore == null) {
        break missingId;
      }

      id = R.id.miniGamesSecondPlace;
      LinearLayout miniGamesSecondPlace = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesSecondPlace == null) {
        break missingId;
      }

      id = R.id.miniGamesThirdPlace;
      LinearLayout miniGamesThirdPlace = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesThirdPlace == null) {
        break missingId;
      }

      id = R.id.miniGamesTop;
      RecyclerView miniGamesTop = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesTop == null) {
        break missingId;
      }

      id = R.id.miniGamesTopScrollView;
      ScrollView miniGamesTopScrollView = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesTopScrollView == null) {
        break missingId;
      }

      // All twenty-five lookups have succeeded at this point; the root is cast to RelativeLayout
      // only here.
      return new FragmentMiniGamesTopBinding((RelativeLayout) rootView, miniGamesCountdown,
          miniGamesCountdownText, miniGamesFirstPlace, miniGamesIconFirstPlace,
          miniGamesIconFirstPlaceOnline, miniGamesIconSecondPlace, miniGamesIconSecondPlaceOnline,
          miniGamesIconThirdPlace, miniGamesIconThirdPlaceOnline, miniGamesNameFirstPlace,
          miniGamesNameSecondPlace, miniGamesNameThirdPlace, miniGamesPremiumStar1,
          miniGamesPremiumStar2, miniGamesPremiumStar3, miniGamesScoreFirstPlace,
          miniGamesScorePanel, miniGamesScoreSecondPlace, miniGamesScoreThirdPlace,
          miniGamesScoreUserPic, miniGamesScoreUserScore, miniGamesSecondPlace,
          miniGamesThirdPlace, miniGamesTop, miniGamesTopScrollView);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message ends in
    // something like id/miniGamesTop instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Leaves without constructing a binding; the caller receives no partially filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
