package app.bridge;

import android.os.Handler;
import android.os.Looper;

/**
 * One handler on the main thread, for posting work to it from any thread.
 */
public final class MainHandler extends Handler {
    private static final MainHandler INSTANCE = new MainHandler();

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static MainHandler get() {
        return INSTANCE;
    }
}
