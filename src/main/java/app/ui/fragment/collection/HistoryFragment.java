/*
 * Stores recently opened songs as a JSON list under KEY_SONG_HISTORY and shows them in a list.
 * Companion.getHistory parses the stored JSON into a fresh list. addHistory reads that list, moves
 * the song to the front, trims it and writes it back, while clearHistory removes the key. The
 * fragment's refresh, run on every onResume and after clearing, copies getHistory into the songs
 * list that SongRowAdapter displays.
 */
package app.ui.fragment.collection;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draveria.android.app.AppActivity;
import com.draveria.android.app.AppFragment;
import com.draveria.android.model.SongsModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalsavo.miaoyinyue.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.binding.HistoryFragmentBinding;
import app.utils.PreferenceUtils;

/**
 * The songs opened lately, most recent first. Every screen that opens a song records it with
 * Companion.addHistory; the list is kept as JSON in the preference store.
 */
public final class HistoryFragment extends AppFragment<AppActivity> {

    public static final Companion Companion = new Companion();

    /** Preference key of the JSON list of SongsModel. */
    public static final String KEY_SONG_HISTORY = "song_history";
    /** At most this many songs are kept. */
    public static final int MAX_HISTORY = 50;

    private HistoryFragmentBinding binding;
    private final List<SongsModel> songs = new ArrayList<>();
    private SongRowAdapter adapter;

    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public final HistoryFragment newInstance() {
            return new HistoryFragment();
        }

        /** Puts the song first, dropping an earlier entry with the same songId and the oldest past 50. */
        public final void addHistory(@Nullable SongsModel song) {
            if (song == null) {
                return;
            }
            List<SongsModel> list = getHistory();
            // Removes null entries as well as any earlier copy of the same song, so each songId
            // appears once; the iterator allows removal while walking the list.
            Iterator<SongsModel> iterator = list.iterator();
            while (iterator.hasNext()) {
                SongsModel item = iterator.next();
                if (item == null || item.getSongId() == song.getSongId()) {
                    iterator.remove();
                }
            }
            list.add(0, song);
            // Example: 50 stored songs plus a new one make 51, so the last and oldest is dropped;
            // re-adding a stored song removes it first, which keeps the count at 50.
            while (list.size() > MAX_HISTORY) {
                list.remove(list.size() - 1);
            }
            // The whole list is serialized and replaces the stored string; nothing is appended.
            PreferenceUtils.Companion.getInstance().putString(KEY_SONG_HISTORY, new Gson().toJson(list));
        }

        /** A new list each call, most recent first; empty when nothing (or nothing readable) is stored. */
        @NonNull
        public final List<SongsModel> getHistory() {
            String json = PreferenceUtils.Companion.getInstance().getString(KEY_SONG_HISTORY);
            if (json == null || json.isEmpty()) {
                return new ArrayList<>();
            }
            try {
                // The anonymous TypeToken subclass keeps the List<SongsModel> type for Gson, which
                // erasure would otherwise lose.
                List<SongsModel> list = new Gson().fromJson(json, new TypeToken<List<SongsModel>>() {
                }.getType());
                return list == null ? new ArrayList<>() : new ArrayList<>(list);
            } catch (RuntimeException e) {
                return new ArrayList<>();
            }
        }

        public final void clearHistory() {
            PreferenceUtils.Companion.getInstance().remove(KEY_SONG_HISTORY);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    protected void initView() {
        binding = HistoryFragmentBinding.bind(requireView());
        binding.tvClearHistory.setText("清空历史");
        binding.tvNoData.setText("暂无历史记录");
        adapter = new SongRowAdapter(songs, song -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                SongOpener.open(activity, song);
            }
        });
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvHistory.setAdapter(adapter);
        // Clears the store, then refresh reads it back empty, which shows the empty text and hides
        // this button.
        binding.tvClearHistory.setOnClickListener(v -> {
            Companion.clearHistory();
            refresh();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opening a song from here (or elsewhere) reorders the history.
        refresh();
    }

    private void refresh() {
        // binding is null between onDestroyView and the next initView, and refresh is skipped
        // then.
        if (binding == null) {
            return;
        }
        songs.clear();
        songs.addAll(Companion.getHistory());
        adapter.notifyDataSetChanged();
        boolean empty = songs.isEmpty();
        binding.tvNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.rvHistory.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The clear button shows only when there is something to clear.
        binding.tvClearHistory.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
