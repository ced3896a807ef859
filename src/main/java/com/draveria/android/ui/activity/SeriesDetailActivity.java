package com.draveria.android.ui.activity;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import com.zalsavo.miaoyinyue.R;
import com.draveria.android.app.AppActivity;
import app.cache.LoginManager;
import com.draveria.android.ui.adapter.MusicGroupAdapter;
import com.draveria.android.ui.adapter.SongListAdapter;
import app.ui.fragment.collection.HistoryFragment;

import timber.log.Timber;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draveria.android.http.api.GetSongGroupsApi;
import com.draveria.android.http.api.GetSongPageApi;
import com.draveria.android.http.api.GetSongsPointApi;
import com.draveria.android.http.model.HttpData;
import com.draveria.android.model.SongPageModel;
import com.draveria.android.model.SongsCategoryModel;
import com.draveria.android.model.SongsListModel;
import com.draveria.android.model.SongsModel;
import com.draveria.android.model.SongsPointListModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 系列详情页
 * 自定义状态栏区域
 */
@Metadata(
   mv = {1, 6, 0},
   k = 1,
   d1 = {"\0~\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\0 B2\u00020\u0001:\u0001BB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010/\u001a\u000200H\u0002J\b\u00101\u001a\u000200H\u0002J\b\u00102\u001a\u00020\u0004H\u0014J\u0010\u00103\u001a\u0002002\u0006\u00104\u001a\u00020#H\u0002J\b\u00105\u001a\u00020\u0004H\u0002J\b\u00106\u001a\u000200H\u0002J\b\u00107\u001a\u000200H\u0014J\b\u00108\u001a\u000200H\u0014J\b\u00109\u001a\u000200H\u0002J\u0012\u0010:\u001a\u0002002\b\u0010;\u001a\u0004\u0018\u00010<H\u0014J\b\u0010=\u001a\u000200H\u0002J\b\u0010>\u001a\u000200H\u0002J\b\u0010?\u001a\u000200H\u0002J\b\u0010@\u001a\u000200H\u0002J\b\u0010A\u001a\u000200H\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u000eX\u0082.\u00a2\u0006\u0002\n\0R\u0014\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00120\u0011X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0014X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0004X\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0019X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u0019X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u001cX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001d\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001e\u001a\u00020\u001cX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001f\u001a\u00020\u001cX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010 \u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010!\u001a\u00020\u001cX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\"\u001a\b\u0012\u0004\u0012\u00020#0\u0011X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010$\u001a\u00020%X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010&\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010'\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010(\u001a\u00020)X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010*\u001a\u00020)X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010+\u001a\u00020)X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010,\u001a\u00020)X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010-\u001a\u00020)X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010.\u001a\u00020)X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006C"},
   d2 = {"Lcom/draveria/android/ui/activity/SeriesDetailActivity;", "Lcom/draveria/android/app/AppActivity;", "()V", "categoryType", "", "currentPage", "etSearch", "Landroid/widget/EditText;", "groupsAdapter", "Lcom/draveria/android/ui/adapter/MusicGroupAdapter;", "hasMoreData", "", "isLoading", "ivBack", "Landroid/widget/ImageView;", "ivSearch", "musicGroups", "", "Lcom/draveria/android/model/SongsListModel;", "nsvContent", "Landroidx/core/widget/NestedScrollView;", "pageSize", "pbLoading", "Landroid/widget/ProgressBar;", "rvGroups", "Landroidx/recyclerview/widget/RecyclerView;", "rvSongs", "searchKeyword", "", "selectedGroupId", "selectedGroupName", "seriesCover", "seriesId", "seriesName", "songList", "Lcom/draveria/android/model/SongsModel;", "songsAdapter", "Lcom/draveria/android/ui/adapter/SongListAdapter;", "totalItems", "totalPages", "tvDescription", "Landroid/widget/TextView;", "tvNoData", "tvSongsCount", "tvSongsTitle", "tvSubtitle", "tvTitle", "fetchMusicGroups", "", "fetchSongList", "getLayoutId", "getSongPointsAndJump", "song", "getStatusBarHeight", "hideLoading", "initData", "initView", "loadMoreSongs", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "openH5PaymentPage", "setupRecyclerViews", "setupScrollListener", "showLoading", "showNoData", "Companion", "app_CNProRelease"},
   xi = 48
)
public final class SeriesDetailActivity extends AppActivity {
	private static final String KEY_SERIES_ID;
	private static final String KEY_CATEGORY_TYPE;
	private static final String KEY_SERIES_NAME;
	private static final String KEY_SERIES_COVER;
	@NotNull
	public static final SeriesDetailActivity.Companion Companion;
	private int seriesId;
	@NotNull
	private String seriesName;
	@NotNull
	private String seriesCover;
	private int categoryType;
	private TextView tvTitle;
	private TextView tvSubtitle;
	private TextView tvDescription;
	private RecyclerView rvGroups;
	private EditText etSearch;
	private ImageView ivSearch;
	private TextView tvSongsTitle;
	private TextView tvSongsCount;
	private RecyclerView rvSongs;
	private ProgressBar pbLoading;
	private TextView tvNoData;
	private NestedScrollView nsvContent;
	private ImageView ivBack;
	@NotNull
	private final List<SongsListModel> musicGroups;
	@NotNull
	private final List<SongsModel> songList;
	private MusicGroupAdapter groupsAdapter;
	private SongListAdapter songsAdapter;
	private int selectedGroupId;
	@NotNull
	private String selectedGroupName;
	private boolean isLoading;
	private int currentPage;
	private final int pageSize;
	private int totalItems;
	private int totalPages;
	private boolean hasMoreData;
	@NotNull
	private String searchKeyword;
	// 最近一次曲谱请求的序号，较早请求的迟到结果不再处理
	private int songRequest;

