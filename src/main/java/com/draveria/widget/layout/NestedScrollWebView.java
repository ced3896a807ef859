package com.draveria.widget.layout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import kotlin.Metadata;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

@Metadata(d1 = "\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0015\n\u0002\b\u0003\n\u0002\u0010\u0007\n\u0002\b\u0010\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\b\u0016\u0018\u00002\u00020\u00012\u00020\u0002B/\b\u0007\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\n\b\u0002\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u0012\b\b\u0002\u0010\u0007\u001a\u00020\b\u0012\b\b\u0002\u0010\t\u001a\u00020\b\u00a2\u0006\u0002\u0010\nJ \u0010\u0016\u001a\u00020\f2\u0006\u0010\u0017\u001a\u00020\u00182\u0006\u0010\u0019\u001a\u00020\u00182\u0006\u0010\u001a\u001a\u00020\fH\u0016J\u0018\u0010\u001b\u001a\u00020\f2\u0006\u0010\u0017\u001a\u00020\u00182\u0006\u0010\u0019\u001a\u00020\u0018H\u0016J,\u0010\u001c\u001a\u00020\f2\u0006\u0010\u001d\u001a\u00020\b2\u0006\u0010\u001e\u001a\u00020\b2\b\u0010\u001a\u001a\u0004\u0018\u00010\u00142\b\u0010\u001f\u001a\u0004\u0018\u00010\u0014H\u0016J2\u0010 \u001a\u00020\f2\u0006\u0010!\u001a\u00020\b2\u0006\u0010\"\u001a\u00020\b2\u0006\u0010#\u001a\u00020\b2\u0006\u0010$\u001a\u00020\b2\b\u0010\u001f\u001a\u0004\u0018\u00010\u0014H\u0016J\b\u0010%\u001a\u00020\fH\u0016J\b\u0010&\u001a\u00020\fH\u0016J\u0010\u0010'\u001a\u00020\f2\u0006\u0010(\u001a\u00020)H\u0016J\u000e\u0010*\u001a\u00020+2\u0006\u0010,\u001a\u00020\fJ\u0010\u0010-\u001a\u00020\f2\u0006\u0010.\u001a\u00020\bH\u0016J\b\u0010/\u001a\u00020+H\u0016R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\r\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\b\n\0\u0012\u0004\b\u000f\u0010\u0010R\u000e\u0010\u0011\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0014X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0014X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u00060", d2 = {"Lcom/draveria/widget/layout/NestedScrollWebView;",
        "Landroid/webkit/WebView;", "Landroidx/core/view/NestedScrollingChild;", "context", "Landroid/content/Context;",
        "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "defStyleRes",
        "(Landroid/content/Context;Landroid/util/AttributeSet;II)V", "change", "", "childHelper",
        "Landroidx/core/view/NestedScrollingChildHelper;", "getChildHelper$annotations", "()V", "lastMotionY",
        "nestedOffsetY", "scrollConsumed", "", "scrollOffset", "dispatchNestedFling", "velocityX", "", "velocityY",
        "consumed", "dispatchNestedPreFling", "dispatchNestedPreScroll", "dx", "dy", "offsetInWindow",
        "dispatchNestedScroll", "dxConsumed", "dyConsumed", "dxUnconsumed", "dyUnconsumed", "hasNestedScrollingParent",
        "isNestedScrollingEnabled", "onTouchEvent", "event", "Landroid/view/MotionEvent;", "setNestedScrollingEnabled",
        "", "enabled", "startNestedScroll", "axes", "stopNestedScroll", "widget_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public class NestedScrollWebView extends WebView implements NestedScrollingChild {
    private boolean gestureCancelled;
    @NotNull
    private final NestedScrollingChildHelper childHelper;
    private int lastMotionY;
    private int nestedOffsetY;
    @NotNull
    private final int[] scrollConsumed;
    @NotNull
    private final int[] scrollOffset;

    @JvmOverloads
    public NestedScrollWebView(@NotNull Context context) {
        this(context, null, 0, 0, 14, null);
    }

    @JvmOverloads
    public NestedScrollWebView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 0, 12, null);
    }

    @JvmOverloads
    public NestedScrollWebView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0, 8, null);
    }

    @JvmOverloads
    public NestedScrollWebView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.childHelper = new NestedScrollingChildHelper(this);
        this.scrollOffset = new int[2];
        this.scrollConsumed = new int[2];
        setNestedScrollingEnabled(true);
    }

    public NestedScrollWebView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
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
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return this.childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return this.childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return this.childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return this.childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent motionEvent) {
        MotionEvent eventCopy = MotionEvent.obtain(motionEvent);
        int actionMasked = motionEvent.getActionMasked();
        boolean handled = false;
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            this.nestedOffsetY = 0;
        }
        int y = (int) motionEvent.getY();
        motionEvent.offsetLocation(0.0f, this.nestedOffsetY);
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked == MotionEvent.ACTION_MOVE) {
                    int deltaY = this.lastMotionY - y;
                    if (dispatchNestedPreScroll(0, deltaY, this.scrollOffset, this.scrollConsumed)) {
                        deltaY -= this.scrollOffset[1];
                        eventCopy.offsetLocation(0.0f, this.scrollConsumed[1]);
                        this.nestedOffsetY += this.scrollConsumed[1];
                    }
                    this.lastMotionY = y - this.scrollConsumed[1];
                    int scrollY = getScrollY();
                    int consumedY = Math.max(0, scrollY + deltaY) - scrollY;
                    if (dispatchNestedScroll(0, consumedY, 0, deltaY - consumedY, this.scrollConsumed)) {
                        this.lastMotionY -= this.scrollConsumed[1];
                        eventCopy.offsetLocation(0.0f, this.scrollConsumed[1]);
                        this.nestedOffsetY += this.scrollConsumed[1];
                    }
                    if (this.scrollOffset[1] == 0 && this.scrollConsumed[1] == 0) {
                        if (this.gestureCancelled) {
                            // Nested scrolling stopped: restart the WebView's own gesture with a down event
                            this.gestureCancelled = false;
                            eventCopy.setAction(MotionEvent.ACTION_DOWN);
                            super.onTouchEvent(eventCopy);
                        } else {
                            handled = super.onTouchEvent(eventCopy);
                        }
                        eventCopy.recycle();
                        return handled;
                    }
                    if (!this.gestureCancelled) {
                        // The parent takes the scroll: cancel the WebView's own gesture once
                        this.gestureCancelled = true;
                        super.onTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0));
                    }
                    return handled;
                }
                if (actionMasked != MotionEvent.ACTION_CANCEL && actionMasked != MotionEvent.ACTION_POINTER_DOWN && actionMasked != MotionEvent.ACTION_POINTER_UP) {
                    return handled;
                }
            }
            stopNestedScroll();
        } else {
            this.gestureCancelled = false;
            this.lastMotionY = y;
            startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
        }
        handled = super.onTouchEvent(motionEvent);
        return handled;
    }

    @Override
    public final void setNestedScrollingEnabled(boolean enabled) {
        this.childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return this.childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        this.childHelper.stopNestedScroll();
    }
}
