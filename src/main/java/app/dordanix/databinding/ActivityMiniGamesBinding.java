/*
 * Connects the activity_mini_games layout to typed fields. inflate builds the view tree and hands
 * it to bind. bind looks up the frame and the bottom navigation by ID beneath the root and stores
 * them, with the root, in a new instance. It checks each view in turn and stops at the first
 * absent one, throwing with that view's resource name. A binding is returned only when both
 * children exist and the root is a ConstraintLayout.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMiniGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout miniGamesFragmentController;

  @NonNull
  public final BottomNavigationView miniGamesNavigation;

  private ActivityMiniGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout miniGamesFragmentController,
      @NonNull BottomNavigationView miniGamesNavigation) {
    this.rootView = rootView;
    this.miniGamesFragmentController = miniGamesFragmentController;
    this.miniGamesNavigation = miniGamesNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiniGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiniGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; parent only supplies layout params. Attaching is done by
    // the step below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mini_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiniGamesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.miniGamesFragmentController;
      FrameLayout miniGamesFragmentController = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesFragmentController == null) {
        break missingId;
      }

      id = R.id.miniGamesNavigation;
      BottomNavigationView miniGamesNavigation = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesNavigation == null) {
        break missingId;
      }

      return new ActivityMiniGamesBinding((ConstraintLayout) rootView, miniGamesFragmentController,
          miniGamesNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
