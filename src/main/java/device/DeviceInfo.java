/*
 * Gathers device facts for callers: Build fields, a system property read by reflection, and checks
 * for emulator builds and for an su binary. All members are static, and the checks that can fail
 * catch their own exceptions and fall back to a default, so none of them throws.
 */
package device;

import android.os.Build;

import java.io.File;
import java.lang.reflect.Method;

public final class DeviceInfo {
    /**
     * A shared instance, though every method is static and the class holds no instance state.
     */
    public static DeviceInfo INSTANCE = new DeviceInfo();
    public static DeviceInfo getInstance() {
        return INSTANCE;
    }
    // Reads a system property through the hidden android.os.SystemProperties class
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = systemPropertiesClass.getMethod("get", String.class, String.class);
            return (String) getMethod.invoke(null, key, defaultValue);
        } catch (Exception e) {
            // Any reflection failure, such as the class or method being absent, yields
            // defaultValue.
            return defaultValue;
        }
    }
    // Build values typical of the stock emulator images
    public static boolean isEmulator() {
        // A null Build field throws inside the try and is reported as not an emulator.
        try {
            return Build.HARDWARE.contains("goldfish")
                    || Build.PRODUCT.contains("sdk")
                    || Build.FINGERPRINT.contains("generic");
        } catch (Exception e) {
            return false;
        }
    }
    // Looks for an "su" binary in the usual locations
    public static boolean isRooted() {
        String[] paths = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        // Stops at the first of the five directories holding su; an access error ends the scan
        // with false.
        try {
            for (String path : paths) {
                if (new File(path + "su").exists()) return true;
            }
        } catch (Exception ignored) {}
        return false;
    }
    public static String getDisplay() {
        return Build.DISPLAY;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getBoard() {
        return Build.BOARD;
    }

    public static String getSdkVersion() {
        return Build.VERSION.SDK;
    }

    public static String getIncrementalVersion() {
        return Build.VERSION.INCREMENTAL;
    }

    public static String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPlatform() {
        // A fixed value that does not depend on the device.
        return "android";
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static String getTags() {
        return Build.TAGS;
    }
    public static String getQemuFlag() {
        // Returns "0" when the property is unset or cannot be read.
        return getSystemProperty("ro.kernel.qemu", "0");
    }
}
