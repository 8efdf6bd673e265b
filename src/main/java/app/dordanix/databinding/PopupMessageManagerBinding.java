/*
 * Binds the popup_message_manager layout, giving typed access to five LinearLayout rows and one
 * TextView under a LinearLayout root. Callers inflate it through either inflate overload, which
 * may attach the root to a parent, or bind an existing view directly. bind resolves the six IDs
 * one after another and returns an immutable holder only when all are present; otherwise it throws
 * NullPointerException for the first missing one.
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

    @NonNull
    public final TextView menuReportText;

    @NonNull
    public final LinearLayout menuWarn;

    /**
     * Only bind calls this, passing views it has already checked for null.
     */
    private PopupMessageManagerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout menuBan, @NonNull LinearLayout menuDelete,
            @NonNull LinearLayout menuReply, @NonNull LinearLayout menuReport,
            @NonNull TextView menuReportText, @NonNull LinearLayout menuWarn) {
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
        // Creates the popup content detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMessageManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the return value is the popup root; attaching through the
        // inflater would return the parent instead. A true attachToParent with a null parent fails
        // at addView with NullPointerException.
        View root = inflater.inflate(R.layout.popup_message_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMessageManagerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first miss, with id set to it. For example, if menuBan and
        // menuDelete exist but menuReply does not, id is R.id.menuReply, and menuReport,
        // menuReportText and menuWarn are never searched.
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
            // A view under R.id.menuReportText that is not a TextView throws ClassCastException on
            // assignment instead of breaking.
            TextView menuReportText = ViewBindings.findChildViewById(rootView, id);
            if (menuReportText == null) {
                break missingId;
            }

            id = R.id.menuWarn;
            LinearLayout menuWarn = ViewBindings.findChildViewById(rootView, id);
            if (menuWarn == null) {
                break missingId;
            }

            return new PopupMessageManagerBinding((LinearLayout) rootView, menuBan, menuDelete,
                    menuReply, menuReport, menuReportText, menuWarn);
        }
        // NullPointerException carries the resource name of the missing row, e.g.
        // app.dordanix:id/menuWarn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
