/*
 * Wraps the inflated fragment_my_clan view tree and holds a typed reference to the root and to
 * each of its eighteen ID'd child views. Callers get an instance through either inflate overload
 * or through bind. Both inflate paths end in bind, which looks every child up once, in a fixed
 * order, and hands them all to the private constructor. A binding therefore either holds every
 * view or is never built, because the first absent ID makes bind throw a NullPointerException that
 * names it. All fields are final, so the references stay fixed for the binding's lifetime.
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

/**
 * A view binding class for the layout {@code fragment_my_clan}.
 */
public final class FragmentMyClanBinding implements ViewBinding {
  /**
   * The root view of the layout {@code fragment_my_clan}.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID {@code allClansView}.
   */
  @NonNull
  public final MotionLayout allClansView;

  /**
   * The view with ID {@code clanList}.
   */
  @NonNull
  public final RecyclerView clanList;

  /**
   * The view with ID {@code clanView}.
   */
  @NonNull
  public final MotionLayout clanView;

  /**
   * The view with ID {@code clanViewDescription}.
   */
  @NonNull
  public final TextView clanViewDescription;

  /**
   * The view with ID {@code clanViewJoin}.
   */
  @NonNull
  public final TextView clanViewJoin;

  /**
   * The view with ID {@code clanViewMembersList}.
   */
  @NonNull
  public final RecyclerView clanViewMembersList;

  /**
   * The view with ID {@code clanViewMembersTitle}.
   */
  @NonNull
  public final TextView clanViewMembersTitle;

  /**
   * The view with ID {@code clanViewName}.
   */
  @NonNull
  public final TextView clanViewName;

  /**
   * The view with ID {@code clanViewPic}.
   */
  @NonNull
  public final ImageView clanViewPic;

  /**
   * The view with ID {@code clanViewSettings}.
   */
  @NonNull
  public final ImageView clanViewSettings;

  /**
   * The view with ID {@code clanViewTotalStars}.
   */
  @NonNull
  public final TextView clanViewTotalStars;

  /**
   * The view with ID {@code clanViewTrophy}.
   */
  @NonNull
  public final TextView clanViewTrophy;

  /**
   * The view with ID {@code clanViewWins}.
   */
  @NonNull
  public final TextView clanViewWins;

  /**
   * The view with ID {@code createOwnClanButton}.
   */
  @NonNull
  public final TextView createOwnClanButton;

  /**
   * The view with ID {@code exitClanView}.
   */
  @NonNull
  public final ImageView exitClanView;

  /**
   * The view with ID {@code linearLayout2}.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * The view with ID {@code myClanTitle}.
   */
  @NonNull
  public final TextView myClanTitle;

