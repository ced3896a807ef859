/*
 * Reads the OAID from a device content provider by querying CONTENT_URI and taking the
 * device_ids_grndid column of the first row; returns null for a null context, a null cursor or no
 * rows.
 */
package oaid.suppliers;

import openid.OpenIdProvider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * <pre>
 *     desc   : 努比亚的OAID Provider
 * </pre>
 */
public class NubiaOaidSupplier implements OpenIdProvider {

    public static final String CONTENT_URI = "content://cn.nubia.provider.deviceid.dataid/oaid";

    @Override
    public String fetchOpenId(Context context) {
        if(context == null)
            return null;

        Uri uri = Uri.parse(CONTENT_URI);
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        String result = null;
        // query returns null when nothing serves the URI, and the cursor is closed whether or not
        // a row was found.
        if(cursor != null) {
            if(cursor.moveToNext())
                result = cursor.getString(cursor.getColumnIndex("device_ids_grndid"));
            cursor.close();
        }

        return result;
    }
}
