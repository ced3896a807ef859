/*
 * Shows in a WebView the one URL held in its arguments, with a progress bar that stays until the
 * page finishes loading. newInstance stores the URL under ARG_URL. onCreateView inflates the
 * binding, onViewCreated configures the WebView and starts the load, and onDestroyView clears the
 * binding and tears the WebView down. The binding is null outside the view's lifetime, so each
 * callback copies it to a local and checks it before use.
 */
package com.draveria.android.ui.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.binding.WebContentFragmentBinding;

/**
 * A page of {@link PrivacyPagerAdapter}: shows one web page (fragment_web_content). The progress
 * bar shows until the page has finished loading.
 */
public final class WebContentFragment extends Fragment {

    private static final String ARG_URL = "url";

    @Nullable
    private WebContentFragmentBinding binding;

    public WebContentFragment() {
        super();
    }

    /**
     * The URL goes in the arguments bundle, not a field, so it is still there when the system
     * recreates the fragment through the no-argument constructor.
     */
    @NonNull
    public static WebContentFragment newInstance(@Nullable String url) {
        WebContentFragment fragment = new WebContentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = WebContentFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebContentFragmentBinding currentBinding = binding;
        if (currentBinding == null) {
            return;
        }
        WebView webView = currentBinding.webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        // onPageFinished can run after the view is destroyed, so it reads the binding field afresh
        // rather than the captured currentBinding; a null there means there is nothing left to
        // update.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                WebContentFragmentBinding b = binding;
                if (b != null) {
                    b.progressBar.setVisibility(View.GONE);
                }
            }
        });

        String url = getArguments() != null ? getArguments().getString(ARG_URL) : null;
        // A null or empty URL loads nothing, so the progress bar is hidden at once; no page will
        // finish to hide it.
        if (TextUtils.isEmpty(url)) {
            currentBinding.progressBar.setVisibility(View.GONE);
        } else {
            currentBinding.progressBar.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        WebContentFragmentBinding currentBinding = binding;
        // The binding is cleared first so a late onPageFinished finds null. The plain
        // WebViewClient replaces the one above so it gets no further callbacks. The WebView is
        // detached from its parent before destroy is called.
        binding = null;
        if (currentBinding != null) {
            WebView webView = currentBinding.webView;
            webView.stopLoading();
            webView.setWebViewClient(new WebViewClient());
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroyView();
    }
}
