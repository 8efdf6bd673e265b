/*
 * Binds the alertdialog_text_input layout. inflate creates the tree, and bind looks up its one
 * required child, a TextInputLayout under a LinearLayout root. If that child is absent, bind
 * throws a NullPointerException naming the id.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

import com.google.android.material.textfield.TextInputLayout;

public final class AlertdialogTextInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the TextInputLayout wrapper rather than the text field inside it; the entered text is
   * reached through this wrapper.
   */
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
    // The parent only shapes the layout params here; attaching happens below, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.alertdialog_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertdialogTextInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.alertDialogInputText;
      TextInputLayout alertDialogInputText = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogInputText == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so a root of another class fails with
      // ClassCastException once the child has been found.
      return new AlertdialogTextInputBinding((LinearLayout) rootView, alertDialogInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
