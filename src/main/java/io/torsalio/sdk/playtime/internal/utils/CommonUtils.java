/*
 * Static device checks and small text helpers for the SDK. isEmulator reads Build properties and
 * then probes for emulator-specific files and sockets through containsAnyFile. isRooted calls
 * isEmulator, so build-tag and su-binary evidence only counts on a real device. getDeviceRiskLevel
 * chains both checks with app and system settings into one numeric code. parseUseForDuration and
 * formatDuration convert between message tokens, seconds and readable text; no state is kept, so
 * every call re-reads the device.
 */
package io.torsalio.sdk.playtime.internal.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import io.torsalio.sdk.playtime.TorsaLio;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class CommonUtils {

    public static final String[] qemuSocketPaths = {"/dev/socket/qemud", "/dev/qemu_pipe"};
    public static final String[] x86EmulatorFiles = {"ueventd.android_x86.rc", "x86.prop", "ueventd.ttVM_x86.rc", "init.ttVM_x86.rc", "fstab.ttVM_x86", "fstab.vbox86", "init.vbox86.rc", "ueventd.vbox86.rc"};
    public static final String[] andyEmulatorFiles = {"fstab.andy", "ueventd.andy.rc"};
    public static final String[] noxEmulatorFiles = {"fstab.nox", "init.nox.rc", "ueventd.nox.rc"};
    public static final String[] genymotionSocketPaths = {"/dev/socket/genyd", "/dev/socket/baseband_genyd"};

    /**
     * Returns true at the first path that exists and false when none exists or the array is empty.
     */
    public static boolean containsAnyFile(String[] filePaths) {
        for (String filePath : filePaths) {
            if (new File(filePath).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Build.TAGS containing test-keys and an existing /system/xbin/su only count when isEmulator
     * is false, so an emulator image never reports root through them; /system/app/Superuser.apk
     * counts on any device.
     */
    public static boolean isRooted() {
        boolean isEmulator = isEmulator();
        String buildTags = android.os.Build.TAGS;
        if (!isEmulator && buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }
        if (new File("/system/app/Superuser.apk").exists()) {
            return true;
        }
        File file = new File("/system/xbin/su");
        return !isEmulator && file.exists();
    }

    /**
     * Any single match returns true, including the plain return true at the end of each outer
     * branch: a product containing sdk, hardware containing goldfish or ranchu, a Genymotion
     * manufacturer, an emulator model string, a generic fingerprint or a listed emulator product,
     * or a board containing nox all stop early. Only a device that passes every one of these
     * reaches the file and socket probes, and only failing all of those yields false.
     */
    public static boolean isEmulator() {
        String product = android.os.Build.PRODUCT;
        if (product.contains("sdk")) {
            return true;
        }
        String hardware = android.os.Build.HARDWARE;
        // When hardware contains goldfish or ranchu this block is skipped and control falls to the
        // final return true.
        if (!hardware.contains("goldfish") && !hardware.contains("ranchu")) {
            String manufacturer = android.os.Build.MANUFACTURER;
            if (manufacturer.contains("Genymotion")) {
                return true;
            }
            String model = android.os.Build.MODEL;
            // Any of these model names skips the block and the method returns true at its matching
            // closing branch.
            if (!model.contains("google_sdk") && !model.toLowerCase().contains("droid4x") && !model.contains("Emulator") && !model.contains("Android SDK built for x86")) {
                if (hardware.equals("goldfish")) {
                    return true;
                }
                if (hardware.equals("vbox86")) {
                    return true;
                }
                if (hardware.toLowerCase().contains("nox")) {
                    return true;
                }
                String fingerprint = android.os.Build.FINGERPRINT;
                // Same pattern: a fingerprint starting with generic or one of these product names
                // skips ahead to a return true.
                if (!fingerprint.startsWith("generic") && !product.equals("sdk") && !product.equals("google_sdk") && !product.equals("sdk_x86") && !product.equals("vbox86p") && !product.toLowerCase().contains("nox")) {
                    String board = android.os.Build.BOARD;
                    if (!board.toLowerCase().contains("nox")) {
                        String brand = android.os.Build.BRAND;
                        // Requires both brand and device to start with generic, so one generic
                        // value alone does not decide.
                        if (brand.startsWith("generic") && android.os.Build.DEVICE.startsWith("generic")) {
                            return true;
                        }
                        if (containsAnyFile(genymotionSocketPaths)) {
                            return true;
                        }
                        if (containsAnyFile(andyEmulatorFiles)) {
                            return true;
                        }
                        if (containsAnyFile(noxEmulatorFiles)) {
                            return true;
                        }
                        if (containsAnyFile(x86EmulatorFiles)) {
                            return true;
                        }
                        if (containsAnyFile(qemuSocketPaths)) {
                            return true;
                        }
                        if (fingerprint.contains("microvirt")) {
                            return true;
                        }
                        if (model.contains("MEmu")) {
                            return true;
                        }
                        if (manufacturer.contains("MicroVirt")) {
                            return true;
                        }
                        if (model.contains("memu") || model.contains("MEmu") || manufacturer.contains("memu") || brand.contains("memu")) {
                            return true;
                        }
                        if (fingerprint.contains("memu")) {
                            return true;
                        }
                        if (board.contains("vbox86")) {
                            return true;
                        }
                        if (product.contains("vbox86")) {
                            return true;
                        }
                        // BlueStacks shared folders
                        String[] sharedFolderPaths = {"/mnt/windows/BstSharedFolder", "/sdcard/windows/BstSharedFolder"};
                        // The bound of 2 matches the length of sharedFolderPaths and must change
                        // with it.
                        for (int i = 0; i < 2; i++) {
                            String path = sharedFolderPaths[i];
                            if (new File(path).exists()) {
                                return true;
                            }
                        }
                        // Reached only when every property check and every file probe above has
                        // failed.
                        return false;
                    }
                }
                return true;
            }
            return true;
        }
        return true;
    }

    // 10: no context, 4: emulator, 1: rooted, 5: debuggable app, 2: ADB on, 3: developer options on, 0: none
    public static int getDeviceRiskLevel(Context context) {
        if (context == null) {
            return 10;
        }
        if (isEmulator()) {
            return 4;
        }
        if (isRooted()) {
            return 1;
        }
        if (TorsaLio.isDevelopment) {
            return 0;
        }
        // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE.
        if ((context.getApplicationInfo().flags & 2) != 0) {
            return 5;
        }
        ContentResolver contentResolver = context.getContentResolver();

        // Settings.Global.getInt throws when the key is absent; catching it lets the next check
        // run instead of aborting the whole level.
        try {
            if (Settings.Global.getInt(contentResolver, Settings.Global.ADB_ENABLED) == 1) {
                return 2;
            }
        } catch (Exception ignored) {}
        try {
            if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED) == 1) {
                return 3;
            }
        } catch (Exception ignored) {}
        return 0;
    }

    /**
     * Finds the first use_for_<n>_<sec|min> token anywhere in the message and returns seconds. For
     * example, "bonus use_for_5_min" gives 5 * 60 = 300 and "use_for_45_sec" gives 45. A null
     * message, no token, or a number too large for int (its NumberFormatException is caught) gives
     * 0.
     */
    public static long parseUseForDuration(String rawMessage) {
        if (rawMessage == null) {
            return 0L;
        }
        try {
            Matcher matcher = Pattern.compile("use_for_(\\d+)_(sec|min)").matcher(rawMessage);
            if (matcher.find()) {
                long amount = Integer.parseInt(matcher.group(1));
                String unit = matcher.group(2);
                if ("min".equals(unit)) {
                    amount *= 60;
                }
                return amount;
            }
        } catch (Exception ignored) {}
        return 0L;
    }

    /**
     * Splits the total into whole minutes and leftover seconds, omits zero parts and uses the
     * singular for 1. For example, 125 gives "2 minutes 5 seconds", 60 gives "1 minute" and 1
     * gives "1 second"; zero or a negative value gives "0 seconds".
     */
    public static String formatDuration(long totalSeconds) {
        if (totalSeconds <= 0) return "0 seconds";
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        StringBuilder sb = new StringBuilder();
        if (minutes > 0) {
            sb.append(minutes).append(" ").append(minutes == 1 ? "minute" : "minutes");
        }
        if (seconds > 0) {
            if (sb.length() > 0) sb.append(" ");
            sb.append(seconds).append(" ").append(seconds == 1 ? "second" : "seconds");
        }
        return sb.toString();
    }
}
