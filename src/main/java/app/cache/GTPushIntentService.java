package app.cache;

import android.content.Context;

import com.igexin.sdk.GTIntentService;

import app.utils.PreferenceUtils;

/**
 * Receives what the Getui push client hands the app (declared in the manifest). The client id is
 * kept under "key_push_cid", where GTPushManager.getPushId and the request headers read it, and is
 * uploaded; when MainActivity is not up yet, its onResume uploads the stored id.
 */
public final class GTPushIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        PreferenceUtils.Companion.getInstance().putString("key_push_cid", clientid);
        GTPushManager.INSTANCE.uploadPushId(clientid);
    }
}
