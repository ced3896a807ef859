package app.sdk;

import android.content.Context;

import app.core.InfoProvider;
import app.core.InfoRecord;

/**
 * Holds what the report pipeline needs between calls: the application context and the info
 * record collected through InfoProvider.
 */
public final class SdkHolder {
    private static final SdkHolder INSTANCE = new SdkHolder();

    private Context context;
    private InfoRecord info;

    private SdkHolder() {
    }

    public static SdkHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the application context of the given one and makes sure an info record exists. Cheap
     * after the first call; a null context changes nothing.
     */
    public synchronized void prepare(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        // Re-read each time so that a record reset through the facade is collected again.
        info = InfoProvider.queryInfoSync(this.context);
    }

    /** The application context, or null before prepare. */
    public synchronized Context getContext() {
        return context;
    }

    /** The info record, or null before prepare. */
    public synchronized InfoRecord getInfo() {
        return info;
    }
}
