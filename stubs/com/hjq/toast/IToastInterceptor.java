/* Stand-in for Toaster (com.hjq.toast): lets the app block toasts. */
package com.hjq.toast;

public interface IToastInterceptor {

    /** Returns true to block the toast with this text. */
    boolean intercept(CharSequence text);
}
