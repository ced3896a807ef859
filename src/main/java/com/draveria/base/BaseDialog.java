/*
 * Lets several parties hear about one dismissal: the constructor installs one platform dismiss
 * listener that forwards each dismissal to every listener in dismissListeners, in the order they
 * were added, passing this dialog.
 */
package com.draveria.base;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog that tells any number of listeners when it is dismissed.
 */
public class BaseDialog extends AppCompatDialog {
    private final List<OnDismissListener> dismissListeners = new ArrayList<>();

    public BaseDialog(Context context) {
        super(context);
        super.setOnDismissListener(dialog -> {
            // The loop runs over a copy, so a listener may remove itself or add another during the
            // callback without causing a ConcurrentModificationException.
            for (OnDismissListener listener : new ArrayList<>(dismissListeners)) {
                listener.onDismiss(this);
            }
        });
    }

    /** Adds a listener; the listeners added before it stay. */
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        // A null listener is ignored, and one already present, by equals, is not added twice.
        if (listener != null && !dismissListeners.contains(listener)) {
            dismissListeners.add(listener);
        }
    }

    public void removeOnDismissListener(@Nullable OnDismissListener listener) {
        dismissListeners.remove(listener);
    }

    public interface OnDismissListener {
        void onDismiss(@Nullable BaseDialog dialog);
    }
}
