/*
 * When constructed, looks up the dismiss overlay's main frame and its remove-timer image in the
 * given root view.
 */
package io.torsalio.sdk.playtime.internal.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import io.torsalio.sdk.R;

public class GdTimerDismissOverlayBinding {

    public GdTimerDismissOverlayBinding(View rootView) {
        FrameLayout mainView = rootView.findViewById(R.id.main);
        ImageView dismissTimer = rootView.findViewById(R.id.removeTimer);
    }
}
