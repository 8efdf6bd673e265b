/*
 * Shows a small overlay when a user picks an offer. It reports an OFFER_CLICKED event and asks the
 * server for a tracking link. It then opens that link or launches the app, and starts the matching
 * tracking. The flow begins in onViewCreated with the generate-link request. Playtime campaigns
 * then go through a playtime-state request, which leads to a launch or a link resolution plus the
 * playtime foreground service. Other campaigns get link resolution plus, when required, the
 * install-tracking service. The context and views cached in onCreateView are shared with the
 * network and task callbacks, and taskHandler owns the link-resolution task that onDestroyView
 * cancels.
 */
package io.torsalio.sdk.playtime.internal.dialogs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

import io.torsalio.sdk.R;
import io.torsalio.sdk.playtime.Config;
import io.torsalio.sdk.playtime.TorsaLio;
import io.torsalio.sdk.playtime.internal.HttpClient;
import io.torsalio.sdk.playtime.internal.managers.NetworkManager;
import io.torsalio.sdk.playtime.internal.managers.PreferenceManager;
import io.torsalio.sdk.playtime.internal.models.PlaytimeServiceModel;
import io.torsalio.sdk.playtime.internal.models.PlaytimeTrackingTask;
import io.torsalio.sdk.playtime.internal.services.InstallTrackingService;
import io.torsalio.sdk.playtime.internal.services.PlaytimeTrackingService;
import io.torsalio.sdk.playtime.internal.utils.AsyncTaskHandler;
import io.torsalio.sdk.playtime.internal.utils.CustomDebugger;
import io.torsalio.sdk.playtime.internal.utils.IntentHelper;
import io.torsalio.sdk.playtime.internal.utils.TrackingLinkParser;
import io.torsalio.sdk.playtime.internal.workers.RetentionTracker;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class RedirectingOverlayFragment extends DialogFragment {
    /**
     * Null only in an instance built by the no-argument constructor; onViewCreated checks it
     * before any network work.
     */
    public final Config config;
    /**
     * Both go into the request headers through buildHeaders with config. campaignId also goes into
     * the request URL and the event details.
     */
    public final String sessionId,  campaignId;
    public final String logoUrl;
    public ImageView logoView;
    /**
     * Set in onCreateView and read later by the callbacks. It must be filled before onViewCreated
     * uses it for Glide and the VPN check.
     */
    public Context context;
    public LottieAnimationView animationView;
    /**
     * Runs the single link-resolution task. onDestroyView shuts its executor down, so the handler
     * serves only one view lifetime.
     */
    public final AsyncTaskHandler taskHandler = new AsyncTaskHandler();

    /**
     * Takes the offer to open. Nothing here triggers network work, which starts only once the view
     * exists.
     */
    public RedirectingOverlayFragment(Config config, String sessionId, String campaignId, String logoUrl) {
        this.config = config;
        this.logoUrl = logoUrl;
        this.sessionId = sessionId;
        this.campaignId = campaignId;
    }

    /** The fragment manager's constructor: it restores a shown overlay with it after a rotation or a restart. */
    public RedirectingOverlayFragment() {
        this(null, null, null, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog or its window can be absent, for instance when the fragment is embedded
        // rather than shown as a dialog. Window setup is then skipped.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        View view = inflater.inflate(R.layout.fragment_gd_redirecting_overlay, container, false);
        // Cached so the asynchronous callbacks below can start activities and show toasts without
        // looking the context up again.
        context = getContext();
        logoView = view.findViewById(R.id.offer_logo);
        animationView = view.findViewById(R.id.lottie);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Interrupts a pending redirect resolution so its result does not arrive for a view that
        // is gone; onCancelled then runs instead of onResult.
        if (taskHandler.currentTask != null && !taskHandler.currentTask.isDone())
            taskHandler.currentTask.cancel(true);
        taskHandler.executor.shutdownNow();
        // The Lottie view is still referenced here because the fields are not cleared when the
        // view is destroyed.
        animationView.pauseAnimation();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // onStart runs after onCreateView, so this width replaces the MATCH_PARENT set there.
            // For example, a 1080 px wide screen gives a 972 px wide dialog.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = (int) (displayMetrics.widthPixels * 0.9); // Set width to 90% of the screen width
            getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A restored overlay has no offer (its request went with the overlay first shown), so it
        // closes at once.
        if (config == null) {
            dismiss();
            return;
        }

        // The arrow animation runs until a redirect starts or an error is shown; each of those
        // paths pauses it.
        animationView.setAnimation(R.raw.right_arrow_1aabac6d0);
        animationView.playAnimation();

        Glide.with(context)
                .load(logoUrl)
                .into(logoView);

        // With a VPN active, no event is sent and no link is requested. The overlay shows a toast
        // after 2000 ms and closes.
        if (NetworkManager.isVpnActive(context)) {
            new Handler().postDelayed(() -> {
                Toast.makeText(context, "VPN Detected", Toast.LENGTH_SHORT).show();
                            dismiss();
            },2000);
            return;
        }


        // The click event is sent without waiting for a reply, and any JSON error is swallowed so
        // the link request below still goes out.
        try {
            JSONObject details = new JSONObject();
            details.put("campaign_id", this.campaignId);

            JSONObject eventJsonObject = new JSONObject();
            eventJsonObject.put("event_type", "OFFER_CLICKED");
            eventJsonObject.put("event_details", details);

            HttpClient.postEvent(eventJsonObject, HttpClient.buildHeaders(config, sessionId));
        } catch (Exception ignored) {
        }

        // With app_id "a1", campaign "42" and unique id "u7", this gives
        // "a1/offers/42/generate-link?unique_id=u7". Without a unique id the query part is left
        // off.
        String requestLinkUrl = config.app_id + "/offers/" + this.campaignId + "/generate-link" + (TorsaLio.getUniqueID() != null ? "?unique_id=" + TorsaLio.getUniqueID() : "");
        HttpClient.getOfferwall(requestLinkUrl, 2, HttpClient.buildHeaders(config, sessionId), new HttpClient.Callback() {
            @Override
            public void onResponse(JSONObject result) {
                try {
                    // The keys status, click_id, tracking_link, package_name,
                    // is_install_verification_required and is_playtime_campaign must all be
                    // present when status is true. A missing key throws and ends in the generic
                    // error below.
                    if (result.getBoolean("status")) {
                        String clickId = result.getString("click_id");
                        JSONObject details = new JSONObject();
                        details.put("campaign_id", campaignId);

                        JSONObject eventJsonObject = new JSONObject();
                        eventJsonObject.put("event_type", "OFFER_STARTED");
                        eventJsonObject.put("event_details", details);
                        // Unlike the click event, the start event carries click_id at the top
                        // level beside event_details.
                        eventJsonObject.put("click_id", clickId);

                        HttpClient.postEvent(eventJsonObject, HttpClient.buildHeaders(config, sessionId));


                        PreferenceManager preferenceManager = new PreferenceManager(context);

                        // Fills the {gaid} placeholder with the stored GAID. With no stored value,
                        // the placeholder becomes an empty string.
                        String trackingLink = result.getString("tracking_link").replace("{gaid}", preferenceManager.preferences.getString("GAID", ""));

                        String packageName = result.getString("package_name");
                        // The rule is optional and passed on as null when absent, while the
                        // required flag must be present.
                        String installVerificationRule = result.has("install_verification_rule") ? result.getString("install_verification_rule") : null;
                        boolean isInstallVerificationRequired = result.getBoolean("is_install_verification_required");

                        // Install tracking is only started for non-playtime campaigns; playtime
                        // campaigns hand tracking to the playtime service instead.
                        if (result.getBoolean("is_playtime_campaign")) {
                            requestPlaytimeState(clickId, trackingLink);
                        } else {
                            resolveTrackingLink(trackingLink);

                            if (isInstallVerificationRequired) {
                                startInstallTracking(packageName, clickId, installVerificationRule);
                            }
                        }

                        // Checked for both campaign kinds. An absent flag counts as disabled.
                        if (result.has("is_retention_tracking_enabled") && result.getBoolean("is_retention_tracking_enabled")) {
                            scheduleRetentionTracking();
                        }

                    } else {
                        showErrorAndDismiss("" + result.getString("msg"));
                    }
                } catch (Exception e) {
                    showErrorAndDismiss("Something went wrong");
                }
            }

            @Override
            public void onError(Exception e) {
                showErrorAndDismiss("Something went wrong");
            }
        });
    }

    public final void showErrorAndDismiss(String msg) {
        // Empty or null messages skip the toast, but the overlay still closes.
        if (msg != null && !msg.isEmpty())
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        if (getActivity() != null) {
            // Posted to the UI thread because server callbacks may land elsewhere. It is skipped
            // once the fragment has no activity.
            getActivity().runOnUiThread(() -> animationView.pauseAnimation());
        }
        dismiss();
    }

    /** An answer that arrives after a rotation finds this overlay torn down, with nothing left to close. */
    @Override
    public void dismiss() {
        if (isAdded()) super.dismiss();
    }

    public final void scheduleRetentionTracking() {
        try {
            WorkManager workManager = WorkManager.getInstance(context);
            PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(RetentionTracker.class, 1, TimeUnit.HOURS).build();
            // The unique name with KEEP leaves an already scheduled hourly job in place, so
            // repeated offers never stack copies. Any failure to schedule is swallowed so it
            // cannot stop the redirect.
            workManager.enqueueUniquePeriodicWork("TorsalioRetentionTracking", ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);
        } catch (Exception e) {
        }
    }

    public final void resolveTrackingLink(String trackingLink) {
            // Runs TrackingLinkParser.resolveRedirect on the tracking link through taskHandler,
            // and the outcome arrives in one of the three callbacks.
            taskHandler.execute(new AsyncTaskHandler.TaskCallback<String>() {
                @Override
                public void onResult(String resolvedTrackingLink) {
                    // A resolved target is opened with a plain ACTION_VIEW intent, letting the
                    // system choose the handler. A null or empty result falls back to the
                    // unresolved tracking link.
                    if(resolvedTrackingLink!=null && !resolvedTrackingLink.isEmpty()){
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> animationView.pauseAnimation());
                        }
                        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                        customTabsIntent.setData(Uri.parse(resolvedTrackingLink));
                        context.startActivity(customTabsIntent);
                        dismiss();
                    }else {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> animationView.pauseAnimation());
                        }
                        // Needs the overlay still attached; it throws if the fragment has already
                        // left its activity.
                        Activity activity = requireActivity();

                        Uri linkUri = Uri.parse(trackingLink);

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, linkUri);

                        // Chrome is tried first. If it is not installed, the package is cleared
                        // and the same link goes to any app that handles it.
                        browserIntent.setPackage("com.android.chrome");
                        try {
                            activity.startActivity(browserIntent);
                        } catch (ActivityNotFoundException e) {
                            browserIntent.setPackage(null);
                            activity.startActivity(browserIntent);
                        }
                        dismiss();
                    }
                }

                @Override
                public void onError() {
                    showErrorAndDismiss("Something went wrong");
                }

                @Override
                public void onCancelled() {
                    // Cancellation only comes from onDestroyView, when the view is already gone,
                    // so there is nothing to pause or close.
                    CustomDebugger.logObjects("CAMPAIGN_TRACKING", "onCancelled");
                }
            }, () -> TrackingLinkParser.resolveRedirect(trackingLink));
    }

    public final void startInstallTracking(String packageName, String clickId, String installVerificationRule) {
        // The service receives the package to watch, the click and unique ids, and the
        // verification rule, which may be null.
        Intent intent = new Intent(requireActivity(), InstallTrackingService.class);
        intent.setAction("START_GD_INSTALL_TRACKING_ACTION");
        intent.putExtra("pkgName", packageName);
        intent.putExtra("clickId", clickId);
        intent.putExtra("uniqueId", TorsaLio.getUniqueID());
        intent.putExtra("installVerificationRule", installVerificationRule);
        // On newer platform versions this starts a foreground service, which must then call
        // startForeground itself.
        ContextCompat.startForegroundService(requireActivity(), intent);
        CustomDebugger.logObjects("Install Tracker Service attached for", packageName);
    }

    public final void requestPlaytimeState(String clickId, String trackingLink) {
        // With app_id "a1" and click id "c9", the request goes to
        // "a1/offers/history/c9/playtime-state".
        String requestPlaytimeStateUrl = config.app_id + "/offers/history/" + clickId + "/playtime-state";
        HttpClient.getOfferwall(requestPlaytimeStateUrl, 2, HttpClient.buildHeaders(config, sessionId), new HttpClient.Callback() {
            @Override
            public void onResponse(JSONObject result) {
                try {
                    // msg and data are read before status is checked. A response without either
                    // key throws and shows "Something went wrong" instead of the server message.
                    boolean success = result.getBoolean("status");
                    String msg = result.getString("msg");
                    JSONObject data = result.getJSONObject("data");

                    if (success) {
                        PlaytimeServiceModel model = PlaytimeServiceModel.fromJson(data);

                        // A model with no tasks is treated as an error, even on a successful
                        // status.
                        if (model != null && !model.playtimeTrackingTasks.isEmpty()) {

                            // With the install already verified, the app is launched through
                            // IntentHelper, which is given the tracking link. Otherwise the user
                            // is sent through the tracking link to get it.
                            if (model.isAppInstallVerified) {
                                Intent launchIntent = IntentHelper.createLaunchIntent(context, model.appPackage, trackingLink);
                                context.startActivity(launchIntent);
                                dismiss();
                            } else {
                                resolveTrackingLink(trackingLink);
                            }

                            // Tracking starts in both branches. If building the offer JSON fails,
                            // the exception reaches the catch below after the redirect has already
                            // begun.
                            startPlaytimeTracking(model);
                        } else {
                            showErrorAndDismiss("Tasks not found");
                        }
                    } else {
                        showErrorAndDismiss(msg);
                    }
                } catch (Exception e) {
                    showErrorAndDismiss("Something went wrong");
                }
            }

            @Override
            public void onError(Exception e) {
                showErrorAndDismiss("Something went wrong");
            }
        });
    }

    public final void startPlaytimeTracking(PlaytimeServiceModel model) {
        Intent playtimeService = new Intent(requireActivity(), PlaytimeTrackingService.class);
        playtimeService.setAction("START_TRACKING");

        JSONObject offerJson = null;

        try {
            offerJson = new JSONObject();
            offerJson.put("click_id", model.clickId);
            offerJson.put("appName", model.appName);
            offerJson.put("appPackage", model.appPackage);
            offerJson.put("appUrl", model.appUrl);
            offerJson.put("appIconUrl", model.appIconUrl);
            offerJson.put("currency", model.currency);
            offerJson.put("consumedPlaytime", model.consumedPlaytime);
            offerJson.put("isAppInstallVerified", model.isAppInstallVerified);
            // Tasks are sent as a JSON array built by PlaytimeTrackingTask, so the service gets
            // the whole model as one string.
            offerJson.put("playtimeTrackingTasks", PlaytimeTrackingTask.toJsonArray(model.playtimeTrackingTasks));
        } catch (Exception e) {
            offerJson = null;
        }

        // Throws if the offer JSON could not be built
        playtimeService.putExtra("offer", Objects.requireNonNull(offerJson).toString());
        // The unique id goes as a separate extra beside the offer string.
        playtimeService.putExtra("uniqueId", TorsaLio.getUniqueID());

        ContextCompat.startForegroundService(requireActivity(), playtimeService);
        CustomDebugger.logObjects("Playtime Tracker Service attached for", model.appName);
    }

    /**
     * Fills the same four fields as the four-argument constructor.
     */
    public RedirectingOverlayFragment(Config config, String sessionId, String campaignId, String logoUrl, int unused) {
        this.config = config;
        this.logoUrl = logoUrl;
        this.sessionId = sessionId;
        this.campaignId = campaignId;
    }
}
