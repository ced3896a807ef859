/*
 * Draws six outlined circles in a row, each centred in its sixth of the view's width. The stroke
 * is one dp wide, and onMeasure takes its width from the parent with a 48dp default height.
 */
package com.draveria.android.widget;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The six boxes of the pay password dialog. Nothing fills them in, so it draws six empty circles,
 * one in the middle of each sixth of its width.
 */
public class PasswordView extends View {
    private static final int PASSWORD_COUNT = 6;
    private static final int DEFAULT_HEIGHT_DP = 48;

    @NotNull
    private final Paint circlePaint;

    public PasswordView(@NotNull Context context) {
        this(context, null);
    }

    public PasswordView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.circlePaint = new Paint();

        this.circlePaint.setAntiAlias(true);
        this.circlePaint.setStyle(Paint.Style.STROKE);
        this.circlePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        this.circlePaint.setColor(Color.parseColor("#CCCCCC"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density);
        // With no width limit the width falls back to the suggested minimum, and a zero width
        // gives zero-width cells and zero radii.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        // For a 300x48 view, each cell is 50 wide and the radius is min(50, 48) * 0.3 = 14.4, with
        // centres at x = 25, 75 … 275 and y = 24. Taking the smaller side keeps each circle inside
        // its cell in both directions.
        float cellWidth = (float) getWidth() / PASSWORD_COUNT;
        float radius = Math.min(cellWidth, getHeight()) * 0.3f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < PASSWORD_COUNT; i++) {
            canvas.drawCircle(cellWidth * i + cellWidth / 2f, centerY, radius, this.circlePaint);
        }
    }
}
