/*
 * Binds the activity_clan_black_list layout to its ConstraintLayout root and five descendants: an
 * exit ImageView, a title TextView, a title LinearLayout, the clanBlackList RecyclerView and a
 * MotionLayout named main. bind looks each one up by id, in the order the fields are declared, and
 * stops at the first one absent, reporting its resource name; the inflate overloads only create
 * the view tree and delegate to bind.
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

public final class ActivityClanBlackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clanBLExit;

  @NonNull
  public final TextView clanBLTitle;

  @NonNull
  public final LinearLayout clanBLTitleLayout;

  @NonNull
  public final RecyclerView clanBlackList;

  /**
   * Unlike the root, main is a MotionLayout found among the descendants, so it is a different view
   * from the one getRoot() returns.
   */
  @NonNull
  public final MotionLayout main;

  private ActivityClanBlackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clanBLExit, @NonNull TextView clanBLTitle,
      @NonNull LinearLayout clanBLTitleLayout, @NonNull RecyclerView clanBlackList,
      @NonNull MotionLayout main) {
    this.rootView = rootView;
    this.clanBLExit = clanBLExit;
    this.clanBLTitle = clanBLTitle;
    this.clanBLTitleLayout = clanBLTitleLayout;
    this.clanBlackList = clanBlackList;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClanBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClanBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is added to it only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_clan_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClanBlackListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id; for example, if
    // clanBlackList is missing, clanBLExit, clanBLTitle and clanBLTitleLayout are found first, the
    // message names clanBlackList, and main is never checked.
    missingId: {
      id = R.id.clanBLExit;
      ImageView clanBLExit = ViewBindings.findChildViewById(rootView, id);
      if (clanBLExit == null) {
        break missingId;
      }

      id = R.id.clanBLTitle;
      TextView clanBLTitle = ViewBindings.findChildViewById(rootView, id);
      if (clanBLTitle == null) {
        break missingId;
      }

      id = R.id.clanBLTitleLayout;
      LinearLayout clanBLTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clanBLTitleLayout == null) {
        break missingId;
      }

      id = R.id.clanBlackList;
      RecyclerView clanBlackList = ViewBindings.findChildViewById(rootView, id);
      if (clanBlackList == null) {
        break missingId;
      }

      id = R.id.main;
      MotionLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // The root cast comes last and throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ActivityClanBlackListBinding((ConstraintLayout) rootView, clanBLExit, clanBLTitle,
          clanBLTitleLayout, clanBlackList, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
