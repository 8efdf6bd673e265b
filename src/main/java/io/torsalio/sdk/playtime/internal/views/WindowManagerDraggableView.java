/*
 * A floating overlay view that positions its own window through WindowManager.LayoutParams. The
 * user can drag it, clamped vertically to the screen, and on release it snaps to the nearer left
 * or right edge with a 200 ms animation. Every position change, including each animation frame
 * from the two listener classes, goes to the window through
 * TimerOverlayManager.updateLayoutParams, and every touch event is also forwarded to that manager.
 * overlayManager must be assigned before the first touch or configuration change, because both
 * dereference it.
 */
package io.torsalio.sdk.playtime.internal.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import io.torsalio.sdk.playtime.internal.managers.TimerOverlayManager;

public class WindowManagerDraggableView extends FrameLayout {

    /**
     * Mutated in place by dragging, recentring and the snap listeners; the same object is handed
     * to the overlay manager on every update.
     */
    public final WindowManager.LayoutParams layoutParams;
    public final Context context;
    public TimerOverlayManager overlayManager;
    public int screenWidth;
    public int screenHeight;
    /**
     * Distance from the finger's raw position to the window's top-left corner, captured on
     * ACTION_DOWN so the window does not jump to put its corner under the finger.
     */
    public float touchOffsetX = 0;
    public float touchOffsetY = 0;

    public WindowManagerDraggableView(Context context) {
        super(context);
        this.context = context;
        layoutParams = getCustomLayoutParams();
        updateScreenSize();
    }

    /**
     * Reads the default display's pixel size into screenWidth and screenHeight; the drag clamp and
     * the edge snap both rely on these being current.
     */
    public final void updateScreenSize() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    /**
     * From Android O onward TYPE_APPLICATION_OVERLAY is used, because TYPE_PHONE is not permitted
     * for app overlays there. FLAG_NOT_FOCUSABLE leaves key input with the app beneath, and
     * FLAG_NOT_TOUCH_MODAL passes touches outside the view to the windows behind. TOP|START
     * gravity makes x and y pixel offsets from the top-left corner.
     */
    public WindowManager.LayoutParams getCustomLayoutParams() {
        WindowManager.LayoutParams params;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSLUCENT
            );
        } else {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSLUCENT
            );
        }
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = 0;
        params.y = 0;
        return params;
    }


    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateScreenSize();
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.x = screenWidth / 2;
        layoutParams.y = screenHeight / 2;
        touchOffsetX = 0;
        touchOffsetY = 0;
        overlayManager.updateLayoutParams(layoutParams);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // For example, a window at x 100 with the finger at raw x 130 gives an offset of
                // -30; moving the finger to 400 then puts x at 370.
                touchOffsetX = layoutParams.x - event.getRawX();
                touchOffsetY = layoutParams.y - event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                float newX = event.getRawX() + touchOffsetX;
                float newY = event.getRawY() + touchOffsetY;

                // Only y is clamped, to the range 0 to screenHeight minus the view height; x may
                // leave the screen until the release snap brings it back.
                int maxY = screenHeight - getHeight();
                if (newY < 0) {
                    newY = 0;
                } else if (newY > maxY) {
                    newY = maxY;
                }

                layoutParams.x = (int) newX;
                layoutParams.y = (int) newY;
                overlayManager.updateLayoutParams(layoutParams);
                break;

            case MotionEvent.ACTION_UP:
                // Snap to the nearest horizontal edge
                float buttonCenterX = layoutParams.x + getWidth() / 2f;

                if (buttonCenterX < screenWidth / 2) {
                    int orientation = getResources().getConfiguration().orientation;
                    // Animates x from its current value to 0, with the listener applying each
                    // frame to the window.
                    ValueAnimator animator = ObjectAnimator.ofInt(layoutParams.x, 0);
                    animator.addUpdateListener(new WindowManagerDraggableView$1(this));
                    animator.setDuration(200);
                    animator.start();
                } else {
                    int screenWidth = this.screenWidth;
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        screenWidth = this.screenWidth > screenWidth ? screenWidth : this.screenWidth;
                    }
                    // The target puts the view's right edge on the screen's right edge.
                    ValueAnimator animator = ObjectAnimator.ofInt(layoutParams.x, screenWidth - getWidth());
                    animator.addUpdateListener(new WindowManagerDraggableView$2(this));
                    animator.setDuration(200);
                    animator.start();
                }
                break;
        }
        // Runs for every action after positioning. Returning true claims the gesture, so the view
        // keeps receiving the move and up events that follow a down.
        overlayManager.onTouchEvent(event);
        return true;
    }

    /**
     * Same setup as the single-argument constructor; these forms are the ones used when the view
     * is built with XML attributes.
     */
    public WindowManagerDraggableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        layoutParams = getCustomLayoutParams();
        updateScreenSize();
    }

    public WindowManagerDraggableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        layoutParams = getCustomLayoutParams();
        updateScreenSize();
    }

    public WindowManagerDraggableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        layoutParams = getCustomLayoutParams();
        updateScreenSize();
    }
}
