package com.draveria.android.ui.activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import com.draveria.android.app.AppActivity;
import app.cache.LoginManager;
import app.ui.parts.adapter.SearchResultAdapter;
import app.ui.fragment.collection.HistoryFragment;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavo.miaoyinyue.R;
import com.draveria.android.http.api.GetSongPageApi;
import com.draveria.android.http.api.GetSongsPointApi;
import com.draveria.android.http.model.HttpData;
import com.draveria.android.model.PointResources;
import com.draveria.android.model.SongPageModel;
import com.draveria.android.model.SongPointModel;
import com.draveria.android.model.SongsModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 歌曲集合界面
 * 显示某个歌曲集合下的所有曲谱
 */
@Metadata(
   mv = {1, 6, 0},
   k = 1,
   xi = 48,
   d1 = {"\0b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u001e\u001a\u00020\u0004H\u0014J\u0010\u0010\u001f\u001a\u00020 2\u0006\u0010!\u001a\u00020\u0018H\u0002J\b\u0010\"\u001a\u00020\u0004H\u0002J\u0010\u0010#\u001a\u00020 2\u0006\u0010!\u001a\u00020\u0018H\u0002J\b\u0010$\u001a\u00020 H\u0014J\b\u0010%\u001a\u00020 H\u0014J\b\u0010&\u001a\u00020 H\u0002J\b\u0010'\u001a\u00020 H\u0002J\b\u0010(\u001a\u00020 H\u0016J\u0012\u0010)\u001a\u00020 2\b\u0010*\u001a\u0004\u0018\u00010+H\u0014J\b\u0010,\u001a\u00020 H\u0002J\b\u0010-\u001a\u00020 H\u0002J\b\u0010.\u001a\u00020 H\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u000eX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0015X\u0082.\u00a2\u0006\u0002\n\0R\u0014\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u00180\u0017X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u001cX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u001d\u001a\u00020\u001cX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006/"},
   d2 = {"Lcom/draveria/android/ui/activity/SongGroupActivity;", "Lcom/draveria/android/app/AppActivity;", "()V", "currentPage", "", "etSearch", "Landroid/widget/EditText;", "groupId", "groupName", "", "hasMoreData", "", "isLoading", "ivBack", "Landroid/widget/ImageView;", "ivSearch", "pageSize", "rvSongs", "Landroidx/recyclerview/widget/RecyclerView;", "searchKeyword", "songsAdapter", "Lcom/draveria/android/ui/adapter/SearchResultAdapter;", "songsList", "", "Lcom/draveria/android/model/SongsModel;", "totalItems", "totalPages", "tvNoData", "Landroid/widget/TextView;", "tvTitle", "getLayoutId", "getSongPointsAndJump", "", "song", "getStatusBarHeight", "handleSongClick", "initData", "initView", "loadMoreSongs", "loadSongs", "onBackPressed", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "openH5PaymentPage", "setupRecyclerView", "setupSearchBox", "app_CNProRelease"}
)
public final class SongGroupActivity extends AppActivity {
   private RecyclerView rvSongs;
   private TextView tvTitle;
   private ImageView ivBack;
   private EditText etSearch;
   private ImageView ivSearch;
   private TextView tvNoData;
   private int groupId;
   @NotNull
   private String groupName = "";
   @NotNull
   private final List<SongsModel> songsList = new ArrayList<>();
   private SearchResultAdapter songsAdapter;
   private int currentPage = 1;
   private int pageSize = 20;
   private boolean hasMoreData;
   private boolean isLoading;
   private int totalPages = 1;
   private int totalItems;
   @NotNull
   private String searchKeyword = "";

   @Override
   public void initData() {
      this.loadSongs();
   }

