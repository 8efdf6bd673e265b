/*
 * Binds the instruction_view_pic_item layout: a LinearLayout root holding a text view and an image
 * view. inflate creates the tree and delegates to bind. bind requires both children and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

public final class InstructionViewPicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView instructionViewAdditionalText;

  @NonNull
  public final ImageView instructionViewPic;

  private InstructionViewPicItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView instructionViewAdditionalText, @NonNull ImageView instructionViewPic) {
    this.rootView = rootView;
    this.instructionViewAdditionalText = instructionViewAdditionalText;
    this.instructionViewPic = instructionViewPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionViewPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionViewPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout parameters; the addView below
    // performs the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.instruction_view_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionViewPicItemBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and falls through to the error path with id still naming the
    // failed lookup; if instructionViewAdditionalText is missing, instructionViewPic is never
    // searched.
    missingId: {
      id = R.id.instructionViewAdditionalText;
      TextView instructionViewAdditionalText = ViewBindings.findChildViewById(rootView, id);
      if (instructionViewAdditionalText == null) {
        break missingId;
      }

      id = R.id.instructionViewPic;
      ImageView instructionViewPic = ViewBindings.findChildViewById(rootView, id);
      if (instructionViewPic == null) {
        break missingId;
      }

      // The root is cast only here, after both children are found, so a root that is not a
      // LinearLayout throws ClassCastException at this point rather than earlier.
      return new InstructionViewPicItemBinding((LinearLayout) rootView,
          instructionViewAdditionalText, instructionViewPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
