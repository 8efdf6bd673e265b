/*
 * Gives typed access to one item of the instruction_view_text_item layout: a LinearLayout root
 * holding a single TextView. Both inflate overloads inflate that layout and pass its root to bind,
 * which finds the text child by id and builds the binding, or throws NullPointerException naming
 * the missing id.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

public final class InstructionViewTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView instructionViewText;

  private InstructionViewTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView instructionViewText) {
    this.rootView = rootView;
    this.instructionViewText = instructionViewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionViewTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionViewTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root below when asked, so a null parent only
    // works when attachToParent is false.
    View root = inflater.inflate(R.layout.instruction_view_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionViewTextItemBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, a break here always means instructionViewText was missing from the
    // inflated layout.
    missingId: {
      id = R.id.instructionViewText;
      TextView instructionViewText = ViewBindings.findChildViewById(rootView, id);
      if (instructionViewText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new InstructionViewTextItemBinding((LinearLayout) rootView, instructionViewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
