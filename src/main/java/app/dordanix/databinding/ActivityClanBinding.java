/*
 * Binds the activity_clan layout: a ConstraintLayout root with a FrameLayout container,
 * clanFragmentContainer, and a BottomNavigationView, clanNavigation. inflate creates the view tree
 * and passes it to bind, which fetches both children by id in a fixed order and returns a binding
 * only if both are found.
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

public final class ActivityClanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout clanFragmentContainer;

  @NonNull
  public final BottomNavigationView clanNavigation;

  private ActivityClanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout clanFragmentContainer,
      @NonNull BottomNavigationView clanNavigation) {
    this.rootView = rootView;
    this.clanFragmentContainer = clanFragmentContainer;
    this.clanNavigation = clanNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params, so that attachment, if
    // wanted, is done once, below.
    View root = inflater.inflate(R.layout.activity_clan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run container first, then navigation; a break leaves id on the first one not found,
    // so if both are absent the error names clanFragmentContainer.
    missingId: {
      id = R.id.clanFragmentContainer;
      FrameLayout clanFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clanFragmentContainer == null) {
        break missingId;
      }

      id = R.id.clanNavigation;
      BottomNavigationView clanNavigation = ViewBindings.findChildViewById(rootView, id);
      if (clanNavigation == null) {
        break missingId;
      }

      // rootView is cast only after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new ActivityClanBinding((ConstraintLayout) rootView, clanFragmentContainer,
          clanNavigation);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
