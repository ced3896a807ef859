/*
 * Queues dialogs per LifecycleOwner and shows them one at a time. Companion.getInstance creates
 * one manager per owner, caches it in a static map, and the new manager registers itself as that
 * owner's lifecycle observer. addShow appends to the list and starts the head dialog if it is not
 * visible. Each dismissal removes that dialog and shows the next hidden one. ON_DESTROY drops the
 * cache entry, unregisters the observer and clears the queue.
 */
package com.draveria.android.manager;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Lifecycle;

import com.draveria.base.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class DialogManager implements LifecycleEventObserver, BaseDialog.OnDismissListener {

    public static final Companion companion = new Companion();

    // 存储 LifecycleOwner 和 DialogManager 的 map
    @NotNull
    private static final HashMap<LifecycleOwner, DialogManager> DIALOG_MANAGER = new HashMap<>();

    /**
     * Queue in arrival order; index 0 is the dialog addShow starts, and a dismissed dialog leaves
     * the list in onDismiss.
     */
    @NotNull
    private final List<BaseDialog> dialogs;

    private DialogManager(LifecycleOwner lifecycleOwner) {
        this.dialogs = new ArrayList<>();
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * An empty queue returns at once. Otherwise only the head is dismissed, with this manager's
     * listener removed first, and every queued dialog is then dropped without being shown.
     */
    public void clearShow() {
        if (this.dialogs.isEmpty()) {
            return;
        }
        BaseDialog dialog = this.dialogs.get(0);
        if (dialog.isShowing()) {
            dialog.removeOnDismissListener(this);
            dialog.dismiss();
        }
        this.dialogs.clear();
    }

    /**
     * Rejects a dialog that is already visible. For example, with queue [A showing], adding B
     * appends B; the head A is still showing, so B waits until A's dismissal reaches onDismiss.
     */
    public void addShow(@NotNull BaseDialog dialog) {
        if (dialog.isShowing()) {
            throw new IllegalStateException("are you ok?");
        } else {
            this.dialogs.add(dialog);
            BaseDialog first = this.dialogs.get(0);
            if (!first.isShowing()) {
                first.setOnDismissListener(this);
                first.show();
            }
        }
    }

    @Override
    public void onDismiss(@Nullable BaseDialog dialog) {
        if (dialog != null) {
            dialog.removeOnDismissListener(this);
        }
        // A null dialog skips listener removal, and this remove then leaves the list unchanged
        // unless it holds null.
        this.dialogs.remove(dialog);
        Iterator<BaseDialog> iterator = this.dialogs.iterator();

        // Show the next queued dialog that is not yet visible
        while (iterator.hasNext()) {
            BaseDialog next = iterator.next();
            if (!next.isShowing()) {
                next.setOnDismissListener(this);
                next.show();
                break;
            }
        }
    }

    @Override
    public void onStateChanged(@NotNull LifecycleOwner lifecycleOwner, @NotNull Lifecycle.Event event) {
        // The static map holds the owner strongly, so its entry is removed on destroy; clearShow
        // then ends any visible dialog.
        if (event == Lifecycle.Event.ON_DESTROY) {
            DIALOG_MANAGER.remove(lifecycleOwner);
            lifecycleOwner.getLifecycle().removeObserver(this);
            this.clearShow();
        }
    }

    // Companion object
    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final DialogManager getInstance(@NotNull LifecycleOwner lifecycleOwner) {
            // A miss constructs a manager, which subscribes itself to the owner's lifecycle before
            // being cached.
            DialogManager instance = DIALOG_MANAGER.get(lifecycleOwner);
            if (instance == null) {
                instance = new DialogManager(lifecycleOwner);
                DIALOG_MANAGER.put(lifecycleOwner, instance);
            }
            return instance;
        }
    }
}
