/*
 * Notifies a listener once a text view animation has finished.
 */
package io.torsalio.sdk.playtime.internal.interfaces;

public interface TextViewAnimatorCallback {
    public void onAnimationEnd ();
}
