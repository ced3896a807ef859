package app.action;

import androidx.annotation.Nullable;

import com.draveria.android.widget.StatusLayout;

/**
 * A screen that can show its state (loading, empty, error) in a status layout; a screen without
 * one returns null.
 */
public interface StatusAction {
    @Nullable
    StatusLayout getStatusLayout();
}
