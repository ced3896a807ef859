/*
 * Shows the logged-in user's favourite songs in a list and opens a tapped song through SongOpener.
 * Each onResume runs loadCollection, which either clears the list when nobody is logged in or
 * posts GetCollListApi and fills the songs list. showList then notifies the SongRowAdapter and
 * switches between the list and the empty text. The songs list is owned here, and the adapter
 * reads it without copying.
 */
package app.ui.fragment.collection;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draveria.android.app.AppActivity;
import com.draveria.android.app.AppFragment;
import com.draveria.android.http.api.GetCollListApi;
import com.draveria.android.http.model.HttpData;
import com.draveria.android.model.SongsModel;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.zalsavo.miaoyinyue.R;

import java.util.ArrayList;
import java.util.List;

import app.cache.LoginManager;
import app.ui.binding.CollectionFragmentBinding;

/** The user's favourite songs (GetCollListApi), reloaded each time the tab is resumed. */
public final class CollectionFragment extends AppFragment<AppActivity> {

    public static final Companion Companion = new Companion();

    private CollectionFragmentBinding binding;
    private final List<SongsModel> songs = new ArrayList<>();
    private SongRowAdapter adapter;

    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public final CollectionFragment newInstance() {
            return new CollectionFragment();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initView() {
        binding = CollectionFragmentBinding.bind(requireView());
        adapter = new SongRowAdapter(songs, song -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                SongOpener.open(activity, song);
            }
        });
        binding.rvCollection.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvCollection.setAdapter(adapter);
        // The empty text doubles as a login link: a tap opens the login screen only while logged
        // out, and does nothing once logged in.
        binding.tvNoData.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity != null && !LoginManager.INSTANCE.hasLogin()) {
                SongOpener.openLogin(activity);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Favourites may have changed on the song screens.
        loadCollection();
    }

    private void loadCollection() {
        if (!LoginManager.INSTANCE.hasLogin()) {
            songs.clear();
            showList("登录后查看收藏");
            return;
        }
        EasyHttp.post(this).api(new GetCollListApi())
                .request(new HttpCallback<HttpData<List<SongsModel>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<SongsModel>> data) {
                        // Only code 200 replaces the list; any other code keeps the songs shown
                        // before, and shows the server message as a toast when there is one.
                        if (data != null && data.getCode() == 200) {
                            songs.clear();
                            if (data.getData() != null) {
                                songs.addAll(data.getData());
                            }
                        } else {
                            String message = data == null ? null : data.getMessage();
                            if (message != null) {
                                toast(message);
                            }
                        }
                        // Runs on both branches, so the empty text and the visibility match the
                        // list after every reply.
                        showList("暂无收藏");
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed request leaves the previous songs in place and only refreshes
                        // the view.
                        showList("暂无收藏");
                    }
                });
    }

    private void showList(String emptyText) {
        // The reply can arrive after onDestroyView has cleared binding; in that case nothing is
        // touched.
        if (binding == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        boolean empty = songs.isEmpty();
        // The text is set each time because the logged-out case and the empty-list case show
        // different messages.
        binding.tvNoData.setText(emptyText);
        binding.tvNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.rvCollection.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
