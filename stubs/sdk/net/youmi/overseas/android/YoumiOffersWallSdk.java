// Stand-in for the Youmi offer-wall SDK's entry point (no registry serves it): keeps the app id
// and opens the stand-in wall screen (sdk.standin.OfferWallActivity).
package net.youmi.overseas.android;

import android.app.Activity;
import android.app.Application;

import sdk.standin.OfferWallActivity;

public class YoumiOffersWallSdk {
    private static final YoumiOffersWallSdk INSTANCE = new YoumiOffersWallSdk();
    private String appId;

    public static YoumiOffersWallSdk getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appId) {
        this.appId = appId;
    }

    public void startOffersWall(Activity activity, String userId) {
        OfferWallActivity.open(activity, "Youmi", userId);
    }
}
