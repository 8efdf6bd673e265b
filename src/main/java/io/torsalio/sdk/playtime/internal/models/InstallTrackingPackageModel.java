/*
 * Holds one package whose installation is being watched: the ids from the start request, an
 * optional verification rule, start and end times in epoch milliseconds, an event log that only
 * grows, and a notification id for this package alone.
 */
package io.torsalio.sdk.playtime.internal.models;

import org.json.JSONArray;

public class InstallTrackingPackageModel {
    public final String packageName;
    public final String clickId;
    public final String uniqueId;
    public String verificationRule = null;
    public final long startedAt;
    public long endedAt = 0;
    public final JSONArray trackingLog = new JSONArray();
    public final int notificationId;

    public InstallTrackingPackageModel(String packageName, String clickId, String uniqueId, String installVerificationRule) {
        this.packageName = packageName;
        this.clickId = clickId;
        this.uniqueId = uniqueId;
        this.verificationRule = installVerificationRule;
        this.startedAt = System.currentTimeMillis();
        // Random id from 0 to 4999, used to post and later cancel this package's own alert,
        // separate from the service's fixed foreground notification id.
        this.notificationId = (int) (Math.random() * 5000);
    }

    public final String getPackageName() {
        return packageName;
    }
}
