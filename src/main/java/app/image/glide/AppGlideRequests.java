/*
 * Gives a Glide RequestManager narrower return types, so callers get AppGlideRequests and
 * AppGlideRequest objects back and can chain AppGlideRequest methods without casting. Most methods
 * delegate to the superclass and cast what it returns. as is the exception: it builds each
 * AppGlideRequest itself, and the casts elsewhere rely on that. setRequestOptions makes sure the
 * options handed to the superclass are AppGlideOptions.
 */
package app.image.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.net.URL;

public class AppGlideRequests extends RequestManager {
    /**
     * Takes the same four arguments as RequestManager and passes them up unchanged; the subclass
     * adds no state of its own.
     */
    public AppGlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Narrows the returned manager to AppGlideRequests so that option changes can be chained with
     * the other methods here; it keeps the synchronized modifier of the override.
     */
    @Override
    @NonNull
    public synchronized AppGlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (AppGlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    @Deprecated
    @CheckResult
    public AppGlideRequest<Drawable> load(@Nullable URL url) {
        // Each AppGlideRequest cast holds only if super returns an AppGlideRequest instance, as the
        // as method builds; otherwise it throws ClassCastException.
        return (AppGlideRequest<Drawable>) super.load(url);
    }

    /**
     * A byte-array model still yields a Drawable request, the same result type as the other
     * single-model load overloads.
     */
    @Override
    @CheckResult
    @NonNull
    public AppGlideRequest<Drawable> load(@Nullable byte[] model) {
        return (AppGlideRequest<Drawable>) super.load(model);
    }

    /**
     * Only the static type changes here; the superclass creates and configures the GIF request.
     */
    @CheckResult
    @NonNull
    @Override
    public AppGlideRequest<GifDrawable> asGif() {
        return (AppGlideRequest<GifDrawable>) super.asGif();
    }

    @CheckResult
    @NonNull
    @Override
    public AppGlideRequest<Drawable> asDrawable() {
        return (AppGlideRequest<Drawable>) super.asDrawable();
    }

    /**
     * Typed as a File request; the superclass decides how the file request is set up.
     */
    @CheckResult
    @NonNull
    @Override
    public AppGlideRequest<File> asFile() {
        return (AppGlideRequest<File>) super.asFile();
    }

    /**
     * Returns this manager narrowed, so registering a default listener can be chained; unlike the
     * option setters, this override is not synchronized.
     */
    @Override
    @NonNull
    public AppGlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        return (AppGlideRequests) super.addDefaultRequestListener(requestListener);
    }

    /**
     * Same narrowing as asGif, for Bitmap results.
     */
    @CheckResult
    @NonNull
    @Override
    public AppGlideRequest<Bitmap> asBitmap() {
        return (AppGlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    @NonNull
    public synchronized AppGlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Same narrowing as applyDefaultRequestOptions. Being synchronized, the call locks on this instance.
        return (AppGlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> AppGlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // The only method that does not call super. It builds the AppGlideRequest itself from the
        // inherited fields glide and context, this and resourceClass.
        return new AppGlideRequest<ResourceType>(glide, this, resourceClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public AppGlideRequest<Drawable> load(@Nullable String string) {
        return (AppGlideRequest<Drawable>) super.load(string);
    }

    /**
     * The annotations mark the Integer as a raw or drawable resource id; it still yields a
     * Drawable request.
     */
    @Override
    @NonNull
    @CheckResult
    public AppGlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (AppGlideRequest<Drawable>) super.load(resourceId);
    }

    /**
     * The catch-all overload for any model type. It is typed as a Drawable request, like the
     * specific overloads.
     */
    @Override
    @NonNull
    @CheckResult
    public AppGlideRequest<Drawable> load(@Nullable Object model) {
        return (AppGlideRequest<Drawable>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public AppGlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (AppGlideRequest<Drawable>) super.load(bitmap);
    }

    /**
     * Unlike load, which yields a Drawable request, download yields a File request for the given
     * model.
     */
    @Override
    @NonNull
    @CheckResult
    public AppGlideRequest<File> download(@Nullable Object model) {
        return (AppGlideRequest<File>) super.download(model);
    }

    /**
     * A File request with no model attached yet.
     */
    @Override
    @NonNull
    @CheckResult
    public AppGlideRequest<File> downloadOnly() {
        return (AppGlideRequest<File>) super.downloadOnly();
    }

    @Override
    @NonNull
    @CheckResult
    public AppGlideRequest<Drawable> load(@Nullable File file) {
        return (AppGlideRequest<Drawable>) super.load(file);
    }

    @Override
    @CheckResult
    @NonNull
    public AppGlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (AppGlideRequest<Drawable>) super.load(drawable);
    }


    /**
     * Uri models follow the same Drawable narrowing as the other load overloads.
     */
    @Override
    @NonNull
    @CheckResult
    public AppGlideRequest<Drawable> load(@Nullable Uri uri) {
        return (AppGlideRequest<Drawable>) super.load(uri);
    }


    @Override
    public void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options that are not already AppGlideOptions go through apply on a new AppGlideOptions,
        // and that result is what super receives.
        if (!(requestOptions instanceof AppGlideOptions)) {
            requestOptions = new AppGlideOptions().apply(requestOptions);}
        super.setRequestOptions(requestOptions);
    }
}
