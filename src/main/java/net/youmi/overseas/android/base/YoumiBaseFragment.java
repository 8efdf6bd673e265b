/*
 * Base fragment for the offers wall: it inflates the layout a subclass names, passes the new view
 * to initViews and then calls initData, and gives subclasses two upload helpers. Subclasses fill
 * the six sensor reading strings and the matching sensor, manager and listener fields.
 * uploadSensorData sends the readings only once all six are non-empty. onDestroyView unregisters
 * whichever listeners were set and cancels the timer. reportError and uploadSensorData share one
 * subscription field, so starting a sensor upload disposes an error report still in flight.
 */
package net.youmi.overseas.android.base;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import net.youmi.overseas.android.mvp.model.ErrorRecordEntity;

import offers.sdk.internal.core.AppSession;
import offers.sdk.internal.core.response.UploadResponse;
import offers.sdk.internal.core.network.DateUtils;

public abstract class YoumiBaseFragment extends Fragment {
    /**
     * Holds the most recent upload started by reportError or uploadSensorData, and each new
     * assignment replaces the previous handle.
     */
    public Disposable subscription;
    /**
     * Sent as the page_view entry, converted to text with String.valueOf.
     */
    public int pageView = 0;
    /**
     * Each reading stays empty until a subclass stores one and is reset to empty after a
     * successful upload; any empty reading makes uploadSensorData return at once.
     */
    public String coordinate = "";
    public String angle = "";
    public String light = "";
    public String magneticField = "";
    public String orientation = "";
    public String rotationVector = "";
    /**
     * With maxUploads at 1, the first successful upload sets uploadCount to 1 and uploaded to
     * true, so later calls stop at the guard.
     */
    public int maxUploads = 1;
    public int uploadCount = 0;
    public boolean uploaded = false;
    /**
     * Each manager is paired with the sensor and listener of the same prefix in onDestroyView, and
     * a manager left null is skipped there.
     */
    public SensorManager coordinateSensorManager;
    public SensorManager angleSensorManager;
    public SensorManager lightSensorManager;
    public SensorManager magneticFieldSensorManager;
    public SensorManager orientationSensorManager;
    public SensorManager rotationVectorSensorManager;
    public CountDownTimer countDownTimer;
    public Sensor coordinateSensor;
    public Sensor angleSensor;
    public Sensor lightSensor;
    public Sensor magneticFieldSensor;
    public Sensor orientationSensor;
    public Sensor rotationVectorSensor;
    public SensorEventListener coordinateListener;
    public SensorEventListener angleListener;
    public SensorEventListener lightListener;
    public SensorEventListener magneticFieldListener;
    public SensorEventListener orientationListener;
    public SensorEventListener rotationVectorListener;

    /**
     * Success callback for reportError: a response code of 0 is logged and any other code is
     * ignored.
     */
    public static void logUploadResult(UploadResponse response) throws Exception {
        if (response.getCode() == 0) {
            Log.i("youmiOffersWall", "upload error success");
        }
    }

    /**
     * An empty aid or uid becomes 0, and a non-numeric one throws NumberFormatException, which the
     * catch below prints so the report is dropped without reaching the caller. The request runs on
     * the io scheduler and its callbacks run on the main thread.
     */
    public final void reportError(String tag, String message, String value) {
        try {
            long aid = !TextUtils.isEmpty(AppSession.getInstance().getAid()) ? Long.parseLong(AppSession.getInstance().getAid()) : 0;
            long uid = !TextUtils.isEmpty(AppSession.getInstance().uid) ? Long.parseLong(AppSession.getInstance().uid) : 0;
            ErrorRecordEntity record = new ErrorRecordEntity(aid, uid, tag, message, value);
            subscription = DateUtils.getApi().uploadError(record).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(YoumiBaseFragment::logUploadResult, Throwable::printStackTrace);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each listener is removed only from its own sensor; nulling the manager afterwards makes
        // a repeated onDestroyView skip the block.
        if (coordinateSensorManager != null) {
            coordinateSensorManager.unregisterListener(coordinateListener, coordinateSensor);
            coordinateSensorManager = null;
        }
        if (angleSensorManager != null) {
            angleSensorManager.unregisterListener(angleListener, angleSensor);
            angleSensorManager = null;
        }
        if (lightSensorManager != null) {
            lightSensorManager.unregisterListener(lightListener, lightSensor);
            lightSensorManager = null;
        }
        if (magneticFieldSensorManager != null) {
            magneticFieldSensorManager.unregisterListener(magneticFieldListener, magneticFieldSensor);
            magneticFieldSensorManager = null;
        }
        if (orientationSensorManager != null) {
            orientationSensorManager.unregisterListener(orientationListener, orientationSensor);
            orientationSensorManager = null;
        }
        if (rotationVectorSensorManager != null) {
            rotationVectorSensorManager.unregisterListener(rotationVectorListener, rotationVectorSensor);
            rotationVectorSensorManager = null;
        }
        // Cancelling stops any pending ticks or finish callback of a timer a subclass started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order is fixed: initViews gets the freshly inflated view first, then initData runs
        // with no arguments.
        initViews(view);
        initData();
    }

    // Sends the collected sensor readings once all of them are present and the upload limit allows it.
    public final void uploadSensorData() {
        // Any missing reading, a finished upload, or reaching maxUploads ends the call without
        // sending anything.
        if (TextUtils.isEmpty(coordinate) || TextUtils.isEmpty(angle) || TextUtils.isEmpty(light) ||
                TextUtils.isEmpty(magneticField) || TextUtils.isEmpty(orientation) || TextUtils.isEmpty(rotationVector) ||
                uploaded || uploadCount >= maxUploads) {
            return;
        }
        // This may dispose an error report from reportError, since both methods store their
        // request in this same field.
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("coordinate", coordinate);
        map.put("angle", angle);
        map.put("light", light);
        map.put("magnetic_field", magneticField);
        map.put("orientation", orientation);
        map.put("rotation_vector", rotationVector);
        map.put("page_view", String.valueOf(pageView));
        // The seven text entries pass through DateUtils.buildParams before being sent as the
        // request parameters.
        HashMap params = DateUtils.buildParams(map);
        subscription = DateUtils.getApi().uploadSensorData(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadResponse -> {
                    // Readings are cleared and uploaded is set only on success; on error nothing
                    // changes, so a later call with the same readings tries again while
                    // uploadCount is below maxUploads.
                    uploadCount++;
                    coordinate = "";
                    angle = "";
                    light = "";
                    magneticField = "";
                    orientation = "";
                    rotationVector = "";
                    uploaded = true;
                }, Throwable::printStackTrace);
    }

    /**
     * Layout resource inflated in onCreateView for the subclass's screen.
     */
    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public abstract void initData();
}
