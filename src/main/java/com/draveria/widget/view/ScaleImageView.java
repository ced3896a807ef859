package com.draveria.widget.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.appcompat.widget.AppCompatImageView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An image view that shrinks to 0.9 while pressed and goes back to full size on release.
 */
public class ScaleImageView extends AppCompatImageView {
    private static final float PRESSED_SCALE = 0.9f;

    public ScaleImageView(@NotNull Context context) {
        this(context, null);
    }

    public ScaleImageView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Runs on every pressed change, including one duplicated from the parent.
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        float scale = isPressed() ? PRESSED_SCALE : 1f;
        setScaleX(scale);
        setScaleY(scale);
    }
}
