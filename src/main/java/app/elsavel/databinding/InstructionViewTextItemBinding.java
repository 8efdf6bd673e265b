/*
 * Binds the instruction_view_text_item layout, whose LinearLayout root must contain a TextView
 * with id instructionViewText; callers get the binding from inflate or by calling bind on an
 * existing tree.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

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
    // Passes no parent, so the root is returned detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionViewTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; attaching happens in addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.instruction_view_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionViewTextItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only lead to a message naming instructionViewText.
    missingId: {
      id = R.id.instructionViewText;
      TextView instructionViewText = ViewBindings.findChildViewById(rootView, id);
      if (instructionViewText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after the child is found, so a missing child is reported
      // before a wrong root type.
      return new InstructionViewTextItemBinding((LinearLayout) rootView, instructionViewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
