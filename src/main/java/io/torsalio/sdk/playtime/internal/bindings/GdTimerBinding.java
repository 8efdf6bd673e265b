/*
 * Looks up the timer overlay's views in an inflated root once, so callers can reach the draggable
 * container, the circular progress indicator, the time label and the toast label through final
 * fields.
 */
package io.torsalio.sdk.playtime.internal.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.torsalio.sdk.R;
import io.torsalio.sdk.playtime.internal.views.WindowManagerDraggableView;

public class GdTimerBinding {

    public final WindowManagerDraggableView mainView;
    public final CircularProgressIndicator progressIndicator;
    public final TextView timeText, toastText;


    /**
     * The given root must contain each id; findViewById returns null for an id it cannot find, and
     * that field is then null.
     */
    public GdTimerBinding(View rootView) {
        mainView = rootView.findViewById(R.id.main);
        FrameLayout frameLayout = rootView.findViewById(R.id.frameLayout);
        progressIndicator = rootView.findViewById(R.id.progress_circular);
        timeText = rootView.findViewById(R.id.time);
        toastText = rootView.findViewById(R.id.toast_msg);
    }
}
