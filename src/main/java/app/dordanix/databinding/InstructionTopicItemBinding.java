/*
 * Gives typed access to one row of the instruction_topic_item layout: a LinearLayout root holding
 * a TextView. The inflate overloads inflate the layout and pass its root to bind, which checks for
 * the text child and builds the binding, or throws NullPointerException naming the missing id.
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

public final class InstructionTopicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout instructionTopicLay;

  @NonNull
  public final TextView instructionTopicText;

  private InstructionTopicItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout instructionTopicLay, @NonNull TextView instructionTopicText) {
    this.rootView = rootView;
    this.instructionTopicLay = instructionTopicLay;
    this.instructionTopicText = instructionTopicText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root below only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.instruction_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionTopicItemBinding bind(@NonNull View rootView) {
    // instructionTopicLay is the root view itself, not a looked-up child, so it and getRoot return
    // the same LinearLayout; the cast throws ClassCastException if the root is another type.
    LinearLayout instructionTopicLay = (LinearLayout) rootView;

    int id;
    // Only one child is required, so a break here always means instructionTopicText was not found.
    missingId: {
      id = R.id.instructionTopicText;
      TextView instructionTopicText = ViewBindings.findChildViewById(rootView, id);
      if (instructionTopicText == null) {
        break missingId;
      }

      return new InstructionTopicItemBinding((LinearLayout) rootView, instructionTopicLay,
          instructionTopicText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
