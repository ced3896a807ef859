/*
 * Builds a top-aligned tip dialog for a FragmentActivity and ties its lifetime to that activity's
 * lifecycle. The Builder sets the message and cancelability on a BaseDialog, and show applies the
 * window flags, registers a lifecycle observer and then shows the dialog.
 */
package app.ui.album;

import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import app.ui.binding.TipsDialogBinding;

import com.draveria.base.BaseDialog;

/**
 * Explains, at the top of the screen, why a permission is asked for while the system asks for
 * it. It goes away when the screen comes back from the system's request, or is closed.
 */
public final class PermissionDialogBuilder {

    private PermissionDialogBuilder() {
    }

    public static final class Builder {
        private final FragmentActivity activity;
        private final BaseDialog dialog;
        private final TipsDialogBinding binding;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
            dialog = new BaseDialog(activity);
            binding = TipsDialogBinding.inflate(activity.getLayoutInflater());
            dialog.setContentView(binding.getRoot());
        }

        public Builder message(String message) {
            binding.tvTipsMessage.setText(message);
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public BaseDialog show() {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.TOP);
                // No dimming, plus FLAG_NOT_TOUCH_MODAL: touches outside the dialog reach the
                // windows behind, so the screen stays usable while the tip shows.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            }
            activity.getLifecycle().addObserver(new LifecycleEventObserver() {
                // addObserver replays events up to the activity's current state, so an already
                // resumed activity delivers ON_RESUME at once; this flag lets only a resume that
                // follows a pause close the dialog.
                private boolean paused;

                @Override
                public void onStateChanged(androidx.lifecycle.LifecycleOwner owner, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_PAUSE) {
                        paused = true;
                    } else if ((event == Lifecycle.Event.ON_RESUME && paused) || event == Lifecycle.Event.ON_DESTROY) {
                        // The observer is removed first, so a later resume cannot act again;
                        // ON_DESTROY also closes the dialog so it does not outlive the activity.
                        owner.getLifecycle().removeObserver(this);
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }
            });
            dialog.show();
            return dialog;
        }
    }
}
