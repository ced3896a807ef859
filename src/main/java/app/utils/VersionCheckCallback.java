package app.utils;

import org.jetbrains.annotations.Nullable;

import com.hjq.http.listener.HttpCallback;

import app.manager.ThreadPoolManager;

import kotlin.Metadata;

import android.util.Log;

import com.draveria.android.ui.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

@Metadata(
   d1 = {"\u0000!\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003*\u0001\u0000\b\n\u0018\u00002\n\u0012\u0006\u0012\u0004\u0018\u00010\u00020\u0001J\u0018\u0010\u0003\u001a\u00020\u00042\u000e\u0010\u0005\u001a\n\u0018\u00010\u0006j\u0004\u0018\u0001`\u0007H\u0016J\u0012\u0010\b\u001a\u00020\u00042\b\u0010\t\u001a\u0004\u0018\u00010\u0002H\u0016¨\u0006\n"},
   d2 = {"com/draveria/android/utils/ResManager$checkResUpdate$1$1", "Lcom/hjq/http/listener/HttpCallback;", "Lorg/json/JSONObject;", "onFail", "", "e", "Ljava/lang/Exception;", "Lkotlin/Exception;", "onSucceed", "data", "app_CNProRelease"},
   k = 1,
   mv = {1, 6, 0},
   xi = 48
)
public final class VersionCheckCallback extends HttpCallback<JSONObject> {
   public final MainActivity activity;

   // Looks up the entry for the local version and starts the download when a newer one is listed
   private static final void handleUpdateData(JSONObject data, MainActivity activity) {
      int localVersion = PreferenceUtils.UserPrefs.getInstance().getInt("local_res_version", ResUpdater.getDefaultLocalVersion());
      JSONObject updateData = data.optJSONObject(String.valueOf(localVersion));
      String msg;
      if (updateData == null) {
         msg = "没有当前版本配置 可能是最新版本 不更新";
      } else {
         int currentVersion;
         try {
            String versionText = updateData.optString("currentVersion");
            currentVersion = Integer.parseInt(versionText);
         } catch (Exception e) {
            e.printStackTrace();
            currentVersion = 0;
         }

         JSONArray updateUrls = updateData.optJSONArray("urls");
         if (currentVersion > localVersion && updateUrls != null && updateUrls.length() != 0) {
            ResUpdater.setUpdateState("2");
            ResUpdater.setCacheSuccess(0);
            ResUpdater.downloadUrlAt(ResUpdater.instance, activity, currentVersion, updateUrls, 0);
            return;
         }

         msg = "currentVersion url 不符合更新條件";
      }

      Log.d("dqq1", msg);
      ResUpdater.setUpdateState("1");
   }

   @Override
   public void onFail(@Nullable Exception e) {
      super.onFail(e);
      Log.d("dqq1", "获取更新失败 " + (e == null ? null : e.getMessage()));
   }

   @Override
   public void onSucceed(@Nullable final JSONObject data) {
      if (data != null) {
         ThreadPoolManager.Companion.getInstance().execute(() -> handleUpdateData(data, activity));
      }

   }

   public VersionCheckCallback(MainActivity activity) {
      super(null);
      this.activity = activity;
   }
}