  /**
   * The view with ID {@code openClanChat}.
   */
  @NonNull
  public final LinearLayout openClanChat;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked are non-null; each argument is stored as is.
   */
  private FragmentMyClanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MotionLayout allClansView, @NonNull RecyclerView clanList,
      @NonNull MotionLayout clanView, @NonNull TextView clanViewDescription,
      @NonNull TextView clanViewJoin, @NonNull RecyclerView clanViewMembersList,
      @NonNull TextView clanViewMembersTitle, @NonNull TextView clanViewName,
      @NonNull ImageView clanViewPic, @NonNull ImageView clanViewSettings,
      @NonNull TextView clanViewTotalStars, @NonNull TextView clanViewTrophy,
      @NonNull TextView clanViewWins, @NonNull TextView createOwnClanButton,
      @NonNull ImageView exitClanView, @NonNull LinearLayout linearLayout2,
      @NonNull TextView myClanTitle, @NonNull LinearLayout openClanChat) {
    this.rootView = rootView;
    this.allClansView = allClansView;
    this.clanList = clanList;
    this.clanView = clanView;
    this.clanViewDescription = clanViewDescription;
    this.clanViewJoin = clanViewJoin;
    this.clanViewMembersList = clanViewMembersList;
    this.clanViewMembersTitle = clanViewMembersTitle;
    this.clanViewName = clanViewName;
    this.clanViewPic = clanViewPic;
    this.clanViewSettings = clanViewSettings;
    this.clanViewTotalStars = clanViewTotalStars;
    this.clanViewTrophy = clanViewTrophy;
    this.clanViewWins = clanViewWins;
    this.createOwnClanButton = createOwnClanButton;
    this.exitClanView = exitClanView;
    this.linearLayout2 = linearLayout2;
    this.myClanTitle = myClanTitle;
    this.openClanChat = openClanChat;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from its argument, which is what the
   * ViewBinding contract asks for.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment; with a null parent the
   * inflater has no container to build layout parameters from, so the root's layout_ attributes
   * are not applied until it is added somewhere.
   */
  @NonNull
  public static FragmentMyClanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyClanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters for the
    // root; attachment is always false here and done by hand below, so the returned view is the
    // layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_my_clan, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }

    // bind runs after any attachment, so if a view is missing the call throws even though the root
    // may already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyClanBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break out of the labeled block it still holds the ID
    // whose lookup returned null; for example, if allClansView and clanList are found but clanView
    // is not, id equals R.id.clanView when the exception is built.
    int id;
    // Every successful path ends in the return inside this block; the code after it runs only
    // after a break.
    missingId: {
      id = R.id.allClansView;
      // findChildViewById searches the root's descendants rather than the root itself, and its
      // generic result is assigned to the declared local type, so a view of another class under
      // this ID would fail with ClassCastException.
      MotionLayout allClansView = ViewBindings.findChildViewById(rootView, id);
      if (allClansView  == null) {
        break missingId;
      }

      // Lookups follow the same order as the constructor parameters, so when several IDs are
      // absent only the first one in this sequence is reported.
      id = R.id.clanList;
      RecyclerView clanList = ViewBindings.findChildViewById(rootView, id);
      if (clanList  == null) {
        break missingId;
      }

      id = R.id.clanView;
      MotionLayout clanView = ViewBindings.findChildViewById(rootView, id);
      if (clanView  == null) {
        break missingId;
      }

      id = R.id.clanViewDescription;
      TextView clanViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (clanViewDescription  == null) {
        break missingId;
      }

      id = R.id.clanViewJoin;
      TextView clanViewJoin = ViewBindings.findChildViewById(rootView, id);
      if (clanViewJoin  == null) {
        break missingId;
      }

      id = R.id.clanViewMembersList;
      RecyclerView clanViewMembersList = ViewBindings.findChildViewById(rootView, id);
      if (clanViewMembersList  == null) {
        break missingId;
      }

      id = R.id.clanViewMembersTitle;
      TextView clanViewMembersTitle = ViewBindings.findChildViewById(rootView, id);
      if (clanViewMembersTitle  == null) {
        break missingId;
      }

      id = R.id.clanViewName;
      TextView clanViewName = ViewBindings.findChildViewById(rootView, id);
      if (clanViewName  == null) {
        break missingId;
      }

      id = R.id.clanViewPic;
      ImageView clanViewPic = ViewBindings.findChildViewById(rootView, id);
      if (clanViewPic  == null) {
        break missingId;
      }

      id = R.id.clanViewSettings;
      ImageView clanViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (clanViewSettings  == null) {
        break missingId;
      }

      id = R.id.clanViewTotalStars;
      TextView clanViewTotalStars = ViewBindings.findChildViewById(rootView, id);
      if (clanViewTotalStars  == null) {
        break missingId;
      }

      id = R.id.clanViewTrophy;
      TextView clanViewTrophy = ViewBindings.findChildViewById(rootView, id);
      if (clanViewTrophy  == null) {
        break missingId;
      }

      id = R.id.clanViewWins;
      TextView clanViewWins = ViewBindings.findChildViewById(rootView, id);
      if (clanViewWins  == null) {
        break missingId;
      }

      id = R.id.createOwnClanButton;
      TextView createOwnClanButton = ViewBindings.findChildViewById(rootView, id);
      if (createOwnClanButton  == null) {
        break missingId;
      }

      id = R.id.exitClanView;
      ImageView exitClanView = ViewBindings.findChildViewById(rootView, id);
      if (exitClanView  == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2  == null) {
        break missingId;
      }

      id = R.id.myClanTitle;
      TextView myClanTitle = ViewBindings.findChildViewById(rootView, id);
      if (myClanTitle  == null) {
        break missingId;
      }

      // Last required view; getting past this check means all eighteen children were found.
      id = R.id.openClanChat;
      LinearLayout openClanChat = ViewBindings.findChildViewById(rootView, id);
      if (openClanChat  == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentMyClanBinding((ConstraintLayout) rootView, allClansView, clanList,
          clanView, clanViewDescription, clanViewJoin, clanViewMembersList, clanViewMembersTitle,
          clanViewName, clanViewPic, clanViewSettings, clanViewTotalStars, clanViewTrophy,
          clanViewWins, createOwnClanButton, exitClanView, linearLayout2, myClanTitle, openClanChat);
    }
    // The label and this local share the name missingId, which Java allows because labels have
    // their own namespace; getResourceName turns the int ID into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
