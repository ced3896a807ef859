package com.app.core.config;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.hjq.bar.ITitleBarStyle;
import com.zalsavo.miaoyinyue.R;

/**
 * The light default look of every TitleBar: white background, dark title and a dark back arrow.
 */
public final class AppTitleBarStyle implements ITitleBarStyle {

    @Override
    public Drawable getTitleBarBackground(Context context) {
        return new ColorDrawable(ContextCompat.getColor(context, R.color.white));
    }

    @Override
    public int getTitleColor(Context context) {
        return ContextCompat.getColor(context, R.color.text_primary);
    }

    @Override
    public Drawable getBackButtonDrawable(Context context) {
        Drawable arrow = AppCompatResources.getDrawable(context, R.drawable.abc_ic_ab_back_material);
        if (arrow == null) {
            return null;
        }
        // The arrow is shared by every bar, so it is tinted on a mutated copy.
        arrow = DrawableCompat.wrap(arrow).mutate();
        DrawableCompat.setTint(arrow, getTitleColor(context));
        return arrow;
    }
}
