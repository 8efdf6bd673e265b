/*
 * Binds the change_name layout, whose LinearLayout root doubles as the changeNameLayout field,
 * plus a TextInputLayout, a Button and a hint TextView. Both inflate overloads end in bind. bind
 * casts the root first, then resolves the three child ids in order before building the binding.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ChangeNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changeNameLayout;

  @NonNull
  public final TextInputLayout newNameInput;

  @NonNull
  public final Button sendNewName;

  @NonNull
  public final TextView settingsHintText;

  /**
   * bind hands rootView and changeNameLayout the same object, so either field reaches the whole
   * layout.
   */
  private ChangeNameBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout changeNameLayout,
      @NonNull TextInputLayout newNameInput, @NonNull Button sendNewName,
      @NonNull TextView settingsHintText) {
    this.rootView = rootView;
    this.changeNameLayout = changeNameLayout;
    this.newNameInput = newNameInput;
    this.sendNewName = sendNewName;
    this.settingsHintText = settingsHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_name, parent, false);
    // A null parent with attachToParent true fails here, since addView is called on it. inflate
    // itself runs with attachToRoot false, so the layout root, not parent, is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of the root runs before any lookup. A root that is not a LinearLayout throws
   * ClassCastException even if child views are also missing.
   */
  @NonNull
  public static ChangeNameBinding bind(@NonNull View rootView) {
    // The root view itself is the changeNameLayout.
    LinearLayout changeNameLayout = (LinearLayout) rootView;

    // Holds the id being checked. The block is left at the first absent view, so with newNameInput
    // found but sendNewName missing, the error names sendNewName.
    int id;
    missingId: {
      id = R.id.newNameInput;
      TextInputLayout newNameInput = ViewBindings.findChildViewById(rootView, id);
      if (newNameInput == null) {
        break missingId;
      }

      id = R.id.sendNewName;
      Button sendNewName = ViewBindings.findChildViewById(rootView, id);
      if (sendNewName == null) {
        break missingId;
      }

      id = R.id.settingsHintText;
      TextView settingsHintText = ViewBindings.findChildViewById(rootView, id);
      if (settingsHintText == null) {
        break missingId;
      }

      return new ChangeNameBinding((LinearLayout) rootView, changeNameLayout, newNameInput,
          sendNewName, settingsHintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
