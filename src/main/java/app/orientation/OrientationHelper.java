/*
 * Reports screen orientation details to an OrientationCallback taken from an OrientationDelegate
 * built for an Activity, a support or platform Fragment or DialogFragment, or an Activity with a
 * Dialog. On a configuration change applyOrientation records portrait and rotation flags in a
 * reused OrientationState, then posts this Runnable; run adds size, insets, notch and status bar
 * height and calls the callback. The host must forward onResume, onConfigChanged and onDestroy.
 */
package app.orientation;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.res.Configuration;
import android.view.Display;
import android.view.Surface;

import androidx.fragment.app.Fragment;

public class OrientationHelper implements Runnable {

    /*代理对象*/
    private OrientationDelegate delegate;
    /*定向回调*/
    private OrientationCallback orientationCallback;
    /*方向数据*/
    private OrientationState orientationState;
    /**
     * 仅在有刘海时获取一次
     */
    private int statusBarHeight;

    /**
     * Any other object type leaves the delegate null, so the delegate-guarded methods do nothing.
     */
    public OrientationHelper(Object object) {
        if (object instanceof Activity) {
            if (delegate != null)
                return;
            delegate = new OrientationDelegate((Activity) object);
        } else if (object instanceof Fragment) {
            if (delegate != null)
                return;
            // The DialogFragment check comes first because a DialogFragment is also a Fragment and
            // would otherwise get the plain Fragment constructor.
            if (object instanceof androidx.fragment.app.DialogFragment)
                delegate = new OrientationDelegate((androidx.fragment.app.DialogFragment) object);
            else
                delegate = new OrientationDelegate((Fragment) object);
        } else if (object instanceof android.app.Fragment) {
            if (delegate != null)
                return;
            if (object instanceof DialogFragment)
                delegate = new OrientationDelegate((DialogFragment) object);
            else
                delegate = new OrientationDelegate((android.app.Fragment) object);
        }
    }

    public OrientationHelper(Activity activity, Dialog dialog) {
        if (delegate == null)
            delegate = new OrientationDelegate(activity, dialog);
    }

    /**
     * 应用方向
     */
    private void applyOrientation(Configuration newConfig) {
        // Does nothing unless the delegate is enabled and its config supplies a callback; the
        // callback is kept in a field for run.
        if (delegate != null && delegate.isEnabled()) {
            orientationCallback = delegate.getConfig().orientationCallback;
            if (orientationCallback == null) {
                return;
            }
            Activity activity = delegate.getActivity();
            // Created once and reused for every later change until onDestroy.
            if (orientationState == null) {
                orientationState = new OrientationState();
            }
            // Portrait comes from the new Configuration and rotation from the display now; the
            // remaining measurements wait for run, posted to the decor view at the end.
            orientationState.setPortrait(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
            Display display = activity.getWindowManager().getDefaultDisplay();
            // Example: ROTATION_270 sets rotation90 false and rotation270 true; ROTATION_0 or 180
            // clears both.
            switch (display.getRotation()) {
                case Surface.ROTATION_90:
                    orientationState.setRotation90(true);
                    orientationState.setRotation270(false);
                    break;
                case Surface.ROTATION_270:
                    orientationState.setRotation90(false);
                    orientationState.setRotation270(true);
                    break;
                case Surface.ROTATION_0:
                case Surface.ROTATION_180:
                default:
                    orientationState.setRotation90(false);
                    orientationState.setRotation270(false);
                    break;
            }
            // 需要延迟回调
            activity.getWindow().getDecorView().post(this);
        }
    }

    /**
     * Unlike onConfigChanged, this skips delegate.onConfigChanged and only refreshes and reports
     * the orientation.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        applyOrientation(newConfig);
    }

    /**
     * @return 获取代理对象
     */
    public OrientationDelegate getDelegate() {
        return delegate;
    }

    /**
     * 在生命周期onResume()中调用
     */
    public void onResume() {
        if (delegate != null) {
            delegate.onResume();
        }
    }

    /**
     * 在生命周期onConfigChanged()中调用
     */
    public void onConfigChanged(Configuration newConfig) {
        if (delegate != null) {
            delegate.onConfigChanged(newConfig);
            applyOrientation(newConfig);
        }
    }

    /**
     * 在生命周期onDestroy()中调用
     */
    public void onDestroy() {
        // Dropping the delegate also makes a run already posted to the decor view return without
        // calling back.
        orientationState = null;
        if (delegate != null) {
            delegate.onDestroy();
            delegate = null;
        }
    }

    /**
     * 收集屏幕信息并回调方向数据
     */
    @Override
    public void run() {
        if (delegate != null && delegate.getActivity() != null) {
            Activity activity = delegate.getActivity();
            DeviceInfo info = new DeviceInfo(activity);
            orientationState.setWidth(info.getWidth());
            orientationState.setHeight(info.getHeight());
            orientationState.setLeftInset(info.getLeftInset());
            orientationState.setRightInset(info.getRightInset());
            orientationState.setBottomInset(info.getBottomInset());
            boolean hasNotch = ScreenUtils.hasNotch(activity);
            orientationState.setNotch(hasNotch);
            // The status bar height is fetched only the first time a notch is seen; later runs
            // keep the earlier value in the reused state.
            if (hasNotch && statusBarHeight == 0) {
                statusBarHeight = ScreenUtils.getStatusBarHeight(activity);
                orientationState.setStatusBarHeight(statusBarHeight);
            }
            orientationCallback.onOrientationChanged(orientationState);
        }
    }
}
