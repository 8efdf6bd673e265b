// Stand-in for the TorsaLio SDK's offer-wall answer (no registry serves the SDK): the session
// token (data) that the wall's requests carry, and the wall's page (url).
package io.torsalio.sdk.playtime.internal.data.models.response;

import org.json.JSONObject;

public class OfferwallResponse {
    public final String data;
    public final String url;

    public OfferwallResponse(JSONObject json) {
        this.data = json.optString("data");
        this.url = json.optString("url");
    }
}
