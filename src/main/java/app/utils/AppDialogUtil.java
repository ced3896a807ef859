/*
 * Shows two confirm dialogs on the top activity from ActivityStack: one that asks the user for a
 * store rating, and a follow-up that shows the channel membership end time. Confirming the first
 * dialog opens the external app store and sets a shared static flag. The next onResume call
 * consumes that flag once. If a model with a non-empty end time was stored through setModel,
 * onResume then shows the second dialog; otherwise it drops the model.
 */
package app.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.draveria.android.cache.ActivityStack;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.draveria.android.model.OpenVipModel;

import kotlin.jvm.JvmStatic;

public final class AppDialogUtil {

    public static final @NotNull AppDialogUtil INSTANCE = new AppDialogUtil();
    /**
     * Read by onResume, which sets it to null when it has no usable end time.
     */
    private static @Nullable OpenVipModel vipModel;
    /**
     * True only between a confirm tap on the store dialog and the next onResume call, so the
     * membership dialog appears at most once per confirm.
     */
    private static boolean isClickConfirm;

    private AppDialogUtil() {
    }

    @JvmStatic
    public static final void setModel(@Nullable OpenVipModel model) {
        vipModel = model;
    }

    @JvmStatic
    public static final void checkStartAppStoreDialog(@Nullable OnCancelListener listener) {
        Activity activity = ActivityStack.Companion.getInstance().getTopActivity();
        // Returns without a dialog when there is no top activity or checkContext rejects it.
        if (activity == null || !ContextCheckKt.checkContext(activity)) return;
        // Dialogs are 60% of the app width; for example, a width of 1080 pixels gives (int) 648.0,
        // which is 648.
        int width = (int) (XPopupUtils.getAppWidth(activity) * 0.6f);
        // Outside touches are disabled both on the builder and on the shown dialog. The cancel
        // button calls the given listener and the confirm button opens the store.
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .popupWidth(width)
                .asConfirm("1年VIP会员待领取",
                        "宝，您愿意给妙音悦5星好评，\n" +
                                "并自动获取会员吗?", "不要", "给好评",
                        () -> openMarket(activity), listener, false)
                .show().dialog.setCanceledOnTouchOutside(false);
    }

    @JvmStatic
    public static final void onResume() {
        // The flag is reset before the model checks, so any later resume does nothing until the
        // store dialog is confirmed again.
        if (!isClickConfirm) return;
        isClickConfirm = false;
        if (vipModel == null || vipModel.endTime == null || vipModel.endTime.length() == 0) {
            vipModel = null;
            return;
        }
        Activity activity = ActivityStack.Companion.getInstance().getTopActivity();
        if (activity == null || !ContextCheckKt.checkContext(activity)) return;
        int width = (int) (XPopupUtils.getAppWidth(activity) * 0.6f);
        // This dialog is informational only: it has an empty cancel label and no callbacks, and
        // the final true asks asConfirm to hide the cancel button.
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .popupWidth(width).asConfirm(
                        "渠道会员已开通",
                        "会员期限： " + (vipModel != null ? vipModel.endTime : null),
                        "", "我知道了",
                        null, null, true).show().dialog.setCanceledOnTouchOutside(false);
    }

    private static void openMarket(final Activity activity) {
        INSTANCE.isClickConfirm = true;
        INSTANCE.startAppShop(activity, "market://details?id=" + activity.getPackageName());
    }

    /**
     * 启动外部的应用商店
     *
     * @param activity 上下文
     * @param uri      启动的地址
     * @return true-启动成功，false-启动失败
     */
    public final boolean startAppShop(@NotNull Activity activity,
                                      @NotNull String uri) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(uri));
        // NEW_TASK starts the store activity in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
