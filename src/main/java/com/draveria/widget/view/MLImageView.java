package com.draveria.widget.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.appcompat.widget.AppCompatImageView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The image view used for covers and head icons. It is a Glide target and takes click listeners,
 * so the plain AppCompatImageView behaviour is all it needs.
 */
public class MLImageView extends AppCompatImageView {

    public MLImageView(@NotNull Context context) {
        this(context, null);
    }

    public MLImageView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MLImageView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
