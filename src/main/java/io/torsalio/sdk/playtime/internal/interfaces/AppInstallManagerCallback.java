/*
 * Receives the package name of each app installed or fully removed.
 */
package io.torsalio.sdk.playtime.internal.interfaces;

public interface AppInstallManagerCallback {
    public void onAppAdded (String packageName);
    public void onAppRemoved (String packageName);
}
