package app.utils;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import com.zalsavo.miaoyinyue.R;
import com.draveria.android.app.AppApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Metadata(d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0003\u001a\u00020\u0004J\u0006\u0010\u0005\u001a\u00020\u0004\u00a8\u0006\u0006"}, d2 = {"Lcom/draveria/android/utils/TimeUtils;", "", "()V", "getCurDate", "", "getTimeAmPm", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class TimeUtils {
    @NotNull
    public static final TimeUtils INSTANCE = new TimeUtils();

    private TimeUtils() {
    }

    @NotNull
    public final String getCurDate() {
        String curDate = (new SimpleDateFormat("yyyyMMdd")).format(new Date());
        Intrinsics.checkNotNullExpressionValue(curDate, "SimpleDateFormat(\"yyyyMMdd\").format(Date())");
        return curDate;
    }

    @NotNull
    public final String getTimeAmPm() {
        long date = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        int amOrPm = calendar.get(Calendar.AM_PM);
        Application application = AppApplication.Companion.getApplication();
        String amPm = "";
        if (application != null) {
            String expression;
            if (amOrPm == Calendar.AM) {
                amPm = application.getString(R.string.profile_item_am);
                expression = "{\n                getStr…le_item_am)\n            }";
            } else {
                amPm = application.getString(R.string.profile_item_pm);
                expression = "{\n                getStr…le_item_pm)\n            }";
            }

            Intrinsics.checkNotNullExpressionValue(amPm, expression);
        }

        return amPm;
    }
}
