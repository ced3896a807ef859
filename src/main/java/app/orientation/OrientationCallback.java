package app.orientation;

/**
 * 方向变化回调. Called on the UI thread after a rotation, once the new screen size, insets and
 * notch data have been read.
 */
public interface OrientationCallback {
    void onOrientationChanged(OrientationState state);
}
