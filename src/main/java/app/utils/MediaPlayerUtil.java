package app.utils;

import timber.log.Timber;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.draveria.android.app.AppApplication;

import java.io.File;
import java.io.IOException;

import kotlin.Metadata;

@Metadata(d1 = {"\u00004\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0007\n\0\n\u0002\u0010\u000b\n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nJ(\u0010\u000b\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u00062\u0006\u0010\f\u001a\u00020\b2\u0006\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u0010J\u000e\u0010\u0011\u001a\u00020\u00062\u0006\u0010\f\u001a\u00020\bJ\u0006\u0010\u0012\u001a\u00020\u0004J\u0018\u0010\u0013\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0014\u001a\u00020\bH\u0002\u00a8\u0006\u0015"}, d2 = {"Lcom/draveria/android/utils/MediaPlayerUtil;", "", "()V", "playAssetsAudio", "", "mediaPlayer", "Landroid/media/MediaPlayer;", "name", "", "context", "Landroid/content/Context;", "playLocalCacheSound", "url", "rate", "", "start", "", "playSound", "preparePlayer", "setLocalDataSource", "musicUrl", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class MediaPlayerUtil {
    @org.jetbrains.annotations.NotNull()
    public static final app.utils.MediaPlayerUtil INSTANCE = new app.utils.MediaPlayerUtil();
    
    private MediaPlayerUtil() {
        super();
    }
    
    /**
     * 播放本地资源
     */
    public final void playLocalCacheSound(@org.jetbrains.annotations.Nullable()
    android.media.MediaPlayer mediaPlayer, @org.jetbrains.annotations.NotNull()
    java.lang.String url, float rate, boolean start) {
        if (mediaPlayer == null) {
            return;
        }
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            setLocalDataSource(mediaPlayer, url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(player -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PlaybackParams playbackParams = player.getPlaybackParams();
                    playbackParams.setSpeed(rate);
                    player.setPlaybackParams(playbackParams);
                }
                if (!start) {
                    player.pause();
                } else {
                    player.start();
                }
            });
            mediaPlayer.setOnCompletionListener(player -> Timber.d("onCompletion: play sound."));
            mediaPlayer.setOnErrorListener((player, what, extra) -> {
                Timber.d("Play online sound onError: " + what + ", " + extra);
                return false;
            });
        } catch (Exception e) {
            Timber.d("url: " + e);
        }
    }
    
    private final void setLocalDataSource(android.media.MediaPlayer mediaPlayer, java.lang.String musicUrl) throws java.io.IOException {
        AppApplication application = AppApplication.Companion.getApplication();
        File file = CacheFileUtil.INSTANCE.getLocalCacheFile(musicUrl);
        if (file.isFile() && file.exists() && file.length() > 10240L) {
            Log.d("dqq2", "\u547d\u4e2d\u672c\u5730\u8d44\u6e90:" + musicUrl);
            mediaPlayer.setDataSource(application, Uri.parse(file.getAbsolutePath()));
            return;
        }
        Log.d("dqq2", "\u672a\u547d\u4e2d\u672c\u5730\u8d44\u6e90:" + musicUrl);
    }
    
    public final void preparePlayer() {
    }
    
    /**
     * 播放音频文件
     */
    public final void playAssetsAudio(@org.jetbrains.annotations.NotNull()
    android.media.MediaPlayer mediaPlayer, @org.jetbrains.annotations.NotNull()
    java.lang.String name, @org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        Timber.d("playAssetWordSound: try to play assets sound file. -> " + name);
        AssetFileDescriptor descriptor = null;
        try {
            descriptor = context.getApplicationContext().getAssets().openFd(name);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                    descriptor.getLength());
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(player -> {
                Timber.d("onPrepared: " + name);
                player.start();
            });
            mediaPlayer.setOnCompletionListener(player -> {
                player.release();
                Timber.d("onCompletion: " + name);
            });
            mediaPlayer.setOnErrorListener((player, what, extra) -> {
                player.release();
                return true;
            });
        } catch (Exception e) {
            Timber.e(e, "playAssetsAudio failed: " + name);
            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (Exception e1) {
                    Timber.e(e1, "Exception close fd: ");
                }
            }
        } finally {
            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (IOException e) {
                    Timber.e(e, "Finally, close fd ");
                }
            }
        }
    }
    
    /**
     * 创建播放器
     */
    @org.jetbrains.annotations.NotNull()
    public final android.media.MediaPlayer createPlayer(@org.jetbrains.annotations.NotNull()
    java.lang.String url) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(url);
            player.prepareAsync();
            player.setOnPreparedListener(preparedPlayer -> preparedPlayer.start());
            player.setOnCompletionListener(completedPlayer -> Timber.d("onCompletion: play sound."));
            player.setOnErrorListener((failedPlayer, what, extra) -> {
                Timber.d("Play online sound onError: " + what + ", " + extra);
                return false;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return player;
    }
}
