/*
 * Hosts a two-page ViewPager2 whose tab strip is kept in step by TabLayoutMediator: page 0 is the
 * favourites fragment and page 1 the history fragment. Companion.start puts the requested tab into
 * the launch intent. initView reads that value back only after the adapter and mediator are
 * attached, so the jump lands on a pager that already has its pages.
 */
package com.draveria.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.draveria.android.app.AppActivity;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalsavo.miaoyinyue.R;

import org.jetbrains.annotations.NotNull;

import app.ui.binding.CollectionAndHistoryBinding;
import app.ui.fragment.collection.CollectionFragment;
import app.ui.fragment.collection.HistoryFragment;

/** Two tabs: 收藏 (the favourites) and 历史 (the songs opened lately). */
public final class CollectionAndHistoryActivity extends AppActivity {

    /**
     * Single shared instance through which callers reach start.
     */
    public static final Companion Companion = new Companion();

    /** Optional int extra: the tab to show first, 0 收藏 or 1 历史. */
    public static final String EXTRA_TAB = "tab";

    private CollectionAndHistoryBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public final void start(@NotNull Context context) {
            start(context, 0);
        }

        public final void start(@NotNull Context context, int tab) {
            Intent intent = new Intent(context, CollectionAndHistoryActivity.class);
            intent.putExtra(EXTRA_TAB, tab);
            // A non-Activity context, such as the application, has no task to start into, so
            // Android requires FLAG_ACTIVITY_NEW_TASK there.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_and_history;
    }

    @Override
    protected void initView() {
        ViewGroup content = findViewById(android.R.id.content);
        // The layout set by getLayoutId is already the first child of the content frame, so the
        // binding wraps that view instead of inflating a second copy.
        binding = CollectionAndHistoryBinding.bind(content.getChildAt(0));
        binding.tvTitle.setText("收藏与历史");
        binding.ivBack.setOnClickListener(v -> finish());
        binding.viewPager.setAdapter(new PagerAdapter(this));
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(position == 0 ? "收藏" : "历史")).attach();
        int tab = getIntent().getIntExtra(EXTRA_TAB, 0);
        // Only the value 1 moves the pager. A missing extra, 0 or any other number leaves it on
        // page 0, and false skips the scroll animation.
        if (tab == 1) {
            binding.viewPager.setCurrentItem(1, false);
        }
    }

    @Override
    protected void initData() {
    }

    private static final class PagerAdapter extends FragmentStateAdapter {
        PagerAdapter(@NonNull AppActivity activity) {
            super(activity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Any position other than 0 yields the history page; with getItemCount fixed at 2,
            // that is only position 1. Each call builds a new fragment, as FragmentStateAdapter
            // expects.
            return position == 0 ? CollectionFragment.Companion.newInstance() : HistoryFragment.Companion.newInstance();
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }
}
