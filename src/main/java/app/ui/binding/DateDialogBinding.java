/*
 * Binds R.layout.date_dialog, a LinearLayout root holding three RecyclerViews, which bind finds by
 * id in day, month, year order. inflate builds the tree and delegates to bind. bind throws a
 * NullPointerException naming the first id it cannot find, so a constructed binding holds all
 * three lists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsavo.miaoyinyue.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DateDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The fields map to their ids by position: day from R.id.rv_date_day, month from
     * R.id.rv_date_month, year from R.id.rv_date_year.
     */
    @NonNull public final RecyclerView dateDialogDayListView;
    @NonNull public final RecyclerView dateDialogMonthListView;
    @NonNull public final RecyclerView dateDialogYearListView;

    private DateDialogBinding(
        @NonNull LinearLayout rootView,
        @NonNull RecyclerView dateDialogDayListView,
        @NonNull RecyclerView dateDialogMonthListView,
        @NonNull RecyclerView dateDialogYearListView
    ) {
        this.rootView = rootView;
        this.dateDialogDayListView = dateDialogDayListView;
        this.dateDialogMonthListView = dateDialogMonthListView;
        this.dateDialogYearListView = dateDialogYearListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateDialogBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent, when given, is used only for layout params. Adding to it happens below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.date_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DateDialogBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so it names the missing one on break
        int id;
        // Break target for failed lookups; only when all three checks pass is the return reached.
        missingId: {
            id = R.id.rv_date_day;
            RecyclerView dateDialogDayListView = rootView.findViewById(id);
            if (dateDialogDayListView == null) {
                break missingId;
            }

            id = R.id.rv_date_month;
            RecyclerView dateDialogMonthListView = rootView.findViewById(id);
            if (dateDialogMonthListView == null) {
                break missingId;
            }

            id = R.id.rv_date_year;
            RecyclerView dateDialogYearListView = rootView.findViewById(id);
            if (dateDialogYearListView == null) {
                break missingId;
            }

            // The root is cast after the lookups, so a missing list is reported before a root of
            // the wrong type fails the cast.
            return new DateDialogBinding(
                (LinearLayout) rootView,
                dateDialogDayListView,
                dateDialogMonthListView,
                dateDialogYearListView
            );
        }
        // For example, if only rv_date_year is absent, day and month are found, id ends as
        // R.id.rv_date_year, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
