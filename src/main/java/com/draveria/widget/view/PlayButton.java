/*
 * Draws its state from the playing flag, which performClick flips before it invalidates, so the
 * next onDraw shows the other shape. onDraw centres the shape in the padded content area and
 * reuses one Paint and one Path instead of allocating objects while it draws.
 */
package com.draveria.widget.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The player's play/pause control. It draws a play triangle, or a pause sign while playing, and
 * switches between the two on each click.
 */
public class PlayButton extends View {
    @NotNull
    private final Paint paint;
    @NotNull
    private final Path path;
    private boolean playing;

    public PlayButton(@NotNull Context context) {
        this(context, null);
    }

    public PlayButton(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayButton(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint();
        this.path = new Path();

        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.WHITE);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // Flipped before super.performClick, so click listeners already see the new state.
        this.playing = !this.playing;
        invalidate();
        return super.performClick();
    }

    @Override
    protected void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        // The shape takes 60% of the shorter content side. A 100 by 80 view with no padding gives
        // size 48, half 24, and bars 16 wide with a 16-pixel gap between them. If the padding
        // leaves no room, size is zero or less and nothing is drawn.
        float size = Math.min(width, height) * 0.6f;
        if (size <= 0f) {
            return;
        }
        float centerX = left + width / 2f;
        float centerY = top + height / 2f;
        float half = size / 2f;

        if (this.playing) {
            // Two bars, each a third of the sign's width
            float bar = size / 3f;
            canvas.drawRect(centerX - half, centerY - half, centerX - half + bar, centerY + half, this.paint);
            canvas.drawRect(centerX + half - bar, centerY - half, centerX + half, centerY + half, this.paint);
        } else {
            this.path.reset();
            // The left edge sits 0.8 times half to the left of centre and the tip sits half to the
            // right. The triangle is therefore 1.8 times half wide and size tall: 43.2 by 48 for
            // half 24.
            this.path.moveTo(centerX - half * 0.8f, centerY - half);
            this.path.lineTo(centerX + half, centerY);
            this.path.lineTo(centerX - half * 0.8f, centerY + half);
            this.path.close();
            canvas.drawPath(this.path, this.paint);
        }
    }
}
