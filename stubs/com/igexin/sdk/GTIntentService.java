/* Stand-in for the Getui push SDK's GTIntentService (com.igexin.sdk): the base of the service that
 * an app declares in its manifest to receive what the push client hands it. Only the client id is
 * handed on here (see PushManager). */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class GTIntentService extends Service {

    /** The client id of this installation, once the push client has one. */
    public abstract void onReceiveClientId(Context context, String clientid);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
