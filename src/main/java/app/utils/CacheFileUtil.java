package app.utils;

import android.app.Application;

import com.draveria.android.app.AppApplication;

import java.io.File;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

@Metadata(d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0004J\u0006\u0010\u0006\u001a\u00020\u0004J\u000e\u0010\u0007\u001a\u00020\b2\u0006\u0010\u0005\u001a\u00020\u0004J\u000e\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\u0004\u00a8\u0006\f"}, d2 = {"Lcom/draveria/android/utils/CacheFileUtil;", "", "()V", "fileName", "", "url", "getLocalCacheDir", "getLocalCacheFile", "Ljava/io/File;", "isCacheLocalDataSuccess", "", "musicUrl", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class CacheFileUtil {
    @org.jetbrains.annotations.NotNull()
    public static final app.utils.CacheFileUtil INSTANCE = new app.utils.CacheFileUtil();
    
    private CacheFileUtil() {
        super();
    }
    
    /**
     * 获取本地缓存目录
     */
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getLocalCacheDir() {
        Application application = AppApplication.Companion.getApplication();
        File filesDir = application.getFilesDir();
        File file = new File(filesDir, "local_res");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }
    
    /**
     * 根据url，去缓存目录里寻找文件
     */
    @org.jetbrains.annotations.NotNull()
    public final java.io.File getLocalCacheFile(@org.jetbrains.annotations.NotNull()
    java.lang.String url) {
        String dir = getLocalCacheDir();
        return new File(dir, fileName(url));
    }
    
    /**
     * 截取音频的名称，用于缓存
     */
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String fileName(@org.jetbrains.annotations.Nullable()
    java.lang.String url) {
        if (url == null || url.length() == 0) {
            return "";
        }
        List<String> parts = StringsKt.split(url, new String[]{"/"}, false, 0);
        return parts.get(CollectionsKt.getLastIndex(parts));
    }
    
    /**
     * 是否已经缓存本地
     */
    public final boolean isCacheLocalDataSuccess(@org.jetbrains.annotations.NotNull()
    java.lang.String musicUrl) {
        if (musicUrl.length() == 0) {
            return false;
        }
        File file = getLocalCacheFile(musicUrl);
        return file.isFile() && file.exists() && file.length() > 1024L;
    }
}
