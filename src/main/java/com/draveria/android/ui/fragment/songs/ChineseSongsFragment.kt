/*
 * Shows songs as a horizontal list under a horizontal category bar. It loads the groups from the
 * server, then requests page 1 of the first group. Picking a category reloads page 1, or loads the
 * unpaged favorites for the entry whose id is -1. Scrolling near the end asks for the next page,
 * and the search box reloads the selected category with a keyword. All requests go through
 * loadSongPage, which records mCurrentGroupId and mCurrentPage before sending, so a late answer
 * for another group or page can be recognised and dropped. onResume keeps the favorites entry in
 * step with the login state.
 */
package com.draveria.android.ui.fragment.songs

import app.config.AppConfig
import com.draveria.android.other.TopSmoothScroller
import com.draveria.android.app.AppActivity
import com.draveria.android.app.AppFragment
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import common.util.StrUtils
import timber.log.Timber
import app.cache.LoginManager.INSTANCE as LoginManager
import com.draveria.android.ui.adapter.SongsCategoryAdapter
import com.draveria.android.ui.adapter.SongsListAdapter
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalsavo.miaoyinyue.R
import com.draveria.android.http.api.DelSongsApi
import com.draveria.android.http.api.GetCollListApi
import com.draveria.android.http.api.GetSongGroupListApi
import com.draveria.android.http.api.GetSongPageApi
import com.draveria.android.http.api.GetSongsPointApi
import com.draveria.android.http.api.SaveSongsApi
import com.draveria.android.http.model.HttpData
import com.draveria.android.model.GroupModel
import com.draveria.android.model.SongPageModel
import com.draveria.android.model.SongPointModel
import com.draveria.android.model.SongsCategoryModel
import com.draveria.android.model.SongsListModel
import com.draveria.android.model.SongsModel
import com.draveria.android.model.SongsPointListModel
import com.draveria.android.ui.activity.ChineseSongPointListActivity
import com.draveria.android.ui.activity.ClassActivity
import com.umeng.analytics.MobclickAgent
import okhttp3.Call

class ChineseSongsFragment :AppFragment<AppActivity>(){
    companion object {
        fun newInstance(): ChineseSongsFragment {
            return ChineseSongsFragment()
        }
    }

    private var mSmoothScroller:TopSmoothScroller ?= null

    /**
     * Captured when the fragment is built and refreshed after each page that returns records;
     * onResume compares it with the live login state and reloads every group when the two differ.
     */
    private var mCurLoginStatus = LoginManager.hasLogin()

    private var mHasMoreData = false

    /**
     * Lets toggleFavorite send only one request at a time; onEnd clears it after success or
     * failure.
     */
    private var mIsRequest = false

    /**
     * Index into mSongsCategoryList of the last clicked or initially selected category. Search,
     * reloadCurrentCategory and the highlight after a page load all use it; scroll syncing of the
     * bar does not change it.
     */
    private var mCurIndex = 0

    /**
     * Set by the scroll listener before it asks for the next page and cleared when the answer
     * arrives or fails, so one end-of-list scroll triggers one request.
     */
    private var mIsLoadingMore = false

    private val rvSongs: RecyclerView? by lazy { findViewById(R.id.rv_songs_list) }

    private val rvCategory:RecyclerView? by lazy { findViewById(R.id.rv_songs_category) }

    private val etSearch: EditText? by lazy { findViewById(R.id.et_search) }

    private var mSongsGroupList: MutableList<SongsListModel> ?= null

    private var mLastItemPosition = 0

    var mSongsAdapter: SongsListAdapter ?= null

    var mSongsCategoryAdapter: SongsCategoryAdapter? = null

    private val mHotSongsList = ArrayList<SongsModel>()

    /**
     * Backing list handed to SongsListAdapter, so each change here must be followed by a notify
     * call on mSongsAdapter.
     */
    private val mSongsList = ArrayList<SongsModel>()

    /**
     * Backing list of SongsCategoryAdapter: the server groups in order, plus the favorites entry
     * at the end while logged in.
     */
    private val mSongsCategoryList = ArrayList<SongsCategoryModel>()

