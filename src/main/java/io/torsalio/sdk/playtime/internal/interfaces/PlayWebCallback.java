/*
 * Bridges JavaScript in the offerwall web view to native offer flows. The @JavascriptInterface
 * methods are called off the UI thread, so the two redirect methods post to the activity's UI
 * thread before calling openOffer or openPlaytime. Both flows check permissions first. If any are
 * missing, requestPermission shows a permission sheet whose callback later opens
 * RedirectingOverlayFragment; otherwise the overlay opens at once. openPlaytime can first show an
 * instructions sheet, only once per offer ID, which is tracked in pendingOffers.
 */
package io.torsalio.sdk.playtime.internal.interfaces;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentManager;

import io.torsalio.sdk.playtime.Config;
import io.torsalio.sdk.playtime.internal.activities.WebViewActivity;
import io.torsalio.sdk.playtime.internal.data.models.response.OfferwallResponse;
import io.torsalio.sdk.playtime.internal.dialogs.PermissionManagerBottomSheetFragment;
import io.torsalio.sdk.playtime.internal.dialogs.PlaytimeInstructionAndRulesBottomSheetFragment;
import io.torsalio.sdk.playtime.internal.dialogs.RedirectingOverlayFragment;
import io.torsalio.sdk.playtime.internal.managers.AppInstallManager;
import io.torsalio.sdk.playtime.internal.managers.PermissionManager;
import io.torsalio.sdk.playtime.internal.managers.PreferenceManager;

import java.util.ArrayList;

public class PlayWebCallback {
    /**
     * Starts as playtimeCallback and is replaced by whatever name the page passes to
     * updatePlaytimeUsage.
     */
    public String jsInterfaceName;
    /**
     * Offer IDs that have already had the instructions sheet shown. Entries are only ever added
     * here, so each offer gets the sheet at most once per instance.
     */
    public final ArrayList<String> pendingOffers;
    public final WebViewActivity activity;
    public final WebViewActivity webActivity;
    public final Config config;
    public final OfferwallResponse offerwall;
    public final FragmentManager fragmentManager;

