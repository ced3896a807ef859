/*
 * Asks OaidHelper whether OAID is supported for the given context, logs the answer, and returns
 * the OAID, or null for a null context or no support.
 */
package oaid.suppliers;

import openid.OpenIdProvider;
import oaid.sdk.core.device.helper.OaidHelper;
import oaid.sdk.core.device.log.OaidLog;

import android.content.Context;

/**
 * OAID信息获取类
 */
public class DefaultOaidSupplier implements OpenIdProvider {

	@Override
	public String fetchOpenId(Context context) {
		if(context == null)
			return null;
		
		boolean isSupported = OaidHelper.isSupported(context);
    	OaidLog.log("getOAID", "isSupported", isSupported);
    	if(!isSupported)
    		return null;
    	
		return OaidHelper.getOaid(context);
	}

}
