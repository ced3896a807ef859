/*
 * Wraps the inflated privacy and terms screen, whose root is a LinearLayout, with typed references
 * to a back button, a title, a TabLayout and a ViewPager2. inflate creates the layout and passes
 * its root to bind. bind requires all four ids in a fixed order and throws on the first one that
 * is missing. The fields are final, so the binding keeps the same views for its whole life.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalsavo.miaoyinyue.R;

/**
 * Privacy and terms page view binding.
 */
public final class PrivacyAndTermsActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Called only from bind once all four views are confirmed non-null; each parameter has a
     * distinct type, so a swapped argument would not compile.
     */
    private PrivacyAndTermsActivityBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backButton, @NonNull TabLayout tabLayout,
            @NonNull TextView titleText, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacyAndTermsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyAndTermsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the LinearLayout root; with attachToRoot true
        // the inflater would return parent instead.
        View root = inflater.inflate(R.layout.activity_privacy_and_terms, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, because it is cast only after all four children are found;
     * a different root type fails with a ClassCastException there.
     */
    @NonNull
    public static PrivacyAndTermsActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            ImageView backButton = (ImageView) rootView.findViewById(R.id.iv_back);
            if (backButton != null) {
                TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
                if (tabLayout != null) {
                    TextView titleText = (TextView) rootView.findViewById(R.id.tv_title);
                    if (titleText != null) {
                        // Cast to ViewPager2, so the layout's view_pager element must be that
                        // class; a mismatch throws ClassCastException rather than reporting a
                        // missing id.
                        ViewPager2 viewPager = (ViewPager2) rootView.findViewById(R.id.view_pager);
                        if (viewPager != null) {
                            return new PrivacyAndTermsActivityBinding((LinearLayout) rootView,
                                    backButton, tabLayout, titleText, viewPager);
                        }
                        id = R.id.view_pager;
                        break missingId;
                    }
                    id = R.id.tv_title;
                    break missingId;
                }
                id = R.id.tab_layout;
                break missingId;
            }
            // The first lookup needs no break, since leaving the labeled block normally also
            // reaches the throw.
            id = R.id.iv_back;
        }
        // Reports only the first missing id in lookup order, as a full resource name such as one
        // ending in id/tab_layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
