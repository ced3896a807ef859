/*
 * Builds the whole toast as a single TextView that carries its own rounded, dark background, with
 * every size given in dp and multiplied by the screen density.
 */
package com.app.core.config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.IToastStyle;

/**
 * The toast style handed to Toaster.init: a rounded, dark,
 * semi-transparent box with centred white text.
 */
public final class AppToastStyle implements IToastStyle {

    @Override
    public View createView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        // Alpha 0xCC is 204 of 255, so the black box is about 80% opaque.
        background.setColor(Color.argb(0xCC, 0, 0, 0));
        background.setCornerRadius(8 * density);

        TextView textView = new TextView(context);
        textView.setId(android.R.id.message);
        textView.setBackground(background);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(5);
        // The cast truncates, so at density 1.5 the padding is 36 by 18 pixels, and at 1.33 it is
        // 31 by 15.
        int horizontal = (int) (24 * density);
        int vertical = (int) (12 * density);
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        return textView;
    }
}