    /**
     * Stays true until the first onResume ends, so that neither onResume nor onHiddenChanged
     * starts a second groups load during the first show.
     */
    private var mIsFirst = true

    /**
     * Sent as "keyword" only when not empty. Category clicks and loadSongGroups clear it, while
     * reloadCurrentCategory and paging keep it.
     */
    private var mKeyWord = ""

    /**
     * Page and group of the newest song page request, written by loadSongPage. A group id of -1
     * means favorites are shown, which turns off scroll paging.
     */
    private var mCurrentPage = 1
    private var mPageSize = 8
    private var mCurrentGroupId = -1

    /**
     * True while total records exceed pageSize × pageNo; the scroll listener requests a further
     * page only while it is true.
     */
    private var mHasMore = true

    private var mPage: Int  = 1

    private var mCurCategoryName = ""

    /**
     * Favorites entries with id -1. onResume adds and removes them by the models' equality, via
     * contains and remove.
     */
    private var mGroupCollModel = SongsListModel(songsCategoryId = -1, songName = "Fav")

    private var categoryCollModel = SongsCategoryModel(songsCategoryId = -1, songsCategoryName = "Fav")


    override fun getLayoutId(): Int {
        return R.layout.fragment_chinese_songs_layout
    }

    override fun initView() {
        // The non-pro build swaps in a different label. These replaced objects are the ones later
        // added to and removed from the lists.
        if(!AppConfig.isProVersion()) {
            mGroupCollModel = SongsListModel(songsCategoryId = -1, songName = "收藏")
            categoryCollModel = SongsCategoryModel(songsCategoryId = -1, songsCategoryName = "收藏")

        }
        mSmoothScroller = TopSmoothScroller(getAppContext())
        rvSongs?.apply {
            // Both the adapter and the layout manager are created only when a host activity is
            // present. Otherwise mSongsAdapter stays null and every later notify call on it is
            // skipped.
            mSongsAdapter = getAppActivity()?.let {
                layoutManager = object : LinearLayoutManager(getAppActivity(), HORIZONTAL, false) {
                    // Lays out an extra dp_300 beyond the visible width, so items just off screen
                    // are already bound when the list scrolls.
                    override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
                        return this@apply.resources.getDimension(R.dimen.dp_300).toInt()
                    }
                }
                SongsListAdapter(it, mSongsList, object : SongsListAdapter.OnSongActionListener{
                    // When logged in, a song with exactly one point opens that point directly
                    // through loadSongPoints. A song whose point list is null, empty or longer
                    // goes to the point list screen with the whole song. When logged out, the
                    // login screen opens. The analytics event is sent in every case.
                    override fun onItemClick(position: Int) {
                        val pointModel = mSongsList[position]
                        if(LoginManager.hasLogin()) {
                            val songPoints = pointModel.songPoints
                            if(songPoints != null && songPoints.size == 1) {
                                val model = songPoints[0]
                                // Any type other than 1, 2 or 4 is rewritten to 1 on the shared
                                // model; for example 3 becomes 1, while 4 is kept and later picks
                                // the practice URL.
                                if(model.pointType != 4 && model.pointType != 1 && model.pointType != 2) {
                                    model.pointType = 1
                                }
                                loadSongPoints(model)
                            }else {
                                val intent = Intent(getAppActivity(),ChineseSongPointListActivity::class.java)
                                intent.putExtra("pointModel",pointModel)
                                getAppActivity()?.startActivity(intent)
                            }
                        }else{
                            val intent = Intent(getAppActivity(), LoginManager.getLoginActivity())
                            it.startActivity(intent)
                        }
                        // 友盟统计
                        MobclickAgent.onEvent(this@apply.context, "song_${pointModel.songName}")
                    }

                    override fun onFavoriteClick(position: Int) {
                        toggleFavorite(position)
                    }
                })
            }

            adapter = mSongsAdapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var isDragging = false // 标记是否处于拖拽/拖动状态

                // isDragging turns on at a drag and off only at idle. A fling that follows a drag
                // therefore keeps syncing the bar, while scrolls that start without a drag never
                // do.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // 开始拖拽
                            isDragging = true
                        }
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // 滚动停止（无论是否拖拽）
                            isDragging = false
                        }
                    }
                    // 触底加载更多逻辑
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 只有滚动停止时才判断，避免滚动过程中频繁执行
                        val lastVisible = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                        // Example: with 20 items the threshold is 17, so the next page is
                        // requested once item 17 or later is fully visible at rest.
                        val threshold = (recyclerView.layoutManager as LinearLayoutManager).itemCount - 3 // 提前3条触发
                        // Paging also waits for any running request to finish, stops once mHasMore
                        // is false, and never runs on favorites (group -1).
                        if (lastVisible >= threshold && !mIsLoadingMore && mHasMore && mCurrentGroupId != -1) {
                            mIsLoadingMore = true
                            // Bumped before the request. loadSongPage stores the same value, and
                            // its onFail steps it back if this page fails.
                            mCurrentPage++
                            Timber.i("加载更多：分组ID = $mCurrentGroupId, 页码 = $mCurrentPage")
                            loadSongPage(mCurrentGroupId, mCurrentPage, mPageSize)
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    //  只有在拖拽状态下才同步分类栏选中项
                    if (!isDragging) return

                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        // The first-position terms cancel, so this is the last visible position
                        // plus one; for example, first 2 and last 5 gives 6.
                        mLastItemPosition = lastVisibleItemPosition - firstVisibleItemPosition + firstVisibleItemPosition + 1

                        /** 同步分类栏选中项 */
                        val curPosition = layoutManager.findFirstVisibleItemPosition()
                        if(curPosition >= 0 && curPosition < mSongsList.size) {
                            val model = mSongsList[curPosition]
                            // Already synced to this song's category, so skip the loop and the
                            // full adapter refresh.
                            if(mSongsCategoryAdapter?.getCurPosition() == mSongsCategoryList.indexOfFirst { it.songSeriesName == model.songGroupName || it.songsCategoryName == model.songGroupName }) return
                            // Only the highlight and mCurCategoryName follow the scroll. mCurIndex
                            // keeps the clicked category, so search still uses that one.
                            for((index,category) in mSongsCategoryList.withIndex()) {
                                if(category.songSeriesName == model.songGroupName || category.songsCategoryName == model.songGroupName) {
                                    mCurCategoryName = model.songGroupName ?: ""
                                    mSongsCategoryAdapter?.setCurPosition(index)
                                    mSongsCategoryAdapter?.notifyDataSetChanged()
                                    break
                                }
                            }
                        }
                    }
                }
            })
        }

        rvCategory?.apply {
            mSongsCategoryAdapter = getAppActivity()?.let {
                layoutManager = LinearLayoutManager(getAppActivity(), LinearLayoutManager.HORIZONTAL,false)
                SongsCategoryAdapter(it,mSongsCategoryList,object : SongsCategoryAdapter.OnItemClickListener{
                    override fun onItemClick(position: Int) {
                        if(position < 0 || position >= mSongsCategoryList.size) return
                        mCurIndex = position
                        val model = mSongsCategoryList[position]
                        // Only a category whose two ids both differ from -1 loads a song page. The
                        // favorites entry has songsCategoryId -1 and takes the collection branch.
                        if(model.songSeriesId != -1 && model.songsCategoryId != -1) {
                            mCurrentPage = 1
                            mHasMore = true
                            mIsLoadingMore = false
                            mKeyWord = ""

                            // songSeriesId 0 falls back to the category id; for example,
                            // songSeriesId 0 and songsCategoryId 12 requests group 12.
                            val targetGroupId = model.songSeriesId.takeIf { it != 0 } ?: model.songsCategoryId
                            loadSongPage(targetGroupId, 1, mPageSize)
                        }else {
                            // Cleared first because loadCollection appends to the list. The
                            // favorites are not paged, so scroll paging stops until a group loads.
                            mCurrentGroupId = -1
                            mSongsList.clear()
                            mSongsAdapter?.notifyDataSetChanged()
                            // mCurrentGroupId now being -1 also makes any song page still in
                            // flight drop its answer, since its group no longer matches.
                            loadCollection()
                        }
                    }
                })
            }
            adapter = mSongsCategoryAdapter
        }

        // Only the Done action with non-empty text starts a search, which is page 1 of the
        // selected category with the keyword. Returning true consumes every editor action.
        etSearch?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val keyword = etSearch?.text?.toString()
                if (!keyword.isNullOrEmpty()) {
                    val imm = getAppActivity()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(etSearch!!.windowToken, 0)
                    mKeyWord = keyword
                    mCurrentPage = 1
                    mHasMore = true
                    mIsLoadingMore = false
                    if (mCurIndex >= 0 && mCurIndex < mSongsCategoryList.size) {
                        val currentCategory = mSongsCategoryList[mCurIndex]
                        val targetGroupId = currentCategory.songSeriesId.takeIf { it != 0 } ?: currentCategory.songsCategoryId
                        loadSongPage(targetGroupId, 1, mPageSize)
                    }
                }
            }
            true
        }
    }

    /**
     * Groups are requested once here. Later reloads come from onResume and onHiddenChanged when
     * the song list is empty or the login state has changed.
     */
    override fun initData() {
        loadSongGroups()
    }

    /**
     * When the fragment is shown again after its first resume, it reloads only if no songs are
     * listed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden) {
            if(mSongsList.isEmpty() && !mIsFirst) {
                loadSongGroups()
            }
        }
    }

    /**
     * On every resume after the first, an empty list reloads the groups. If the login state has
     * changed since the last page load, the groups are reloaded too. Otherwise the favorites entry
     * is added or removed to match the login state, with a bar refresh only when the list changes.
     */
    override fun onResume() {
        super.onResume()
        if(!mIsFirst) {
             if(mSongsList.isEmpty()) {
                 loadSongGroups()
             }else {
                 if(mCurLoginStatus == LoginManager.hasLogin()) {
                     if(LoginManager.hasLogin()) {
                         // When mSongsGroupList is null, the safe-call add does nothing.
                         if(mSongsGroupList == null || !mSongsGroupList!!.contains(mGroupCollModel)) {
                             mSongsGroupList?.add(mGroupCollModel)
                         }

                         if(!mSongsCategoryList.contains(categoryCollModel)) {
                             mSongsCategoryList.add(categoryCollModel)
                             mSongsCategoryAdapter?.notifyDataSetChanged()
                         }
                     }else{
                         if(mSongsGroupList != null && mSongsGroupList!!.contains(mGroupCollModel)){
                             mSongsGroupList?.remove(mGroupCollModel)
                         }

                         if(mSongsCategoryList.contains(categoryCollModel)) {
                             mSongsCategoryList.remove(categoryCollModel)
                             mSongsCategoryAdapter?.notifyDataSetChanged()
                         }

                     }
                 }else{
                     loadSongGroups()
                 }
             }
        }
        // Cleared only after the checks above, so the first resume skips them.
        mIsFirst = false
        MobclickAgent.onEvent(getAppContext(), "song_visit")
    }
    override fun onPause() {
        super.onPause()
        MobclickAgent.onEvent(getAppContext(), "song_close")
    }

    /**
     * Requests the groups of series "2". A null or empty answer leaves the current categories
     * untouched. Otherwise the bar list is rebuilt, favorites are appended when logged in, and the
     * first group is loaded. The category adapter is not notified here; the bar refreshes when
     * that first page returns records.
     */
    fun loadSongGroups() {
        EasyHttp.post(this)
            .json(StrUtils.newMap("songSeriesId", "2"))
            .api(GetSongGroupListApi())
            .request(object : HttpCallback<HttpData<List<GroupModel>>>(this) {
                override fun onSucceed(data: HttpData<List<GroupModel>>) {
                    data.data?.let { groups ->
                        if (groups.isNotEmpty()) {
                            mSongsCategoryList.clear()
                            for (group in groups) {
                                mSongsCategoryList.add(SongsCategoryModel(
                                    songsCategoryId = group.songGroupId,
                                    songsCategoryName = group.songGroupName
                                ))
                            }

                            if(LoginManager.hasLogin()) {
                                if(!mSongsCategoryList.contains(categoryCollModel)) {
                                    mSongsCategoryList.add(categoryCollModel)
                                }
                            }
                            // The first group is loaded right away, selected and without a keyword.
                            mCurIndex = 0
                            mKeyWord = ""
                            if (mSongsCategoryList.isNotEmpty()) {
                                val firstModel = mSongsCategoryList[0]
                                // songSeriesId 为 0 时使用 songsCategoryId
                                val groupId = firstModel.songSeriesId.takeIf { it != 0 } ?: firstModel.songsCategoryId
                                loadSongPage(groupId, 1, mPageSize)
                            }
                        }
                    }
                }
            })
    }

    /** 收藏/取消收藏 */
    private fun toggleFavorite(position: Int) {
        // Out-of-range positions are ignored; for example, with 5 songs only positions 0 to 4
        // pass.
        if(mSongsList.isEmpty() || position < 0 || position > mSongsList.size-1) return

        if(mIsRequest) return
        mIsRequest = true
        val model = mSongsList[position]
        val params = mutableMapOf<String, String>()
        params["songId"] = model.songId.toString()
        EasyHttp.post(this)
            .json(params)
            .api(if(model.hasFavorite == 1) DelSongsApi() else SaveSongsApi())
            .request(object : HttpCallback<HttpData<String>>(this) {
                override fun onSucceed(data: HttpData<String>) {
                    if (data.code == 200) {
                        // The flag is flipped locally only when the server answers 200, and only
                        // that row is redrawn.
                        model.hasFavorite = if(model.hasFavorite == 1) 0 else 1
                        mSongsAdapter?.notifyItemChanged(position)
                    } else {
                        // 处理收藏失败
                        toast("Favorite Song Failed")
                    }
                }
                override fun onEnd(call: Call?) {
                    super.onEnd(call)
                    mIsRequest = false
                }
            })
    }

    /**
     * Appends the favorite songs without paging or clearing. The caller empties mSongsList first
     * and sets group -1, so scroll paging stays off.
     */
    private fun loadCollection() {
        EasyHttp.post(this)
           .api(GetCollListApi())
           .request(object : HttpCallback<HttpData<List<SongsModel>>>(this) {
            override fun onSucceed(data: HttpData<List<SongsModel>>) {
                data.data?.let {
                    mSongsList.addAll(it)
                    mSongsAdapter?.notifyDataSetChanged()
                }
            }

            override fun onEnd(call: Call?) {
                super.onEnd(call)
            }
        })
    }

    /**
     * Fetches the point's resources for the song. A null answer does nothing, and an empty list
     * shows the empty view. Otherwise ClassActivity opens with a URL that depends on the type:
     * type 4 uses the practice URL from pointId and type, and any other type uses the songs URL
     * from pointId, songId and type. The first entry's resources are passed along.
     */
    private fun loadSongPoints(songPointModel: SongPointModel) {
        val params = mutableMapOf<String, String>()
        params["songId"] = songPointModel.songId.toString()
        EasyHttp.post(this)
            .json(params)
            .api(GetSongsPointApi())
            .request(object : HttpCallback<HttpData<List<SongsPointListModel>>>(this) {
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    toast("network failed")
                }

                override fun onSucceed(data: HttpData<List<SongsPointListModel>>) {
                    data.data?.let { pointListModel ->
                        if (pointListModel.isEmpty()) {
                            // 没有资源
                            showEmptyView()
                            // Returns from onSucceed, because let is inline.
                            return
                        }
                        // 跳转
                        ClassActivity.start(
                            getAppActivity(),
                            if(songPointModel.pointType == 4 )ClassActivity.getPracticeSongUrl(
                                songPointModel.pointId,
                                songPointModel.pointType
                            )else
                            ClassActivity.getSongsUrl(
                                songPointModel.pointId,
                                songPointModel.songId,
                                songPointModel.pointType
                            ),
                            songPointModel.pointType,
                            data.data!![0].resources
                        )
                    }
                }
            })
    }

    /**
     * The group and page are stored before sending, so the callbacks can tell whether this request
     * is still the newest. Page 1 replaces the list and later pages append to it.
     */
    private fun loadSongPage(groupId: Int, pageNo: Int = 1, pageSize: Int = 8) {
        mCurrentGroupId = groupId
        mCurrentPage = pageNo

        val params = mapOf(
            "songGroupId" to groupId.toString(),
            "pageNo" to pageNo.toString(),
            "pageSize" to pageSize.toString(),
            "songSeriesId" to "2"
        ).toMutableMap()
        // Example parameters for group 12, page 2 and keyword "a": songGroupId 12, pageNo 2,
        // pageSize 8, songSeriesId 2, keyword a.
        if (mKeyWord.isNotEmpty()) params["keyword"] = mKeyWord
        // 打印到控制台
        Log.e("ChineseSongsFragment", "请求参数: $params")
        EasyHttp.post(this)
            .json(params)
            .api(GetSongPageApi())
            .request(object : HttpCallback<HttpData<SongPageModel>>(this) {
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    mIsLoadingMore = false
                    // The next scroll asks for the failed page again.
                    if (groupId == mCurrentGroupId && pageNo == mCurrentPage && pageNo > 1) mCurrentPage--
                    toast("加载失败")
                }

                override fun onSucceed(data: HttpData<SongPageModel>) {
                    // A late answer for a group or page no longer shown is dropped.
                    if (groupId != mCurrentGroupId || pageNo != mCurrentPage) return
                    data.data?.let { songPage ->
                        when {
                            // An empty first page clears the list and shows a toast. An empty
                            // later page keeps the songs already shown and only stops paging.
                            songPage.records.isNullOrEmpty() -> {
                                if (pageNo == 1) {
                                    mSongsList.clear()
                                    mSongsAdapter?.notifyDataSetChanged()
                                    toast("没有歌曲")
                                }
                                // 没有数据，停止加载更多
                                mHasMore = false
                            }
                            else -> {
                                // 判断是否还有更多数据：当前页码 * 每页条数 < 总记录数
                                mHasMore = songPage.total > (pageSize * pageNo)
                                if (pageNo == 1) {
                                    mSongsList.clear()
                                }

                                // Each song is tagged with the name of the category whose series
                                // or category id equals its group id, or null when none matches.
                                // onScrolled reads this name to sync the bar.
                                songPage.records?.forEach { song ->
                                    val findCategory = mSongsCategoryList.find {
                                        it.songSeriesId == song.songGroupId || it.songsCategoryId == song.songGroupId
                                    }
                                    song.songGroupName =  findCategory?.songSeriesName ?: findCategory?.songsCategoryName?:null
                                    mSongsList.add(song)
                                }

                                mSongsAdapter?.notifyDataSetChanged()

                                // 同步当前选中项到分类栏+更新分类名称
                                if (mSongsCategoryList.isNotEmpty() && mCurIndex < mSongsCategoryList.size) {
                                    val currentCategory = mSongsCategoryList[mCurIndex]
                                    mCurCategoryName = currentCategory.songSeriesName
                                        ?: currentCategory.songsCategoryName ?: ""
                                    mSongsCategoryAdapter?.setCurPosition(mCurIndex)
                                    mSongsCategoryAdapter?.notifyDataSetChanged()
                                }

                                // Recorded only after a page with records, which is the state
                                // onResume compares against.
                                mCurLoginStatus = LoginManager.hasLogin()
                            }
                        }
                    }
                    // 重置加载状态
                    mIsLoadingMore = false
                }
            })
    }
    /**
     * Reloads the selected category with the current keyword. mPage stays 1 in this class, so the
     * list is replaced by the first page.
     */
    fun reloadCurrentCategory() {
        if (mCurIndex >= 0 && mCurIndex < mSongsCategoryList.size) {
            val currentCategory = mSongsCategoryList[mCurIndex]
            val targetGroupId = currentCategory.songSeriesId.takeIf { it != 0 } ?: currentCategory.songsCategoryId
            loadSongPage(targetGroupId, mPage, mPageSize)
        }
    }

}
