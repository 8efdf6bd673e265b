/*
 * Wraps an inflated raffles layout whose root is a LinearLayout and exposes thirty-four of its
 * child views as final fields, so callers can reach them without repeated lookups. Either inflate
 * overload loads R.layout.fragment_raffles, may add it to a parent, and passes the root to bind.
 * bind finds every required child by id in a fixed order and only then calls the private
 * constructor. If any child is missing, bind throws instead of returning a partly filled object,
 * so every field of an instance is non-null. getRoot returns the same root view that was passed to
 * bind.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

/**
 * Implements ViewBinding so code that knows only that interface can still reach the root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class FragmentRafflesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout.
   * bind casts the view it receives to this type, so a root of any other class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countKeys;

  /**
   * The three daily placeholders, like the ref and weekly triples below, are separate required
   * views. bind checks them in the order 1, 3, then dailyRafflelaceholder2, so when several are
   * absent the error names the first one in that order.
   */
  @NonNull
  public final ImageView dailyRafflePlaceholder1;

  @NonNull
  public final ImageView dailyRafflePlaceholder3;

  @NonNull
  public final ImageView dailyRafflelaceholder2;

  @NonNull
  public final LinearLayout everyDayLay;

  @NonNull
  public final LinearLayout everyDayLay2;

  @NonNull
  public final LinearLayout everyWeekLay;

  @NonNull
  public final LinearLayout lastWeekWinnerLay;

  @NonNull
  public final TextView lastWeekWinnerName;

  @NonNull
  public final ImageView lastWeekWinnerPic;

  @NonNull
  public final ImageView lastWeekWinnerPremiumStar;

  @NonNull
  public final LinearLayout lastWinnerLay;

  @NonNull
  public final LinearLayout lastWinnerLay2;

  @NonNull
  public final TextView lastWinnerName;

  @NonNull
  public final TextView lastWinnerName2;

  @NonNull
  public final ImageView lastWinnerPic;

  @NonNull
  public final ImageView lastWinnerPic2;

  @NonNull
  public final ImageView lastWinnerPremiumStar;

  @NonNull
  public final ImageView lastWinnerPremiumStar2;

  @NonNull
  public final TextView membersCount;

  @NonNull
  public final TextView membersCount2;

  @NonNull
  public final LinearLayout membersLay;

  @NonNull
  public final LinearLayout membersLay2;

  /**
   * participate, participate2 and participateWeek are typed as Button, so the views with these ids
   * must be Button or a subclass. Otherwise the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button participate;

  @NonNull
  public final Button participate2;

  @NonNull
  public final Button participateWeek;

  @NonNull
  public final ImageView refPlaceholder1;

  @NonNull
  public final ImageView refPlaceholder3;

  @NonNull
  public final ImageView reflaceholder2;

  @NonNull
  public final TextView weekMembersCount;

  @NonNull
  public final LinearLayout weekMembersLay;

  @NonNull
  public final ImageView weeklyPlaceholder1;

  @NonNull
  public final ImageView weeklyPlaceholder2;

  @NonNull
  public final ImageView weeklyPlaceholder3;

  /**
   * Takes the views already checked by bind, in exactly the field order; every argument is
   * non-null because bind leaves before this call on the first null lookup. Adding a view means
   * adding a field, a parameter here, an assignment, and a lookup in bind, keeping the argument
   * order in step.
   */
  private FragmentRafflesBinding(@NonNull LinearLayout rootView, @NonNull TextView countKeys,
      @NonNull ImageView dailyRafflePlaceholder1, @NonNull ImageView dailyRafflePlaceholder3,
      @NonNull ImageView dailyRafflelaceholder2, @NonNull LinearLayout everyDayLay,
      @NonNull LinearLayout everyDayLay2, @NonNull LinearLayout everyWeekLay,
      @NonNull LinearLayout lastWeekWinnerLay, @NonNull TextView lastWeekWinnerName,
      @NonNull ImageView lastWeekWinnerPic, @NonNull ImageView lastWeekWinnerPremiumStar,
      @NonNull LinearLayout lastWinnerLay, @NonNull LinearLayout lastWinnerLay2,
      @NonNull TextView lastWinnerName, @NonNull TextView lastWinnerName2,
      @NonNull ImageView lastWinnerPic, @NonNull ImageView lastWinnerPic2,
      @NonNull ImageView lastWinnerPremiumStar, @NonNull ImageView lastWinnerPremiumStar2,
      @NonNull TextView membersCount, @NonNull TextView membersCount2,
      @NonNull LinearLayout membersLay, @NonNull LinearLayout membersLay2,
      @NonNull Button participate, @NonNull Button participate2, @NonNull Button participateWeek,
      @NonNull ImageView refPlaceholder1, @NonNull ImageView refPlaceholder3,
      @NonNull ImageView reflaceholder2, @NonNull TextView weekMembersCount,
      @NonNull LinearLayout weekMembersLay, @NonNull ImageView weeklyPlaceholder1,
      @NonNull ImageView weeklyPlaceholder2, @NonNull ImageView weeklyPlaceholder3) {
    // Only assignments happen here; no view is looked up or changed, so building the object has no
    // effect on the layout.
    this.rootView = rootView;
    this.countKeys = countKeys;
    this.dailyRafflePlaceholder1 = dailyRafflePlaceholder1;
    this.dailyRafflePlaceholder3 = dailyRafflePlaceholder3;
    this.dailyRafflelaceholder2 = dailyRafflelaceholder2;
    this.everyDayLay = everyDayLay;
    this.everyDayLay2 = everyDayLay2;
    this.everyWeekLay = everyWeekLay;
    this.lastWeekWinnerLay = lastWeekWinnerLay;
    this.lastWeekWinnerName = lastWeekWinnerName;
    this.lastWeekWinnerPic = lastWeekWinnerPic;
    this.lastWeekWinnerPremiumStar = lastWeekWinnerPremiumStar;
    this.lastWinnerLay = lastWinnerLay;
    this.lastWinnerLay2 = lastWinnerLay2;
    this.lastWinnerName = lastWinnerName;
    this.lastWinnerName2 = lastWinnerName2;
    this.lastWinnerPic = lastWinnerPic;
    this.lastWinnerPic2 = lastWinnerPic2;
    this.lastWinnerPremiumStar = lastWinnerPremiumStar;
    this.lastWinnerPremiumStar2 = lastWinnerPremiumStar2;
    this.membersCount = membersCount;
    this.membersCount2 = membersCount2;
    this.membersLay = membersLay;
    this.membersLay2 = membersLay2;
    this.participate = participate;
    this.participate2 = participate2;
    this.participateWeek = participateWeek;
    this.refPlaceholder1 = refPlaceholder1;
    this.refPlaceholder3 = refPlaceholder3;
    this.reflaceholder2 = reflaceholder2;
    this.weekMembersCount = weekMembersCount;
    this.weekMembersLay = weekMembersLay;
    this.weeklyPlaceholder1 = weeklyPlaceholder1;
    this.weeklyPlaceholder2 = weeklyPlaceholder2;
    this.weeklyPlaceholder3 = weeklyPlaceholder3;
  }

  /**
   * Returns the exact view bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the layout file's root
   * layout attributes are not turned into layout params.
   */
  @NonNull
  public static FragmentRafflesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentRafflesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent, if given, only supplies
    // layout params, and the call returns the inflated root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_raffles, parent, false);
    // Attaching happens before bind, so if bind then throws, the root has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the just-inflated tree, so a layout that lacks any required id fails here rather
    // than at the first use of a field.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere; that view must be a LinearLayout whose descendants
   * carry all thirty-four ids.
   */
  @NonNull
  public static FragmentRafflesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup stores its id before searching, and the checks run top to bottom. For example,
    // if countKeys is present but dailyRafflePlaceholder1 is absent, the block is left with id
    // equal to R.id.dailyRafflePlaceholder1, and no later id is checked.
    missingId: {
      id = R.id.countKeys;
      // findChildViewById is generic, so its result is cast to the declared local type at
      // assignment. A view with this id but of an unrelated class throws ClassCastException
      // instead of being reported as missing.
      TextView countKeys = ViewBindings.findChildViewById(rootView, id);
      if (countKeys == null) {
        break missingId;
      }

      id = R.id.dailyRafflePlaceholder1;
      ImageView dailyRafflePlaceholder1 = ViewBindings.findChildViewById(rootView, id);
      if (dailyRafflePlaceholder1 == null) {
        break missingId;
      }

      id = R.id.dailyRafflePlaceholder3;
      ImageView dailyRafflePlaceholder3 = ViewBindings.findChildViewById(rootView, id);
      if (dailyRafflePlaceholder3 == null) {
        break missingId;
      }

      id = R.id.dailyRafflelaceholder2;
      ImageView dailyRafflelaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (dailyRafflelaceholder2 == null) {
        break missingId;
      }

      id = R.id.everyDayLay;
      LinearLayout everyDayLay = ViewBindings.findChildViewById(rootView, id);
      if (everyDayLay == null) {
        break missingId;
      }

      id = R.id.everyDayLay2;
      LinearLayout everyDayLay2 = ViewBindings.findChildViewById(rootView, id);
      if (everyDayLay2 == null) {
        break missingId;
      }

      id = R.id.everyWeekLay;
      LinearLayout everyWeekLay = ViewBindings.findChildViewById(rootView, id);
      if (everyWeekLay == null) {
        break missingId;
      }

      id = R.id.lastWeekWinnerLay;
      LinearLayout lastWeekWinnerLay = ViewBindings.findChildViewById(rootView, id);
      if (lastWeekWinnerLay == null) {
        break missingId;
      }

      id = R.id.lastWeekWinnerName;
      TextView lastWeekWinnerName = ViewBindings.findChildViewById(rootView, id);
      if (lastWeekWinnerName == null) {
        break missingId;
      }

      id = R.id.lastWeekWinnerPic;
      ImageView lastWeekWinnerPic = ViewBindings.findChildViewById(rootView, id);
      if (lastWeekWinnerPic == null) {
        break missingId;
      }

      id = R.id.lastWeekWinnerPremiumStar;
      ImageView lastWeekWinnerPremiumStar = ViewBindings.findChildViewById(rootView, id);
      if (lastWeekWinnerPremiumStar == null) {
        break missingId;
      }

      id = R.id.lastWinnerLay;
      LinearLayout lastWinnerLay = ViewBindings.findChildViewById(rootView, id);
      if (lastWinnerLay == null) {
        break missingId;
      }

      id = R.id.lastWinnerLay2;
      LinearLayout lastWinnerLay2 = ViewBindings.findChildViewById(rootView, id);
      if (lastWinnerLay2 == null) {
        break missingId;
      }

      id = R.id.lastWinnerName;
      TextView lastWinnerName = ViewBindings.findChildViewById(rootView, id);
      if (lastWinnerName == null) {
        break missingId;
      }

      id = R.id.lastWinnerName2;
      TextView lastWinnerName2 = ViewBindings.findChildViewById(rootView, id);
      if (lastWinnerName2 == null) {
        break missingId;
      }

      id = R.id.lastWinnerPic;
      ImageView lastWinnerPic = ViewBindings.findChildViewById(rootView, id);
      if (lastWinnerPic == null) {
        break missingId;
      }

      id = R.id.lastWinnerPic2;
      ImageView lastWinnerPic2 = ViewBindings.findChildViewById(rootView, id);
      if (lastWinnerPic2 == null) {
        break missingId;
      }

      id = R.id.lastWinnerPremiumStar;
      ImageView lastWinnerPremiumStar = ViewBindings.findChildViewById(rootView, id);
      if (lastWinnerPremiumStar == null) {
        break missingId;
      }

      id = R.id.lastWinnerPremiumStar2;
      ImageView lastWinnerPremiumStar2 = ViewBindings.findChildViewById(rootView, id);
      if (lastWinnerPremiumStar2 == null) {
        break missingId;
      }

      id = R.id.membersCount;
      TextView membersCount = ViewBindings.findChildViewById(rootView, id);
      if (membersCount == null) {
        break missingId;
      }

      id = R.id.membersCount2;
      TextView membersCount2 = ViewBindings.findChildViewById(rootView, id);
      if (membersCount2 == null) {
        break missingId;
      }

      id = R.id.membersLay;
      LinearLayout membersLay = ViewBindings.findChildViewById(rootView, id);
      if (membersLay == null) {
        break missingId;
      }

      id = R.id.membersLay2;
      LinearLayout membersLay2 = ViewBindings.findChildViewById(rootView, id);
      if (membersLay2 == null) {
        break missingId;
      }

      id = R.id.participate;
      Button participate = ViewBindings.findChildViewById(rootView, id);
      if (participate == null) {
        break missingId;
      }

      id = R.id.participate2;
      Button participate2 = ViewBindings.findChildViewById(rootView, id);
      if (participate2 == null) {
        break missingId;
      }

      id = R.id.participateWeek;
      Button participateWeek = ViewBindings.findChildViewById(rootView, id);
      if (participateWeek == null) {
        break missingId;
      }

      id = R.id.refPlaceholder1;
      ImageView refPlaceholder1 = ViewBindings.findChildViewById(rootView, id);
      if (refPlaceholder1 == null) {
        break missingId;
      }

      id = R.id.refPlaceholder3;
      ImageView refPlaceholder3 = ViewBindings.findChildViewById(rootView, id);
      if (refPlaceholder3 == null) {
        break missingId;
      }

      id = R.id.reflaceholder2;
      ImageView reflaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (reflaceholder2 == null) {
        break missingId;
      }

      id = R.id.weekMembersCount;
      TextView weekMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (weekMembersCount == null) {
        break missingId;
      }

      id = R.id.weekMembersLay;
      LinearLayout weekMembersLay = ViewBindings.findChildViewById(rootView, id);
      if (weekMembersLay == null) {
        break missingId;
      }

      id = R.id.weeklyPlaceholder1;
      ImageView weeklyPlaceholder1 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPlaceholder1 == null) {
        break missingId;
      }

      id = R.id.weeklyPlaceholder2;
      ImageView weeklyPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.weeklyPlaceholder3;
      ImageView weeklyPlaceholder3 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPlaceholder3 == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeed. The cast of rootView happens here,
      // after the lookups, so a missing child is reported before a wrong root type would be.
      return new FragmentRafflesBinding((LinearLayout) rootView, countKeys, dailyRafflePlaceholder1,
          dailyRafflePlaceholder3, dailyRafflelaceholder2, everyDayLay, everyDayLay2, everyWeekLay,
          lastWeekWinnerLay, lastWeekWinnerName, lastWeekWinnerPic, lastWeekWinnerPremiumStar,
          lastWinnerLay, lastWinnerLay2, lastWinnerName, lastWinnerName2, lastWinnerPic,
          lastWinnerPic2, lastWinnerPremiumStar, lastWinnerPremiumStar2, membersCount,
          membersCount2, membersLay, membersLay2, participate, participate2, participateWeek,
          refPlaceholder1, refPlaceholder3, reflaceholder2, weekMembersCount, weekMembersLay,
          weeklyPlaceholder1, weeklyPlaceholder2, weeklyPlaceholder3);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message ends with the resource name
    // of the first id, in check order, that had no matching view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
