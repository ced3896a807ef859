package com.draveria.android.ui.view;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.JvmOverloads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public final class SimplePathLineView extends View {
    @NotNull
    private final Paint pathPaint;
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    @NotNull
    private final Path path;

    @JvmOverloads
    public SimplePathLineView(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public SimplePathLineView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public SimplePathLineView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.pathPaint = new Paint();
        this.path = new Path();

        this.pathPaint.setStrokeWidth(2f);
        this.pathPaint.setStyle(Paint.Style.STROKE);
        this.pathPaint.setStrokeCap(Paint.Cap.ROUND);
        this.pathPaint.setStrokeJoin(Paint.Join.ROUND);
        this.pathPaint.setAntiAlias(true);
        this.pathPaint.setColor(Color.parseColor("#33FFFFFF"));
    }

    // Applies the default arguments whose bits are set in mask
    public SimplePathLineView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final void createPath() {
        this.path.reset();
        this.path.moveTo(this.startX, this.startY);

        float dx = this.endX - this.startX;
        float dy = this.endY - this.startY;

        float control1X;
        float control1Y;
        float control2X;
        float control2Y;

        if (Math.abs(dx) < 30.0f) {
            control1X = this.startX + 20.0f;
            control1Y = this.startY + (dy * 0.3f);
            control2X = this.endX - 20.0f;
            control2Y = this.startY + (dy * 0.7f);
        } else if (dx > 0.0f) {
            control1X = this.startX + (dx * 0.3f);
            control1Y = this.startY + (dy * 0.7f);
            control2X = this.startX + (dx * 0.7f);
            control2Y = this.startY + (dy * 0.3f);
        } else {
            control1X = this.startX + (dx * 0.3f);
            control1Y = this.startY + (dy * 0.3f);
            control2X = this.startX + (dx * 0.7f);
            control2Y = this.startY + (dy * 0.7f);
        }

        this.path.cubicTo(control1X, control1Y, control2X, control2Y, this.endX, this.endY);
    }

    public final void setPath(float startX, float startY, float endX, float endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        createPath();
        invalidate();
    }

    @Override
    public void onDraw(@Nullable Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        canvas.drawPath(this.path, this.pathPaint);
    }
}