   @Override
   public void initView() {
      View backView = this.findViewById(R.id.iv_back);
      Intrinsics.checkNotNull(backView);
      this.ivBack = (ImageView) backView;
      View titleView = this.findViewById(R.id.tv_title);
      Intrinsics.checkNotNull(titleView);
      this.tvTitle = (TextView) titleView;
      View searchView = this.findViewById(R.id.et_search);
      Intrinsics.checkNotNull(searchView);
      this.etSearch = (EditText) searchView;
      View searchIconView = this.findViewById(R.id.iv_search);
      Intrinsics.checkNotNull(searchIconView);
      this.ivSearch = (ImageView) searchIconView;
      View songsView = this.findViewById(R.id.rv_songs);
      Intrinsics.checkNotNull(songsView);
      this.rvSongs = (RecyclerView) songsView;
      View noDataView = this.findViewById(R.id.tv_no_data);
      Intrinsics.checkNotNull(noDataView);
      this.tvNoData = (TextView) noDataView;

      // 顶部栏留出状态栏高度
      int statusBarHeight = this.getStatusBarHeight();
      RelativeLayout topBar = (RelativeLayout) this.findViewById(R.id.rl_top_bar);
      if (topBar != null) {
         topBar.setPadding(topBar.getPaddingLeft(), statusBarHeight, topBar.getPaddingRight(), topBar.getPaddingBottom());
      }

      this.groupId = this.getIntent().getIntExtra("groupId", 0);
      String nameExtra = this.getIntent().getStringExtra("groupName");
      this.groupName = nameExtra == null ? "歌曲集合" : nameExtra;
      TextView title = this.tvTitle;
      if (title == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
         title = null;
      }

      title.setText(this.groupName);
      ImageView backButton = this.ivBack;
      if (backButton == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ivBack");
         backButton = null;
      }

      backButton.setOnClickListener(it -> this.finish());
      this.setupSearchBox();
      this.setupRecyclerView();
   }

   private final int getStatusBarHeight() {
      int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
      int result = resourceId > 0 ? this.getResources().getDimensionPixelSize(resourceId) : 0;
      // 取不到时按 25dp 估算
      return result == 0 ? (int)(25 * this.getResources().getDisplayMetrics().density) : result;
   }

   private final void setupSearchBox() {
      EditText searchView = this.etSearch;
      if (searchView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("etSearch");
         searchView = null;
      }

      searchView.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
         }

