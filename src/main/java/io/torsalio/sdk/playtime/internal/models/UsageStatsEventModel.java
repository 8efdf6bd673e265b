/*
 * Wraps a single usage event type code as an immutable int.
 */
package io.torsalio.sdk.playtime.internal.models;

public class UsageStatsEventModel {
    public final int eventType;

    public UsageStatsEventModel(int eventType) {
        this.eventType = eventType;
    }
}
