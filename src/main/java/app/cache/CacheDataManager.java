package app.cache;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

@Metadata(d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0006\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006J\u0012\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0002J\u0010\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\nH\u0002J\u000e\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u0011J\u000e\u0010\u0012\u001a\u00020\u000f2\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0013", d2 = {"Lcom/draveria/android/manager/CacheDataManager;", "", "()V", "clearAllCache", "", "context", "Landroid/content/Context;", "deleteDir", "", "dir", "Ljava/io/File;", "getFolderSize", "", "file", "getFormatSize", "", "size", "", "getTotalCacheSize", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class CacheDataManager {
  @NotNull
  public static final CacheDataManager INSTANCE = new CacheDataManager();

  private CacheDataManager() {}

  private final long getFolderSize(File file) {
    long size = 0L;
    try {
      File[] files = file.listFiles();
      if (files == null)
        return 0L;
      int index = 0;
      int count = files.length;
      while (index < count) {
        File child = files[index];
        index++;
        if (child.isDirectory()) {
          size += getFolderSize(child);
          continue;
        }
        size += child.length();
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    return size;
  }

  // Deletes files recursively; the directories themselves are kept.
  private final boolean deleteDir(File dir) {
    if (dir == null)
      return false;
    if (!dir.isDirectory())
      return dir.delete();
    String[] names = dir.list();
    if (names == null)
      return false;
    int index = 0;
    int count = names.length;
    while (index < count) {
      String name = names[index];
      index++;
      deleteDir(new File(dir, name));
    }
    return false;
  }

  public final void clearAllCache(@NotNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    deleteDir(context.getCacheDir());
    if (Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted"))
      deleteDir(context.getExternalCacheDir());
  }

  @NotNull
  public final String getFormatSize(double size) {
    double kiloByte = size / 1024.0D;
    if (kiloByte < 1.0D)
      return "0K";
    double megaByte = kiloByte / 1024.0D;
    if (megaByte < 1.0D) {
      String str = (new BigDecimal(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
      return str + "K";
    }
    double gigaByte = megaByte / 1024.0D;
    if (gigaByte < 1.0D) {
      String str = (new BigDecimal(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
      return str + "M";
    }
    double teraBytes = gigaByte / 1024.0D;
    if (teraBytes < 1.0D) {
      String str = (new BigDecimal(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
      return str + "GB";
    }
    String str = (new BigDecimal(teraBytes)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    return str + "TB";
  }

  @NotNull
  public final String getTotalCacheSize(@NotNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    File file = context.getCacheDir();
    Intrinsics.checkNotNullExpressionValue(file, "context.cacheDir");
    long cacheSize = getFolderSize(file);
    long totalSize = cacheSize;
    if (Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {
      file = context.getExternalCacheDir();
      Intrinsics.checkNotNull(file);
      Intrinsics.checkNotNullExpressionValue(file, "context.externalCacheDir!!");
      totalSize = cacheSize + getFolderSize(file);
    }
    return getFormatSize(totalSize);
  }
}