         @Override
         public void afterTextChanged(@Nullable Editable s) {
            SongGroupActivity.this.searchKeyword = s != null ? s.toString() : null;
            if (SongGroupActivity.this.searchKeyword == null) {
               SongGroupActivity.this.searchKeyword = "";
            }

            SongGroupActivity.this.currentPage = 1;
            SongGroupActivity.this.songsList.clear();
            SongGroupActivity.this.songsAdapter.notifyDataSetChanged();
            SongGroupActivity.this.loadSongs();
         }
      });
   }

   private final void setupRecyclerView() {
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      RecyclerView songsView = this.rvSongs;
      if (songsView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("rvSongs");
         songsView = null;
      }

      songsView.setLayoutManager(layoutManager);
      this.songsAdapter = new SearchResultAdapter(this.songsList, song -> {
         Intrinsics.checkNotNullParameter(song, "song");
         this.handleSongClick(song);
         return Unit.INSTANCE;
      });
      SearchResultAdapter adapter = this.songsAdapter;
      RecyclerView targetView;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
         adapter = null;
      }

      songsView = this.rvSongs;
      if (songsView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("rvSongs");
         targetView = null;
      } else {
         targetView = songsView;
      }

      targetView.setAdapter(adapter);
      songsView = this.rvSongs;
      if (songsView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("rvSongs");
         songsView = null;
      }

      songsView.addOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            super.onScrolled(recyclerView, dx, dy);
            if (!SongGroupActivity.this.isLoading && SongGroupActivity.this.hasMoreData) {
               int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
               int totalItemCount = layoutManager.getItemCount();
               // 距离底部不足 3 项时加载下一页
               if (lastVisibleItem >= totalItemCount - 3) {
                  SongGroupActivity.this.loadMoreSongs();
               }
            }

         }
      });
   }

   private final void loadSongs() {
      if (!this.isLoading) {
         this.isLoading = true;
         if (this.currentPage == 1) {
            this.showLoading();
         }

         GetSongPageApi pageApi = new GetSongPageApi();
         pageApi.setPage(this.currentPage);
         pageApi.setPageSize(this.pageSize);
         pageApi.setGroupId(this.groupId);
         if (this.searchKeyword.length() > 0) {
            pageApi.setKeyword(this.searchKeyword);
         }

         final int pageNo = this.currentPage;
         final String keyword = this.searchKeyword;
         HttpCallback<HttpData<SongPageModel>> callback = new HttpCallback<HttpData<SongPageModel>>(this) {
            @Override
            public void onFail(@Nullable Exception e) {
               SongGroupActivity.this.isLoading = false;
               SongGroupActivity.this.hideLoading();
               if (pageNo != SongGroupActivity.this.currentPage || !keyword.equals(SongGroupActivity.this.searchKeyword)) {
                  // 请求期间搜索词已改：按新的搜索词重新请求第一页
                  SongGroupActivity.this.loadSongs();
                  return;
               }

               if (SongGroupActivity.this.currentPage > 1) {
                  // 下次滚动重新请求失败的这一页
                  --SongGroupActivity.this.currentPage;
               }

               SongGroupActivity.this.showToast("加载失败");
               if (SongGroupActivity.this.songsList.isEmpty()) {
                  RecyclerView listView = SongGroupActivity.this.rvSongs;
                  TextView noDataView;
                  if (listView == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("rvSongs");
                     listView = null;
                  }

                  listView.setVisibility(View.GONE);
                  noDataView = SongGroupActivity.this.tvNoData;
                  if (noDataView == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("tvNoData");
                     noDataView = null;
                  }

                  noDataView.setVisibility(View.VISIBLE);
               }

            }

            @Override
            public void onSucceed(@NotNull HttpData<SongPageModel> data) {
               Intrinsics.checkNotNullParameter(data, "data");
               SongGroupActivity.this.isLoading = false;
               SongGroupActivity.this.hideLoading();
               if (pageNo != SongGroupActivity.this.currentPage || !keyword.equals(SongGroupActivity.this.searchKeyword)) {
                  // 请求期间搜索词已改：按新的搜索词重新请求第一页
                  SongGroupActivity.this.loadSongs();
                  return;
               }

               SongPageModel page = data.getData();
               if (page == null) {
                  if (SongGroupActivity.this.songsList.isEmpty()) {
                     RecyclerView listView = SongGroupActivity.this.rvSongs;
                     if (listView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rvSongs");
                        listView = null;
                     }

                     listView.setVisibility(View.GONE);
                     TextView noDataView = SongGroupActivity.this.tvNoData;
                     if (noDataView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvNoData");
                        noDataView = null;
                     }

                     noDataView.setVisibility(View.VISIBLE);
                  }
               } else {
                  SongGroupActivity.this.totalItems = page.getTotal();
                  if (page.getPages() > 0) {
                     SongGroupActivity.this.totalPages = page.getPages();
                  } else if (SongGroupActivity.this.totalItems > 0) {
                     SongGroupActivity.this.totalPages = (SongGroupActivity.this.totalItems + SongGroupActivity.this.pageSize - 1) / SongGroupActivity.this.pageSize;
                  } else {
                     SongGroupActivity.this.totalPages = 1;
                  }

                  List<SongsModel> pageRecords = page.getRecords();
                  if (pageRecords == null) {
                     pageRecords = CollectionsKt.emptyList();
                  }

                  List<SongsModel> records = pageRecords;
                  if (SongGroupActivity.this.currentPage == 1) {
                     SongGroupActivity.this.songsList.clear();
                     SongGroupActivity.this.songsList.addAll(records);
                     SearchResultAdapter adapter = SongGroupActivity.this.songsAdapter;
                     if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
                        adapter = null;
                     }

                     adapter.notifyDataSetChanged();
                  } else {
                     int oldSize = SongGroupActivity.this.songsList.size();
                     SongGroupActivity.this.songsList.addAll(records);
                     SearchResultAdapter adapter = SongGroupActivity.this.songsAdapter;
                     if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
                        adapter = null;
                     }

                     adapter.notifyItemRangeInserted(oldSize, records.size());
                  }

                  SongGroupActivity.this.hasMoreData = records.size() >= SongGroupActivity.this.pageSize && SongGroupActivity.this.currentPage < SongGroupActivity.this.totalPages;
                  TextView titleView = SongGroupActivity.this.tvTitle;
                  if (titleView == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                     titleView = null;
                  }

                  titleView.setText(SongGroupActivity.this.groupName + "（共" + SongGroupActivity.this.totalItems + "首）");
                  if (SongGroupActivity.this.songsList.isEmpty()) {
                     RecyclerView listView = SongGroupActivity.this.rvSongs;
                     if (listView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rvSongs");
                        listView = null;
                     }

                     listView.setVisibility(View.GONE);
                     TextView noDataView = SongGroupActivity.this.tvNoData;
                     if (noDataView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvNoData");
                        noDataView = null;
                     }

                     noDataView.setVisibility(View.VISIBLE);
                     TextView noDataText = SongGroupActivity.this.tvNoData;
                     if (noDataText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvNoData");
                        noDataText = null;
                     }

                     String message;
                     if (SongGroupActivity.this.searchKeyword.length() > 0) {
                        message = "没有找到相关曲谱";
                     } else {
                        message = "暂无曲谱";
                     }

                     noDataText.setText(message);
                  } else {
                     RecyclerView listView = SongGroupActivity.this.rvSongs;
                     if (listView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rvSongs");
                        listView = null;
                     }

                     listView.setVisibility(View.VISIBLE);
                     TextView noDataView = SongGroupActivity.this.tvNoData;
                     if (noDataView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvNoData");
                        noDataView = null;
                     }

                     noDataView.setVisibility(View.GONE);
                  }
               }

            }
         };
         EasyHttp.post(this).api(pageApi).request(callback);
      }
   }

   private final void loadMoreSongs() {
      if (this.hasMoreData && !this.isLoading) {
         this.showToast("正在加载更多...");
         ++this.currentPage;
         this.loadSongs();
      }

   }

   private final void handleSongClick(final SongsModel song) {
      boolean isVip = LoginManager.INSTANCE.isVipUser();
      if (song.getHasFree() == 1 || isVip) {
         this.getSongPointsAndJump(song);
      } else {
         this.openH5PaymentPage();
      }

   }

   private final void getSongPointsAndJump(final SongsModel song) {
      this.showLoading();
      HistoryFragment.Companion.addHistory(song);
      Map params = new LinkedHashMap();
      params.put("songId", String.valueOf(song.getSongId()));

      HttpCallback<HttpData<List<SongPointModel>>> callback = new HttpCallback<HttpData<List<SongPointModel>>>(this) {
        @Override
        public void onFail(@Nullable Exception e) {
           SongGroupActivity.this.hideLoading();
           SongGroupActivity.this.showToast("获取歌曲信息失败");
        }

        @Override
        public void onSucceed(@NotNull HttpData<List<SongPointModel>> result) {
           Intrinsics.checkNotNullParameter(result, "result");
           SongGroupActivity.this.hideLoading();
           List<SongPointModel> pointModels = result.getData();
           if (pointModels == null) {
              pointModels = CollectionsKt.emptyList();
           }

           int size = pointModels.size();
           if (size == 1) {
              SongPointModel pointModel = pointModels.get(0);
              if (pointModel.getPointType() == 3) {
                 Intent intent = new Intent(SongGroupActivity.this, VideoWebActivity.class);
                 intent.putExtra("pointModel", pointModel);
                 intent.putExtra("songName", song.getSongName());
                 SongGroupActivity.this.startActivity(intent);
              } else {
                 String url = pointModel.getPointType() == 4 ? (song.getSongId() > 0 ? ClassActivity.Companion.getPracticeSongUrl(pointModel.getPointId(), pointModel.getPointType()) : ClassActivity.Companion.getPracticeSongUrl(pointModel.getPointId(), pointModel.getPointType())) : (song.getSongId() > 0 ? ClassActivity.Companion.getSongsUrl(pointModel.getPointId(), song.getSongId(), pointModel.getPointType()) : ClassActivity.Companion.getClassUrl(pointModel.getPointId(), pointModel.getPointType(), true));
                 ArrayList<PointResources> resources = new ArrayList<>();
                 ClassActivity.Companion.start(SongGroupActivity.this, url, pointModel.getPointType(), resources);
              }
           } else {
              Intent intent = new Intent(SongGroupActivity.this, SongPointListActivity.class);
              intent.putExtra("pointModel", song);
              SongGroupActivity.this.startActivity(intent);
           }

        }
     };
     EasyHttp.post(this).json(params).api(new GetSongsPointApi()).request(callback);
   }

   private final void openH5PaymentPage() {
      String url = Intrinsics.areEqual("Pro", "Test") ? app.config.AppConfig.INSTANCE.getH5BaseUrl() + "index.html?language=zh&isPre=true#pPay" : app.config.AppConfig.INSTANCE.getH5BaseUrl() + "index.html?language=zh#pPay";
      MyWebActivity.Companion.start(this, url);
   }

   @Override
   public void onBackPressed() {
      if (this.searchKeyword.length() > 0) {
         EditText searchView = this.etSearch;
         if (searchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etSearch");
            searchView = null;
         }

         searchView.setText("");
      } else {
         super.onBackPressed();
      }

   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_song_group;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // 沉浸式状态栏：透明状态栏，内容延伸到状态栏下方
      Window window = this.getWindow();
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
   }
}