    public PlayWebCallback (WebViewActivity activity, WebViewActivity webActivityInstance, FragmentManager fragmentManager, Config config, OfferwallResponse offerwall) {
        this.pendingOffers = new ArrayList<>();
        this.jsInterfaceName = "playtimeCallback";
        this.activity = activity;
        this.webActivity = webActivityInstance;
        this.config = config;
        this.offerwall = offerwall;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Linear equality scan, so a list of n IDs costs up to n string comparisons per call.
     */
    public final boolean isPending(String offerId) {
        boolean result = this.pendingOffers.stream().anyMatch(pendingOffer -> {
            return pendingOffer.equals(offerId);
        });
        return result;
    }

    /**
     * The install flow needs only notification permission, which PermissionManager reports as
     * granted below Android 13. If it is missing, requestPermission runs with startingPlaytime
     * false, so the same four-argument overlay opens once the sheet finishes.
     */
    public final void openOffer (String offerId, String sessionId) {
        if (!PermissionManager.hasNotificationPermission(activity)) {
            requestPermission(offerId, sessionId, false);
            return;
        }

        new RedirectingOverlayFragment(config, offerwall.data, offerId, sessionId).show(fragmentManager, "OfferView");
    }

    /**
     * The playtime flow requires notification, usage-stats and overlay permissions. The
     * instructions sheet is shown only when the web view's current URL contains
     * /playtime/offer-details and the offer is not yet pending. Otherwise control falls through to
     * the same permission check and overlay launch used inside the sheet's callback.
     */
    public final void openPlaytime (String offerId, String sessionId) {
        if (webActivity instanceof WebViewActivity) {
            String url = this.webActivity.webView.getUrl();
            if (url != null && !url.isEmpty()) {
                // The URL is lowercased before searching, so a path such as
                // /Playtime/Offer-Details/42 still matches and indexOf returns a non-negative
                // index.
                int offerIndex = url.toLowerCase().indexOf("/playtime/offer-details");
                if (offerIndex != -1 && !isPending(offerId)) {
                    // The offer is recorded before the sheet is shown, so a second redirect for
                    // the same offer skips the sheet even if the first one was dismissed.
                    pendingOffers.add(offerId);

                    PlaytimeInstructionAndRulesBottomSheetFragment playtimeInstructionAndRulesBottomSheet = new PlaytimeInstructionAndRulesBottomSheetFragment();
                    playtimeInstructionAndRulesBottomSheet.callback = new PermissionManagerBottomSheetCallback() {
                        @Override
                        public void onPermissionResult() {
                            // Permissions are checked again only after the sheet finishes, because
                            // the user may have changed them while it was open.
                            if (!PermissionManager.hasAllPermissions(activity)) {
                                requestPermission(offerId, sessionId, true);
                                return;
                            }

                            // Every playtime launch in this class uses the five-argument overlay
                            // constructor; openOffer uses the four-argument one.
                            new RedirectingOverlayFragment(config, offerwall.data, offerId, sessionId, 0).show(fragmentManager, "OfferView");
                        }
                    };
                    playtimeInstructionAndRulesBottomSheet.show(fragmentManager, "playtimeInstructions");
                    return;
                }
            }
        }

        if (!PermissionManager.hasAllPermissions(activity)) {
            requestPermission(offerId, sessionId, true);
            return;
        }

        new RedirectingOverlayFragment(config, offerwall.data, offerId, sessionId, 0).show(fragmentManager, "OfferView");
    }

    @JavascriptInterface
    public void redirectToOffer(String s, String offerId, String sessionId) {
        // Fragment transactions must run on the UI thread, but bridge calls arrive on a background
        // thread, so the work is posted.
        this.webActivity.runOnUiThread(() -> {
            openOffer(offerId, sessionId);
        });
    }

    @JavascriptInterface
    public void redirectToPlaytime (String offerId, String sessionId) {
        this.webActivity.runOnUiThread(() -> {
            openPlaytime(offerId, sessionId);
        });
    }

    @JavascriptInterface
    public String getGoogleAdvertisingID() {
        // The stored GAID is read synchronously, and an empty string comes back when none was
        // saved.
        PreferenceManager preferenceManager = new PreferenceManager(activity);

        return preferenceManager.preferences.getString("GAID", "");
    }

    @JavascriptInterface
    public boolean isAppInstalled(String str) {
        // Any lookup failure inside AppInstallManager.isInstalled is reported to the page as
        // false.
        return AppInstallManager.isInstalled(this.activity, str);
    }

    @JavascriptInterface
    public void setThemeColor(String statusColorHex, String navigationColorHex) {
        // Both colors are parsed before anything is posted. A single invalid string such as
        // "blue1" therefore throws IllegalArgumentException and leaves both bars unchanged.
        try {
            int statusColor = Color.parseColor(statusColorHex);
            int navigationColor = Color.parseColor(navigationColorHex);

            this.webActivity.runOnUiThread(() -> {
                Window window = this.webActivity.getWindow();

                window.setStatusBarColor(statusColor);
                window.setNavigationBarColor(navigationColor);
            });
        } catch (IllegalArgumentException e) {
            return;
        }
    }

    @JavascriptInterface
    public void updatePlaytimeUsage(String jsInterfaceName) {
        // This runs directly on the bridge thread, unlike the redirect methods, which post to the
        // UI thread.
        this.jsInterfaceName = jsInterfaceName;

        if (this.webActivity instanceof WebViewActivity) {
            this.webActivity.onPlaytimeUsageUpdated();
        }
    }

    /**
     * startingPlaytime picks both the requestType argument that the sheet reads (playtimeOnly or
     * installOnly) and which overlay constructor runs afterwards. The callback does not re-check
     * permissions, so the overlay opens whatever the user chose.
     */
    public final void requestPermission (String offerId, String sessionId, boolean startingPlaytime) {
        Bundle bundle = new Bundle();
        bundle.putString("requestType", (startingPlaytime ? "playtimeOnly" : "installOnly"));
        PermissionManagerBottomSheetFragment permissionManager = new PermissionManagerBottomSheetFragment();
        permissionManager.setArguments(bundle);
        permissionManager.callback = new PermissionManagerBottomSheetCallback() {
            @Override
            public void onPermissionResult() {
                if (!startingPlaytime) {
                    new RedirectingOverlayFragment(config, offerwall.data, offerId, sessionId).show(fragmentManager, "OfferView");
                    return;
                }
                new RedirectingOverlayFragment(config, offerwall.data, offerId, sessionId, 0).show(fragmentManager, "OfferView");
            }
        };
        permissionManager.show(this.fragmentManager, "permissionManager");
    }
}
