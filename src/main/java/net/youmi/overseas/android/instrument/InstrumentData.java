/*
 * Crash or error report built from a Throwable, from a reason and callstack pair, or read back
 * from a saved JSON file, and serialised as JSON by toString. saveAndUpload writes that JSON to
 * the log directory under a name made from the timestamp in seconds. It then sends the same JSON,
 * with device and session details, as a one-item crash log upload. Uploads share
 * InstrumentUtility.uploadDisposable, so starting one disposes any upload still pending.
 */
package net.youmi.overseas.android.instrument;

import android.os.Build;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import net.youmi.overseas.android.YoumiOffersWallSdk;
import net.youmi.overseas.android.mvp.model.CrashLogEntity;

import org.json.JSONException;
import org.json.JSONObject;

import offers.sdk.internal.core.AppSession;
import offers.sdk.internal.core.instrument.ErrorConsumer;
import offers.sdk.internal.core.instrument.InstrumentUtility;
import offers.sdk.internal.core.instrument.UploadSuccessConsumer;
import offers.sdk.internal.core.util.DeviceUtils;
import offers.sdk.internal.core.network.DateUtils;

public class InstrumentData {
    public int code;
    public String fileName;
    public String appVersion;
    public String reason;
    public String callstack;
    public String type;
    /**
     * Boxed so that null can mean the timestamp is missing, which blocks saveAndUpload.
     */
    public Long timestamp;

    /**
     * The timestamp is in seconds, so a report made at 12345678 ms gets 12345 and the file
     * youmi_crash_log_12345.json; two reports in the same second share that name, and the later
     * write replaces the earlier file.
     */
    public InstrumentData(int code, Throwable e, Type type) {
        this.code = code;
        appVersion = InstrumentUtility.getAppVersion(DateUtils.getContext());
        reason = InstrumentUtility.getReason(e);
        callstack = InstrumentUtility.getCallstack(e);
        timestamp = System.currentTimeMillis() / 1000;
        this.type = type.toString();
        fileName = "youmi_crash_log_" + timestamp + ".json";
    }

    /**
     * Same as the Throwable constructor but takes the text directly; a null callstack here makes
     * saveAndUpload skip both the write and the upload.
     */
    public InstrumentData(int code, String reason, String callstack, Type type) {
        this.code = code;
        appVersion = InstrumentUtility.getAppVersion(DateUtils.getContext());
        this.reason = reason;
        this.callstack = callstack;
        timestamp = System.currentTimeMillis() / 1000;
        this.type = type.toString();
        fileName = "youmi_crash_log_" + timestamp + ".json";
    }


    /**
     * Only the file's name is passed to readFile. If that returns null, every field keeps its
     * default, so callstack and timestamp stay null. When JSON is found, a missing code becomes 1
     * and a missing timestamp becomes 0 rather than null.
     */
    public InstrumentData(File file) {
        fileName = file.getName();
        JSONObject jsonObject = InstrumentUtility.readFile(fileName, true);
        if (jsonObject != null) {
            code = jsonObject.optInt("code", 1);
            appVersion = jsonObject.optString("app_version", null);
            reason = jsonObject.optString("reason", null);
            callstack = jsonObject.optString("callstack", null);
            timestamp = jsonObject.optLong("timestamp");
            type = jsonObject.optString("type", null);
        }
    }


