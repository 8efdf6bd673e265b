/*
 * Animation listener for the right-edge snap: on each frame it writes the animated integer into
 * the view's layoutParams.x and pushes the params through overlayManager to move the window.
 */
package io.torsalio.sdk.playtime.internal.views;

import android.animation.ValueAnimator;

class WindowManagerDraggableView$2 implements ValueAnimator.AnimatorUpdateListener {
    public final WindowManagerDraggableView view;

    public WindowManagerDraggableView$2(WindowManagerDraggableView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        view.layoutParams.x = (Integer) animation.getAnimatedValue();
        view.overlayManager.updateLayoutParams(view.layoutParams);
    }
}
