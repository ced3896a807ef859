/*
 * Wraps the about-screen layout so callers get typed references to its views without repeated
 * lookups. Both inflate overloads inflate R.layout.activity_about and pass the root to bind, which
 * resolves each required child by id and either builds the binding or throws naming the first id
 * it could not find. Every reference is final and set once in the private constructor, so a
 * binding keeps pointing at the views it was bound to even if the tree later changes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

public final class AboutActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llEmail;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final LinearLayout llPrivacy;

    @NonNull
    public final LinearLayout llTerms;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvVersion;

    private AboutActivityBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivAppIcon,
            @NonNull ImageView ivBack,
            @NonNull LinearLayout llEmail,
            @NonNull LinearLayout llPhone,
            @NonNull LinearLayout llPrivacy,
            @NonNull LinearLayout llTerms,
            @NonNull TextView tvAppName,
            @NonNull TextView tvCompany,
            @NonNull TextView tvEmail,
            @NonNull TextView tvPhone,
            @NonNull TextView tvVersion
    ) {
        this.rootView = rootView;
        this.ivAppIcon = ivAppIcon;
        this.ivBack = ivBack;
        this.llEmail = llEmail;
        this.llPhone = llPhone;
        this.llPrivacy = llPrivacy;
        this.llTerms = llTerms;
        this.tvAppName = tvAppName;
        this.tvCompany = tvCompany;
        this.tvEmail = tvEmail;
        this.tvPhone = tvPhone;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutActivityBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent
    ) {
        // Passing false and adding the view by hand still lets the inflater use parent to create
        // matching layout params, while attaching stays under this method's control.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, because addView
        // is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutActivityBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first required view that is missing.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path; reaching the
        // return at its end means all eleven children were found.
        missingId: {
            // Lookups run in field order, so if both iv_app_icon and tv_version are absent the
            // error names iv_app_icon.
            id = R.id.iv_app_icon;
            // findViewById searches rootView and its descendants; if the id belongs to a view of
            // another type, the cast throws ClassCastException instead of the missing-view error.
            ImageView ivAppIcon = (ImageView) rootView.findViewById(id);
            if (ivAppIcon == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_email;
            LinearLayout llEmail = (LinearLayout) rootView.findViewById(id);
            if (llEmail == null) {
                break missingId;
            }

            id = R.id.ll_phone;
            LinearLayout llPhone = (LinearLayout) rootView.findViewById(id);
            if (llPhone == null) {
                break missingId;
            }

            id = R.id.ll_privacy;
            LinearLayout llPrivacy = (LinearLayout) rootView.findViewById(id);
            if (llPrivacy == null) {
                break missingId;
            }

            id = R.id.ll_terms;
            LinearLayout llTerms = (LinearLayout) rootView.findViewById(id);
            if (llTerms == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = (TextView) rootView.findViewById(id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_company;
            TextView tvCompany = (TextView) rootView.findViewById(id);
            if (tvCompany == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = (TextView) rootView.findViewById(id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = (TextView) rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = (TextView) rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a LinearLayout; any other root
            // type fails here with ClassCastException.
            return new AboutActivityBinding((LinearLayout) rootView, ivAppIcon, ivBack, llEmail,
                    llPhone, llPrivacy, llTerms, tvAppName, tvCompany, tvEmail, tvPhone, tvVersion);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
