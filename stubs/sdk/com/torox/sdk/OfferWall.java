// Stand-in for the Torox offer-wall SDK (no registry serves it): keeps the configuration and opens
// the stand-in wall screen (sdk.standin.OfferWallActivity).
package com.torox.sdk;

import android.app.Activity;

import sdk.standin.OfferWallActivity;

public class OfferWall {
    private static final OfferWall INSTANCE = new OfferWall();
    private String userId;

    public static OfferWall getInstance() {
        return INSTANCE;
    }

    public void setConfig(String appId, String secretKey, String userId) {
        this.userId = userId;
    }

    public void showOfferWall(Activity activity) {
        OfferWallActivity.open(activity, "Torox", userId);
    }
}
