package app.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.hjq.http.listener.OnDownloadListener;

import app.manager.ThreadPoolManager;

import kotlin.Metadata;

import android.util.Log;

import java.io.File;

@Metadata(
   d1 = {"\u0000-\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002*\u0001\u0000\b\n\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u0016J\u0010\u0010\u0006\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u0016J\u001c\u0010\u0007\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\n\u0010\b\u001a\u00060\tj\u0002`\nH\u0016J\u0018\u0010\u000b\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\f\u001a\u00020\rH\u0016J\u0012\u0010\u000e\u001a\u00020\u00032\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005H\u0016¨\u0006\u000f"},
   d2 = {"com/draveria/android/utils/ResManager$downResFile$2", "Lcom/hjq/http/listener/OnDownloadListener;", "onComplete", "", "file", "Ljava/io/File;", "onEnd", "onError", "e", "Ljava/lang/Exception;", "Lkotlin/Exception;", "onProgress", "progress", "", "onStart", "app_CNProRelease"},
   k = 1,
   mv = {1, 6, 0},
   xi = 48
)
public final class FileDownloadCallback implements OnDownloadListener {
   public final String updateUrl;
   public final File resFile;
   public final ResUpdater.IDownListener listener;

   // Unzips the downloaded file off the main thread and reports the result
   private static final void unzipDownloaded(File resFile, ResUpdater.IDownListener listener, String updateUrl, File file) {
      if (ResUpdater.unzipFile(ResUpdater.instance, resFile.getAbsolutePath())) {
         listener.onSuccess(updateUrl);
      } else {
         Log.d("dqq1", "下载完后,解压文件失败");
         file.delete();
         listener.onFailed(updateUrl);
      }

   }

   @Override
   public void onComplete(@NotNull final File file) {
      ThreadPoolManager.Companion.getInstance().execute(() -> unzipDownloaded(this.resFile, this.listener, this.updateUrl, file));
   }

   @Override
   public void onProgress(@NotNull File file, int progress) {
   }

   @Override
   public void onStart(@Nullable File file) {
      Log.d("dqq1", "开始下载:" + this.updateUrl);
   }

   @Override
   public void onError(@NotNull File file, @NotNull Exception e) {
      file.delete();
      this.listener.onFailed(this.updateUrl);
   }

   @Override
   public void onEnd(@NotNull File file) {
   }

   public FileDownloadCallback(String updateUrl, File resFile, ResUpdater.IDownListener listener) {
      this.updateUrl = updateUrl;
      this.resFile = resFile;
      this.listener = listener;
   }
}
