/*
 * Holds typed references to the two child views of the fragment_feed_manager layout: a Material
 * TabLayout and a FrameLayout container. Both inflate overloads lead into bind, which looks each
 * child up by ID, then builds the binding through the private constructor. getRoot returns the
 * LinearLayout root.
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

public final class FragmentFeedManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout feedManagerContent;

  @NonNull
  public final TabLayout feedManagerTab;

  /**
   * Private so that only bind creates instances, after confirming that both views exist.
   */
  private FragmentFeedManagerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout feedManagerContent, @NonNull TabLayout feedManagerTab) {
    this.rootView = rootView;
    this.feedManagerContent = feedManagerContent;
    this.feedManagerTab = feedManagerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts. parent, if
    // given, only supplies layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feed_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedManagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id tracks the lookup in progress, so after a break it names the view that was missing.
    missingId: {
      id = R.id.feedManagerContent;
      FrameLayout feedManagerContent = ViewBindings.findChildViewById(rootView, id);
      if (feedManagerContent == null) {
        break missingId;
      }

      id = R.id.feedManagerTab;
      // A view of another class under this ID makes the assignment throw ClassCastException
      // instead of reaching the missing-view path.
      TabLayout feedManagerTab = ViewBindings.findChildViewById(rootView, id);
      if (feedManagerTab == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout fails after both lookups
      // have succeeded.
      return new FragmentFeedManagerBinding((LinearLayout) rootView, feedManagerContent,
          feedManagerTab);
    }
    // Produces a name such as package:id/feedManagerTab for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
