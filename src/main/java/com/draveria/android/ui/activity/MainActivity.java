package com.draveria.android.ui.activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import common.util.StrUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.draveria.android.app.AppActivity;
import com.draveria.android.cache.ActivityStack;
import app.cache.GTPushManager;
import app.cache.LoginManager;
import com.draveria.android.helper.BackPressGuard;
import com.draveria.android.ui.adapter.CourseCardAdapter;
import com.draveria.android.ui.adapter.MusicGroupAdapter;
import com.draveria.android.ui.adapter.MusicSeriesAdapter;
import com.draveria.android.ui.adapter.SongCardAdapter;
import app.ui.fragment.collection.HistoryFragment;
import app.profile.mine.ProfileVerticalFragment;
import app.utils.ContextCheckKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavo.miaoyinyue.R;
import com.draveria.android.http.api.DelSongsApi;
import com.draveria.android.http.api.GetCourseApi;
import com.draveria.android.http.api.GetSongGroupListApi;
import com.draveria.android.http.api.GetSongGroupsApi;
import com.draveria.android.http.api.GetSongPageApi;
import com.draveria.android.http.api.GetSongSeriesListApi;
import com.draveria.android.http.api.GetSongsPointApi;
import com.draveria.android.http.api.SaveSongsApi;
import com.draveria.android.http.model.HttpData;
import com.draveria.android.model.CourseModel;
import com.draveria.android.model.GroupModel;
import com.draveria.android.model.SeriesModel;
import com.draveria.android.model.SongGroupModel;
import com.draveria.android.model.SongPageModel;
import com.draveria.android.model.SongsCategoryModel;
import com.draveria.android.model.SongsListModel;
import com.draveria.android.model.SongsModel;
import com.draveria.android.model.SongsPointListModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public final class MainActivity extends AppActivity {
   @NotNull
   public static final MainActivity.Companion Companion = new MainActivity.Companion((DefaultConstructorMarker)null);
   @Nullable
   private CourseCardAdapter mCourseCardAdapter;
   private int mSelectedSeriesIndex;
   @Nullable
   private SongCardAdapter mSongCardAdapter;
   private boolean mIsRequest;
   @Nullable
   private MusicGroupAdapter mLibraryGroupsAdapter;
   @Nullable
   private MusicSeriesAdapter mLibrarySeriesAdapter;
   private int mSelectedTabIndex;
   private boolean mIsLibraryLoading;
   @NotNull
   private final Lazy llNavHome$delegate;
   @NotNull
   private final Lazy ivNavHome$delegate;
   @NotNull
   private final Lazy tvNavHome$delegate;
   @NotNull
   private final Lazy llNavCourse$delegate;
   @NotNull
   private final Lazy ivNavCourse$delegate;
   @NotNull
   private final Lazy tvNavCourse$delegate;
   @NotNull
   private final Lazy llNavSongs$delegate;
   @NotNull
   private final Lazy ivNavSongs$delegate;
   @NotNull
   private final Lazy tvNavSongs$delegate;
   @NotNull
   private final Lazy llNavProfile$delegate;
   @NotNull
   private final Lazy ivNavProfile$delegate;
   @NotNull
   private final Lazy tvNavProfile$delegate;
   @NotNull
   private final Lazy llTabBeginner$delegate;
   @NotNull
   private final Lazy llTabClassic$delegate;
   @NotNull
   private final Lazy llTabPopular$delegate;
   @NotNull
   private final Lazy llTabExam$delegate;
   @NotNull
   private final Lazy llTabCollection$delegate;
   @NotNull
   private final Lazy rvRecommend$delegate;
   @NotNull
   private final Lazy llCourseContent$delegate;
   @NotNull
   private final Lazy llCourseSeries$delegate;
   @NotNull
   private final Lazy rvCourseList$delegate;
   @NotNull
   private final List<CourseModel> mCourseList;
   @NotNull
   private final List<SeriesModel> mSeriesList;
   @NotNull
   private final Lazy llLibraryContent$delegate;
   @NotNull
   private final Lazy tvLibraryClassical$delegate;
   @NotNull
   private final Lazy tvLibraryPopular$delegate;
   @NotNull
   private final Lazy ivLibraryTopSearch$delegate;
   @NotNull
   private final Lazy llLibrarySeries$delegate;
   @NotNull
   private final Lazy rvLibraryGroups$delegate;
   @NotNull
   private final List<SongsCategoryModel> mClassicalSeries;
   @NotNull
   private final List<SongsCategoryModel> mPopularSeries;
   @NotNull
   private final List<SongsListModel> mLibraryGroups;
   private int mCurrentLibraryCategory;
   private int mSelectedLibrarySeriesId;
   @NotNull
   private final List<Fragment> fragmentList;
   private int curIndex;
   @NotNull
   private final List<SongsCategoryModel> mSongsCategoryList;
   @NotNull
   private final List<SongsModel> mSongsList;
   private int mCurrentGroupId;
   @NotNull
   private final List<LinearLayout> mTabLayouts;
   @NotNull
   private final Lazy hsvTabs$delegate;
   @NotNull
   private final Lazy llTopBar$delegate;
   @NotNull
   private final Lazy nsvContent$delegate;
   @NotNull
   private final Lazy ivSearch$delegate;

   public MainActivity() {
      this.llNavHome$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final LinearLayout invoke() {
            return (LinearLayout)MainActivity.this.findViewById(R.id.ll_nav_home);
         }
      });
      this.ivNavHome$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final ImageView invoke() {
            return (ImageView)MainActivity.this.findViewById(R.id.iv_nav_home);
         }
      });
      this.tvNavHome$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final TextView invoke() {
            return (TextView)MainActivity.this.findViewById(R.id.tv_nav_home);
         }
      });
      this.llNavCourse$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final LinearLayout invoke() {
            return (LinearLayout)MainActivity.this.findViewById(R.id.ll_nav_course);
         }
      });
      this.ivNavCourse$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final ImageView invoke() {
            return (ImageView)MainActivity.this.findViewById(R.id.iv_nav_course);
         }
      });
      this.tvNavCourse$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final TextView invoke() {
            return (TextView)MainActivity.this.findViewById(R.id.tv_nav_course);
         }
      });
      this.llNavSongs$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final LinearLayout invoke() {
            return (LinearLayout)MainActivity.this.findViewById(R.id.ll_nav_songs);
         }
      });
      this.ivNavSongs$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final ImageView invoke() {
            return (ImageView)MainActivity.this.findViewById(R.id.iv_nav_songs);
         }
      });
      this.tvNavSongs$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final TextView invoke() {
            return (TextView)MainActivity.this.findViewById(R.id.tv_nav_songs);
         }
      });
      this.llNavProfile$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final LinearLayout invoke() {
            return (LinearLayout)MainActivity.this.findViewById(R.id.ll_nav_profile);
         }
      });
      this.ivNavProfile$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final ImageView invoke() {
            return (ImageView)MainActivity.this.findViewById(R.id.iv_nav_profile);
         }
      });
      this.tvNavProfile$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final TextView invoke() {
            return (TextView)MainActivity.this.findViewById(R.id.tv_nav_profile);
         }
      });
      this.llTabBeginner$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final LinearLayout invoke() {
            return (LinearLayout)MainActivity.this.findViewById(R.id.ll_tab_beginner);
         }
      });
      this.llTabClassic$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final LinearLayout invoke() {
            return (LinearLayout)MainActivity.this.findViewById(R.id.ll_tab_classic);
         }
      });
      this.llTabPopular$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final LinearLayout invoke() {
            return (LinearLayout)MainActivity.this.findViewById(R.id.ll_tab_popular);
         }
      });
      this.llTabExam$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final LinearLayout invoke() {
            return (LinearLayout)MainActivity.this.findViewById(R.id.ll_tab_exam);
         }
      });
      this.llTabCollection$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final LinearLayout invoke() {
            return (LinearLayout)MainActivity.this.findViewById(R.id.ll_tab_collection);
         }
      });
      this.rvRecommend$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final RecyclerView invoke() {
            return (RecyclerView)MainActivity.this.findViewById(R.id.rv_recommend);
         }
      });
      this.llCourseContent$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final LinearLayout invoke() {
            return (LinearLayout)MainActivity.this.findViewById(R.id.ll_course_content);
         }
      });
      this.llCourseSeries$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final LinearLayout invoke() {
            return (LinearLayout)MainActivity.this.findViewById(R.id.ll_course_series);
         }
      });
      this.rvCourseList$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final RecyclerView invoke() {
            return (RecyclerView)MainActivity.this.findViewById(R.id.rv_course_list);
         }
      });
      this.mCourseList = new ArrayList<>();
      this.mSeriesList = new ArrayList<>();
      this.llLibraryContent$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final LinearLayout invoke() {
            return (LinearLayout)MainActivity.this.findViewById(R.id.ll_library_content);
         }
      });
      this.tvLibraryClassical$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final TextView invoke() {
            return (TextView)MainActivity.this.findViewById(R.id.tv_library_classical);
         }
      });
      this.tvLibraryPopular$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final TextView invoke() {
            return (TextView)MainActivity.this.findViewById(R.id.tv_library_popular);
         }
      });
      this.ivLibraryTopSearch$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final ImageView invoke() {
            return (ImageView)MainActivity.this.findViewById(R.id.iv_library_top_search);
         }
      });
      this.llLibrarySeries$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final LinearLayout invoke() {
            return (LinearLayout)MainActivity.this.findViewById(R.id.ll_library_series);
         }
      });
      this.rvLibraryGroups$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final RecyclerView invoke() {
            return (RecyclerView)MainActivity.this.findViewById(R.id.rv_library_groups);
         }
      });
      this.mClassicalSeries = new ArrayList<>();
      this.mPopularSeries = new ArrayList<>();
      this.mLibraryGroups = new ArrayList<>();
      this.mCurrentLibraryCategory = 1;
      this.mSelectedLibrarySeriesId = -1;
      this.fragmentList = new ArrayList<>();
      this.curIndex = -1;
      this.mSongsCategoryList = new ArrayList<>();
      this.mSongsList = new ArrayList<>();
      this.mCurrentGroupId = -1;
      this.mTabLayouts = new ArrayList<>();
      this.hsvTabs$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final HorizontalScrollView invoke() {
            return (HorizontalScrollView)MainActivity.this.findViewById(R.id.hsv_tabs);
         }
      });
      this.llTopBar$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final LinearLayout invoke() {
            return (LinearLayout)MainActivity.this.findViewById(R.id.ll_top_bar);
         }
      });
      this.nsvContent$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final NestedScrollView invoke() {
            return (NestedScrollView)MainActivity.this.findViewById(R.id.nsv_content);
         }
      });
      this.ivSearch$delegate = LazyKt.lazy(new Function0() {
         @Override
         @Nullable
         public final ImageView invoke() {
            return (ImageView)MainActivity.this.findViewById(R.id.iv_search);
         }
      });
   }

   private final LinearLayout getLlNavHome() {
      return (LinearLayout)this.llNavHome$delegate.getValue();
   }

   private final ImageView getIvNavHome() {
      return (ImageView)this.ivNavHome$delegate.getValue();
   }

   private final TextView getTvNavHome() {
      return (TextView)this.tvNavHome$delegate.getValue();
   }

   private final LinearLayout getLlNavCourse() {
      return (LinearLayout)this.llNavCourse$delegate.getValue();
   }

   private final ImageView getIvNavCourse() {
      return (ImageView)this.ivNavCourse$delegate.getValue();
   }

   private final TextView getTvNavCourse() {
      return (TextView)this.tvNavCourse$delegate.getValue();
   }

   private final LinearLayout getLlNavSongs() {
      return (LinearLayout)this.llNavSongs$delegate.getValue();
   }

   private final ImageView getIvNavSongs() {
      return (ImageView)this.ivNavSongs$delegate.getValue();
   }

   private final TextView getTvNavSongs() {
      return (TextView)this.tvNavSongs$delegate.getValue();
   }

   private final LinearLayout getLlNavProfile() {
      return (LinearLayout)this.llNavProfile$delegate.getValue();
   }

   private final ImageView getIvNavProfile() {
      return (ImageView)this.ivNavProfile$delegate.getValue();
   }

   private final TextView getTvNavProfile() {
      return (TextView)this.tvNavProfile$delegate.getValue();
   }

   private final LinearLayout getLlTabBeginner() {
      return (LinearLayout)this.llTabBeginner$delegate.getValue();
   }

   private final LinearLayout getLlTabClassic() {
      return (LinearLayout)this.llTabClassic$delegate.getValue();
   }

   private final LinearLayout getLlTabPopular() {
      return (LinearLayout)this.llTabPopular$delegate.getValue();
   }

   private final LinearLayout getLlTabExam() {
      return (LinearLayout)this.llTabExam$delegate.getValue();
   }

   private final LinearLayout getLlTabCollection() {
      return (LinearLayout)this.llTabCollection$delegate.getValue();
   }

   private final RecyclerView getRvRecommend() {
      return (RecyclerView)this.rvRecommend$delegate.getValue();
   }

   private final LinearLayout getLlCourseContent() {
      return (LinearLayout)this.llCourseContent$delegate.getValue();
   }

   private final LinearLayout getLlCourseSeries() {
      return (LinearLayout)this.llCourseSeries$delegate.getValue();
   }

   private final RecyclerView getRvCourseList() {
      return (RecyclerView)this.rvCourseList$delegate.getValue();
   }

   private final LinearLayout getLlLibraryContent() {
      return (LinearLayout)this.llLibraryContent$delegate.getValue();
   }

   private final TextView getTvLibraryClassical() {
      return (TextView)this.tvLibraryClassical$delegate.getValue();
   }

   private final TextView getTvLibraryPopular() {
      return (TextView)this.tvLibraryPopular$delegate.getValue();
   }

   private final ImageView getIvLibraryTopSearch() {
      return (ImageView)this.ivLibraryTopSearch$delegate.getValue();
   }

   private final LinearLayout getLlLibrarySeries() {
      return (LinearLayout)this.llLibrarySeries$delegate.getValue();
   }

   private final RecyclerView getRvLibraryGroups() {
      return (RecyclerView)this.rvLibraryGroups$delegate.getValue();
   }

   private final HorizontalScrollView getHsvTabs() {
      return (HorizontalScrollView)this.hsvTabs$delegate.getValue();
   }

   private final LinearLayout getLlTopBar() {
      return (LinearLayout)this.llTopBar$delegate.getValue();
   }

   private final NestedScrollView getNsvContent() {
      return (NestedScrollView)this.nsvContent$delegate.getValue();
   }

   private final ImageView getIvSearch() {
      return (ImageView)this.ivSearch$delegate.getValue();
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_main_layout;
   }

   @Override
   public void initData() {
      LoginManager.updateUserInfo();
      this.getSongGroupList();
   }

   @Override
   public void initView() {
      this.setupBottomNavigation();
      this.setupTabs();
      this.setupRecyclerView();
      this.setupCourseRecyclerView();
      this.setupLibraryRecyclerView();
      this.setupLibraryViews();
      this.setupSearchButton();
      this.curIndex = 0;
      this.changeNavView();
      this.mTabLayouts.add(this.getLlTabBeginner());
      this.mTabLayouts.add(this.getLlTabClassic());
      this.mTabLayouts.add(this.getLlTabPopular());
      this.mTabLayouts.add(this.getLlTabExam());
      this.mTabLayouts.add(this.getLlTabCollection());
   }

   private static final void onHomeNavClick(MainActivity activity, View it) {
      if(activity.curIndex != 0) {
         activity.curIndex = 0;
         MobclickAgent.onEvent(activity.getApplicationContext(), "tab_home");
         activity.changeNavView();
      }

   }

   private static final void onCoursesNavClick(MainActivity activity, View it) {
      if(activity.curIndex != 1) {
         activity.curIndex = 1;
         MobclickAgent.onEvent(activity.getApplicationContext(), "tab_courses");
         activity.changeNavView();
         activity.loadCourseData();
      }

   }

   private static final void onSongsNavClick(MainActivity activity, View it) {
      if(activity.curIndex != 2) {
         activity.curIndex = 2;
         MobclickAgent.onEvent(activity.getApplicationContext(), "tab_songs");
         activity.changeNavView();
      }

   }

   private static final void onProfileNavClick(MainActivity activity, View it) {
      if(activity.curIndex != 3) {
         activity.curIndex = 3;
         MobclickAgent.onEvent(activity.getApplicationContext(), "tab_my_profile");
         activity.changeNavView();
      }

   }

   private static final void onBeginnerTabClick(MainActivity activity, View it) {
      MobclickAgent.onEvent(activity.getApplicationContext(), "tab_beginner");
      activity.selectTab(0);
   }

   private static final void onClassicTabClick(MainActivity activity, View it) {
      MobclickAgent.onEvent(activity.getApplicationContext(), "tab_classic");
      activity.selectTab(1);
   }

   private static final void onPopularTabClick(MainActivity activity, View it) {
      MobclickAgent.onEvent(activity.getApplicationContext(), "tab_popular");
      activity.selectTab(2);
   }

   private static final void onExamTabClick(MainActivity activity, View it) {
      MobclickAgent.onEvent(activity.getApplicationContext(), "tab_exam");
      activity.selectTab(3);
   }

   private static final void onCollectionTabClick(MainActivity activity, View it) {
      MobclickAgent.onEvent(activity.getApplicationContext(), "tab_collection");
      activity.selectTab(4);
   }

   private static final void onSearchButtonClick(MainActivity activity, View it) {
      activity.openSearchPage();
   }

   private static final void onLibraryClassicalClick(MainActivity activity, View it) {
      activity.selectLibraryCategory(1);
   }

   private static final void onLibraryPopularClick(MainActivity activity, View it) {
      activity.selectLibraryCategory(2);
   }

   private static final void onSearchIconClick(MainActivity activity, View it) {
      activity.openSearchPage();
   }

   @Override
   public void onClick(@NotNull View view) {
   }

   private final void selectTab(int index) {
      if(index != this.mSelectedTabIndex) {
         this.updateTabUI(index);
         if(index < this.mSongsCategoryList.size()) {
            int songGroupId = this.mSongsCategoryList.get(index).getSongsCategoryId();
            this.getSongsByGroupId(songGroupId);
         }

      }
   }

   private final void getSongsByGroupId(int groupId) {
      this.mCurrentGroupId = groupId;
      Map<String, String> params = new LinkedHashMap<>();
      params.put("songGroupId", String.valueOf(groupId));
      params.put("pageNo", "1");
      params.put("pageSize", "20");
      EasyHttp.post(this).json(params).api(new GetSongPageApi())
            .request(new HttpCallback<HttpData<SongPageModel>>(this) {
         @Override
         public void onSucceed(@NotNull HttpData<SongPageModel> result) {
            if(groupId != MainActivity.this.mCurrentGroupId) {
               // a late answer for a tab no longer selected
               return;
            }

            SongPageModel data = result.getData();
            if(data != null) {
               List<SongsModel> records = data.getRecords();
               if(records == null || records.isEmpty()) {
                  MainActivity.this.mSongsList.clear();
                  SongCardAdapter adapter = MainActivity.this.mSongCardAdapter;
                  if(adapter != null) {
                     adapter.notifyDataSetChanged();
                  }

                  MainActivity.this.showToast("没有歌曲");
               } else {
                  MainActivity.this.mSongsList.clear();
                  MainActivity.this.mSongsList.addAll(records);
                  SongCardAdapter adapter = MainActivity.this.mSongCardAdapter;
                  if(adapter != null) {
                     adapter.notifyDataSetChanged();
                  }
               }
            }

         }
      });
   }

   private final void getSongGroupList() {
      LinkedHashMap params = StrUtils.newMap("songSeriesId", "1");
      EasyHttp.post(this).json(params).api(new GetSongGroupListApi())
            .request(new HttpCallback<HttpData<List<GroupModel>>>(this) {
         @Override
         public void onSucceed(@NotNull HttpData<List<GroupModel>> result) {
            List<GroupModel> groupList = result.getData();
            if(groupList != null) {
               if(!groupList.isEmpty()) {
                  MainActivity.this.mSongsCategoryList.clear();
                  for(GroupModel group : groupList) {
                     // The first eleven arguments are their default values
                     MainActivity.this.mSongsCategoryList.add(new SongsCategoryModel(0, 0, null, null, null, null, null, null, null, null,
                           null, group.getSongGroupId(), group.getSongGroupName()));
                  }

                  if(!MainActivity.this.mSongsCategoryList.isEmpty()) {
                     MainActivity.this.getSongsByGroupId(MainActivity.this.mSongsCategoryList.get(0).getSongsCategoryId());
                  }
               }
            }

         }
      });
   }

   private final void setupRecyclerView() {
      RecyclerView recyclerView = this.getRvRecommend();
      if(recyclerView != null) {
         recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
         this.mSongCardAdapter = new SongCardAdapter(this, this.mSongsList, new SongCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
               SongsModel song = MainActivity.this.mSongsList.get(position);
               LoginManager loginManager = LoginManager.INSTANCE;
               if(loginManager.hasLogin()) {
                  if(song.getHasFree() == 0 && !loginManager.isVipUser()) {
                     MainActivity.this.openH5PaymentPage();
                  } else {
                     MainActivity.this.getSongPointsAndJump(song);
                  }
               } else {
                  Intent intent = new Intent(MainActivity.this, loginManager.getLoginActivity());
                  MainActivity.this.startActivity(intent);
               }

            }

            @Override
            public void onFavoriteClick(int position) {
               LoginManager loginManager = LoginManager.INSTANCE;
               if(loginManager.hasLogin()) {
                  MainActivity.this.collectionSongs(position);
               } else {
                  Intent intent = new Intent(MainActivity.this, loginManager.getLoginActivity());
                  MainActivity.this.startActivity(intent);
               }

            }
         });
         recyclerView.setAdapter(this.mSongCardAdapter);
      }

   }

   private final void setupBottomNavigation() {
      LinearLayout navHome = this.getLlNavHome();
      if(navHome != null) {
         navHome.setOnClickListener(it -> onHomeNavClick(this, it));
      }

      LinearLayout navCourse = this.getLlNavCourse();
      if(navCourse != null) {
         navCourse.setOnClickListener(it -> onCoursesNavClick(this, it));
      }

      LinearLayout navSongs = this.getLlNavSongs();
      if(navSongs != null) {
         navSongs.setOnClickListener(it -> onSongsNavClick(this, it));
      }

      LinearLayout navProfile = this.getLlNavProfile();
      if(navProfile != null) {
         navProfile.setOnClickListener(it -> onProfileNavClick(this, it));
      }

   }

   private final void setupTabs() {
      LinearLayout tabBeginner = this.getLlTabBeginner();
      if(tabBeginner != null) {
         tabBeginner.setOnClickListener(it -> onBeginnerTabClick(this, it));
      }

      LinearLayout tabClassic = this.getLlTabClassic();
      if(tabClassic != null) {
         tabClassic.setOnClickListener(it -> onClassicTabClick(this, it));
      }

      LinearLayout tabPopular = this.getLlTabPopular();
      if(tabPopular != null) {
         tabPopular.setOnClickListener(it -> onPopularTabClick(this, it));
      }

      LinearLayout tabExam = this.getLlTabExam();
      if(tabExam != null) {
         tabExam.setOnClickListener(it -> onExamTabClick(this, it));
      }

      LinearLayout tabCollection = this.getLlTabCollection();
      if(tabCollection != null) {
         tabCollection.setOnClickListener(it -> onCollectionTabClick(this, it));
      }

   }

   private final void setupSearchButton() {
      ImageView searchButton = this.getIvSearch();
      if(searchButton != null) {
         searchButton.setOnClickListener(it -> onSearchButtonClick(this, it));
      }

   }

   private final void updateTabUI(int selectedIndex) {
      this.mSelectedTabIndex = selectedIndex;
      int index = 0;

      for(Iterator<LinearLayout> iterator = this.mTabLayouts.iterator(); iterator.hasNext(); ++index) {
         LinearLayout tabLayout = iterator.next();
         if(index == selectedIndex) {
            if(tabLayout != null) {
               tabLayout.setBackgroundResource(R.drawable.bg_tab_selected_with_arrow);
            }

            if(tabLayout != null) {
               TextView textView = (TextView)tabLayout.findViewById(this.getTabTextViewId(index));
               if(textView != null) {
                  textView.setTextColor(this.getResources().getColor(R.color.tab_selected_text));
               }
            }

            if(tabLayout != null) {
               tabLayout.setAlpha(1.0F);
            }
         } else {
            if(tabLayout != null) {
               tabLayout.setBackgroundResource(R.drawable.bg_tab_unselected_yellow);
            }

            if(tabLayout != null) {
               TextView textView = (TextView)tabLayout.findViewById(this.getTabTextViewId(index));
               if(textView != null) {
                  textView.setTextColor(Color.BLACK);
               }
            }

            if(tabLayout != null) {
               tabLayout.setAlpha(0.5F);
            }
         }
      }

   }

   private final int getTabTextViewId(int index) {
      int textViewId;
      switch(index) {
      case 0:
         textViewId = R.id.tv_tab_beginner;
         break;
      case 1:
         textViewId = R.id.tv_tab_classic;
         break;
      case 2:
         textViewId = R.id.tv_tab_popular;
         break;
      case 3:
         textViewId = R.id.tv_tab_exam;
         break;
      case 4:
         textViewId = R.id.tv_tab_collection;
         break;
      default:
         textViewId = R.id.tv_tab_beginner;
      }

      return textViewId;
   }

   private final void setupCourseRecyclerView() {
      RecyclerView recyclerView = this.getRvCourseList();
      if(recyclerView != null) {
         recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
         this.mCourseCardAdapter = new CourseCardAdapter(this, this.mCourseList, new CourseCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
               CourseModel course = MainActivity.this.mCourseList.get(position);
               LoginManager loginManager = LoginManager.INSTANCE;
               Intent intent;
               if(loginManager.hasLogin()) {
                  intent = new Intent(MainActivity.this, PartListActivity.class);
                  intent.putExtra("data", course);
                  MainActivity.this.startActivity(intent);
               } else {
                  intent = new Intent(MainActivity.this, loginManager.getLoginActivity());
                  MainActivity.this.startActivity(intent);
               }

            }
         });
         recyclerView.setAdapter(this.mCourseCardAdapter);
      }

   }

   private final void setupLibraryRecyclerView() {
      RecyclerView recyclerView = this.getRvLibraryGroups();
      if(recyclerView != null) {
         recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
         this.mLibrarySeriesAdapter = new MusicSeriesAdapter(new ArrayList<>(), (SongsCategoryModel series) -> {
            SeriesDetailActivity.Companion.start(this, series, this.mCurrentLibraryCategory);
            return Unit.INSTANCE;
         });
         this.mLibraryGroupsAdapter = new MusicGroupAdapter(this.mLibraryGroups, (SongsListModel songsListModel) -> {
            this.openMusicGroupDetail(songsListModel);
            return Unit.INSTANCE;
         }, false);
         recyclerView.setAdapter(this.mLibrarySeriesAdapter);
      }

   }

   private final void setupLibraryViews() {
      TextView classicalTab = this.getTvLibraryClassical();
      if(classicalTab != null) {
         classicalTab.setOnClickListener(it -> onLibraryClassicalClick(this, it));
      }

      TextView popularTab = this.getTvLibraryPopular();
      if(popularTab != null) {
         popularTab.setOnClickListener(it -> onLibraryPopularClick(this, it));
      }

      ImageView topSearch = this.getIvLibraryTopSearch();
      if(topSearch != null) {
         topSearch.setOnClickListener(it -> onSearchIconClick(this, it));
      }

   }

   private final void selectLibraryCategory(int category) {
      this.mCurrentLibraryCategory = category;
      this.updateLibraryCategoryTabs();
      List<SongsCategoryModel> series = category == 1 ? this.mClassicalSeries : this.mPopularSeries;
      this.showSeriesInGrid(series);
      if(series.isEmpty()) {
         this.fetchLibrarySongSeriesList(category);
      }

   }

   private final void updateLibraryCategoryTabs() {
      TextView tab;
      if(this.mCurrentLibraryCategory == 1) {
         tab = this.getTvLibraryClassical();
         if(tab != null) {
            tab.setBackgroundResource(R.drawable.bg_tab_selected_with_arrow);
            tab.setTextColor(tab.getResources().getColor(R.color.tab_selected_text));
         }

         tab = this.getTvLibraryPopular();
         if(tab != null) {
            tab.setBackgroundResource(R.drawable.bg_tab_unselected_yellow);
            tab.setTextColor(Color.BLACK);
         }
      } else {
         tab = this.getTvLibraryClassical();
         if(tab != null) {
            tab.setBackgroundResource(R.drawable.bg_tab_unselected_yellow);
            tab.setTextColor(Color.BLACK);
         }

         tab = this.getTvLibraryPopular();
         if(tab != null) {
            tab.setBackgroundResource(R.drawable.bg_tab_selected_with_arrow);
            tab.setTextColor(tab.getResources().getColor(R.color.tab_selected_text));
         }
      }

   }

   private final void showSeriesInGrid(List<SongsCategoryModel> seriesList) {
      LinearLayout seriesLayout = this.getLlLibrarySeries();
      if(seriesLayout != null) {
         seriesLayout.setVisibility(View.GONE);
      }

      RecyclerView recyclerView = this.getRvLibraryGroups();
      if(recyclerView != null) {
         recyclerView.setAdapter(this.mLibrarySeriesAdapter);
      }

      MusicSeriesAdapter adapter = this.mLibrarySeriesAdapter;
      if(adapter != null) {
         adapter.setSeriesList(seriesList);
      }

      recyclerView = this.getRvLibraryGroups();
      RecyclerView.LayoutManager layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
      GridLayoutManager gridLayoutManager;
      if(layoutManager instanceof GridLayoutManager) {
         gridLayoutManager = (GridLayoutManager)layoutManager;
      } else {
         gridLayoutManager = null;
      }

      if(gridLayoutManager != null) {
         gridLayoutManager.setSpanCount(3);
      }

   }

   private final void updateLibrarySeries(List<SongsCategoryModel> list) {
      LinearLayout seriesLayout = this.getLlLibrarySeries();
      if(seriesLayout != null) {
         seriesLayout.removeAllViews();
      }

      for(SongsCategoryModel series : list) {
         TextView seriesTab = new TextView(this);
         String seriesName = series.getSongSeriesName();
         if(seriesName == null) {
            seriesName = series.getSongsCategoryName();
         }

         seriesTab.setText(seriesName);
         seriesTab.setTextSize(16.0F);
         seriesTab.setPadding(48, 24, 48, 24);
         seriesTab.setTextColor(Color.BLACK);
         seriesTab.setBackground(seriesTab.getResources().getDrawable(R.drawable.bg_tab_unselected_yellow));
         seriesTab.setOnClickListener(it -> onLibraryCategoryClick(this, series, it));
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
         params.setMarginEnd(24);
         LinearLayout layout = this.getLlLibrarySeries();
         if(layout != null) {
            layout.addView(seriesTab, params);
         }
      }

      if(!list.isEmpty()) {
         SongsCategoryModel firstSeries = list.get(0);
         Integer songSeriesId = firstSeries.getSongSeriesId();
         if(songSeriesId.intValue() == 0) {
            songSeriesId = null;
         }

         this.selectLibrarySeries(songSeriesId != null?songSeriesId.intValue():firstSeries.getSongsCategoryId());
      }

   }

   private static final void onLibraryCategoryClick(MainActivity activity, SongsCategoryModel series, View it) {
      Integer songSeriesId = series.getSongSeriesId();
      if(songSeriesId.intValue() == 0) {
         songSeriesId = null;
      }

      activity.selectLibrarySeries(songSeriesId != null?songSeriesId.intValue():series.getSongsCategoryId());
   }

   private final void selectLibrarySeries(int seriesId) {
      this.mSelectedLibrarySeriesId = seriesId;
      LinearLayout seriesLayout = this.getLlLibrarySeries();
      int seriesCount = seriesLayout != null?seriesLayout.getChildCount():0;

      for(int i = 0; i < seriesCount; ++i) {
         LinearLayout layout = this.getLlLibrarySeries();
         View child = layout != null?layout.getChildAt(i):null;
         TextView seriesTab = child instanceof TextView?(TextView)child:null;
         if(seriesTab != null) {
            if(Intrinsics.areEqual(seriesTab.getTag(), Integer.valueOf(seriesId))) {
               seriesTab.setBackgroundResource(R.drawable.bg_tab_selected_with_arrow);
               seriesTab.setTextColor(seriesTab.getResources().getColor(R.color.tab_selected_text));
            } else {
               seriesTab.setBackgroundResource(R.drawable.bg_tab_unselected_yellow);
               seriesTab.setTextColor(Color.BLACK);
            }
         }
      }

      this.fetchLibrarySongGroups(seriesId);
   }

   private final void openSeriesDetail(SongsCategoryModel series) {
      LinearLayout seriesLayout = this.getLlLibrarySeries();
      if(seriesLayout != null) {
         seriesLayout.setVisibility(View.VISIBLE);
      }

      this.updateLibrarySeries(CollectionsKt.listOf(series));
      RecyclerView recyclerView = this.getRvLibraryGroups();
      if(recyclerView != null) {
         recyclerView.setAdapter(this.mLibraryGroupsAdapter);
      }

      recyclerView = this.getRvLibraryGroups();
      RecyclerView.LayoutManager layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
      GridLayoutManager gridLayoutManager;
      if(layoutManager instanceof GridLayoutManager) {
         gridLayoutManager = (GridLayoutManager)layoutManager;
      } else {
         gridLayoutManager = null;
      }

      if(gridLayoutManager != null) {
         gridLayoutManager.setSpanCount(2);
      }

      Integer songSeriesId = series.getSongSeriesId();
      if(songSeriesId.intValue() == 0) {
         songSeriesId = null;
      }

      this.fetchLibrarySongGroups(songSeriesId != null?songSeriesId.intValue():series.getSongsCategoryId());
   }

   private final void loadCourseData() {
      if(this.mSeriesList.isEmpty()) {
         EasyHttp.post(this).api(new GetCourseApi())
               .request(new HttpCallback<HttpData<List<SeriesModel>>>(this) {
            @Override
            public void onFail(@Nullable Exception e) {
               super.onFail(e);
               MainActivity.this.showToast("加载课程数据失败");
            }

            @Override
            public void onSucceed(@NotNull HttpData<List<SeriesModel>> result) {
               List<SeriesModel> series = result.getData();
               if(series != null) {
                  MainActivity.this.mSeriesList.clear();
                  MainActivity.this.mSeriesList.addAll(series);
                  MainActivity.this.setupSeriesButtons();
                  if(!MainActivity.this.mSeriesList.isEmpty()) {
                     MainActivity.this.selectCourseSeries(0);
                  }
               }

            }
         });
      }

   }

   private final void loadLibraryData() {
      this.fetchLibrarySongSeriesList(1);
      this.fetchLibrarySongSeriesList(2);
   }

   private final void setupSeriesButtons() {
      LinearLayout seriesLayout = this.getLlCourseSeries();
      if(seriesLayout != null) {
         seriesLayout.removeAllViews();
      }

      int index = 0;

      for(SeriesModel series : this.mSeriesList) {
         final int tabIndex = index++;
         TextView tabButton = new TextView(this);
         tabButton.setText(series.getSeriesTitle());
         tabButton.setTextSize(16.0F);
         tabButton.setPadding(48, 24, 48, 24);
         tabButton.setTextColor(Color.BLACK);
         tabButton.setBackground(tabButton.getResources().getDrawable(R.drawable.bg_tab_unselected_yellow));
         tabButton.setOnClickListener(it -> onSeriesTabClick(this, tabIndex, it));
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
         params.setMarginEnd(24);
         LinearLayout layout = this.getLlCourseSeries();
         if(layout != null) {
            layout.addView(tabButton, params);
         }
      }

   }

   private static final void onSeriesTabClick(MainActivity activity, int index, View it) {
      activity.selectCourseSeries(index);
   }

   private final void selectCourseSeries(int index) {
      if(index >= 0 && index < this.mSeriesList.size()) {
         this.mSelectedSeriesIndex = index;
         LinearLayout seriesLayout = this.getLlCourseSeries();
         int childCount = seriesLayout != null?seriesLayout.getChildCount():0;

         for(int i = 0; i < childCount; ++i) {
            LinearLayout layout = this.getLlCourseSeries();
            View child = layout != null?layout.getChildAt(i):null;
            TextView seriesTab = child instanceof TextView?(TextView)child:null;
            if(i == index) {
               if(seriesTab != null) {
                  seriesTab.setBackgroundResource(R.drawable.bg_tab_selected_with_arrow);
               }

               if(seriesTab == null) {
                  continue;
               }

               seriesTab.setTextColor(this.getResources().getColor(R.color.tab_selected_text));
            } else {
               if(seriesTab != null) {
                  seriesTab.setBackgroundResource(R.drawable.bg_tab_unselected_yellow);
               }

               if(seriesTab == null) {
                  continue;
               }

               seriesTab.setTextColor(Color.BLACK);
            }
         }

         SeriesModel series = this.mSeriesList.get(index);
         List<CourseModel> courseLessons = series.getCourseLessons();
         if(courseLessons != null) {
            this.mCourseList.clear();
            this.mCourseList.addAll(courseLessons);
            CourseCardAdapter adapter = this.mCourseCardAdapter;
            if(adapter != null) {
               adapter.notifyDataSetChanged();
            }
         }
      }

   }

   private final void fetchLibrarySongGroups(int seriesId) {
      if(!this.mIsLibraryLoading) {
         this.mIsLibraryLoading = true;
         Map<String, String> params = new LinkedHashMap<>();
         params.put("songSeriesId", String.valueOf(seriesId));
         EasyHttp.post(this).json(params).api(new GetSongGroupsApi())
               .request(new HttpCallback<HttpData<List<SongGroupModel>>>(this) {
            @Override
            public void onFail(@Nullable Exception e) {
               MainActivity.this.mIsLibraryLoading = false;
               MainActivity.this.showToast("加载曲集失败: " + (e == null ? null : e.getMessage()));
            }

            @Override
            public void onSucceed(@NotNull HttpData<List<SongGroupModel>> result) {
               MainActivity.this.mIsLibraryLoading = false;
               List<SongGroupModel> groupList = result.getData();
               if(groupList != null) {
                  List<SongsListModel> groups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groupList, 10));

                  for(SongGroupModel group : groupList) {
                     // The four trailing arguments are their default values
                     groups.add(new SongsListModel(group.getSongSeriesId(), group.getSongGroupId(),
                           group.getSongGroupName(), group.getSongGroupCover(), group.getSongGroupInfo(),
                           group.getSongGroupTitle(), group.getSongGroupSubTitle(), null, null, null, null));
                  }

                  MainActivity.this.mLibraryGroups.clear();
                  MainActivity.this.mLibraryGroups.addAll(groups);
                  MusicGroupAdapter adapter = MainActivity.this.mLibraryGroupsAdapter;
                  if(adapter != null) {
                     adapter.notifyDataSetChanged();
                  }
               }

            }
         });
      }

   }

   private final void fetchLibrarySongSeriesList(final int categoryId) {
      if(!this.mIsLibraryLoading) {
         this.mIsLibraryLoading = true;
         Map<String, String> params = new LinkedHashMap<>();
         params.put("categoryId", String.valueOf(categoryId));
         EasyHttp.post(this).json(params).api(new GetSongSeriesListApi())
               .request(new HttpCallback<HttpData<List<SongsCategoryModel>>>(this) {
            @Override
            public void onFail(@Nullable Exception e) {
               MainActivity.this.mIsLibraryLoading = false;
               MainActivity.this.showToast("加载系列失败: " + (e == null ? null : e.getMessage()));
            }

            @Override
            public void onSucceed(@NotNull HttpData<List<SongsCategoryModel>> result) {
               MainActivity.this.mIsLibraryLoading = false;
               List<SongsCategoryModel> categoryList = result.getData();
               if(categoryList != null) {
                  List<SongsCategoryModel> target;
                  if(categoryId == 1) {
                     MainActivity.this.mClassicalSeries.clear();
                     target = MainActivity.this.mClassicalSeries;
                  } else {
                     MainActivity.this.mPopularSeries.clear();
                     target = MainActivity.this.mPopularSeries;
                  }

                  target.addAll(categoryList);
                  if(MainActivity.this.mCurrentLibraryCategory == categoryId) {
                     MainActivity.this.showSeriesInGrid(categoryList);
                  }
               }

               // A tab chosen while this request ran found the flag set: fetch its series now
               int category = MainActivity.this.mCurrentLibraryCategory;
               if(category != categoryId && (category == 1 ? MainActivity.this.mClassicalSeries : MainActivity.this.mPopularSeries).isEmpty()) {
                  MainActivity.this.fetchLibrarySongSeriesList(category);
               }
            }
         });
      }

   }

   private final void openMusicGroupDetail(SongsListModel songsListModel) {
      Intent intent = new Intent(this, SongPointListActivity.class);
      intent.putExtra("groupId", songsListModel.getSongGroupId());
      String songsListName = songsListModel.getSongsListName();
      intent.putExtra("groupName", songsListName == null ? songsListModel.getSongGroupName() : songsListName);
      this.startActivity(intent);
   }

   private final void getSongPointsAndJump(final SongsModel song) {
      this.showLoading();
      HistoryFragment.Companion.addHistory(song);
      Map<String, String> params = new LinkedHashMap<>();
      params.put("songId", String.valueOf(song.getSongId()));
      EasyHttp.post(this).json(params).api(new GetSongsPointApi())
            .request(new HttpCallback<HttpData<List<SongsPointListModel>>>(this) {
         @Override
         public void onFail(@Nullable Exception e) {
            MainActivity.this.hideLoading();
            MainActivity.this.showToast("获取歌曲内容失败: " + (e == null ? null : e.getMessage()));
         }

         @Override
         public void onSucceed(@NotNull HttpData<List<SongsPointListModel>> result) {
            MainActivity.this.hideLoading();
            List<SongsPointListModel> pointList = result.getData();
            if(pointList != null) {
               if(pointList.isEmpty()) {
                  MainActivity.this.showToast("没有找到歌曲内容");
                  return;
               }

               if(pointList.size() == 1) {
                  SongsPointListModel pointModel = pointList.get(0);
                  int pointType = pointModel.getPointType();
                  if(pointType == 3) {
                     String url = VideoWebActivity.Companion.songDetailUrl(song.getSongId());
                     VideoWebActivity.Companion.start(MainActivity.this, url);
                  } else {
                     // Point types other than 1, 2 and 4 open as type 1
                     int classType = 1;
                     if(pointType == 4 || pointType == 1 || pointType == 2) {
                        classType = pointType;
                     }

                     ClassActivity.Companion launcher;
                     String url;
                     if(classType == 4) {
                        launcher = ClassActivity.Companion;
                        url = launcher.getPracticeSongUrl(pointModel.getId(), classType);
                     } else {
                        launcher = ClassActivity.Companion;
                        url = launcher.getClassUrl(pointModel.getId(), classType, false);
                     }

                     launcher.start(MainActivity.this, url, classType, pointModel.getResources());
                  }
               } else {
                  Intent intent = new Intent(MainActivity.this, SongPointListActivity.class);
                  intent.putExtra("pointModel", song);
                  MainActivity.this.startActivity(intent);
               }
            }

         }
      });
   }

   private final void openH5PaymentPage() {
      // The build flavour decides between the pre-release and the production payment page
      String url = Intrinsics.areEqual("Pro", "Test")
            ? app.config.AppConfig.INSTANCE.getH5BaseUrl() + "index.html?language=zh&isPre=true#pPay"
            : app.config.AppConfig.INSTANCE.getH5BaseUrl() + "index.html?language=zh#pPay";
      MyWebActivity.Companion.start(this, url);
   }

   private final void collectionSongs(final int position) {
      if(!this.mSongsList.isEmpty() && position >= 0 && position <= this.mSongsList.size() - 1) {
         if(this.mIsRequest) {
            return;
         }

         this.mIsRequest = true;
         final SongsModel song = this.mSongsList.get(position);
         Map<String, String> params = new LinkedHashMap<>();
         params.put("songId", String.valueOf(song.getSongId()));
         PostRequest request = EasyHttp.post(this).json(params);
         request.api(song.getHasFavorite() == 1 ? new DelSongsApi() : new SaveSongsApi());
         request.request(new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onFail(@Nullable Exception e) {
               super.onFail(e);
               MainActivity.this.showToast("网络错误，请稍后重试");
            }

            @Override
            public void onSucceed(@NotNull HttpData<String> result) {
               if(result.getCode() == 200) {
                  if(song.getHasFavorite() == 1) {
                     song.setHasFavorite(0);
                     MainActivity.this.showToast("取消收藏成功");
                  } else {
                     song.setHasFavorite(1);
                     MainActivity.this.showToast("收藏成功");
                  }

                  SongCardAdapter adapter = MainActivity.this.mSongCardAdapter;
                  if(adapter != null) {
                     adapter.notifyItemChanged(position);
                  }
               } else {
                  MainActivity.this.showToast("操作失败，请稍后重试");
               }

            }

            @Override
            public void onEnd(@Nullable Call call) {
               super.onEnd(call);
               MainActivity.this.mIsRequest = false;
            }
         });
      }
   }

   private final void openSearchPage() {
      SearchActivity.Companion.start(this);
   }

   private final void changeNavView() {
      this.resetAllNavViews();
      switch(this.curIndex) {
      case 0: {
         ImageView navIcon = this.getIvNavHome();
         if(navIcon != null) {
            navIcon.setImageResource(R.mipmap.tabselected_0);
         }

         TextView navText = this.getTvNavHome();
         if(navText != null) {
            navText.setTextColor(Color.WHITE);
         }

         LinearLayout topBar = this.getLlTopBar();
         if(topBar != null) {
            topBar.setVisibility(View.VISIBLE);
         }

         HorizontalScrollView tabs = this.getHsvTabs();
         if(tabs != null) {
            tabs.setVisibility(View.VISIBLE);
         }

         NestedScrollView content = this.getNsvContent();
         if(content != null) {
            content.setVisibility(View.VISIBLE);
         }

         LinearLayout courseContent = this.getLlCourseContent();
         if(courseContent != null) {
            courseContent.setVisibility(View.GONE);
         }

         LinearLayout libraryContent = this.getLlLibraryContent();
         if(libraryContent != null) {
            libraryContent.setVisibility(View.GONE);
         }
         break;
      }
      case 1: {
         ImageView navIcon = this.getIvNavCourse();
         if(navIcon != null) {
            navIcon.setImageResource(R.mipmap.tabselected_1);
         }

         TextView navText = this.getTvNavCourse();
         if(navText != null) {
            navText.setTextColor(Color.WHITE);
         }

         LinearLayout topBar = this.getLlTopBar();
         if(topBar != null) {
            topBar.setVisibility(View.VISIBLE);
         }

         HorizontalScrollView tabs = this.getHsvTabs();
         if(tabs != null) {
            tabs.setVisibility(View.GONE);
         }

         NestedScrollView content = this.getNsvContent();
         if(content != null) {
            content.setVisibility(View.GONE);
         }

         LinearLayout courseContent = this.getLlCourseContent();
         if(courseContent != null) {
            courseContent.setVisibility(View.VISIBLE);
         }

         LinearLayout libraryContent = this.getLlLibraryContent();
         if(libraryContent != null) {
            libraryContent.setVisibility(View.GONE);
         }
         break;
      }
      case 2: {
         ImageView navIcon = this.getIvNavSongs();
         if(navIcon != null) {
            navIcon.setImageResource(R.mipmap.tabselected_2);
         }

         TextView navText = this.getTvNavSongs();
         if(navText != null) {
            navText.setTextColor(Color.WHITE);
         }

         LinearLayout topBar = this.getLlTopBar();
         if(topBar != null) {
            topBar.setVisibility(View.GONE);
         }

         HorizontalScrollView tabs = this.getHsvTabs();
         if(tabs != null) {
            tabs.setVisibility(View.GONE);
         }

         NestedScrollView content = this.getNsvContent();
         if(content != null) {
            content.setVisibility(View.GONE);
         }

         LinearLayout courseContent = this.getLlCourseContent();
         if(courseContent != null) {
            courseContent.setVisibility(View.GONE);
         }

         LinearLayout libraryContent = this.getLlLibraryContent();
         if(libraryContent != null) {
            libraryContent.setVisibility(View.VISIBLE);
         }

         this.hideProfileFragment();
         if(this.mClassicalSeries.isEmpty()) {
            this.loadLibraryData();
         }

         return;
      }
      case 3: {
         ImageView navIcon = this.getIvNavProfile();
         if(navIcon != null) {
            navIcon.setImageResource(R.mipmap.tabselected_3);
         }

         TextView navText = this.getTvNavProfile();
         if(navText != null) {
            navText.setTextColor(Color.WHITE);
         }

         LinearLayout topBar = this.getLlTopBar();
         if(topBar != null) {
            topBar.setVisibility(View.GONE);
         }

         HorizontalScrollView tabs = this.getHsvTabs();
         if(tabs != null) {
            tabs.setVisibility(View.GONE);
         }

         NestedScrollView content = this.getNsvContent();
         if(content != null) {
            content.setVisibility(View.GONE);
         }

         LinearLayout courseContent = this.getLlCourseContent();
         if(courseContent != null) {
            courseContent.setVisibility(View.GONE);
         }

         LinearLayout libraryContent = this.getLlLibraryContent();
         if(libraryContent != null) {
            libraryContent.setVisibility(View.GONE);
         }

         this.showProfileFragment();
         return;
      }
      default:
         return;
      }

      this.hideProfileFragment();
   }

   private final void resetAllNavViews() {
      ImageView navIcon = this.getIvNavHome();
      if(navIcon != null) {
         navIcon.setImageResource(R.mipmap.tab_0);
      }

      TextView navText = this.getTvNavHome();
      if(navText != null) {
         navText.setTextColor(this.getResources().getColor(R.color.text_secondary));
      }

      navIcon = this.getIvNavCourse();
      if(navIcon != null) {
         navIcon.setImageResource(R.mipmap.tab_1);
      }

      navText = this.getTvNavCourse();
      if(navText != null) {
         navText.setTextColor(this.getResources().getColor(R.color.text_secondary));
      }

      navIcon = this.getIvNavSongs();
      if(navIcon != null) {
         navIcon.setImageResource(R.mipmap.tab_2);
      }

      navText = this.getTvNavSongs();
      if(navText != null) {
         navText.setTextColor(this.getResources().getColor(R.color.text_secondary));
      }

      navIcon = this.getIvNavProfile();
      if(navIcon != null) {
         navIcon.setImageResource(R.mipmap.tab_3);
      }

      navText = this.getTvNavProfile();
      if(navText != null) {
         navText.setTextColor(this.getResources().getColor(R.color.text_secondary));
      }

   }

   private final void showProfileFragment() {
      View container = this.findViewById(R.id.fragment_container);
      if(container != null) {
         container.setVisibility(View.VISIBLE);
      }

      ProfileVerticalFragment profileFragment = ProfileVerticalFragment.Companion.newInstance();
      this.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, profileFragment).commit();
   }

   private final void hideProfileFragment() {
      View container = this.findViewById(R.id.fragment_container);
      if(container != null) {
         container.setVisibility(View.GONE);
      }

   }

   @Override
   public void onBackPressed() {
      if(!BackPressGuard.INSTANCE.confirmsExit()) {
         this.showToast(R.string.home_exit_hint);
         return;
      }

      this.moveTaskToBack(false);
      MobclickAgent.onKillProcess(this.getApplicationContext());
      this.postDelayed(() -> exitApp(), 300L);
   }

   private static final void exitApp() {
      ActivityStack.Companion.getInstance().finishAll();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      MobclickAgent.onEvent(this.getApplicationContext(), "course_close");
   }

   @Override
   public void onResume() {
      super.onResume();
      GTPushManager.INSTANCE.uploadStoredPushId();
   }

   @Override
   public void onStart() {
      super.onStart();
      MobclickAgent.onEvent(this.getApplicationContext(), "course_visit");
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      // Applies the default value of isForce when bit 2 of the mask is set
      public static void start$default(MainActivity.Companion companion, Context context, boolean isForce, int mask, Object handler) {
         if((mask & 2) != 0) {
            isForce = false;
         }

         companion.start(context, isForce);
      }

      public final void start(@NotNull Context context, boolean isForce) {
         if(!isForce) {
            Activity topActivity = ActivityStack.Companion.getInstance().getTopActivity();
            if(topActivity instanceof MainActivity && ContextCheckKt.checkContext(topActivity)) {
               return;
            }
         }

         Intent intent = new Intent(context, MainActivity.class);
         if(!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         }

         context.startActivity(intent);
      }
   }
}
