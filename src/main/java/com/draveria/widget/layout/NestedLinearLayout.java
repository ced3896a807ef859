/*
 * Makes a LinearLayout act as a nested-scrolling child by passing each NestedScrollingChild call
 * to a NestedScrollingChildHelper built around this view. The helper holds all nested-scroll
 * state. Only the enabled flag falls back to the View's own flag, and only while the helper is
 * still null during the superclass constructor. The layout starts or dispatches no scroll on its
 * own: code that moves it calls startNestedScroll, then the dispatch methods, then
 * stopNestedScroll.
 */
package com.draveria.widget.layout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that takes part in nested scrolling as a child, through
 * NestedScrollingChildHelper. Nested scrolling is enabled from the start.
 */
public class NestedLinearLayout extends LinearLayout implements NestedScrollingChild {
    @NotNull
    private final NestedScrollingChildHelper childHelper;

    public NestedLinearLayout(@NotNull Context context) {
        this(context, null);
    }

    public NestedLinearLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedLinearLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper must exist before the enabled flag is set, so it is built first. It then
        // starts enabled, whatever value the View constructor put in the View's own flag.
        this.childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // The View constructor calls this for android:nestedScrollingEnabled, before the helper exists
        if (this.childHelper == null) {
            super.setNestedScrollingEnabled(enabled);
            return;
        }
        this.childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        if (this.childHelper == null) {
            return super.isNestedScrollingEnabled();
        }
        return this.childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        // True only when the helper finds an ancestor that accepts a scroll on these axes. The
        // dispatch methods below reach a parent only while such a scroll is under way.
        return this.childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        this.childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return this.childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return this.childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return this.childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs after the superclass, so the helper ends any nested scroll still in progress when
        // the view leaves the window.
        this.childHelper.onDetachedFromWindow();
    }
}
