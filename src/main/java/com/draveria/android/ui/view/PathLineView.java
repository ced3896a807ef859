package com.draveria.android.ui.view;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.JvmOverloads;
import kotlin.Metadata;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

@Metadata(d1 = {"\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0007\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0012\u0010\u0013\u001a\u00020\u00142\b\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0014J0\u0010\u0017\u001a\u00020\u00142\u0006\u0010\u0011\u001a\u00020\f2\u0006\u0010\u0012\u001a\u00020\f2\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\f2\b\b\u0002\u0010\u000e\u001a\u00020\u000fR\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0018"}, d2 = {"Lcom/draveria/android/ui/view/PathLineView;", "Landroid/view/View;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "dashedPaint", "Landroid/graphics/Paint;", "endX", "", "endY", "isDashed", "", "paint", "startX", "startY", "onDraw", "", "canvas", "Landroid/graphics/Canvas;", "setPath", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class PathLineView extends View {
    private float endX;
    private float endY;
    private boolean isDashed;
    @NotNull
    private final Paint paint;
    @NotNull
    private final Paint dashedPaint;
    private float startX;
    private float startY;

    @JvmOverloads
    public PathLineView(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public PathLineView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public PathLineView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FFD700"));
        paint.setStrokeWidth(4f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setAntiAlias(true);
        this.paint = paint;

        Paint dashedPaint = new Paint();
        dashedPaint.setColor(Color.parseColor("#FFD700"));
        dashedPaint.setStrokeWidth(3f);
        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setStrokeCap(Paint.Cap.ROUND);
        dashedPaint.setStrokeJoin(Paint.Join.ROUND);
        dashedPaint.setPathEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        dashedPaint.setAntiAlias(true);
        this.dashedPaint = dashedPaint;
    }

    // Applies the default arguments whose bits are set in mask
    public PathLineView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    // Calls setPath, using false for isDashed when bit 16 of mask is set
    public static void setPath$default(PathLineView view, float startX, float startY, float endX, float endY, boolean isDashed, int mask, Object marker) {
        view.setPath(startX, startY, endX, endY, (mask & 16) != 0 ? false : isDashed);
    }

    public final void setPath(float startX, float startY, float endX, float endY, boolean isDashed) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.isDashed = isDashed;
        invalidate();
    }

    @Override
    public void onDraw(@Nullable Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }

        Path path = new Path();
        path.moveTo(this.startX, this.startY);

        if (this.startX == this.endX) {
            path.lineTo(this.endX, this.endY);
        } else {
            float fromX = this.startX;
            float fromY = this.startY;
            float toX = this.endX;
            float toY = this.endY;
            // Both control points sit at the vertical midpoint
            path.cubicTo(fromX, (toY - fromY) * 0.5f + fromY, toX, (toY - fromY) * 0.5f + fromY, toX, toY);
        }

        canvas.drawPath(path, this.isDashed ? this.dashedPaint : this.paint);

        Paint fillPaint = new Paint();
        fillPaint.setColor(this.paint.getColor());
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        canvas.drawCircle(this.startX, this.startY, 4f, fillPaint);
        canvas.drawCircle(this.endX, this.endY, 4f, fillPaint);
    }
}
