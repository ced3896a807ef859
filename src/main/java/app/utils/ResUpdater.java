package app.utils;

import org.jetbrains.annotations.NotNull;

import com.hjq.http.EasyHttp;
import com.hjq.http.model.HttpMethod;

import com.draveria.android.cache.ActivityStack;

import common.util.HashUtil;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import android.os.Environment;
import android.util.Log;

import com.draveria.android.app.AppApplication;
import com.draveria.android.http.api.GetResApi;
import com.draveria.android.ui.activity.MainActivity;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;

@Metadata(
   d1 = {"\u0000>\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000b\n\u0002\b\u0004\b\u00c6\u0002\u0018\u00002\u00020\u0001:\u0001\u0018B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u0010\u0010\u0005\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u0007H\u0002J\u0006\u0010\n\u001a\u00020\bJ(\u0010\u000b\u001a\u00020\b2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u00042\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0004H\u0002J \u0010\u000b\u001a\u00020\b2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\t\u001a\u00020\u00072\u0006\u0010\u0012\u001a\u00020\u0013H\u0002J\u0010\u0010\u0014\u001a\u00020\u00152\u0006\u0010\t\u001a\u00020\u0007H\u0002J\u0010\u0010\u0016\u001a\u00020\u00152\u0006\u0010\u0017\u001a\u00020\u0007H\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e¢\u0006\u0002\n\u0000R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082\u000e¢\u0006\u0002\n\u0000R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u000e¢\u0006\u0002\n\u0000¨\u0006\u0019"},
   d2 = {"Lcom/draveria/android/utils/ResManager;", "", "()V", "DEFAULT_LOCAL_VERSION", "", "cacheSuccess", "mUpdateState", "", "", "updateUrl", "checkResUpdate", "downResFile", "activity", "Lcom/draveria/android/ui/activity/MainActivity;", "updateVersion", "updateUrls", "Lorg/json/JSONArray;", "index", "listener", "Lcom/draveria/android/utils/ResManager$IDownListener;", "isCacheSuccess", "", "unzipFile", "zipPath", "IDownListener", "app_CNProRelease"},
   k = 1,
   mv = {1, 6, 0},
   xi = 48
)
public final class ResUpdater {
   private static int DEFAULT_LOCAL_VERSION;
   private static int cacheSuccess = 0;
   @NotNull
   public static final app.utils.ResUpdater instance = new app.utils.ResUpdater();
   @NotNull
   private static String mUpdateState = "-1";

   private ResUpdater() {
   }

   public static final boolean unzipFile(app.utils.ResUpdater updater, String zipPath) {
      return updater.unzipFile(zipPath);
   }

   private final void cache(String updateUrl) {
      PreferenceUtils.UserPrefs.getInstance().putBoolean("cache_key_" + HashUtil.hash(updateUrl), true);
   }

   public static final int getCacheSuccess() {
      return cacheSuccess;
   }

   public static final void cache(app.utils.ResUpdater updater, String updateUrl) {
      updater.cache(updateUrl);
   }

   public static final void downloadUrlAt(app.utils.ResUpdater updater, MainActivity activity, int updateVersion, JSONArray updateUrls, int index) {
      updater.downloadFromIndex(activity, updateVersion, updateUrls, index);
   }

   public static final void setUpdateState(String state) {
      mUpdateState = state;
   }

   public static final int getDefaultLocalVersion() {
      return DEFAULT_LOCAL_VERSION;
   }

   public static final void setCacheSuccess(int count) {
      cacheSuccess = count;
   }

   private final boolean isCacheSuccess(String updateUrl) {
      return PreferenceUtils.UserPrefs.getInstance().getBoolean("cache_key_" + HashUtil.hash(updateUrl), false);
   }

   private final void downloadFromIndex(MainActivity activity, int updateVersion, JSONArray updateUrls, int index) {
      int totalSize = updateUrls.length();
      if (0 <= index && totalSize > index) {
         String updateUrl = updateUrls.optString(index);
         IDownListener listener = new UrlFallbackListener(totalSize, updateVersion, index, activity, updateUrls);
         this.downResFile(activity, updateUrl, listener);
      }
   }

   private final void downResFile(MainActivity activity, String updateUrl, IDownListener listener) {
      if (this.isCacheSuccess(updateUrl)) {
         Log.d("dqq1", "已缓存成功,不下载");
         listener.onSuccess(updateUrl);
      } else {
         File resFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), HashUtil.hash(CacheFileUtil.INSTANCE.fileName(updateUrl)));
         // A leftover file larger than 1 KB is tried before downloading again
         if (resFile.exists() && resFile.length() > 1024L) {
            Log.d("dqq1", "本地存在文件，直接解壓");
            boolean unzipped = this.unzipFile(resFile.getAbsolutePath());
            if (unzipped) {
               listener.onSuccess(updateUrl);
               return;
            }

            Log.d("dqq1", "解壓失敗刪除文件");
            resFile.delete();
         }

         EasyHttp.download(activity).method(HttpMethod.GET).file(resFile).url(updateUrl)
               .listener(new FileDownloadCallback(updateUrl, resFile, listener)).start();
      }

   }

   private final boolean unzipFile(final String zipPath) {
      boolean result = true;

      try {
         String cacheFileName = CacheFileUtil.INSTANCE.getLocalCacheDir();
         // Both streams are closed on every path, a failed extraction too.
         try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry zipEntry = zin.getNextEntry();
            byte[] buffer = new byte[2097152];

            for (; zipEntry != null; zipEntry = zin.getNextEntry()) {
               if (!zipEntry.isDirectory()) {
                  String name = zipEntry.getName();
                  // Entries are extracted flat into the cache directory, by file name only
                  String unzipFileName = name.substring(name.lastIndexOf("/") + 1);
                  File file = new File(cacheFileName + File.separator + unzipFileName);
                  file.delete();
                  file.createNewFile();
                  try (FileOutputStream fout = new FileOutputStream(file)) {
                     while (true) {
                        int read = zin.read(buffer);
                        if (read <= 0) {
                           break;
                        }

                        fout.write(buffer, 0, read);
                     }
                  }
               }
            }
         }

         File zipfile = new File(zipPath);
         zipfile.delete();
         Log.e("dqq1", "解压成功");
      } catch (Exception e) {
         e.printStackTrace();
         Log.e("dqq1", "解压失敗：" + e.getMessage());
         result = false;
      }

      return result;
   }

   public final void checkResUpdate() {
      if (!Intrinsics.areEqual(mUpdateState, "-1") || !NetworkUtils.isAvailable(AppApplication.Companion.getApplication()) || !NetworkUtils.isWifiConnected(AppApplication.Companion.getApplication())) {
         Log.d("dqq1", "不符合條件，本次進程不更新");
      } else {
         MainActivity activity = ActivityStack.Companion.getInstance().getMainActivity();
         if (activity != null) {
            EasyHttp.get(activity).api(new GetResApi()).request(new VersionCheckCallback(activity));
         }
      }
   }

   @Metadata(
      d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0010\u000e\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0010\u0010\u0006\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&¨\u0006\u0007"},
      d2 = {"Lcom/draveria/android/utils/ResManager$IDownListener;", "", "onFailed", "", "updateUrl", "", "onSuccess", "app_CNProRelease"},
      k = 1,
      mv = {1, 6, 0},
      xi = 48
   )
   public interface IDownListener {
      void onSuccess(@NotNull String updateUrl);

      void onFailed(@NotNull String updateUrl);
   }
}
