package app.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

@Metadata(d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J2\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\b2\u0006\u0010\n\u001a\u00020\b2\b\u0010\u000b\u001a\u0004\u0018\u00010\f\u00a8\u0006\r"}, d2 = {"Lcom/draveria/android/utils/SpanUtils;", "", "()V", "addClick", "", "span", "Landroid/text/SpannableString;", "start", "", "end", "color", "listener", "Landroid/view/View$OnClickListener;", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class SpanUtils {
    @NotNull
    public static final SpanUtils INSTANCE = new SpanUtils();

    private SpanUtils() {
    }

    public final void addClick(@Nullable SpannableString span, int start, int end, int color, @Nullable View.OnClickListener listener) {
        SpanNoUnderLine clickSpan = new SpanNoUnderLine(color, listener);
        if (span != null) {
            span.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }
}
