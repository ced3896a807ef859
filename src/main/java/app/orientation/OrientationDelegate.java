package app.orientation;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;

import androidx.fragment.app.Fragment;

/**
 * The page an OrientationHelper works for: an activity, a fragment, a dialog fragment or a dialog
 * shown over an activity. A fragment's activity is looked up on each call, so the delegate can be
 * made before the fragment is attached.
 */
public class OrientationDelegate {

    /**
     * Settings of one page. Set orientationCallback to be told of rotations; it may be set or
     * replaced at any time.
     */
    public static class Config {
        public OrientationCallback orientationCallback;
        /** The last orientation seen, a Configuration.ORIENTATION_* value. */
        public int orientation = Configuration.ORIENTATION_UNDEFINED;
    }

    private Activity activity;
    private Fragment fragment;
    private android.app.Fragment appFragment;
    private Dialog dialog;
    private final Config config = new Config();
    private boolean destroyed;

    public OrientationDelegate(Activity activity) {
        this.activity = activity;
    }

    public OrientationDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    public OrientationDelegate(androidx.fragment.app.DialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }

    public OrientationDelegate(android.app.Fragment fragment) {
        this.appFragment = fragment;
    }

    public OrientationDelegate(android.app.DialogFragment dialogFragment) {
        this.appFragment = dialogFragment;
    }

    public OrientationDelegate(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /** The activity the page lives in, or null when a fragment is not attached or after onDestroy. */
    public Activity getActivity() {
        if (destroyed) {
            return null;
        }
        if (fragment != null) {
            return fragment.getActivity();
        }
        if (appFragment != null) {
            return appFragment.getActivity();
        }
        return activity;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public Config getConfig() {
        return config;
    }

    /** True while the page has an activity that is not finishing and onDestroy has not run. */
    public boolean isEnabled() {
        Activity current = getActivity();
        return current != null && !current.isFinishing();
    }

    public void onResume() {
        // A rotation while the page was in the background is not delivered as a change, so
        // the orientation is read again here.
        Activity current = getActivity();
        if (current != null) {
            config.orientation = current.getResources().getConfiguration().orientation;
        }
    }

    public void onConfigChanged(Configuration newConfig) {
        if (newConfig != null) {
            config.orientation = newConfig.orientation;
        }
    }

    /** Drops the page and the callback, so nothing more is reported. */
    public void onDestroy() {
        destroyed = true;
        config.orientationCallback = null;
        activity = null;
        fragment = null;
        appFragment = null;
        dialog = null;
    }
}
