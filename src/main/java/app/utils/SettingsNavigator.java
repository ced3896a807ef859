package app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens system settings pages for permissions the user has refused.
 */
public final class SettingsNavigator {
    private SettingsNavigator() {
    }

    /**
     * Opens this app's details page in system settings, where the microphone permission can be
     * granted; falls back to the settings home page if that page cannot be opened.
     */
    public static void openRecordSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
