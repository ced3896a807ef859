/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): keeps weak references to the live
 * players so that all of them can be released at once. */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GSYVideoManager {

    private static final List<WeakReference<StandardGSYVideoPlayer>> PLAYERS = new ArrayList<>();

    /** Called by each player when it is created. */
    public static synchronized void addPlayer(StandardGSYVideoPlayer player) {
        PLAYERS.add(new WeakReference<>(player));
    }

    /** Stops and releases the media player of every live player view. */
    public static void releaseAllVideos() {
        List<StandardGSYVideoPlayer> live = new ArrayList<>();
        synchronized (GSYVideoManager.class) {
            Iterator<WeakReference<StandardGSYVideoPlayer>> it = PLAYERS.iterator();
            while (it.hasNext()) {
                StandardGSYVideoPlayer player = it.next().get();
                if (player == null) {
                    it.remove();
                } else {
                    live.add(player);
                }
            }
        }
        for (StandardGSYVideoPlayer player : live) {
            player.release();
        }
    }
}
