/*
 * Holds typed references to the views of the fragment_clan_war layout, so callers reach them
 * without repeated ID lookups. Both inflate overloads produce a root view and pass it to bind, and
 * a caller may also pass an already inflated root to bind directly. bind resolves every child,
 * confirms each one exists, and only then hands them all to the private constructor. The result
 * keeps the root and its named child views in final fields, so the references stay tied to that
 * one view tree for the object's lifetime.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

public final class FragmentClanWarBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is returned by getRoot rather than exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root view itself here, so this field and getRoot()
   * refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout animatedBackground;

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

  @NonNull
  public final ConstraintLayout clanWarGuide;

  /**
   * Declared as MotionLayout, so the view carrying this ID must be that class or a subclass, or
   * bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final MotionLayout clanWarLayout;

  @NonNull
  public final TextView clanWarLine;

  @NonNull
  public final ConstraintLayout clanWarNoClanLayout;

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
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null. It stores references and performs no lookups.
   */
  private FragmentClanWarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animatedBackground, @NonNull TextView bankAdBoost,
      @NonNull ImageView bankAdBoostPic, @NonNull TextView bankCash,
      @NonNull ImageView bankGuideAdBoostPic, @NonNull TextView bankKeys,
      @NonNull LinearLayout clanLay1, @NonNull LinearLayout clanLay2, @NonNull ImageView clanPic1,
      @NonNull ImageView clanPic2, @NonNull TextView clanPoints1, @NonNull TextView clanPoints2,
      @NonNull TextView clanWarConditions, @NonNull ConstraintLayout clanWarGuide,
      @NonNull MotionLayout clanWarLayout, @NonNull TextView clanWarLine,
      @NonNull ConstraintLayout clanWarNoClanLayout, @NonNull TextView clanWarNoClanText,
      @NonNull TextView clanWarTimer, @NonNull TextView clanWarTop,
      @NonNull RecyclerView clanWarTopList, @NonNull LinearLayout cwSlide1Lay1,
      @NonNull LinearLayout cwSlide1Lay2, @NonNull ImageView cwSlide1Pic1,
      @NonNull ImageView cwSlide1Pic2, @NonNull TextView cwSlide1Text,
      @NonNull LinearLayout cwSlide2, @NonNull TextView cwSlide2Text,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6) {
    this.rootView = rootView;
    this.animatedBackground = animatedBackground;
    this.bankAdBoost = bankAdBoost;
    this.bankAdBoostPic = bankAdBoostPic;
    this.bankCash = bankCash;
    this.bankGuideAdBoostPic = bankGuideAdBoostPic;
    this.bankKeys = bankKeys;
    this.clanLay1 = clanLay1;
    this.clanLay2 = clanLay2;
    this.clanPic1 = clanPic1;
    this.clanPic2 = clanPic2;
    this.clanPoints1 = clanPoints1;
    this.clanPoints2 = clanPoints2;
    this.clanWarConditions = clanWarConditions;
    this.clanWarGuide = clanWarGuide;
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
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
  }

  /**
   * Meets the ViewBinding contract with the narrower ConstraintLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML root's layout parameters have no container to be resolved against, and
   * the view is not attached anywhere.
   */
  @NonNull
  public static FragmentClanWarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentClanWarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the inflater returns the layout's own root
    // instead of parent; with true, bind would receive parent and cast the wrong view. parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_clan_war, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation, so the root is appended as the last child of parent.
      parent.addView(root);
    }
    // The freshly inflated view goes through the same lookups and checks as a view a caller passes
    // in directly.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout and whose descendants carry every
   * required ID. On success it returns a binding; otherwise it throws.
   */
  @NonNull
  public static FragmentClanWarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id holds the lookup in progress, so a break out of this labeled block leaves the unfound ID
    // in it. Only full success returns from inside the block.
    missingId: {
      // The root doubles as animatedBackground, so this cast throws ClassCastException before any
      // lookup if the root is not a ConstraintLayout.
      ConstraintLayout animatedBackground = (ConstraintLayout) rootView;

      id = R.id.bankAdBoost;
      // findChildViewById searches below the root. The result is cast to the declared type, so a
      // view of a different class under this ID throws ClassCastException rather than taking the
      // missing-view path.
      TextView bankAdBoost = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.clanWarGuide;
      ConstraintLayout clanWarGuide = ViewBindings.findChildViewById(rootView, id);
      if (clanWarGuide == null) {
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
      ConstraintLayout clanWarNoClanLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every required view was found.
      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The same root object is passed both as rootView
      // and as animatedBackground.
      return new FragmentClanWarBinding((ConstraintLayout) rootView, animatedBackground, bankAdBoost,
          bankAdBoostPic, bankCash, bankGuideAdBoostPic, bankKeys, clanLay1, clanLay2, clanPic1,
          clanPic2, clanPoints1, clanPoints2, clanWarConditions, clanWarGuide, clanWarLayout,
          clanWarLine, clanWarNoClanLayout, clanWarNoClanText, clanWarTimer, clanWarTop,
          clanWarTopList, cwSlide1Lay1, cwSlide1Lay2, cwSlide1Pic1, cwSlide1Pic2, cwSlide1Text,
          cwSlide2, cwSlide2Text, linearLayout5, linearLayout6);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so a missing
    // clanWarTimer yields a message ending in id/clanWarTimer. The label and this local share the
    // name missingId without conflict, since Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, because the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
