/*
 * Holds one playtime tracking session: its click id, unique id and package, its start time in
 * epoch milliseconds, and a JSON array of events appended during the session.
 */
package io.torsalio.sdk.playtime.internal.models;

import org.json.JSONArray;

public class PlaytimeTrackingLogModel {
    public final String clickId;
    public final String uniqueId;
    public final String packageName;

    public final long startedAt;

    public final JSONArray trackingLog = new JSONArray();

    public PlaytimeTrackingLogModel(String clickId, String pkgName, String uniqueId) {
        this.clickId = clickId;
        this.uniqueId = uniqueId;
        this.packageName = pkgName;
        this.startedAt = System.currentTimeMillis();
    }
}
