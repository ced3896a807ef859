package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The WeChat app on the device, as the WeChat SDK sees it: installed, and answering the app. */
public final class WeChatApp {
    public static final String PACKAGE = "com.tencent.mm";

    private WeChatApp() {
    }

    /**
     * Installs a WeChat package signed with the certificate the SDK checks for, naming the screen
     * that takes payments as WeChat's manifest does.
     */
    public static void install() {
        String certificate = ReflectionHelpers.getStaticField(
                ReflectionHelpers.loadClass(WeChatApp.class.getClassLoader(),
                        "com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE");
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.signatures = new Signature[] {new Signature(certificate)};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The intent WeChat starts an entry activity of the app with, to answer a request. */
    public static Intent answer(Class<? extends Activity> entry, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=app";
        int sdkVersion = 0x28000000;
        byte[] checksum = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(WeChatApp.class.getClassLoader(), "com.tencent.mm.opensdk.channel.a.a"), "a",
                ClassParameter.from(String.class, content), ClassParameter.from(int.class, sdkVersion),
                ClassParameter.from(String.class, PACKAGE));
        return new Intent(RuntimeEnvironment.getApplication(), entry)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", PACKAGE)
                .putExtra("_mmessage_checksum", checksum)
                .putExtra("_wxapi_command_type", resp.getType());
    }
}
