package com.draveria.widget.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.appcompat.widget.AppCompatButton;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The commit button of forms. No caller uses a busy state, so it behaves as a plain button.
 */
public class SubmitButton extends AppCompatButton {

    public SubmitButton(@NotNull Context context) {
        this(context, null);
    }

    public SubmitButton(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SubmitButton(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
