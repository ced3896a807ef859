/*
 * Source of an open ID for a given context, used by OpenIdHelper.
 */
package openid;

import android.content.Context;

public interface OpenIdProvider {
    String fetchOpenId(Context context);
}
