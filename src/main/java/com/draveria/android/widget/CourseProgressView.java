/*
 * Draws a horizontal pill-shaped progress bar: a full-size rounded track and a rounded bar from
 * the left end whose width follows the progress out of 100. The constructors chain to the
 * three-argument one, which sets up two fill paints. onMeasure takes its width from the parent
 * with a 6dp default height, and onDraw reuses one RectF for both shapes.
 */
package com.draveria.android.widget;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar with round ends: a grey track and a coloured bar over it for the
 * progress, 0 to 100.
 */
public class CourseProgressView extends View {
    private static final int MAX_PROGRESS = 100;
    private static final int DEFAULT_HEIGHT_DP = 6;

    @NotNull
    private final Paint trackPaint;
    @NotNull
    private final Paint progressPaint;
    @NotNull
    private final RectF rect;
    private int progress;

    public CourseProgressView(@NotNull Context context) {
        this(context, null);
    }

    public CourseProgressView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseProgressView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.trackPaint = new Paint();
        this.progressPaint = new Paint();
        this.rect = new RectF();

        this.trackPaint.setAntiAlias(true);
        this.trackPaint.setStyle(Paint.Style.FILL);
        this.trackPaint.setColor(Color.parseColor("#E5E5E5"));

        this.progressPaint.setAntiAlias(true);
        this.progressPaint.setStyle(Paint.Style.FILL);
        this.progressPaint.setColor(Color.parseColor("#FF9F1C"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density);
        // Under AT_MOST or EXACTLY the width is the parent's size, so the bar spans the space it
        // gets. Only with no limit does it fall back to the suggested minimum width.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // A corner radius of half the height makes both ends full semicircles.
        float radius = height / 2f;

        this.rect.set(0f, 0f, width, height);
        canvas.drawRoundRect(this.rect, radius, radius, this.trackPaint);

        int clamped = Math.max(0, Math.min(MAX_PROGRESS, this.progress));
        if (clamped > 0) {
            // The bar is never narrower than its height, so its round ends stay round
            float barWidth = Math.max(height, width * clamped / MAX_PROGRESS);
            this.rect.set(0f, 0f, Math.min(barWidth, width), height);
            canvas.drawRoundRect(this.rect, radius, radius, this.progressPaint);
        }
    }
}
