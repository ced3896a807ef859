/* Stand-in for TitleBar (com.hjq.bar): the default look of every title bar, supplied by the app. */
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ITitleBarStyle {

    Drawable getTitleBarBackground(Context context);

    int getTitleColor(Context context);

    Drawable getBackButtonDrawable(Context context);
}
