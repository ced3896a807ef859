/* Stand-in for XPopup (com.lxj.xpopup): a builder for simple confirm dialogs. */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;
        private int popupWidth;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            this.dismissOnTouchOutside = dismiss;
            return this;
        }

        /** Width of the popup in pixels; 0 keeps the default. */
        public Builder popupWidth(int width) {
            this.popupWidth = width;
            return this;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                                          CharSequence cancelText, CharSequence confirmText,
                                          OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            return new ConfirmPopupView(context, popupWidth, dismissOnTouchOutside, title, content,
                    cancelText, confirmText, confirmListener, cancelListener, isHideCancel);
        }
    }
}
