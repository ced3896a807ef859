/*
 * Binds the web content layout, a FrameLayout holding a ProgressBar and a WebView, to typed
 * fields. Inflation builds the tree from fragment_web_content and hands it to bind, which requires
 * both children and throws, naming the first missing id, if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

/**
 * 网页的binding
 */
public final class WebContentFragmentBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    private WebContentFragmentBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
                                      @NonNull WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation without a parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebContentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing the parent only supplies layout params; the view is attached below when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_web_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebContentFragmentBinding bind(@NonNull View rootView) {
        // id keeps the last id looked up, progress_bar and then web_view, so the error below names
        // whichever was missing.
        int id;
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar != null) {
                id = R.id.web_view;
                WebView webView = rootView.findViewById(id);
                if (webView != null) {
                    // The root must be a FrameLayout or this cast throws ClassCastException.
                    return new WebContentFragmentBinding((FrameLayout) rootView, progressBar, webView);
                }
            }
            break missingId;
        }
        // Reached only when a lookup returned null; getResourceName gives the readable name used
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
