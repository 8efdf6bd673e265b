// Stand-in for the TorsaLio SDK's playtime offer (no registry serves the SDK): the offer that the
// playtime service tracks, read from the JSON that RedirectingOverlayFragment.startPlaytimeTracking
// writes (and the playtime-state answer of the same shape).
package io.torsalio.sdk.playtime.internal.models;

import java.util.ArrayList;

import org.json.JSONObject;

public class PlaytimeServiceModel {
    public String clickId;
    public String appName;
    public String appPackage;
    public String appUrl;
    public String appIconUrl;
    public String currency;
    public int consumedPlaytime;
    public boolean isAppInstallVerified;
    public ArrayList<PlaytimeTrackingTask> playtimeTrackingTasks;

    /** Null when a required key (click id, package) is missing. */
    public static PlaytimeServiceModel fromJson(JSONObject json) {
        if (!json.has("click_id") || !json.has("appPackage")) return null;
        PlaytimeServiceModel model = new PlaytimeServiceModel();
        model.clickId = json.optString("click_id");
        model.appName = json.optString("appName");
        model.appPackage = json.optString("appPackage");
        model.appUrl = json.optString("appUrl");
        model.appIconUrl = json.optString("appIconUrl");
        model.currency = json.optString("currency");
        model.consumedPlaytime = json.optInt("consumedPlaytime");
        model.isAppInstallVerified = json.optBoolean("isAppInstallVerified");
        model.playtimeTrackingTasks = PlaytimeTrackingTask.fromJsonArray(json.optJSONArray("playtimeTrackingTasks"));
        return model;
    }
}
