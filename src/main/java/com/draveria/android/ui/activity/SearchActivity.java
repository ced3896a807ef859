/*
 * Drives a song search screen in which the text box, a fixed set of hot-search tags and a stored
 * recent-search list all feed one query into performSearch, which posts it to SongSearchApi and
 * shows the returned songs and song groups in two lists. The history is kept as a JSON string
 * array in preferences, loaded in initData and rewritten after each search. The result lists are
 * mutable fields whose references the adapters hold, so every update refills a list in place and
 * then notifies its adapter. updateResultUI and onBackPressed switch between the search container
 * and the result container. Tapping a song checks login and VIP state before opening its point
 * list, the payment page or the login screen.
 */
package com.draveria.android.ui.activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.draveria.android.app.AppActivity;
import app.cache.LoginManager;
import com.draveria.android.ui.adapter.TagAdapter;
import app.ui.parts.adapter.SearchResultAdapter;
import com.draveria.android.ui.adapter.SearchGroupAdapter;
import app.ui.fragment.collection.HistoryFragment;
import app.utils.PreferenceUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalsavo.miaoyinyue.R;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.draveria.android.http.api.SongSearchApi;
import com.draveria.android.http.model.HttpData;
import com.draveria.android.model.SearchGroupModel;
import com.draveria.android.model.SearchResultModel;
import com.draveria.android.model.SearchSongModel;
import com.draveria.android.model.SongPointModel;
import com.draveria.android.model.SongsModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SearchActivity extends AppActivity {
   /**
    * Upper bound on stored queries; saveToHistory drops the oldest entry once an insert pushes the
    * list past it.
    */
   private static final int MAX_HISTORY_SIZE = 10;
   /**
    * Preference key under which the history is stored as a JSON string array; clearSearchHistory
    * removes the key entirely.
    */
   @NotNull
   private static final String SEARCH_HISTORY_KEY = "search_history";
   /**
    * Holder of the static start helper used to open this screen.
    */
   @NotNull
   public static final SearchActivity.Companion Companion = new SearchActivity.Companion();
   /**
    * Fixed tags for the hot-search area; the list is read-only, and tapping a tag takes the same
    * path as typing it and pressing search.
    */
   @NotNull
   private final List<String> hotSearchList = CollectionsKt.listOf(new String[]{"周杰伦", "张信哲", "梦中的婚礼", "儿歌", "泡桐", "普通朋友", "巴赫", "莫扎特"});
   /**
    * Most recent query first, no duplicates, at most MAX_HISTORY_SIZE entries; historyAdapter
    * displays this same list object, so it is changed in place and never reassigned.
    */
   @NotNull
   private final List<String> searchHistoryList = new ArrayList<>();
   /**
    * Songs of the latest search, converted to SongsModel and cleared on failure;
    * searchResultAdapter holds this same list.
    */
   @NotNull
   private final List<SongsModel> searchResultList = new ArrayList<>();
   /**
    * Groups of the latest search in server order; searchGroupAdapter holds this same list.
    */
   @NotNull
   private final List<SearchGroupModel> searchGroupList = new ArrayList<>();
   /**
    * View references filled in initView; every method that touches them assumes initView has
    * already run.
    */
   private EditText etSearch;
   private ImageView ivBack;
   private ImageView ivClear;
   private TextView tvHotSearchTitle;
   private RecyclerView rvHotSearch;
   private TextView tvHistoryTitle;
   private TextView tvClearHistory;
   private RecyclerView rvHistory;
   private TextView tvResultCount;
   private RecyclerView rvSearchResult;
   private RecyclerView rvSearchGroup;
   private TextView tvNoResult;
   private TextView tvGroupTitle;
   private TextView tvSongTitle;
   private View llSearchContainer;
   private View llResultContainer;
   /**
    * Created by the setup methods called from initView; loadSearchHistory and saveToHistory notify
    * historyAdapter, so it must exist before they run.
    */
   private TagAdapter hotSearchAdapter;
   private TagAdapter historyAdapter;
   private SearchResultAdapter searchResultAdapter;
   private SearchGroupAdapter searchGroupAdapter;

   /**
    * Returns false; the top inset is handled instead by padding the search bar in initView.
    */
   @Override
   public boolean shouldFitsSystemWindows() {
      return false;
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_search;
   }

   @Override
   public void initData() {
      // Restores the saved history; this reads historyAdapter and the history views, so it relies
      // on initView having created them.
      this.loadSearchHistory();
   }

   @Override
   public void initView() {
      // Each lookup is checked non-null before the cast, so a layout missing one of these ids
      // fails here rather than later.
      View view = this.findViewById(R.id.iv_back);
      Intrinsics.checkNotNull(view);
      this.ivBack = (ImageView) view;
      view = this.findViewById(R.id.et_search);
      Intrinsics.checkNotNull(view);
      this.etSearch = (EditText) view;
      view = this.findViewById(R.id.iv_clear);
      Intrinsics.checkNotNull(view);
      this.ivClear = (ImageView) view;
      view = this.findViewById(R.id.tv_hot_search_title);
      Intrinsics.checkNotNull(view);
      this.tvHotSearchTitle = (TextView) view;
      view = this.findViewById(R.id.rv_hot_search);
      Intrinsics.checkNotNull(view);
      this.rvHotSearch = (RecyclerView) view;
      view = this.findViewById(R.id.tv_history_title);
      Intrinsics.checkNotNull(view);
      this.tvHistoryTitle = (TextView) view;
      view = this.findViewById(R.id.tv_clear_history);
      Intrinsics.checkNotNull(view);
      this.tvClearHistory = (TextView) view;
      view = this.findViewById(R.id.rv_history);
      Intrinsics.checkNotNull(view);
      this.rvHistory = (RecyclerView) view;
      view = this.findViewById(R.id.tv_result_count);
      Intrinsics.checkNotNull(view);
      this.tvResultCount = (TextView) view;
      view = this.findViewById(R.id.rv_search_result);
      Intrinsics.checkNotNull(view);
      this.rvSearchResult = (RecyclerView) view;
      view = this.findViewById(R.id.rv_search_group);
      Intrinsics.checkNotNull(view);
      this.rvSearchGroup = (RecyclerView) view;
      view = this.findViewById(R.id.tv_no_result);
      Intrinsics.checkNotNull(view);
      this.tvNoResult = (TextView) view;
      view = this.findViewById(R.id.tv_group_title);
      Intrinsics.checkNotNull(view);
      this.tvGroupTitle = (TextView) view;
      view = this.findViewById(R.id.tv_song_title);
      Intrinsics.checkNotNull(view);
      this.tvSongTitle = (TextView) view;
      view = this.findViewById(R.id.ll_search_container);
      Intrinsics.checkNotNull(view);
      this.llSearchContainer = view;
      view = this.findViewById(R.id.ll_result_container);
      Intrinsics.checkNotNull(view);
      this.llResultContainer = view;
      // The search bar is optional: when it is absent the padding step is skipped.
      View searchBar = this.findViewById(R.id.cl_search_bar);
      // Push the search bar below the status bar, plus a 12dp margin
      int topPadding = this.getStatusBarHeight() + (int) (12 * this.getResources().getDisplayMetrics().density);
      // With a 66px status bar and density 2.75, topPadding is 66 + 33 = 99px; left, right and
      // bottom padding keep their current values.
      if (searchBar != null) {
         searchBar.setPadding(searchBar.getPaddingLeft(), topPadding, searchBar.getPaddingRight(), searchBar.getPaddingBottom());
      }

      // This button finishes the activity directly, unlike the system back press, which first
      // leaves the result view.
      this.ivBack.setOnClickListener(v -> this.finish());
      // Clearing the text also hides ivClear through the TextWatcher set up in setupSearchBox.
      this.ivClear.setOnClickListener(v -> this.etSearch.setText(""));
      this.tvClearHistory.setOnClickListener(v -> this.clearSearchHistory());
      // These setup calls create the adapters that later methods notify, so they must run before
      // any search can start.
      this.setupSearchBox();
      this.setupHotSearch();
      this.setupSearchHistory();
      this.setupSearchResult();
      // Focus and keyboard open at once so the user can type without tapping the box.
      this.etSearch.requestFocus();
      this.showKeyboard(this.etSearch);
   }

   private final void setupSearchBox() {
      this.etSearch.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
            // ivClear is shown only while the box holds at least one character; spaces count as
            // characters here.
            boolean hasText = s != null && s.length() != 0;
            SearchActivity.this.ivClear.setVisibility(hasText ? View.VISIBLE : View.GONE);
         }

         @Override
         public void afterTextChanged(@Nullable Editable s) {
         }
      });
      // Search on the IME search action or the enter key
      this.etSearch.setOnEditorActionListener((v, actionId, event) -> {
         // Other actions return false and are left to default handling; an IME search action
         // passes this test whatever the event is.
         if (actionId != EditorInfo.IME_ACTION_SEARCH && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            return false;
         }

         // The enter key arrives as a key-down and a key-up: search on the key-down only
         if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            // Returning true consumes the key-up, so it neither searches a second time nor reaches
            // other handlers.
            return true;
         }

         // Leading and trailing whitespace is trimmed, so a box holding only spaces triggers no
         // search.
         String query = StringsKt.trim(this.etSearch.getText().toString()).toString();
         if (query.length() > 0) {
            this.performSearch(query);
         }

         // The action is consumed even when the trimmed query is empty.
         return true;
      });
   }

   private final void setupHotSearch() {
      // Row direction with wrapping lays the tags left to right and starts a new line when a row
      // is full.
      FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
      flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
      flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
      flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
      this.rvHotSearch.setLayoutManager(flexboxLayoutManager);
      // The second argument is false here and true for the history adapter; a tap puts the tag in
      // the box, moves the cursor to its end and searches it.
      this.hotSearchAdapter = new TagAdapter(this.hotSearchList, false, new Function1<String, Unit>() {
         @Override
         public Unit invoke(@NotNull String tag) {
            SearchActivity.this.etSearch.setText(tag);
            SearchActivity.this.etSearch.setSelection(tag.length());
            SearchActivity.this.performSearch(tag);
            return Unit.INSTANCE;
         }
      });
      this.rvHotSearch.setAdapter(this.hotSearchAdapter);
   }

   private final void loadSearchHistory() {
      // The empty default makes a missing key skip parsing just as an empty stored value does.
      String history = PreferenceUtils.Companion.getInstance().getString(SEARCH_HISTORY_KEY, "");
      if (history != null && history.length() != 0) {
         // TypeToken keeps the List<String> element type so Gson builds a list of strings.
         Type type = new TypeToken<List<String>>() {
         }.getType();
         List<String> list = new Gson().fromJson(history, type);
         // Refilling in place keeps the list object that historyAdapter holds.
         this.searchHistoryList.clear();
         this.searchHistoryList.addAll(list);
         this.historyAdapter.notifyDataSetChanged();
      }

      // Runs even when nothing was stored, so the history title, clear button and list start
      // hidden.
      this.updateHistoryVisibility();
   }

   private final void saveSearchHistory() {
      // The whole list is rewritten on each call, newest first.
      String json = new Gson().toJson(this.searchHistoryList);
      PreferenceUtils.Companion.getInstance().putString(SEARCH_HISTORY_KEY, json);
   }

   private final void openH5PaymentPage() {
      // Builds the payment URL from the configured H5 base URL and the #pPay fragment; the
      // isPre=true variant is used only when the two compared strings are equal.
      String url = Intrinsics.areEqual("Pro", "Test")
            ? app.config.AppConfig.INSTANCE.getH5BaseUrl() + "index.html?language=zh&isPre=true#pPay"
            : app.config.AppConfig.INSTANCE.getH5BaseUrl() + "index.html?language=zh#pPay";
      MyWebActivity.Companion.start(this, url);
   }

   private final void performSearch(String query) {
      // History is saved before the request is sent, so a query stays in history even when the
      // search fails.
      this.hideKeyboard(this.etSearch);
      this.saveToHistory(query);
      // The dialog shown here is hidden in both onSucceed and onFail.
      this.showDialog();
      PostRequest httpRequest = EasyHttp.post(this);
      SongSearchApi api = new SongSearchApi();
      api.setQuery(query);
      // The callback is tied to this activity; both branches rebuild the result lists and end with
      // updateResultUI.
      httpRequest.api(api).request(new HttpCallback<HttpData<SearchResultModel>>(this) {
         @Override
         public void onSucceed(@NotNull HttpData<SearchResultModel> data) {
            SearchActivity.this.hideDialog();
            SearchResultModel result = data.getData();
            List<SearchSongModel> songList;
            // A null result or null lists become empty lists, so an empty response ends in the
            // no-result view rather than an exception.
            if (result != null) {
               songList = result.getSongList();
            } else {
               songList = null;
            }

            if (songList == null) {
               songList = CollectionsKt.emptyList();
            }

            List<SearchGroupModel> groupList;
            if (result != null) {
               groupList = result.getSongGroupList();
            } else {
               groupList = null;
            }

            if (groupList == null) {
               groupList = CollectionsKt.emptyList();
            }

            // Index the groups by id to look up each song's group name
            int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(groupList, 10)), 16);
            // The map is sized from the group count, never below 16 buckets.
            Map<Integer, SearchGroupModel> groupMap = new LinkedHashMap<>(capacity);
            for (SearchGroupModel group : groupList) {
               // When ids repeat, the last group wins in the map, while searchGroupList below
               // still receives every group.
               groupMap.put(group.getSongGroupId(), group);
            }

            SearchActivity.this.searchResultList.clear();
            for (SearchSongModel searchSong : songList) {
               // A song whose group id is not among this response's groups, or whose group has no
               // name, gets an empty group name.
               SearchGroupModel group = groupMap.get(searchSong.getSongGroupId());
               String groupName;
               if (group == null || (groupName = group.getSongGroupName()) == null) {
                  groupName = "";
               }

               String songTags = searchSong.getSongTags();
               List<String> tags;
               if (songTags != null) {
                  // Tags are split on commas without trimming: "pop,piano" gives [pop, piano],
                  // while "pop, piano" keeps the leading space in " piano".
                  tags = CollectionsKt.toMutableList(StringsKt.split(songTags, new String[]{","}, false, 0));
               } else {
                  tags = new ArrayList<>();
               }

               ArrayList<SongPointModel> points = new ArrayList<>();
               SongsModel song = new SongsModel(searchSong.getSongGroupId(), groupName, groupName, searchSong.getSongId(), searchSong.getSongName(), searchSong.getSongAuthor(), searchSong.getSongCover(), false, searchSong.getSongDifficulty(), searchSong.getHasFree(), 0, 0, null, tags, points);
               SearchActivity.this.searchResultList.add(song);
            }

            // Both lists are refilled before either adapter is notified, then updateResultUI reads
            // their sizes.
            SearchActivity.this.searchGroupList.clear();
            SearchActivity.this.searchGroupList.addAll(groupList);
            SearchActivity.this.searchGroupAdapter.notifyDataSetChanged();
            SearchActivity.this.searchResultAdapter.notifyDataSetChanged();
            SearchActivity.this.updateResultUI(SearchActivity.this.searchResultList.size(), SearchActivity.this.searchGroupList.size());
         }

         @Override
         public void onFail(@Nullable Exception e) {
            SearchActivity.this.hideDialog();
            // A failure clears the old results, so a failed query never leaves the previous
            // query's results on screen.
            SearchActivity.this.searchResultList.clear();
            SearchActivity.this.searchResultAdapter.notifyDataSetChanged();
            SearchActivity.this.searchGroupList.clear();
            SearchActivity.this.searchGroupAdapter.notifyDataSetChanged();
            SearchActivity.this.updateResultUI(0, 0);
            SearchActivity.this.toast("搜索失败");
         }
      });
   }

   private final void setupSearchHistory() {
      FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
      flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
      flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
      flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
      this.rvHistory.setLayoutManager(flexboxLayoutManager);
      // The list passed in is searchHistoryList itself, so tapping a history tag searches it and
      // saveToHistory moves it back to the front.
      this.historyAdapter = new TagAdapter(this.searchHistoryList, true, new Function1<String, Unit>() {
         @Override
         public Unit invoke(@NotNull String tag) {
            SearchActivity.this.etSearch.setText(tag);
            SearchActivity.this.etSearch.setSelection(tag.length());
            SearchActivity.this.performSearch(tag);
            return Unit.INSTANCE;
         }
      });
      this.rvHistory.setAdapter(this.historyAdapter);
   }

   private final void updateResultUI(int songCount, int groupCount) {
      // Songs and groups are counted together: 3 songs and 2 groups give a total of 5, and each
      // section's title and list are hidden when that section's own count is 0.
      int totalCount = songCount + groupCount;
      if (totalCount > 0) {
         this.llSearchContainer.setVisibility(View.GONE);
         this.llResultContainer.setVisibility(View.VISIBLE);
         this.tvResultCount.setVisibility(View.VISIBLE);
         this.tvResultCount.setText("共找到" + totalCount + "个结果");
         if (groupCount > 0) {
            this.tvGroupTitle.setVisibility(View.VISIBLE);
            this.rvSearchGroup.setVisibility(View.VISIBLE);
         } else {
            this.tvGroupTitle.setVisibility(View.GONE);
            this.rvSearchGroup.setVisibility(View.GONE);
         }

         if (songCount > 0) {
            this.tvSongTitle.setVisibility(View.VISIBLE);
            this.rvSearchResult.setVisibility(View.VISIBLE);
         } else {
            this.tvSongTitle.setVisibility(View.GONE);
            this.rvSearchResult.setVisibility(View.GONE);
         }

         this.tvNoResult.setVisibility(View.GONE);
      } else {
         // Zero results still switch to the result container, showing the zero count and
         // tvNoResult instead of staying on the search view.
         this.llSearchContainer.setVisibility(View.GONE);
         this.llResultContainer.setVisibility(View.VISIBLE);
         this.tvResultCount.setVisibility(View.VISIBLE);
         this.tvResultCount.setText("共找到0个结果");
         this.tvGroupTitle.setVisibility(View.GONE);
         this.rvSearchGroup.setVisibility(View.GONE);
         this.tvSongTitle.setVisibility(View.GONE);
         this.rvSearchResult.setVisibility(View.GONE);
         this.tvNoResult.setVisibility(View.VISIBLE);
      }

   }

   private final void saveToHistory(String query) {
      // Move the query to the front, dropping any earlier copy
      CollectionsKt.removeAll(this.searchHistoryList, item -> Intrinsics.areEqual(item, query));
      this.searchHistoryList.add(0, query);
      // One item is added per call, so removing one tail item is enough: 10 stored entries plus a
      // new query make 11, and the oldest drops off, while a repeated query is removed first and
      // never grows the list.
      if (this.searchHistoryList.size() > MAX_HISTORY_SIZE) {
         List<String> list = this.searchHistoryList;
         list.remove(list.size() - 1);
      }

      // Views refresh before the list is written to preferences.
      this.historyAdapter.notifyDataSetChanged();
      this.updateHistoryVisibility();
      this.saveSearchHistory();
   }

   private final void clearSearchHistory() {
      this.searchHistoryList.clear();
      this.historyAdapter.notifyDataSetChanged();
      this.updateHistoryVisibility();
      // The key is removed rather than set to an empty array; loadSearchHistory treats both cases
      // as having no history.
      PreferenceUtils.Companion.getInstance().remove(SEARCH_HISTORY_KEY);
   }

   private final void updateHistoryVisibility() {
      // The title, clear button and list are shown or hidden together.
      boolean hasHistory = !this.searchHistoryList.isEmpty();
      this.tvHistoryTitle.setVisibility(hasHistory ? View.VISIBLE : View.GONE);
      this.tvClearHistory.setVisibility(hasHistory ? View.VISIBLE : View.GONE);
      this.rvHistory.setVisibility(hasHistory ? View.VISIBLE : View.GONE);
   }

   private final void handleSongClick(SongsModel song) {
      LoginManager loginManager = LoginManager.INSTANCE;
      // A user who is not logged in is always sent to the login activity, whatever the song.
      if (loginManager.hasLogin()) {
         // Songs without a free part need a VIP account
         if (song.getHasFree() == 0 && !loginManager.isVipUser()) {
            // getHasFree() equal to 0 with a non-VIP account opens the payment page; any other
            // value, or a VIP account, opens the song.
            this.openH5PaymentPage();
         } else {
            this.getSongPointsAndJump(song);
         }
      } else {
         Intent loginIntent = new Intent(this, loginManager.getLoginActivity());
         this.startActivity(loginIntent);
      }

   }

   private final void getSongPointsAndJump(SongsModel song) {
      // The song is recorded in history before its point list opens, and the full SongsModel goes
      // in the pointModel extra.
      HistoryFragment.Companion.addHistory(song);
      Intent intent = new Intent(this, SongPointListActivity.class);
      intent.putExtra("pointModel", song);
      this.startActivity(intent);
   }

   private final void setupSearchResult() {
      // Both lists are vertical; song taps go through handleSongClick, and group taps open
      // SongGroupActivity with the groupId and groupName extras.
      this.rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
      this.searchResultAdapter = new SearchResultAdapter(this.searchResultList, new Function1<SongsModel, Unit>() {
         @Override
         public Unit invoke(@NotNull SongsModel song) {
            SearchActivity.this.handleSongClick(song);
            return Unit.INSTANCE;
         }
      });
      this.rvSearchResult.setAdapter(this.searchResultAdapter);
      this.rvSearchGroup.setLayoutManager(new LinearLayoutManager(this));
      this.searchGroupAdapter = new SearchGroupAdapter(this.searchGroupList, new Function1<SearchGroupModel, Unit>() {
         @Override
         public Unit invoke(@NotNull SearchGroupModel group) {
            Intent intent = new Intent(SearchActivity.this, SongGroupActivity.class);
            intent.putExtra("groupId", group.getSongGroupId());
            intent.putExtra("groupName", group.getSongGroupName());
            SearchActivity.this.startActivity(intent);
            return Unit.INSTANCE;
         }
      });
      this.rvSearchGroup.setAdapter(this.searchGroupAdapter);
   }

   @Override
   public boolean isStatusBarDarkFont() {
      return false;
   }

   private final int getStatusBarHeight() {
      // An identifier of 0 means the platform has no status_bar_height dimen, so height stays 0
      // and the 24dp fallback applies, 66px at density 2.75.
      int identifier = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
      int height;
      if (identifier > 0) {
         height = this.getResources().getDimensionPixelSize(identifier);
      } else {
         height = 0;
      }

      // Fall back to 24dp when the system value is missing
      return height == 0 ? (int) (24 * this.getResources().getDisplayMetrics().density) : height;
   }

   @Override
   public void onBackPressed() {
      // While results are shown, back returns to the hot-search and history view without clearing
      // the results; only from that view does back leave the activity.
      if (this.llResultContainer.getVisibility() == View.VISIBLE) {
         this.llResultContainer.setVisibility(View.GONE);
         this.llSearchContainer.setVisibility(View.VISIBLE);
      } else {
         super.onBackPressed();
      }

   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Starts the screen with no extras, since nothing here reads the intent.
       */
      public final void start(@NotNull Context context) {
         context.startActivity(new Intent(context, SearchActivity.class));
      }
   }
}
