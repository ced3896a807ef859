package app.ui.fragment.collection;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.draveria.android.model.SongsModel;
import com.draveria.android.ui.activity.MyWebActivity;
import com.draveria.android.ui.activity.SongPointListActivity;

import app.cache.LoginManager;
import app.config.AppConfig;

/**
 * Opens a song from the profile, collection and history lists with the gates the other song
 * lists apply: not logged in → the login screen; a song without a free part for a non-VIP user →
 * the membership payment page; otherwise the song's points (SongPointListActivity, extra
 * "pointModel"), recorded in the history.
 */
public final class SongOpener {

    private SongOpener() {
    }

    public static void open(@NonNull Activity activity, @NonNull SongsModel song) {
        LoginManager loginManager = LoginManager.INSTANCE;
        if (!loginManager.hasLogin()) {
            openLogin(activity);
            return;
        }
        if (song.getHasFree() == 0 && !loginManager.isVipUser()) {
            openPayment(activity);
            return;
        }
        HistoryFragment.Companion.addHistory(song);
        Intent intent = new Intent(activity, SongPointListActivity.class);
        intent.putExtra("pointModel", song);
        activity.startActivity(intent);
    }

    public static void openLogin(@NonNull Activity activity) {
        activity.startActivity(new Intent(activity, LoginManager.INSTANCE.getLoginActivity()));
    }

    /** The membership payment page, built as MainActivity.openH5PaymentPage builds it. */
    public static void openPayment(@NonNull Activity activity) {
        String url = AppConfig.INSTANCE.isTest()
                ? AppConfig.INSTANCE.getH5BaseUrl() + "index.html?language=zh&isPre=true#pPay"
                : AppConfig.INSTANCE.getH5BaseUrl() + "index.html?language=zh#pPay";
        MyWebActivity.Companion.start(activity, url);
    }
}
