/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): turns the activity with the device
 * while a player is shown, using the platform OrientationEventListener. */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public class OrientationUtils {

    private final WeakReference<Activity> activityRef;
    private final WeakReference<StandardGSYVideoPlayer> playerRef;
    private final OrientationEventListener listener;
    private boolean onlyRotateLand;
    private int lastRequested = -1;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        activityRef = new WeakReference<>(activity);
        playerRef = new WeakReference<>(player);
        listener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                onRotate(degrees);
            }
        };
        if (listener.canDetectOrientation()) {
            listener.enable();
        }
    }

    /** When set, the activity only follows the device between landscape and reverse landscape. */
    public void setOnlyRotateLand(boolean onlyRotateLand) {
        this.onlyRotateLand = onlyRotateLand;
    }

    /** Stops listening to the device orientation. */
    public void releaseListener() {
        listener.disable();
    }

    private void onRotate(int degrees) {
        Activity activity = activityRef.get();
        StandardGSYVideoPlayer player = playerRef.get();
        if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN || activity == null
                || activity.isFinishing() || player == null || !player.isShown()) {
            return;
        }
        int requested;
        if (degrees > 225 && degrees < 315) {
            requested = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else if (degrees > 45 && degrees < 135) {
            requested = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (!onlyRotateLand && (degrees < 30 || degrees > 330)) {
            requested = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else {
            return;
        }
        if (requested != lastRequested) {
            lastRequested = requested;
            Debuger.printfLog("OrientationUtils request orientation " + requested);
            activity.setRequestedOrientation(requested);
        }
    }
}
