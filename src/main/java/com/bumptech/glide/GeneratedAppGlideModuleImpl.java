package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.manager.RequestManagerRetriever;

import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

import app.image.glide.AppGlideRequests;
import app.image.glide.OkHttpUrlLoader;

/**
 * Written by hand in place of the class Glide's annotation processor generates: Glide looks it up
 * by this name when it first starts. GlideBuilder's request manager factory can only be set from
 * this package, and Glide.init resets it to the one this module gives, so this is the one way to
 * make every RequestManager an AppGlideRequests.
 */
@SuppressWarnings("unused")
public final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // The app declares no GlideModule in its manifest.
        return false;
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return AppGlideRequests::new;
    }
}
