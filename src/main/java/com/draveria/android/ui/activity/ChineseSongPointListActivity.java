/*
 * Shows the practice points of one song in a horizontal list and opens each one. The song comes
 * from the "pointModel" intent extra, and its songId drives the GetSongsPointApi load in initData.
 * When the song has a bgm URL and the "volume_status" preference is on, looping background music
 * plays. Type 3 points fetch resources and open PlayerActivity with a PerformVideoCallback, which
 * later uploads a practice record and reloads the list. Other types refetch the points and open
 * ClassActivity, and a NextCallBack then walks mPointList from mCurIndex. isBack makes onResume
 * reload once after either screen, and isPause restarts only music that onPause stopped.
 */
package com.draveria.android.ui.activity;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavo.miaoyinyue.R;
import com.draveria.android.app.AppActivity;
import app.config.AppConfig;
import com.draveria.android.http.api.GetResourceApi;
import com.draveria.android.http.api.GetSongsPointApi;
import com.draveria.android.http.api.SavePracticeApi;
import com.draveria.android.http.model.HttpData;
import com.draveria.android.model.ResourceModel;
import com.draveria.android.model.SongsModel;
import com.draveria.android.model.SongsPointListModel;
import com.draveria.android.ui.adapter.SongPointAdapter;
import app.utils.MediaPlayerUtil;
import app.utils.PreferenceUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public final class ChineseSongPointListActivity extends AppActivity {
   /**
    * Wall-clock milliseconds taken just before PlayerActivity starts; PerformVideoCallback
    * subtracts it to get the seconds watched.
    */
   private long startTime;
   @Nullable
   private MediaPlayer mMediaPlay;
   @Nullable
   private ClassActivity mClassActivity;
   @Nullable
   private SongsPointListModel mAllSongsModel;
   @Nullable
   private SongsModel pointModel;
   /**
    * Set when a point's screen is about to open, and consumed by onResume to trigger one reload.
    */
   private boolean isBack;
   @Nullable
   private SongPointAdapter mAdapter;
   /**
    * True only when onPause actually paused a playing player, so onResume never starts music the
    * user had turned off.
    */
   private boolean isPause;
   @NotNull
   private final List<SongsPointListModel> mPointList = new ArrayList<>();
   @NotNull
   private final Lazy<ImageView> mIvBg$delegate;
   @NotNull
   private final Lazy<ImageView> mIvVolume$delegate;
   @NotNull
   private final Lazy<RecyclerView> mRecyclerView$delegate;
   @NotNull
   private final Lazy<TextView> mTvTitle$delegate;
   @NotNull
   private final Lazy<TextView> mTvGem$delegate;
   @NotNull
   private final Lazy<TextView> tvTips$delegate;
   @NotNull
   private final Lazy<TextView> mTvPracticeSong$delegate;
   /**
    * Position in mPointList of the point opened from the list, -1 until an item is clicked;
    * onPointFinished advances it, so after the practice-song button with -1 the next point is
    * index 0.
    */
   private int mCurIndex;

   public ChineseSongPointListActivity() {
      super();
      this.mIvBg$delegate = LazyKt.lazy(() -> (ImageView) findViewById(R.id.iv_bg));
      this.mIvVolume$delegate = LazyKt.lazy(() -> (ImageView) findViewById(R.id.iv_volume));
      this.mRecyclerView$delegate = LazyKt.lazy(() -> (RecyclerView) findViewById(R.id.rv_chapter_list));
      this.mTvTitle$delegate = LazyKt.lazy(() -> (TextView) findViewById(R.id.tv_title));
      this.mTvGem$delegate = LazyKt.lazy(() -> (TextView) findViewById(R.id.tv_gem_num));
      this.tvTips$delegate = LazyKt.lazy(() -> (TextView) findViewById(R.id.tv_tips));
      this.mTvPracticeSong$delegate = LazyKt.lazy(() -> (TextView) findViewById(R.id.tv_practice_song));
      this.mCurIndex = -1;
   }

   public final boolean isPause() {
      return this.isPause;
   }

   public final void setPause(boolean pause) {
      this.isPause = pause;
   }

   @Nullable
   public final SongPointAdapter getMAdapter() {
      return this.mAdapter;
   }

   public final void setMAdapter(@Nullable SongPointAdapter adapter) {
      this.mAdapter = adapter;
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_song_point_list_layout;
   }

   @Override
   public void initData() {
      Map<String, String> params = new LinkedHashMap<>();
      SongsModel songsModel = this.pointModel;
      // With no pointModel the ternary yields a null Integer and String.valueOf sends the text
      // "null".
      params.put("songId", String.valueOf(songsModel == null ? null : Integer.valueOf(songsModel.getSongId())));
      EasyHttp.post(this).json(params).api(new GetSongsPointApi())
            .request(new HttpCallback<HttpData<List<SongsPointListModel>>>(this) {
         @Override
         public void onFail(@Nullable Exception e) {
            super.onFail(e);
            ChineseSongPointListActivity.this.toast("network failed");
         }

         @Override
         public void onSucceed(@NotNull HttpData<List<SongsPointListModel>> data) {
            List<SongsPointListModel> body = data.getData();
            if(body != null) {
               ChineseSongPointListActivity activity = ChineseSongPointListActivity.this;
               // An empty list closes the screen, while a null body leaves it as it is.
               if(body.isEmpty()) {
                  activity.finish();
                  return;
               }

               SongsPointListModel current = body.get(0);
               TextView title = activity.getMTvTitle();
               if(title != null) {
                  title.setText(current.getSongName());
               }

               TextView gem = activity.getMTvGem();
               if(gem != null) {
                  gem.setText(String.valueOf(current.getGemstone()));
               }

               // A song with a single point opens it directly with isFinish true and never fills
               // the list, so this screen closes once that point is launched.
               if(body.size() == 1) {
                  activity.performClick(current, true);
                  return;
               }

               // The entry flagged with songFlag 1 is the whole-song practice item
               for(SongsPointListModel it : body) {
                  if(it.getSongFlag() == 1) {
                     activity.mAllSongsModel = it;
                     break;
                  }
               }

               // The list is rebuilt from the full response on every load, without the whole-song
               // item, so positions in mCurIndex refer to this order.
               activity.mPointList.clear();
               activity.mPointList.addAll(body);
               TextView practiceSong;
               if(activity.mAllSongsModel != null) {
                  activity.mPointList.remove(activity.mAllSongsModel);
                  practiceSong = activity.getMTvPracticeSong();
                  if(practiceSong != null) {
                     // The whole-song button shows only when a flagged entry exists.
                     practiceSong.setVisibility(View.VISIBLE);
                  }
               } else {
                  practiceSong = activity.getMTvPracticeSong();
                  if(practiceSong != null) {
                     practiceSong.setVisibility(View.GONE);
                  }
               }

               // The adapter is null only when the recycler view was not found in initView.
               SongPointAdapter adapter = activity.getMAdapter();
               if(adapter == null) {
                  return;
               }
               adapter.notifyDataSetChanged();
            }
         }
      });
   }

   @Override
   public void initView() {
      Intent intent = this.getIntent();
      this.pointModel = intent == null ? null : (SongsModel) intent.getParcelableExtra("pointModel");
      RecyclerView recyclerView = this.getMRecyclerView();
      if(recyclerView != null) {
         Context context = recyclerView.getContext();
         // Horizontal and not reversed, so list position 0 is the leftmost point.
         recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
         Context adapterContext = recyclerView.getContext();
         List<SongsPointListModel> pointList = this.mPointList;
         SongPointAdapter.OnItemClickListener listener = new SongPointAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
               // Recorded before opening so onPointFinished continues from the clicked position.
               ChineseSongPointListActivity.this.mCurIndex = position;
               SongsPointListModel model = ChineseSongPointListActivity.this.mPointList.get(position);
               performClick$default(ChineseSongPointListActivity.this, model, false, 2, null);
            }
         };
         this.setMAdapter(new SongPointAdapter(adapterContext, null, pointList, listener));
         recyclerView.setAdapter(this.getMAdapter());
      }

      View back = this.findViewById(R.id.iv_back);
      if(back != null) {
         ChineseSongPointListActivity activity = this;
         back.setOnClickListener(view -> onBackClick(activity, view));
      }

      this.initVolume();
      // Clicks on the surrounding area are forwarded to the icon, so both share one toggle.
      ViewGroup volumeLayout = (ConstraintLayout) this.findViewById(R.id.cl_volume);
      if(volumeLayout != null) {
         ChineseSongPointListActivity activity = this;
         volumeLayout.setOnClickListener(view -> onVolumeLayoutClick(activity, view));
      }

      ImageView volume = this.getMIvVolume();
      if(volume != null) {
         ChineseSongPointListActivity activity = this;
         volume.setOnClickListener(view -> onVolumeIconClick(activity, view));
      }

      // Non-English builds get a localized button label instead of the layout's text.
      if(!AppConfig.Companion.isEnglish()) {
         TextView practiceSong = this.getMTvPracticeSong();
         if(practiceSong != null) {
            practiceSong.setText("全曲练习");
         }
      }

      TextView practiceSong = this.getMTvPracticeSong();
      if(practiceSong != null) {
         ChineseSongPointListActivity activity = this;
         practiceSong.setOnClickListener(view -> onPracticeSongClick(activity, view));
      }

   }

   private static final void onBackClick(ChineseSongPointListActivity activity, View view) {
      activity.finish();
   }

   private static final void onVolumeLayoutClick(ChineseSongPointListActivity activity, View view) {
      ImageView volume = activity.getMIvVolume();
      if(volume != null) {
         volume.performClick();
      }

   }

   private static final void onVolumeIconClick(ChineseSongPointListActivity activity, View view) {
      PreferenceUtils.UserPrefs prefs = PreferenceUtils.UserPrefs;
      // The preference defaults to true, so the first tap turns sound off; initVolume then applies
      // the new state.
      prefs.getPrefs().putBoolean("volume_status", !prefs.getPrefs().getBoolean("volume_status", true));
      activity.initVolume();
   }

   private static final void onPracticeSongClick(ChineseSongPointListActivity activity, View view) {
      performClick$default(activity, activity.mAllSongsModel, false, 2, null);
   }

   private final ImageView getMIvBg() {
      return this.mIvBg$delegate.getValue();
   }

   private final ImageView getMIvVolume() {
      return this.mIvVolume$delegate.getValue();
   }

   private final RecyclerView getMRecyclerView() {
      return this.mRecyclerView$delegate.getValue();
   }

   private final TextView getMTvTitle() {
      return this.mTvTitle$delegate.getValue();
   }

   private final TextView getMTvGem() {
      return this.mTvGem$delegate.getValue();
   }

   private final TextView getTvTips() {
      return this.tvTips$delegate.getValue();
   }

   private final TextView getMTvPracticeSong() {
      return this.mTvPracticeSong$delegate.getValue();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // The player is stopped before release; the ClassActivity callback is cleared afterwards so
      // no finished point calls back into this screen.
      MediaPlayer player = this.mMediaPlay;
      if(player != null) {
         player.stop();
      }

      player = this.mMediaPlay;
      if(player != null) {
         player.release();
      }

      ClassActivity.Companion.registerNextCallBack(null);
   }

   /**
    * Called from initView and after every toggle. Without a bgm URL it hides the volume area; with
    * sound on it keeps a playing player or builds a new looping one; with sound off it pauses the
    * existing player and keeps it.
    */
   private final void initVolume() {
      SongsModel songsModel = this.pointModel;
      CharSequence songBgm = songsModel == null ? null : songsModel.getSongBgm();
      if(songBgm == null || songBgm.length() == 0) {
         ViewGroup volumeLayout = (ConstraintLayout) this.findViewById(R.id.cl_volume);
         if(volumeLayout != null) {
            volumeLayout.setVisibility(View.GONE);
         }
         return;
      }

      ViewGroup volumeLayout = (ConstraintLayout) this.findViewById(R.id.cl_volume);
      if(volumeLayout != null) {
         volumeLayout.setVisibility(View.VISIBLE);
      }

      MediaPlayer player;
      if(PreferenceUtils.UserPrefs.getPrefs().getBoolean("volume_status", true)) {
         ImageView volume = this.getMIvVolume();
         if(volume != null) {
            volume.setImageResource(R.mipmap.ic_volume_on);
         }

         songsModel = this.pointModel;
         String bgmUrl = songsModel == null ? null : songsModel.getSongBgm();
         if(bgmUrl != null && bgmUrl.length() != 0) {
            MediaPlayer current = this.mMediaPlay;
            // A player that is already playing is kept, so toggling sound on never restarts the
            // track.
            if(current == null || !current.isPlaying()) {
               // A player paused by turning the sound off is released before it is replaced.
               if(current != null) {
                  current.release();
               }
               MediaPlayer created = MediaPlayerUtil.INSTANCE.createPlayer(bgmUrl);
               this.mMediaPlay = created;
               if(created == null) {
                  return;
               }
               created.setLooping(true);
            }
            return;
         }

         player = this.mMediaPlay;
         if(player == null) {
            return;
         }
      } else {
         ImageView volume = this.getMIvVolume();
         if(volume != null) {
            volume.setImageResource(R.mipmap.ic_volume_off);
         }

         player = this.mMediaPlay;
         if(player == null) {
            return;
         }
      }

      // The player is only paused here, and the next sound-on releases this paused instance and
      // builds a new one.
      player.pause();
   }

   /**
    * Refetches the points of the item's song, then launches ClassActivity. Type 4 uses the
    * practice-song URL built from the item id; every other type uses the songs URL built from id,
    * songId and type. An empty reply closes this screen.
    */
   private final void loadSongPoints(final SongsPointListModel pointModel) {
      Map<String, String> params = new LinkedHashMap<>();
      params.put("songId", String.valueOf(pointModel.getSongId()));
      EasyHttp.post(this).json(params).api(new GetSongsPointApi())
            .request(new HttpCallback<HttpData<List<SongsPointListModel>>>(this) {
         @Override
         public void onFail(@Nullable Exception e) {
            super.onFail(e);
            ChineseSongPointListActivity.this.toast("network failed");
         }

         @Override
         public void onSucceed(@NotNull HttpData<List<SongsPointListModel>> data) {
            List<SongsPointListModel> body = data.getData();
            if(body != null) {
               ChineseSongPointListActivity activity = ChineseSongPointListActivity.this;
               if(body.isEmpty()) {
                  activity.finish();
                  return;
               }

               ClassActivity.Companion launcher = ClassActivity.Companion;
               String url;
               if(pointModel.getPointType() == 4) {
                  url = launcher.getPracticeSongUrl(pointModel.getId(), pointModel.getPointType());
               } else {
                  url = launcher.getSongsUrl(pointModel.getId(), pointModel.getSongId(), pointModel.getPointType());
               }

               int pointType = pointModel.getPointType();
               // The resources come from the first entry of the fresh reply, not necessarily from
               // the clicked item.
               launcher.start(activity, url, pointType, data.getData().get(0).getResources());
            }
         }
      });
   }

   /**
    * A null item shows a lock toast. Type 3 goes to performVideo; any other type is normalised,
    * loaded and launched, and a NextCallBack is registered so finished points chain to the next
    * list entry.
    */
   private final void performClick(final SongsPointListModel item, final boolean isFinish) {
      if(item == null) {
         this.toast("course is lock");
         return;
      }

      // Point type 3 is played as a video, every other type opens ClassActivity
      if(item.getPointType() == 3) {
         // A ClassActivity left open by an earlier point is closed before the video starts.
         ClassActivity classActivity = this.mClassActivity;
         if(classActivity != null) {
            classActivity.finish();
         }

         this.performVideo(item, isFinish);
      } else {
         this.isBack = true;
         boolean unknownType;
         if(this.mClassActivity != null) {
            // Example: pointType 5 is none of 4, 1 or 2, so it becomes 1 and loadSongPoints builds
            // the songs URL with type 1.
            unknownType = item.getPointType() != 4 && item.getPointType() != 1 && item.getPointType() != 2;
         } else {
            unknownType = item.getPointType() != 4 && item.getPointType() != 1 && item.getPointType() != 2;
         }

         if(unknownType) {
            // The model is the shared list entry, so the changed type stays for later clicks.
            item.setPointType(1);
         }

         this.loadSongPoints(item);
         // Registered in the same call that sends the request, so the callback is in place before
         // the reply launches ClassActivity.
         ClassActivity.Companion.registerNextCallBack(new ClassActivity.NextCallBack() {
            @Override
            public void onLessonFinished(@NotNull ClassActivity activity) {
               ChineseSongPointListActivity.this.finish();
            }

            @Override
            public void onPointFinished(@NotNull ClassActivity activity) {
               ChineseSongPointListActivity self = ChineseSongPointListActivity.this;
               self.mClassActivity = activity;
               // Example: with 3 points and index 1 clicked, the first finish opens index 2, and
               // the next makes the index 3, which is at least 3, so both screens close.
               self.mCurIndex = self.mCurIndex + 1;
               if(self.mCurIndex >= self.mPointList.size()) {
                  activity.finish();
                  self.finish();
               } else {
                  SongsPointListModel next = self.mPointList.get(self.mCurIndex);
                  // The next point is unlocked before it is opened, so the lock state never stops
                  // the chain.
                  next.setLock(0);
                  performClick$default(self, next, false, 2, null);
               }
            }

            @Override
            public void onDestroy() {
               ChineseSongPointListActivity.this.mClassActivity = null;
            }
         });
         // Only the single-point path in initData passes true.
         if(isFinish) {
            this.finish();
         }
      }

   }

   // Bit 2 of the mask selects the default isFinish = false
   public static void performClick$default(ChineseSongPointListActivity activity, SongsPointListModel item, boolean isFinish, int mask, Object marker) {
      // Every caller here passes mask 2, so isFinish is always false through this path; with mask
      // 0 the argument would pass through unchanged.
      activity.performClick(item, (mask & 2) != 0 ? false : isFinish);
   }

   /**
    * Posts the point id to GetResourceApi; playback needs a first resource with a non-zero videoId
    * and a non-blank videoPath, and any other reply gives the fixed failure toast. The whole
    * resource list goes to PlayerActivity.
    */
   private final void performVideo(final SongsPointListModel pointModel, final boolean isFinish) {
      Map<String, String> params = new LinkedHashMap<>();
      params.put("pointId", String.valueOf(pointModel.getId()));
      EasyHttp.post(this).json(params).api(new GetResourceApi())
            .request(new HttpCallback<HttpData<List<ResourceModel>>>(this) {
         @Override
         public void onFail(@Nullable Exception e) {
            super.onFail(e);
            ChineseSongPointListActivity activity = ChineseSongPointListActivity.this;
            // Falls back to the fixed text when there is no exception or it carries no message.
            String message = "get resource failed!";
            if(e != null) {
               String errorMessage = e.getMessage();
               if(errorMessage != null) {
                  message = errorMessage;
               }
            }

            activity.toast(message);
         }

         @Override
         public void onSucceed(@NotNull HttpData<List<ResourceModel>> data) {
            if(data.getData() != null) {
               List<ResourceModel> resources = data.getData();
               if(!resources.isEmpty()) {
                  ResourceModel resource = data.getData().get(0);
                  if(resource.getVideoId() != 0) {
                     String videoPath = resource.getVideoPath();
                     if(!(videoPath == null || StringsKt.isBlank(videoPath))) {
                        ChineseSongPointListActivity activity = ChineseSongPointListActivity.this;
                        activity.startTime = System.currentTimeMillis();
                        PlayerActivity.setCallback(new PerformVideoCallback(activity, pointModel, resource, isFinish));
                        activity.isBack = true;
                        PlayerActivity.start(activity, data.getData());
                        return;
                     }
                  }
               }
            }

            ChineseSongPointListActivity.this.toast("get resource failed!");
         }
      });
   }

   /**
    * Records a watched video as a practice: point id and video id come from the resource, gemstone
    * from the model, time in seconds from the caller, with resource type 3, status 1 and zero
    * score. Success reloads the list through initData.
    */
   private final void uploadTaskStatus(SongsPointListModel model, ResourceModel resource, boolean isSkip, long duration) {
      Map<String, String> params = new LinkedHashMap<>();
      params.put("pointId", String.valueOf(resource.getPointId()));
      params.put("practiceStar", "0");
      params.put("practiceTime", String.valueOf(duration));
      params.put("resourceType", "3");
      params.put("gemstone", String.valueOf(model.getGemstone()));
      params.put("score", "0");
      params.put("experience", "0");
      params.put("resourceId", String.valueOf(resource.getVideoId()));
      params.put("status", "1");
      params.put("tryTimes", "1");
      EasyHttp.post(this).json(params).api(new SavePracticeApi())
            .request(new HttpCallback<HttpData<String>>(this) {
         @Override
         public void onSucceed(@NotNull HttpData<String> data) {
            ChineseSongPointListActivity.this.initData();
         }
      });
   }

   /**
    * Static bridges let PerformVideoCallback read the start time and reach the private upload.
    */
   public static final long getStartTime(ChineseSongPointListActivity activity) {
      return activity.startTime;
   }

   public static final void uploadTaskStatus(ChineseSongPointListActivity activity, SongsPointListModel model, ResourceModel resource, boolean isSkip, long duration) {
      activity.uploadTaskStatus(model, resource, isSkip, duration);
   }

   @Override
   public void onPause() {
      super.onPause();
      MediaPlayer player = this.mMediaPlay;
      // Pauses only a playing player, so isPause marks music that onResume should restart.
      if(player != null && player.isPlaying()) {
         player = this.mMediaPlay;
         if(player != null) {
            player.pause();
         }

         this.isPause = true;
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      timber.log.Timber.d("resume%s", String.valueOf(this.isBack));
      // Reloads once after returning from a point, so progress saved meanwhile shows up.
      if(this.isBack) {
         this.isBack = false;
         this.initData();
      }

      if(this.isPause) {
         this.isPause = false;
         MediaPlayer player = this.mMediaPlay;
         if(player != null) {
            player.start();
         }
      }

   }
}
