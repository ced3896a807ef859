/*
 * Plays a list of videos, handed over in the launching intent, one after another in a single
 * embedded player. onCreate reads the list and calls playCurrentVideo, which loads the entry at
 * currentIndex and installs a playback callback. That callback moves the index on auto-completion,
 * skip or next, then reloads through playNextVideo, either after a three-second timer or at once.
 * A static PlayerCallback, set before launch, is told about next clicks, the end of the list and
 * the activity's destruction. Analytics events are logged for visits, back presses, play, pause,
 * skip, next and close.
 */
package com.draveria.android.ui.activity;

import androidx.annotation.NonNull;

import com.hjq.toast.Toaster;
import timber.log.Timber;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zalsavo.miaoyinyue.R;
import com.draveria.android.app.AppActivity;
import com.draveria.android.model.ResourceModel;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PlayerActivity extends AppActivity {

    /**
     * Filled from the "videoList" intent extra in initViews; every end-of-list check reads its
     * size, so it must be non-null before playCurrentVideo runs.
     */
    private List<ResourceModel> videoList;
    public StandardGSYVideoPlayer videoPlayer;
    /**
     * Index of the video now loaded; the callbacks increment it before each reload, and once it
     * reaches videoList.size() the list is over.
     */
    private int currentIndex = 0;
    public OrientationUtils orientationUtils;

    /**
     * Static, so every instance shares it; it must be set through setCallback before launch, and
     * onDestroy clears it after notifying it.
     */
    private static PlayerCallback currentCallback;
    /**
     * Title of the current video, reused to build per-video event names such as "video_" + name +
     * "_skip".
     */
    private String videoName;
    /**
     * Kept in a field so skip, next and onDestroy can cancel a pending delayed advance.
     */
    private Timer autoPlayTimer;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    public void onBackClick(View v) {
        onBackPressed();
    }

@Override
public void onBackPressed() {
    // Detaching the callback first stops completion or click events from advancing the index while
    // the activity is closing.
    videoPlayer.setVideoAllCallBack(null);
    MobclickAgent.onEvent(getApplicationContext(), "video_name_back");
    super.onBackPressed();
}

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume keeps playback in step with the activity's
        // visibility.
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    public void onCloseClick(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_layout);
        // initViews has to run first because playCurrentVideo reads the videoList and videoPlayer
        // it assigns.
        initViews();
        playCurrentVideo();
    }

    private void initViews() {
        // This key must match the one written in start.
        videoList = getIntent().getParcelableArrayListExtra("videoList");
        videoPlayer = findViewById(R.id.video_player);
    }

    private void onBackButtonClick(View v) {
        onBackPressed();
    }

    public static void start(Context context, List<ResourceModel> videos) {
        Intent intent = new Intent(context, PlayerActivity.class);
        // The raw cast requires the caller's list to be an actual ArrayList, otherwise a
        // ClassCastException is thrown here.
        intent.putParcelableArrayListExtra("videoList", (ArrayList) videos);
        // A context that is not an activity has no task to join, so the new-task flag is needed to
        // start from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Loads videoList[currentIndex] into the player and starts it; it runs once from onCreate and
     * again through playNextVideo for each later entry. Example: with three videos, index 3 closes
     * the activity here.
     */
    private void playCurrentVideo() {
        // Covers both an empty list and an index pushed past the end by a callback.
        if (currentIndex >= videoList.size()) {

            finish();
            return;
        }

        String title = videoList.get(currentIndex).getVideoName();
        videoName = title;
        String url = videoList.get(currentIndex).getVideoPath();
        // A null or empty path closes the whole player instead of moving on to the next entry.
        if (TextUtils.isEmpty(url)) {
            Toaster.show("video url is empty");
            finish();
            return;
        }
        // The true flag asks the player to cache the stream while playing it.
        videoPlayer.setUp(url, true, title);
        //增加title
        if (videoPlayer.getTitleTextView() != null) {
            videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        }

        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

//设置旋转
        // Each video gets its own helper, so the previous video's one stops listening first.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(this, videoPlayer);
//设置旋转锁定
        orientationUtils.setOnlyRotateLand(true);
//设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(this::onFinishClick);
        videoPlayer.setIsTouchWiget(true);
//设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(this::onBackButtonClick);

        videoPlayer.setNeedOrientationUtils(false);

        // A fresh callback is created for each video, so its completed flag starts out false every
        // time.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            public boolean completed = false;

            @
            Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // Reaching the end this way reports onFinished(false) but leaves the activity
                // open, unlike skip and next, which also finish it.
                currentIndex++;
                Log.i("dqq1", "onAutoComplete:" + currentIndex);
                if (currentIndex >= videoList.size()) {
                    if (getCallback() != null && !completed) {
                        getCallback().onFinished(false);
                    }
                    this.completed = true;
                } else {

                    // The delayed task runs on the timer's own thread, so playback is handed back
                    // to the UI thread. The 3000 ms delay gives a three-second pause between
                    // videos. The task then cancels its timer, which ends that thread.
                    java.util.Timer timer = new java.util.Timer();
                    autoPlayTimer = timer;
                    autoPlayTimer.schedule(new java.util.TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(() -> playNextVideo(PlayerActivity.this));
                            timer.cancel();
                        }
                    }, 3000);
                }
            }

            @
            Override
            public void onComplete(String url, Object... objects) {
                super.onComplete(url, objects);
                Log.i("dqq1", "onComplete:" + currentIndex);
            }


            @
            Override
            public void onClickSkip(String url, Object... objects) {
                // Cancelling first keeps a pending auto-advance from moving the index a second
                // time after this skip.
                if (autoPlayTimer != null) {
                    autoPlayTimer.cancel();
                }
                MobclickAgent.onEvent(getApplicationContext(), "video_" + videoName + "_skip");
                currentIndex++;
                Log.i("dqq1", "onClickSkip:" + currentIndex);
                if (currentIndex >= videoList.size()) {
                    if (getCallback() != null && !completed) {
                        // Passing true marks that a user action, not auto-completion, ended the
                        // list.
                        getCallback().onFinished(true);
                    }
                    this.completed = true;
                    finish();
                } else {
                    playNextVideo(PlayerActivity.this);
                }
            }

            @
            Override
            public void onClickNext(String url, Object... objects) {
                if (autoPlayTimer != null) {
                    autoPlayTimer.cancel();
                }
                currentIndex++;
                MobclickAgent.onEvent(getApplicationContext(), "video_" + videoName + "_next");
                Log.i("dqq1", "onClickNext:" + currentIndex);
                if (currentIndex >= videoList.size()) {
                    if (getCallback() != null && !completed) {
                        getCallback().onFinished(true);
                    }
                    this.completed = true;
                    finish();
                } else {
                    // onNext is reported only when another video follows; reaching the end reports
                    // onFinished instead.
                    if (getCallback() != null) {
                        getCallback().onNext();
                    }
                    playNextVideo(PlayerActivity.this);
                }
            }

            @
            Override
            public void onClickResume(String url, Object... objects) {
                MobclickAgent.onEvent(getApplicationContext(), "video_" + videoName + "_play");
                super.onClickResume(url, objects);
            }

            @
            Override
            public void onClickStop(String url, Object... objects) {
                MobclickAgent.onEvent(getApplicationContext(), "video_" + videoName + "_pause");
                super.onClickStop(url, objects);
            }
        });

        videoPlayer.startPlayLogic();
    }

    public static void setCallback(PlayerCallback callback) {
        currentCallback = callback;
    }

    private void onFinishClick(View v) {
        finish();
    }

    @
    Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer first prevents a queued task from reloading the player after it is
        // released below.
        if (null != autoPlayTimer) {
            autoPlayTimer.cancel();
        }
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        // Clearing the static reference means each new launch needs a fresh setCallback.
        if (currentCallback != null) {
            currentCallback.onDestroy();
            currentCallback = null;
        }
        MobclickAgent.onEvent(getApplicationContext(), "video_" + videoName + "_close");

    }


    @Override
    public void onClick(@
    NonNull View v) {
        super.onClick(v);
        Timber.d("click、");
    }

    @
    Override
    public void onStart() {
        super.onStart();
        MobclickAgent.onEvent(getApplicationContext(), "video_name_visit");
    }

    public interface PlayerCallback {
        void onNext();

        void onFinished(boolean isClickSkip);

        void onDestroy();
    }

    public static PlayerCallback getCallback() {
        return currentCallback;
    }

    /**
     * Static helpers like this take the activity explicitly and read or change its private state
     * directly.
     */
    public static void playNextVideo(PlayerActivity activity) {
        activity.playCurrentVideo();
    }

    public static String getVideoName(PlayerActivity activity) {
        return activity.videoName;
    }

    public static Timer getAutoPlayTimer(PlayerActivity activity) {
        return activity.autoPlayTimer;
    }

    public static Timer setAutoPlayTimer(PlayerActivity activity, Timer timer) {
        return activity.autoPlayTimer = timer;
    }

    public static List getVideoList(PlayerActivity activity) {
        return activity.videoList;
    }

    public static int getCurrentIndex(PlayerActivity activity) {
        return activity.currentIndex;
    }

    /**
     * Returns the value before the increment: an index of 2 returns 2 and leaves 3.
     */
    public static int incrementIndex(PlayerActivity activity) {
        return activity.currentIndex++;
    }

}
