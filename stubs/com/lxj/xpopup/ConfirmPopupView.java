/* Stand-in for XPopup (com.lxj.xpopup): a confirm popup shown as a plain android.app.Dialog with a
   title, a message and cancel / confirm buttons, all built in code. */
package com.lxj.xpopup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

public class ConfirmPopupView {

    /** The dialog shown by show(); null before that. */
    public Dialog dialog;

    private final Context context;
    private final int width;
    private final boolean dismissOnTouchOutside;
    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence cancelText;
    private final CharSequence confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean hideCancel;

    ConfirmPopupView(Context context, int width, boolean dismissOnTouchOutside,
                     CharSequence title, CharSequence content,
                     CharSequence cancelText, CharSequence confirmText,
                     OnConfirmListener confirmListener, OnCancelListener cancelListener,
                     boolean hideCancel) {
        this.context = context;
        this.width = width;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        // An empty cancel text also hides the cancel button here, while XPopup keeps that button
        // with its default text and hides it only when hideCancel is set.
        this.hideCancel = hideCancel || TextUtils.isEmpty(cancelText);
    }

    /** Builds and shows the dialog. Back press dismisses it without calling a listener. */
    public ConfirmPopupView show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(buildContent());
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        }
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int w = width > 0 ? width : (int) (XPopupUtils.getAppWidth(context) * 0.8f);
            window.setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private View buildContent() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        root.setBackground(bg);
        int pad = dp(20);

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(title, 18, Color.BLACK);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(pad, pad, pad, 0);
            root.addView(titleView);
        }
        TextView contentView = text(content, 15, 0xFF555555);
        contentView.setPadding(pad, dp(12), pad, pad);
        root.addView(contentView);

        View divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (!hideCancel) {
            TextView cancel = button(cancelText, 0xFF666666);
            cancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            });
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, dp(48), 1));
        }
        CharSequence okText = TextUtils.isEmpty(confirmText)
                ? context.getString(android.R.string.ok) : confirmText;
        TextView confirm = button(okText, 0xFF1A7BFF);
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons);
        return root;
    }

    private TextView text(CharSequence value, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private TextView button(CharSequence value, int color) {
        TextView view = text(value, 16, color);
        view.setClickable(true);
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
