/*
 * Gives typed access to one item of the instruction_view_pic_item layout: a LinearLayout root with
 * a TextView child and an ImageView child. Both inflate overloads inflate that layout and pass its
 * root to bind, which looks up each child by id and builds the binding, or throws
 * NullPointerException naming the first missing child. The fields are final and set only in the
 * private constructor, so a binding can only come from these static methods.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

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
    // Always inflates with attach false and adds the root below when asked, so a null parent only
    // works when attachToParent is false.
    View root = inflater.inflate(R.layout.instruction_view_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionViewPicItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the first child id that was
    // not found.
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

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new InstructionViewPicItemBinding((LinearLayout) rootView,
          instructionViewAdditionalText, instructionViewPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
