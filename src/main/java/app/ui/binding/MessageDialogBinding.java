/*
 * Binds R.layout.message_dialog, whose root is itself an AppCompatTextView, so there is nothing to
 * look up. bind casts the root and exposes it twice, through getRoot and as
 * messageDialogMessageView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalsavo.miaoyinyue.R;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MessageDialogBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;
    /**
     * Same object as rootView.
     */
    @NonNull public final AppCompatTextView messageDialogMessageView;

    private MessageDialogBinding(
        @NonNull AppCompatTextView rootView,
        @NonNull AppCompatTextView messageDialogMessageView
    ) {
        this.rootView = rootView;
        this.messageDialogMessageView = messageDialogMessageView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageDialogBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent supplies only layout params here. If attachToParent is true, parent must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.message_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageDialogBinding bind(@NonNull View rootView) {
        // Casting null would not throw, so this check makes a null root fail here with a
        // NullPointerException naming rootView.
        Objects.requireNonNull(rootView, "rootView");

        // Throws ClassCastException if the layout's root is not an AppCompatTextView.
        AppCompatTextView messageDialogMessageView = (AppCompatTextView) rootView;

        return new MessageDialogBinding(
            (AppCompatTextView) rootView,
            messageDialogMessageView
        );
    }
}