	public SeriesDetailActivity() {
		this.seriesId = -1;
		this.seriesName = "";
		this.seriesCover = "";
		this.categoryType = 1;
		this.musicGroups = new ArrayList<>();
		this.songList = new ArrayList<>();
		this.selectedGroupId = -1;
		this.selectedGroupName = "";
		this.currentPage = 1;
		this.pageSize = 10;
		this.hasMoreData = true;
		this.searchKeyword = "";
	}

	private final void setupRecyclerViews() {
		RecyclerView recyclerView = this.rvGroups;
		if (recyclerView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("rvGroups");
		}

		recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
		MusicGroupAdapter groupAdapter = new MusicGroupAdapter(this.musicGroups, new Function1() {

			@Override
			public Object invoke(Object item) {
				this.invoke((SongsListModel)item);
				return Unit.INSTANCE;
			}

			public final void invoke(@NotNull SongsListModel group) {
				Intrinsics.checkNotNullParameter(group, "group");
				SeriesDetailActivity.this.selectedGroupId = group.getSongGroupId();
				String songGroupName = group.getSongGroupName();
				SeriesDetailActivity.this.selectedGroupName = songGroupName == null ? "" : songGroupName;
				TextView textView = SeriesDetailActivity.this.tvSongsTitle;
				if (textView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("tvSongsTitle");
				}

				textView.setText(SeriesDetailActivity.this.selectedGroupName);
				textView = SeriesDetailActivity.this.tvSongsCount;
				if (textView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("tvSongsCount");
				}

				textView.setText("加载中...");
				SeriesDetailActivity.this.currentPage = 1;
				SeriesDetailActivity.this.songList.clear();
				SeriesDetailActivity.this.fetchSongList();
			}
		}, true);
		this.groupsAdapter = groupAdapter;
		recyclerView = this.rvGroups;
		if (recyclerView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("rvGroups");
		}

		MusicGroupAdapter currentGroupsAdapter = this.groupsAdapter;
		if (currentGroupsAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("groupsAdapter");
		}

		recyclerView.setAdapter(currentGroupsAdapter);
		recyclerView = this.rvSongs;
		if (recyclerView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("rvSongs");
		}

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView = this.rvSongs;
		if (recyclerView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("rvSongs");
		}

		recyclerView.setNestedScrollingEnabled(false);
		this.songsAdapter = new SongListAdapter(this.songList, new Function1() {

			@Override
			public Object invoke(Object item) {
				this.invoke((SongsModel)item);
				return Unit.INSTANCE;
			}

			public final void invoke(@NotNull SongsModel song) {
				Intrinsics.checkNotNullParameter(song, "song");
				LoginManager loginManager = LoginManager.INSTANCE;
				if (loginManager.hasLogin()) {
					if (song.getHasFree() == 0 && !loginManager.isVipUser()) {
						SeriesDetailActivity.this.openH5PaymentPage();
					} else {
						SeriesDetailActivity.this.getSongPointsAndJump(song);
					}
				} else {
					Intent intent = new Intent(SeriesDetailActivity.this, loginManager.getLoginActivity());
					SeriesDetailActivity.this.startActivity(intent);
				}

			}
		});
		recyclerView = this.rvSongs;
		if (recyclerView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("rvSongs");
		}

		SongListAdapter currentSongsAdapter = this.songsAdapter;
		if (currentSongsAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
		}

		recyclerView.setAdapter(currentSongsAdapter);
		this.setupScrollListener();
	}

