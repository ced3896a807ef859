/*
 * Masks the text with PasswordTransformationMethod or shows it with
 * HideReturnsTransformationMethod, according to passwordVisible, which starts false. onTouchEvent
 * and performLongClick both flip the flag through togglePasswordVisible, which applies the
 * transformation again and keeps the cursor where it was.
 */
package com.draveria.widget.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.appcompat.widget.AppCompatEditText;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A password input, hidden by default. Tapping the right compound drawable shows or hides the
 * password; without such a drawable a long press does the same.
 */
public class PasswordEditText extends AppCompatEditText {
    private boolean passwordVisible;

    public PasswordEditText(@NotNull Context context) {
        this(context, null);
    }

    public PasswordEditText(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyVisibility();
    }

    public PasswordEditText(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyVisibility();
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        Drawable drawable = getRightDrawable();
        // The hit zone runs inward from the right padding by the drawable's width. With width 600,
        // right padding 20 and a 48-pixel drawable, an x of 532 or more hits. Every event in the
        // zone is consumed, so the ACTION_UP arrives, and only that ACTION_UP toggles.
        if (drawable != null && event.getX() >= getWidth() - getPaddingRight() - drawable.getBounds().width()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                togglePasswordVisible();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performLongClick() {
        if (getRightDrawable() == null) {
            togglePasswordVisible();
            return true;
        }
        return super.performLongClick();
    }

    @Nullable
    private Drawable getRightDrawable() {
        // Index 2 is the right drawable. When none is set, index 2 of the relative array covers a
        // drawableEnd.
        Drawable drawable = getCompoundDrawables()[2];
        return drawable != null ? drawable : getCompoundDrawablesRelative()[2];
    }

    private void togglePasswordVisible() {
        this.passwordVisible = !this.passwordVisible;
        applyVisibility();
    }

    private void applyVisibility() {
        // getSelectionEnd is -1 when there is no selection, and the guard below skips that case.
        int selection = getSelectionEnd();
        setTransformationMethod(this.passwordVisible
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Changing the transformation resets the cursor, so it is put back where it was.
        if (selection >= 0 && getText() != null && selection <= getText().length()) {
            setSelection(selection);
        }
    }
}
