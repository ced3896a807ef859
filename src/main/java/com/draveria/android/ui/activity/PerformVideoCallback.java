/*
 * Receives PlayerActivity events for one video point opened from ChineseSongPointListActivity.
 * When playback finishes it uploads a practice record with the whole seconds since the activity's
 * startTime; when the player is destroyed it closes the list screen if isFinish was set.
 */
package com.draveria.android.ui.activity;

import android.util.Log;

import com.draveria.android.model.ResourceModel;
import com.draveria.android.model.SongsPointListModel;

public final class PerformVideoCallback implements PlayerActivity.PlayerCallback {
   public final SongsPointListModel pointModel;
   public final ResourceModel resource;
   public final ChineseSongPointListActivity activity;
   public final boolean isFinish;

   public PerformVideoCallback(ChineseSongPointListActivity activity, SongsPointListModel pointModel, ResourceModel resource, boolean isFinish) {
      this.activity = activity;
      this.pointModel = pointModel;
      this.resource = resource;
      this.isFinish = isFinish;
   }

   @Override
   public void onNext() {
   }

   @Override
   public void onFinished(boolean isSkip) {
      Log.i("dqq1", "pointlist onComplete");
      // Integer division truncates: a start at 10,000 ms and an end at 75,500 ms give 65,500 /
      // 1000 = 65 seconds.
      long time = (System.currentTimeMillis() - ChineseSongPointListActivity.getStartTime(this.activity)) / 1000;
      ChineseSongPointListActivity.uploadTaskStatus(this.activity, this.pointModel, this.resource, isSkip, time);
   }

   @Override
   public void onDestroy() {
      if(this.isFinish) {
         this.activity.finish();
      }

   }
}