    @Override
    public String toString() {
        // OS version and model always come from the running device, not from stored data; the
        // other fields are left out when null, so code 2 with only a reason gives code,
        // device_os_version, device_model and reason keys.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("device_os_version", Build.VERSION.RELEASE);
            jsonObject.put("device_model", Build.MODEL);
            if (appVersion != null) {
                jsonObject.put("app_version", appVersion);
            }
            if (timestamp != null) {
                jsonObject.put("timestamp", timestamp);
            }
            if (reason != null) {
                jsonObject.put("reason", reason);
            }
            if (callstack != null) {
                jsonObject.put("callstack", callstack);
            }
            if (type != null) {
                jsonObject.put("type", type);
            }
        } catch (JSONException e) {
            // A JSONException yields null, which saveAndUpload treats as nothing to write or send.
            jsonObject = null;
        }
        return null == jsonObject ? null : jsonObject.toString();
    }

    // Writes the report into the log directory, then uploads it as a crash log.
    public void saveAndUpload() {
        // Both the write and the upload need a callstack and a timestamp; otherwise only the
        // missing fields are logged.
        if (callstack != null && timestamp != null) {
            String content = toString();
            DateUtils.log("InstrumentUtility", "writeFile " + content);
            File logDir = InstrumentUtility.getLogDir();
            // A write failure is swallowed, so the upload below still runs without a saved file.
            if (logDir != null && fileName != null && content != null) {
                File logFile = new File(logDir, fileName);
                try {
                    FileOutputStream stream = new FileOutputStream(logFile);
                    stream.write(content.getBytes());
                    stream.close();
                } catch (Exception e) {
                    // a failed write does not stop the upload below
                }
            }
            // The JSON is built again here; a null or empty result skips the upload even if the
            // file was already written.
            String result = toString();
            DateUtils.log("InstrumentUtility", "code = " + code + ", content = " + result);
            if (!TextUtils.isEmpty(result)) {
                try {
                    // Only one crash upload is tracked at a time, so an earlier one that has not
                    // finished is cancelled.
                    Disposable previousUpload = InstrumentUtility.uploadDisposable;
                    if (previousUpload != null) {
                        previousUpload.dispose();
                        InstrumentUtility.uploadDisposable = null;
                    }
                    CrashLogEntity entity = new CrashLogEntity();
                    entity.setCode(code);
                    AppSession session = AppSession.getInstance();
                    // uid stays 0 when there is no session or the session uid is empty.
                    long uid = 0L;
                    if (session != null) {
                        entity.setAid(TextUtils.isEmpty(AppSession.getInstance().getAid()) ? 0L
                                : Long.parseLong(AppSession.getInstance().getAid()));
                        if (!TextUtils.isEmpty(AppSession.getInstance().uid)) {
                            uid = Long.parseLong(AppSession.getInstance().uid);
                        }
                    } else {
                        entity.setAid(0L);
                    }
                    entity.setUid(uid);
                    entity.setAndroid_id(DeviceUtils.getAndroidId(YoumiOffersWallSdk.getApp()));
                    entity.setGaid(AppSession.getInstance().gaid);
                    entity.setResult(result);
                    entity.setBrand(Build.BRAND);
                    entity.setModel(Build.MODEL);
                    entity.setDevice_name(DeviceUtils.getDeviceName(null));
                    entity.setLang(Locale.getDefault().getLanguage());
                    entity.setDevice_country(Locale.getDefault().getCountry());
                    entity.setTimezone(TimeZone.getDefault().getID());
                    entity.setDisk(DeviceUtils.getDiskSpace());
                    entity.setOsv(String.valueOf(Build.VERSION.SDK_INT));
                    entity.setSdk_version("2.7.6");
                    // This equals the timestamp field, since the guard above ensured it is set and
                    // toString included it.
                    entity.setTimestamp(new JSONObject(result).optLong("timestamp"));
                    DateUtils.log("InstrumentUtility", entity.toString());
                    ArrayList<CrashLogEntity> entities = new ArrayList<>();
                    entities.add(entity);
                    // The success consumer is given this report's file name, while errors go to a
                    // shared ErrorConsumer.
                    InstrumentUtility.uploadDisposable = DateUtils.getApi().uploadCrashLog(entities).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new UploadSuccessConsumer(fileName), new ErrorConsumer());
                } catch (Exception e) {
                    // Reached for example when aid or uid is not a number or the result fails to
                    // parse as JSON; the upload is skipped and the file, if written, remains.
                    DateUtils.log("InstrumentUtility", "upload crash throwable e " + e.getMessage());
                    e.printStackTrace();
                }
            }
        } else {
            logInvalidData();
        }
    }

    /**
     * Logs each missing field separately, so both lines appear when both are null.
     */
    private void logInvalidData() {
        if (callstack == null) {
            DateUtils.log("InstrumentData ", "stackTrace null");
        }
        if (timestamp == null) {
            DateUtils.log("InstrumentData ", "timestamp null");
        }
    }

    /**
     * toString returns each constant's own name, which is stored in the type field and written
     * under the JSON type key.
     */
    public enum Type {
        CrashReport,
        CrashShield,
        ThreadCheck,
        AnrReport;

        @Override
        public String toString() {
            switch (this) {
                case CrashReport:
                    return "CrashReport";
                case CrashShield:
                    return "CrashShield";
                case ThreadCheck:
                    return "ThreadCheck";
                case AnrReport:
                    return "AnrReport";
                default:
                    return "Unknown";
            }
        }
    }


}
