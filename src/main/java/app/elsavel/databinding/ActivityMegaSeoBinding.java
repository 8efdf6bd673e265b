/*
 * Binds the activity_mega_seo layout. inflate builds the RelativeLayout tree and passes it to
 * bind, which looks up a frame and a bottom navigation bar beneath the root and returns them in a
 * new instance. The first missing view stops the lookups and raises a NullPointerException naming
 * its resource, so a returned binding has both fields set.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMegaSeoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout megaseoFragment;

  @NonNull
  public final BottomNavigationView megaseoNavBar;

  private ActivityMegaSeoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout megaseoFragment, @NonNull BottomNavigationView megaseoNavBar) {
    this.rootView = rootView;
    this.megaseoFragment = megaseoFragment;
    this.megaseoNavBar = megaseoNavBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMegaSeoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMegaSeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mega_seo, parent, false);
    // Inflation never attaches, so attachment happens here exactly once. parent must be non-null
    // when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMegaSeoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.megaseoFragment;
      FrameLayout megaseoFragment = ViewBindings.findChildViewById(rootView, id);
      if (megaseoFragment == null) {
        break missingId;
      }

      // Reached only if megaseoFragment was found. If megaseoNavBar is then absent, id already
      // points at it and the message names megaseoNavBar.
      id = R.id.megaseoNavBar;
      BottomNavigationView megaseoNavBar = ViewBindings.findChildViewById(rootView, id);
      if (megaseoNavBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityMegaSeoBinding((RelativeLayout) rootView, megaseoFragment, megaseoNavBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
