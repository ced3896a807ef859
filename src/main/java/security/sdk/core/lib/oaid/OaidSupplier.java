package security.sdk.core.lib.oaid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

import oaid.suppliers.CachedOaidSupplier;
import oaid.suppliers.DefaultOaidSupplier;
import oaid.suppliers.HelperOaidSupplier;
import oaid.suppliers.LibraryOaidSupplier;
import oaid.suppliers.NubiaOaidSupplier;
import oaid.suppliers.VendorOaidSupplier;
import openid.OpenIdProvider;

/**
 * Picks the OAID source that fits the device maker.
 */
public final class OaidSupplier {

    private OaidSupplier() {
    }

    public static OpenIdProvider createProvider(Context context) {
        String maker = Build.MANUFACTURER;
        if (TextUtils.isEmpty(maker)) {
            return new DefaultOaidSupplier();
        }
        switch (maker.toLowerCase(Locale.ROOT)) {
            case "nubia":
                // Nubia exposes the id through its own content provider.
                return new NubiaOaidSupplier();
            case "huawei":
            case "honor":
                // Huawei and Honor give the id through a bound client that is initialised first.
                return new HelperOaidSupplier();
            case "xiaomi":
            case "redmi":
            case "blackshark":
                // Xiaomi ships the id in a system library.
                return new LibraryOaidSupplier();
            case "vivo":
            case "meizu":
                // vivo and Meizu answer through a provider that is set up once.
                return new CachedOaidSupplier();
            case "oppo":
            case "realme":
            case "oneplus":
            case "samsung":
            case "lenovo":
            case "motorola":
            case "asus":
            case "zte":
                // These makers run a vendor OAID service.
                return new VendorOaidSupplier();
            default:
                return new DefaultOaidSupplier();
        }
    }
}
