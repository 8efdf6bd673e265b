/*
 * Gives typed access to the views of the activity_instruction_view layout: a LinearLayout root
 * with an ImageView child and a RecyclerView child. Both inflate overloads inflate that layout and
 * pass its root to bind, which looks up each child by id and builds the binding, or throws
 * NullPointerException naming the first missing child. The fields are final and set only in the
 * private constructor, so a binding can only come from these static methods.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

public final class ActivityInstructionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exitFromInstructionView;

  @NonNull
  public final RecyclerView instructionArticle;

  private ActivityInstructionViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView exitFromInstructionView, @NonNull RecyclerView instructionArticle) {
    this.rootView = rootView;
    this.exitFromInstructionView = exitFromInstructionView;
    this.instructionArticle = instructionArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root below when asked, so a null parent only
    // works when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_instruction_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the first child id that was
    // not found.
    missingId: {
      id = R.id.exitFromInstructionView;
      ImageView exitFromInstructionView = ViewBindings.findChildViewById(rootView, id);
      if (exitFromInstructionView == null) {
        break missingId;
      }

      id = R.id.instructionArticle;
      RecyclerView instructionArticle = ViewBindings.findChildViewById(rootView, id);
      if (instructionArticle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityInstructionViewBinding((LinearLayout) rootView, exitFromInstructionView,
          instructionArticle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
