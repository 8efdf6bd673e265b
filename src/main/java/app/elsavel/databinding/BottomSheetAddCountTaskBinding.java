/*
 * Binds the bottom_sheet_add_count_task layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind finds the three required children (a TextView, a Button and a
 * TextInputLayout) and stores them with the root in a new instance. Any missing child makes bind
 * throw instead of returning a partial object, so every field is non-null once construction
 * succeeds.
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

public final class BottomSheetAddCountTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTaskInfo;

  @NonNull
  public final Button confirmAddCount;

  @NonNull
  public final TextInputLayout countOfAddTask;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private BottomSheetAddCountTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addTaskInfo, @NonNull Button confirmAddCount,
      @NonNull TextInputLayout countOfAddTask) {
    this.rootView = rootView;
    this.addTaskInfo = addTaskInfo;
    this.confirmAddCount = confirmAddCount;
    this.countOfAddTask = countOfAddTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddCountTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddCountTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout root itself rather
    // than the parent, and bind searches the right tree. The parent is passed only so its layout
    // params apply.
    View root = inflater.inflate(R.layout.bottom_sheet_add_count_task, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddCountTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.addTaskInfo;
      TextView addTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (addTaskInfo == null) {
        break missingId;
      }

      id = R.id.confirmAddCount;
      Button confirmAddCount = ViewBindings.findChildViewById(rootView, id);
      // Example: if only confirmAddCount is absent, the first check passes, id holds
      // R.id.confirmAddCount when this break fires, and the exception names that view.
      if (confirmAddCount == null) {
        break missingId;
      }

      id = R.id.countOfAddTask;
      TextInputLayout countOfAddTask = ViewBindings.findChildViewById(rootView, id);
      if (countOfAddTask == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all
      // children were found.
      return new BottomSheetAddCountTaskBinding((LinearLayout) rootView, addTaskInfo, confirmAddCount,
          countOfAddTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
