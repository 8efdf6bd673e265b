/*
 * Shows a short message in a TextView with a reveal and collapse animation. The view's width grows
 * from zero to the width the text measures at, the full text stays for two seconds, then the width
 * shrinks back to zero and the view is hidden. Both animators are kept in fields so that a new
 * animateText call can end the running expansion and any pending collapse before it starts. The
 * expansion's update listener starts the collapse once the target width is reached, and the
 * collapse's end listener notifies the optional callback.
 */
package io.torsalio.sdk.playtime.internal.animators;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.torsalio.sdk.R;
import io.torsalio.sdk.playtime.internal.interfaces.TextViewAnimatorCallback;
import io.torsalio.sdk.playtime.internal.services.PlaytimeTrackingService;

public class TextViewAnimator {

    public TextViewAnimatorCallback callback;
    public ValueAnimator widthAnimator;
    public ValueAnimator hideAnimator;
    /**
     * Upper bound in pixels for the measured width; longer text wraps onto more lines, because the
     * height is measured with no limit.
     */
    public final int maxWidth;

    public TextViewAnimator(PlaytimeTrackingService context) {
        maxWidth = context.getResources().getDimensionPixelSize(R.dimen.gd_timer_max_width);
    }

    public final void animateText(TextView textView, String text) {

        // Step 1: End existing animation if running
        if (widthAnimator != null && widthAnimator.isRunning()) {
            // Order matters here: ending the expansion jumps to its last value, and that last
            // update can create and start a new hideAnimator. The next check then ends that
            // animator too.
            widthAnimator.end();
        }

        // End hideAnimator if running
        if (hideAnimator != null && hideAnimator.isStarted()) {
            // isStarted is true during the 2000 ms start delay as well, so a collapse still
            // waiting to begin is ended too. Its end listener then sets the view GONE and fires
            // the callback before the new message starts.
            hideAnimator.end();
        }

        textView.setText(text);

        // Step 2: Temporarily measure target width
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        // WRAP_CONTENT is set so that the measure call below gives the text's natural size,
        // limited to maxWidth.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        textView.setLayoutParams(params);
        textView.measure(
                View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );

        int[] result = new int[2];
        result[0] = 0; // Animation Start values
        // For example, text that measures 180 px animates the width from 0 to 180 over 200 ms.
        result[1] = textView.getMeasuredWidth(); // Animation End value
        final int targetWidth = result[1]; // Target width

        // The measured height is kept fixed, so the view does not change height while only its
        // width is animated.
        textView.getLayoutParams().height = textView.getMeasuredHeight(); // Keep the measured height
        textView.getLayoutParams().width = 0; // Hide it completely first

        // Step 3: Layout change after measure calc
        textView.requestLayout();

        // Step 4: Clear text before animation
        textView.setText("");
        // The view is set VISIBLE again because an ended collapse leaves it GONE. With zero width
        // and no text, nothing shows until the expansion starts.
        textView.setVisibility(View.VISIBLE);

        // Step 5: Expand width first (single text)
        widthAnimator = ObjectAnimator.ofInt(result);
        widthAnimator.setDuration(200);
        // targetWidth and text are captured for each call, so every listener checks against the
        // width of its own message.
        widthAnimator.addUpdateListener(animation -> onWidthUpdate(textView, targetWidth, text, animation));
        widthAnimator.start();
    }

    /**
     * Step 6: Apply the animated width on each frame
     */
    public final void onWidthUpdate(TextView textView, int targetWidth, String text, ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        textView.getLayoutParams().width = value;
        textView.requestLayout();

        // Step 7: Once width reached, set text and start hide animation shrinking width
        if (value >= targetWidth) {
            textView.setText(text);

            hideAnimator = ObjectAnimator.ofInt(targetWidth, 0);
            hideAnimator.setDuration(200);
            // The full text stays on screen for 2000 ms, and then the width shrinks over 200 ms.
            hideAnimator.setStartDelay(2000);
            hideAnimator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                    // The text is cleared at the start of the collapse so that it does not wrap
                    // while the width shrinks.
                    textView.setText("");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // GONE takes the view out of the layout; the callback is optional and is only
                    // called when set.
                    textView.setVisibility(View.GONE);
                    if (callback != null)
                        callback.onAnimationEnd();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            hideAnimator.addUpdateListener(animator -> {
                textView.getLayoutParams().width = (int) animator.getAnimatedValue();
                textView.requestLayout();
            });
            hideAnimator.start();
        }
    }
}
