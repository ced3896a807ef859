/*
 * Draws a round progress indicator: a full ring with an arc over it covering the progress out of
 * 100. The constructors chain to the three-argument one, which builds both stroke paints once with
 * the same density-scaled width. onMeasure asks for a 48dp square, and onDraw recomputes the arc
 * bounds from the current size on every draw.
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
 * A round progress: a grey ring with an arc over it for the progress, 0 to 100, starting at the top
 * and running clockwise.
 */
public class CircleProgressView extends View {
    private static final int MAX_PROGRESS = 100;
    private static final int DEFAULT_SIZE_DP = 48;
    private static final float STROKE_WIDTH_DP = 4f;

    @NotNull
    private final Paint ringPaint;
    @NotNull
    private final Paint progressPaint;
    @NotNull
    private final RectF arcRect;
    private int progress;

    public CircleProgressView(@NotNull Context context) {
        this(context, null);
    }

    public CircleProgressView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.ringPaint = new Paint();
        this.progressPaint = new Paint();
        this.arcRect = new RectF();
        // 4dp scaled to pixels, e.g. 12px at density 3.
        float strokeWidth = STROKE_WIDTH_DP * getResources().getDisplayMetrics().density;

        this.ringPaint.setAntiAlias(true);
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setStrokeWidth(strokeWidth);
        this.ringPaint.setColor(Color.parseColor("#E5E5E5"));

        this.progressPaint.setAntiAlias(true);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeWidth(strokeWidth);
        this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.progressPaint.setColor(Color.parseColor("#FF9F1C"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        // resolveSize returns the default when the parent sets no limit, the smaller of the
        // default and the limit under AT_MOST, and the parent's size under EXACTLY.
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        // The ring sits inside the view, half a stroke in from the edges
        float inset = this.ringPaint.getStrokeWidth() / 2f;
        // The shorter side sets the circle's size, so the ring stays round and centred along the
        // longer side. For example, a 100x60 view with an 8px stroke gives inset 4, so the rect
        // runs from 24 to 76 across and 4 to 56 down.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + inset;
        float top = (getHeight() - size) / 2f + inset;
        this.arcRect.set(left, top, left + size - inset * 2f, top + size - inset * 2f);

        canvas.drawOval(this.arcRect, this.ringPaint);
        // Out-of-range values are clamped to 0..100. The sweep is 3.6° per percent from -90°, the
        // top, so 25 gives a 90° arc ending at the right side. At 0 only the ring is drawn.
        int clamped = Math.max(0, Math.min(MAX_PROGRESS, this.progress));
        if (clamped > 0) {
            canvas.drawArc(this.arcRect, -90f, 360f * clamped / MAX_PROGRESS, false, this.progressPaint);
        }
    }
}
