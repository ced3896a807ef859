/*
 * Ties visibility to the text. Every setText(CharSequence, BufferType), which the other setText
 * overloads pass through, ends in refreshVisibility, so empty or null text hides the view and any
 * other text shows it.
 */
package com.draveria.widget.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.appcompat.widget.AppCompatTextView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * A text view that is GONE while its text is empty and VISIBLE once text is set.
 */
public class SmartTextView extends AppCompatTextView {

    public SmartTextView(@NotNull Context context) {
        this(context, null);
    }

    public SmartTextView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Applies the rule once construction is done, so a view declared without text starts GONE.
        refreshVisibility();
    }

    public SmartTextView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refreshVisibility();
    }

    @Override
    public void setText(@Nullable CharSequence text, @Nullable BufferType type) {
        super.setText(text, type);
        refreshVisibility();
    }

    private void refreshVisibility() {
        // GONE rather than INVISIBLE, so an empty view takes no room. A visibility set by a caller
        // holds only until the next setText.
        int visibility = TextUtils.isEmpty(getText()) ? View.GONE : View.VISIBLE;
        if (getVisibility() != visibility) {
            setVisibility(visibility);
        }
    }
}
