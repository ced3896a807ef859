/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player's event callbacks.
 * Each gets the url being played; objects holds the title and the player view. */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    /** Playback reached the end of the video. */
    void onAutoComplete(String url, Object... objects);

    /** The player was stopped and released after it had started playing. */
    void onComplete(String url, Object... objects);

    /** The play button was pressed to resume a paused video. */
    void onClickResume(String url, Object... objects);

    /** The pause button was pressed. */
    void onClickStop(String url, Object... objects);

    /** The skip button was pressed. */
    void onClickSkip(String url, Object... objects);

    /** The next button was pressed. */
    void onClickNext(String url, Object... objects);
}
