package com.draveria.android.ui.view;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.JvmOverloads;
import kotlin.Metadata;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

@Metadata(d1 = {"\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0007\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\u0012\u001a\u00020\u0013H\u0002J\u0012\u0010\u0014\u001a\u00020\u00132\b\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0014J&\u0010\u0017\u001a\u00020\u00132\u0006\u0010\u0010\u001a\u00020\n2\u0006\u0010\u0011\u001a\u00020\n2\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\nR\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0018"}, d2 = {"Lcom/draveria/android/ui/view/SimplePathLineView;", "Landroid/view/View;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "endX", "", "endY", "path", "Landroid/graphics/Path;", "pathPaint", "Landroid/graphics/Paint;", "startX", "startY", "createPath", "", "onDraw", "canvas", "Landroid/graphics/Canvas;", "setPath", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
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
