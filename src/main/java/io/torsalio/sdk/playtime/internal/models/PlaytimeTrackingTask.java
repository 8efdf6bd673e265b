/*
 * Describes one playtime task and converts lists of tasks to and from JSON arrays whose objects
 * use snake_case keys (id, campaign_id, play_time, status, total_usage, title, reward,
 * is_completed). fromJsonArray reads and toJsonArray writes the same keys, so a list written by
 * one can be read back by the other.
 */
package io.torsalio.sdk.playtime.internal.models;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlaytimeTrackingTask {
    public final int id;
    public final int campaignId;
    public final int playTime;
    public final int status;
    public final int totalUsage;
    public final String title;
    /**
     * Kept as the raw JSON value, so it may be a number, string, object or array; toJsonArray puts
     * this same object back under "reward".
     */
    public final Object reward;
    public boolean isCompleted = false;

    public PlaytimeTrackingTask(int id, int campaignId, int playTime, int status, int totalUsage, String title, Object reward, boolean isCompleted) {
        this.id = id;
        this.campaignId = campaignId;
        this.playTime = playTime;
        this.status = status;
        this.totalUsage = totalUsage;
        this.title = title;
        this.reward = reward;
        this.isCompleted = isCompleted;
    }

    public final int getPlayTime() {
        return playTime;
    }

    public static ArrayList<PlaytimeTrackingTask> fromJsonArray(JSONArray jsonArray) {
        ArrayList<PlaytimeTrackingTask> result = new ArrayList<>();
        // Any missing key or wrong type throws and ends the loop, so the result holds only the
        // tasks parsed before the first bad entry; a bad first entry, or a null array (its
        // NullPointerException is caught too), gives an empty list, never null.
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);

                PlaytimeTrackingTask task = new PlaytimeTrackingTask(
                        obj.getInt("id"),
                        obj.getInt("campaign_id"),
                        obj.getInt("play_time"),
                        obj.getInt("status"),
                        obj.getInt("total_usage"),
                        obj.getString("title"),
                        obj.get("reward"),
                        obj.getBoolean("is_completed")
                );

                result.add(task);
            }

        } catch (Exception ignored) {
        }

        return result;
    }

    public static JSONArray toJsonArray(ArrayList<PlaytimeTrackingTask> list) {
        JSONArray jsonArray = new JSONArray();

        // An exception here ends the loop, and the returned array holds only the tasks written
        // before it; a null list gives an empty array.
        try {
            for (int i = 0; i < list.size(); i++) {
                PlaytimeTrackingTask task = list.get(i);
                JSONObject obj = new JSONObject();

                obj.put("id", task.id);
                obj.put("campaign_id", task.campaignId);
                obj.put("play_time", task.playTime);
                obj.put("status", task.status);
                obj.put("total_usage", task.totalUsage);
                obj.put("title", task.title);
                obj.put("reward", task.reward);
                obj.put("is_completed", task.isCompleted);

                jsonArray.put(obj);
            }
        } catch (Exception ignored) {
        }

        return jsonArray;
    }
}
