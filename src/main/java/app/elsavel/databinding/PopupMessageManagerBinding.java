/*
 * Exposes the six required views of the popup_message_manager layout as final fields: five
 * LinearLayouts and one TextView. inflate builds the layout and hands the root to bind. bind looks
 * up every view by ID and throws before construction if any is absent. The private constructor
 * then stores the references, and getRoot returns the root that was bound.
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

/**
 * Instances are created only through bind, so every field is non-null once a binding exists.
 */
public final class PopupMessageManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuBan;

  @NonNull
  public final LinearLayout menuDelete;

  @NonNull
  public final LinearLayout menuReply;

  @NonNull
  public final LinearLayout menuReport;

  /**
   * This is the only TextView among the fields. findChildViewById is generic and takes its type
   * from the variable it is assigned to, so a view of another type under this ID throws
   * ClassCastException at that assignment in bind.
   */
  @NonNull
  public final TextView menuReportText;

  @NonNull
  public final LinearLayout menuWarn;

  private PopupMessageManagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout menuBan,
      @NonNull LinearLayout menuDelete, @NonNull LinearLayout menuReply,
      @NonNull LinearLayout menuReport, @NonNull TextView menuReportText,
      @NonNull LinearLayout menuWarn) {
    this.rootView = rootView;
    this.menuBan = menuBan;
    this.menuDelete = menuDelete;
    this.menuReply = menuReply;
    this.menuReport = menuReport;
    this.menuReportText = menuReportText;
    this.menuWarn = menuWarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMessageManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMessageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always turned off here, so the inflater returns the layout root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.popup_message_manager, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMessageManagerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the block can name the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.menuBan;
      LinearLayout menuBan = ViewBindings.findChildViewById(rootView, id);
      if (menuBan == null) {
        break missingId;
      }

      id = R.id.menuDelete;
      LinearLayout menuDelete = ViewBindings.findChildViewById(rootView, id);
      if (menuDelete == null) {
        break missingId;
      }

      id = R.id.menuReply;
      LinearLayout menuReply = ViewBindings.findChildViewById(rootView, id);
      if (menuReply == null) {
        break missingId;
      }

      id = R.id.menuReport;
      LinearLayout menuReport = ViewBindings.findChildViewById(rootView, id);
      if (menuReport == null) {
        break missingId;
      }

      id = R.id.menuReportText;
      TextView menuReportText = ViewBindings.findChildViewById(rootView, id);
      if (menuReportText == null) {
        break missingId;
      }

      id = R.id.menuWarn;
      // This is the last lookup. Reaching the return means every menu view was found.
      LinearLayout menuWarn = ViewBindings.findChildViewById(rootView, id);
      if (menuWarn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new PopupMessageManagerBinding((LinearLayout) rootView, menuBan, menuDelete, menuReply,
          menuReport, menuReportText, menuWarn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even if later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
