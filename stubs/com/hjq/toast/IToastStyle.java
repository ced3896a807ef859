/* Stand-in for Toaster (com.hjq.toast): the look of a toast, supplied by the app. */
package com.hjq.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public interface IToastStyle {

    /** The toast's view; its text goes into the TextView with id android.R.id.message, or into the view itself if it is a TextView. */
    View createView(Context context);

    default int getGravity() {
        return Gravity.CENTER;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }
}
