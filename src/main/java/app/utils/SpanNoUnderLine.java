package app.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

@Metadata(d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0017\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006J\u0010\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000eH\u0016J\u0010\u0010\u000f\u001a\u00020\f2\u0006\u0010\u0010\u001a\u00020\u0011H\u0016R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0013\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\n\u00a8\u0006\u0012"}, d2 = {"Lcom/draveria/android/utils/SpanNoUnderLine;", "Landroid/text/style/URLSpan;", "color", "", "listener", "Landroid/view/View$OnClickListener;", "(ILandroid/view/View$OnClickListener;)V", "getColor", "()I", "getListener", "()Landroid/view/View$OnClickListener;", "onClick", "", "widget", "Landroid/view/View;", "updateDrawState", "ds", "Landroid/text/TextPaint;", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class SpanNoUnderLine extends URLSpan {
    private final int color;
    @Nullable
    private final View.OnClickListener listener;

    public SpanNoUnderLine(int color, @Nullable View.OnClickListener listener) {
        super("");
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onClick(@NotNull View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        View.OnClickListener listener = this.listener;
        if (listener != null) {
            listener.onClick(widget);
        }

    }

    public final int getColor() {
        return this.color;
    }

    @Nullable
    public final View.OnClickListener getListener() {
        return this.listener;
    }

    @Override
    public void updateDrawState(@NotNull TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        super.updateDrawState(ds);
        ds.setColor(this.color);
        ds.setUnderlineText(false);
    }
}
