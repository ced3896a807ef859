/*
 * Callable that captures a bundle, an activity and a result receiver so the helper's
 * launchPurchaseFlow can run with them on an executor thread; call returns null once the helper
 * returns.
 */
package app.billing.internal;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.util.concurrent.Callable;

public final class LaunchFlowTask implements Callable {
    public final BillingClientImpl helper;
    public final Bundle bundle;
    public final Activity activity;
    public final ResultReceiver receiver;

    public LaunchFlowTask(BillingClientImpl helper, Bundle bundle, Activity activity, ResultReceiver resultReceiver) {
        this.helper = helper;
        this.bundle = bundle;
        this.activity = activity;
        this.receiver = resultReceiver;
    }

    @Override
    public final Object call() throws Exception {
        this.helper.launchPurchaseFlow(this.bundle, this.activity, this.receiver);
        return null;
    }
}
