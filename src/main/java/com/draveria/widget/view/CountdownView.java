package com.draveria.widget.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.appcompat.widget.AppCompatTextView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

/**
 * A text view for "send code" buttons. start() shows the seconds left, "60s" down to "1s", once per
 * second on the main thread while the view is disabled, then puts back the original text and
 * enables the view again.
 */
public class CountdownView extends AppCompatTextView {
    private static final int TOTAL_SECOND = 60;
    private static final String TIME_UNIT = "s";

    @NotNull
    private final Handler handler = new Handler(Looper.getMainLooper());
    @NotNull
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };
    private int currentSecond;
    private boolean counting;
    @Nullable
    private CharSequence recordText;

    public CountdownView(@NotNull Context context) {
        this(context, null);
    }

    public CountdownView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        this.handler.removeCallbacks(this.tick);
        // A restart keeps the text recorded by the first start, not the "<n>s" being shown.
        if (!this.counting) {
            this.recordText = getText();
        }
        this.counting = true;
        this.currentSecond = TOTAL_SECOND;
        setEnabled(false);
        onTick();
    }

    private void onTick() {
        if (this.currentSecond <= 0) {
            stop();
            return;
        }
        setText(this.currentSecond + TIME_UNIT);
        this.currentSecond--;
        this.handler.postDelayed(this.tick, 1000L);
    }

    private void stop() {
        this.handler.removeCallbacks(this.tick);
        if (this.counting) {
            this.counting = false;
            setText(this.recordText);
            setEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
