/*
 * Inflates or wraps the activity_dordanix_key layout and exposes its root LinearLayout and five
 * child views as final fields. Both inflate overloads end in bind. bind looks up each child by id
 * under the given root, in a fixed order, and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. A binding holds no state beyond
 * these view references and does not change once built.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

/**
 * Holds the views of activity_dordanix_key. Each field is set once by bind and is never null, since
 * bind throws rather than build a partial binding.
 */
public final class ActivityDordanixKeyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button clientConfirm;

    @NonNull
    public final TextView clientData;

    @NonNull
    public final ImageView clientImage;

    @NonNull
    public final TextView clientTitle;

    @NonNull
    public final Button closeDordaNixAuth;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityDordanixKeyBinding(@NonNull LinearLayout rootView, @NonNull Button clientConfirm,
            @NonNull TextView clientData, @NonNull ImageView clientImage, @NonNull TextView clientTitle,
            @NonNull Button closeDordaNixAuth) {
        this.rootView = rootView;
        this.clientConfirm = clientConfirm;
        this.clientData = clientData;
        this.clientImage = clientImage;
        this.clientTitle = clientTitle;
        this.closeDordaNixAuth = closeDordaNixAuth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityDordanixKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDordanixKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, is passed only so the inflater can build fitting layout params.
        // Attaching is done by hand below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_dordanix_key, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDordanixKeyBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id, which is reported below.
        int id;
        // Lookups run in field order, so if both clientData and clientTitle are absent, only
        // clientData is reported.
        missingId: {
            id = R.id.clientConfirm;
            Button clientConfirm = ViewBindings.findChildViewById(rootView, id);
            if (clientConfirm == null) {
                break missingId;
            }

            id = R.id.clientData;
            TextView clientData = ViewBindings.findChildViewById(rootView, id);
            if (clientData == null) {
                break missingId;
            }

            id = R.id.clientImage;
            ImageView clientImage = ViewBindings.findChildViewById(rootView, id);
            if (clientImage == null) {
                break missingId;
            }

            id = R.id.clientTitle;
            TextView clientTitle = ViewBindings.findChildViewById(rootView, id);
            if (clientTitle == null) {
                break missingId;
            }

            id = R.id.closeDordaNixAuth;
            Button closeDordaNixAuth = ViewBindings.findChildViewById(rootView, id);
            if (closeDordaNixAuth == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, as when bind
            // is given a view from another layout.
            return new ActivityDordanixKeyBinding((LinearLayout) rootView, clientConfirm, clientData, clientImage,
                    clientTitle, closeDordaNixAuth);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
