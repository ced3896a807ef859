/*
 * Builds a dialog with a title, a message and confirm/cancel buttons. The Builder constructor
 * creates the BaseDialog, inflates the dialog frame with the message layout inside its container,
 * and wires both buttons. The setters change the views directly and return the builder for
 * chaining, and show() displays the dialog and returns it. Each button dismisses the dialog before
 * calling the listener, and the listener field is read at click time, so setListener works whether
 * it is called before or after show.
 */
package com.draveria.android.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.ui.binding.MessageDialogBinding;
import app.ui.binding.UiDialogBinding;

import com.draveria.base.BaseDialog;

/**
 * A dialog with a title, a message and confirm and cancel buttons.
 */
public final class MessageDialog {

    private MessageDialog() {
    }

    public static final class Builder {
        private final BaseDialog dialog;
        private final UiDialogBinding ui;
        private final MessageDialogBinding message;
        @Nullable
        private OnListener listener;

        public Builder(Context context) {
            dialog = new BaseDialog(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            ui = UiDialogBinding.inflate(inflater);
            // Passing true adds the message layout to llUiContainer. Its root is the text view
            // that setMessage writes to.
            message = MessageDialogBinding.inflate(inflater, ui.llUiContainer, true);
            dialog.setContentView(ui.getRoot());
            ui.tvUiConfirm.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm(dialog);
                }
            });
            // Cancel calls onCancel, which does nothing by default, so a listener need only
            // implement onConfirm.
            ui.tvUiCancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel(dialog);
                }
            });
        }

        public Builder setTitle(CharSequence title) {
            ui.tvUiTitle.setText(title);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            message.getRoot().setText(text);
            return this;
        }

        public Builder setConfirm(@StringRes int id) {
            ui.tvUiConfirm.setText(id);
            return this;
        }

        /** Null or empty text hides the cancel button. */
        public Builder setCancel(@Nullable CharSequence text) {
            ui.tvUiCancel.setText(text);
            // vUiLine is GONE when the text is null or empty and VISIBLE otherwise.
            ui.vUiLine.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setListener(@Nullable OnListener listener) {
            this.listener = listener;
            return this;
        }

        public BaseDialog show() {
            dialog.show();
            return dialog;
        }
    }

    public interface OnListener {
        void onConfirm(@Nullable BaseDialog dialog);

        default void onCancel(@Nullable BaseDialog dialog) {
        }
    }
}