	private final void setupScrollListener() {
		NestedScrollView scrollView = this.nsvContent;
		if (scrollView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("nsvContent");
		}

		scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)((v, scrollX, scrollY, oldScrollX, oldScrollY) -> onNestedScroll(this, v, scrollX, scrollY, oldScrollX, oldScrollY)));
	}

	private final void loadMoreSongs() {
		if (this.hasMoreData && !this.isLoading) {
			Timber.d("加载更多: 当前页=" + this.currentPage + ", 总页数=" + this.totalPages);
			this.showMessage("正在加载更多...");
			++this.currentPage;
			this.fetchSongList();
		}

	}

	private final void openH5PaymentPage() {
		String url = Intrinsics.areEqual("Pro", "Test")
				? app.config.AppConfig.INSTANCE.getH5BaseUrl() + "index.html?language=zh&isPre=true#pPay"
				: app.config.AppConfig.INSTANCE.getH5BaseUrl() + "index.html?language=zh#pPay";
		MyWebActivity.Companion.start(this, url);
	}

	private final void fetchMusicGroups() {
		this.showLoading();
		GetSongGroupsApi api = new GetSongGroupsApi();
		api.setSeriesId(String.valueOf(this.seriesId));
		EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<List<SongsListModel>>>(this) {
			@Override
			public void onFail(@Nullable Exception e) {
				SeriesDetailActivity.this.hideLoading();
				SeriesDetailActivity.this.showMessage("加载失败: " + (e == null ? null : e.getMessage()));
			}

			@Override
			public void onSucceed(@NotNull HttpData<List<SongsListModel>> data) {
				Intrinsics.checkNotNullParameter(data, "data");
				SeriesDetailActivity.this.hideLoading();
				List<SongsListModel> list = data.getData();
				if (list != null) {
					SeriesDetailActivity activity = SeriesDetailActivity.this;
					activity.musicGroups.clear();
					activity.musicGroups.addAll(list);
					MusicGroupAdapter adapter = activity.groupsAdapter;
					if (adapter == null) {
						Intrinsics.throwUninitializedPropertyAccessException("groupsAdapter");
					}

					adapter.notifyDataSetChanged();
					if (!list.isEmpty()) {
						// 默认选中第一个分组
						SongsListModel model = list.get(0);
						activity.selectedGroupId = model.getSongGroupId();
						String songGroupName = model.getSongGroupName();
						activity.selectedGroupName = songGroupName == null ? "" : songGroupName;
						TextView titleView = activity.tvSongsTitle;
						if (titleView == null) {
							Intrinsics.throwUninitializedPropertyAccessException("tvSongsTitle");
						}

						titleView.setText(activity.selectedGroupName);
						TextView countView = activity.tvSongsCount;
						if (countView == null) {
							Intrinsics.throwUninitializedPropertyAccessException("tvSongsCount");
						}

						countView.setText("加载中...");
						activity.fetchSongList();
					} else {
						TextView countView = activity.tvSongsCount;
						if (countView == null) {
							Intrinsics.throwUninitializedPropertyAccessException("tvSongsCount");
						}

						countView.setText("共0首曲谱");
						activity.showNoData();
					}
				} else {
					SeriesDetailActivity.this.showNoData();
				}
			}
		});
	}

	private final void fetchSongList() {
		if (this.selectedGroupId > 0) {
			boolean hasKeyword = true;
			this.isLoading = true;
			if (this.currentPage == 1) {
				ProgressBar progressBar = this.pbLoading;
				if (progressBar == null) {
					Intrinsics.throwUninitializedPropertyAccessException("pbLoading");
				}

				progressBar.setVisibility(View.VISIBLE);
			}

			TextView noDataView = this.tvNoData;
			if (noDataView == null) {
				Intrinsics.throwUninitializedPropertyAccessException("tvNoData");
			}

			noDataView.setVisibility(View.GONE);

			GetSongPageApi api = new GetSongPageApi();
			api.setPage(this.currentPage);
			api.setPageSize(this.pageSize);
			api.setGroupId(this.selectedGroupId);
			if (this.searchKeyword.length() <= 0) {
				hasKeyword = false;
			}

			if (hasKeyword) {
				api.setKeyword(this.searchKeyword);
			}

			final int request = ++this.songRequest;
			EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<SongPageModel>>(this) {
				@Override
				public void onFail(@Nullable Exception e) {
					SeriesDetailActivity activity = SeriesDetailActivity.this;
					if (request != activity.songRequest) {
						return;
					}

					activity.isLoading = false;
					if (activity.currentPage > 1) {
						// 下次滚动重新请求失败的这一页
						--activity.currentPage;
					}

					ProgressBar progressBar = activity.pbLoading;
					if (progressBar == null) {
						Intrinsics.throwUninitializedPropertyAccessException("pbLoading");
					}

					progressBar.setVisibility(View.GONE);
					activity.showMessage("加载失败: " + (e != null ? e.getMessage() : null));
					if (activity.songList.isEmpty()) {
						activity.showNoData();
					}
				}

				@Override
				public void onSucceed(@NotNull HttpData<SongPageModel> data) {
					Intrinsics.checkNotNullParameter(data, "data");
					SeriesDetailActivity activity = SeriesDetailActivity.this;
					if (request != activity.songRequest) {
						return;
					}

					activity.isLoading = false;
					ProgressBar progressBar = activity.pbLoading;
					if (progressBar == null) {
						Intrinsics.throwUninitializedPropertyAccessException("pbLoading");
					}

					progressBar.setVisibility(View.GONE);
					SongPageModel model = data.getData();
					if (model != null) {
						activity.totalItems = model.getTotal();
						// 后端未返回页数时按总数和每页条数计算
						int pages;
						if (model.getPages() > 0) {
							pages = model.getPages();
						} else if (activity.totalItems > 0) {
							pages = (activity.totalItems + activity.pageSize - 1) / activity.pageSize;
						} else {
							pages = 1;
						}

						activity.totalPages = pages;
						List records = model.getRecords();
						if (records == null) {
							records = CollectionsKt.emptyList();
						}

						Timber.d("加载成功: 页码=" + activity.currentPage + '/' + activity.totalPages + ", 本页数据=" + records.size() + "条, 总计=" + activity.totalItems);
						Timber.d("后端返回pages=" + model.getPages() + ", 计算后totalPages=" + activity.totalPages);
						if (activity.currentPage == 1) {
							activity.songList.clear();
							activity.songList.addAll(records);
							SongListAdapter adapter = activity.songsAdapter;
							if (adapter == null) {
								Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
							}

							adapter.notifyDataSetChanged();
						} else {
							SongListAdapter adapter = activity.songsAdapter;
							if (adapter == null) {
								Intrinsics.throwUninitializedPropertyAccessException("songsAdapter");
							}

							adapter.addData(records);
						}

						activity.hasMoreData = records.size() >= activity.pageSize && activity.currentPage < activity.totalPages;
						Timber.d("是否还有更多: hasMoreData=" + activity.hasMoreData + " (当前页=" + activity.currentPage + ", 总页数=" + activity.totalPages + ", 本页数据=" + records.size() + ")");
						TextView titleView = activity.tvSongsTitle;
						if (titleView == null) {
							Intrinsics.throwUninitializedPropertyAccessException("tvSongsTitle");
						}

						titleView.setText(activity.selectedGroupName);
						TextView countView = activity.tvSongsCount;
						if (countView == null) {
							Intrinsics.throwUninitializedPropertyAccessException("tvSongsCount");
						}

						countView.setText("共" + activity.totalItems + "首曲谱");
						if (activity.songList.isEmpty()) {
							activity.showNoData();
						}

						if (activity.hasMoreData && !records.isEmpty()) {
							NestedScrollView scrollView = activity.nsvContent;
							if (scrollView == null) {
								Intrinsics.throwUninitializedPropertyAccessException("nsvContent");
							}

							scrollView.postDelayed(() -> autoLoadIfShort(activity), 100L);
						}
					} else if (activity.songList.isEmpty()) {
						activity.showNoData();
					}
				}
			});
		}
	}

	private final void getSongPointsAndJump(SongsModel song) {
		this.showLoading();
		HistoryFragment.Companion.addHistory(song);
		Map params = new LinkedHashMap();
		String songId = String.valueOf(song.getSongId());
		params.put("songId", songId);
		EasyHttp.post(this).json(params).api(new GetSongsPointApi()).request(new HttpCallback<HttpData<List<SongsPointListModel>>>(this) {
			@Override
			public void onFail(@Nullable Exception e) {
				SeriesDetailActivity.this.hideLoading();
				SeriesDetailActivity.this.showMessage("获取歌曲内容失败: " + (e == null ? null : e.getMessage()));
			}

			@Override
			public void onSucceed(@NotNull HttpData<List<SongsPointListModel>> data) {
				Intrinsics.checkNotNullParameter(data, "data");
				SeriesDetailActivity.this.hideLoading();
				List<SongsPointListModel> list = data.getData();
				if (list != null) {
					SeriesDetailActivity activity = SeriesDetailActivity.this;
					if (list.isEmpty()) {
						activity.showMessage("没有找到歌曲内容");
						return;
					}

					if (list.size() == 1) {
						// 只有一个内容时直接打开
						SongsPointListModel point = list.get(0);
						int pointType = point.getPointType();
						if (pointType == 3) {
							String url = VideoWebActivity.Companion.songDetailUrl(song.getSongId());
							VideoWebActivity.Companion.start(activity, url);
						} else {
							int type = 1;
							if (pointType == 4 || pointType == 1 || pointType == 2) {
								type = pointType;
							}

							ClassActivity.Companion companion = ClassActivity.Companion;
							String url;
							if (type == 4) {
								url = companion.getPracticeSongUrl(point.getId(), type);
							} else {
								url = companion.getClassUrl(point.getId(), type, false);
							}

							companion.start(activity, url, type, point.getResources());
						}
					} else {
						Intent intent = new Intent(activity, SongPointListActivity.class);
						intent.putExtra("pointModel", song);
						activity.startActivity(intent);
					}
				}
			}
		});
	}

	public void showLoading() {
		ProgressBar progressBar = this.pbLoading;
		if (progressBar == null) {
			Intrinsics.throwUninitializedPropertyAccessException("pbLoading");
		}

		progressBar.setVisibility(View.VISIBLE);
		TextView noDataView = this.tvNoData;
		if (noDataView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("tvNoData");
		}

		noDataView.setVisibility(View.GONE);
	}

	public void hideLoading() {
		ProgressBar progressBar = this.pbLoading;
		if (progressBar == null) {
			Intrinsics.throwUninitializedPropertyAccessException("pbLoading");
		}

		progressBar.setVisibility(View.GONE);
	}

	private final void showNoData() {
		TextView noDataView = this.tvNoData;
		if (noDataView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("tvNoData");
		}

		noDataView.setVisibility(View.VISIBLE);
		noDataView = this.tvNoData;
		if (noDataView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("tvNoData");
		}

		String text;
		if (this.searchKeyword.length() > 0) {
			text = "没有找到相关曲谱";
		} else {
			text = "暂无曲谱";
		}

		noDataView.setText(text);
	}

	private static final void onBackClick(SeriesDetailActivity activity, View it) {
		Intrinsics.checkNotNullParameter(activity, "this$0");
		activity.finish();
	}

	private static final void onSearchClick(SeriesDetailActivity activity, View it) {
		Intrinsics.checkNotNullParameter(activity, "this$0");
		if (activity.selectedGroupId > 0 && activity.searchKeyword.length() > 0) {
			activity.currentPage = 1;
			activity.songList.clear();
			activity.fetchSongList();
		}

	}

	// 向下滚动且距底部不足 300px 时加载下一页
	private static final void onNestedScroll(SeriesDetailActivity activity, NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		Intrinsics.checkNotNullParameter(activity, "this$0");
		if (scrollY > oldScrollY) {
			View child = v.getChildAt(0);
			if (child != null) {
				int distanceToBottom = child.getMeasuredHeight() - v.getMeasuredHeight() - scrollY;
				if (distanceToBottom <= 300 && !activity.isLoading && activity.hasMoreData) {
					Timber.d("触发加载更多: scrollY=" + scrollY + ", diff=" + distanceToBottom + ", hasMore=" + activity.hasMoreData + ", isLoading=" + activity.isLoading);
					activity.loadMoreSongs();
				}
			}
		}

	}

	// 内容不足一屏时自动加载下一页
	private static final void autoLoadIfShort(SeriesDetailActivity activity) {
		NestedScrollView scrollView = activity.nsvContent;
		if (scrollView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("nsvContent");
		}

		View child = scrollView.getChildAt(0);
		if (child != null) {
			int contentHeight = child.getHeight();
			scrollView = activity.nsvContent;
			if (scrollView == null) {
				Intrinsics.throwUninitializedPropertyAccessException("nsvContent");
			}

			if (contentHeight <= scrollView.getHeight() && !activity.isLoading && activity.hasMoreData) {
				Timber.d("内容不足一屏，自动加载更多");
				activity.loadMoreSongs();
			}
		}

	}

	// 取系统状态栏高度，取不到时按 25dp 估算
	private final int getStatusBarHeight() {
		int result = 0;
		int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = this.getResources().getDimensionPixelSize(resourceId);
		}

		if (result == 0) {
			result = (int)(25 * this.getResources().getDisplayMetrics().density);
		}

		return result;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_series_detail;
	}

	@Override
	public void initData() {
		this.fetchMusicGroups();
	}

	@Override
	public void initView() {
		this.seriesId = this.getIntent().getIntExtra(KEY_SERIES_ID, -1);
		String extra = this.getIntent().getStringExtra(KEY_SERIES_NAME);
		if (extra == null) {
			extra = "";
		}

		this.seriesName = extra;
		extra = this.getIntent().getStringExtra(KEY_SERIES_COVER);
		if (extra == null) {
			extra = "";
		}

		this.seriesCover = extra;
		this.categoryType = this.getIntent().getIntExtra(KEY_CATEGORY_TYPE, 1);
		Log.d("SeriesDetailActivity", "initView - 接收到的参数:");
		Log.d("SeriesDetailActivity", "seriesId: " + this.seriesId);
		Log.d("SeriesDetailActivity", "seriesName: " + this.seriesName);
		Log.d("SeriesDetailActivity", "categoryType: " + this.categoryType);
		View view = this.findViewById(R.id.iv_back);
		Intrinsics.checkNotNull(view);
		this.ivBack = (ImageView)view;
		view = this.findViewById(R.id.tv_title);
		Intrinsics.checkNotNull(view);
		this.tvTitle = (TextView)view;
		view = this.findViewById(R.id.tv_subtitle);
		Intrinsics.checkNotNull(view);
		this.tvSubtitle = (TextView)view;
		view = this.findViewById(R.id.tv_description);
		Intrinsics.checkNotNull(view);
		this.tvDescription = (TextView)view;
		view = this.findViewById(R.id.rv_groups);
		Intrinsics.checkNotNull(view);
		this.rvGroups = (RecyclerView)view;
		view = this.findViewById(R.id.et_search);
		Intrinsics.checkNotNull(view);
		this.etSearch = (EditText)view;
		view = this.findViewById(R.id.iv_search);
		Intrinsics.checkNotNull(view);
		this.ivSearch = (ImageView)view;
		view = this.findViewById(R.id.tv_songs_title);
		Intrinsics.checkNotNull(view);
		this.tvSongsTitle = (TextView)view;
		view = this.findViewById(R.id.tv_songs_count);
		Intrinsics.checkNotNull(view);
		this.tvSongsCount = (TextView)view;
		view = this.findViewById(R.id.rv_songs);
		Intrinsics.checkNotNull(view);
		this.rvSongs = (RecyclerView)view;
		view = this.findViewById(R.id.pb_loading);
		Intrinsics.checkNotNull(view);
		this.pbLoading = (ProgressBar)view;
		view = this.findViewById(R.id.tv_no_data);
		Intrinsics.checkNotNull(view);
		this.tvNoData = (TextView)view;
		view = this.findViewById(R.id.nsv_content);
		Intrinsics.checkNotNull(view);
		this.nsvContent = (NestedScrollView)view;
		int statusBarHeight = this.getStatusBarHeight();
		RelativeLayout topBar = (RelativeLayout)this.findViewById(R.id.rl_top_bar);
		if (topBar != null) {
			// 顶栏让出状态栏高度
			topBar.setPadding(topBar.getPaddingLeft(), statusBarHeight, topBar.getPaddingRight(), topBar.getPaddingBottom());
			Log.d("SeriesDetailActivity", "状态栏高度: " + statusBarHeight);
		}

		TextView textView = this.tvTitle;
		if (textView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
		}

		textView.setText(this.seriesName);
		textView = this.tvSubtitle;
		if (textView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
		}

		textView.setText("巴赫 " + this.seriesName);
		this.setupRecyclerViews();
		ImageView imageView = this.ivBack;
		if (imageView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("ivBack");
		}

		imageView.setOnClickListener(it -> onBackClick(this, it));
		EditText searchInput = this.etSearch;
		if (searchInput == null) {
			Intrinsics.throwUninitializedPropertyAccessException("etSearch");
		}

		searchInput.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(@Nullable Editable s) {
				String keyword = "";
				if (s != null) {
					String text = s.toString();
					if (text != null) {
						keyword = text;
					}
				}

				SeriesDetailActivity.this.searchKeyword = keyword;
				if (SeriesDetailActivity.this.selectedGroupId > 0) {
					SeriesDetailActivity.this.currentPage = 1;
					SeriesDetailActivity.this.songList.clear();
					SeriesDetailActivity.this.fetchSongList();
				}

			}
		});
		imageView = this.ivSearch;
		if (imageView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("ivSearch");
		}

		imageView.setOnClickListener(it -> onSearchClick(this, it));
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 透明状态栏，布局延伸到状态栏下方
		Window window = this.getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.TRANSPARENT);
		View decorView = window.getDecorView();
		decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
	}

	static {
		Companion = new SeriesDetailActivity.Companion((DefaultConstructorMarker)null);
		KEY_SERIES_ID = "series_id";
		KEY_CATEGORY_TYPE = "category_type";
		KEY_SERIES_NAME = "series_name";
		KEY_SERIES_COVER = "series_cover";
	}

	@Metadata(
		mv = {1, 6, 0},
		k = 1,
		d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001e\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000fR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0010"},
		d2 = {"Lcom/draveria/android/ui/activity/SeriesDetailActivity$Companion;", "", "()V", "KEY_CATEGORY_TYPE", "", "KEY_SERIES_COVER", "KEY_SERIES_ID", "KEY_SERIES_NAME", "start", "", "context", "Landroid/content/Context;", "series", "Lcom/draveria/android/model/SongsCategoryModel;", "categoryType", "", "app_CNProRelease"},
		xi = 48
	)
	public static final class Companion {
		private Companion() {
		}

		public final void start(@NotNull Context context, @NotNull SongsCategoryModel series, int categoryType) {

			Timber.d("启动系列详情页");
			Timber.d("系列ID: " + series.getSongSeriesId());
			Timber.d("系列名称: " + ( series.getSongSeriesName() != null ?  series.getSongSeriesName() : series.getSongsCategoryName()));
			Timber.d("分类类型: " + categoryType);
			Intent intent = new Intent(context, SeriesDetailActivity.class);
			intent.putExtra(SeriesDetailActivity.KEY_SERIES_ID, series.getSongSeriesId());
			String seriesName = series.getSongSeriesName();
			if (seriesName == null) {
				seriesName = series.getSongsCategoryName();
			}

			intent.putExtra(SeriesDetailActivity.KEY_SERIES_NAME, seriesName);
			intent.putExtra(SeriesDetailActivity.KEY_SERIES_COVER, series.getSongSeriesCover());
			intent.putExtra(SeriesDetailActivity.KEY_CATEGORY_TYPE, categoryType);
			context.startActivity(intent);

		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
