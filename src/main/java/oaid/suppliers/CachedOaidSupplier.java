/*
 * Returns the device OAID through OaidProviderHelper, or null when the context is null or OAID is
 * unsupported.
 */
package oaid.suppliers;

import openid.OpenIdProvider;
import oaid.sdk.core.device.provider.OaidProviderHelper;
import oaid.sdk.core.device.log.OaidLog;

import android.content.Context;

/**
 * OAID信息获取类，首次调用时初始化
 */
public class CachedOaidSupplier implements OpenIdProvider {

	public boolean initialized = false;
	
	@Override
	public String fetchOpenId(Context context) {
		if(context == null)
			return null;
		
		// Init runs only on the first call with a non-null context, and always before the support
		// check and lookup below.
		if(!initialized) {
			OaidProviderHelper.init(context);
			initialized = true;
		}
		
		boolean isSupported = OaidProviderHelper.isSupported();
    	OaidLog.log("getOAID", "isSupported", isSupported);
    	if(!isSupported)
    		return null;
    	
		return OaidProviderHelper.getOaid(context);
	}


}
