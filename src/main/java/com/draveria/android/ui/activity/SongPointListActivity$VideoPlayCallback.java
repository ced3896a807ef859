package com.draveria.android.ui.activity;

import kotlin.Metadata;

import android.util.Log;

import com.draveria.android.model.ResourceModel;
import com.draveria.android.model.SongsPointListModel;

@Metadata(d1 = "\0\u0019\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003*\u0001\0\b\n\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u0016J\b\u0010\u0006\u001a\u00020\u0003H\u0016J\b\u0010\u0007\u001a\u00020\u0003H\u0016\u00a8\u0006\b", d2 = {"com/draveria/android/ui/activity/SongPointListActivity$performVideo$1$onSucceed$1", "Lcom/draveria/android/ui/activity/PlayerActivity$IVideoCallBack;", "onComplete", "", "isSkip", "", "onDestroy", "onNext", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class SongPointListActivity$VideoPlayCallback implements PlayerActivity.PlayerCallback {
    public final SongPointListActivity activity;
    public final SongsPointListModel model;
    public final ResourceModel resource;
    public final boolean isFinish;

    public SongPointListActivity$VideoPlayCallback(SongPointListActivity songPointListActivity, SongsPointListModel songsPointListModel, ResourceModel resourceModel, boolean isFinish) {
        this.activity = songPointListActivity;
        this.model = songsPointListModel;
        this.resource = resourceModel;
        this.isFinish = isFinish;
    }

    @Override
    public void onNext() {
    }

    // Reports the watched video with the elapsed time in seconds.
    @Override
    public void onFinished(boolean isSkip) {
        Log.i("dqq1", "pointlist onComplete");
        long duration = (System.currentTimeMillis() - SongPointListActivity.getStartTime(this.activity)) / 1000;
        SongPointListActivity.uploadTaskStatusFor(this.activity, this.model, this.resource, isSkip, duration);
    }

    @Override
    public void onDestroy() {
        if (this.isFinish) {
            this.activity.finish();
        }
    }
}
