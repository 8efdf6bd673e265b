/*
 * Inflates the fragment_mini_games layout and keeps its root ConstraintLayout and five views found
 * by id: two LinearLayouts, a RecyclerView and two TextViews. Both inflate overloads funnel into
 * bind, which can also be used on a view inflated elsewhere. bind constructs an instance only when
 * every lookup succeeds, and otherwise throws NullPointerException naming the first missing id.
 * The root must be a ConstraintLayout for the cast in bind to succeed.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

public final class FragmentMiniGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout miniGamesHint;

  @NonNull
  public final RecyclerView miniGamesList;

  @NonNull
  public final LinearLayout miniGamesTickets;

  @NonNull
  public final TextView miniGamesTicketsText;

  @NonNull
  public final TextView miniGamesTitle;

  private FragmentMiniGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout miniGamesHint, @NonNull RecyclerView miniGamesList,
      @NonNull LinearLayout miniGamesTickets, @NonNull TextView miniGamesTicketsText,
      @NonNull TextView miniGamesTitle) {
    this.rootView = rootView;
    this.miniGamesHint = miniGamesHint;
    this.miniGamesList = miniGamesList;
    this.miniGamesTickets = miniGamesTickets;
    this.miniGamesTicketsText = miniGamesTicketsText;
    this.miniGamesTitle = miniGamesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself. A non-null parent
    // only supplies layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_mini_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniGamesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // Lookups follow field order. With miniGamesTickets and miniGamesTitle both absent, id ends as
    // miniGamesTickets, and that is the name reported.
    missingId: {
      id = R.id.miniGamesHint;
      LinearLayout miniGamesHint = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesHint == null) {
        break missingId;
      }

      id = R.id.miniGamesList;
      RecyclerView miniGamesList = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesList == null) {
        break missingId;
      }

      id = R.id.miniGamesTickets;
      LinearLayout miniGamesTickets = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesTickets == null) {
        break missingId;
      }

      id = R.id.miniGamesTicketsText;
      TextView miniGamesTicketsText = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesTicketsText == null) {
        break missingId;
      }

      id = R.id.miniGamesTitle;
      TextView miniGamesTitle = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesTitle == null) {
        break missingId;
      }

      // rootView is cast only here, so a root of another type throws ClassCastException after all
      // five lookups have passed.
      return new FragmentMiniGamesBinding((ConstraintLayout) rootView, miniGamesHint, miniGamesList,
          miniGamesTickets, miniGamesTicketsText, miniGamesTitle);
    }
    // The message carries the full resource name, e.g. "app.dordanix:id/miniGamesList" when the list
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
