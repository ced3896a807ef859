/*
 * Shows the shared icon list from HeadIconStore in a four-column grid and hands the tapped index
 * to a statically held listener before closing. The adapter reads the store's list directly on
 * every bind and count, so whatever fills that list appears after notifyDataSetChanged. initData
 * requests the icons only when the store is empty, and a successful reply replaces the list
 * contents in place. The index passed on is a position in the store's list.
 */
package com.draveria.android.ui.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draveria.android.app.AppActivity;
import com.draveria.android.data.HeadIconStore;
import com.draveria.android.http.api.HeadIconApi;
import com.draveria.android.http.model.HttpData;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.zalsavo.miaoyinyue.R;

import java.util.List;

import app.image.glide.ImageLoader;
import app.ui.binding.EditHeadIconBinding;
import app.ui.binding.HeadIconLayoutBinding;

/**
 * Avatar picker: a grid of HeadIconStore's icons. Tapping one reports its index to the listener
 * set through Companion.setListener and closes the screen.
 */
public final class EditHeadIconActivity extends AppActivity {

    public static final Companion Companion = new Companion();

    @Nullable
    private static HeadIconSelectListener listener;

    private EditHeadIconBinding binding;
    private IconAdapter adapter;

    public interface HeadIconSelectListener {
        void onSelected(int index);
    }

    public static final class Companion {
        private Companion() {
        }

        /** Held statically; the caller sets it back to null when it goes away. */
        public final void setListener(@Nullable HeadIconSelectListener selectListener) {
            listener = selectListener;
        }

        @Nullable
        public final HeadIconSelectListener getListener() {
            return listener;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_head_icon_layout;
    }

    @Override
    protected void initView() {
        ViewGroup content = findViewById(android.R.id.content);
        binding = EditHeadIconBinding.bind(content.getChildAt(0));
        binding.title.setText("选择头像");
        binding.close.setOnClickListener(v -> finish());
        adapter = new IconAdapter();
        // Four icons per row.
        binding.headList.setLayoutManager(new GridLayoutManager(this, 4));
        binding.headList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The profile screen loads the icons; load them here too if that has not finished.
        if (!HeadIconStore.INSTANCE.getIcons().isEmpty()) {
            // The icons are already in the store, so the grid shows them from its first layout and
            // nothing is fetched.
            return;
        }
        EasyHttp.post(this).api(new HeadIconApi()).request(new HttpCallback<HttpData<List<String>>>(this) {
            @Override
            public void onSucceed(HttpData<List<String>> result) {
                // Only a 200 code with a non-null list changes the store. Any other reply leaves
                // it empty and the grid blank, with no message shown.
                if (result != null && result.getCode() == 200 && result.getData() != null) {
                    // Clearing before addAll prevents duplicates if the list was filled while this
                    // request was out.
                    HeadIconStore.INSTANCE.getIcons().clear();
                    HeadIconStore.INSTANCE.getIcons().addAll(result.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void onIconClick(int index) {
        // Read into a local so the null check and the call see the same reference.
        HeadIconSelectListener selectListener = listener;
        if (selectListener != null) {
            selectListener.onSelected(index);
        }
        // Closes even when no listener is set, so a tap always ends the picker.
        finish();
    }

    private final class IconAdapter extends RecyclerView.Adapter<IconHolder> {

        @NonNull
        @Override
        public IconHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new IconHolder(HeadIconLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull IconHolder holder, int position) {
            ImageLoader.with(EditHeadIconActivity.this)
                    .load(HeadIconStore.INSTANCE.getIcons().get(position))
                    .into(holder.binding.ivHeadIcon);
            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time rather than taken from onBindViewHolder, since
                // items can move after binding. NO_POSITION means the holder is being removed, and
                // the tap is ignored.
                int index = holder.getBindingAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    onIconClick(index);
                }
            });
        }

        @Override
        public int getItemCount() {
            return HeadIconStore.INSTANCE.getIcons().size();
        }
    }

    private static final class IconHolder extends RecyclerView.ViewHolder {
        final HeadIconLayoutBinding binding;

        IconHolder(HeadIconLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
