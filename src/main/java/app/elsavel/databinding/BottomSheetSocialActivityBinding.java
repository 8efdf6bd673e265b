/*
 * Binds the views of the bottom_sheet_social_activity layout into one holder of typed references.
 * Callers either inflate the layout through one of the two inflate overloads, or pass an already
 * inflated root to bind. Both paths end in bind, which looks up eight child views by id. It passes
 * them, with the root cast to LinearLayout, to the private constructor. Every field is final and
 * set once, so a binding stays tied to the view tree it was built from.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

public final class BottomSheetSocialActivityBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView followerList;

  @NonNull
  public final TextView followerTitle;

  @NonNull
  public final TextView needTasksCounter;

  @NonNull
  public final TextView userActivityLikesCount;

  @NonNull
  public final TextView userCashOutStats;

  @NonNull
  public final ComposeView userPartnerStats;

  @NonNull
  public final RecyclerView userRefList;

  @NonNull
  public final TextView userRefListTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private BottomSheetSocialActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView followerList, @NonNull TextView followerTitle,
      @NonNull TextView needTasksCounter, @NonNull TextView userActivityLikesCount,
      @NonNull TextView userCashOutStats, @NonNull ComposeView userPartnerStats,
      @NonNull RecyclerView userRefList, @NonNull TextView userRefListTitle) {
    this.rootView = rootView;
    this.followerList = followerList;
    this.followerTitle = followerTitle;
    this.needTasksCounter = needTasksCounter;
    this.userActivityLikesCount = userActivityLikesCount;
    this.userCashOutStats = userCashOutStats;
    this.userPartnerStats = userPartnerStats;
    this.userRefList = userRefList;
    this.userRefListTitle = userRefListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSocialActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSocialActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so inflate returns the layout's own root rather than parent,
    // which is what bind needs. parent is still passed so the root's layout params are generated
    // for it. When attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_social_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order, followerList first and userRefListTitle last, and returns a
   * binding only when all eight are found. A root that is not a LinearLayout fails at the cast
   * with ClassCastException.
   */
  @NonNull
  public static BottomSheetSocialActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.followerList;
      RecyclerView followerList = ViewBindings.findChildViewById(rootView, id);
      if (followerList == null) {
        break missingId;
      }

      id = R.id.followerTitle;
      TextView followerTitle = ViewBindings.findChildViewById(rootView, id);
      if (followerTitle == null) {
        break missingId;
      }

      id = R.id.needTasksCounter;
      TextView needTasksCounter = ViewBindings.findChildViewById(rootView, id);
      if (needTasksCounter == null) {
        break missingId;
      }

      id = R.id.userActivityLikesCount;
      TextView userActivityLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (userActivityLikesCount == null) {
        break missingId;
      }

      id = R.id.userCashOutStats;
      TextView userCashOutStats = ViewBindings.findChildViewById(rootView, id);
      if (userCashOutStats == null) {
        break missingId;
      }

      id = R.id.userPartnerStats;
      ComposeView userPartnerStats = ViewBindings.findChildViewById(rootView, id);
      if (userPartnerStats == null) {
        break missingId;
      }

      id = R.id.userRefList;
      RecyclerView userRefList = ViewBindings.findChildViewById(rootView, id);
      if (userRefList == null) {
        break missingId;
      }

      id = R.id.userRefListTitle;
      TextView userRefListTitle = ViewBindings.findChildViewById(rootView, id);
      if (userRefListTitle == null) {
        break missingId;
      }

      return new BottomSheetSocialActivityBinding((LinearLayout) rootView, followerList,
          followerTitle, needTasksCounter, userActivityLikesCount, userCashOutStats,
          userPartnerStats, userRefList, userRefListTitle);
    }
    // Turns the numeric id into its full resource name, such as app.elsavel:id/followerTitle when
    // followerList is found but followerTitle is not, so the NullPointerException names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
