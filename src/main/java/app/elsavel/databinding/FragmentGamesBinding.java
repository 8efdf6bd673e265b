/*
 * Holds typed references to the fragment_games layout's tab strip and its FrameLayout container.
 * The inflate overloads inflate the layout and pass the root to bind. bind finds both children by
 * ID, throws if either is absent, and otherwise wraps them with the LinearLayout root.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentGamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout gamesFragments;

  @NonNull
  public final TabLayout gamesTab;

  /**
   * Private so that only bind creates instances, after checking both views.
   */
  private FragmentGamesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout gamesFragments, @NonNull TabLayout gamesTab) {
    this.rootView = rootView;
    this.gamesFragments = gamesFragments;
    this.gamesTab = gamesTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the LinearLayout root, not parent, reaches
    // bind. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // After a break, id still holds the resource ID of the view that could not be found.
    missingId: {
      id = R.id.gamesFragments;
      FrameLayout gamesFragments = ViewBindings.findChildViewById(rootView, id);
      if (gamesFragments == null) {
        break missingId;
      }

      id = R.id.gamesTab;
      TabLayout gamesTab = ViewBindings.findChildViewById(rootView, id);
      if (gamesTab == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed, so a root of another class
      // throws ClassCastException here.
      return new FragmentGamesBinding((LinearLayout) rootView, gamesFragments, gamesTab);
    }
    // Turns the numeric ID into its package:id/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
