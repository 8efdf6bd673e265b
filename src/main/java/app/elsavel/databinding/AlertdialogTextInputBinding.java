/*
 * Binds a dialog text-input layout whose LinearLayout root holds one required TextInputLayout.
 * inflate produces the views and hands them to bind, which checks that this child is present
 * before it builds the holder.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

import com.google.android.material.textfield.TextInputLayout;

public final class AlertdialogTextInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout alertDialogInputText;

  private AlertdialogTextInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout alertDialogInputText) {
    this.rootView = rootView;
    this.alertDialogInputText = alertDialogInputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertdialogTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertdialogTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to supply layout params, and attaching is done separately below. A
    // true attachToParent therefore needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.alertdialog_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertdialogTextInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alertDialogInputText;
      TextInputLayout alertDialogInputText = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogInputText == null) {
        break missingId;
      }

      return new AlertdialogTextInputBinding((LinearLayout) rootView, alertDialogInputText);
    }
    // This point is reached only when alertDialogInputText was not found below the root, so id
    // here always names that view. The cast of the root happens only after the lookup succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
