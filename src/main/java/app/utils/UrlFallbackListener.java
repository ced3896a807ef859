package app.utils;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

import android.util.Log;

import com.draveria.android.ui.activity.MainActivity;

import org.json.JSONArray;

@Metadata(
   d1 = {"\u0000\u0019\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0010\u000e\n\u0002\b\u0002*\u0001\u0000\b\n\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u0016J\u0010\u0010\u0006\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u0016¨\u0006\u0007"},
   d2 = {"com/draveria/android/utils/ResManager$downResFile$1", "Lcom/draveria/android/utils/ResManager$IDownListener;", "onFailed", "", "updateUrl", "", "onSuccess", "app_CNProRelease"},
   k = 1,
   mv = {1, 6, 0},
   xi = 48
)
public final class UrlFallbackListener implements ResUpdater.IDownListener {
   public final int totalSize;
   public final int localVersion;
   public final int index;
   public final MainActivity activity;
   public final JSONArray urls;

   @Override
   public void onSuccess(@NotNull String updateUrl) {
      ResUpdater updater = ResUpdater.instance;
      ResUpdater.cache(updater, updateUrl);
      ResUpdater.setCacheSuccess(ResUpdater.getCacheSuccess() + 1);
      Log.d("dqq12", "文件下载成功: cacheSuccess:" + ResUpdater.getCacheSuccess() + " totalSize:" + this.totalSize + " " + updateUrl);
      if (ResUpdater.getCacheSuccess() >= this.totalSize) {
         PreferenceUtils.UserPrefs.getInstance().putInt("local_res_version", this.localVersion);
         ResUpdater.setUpdateState("3");
      } else {
         ResUpdater.downloadUrlAt(updater, this.activity, this.localVersion, this.urls, this.index + 1);
      }

   }

   // A failed URL is skipped and the next one is tried
   @Override
   public void onFailed(@NotNull String updateUrl) {
      Log.d("dqq12", "文件下载失败:" + updateUrl);
      ResUpdater.downloadUrlAt(ResUpdater.instance, this.activity, this.localVersion, this.urls, this.index + 1);
   }

   public UrlFallbackListener(int totalSize, int localVersion, int index, MainActivity activity, JSONArray urls) {
      this.totalSize = totalSize;
      this.localVersion = localVersion;
      this.index = index;
      this.activity = activity;
      this.urls = urls;
   }
}
