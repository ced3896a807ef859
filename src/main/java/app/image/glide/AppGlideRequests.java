package app.image.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import OOoO.OOoo.OOOO.OO000O;
import OOoO.OOoo.OOOO.OOOO00;
import OOoO.OOoo.OOOO.OoOO0o.OO00O;
import OOoO.OOoo.OOOO.OoOOoo.O0000O0;
import OOoO.OOoo.OOOO.OoOOoo.OOOOOO0O;
import OOoO.OOoo.OOOO.OoOO0o.OO0O0;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.net.URL;

/**
 * These overrides narrow return types to AppGlideRequest or AppGlideRequests so chained calls keep
 * these types. Each one delegates to super and casts the result.
 */
public class AppGlideRequests extends OO000O {
    public AppGlideRequests(@NonNull OOOO00 glide, @NonNull O0000O0 lifecycle, @NonNull OOOOOO0O treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    public synchronized AppGlideRequests o0oo(@NonNull OO00O requestOptions) {
        // The cast assumes super returns an AppGlideRequests; anything else throws
        // ClassCastException.
        return (AppGlideRequests) super.o0oo(requestOptions);
    }

    @Override
    @Deprecated
    @CheckResult
    public AppGlideRequest<Drawable> OOoO(@Nullable URL url) {
        // Each AppGlideRequest cast holds only if super returns an AppGlideRequest instance, as
        // O0oO builds; otherwise it throws ClassCastException.
        return (AppGlideRequest<Drawable>) super.OOoO(url);
    }

    @Override
    @CheckResult
    @NonNull
    public AppGlideRequest<Drawable> OOo0(@Nullable byte[] model) {
        return (AppGlideRequest<Drawable>) super.OOo0(model);
    }

    @CheckResult
    @NonNull
    @Override
    public AppGlideRequest<OOoO.OOoo.OOOO.OoOOoO.O00OO0O.OoO0.OO0O_2> O00o() {
        return (AppGlideRequest<OOoO.OOoo.OOOO.OoOOoO.O00OO0O.OoO0.OO0O_2>) super.O00o();
    }

    @CheckResult
    @NonNull
    @Override
    public AppGlideRequest<Drawable> O0o0() {
        return (AppGlideRequest<Drawable>) super.O0o0();
    }

    @CheckResult
    @NonNull
    @Override
    public AppGlideRequest<File> O00O() {
        return (AppGlideRequest<File>) super.O00O();
    }

    @Override
    @NonNull
    public AppGlideRequests O0Oo(OO0O0<Object> requestListener) {
        return (AppGlideRequests) super.O0Oo(requestListener);
    }

    @CheckResult
    @NonNull
    @Override
    public AppGlideRequest<Bitmap> O0oo() {
        return (AppGlideRequest<Bitmap>) super.O0oo();
    }

    @Override
    @NonNull
    public synchronized AppGlideRequests O0O0(@NonNull OO00O requestOptions) {
        // Same narrowing as o0oo. Being synchronized, the call locks on this instance.
        return (AppGlideRequests) super.O0O0(requestOptions);
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> AppGlideRequest<ResourceType> O0oO(@NonNull Class<ResourceType> resourceClass) {
        // The only method that does not call super. It builds the AppGlideRequest itself from the
        // inherited fields O00O and O00o, this and resourceClass.
        return new AppGlideRequest<ResourceType>(O00O, this, resourceClass, O00o);
    }

    @Override
    @NonNull
    @CheckResult
    public AppGlideRequest<Drawable> O0OO(@Nullable String string) {
        return (AppGlideRequest<Drawable>) super.O0OO(string);
    }

    @Override
    @NonNull
    @CheckResult
    public AppGlideRequest<Drawable> Oooo(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (AppGlideRequest<Drawable>) super.Oooo(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public AppGlideRequest<Drawable> OoO0(@Nullable Object model) {
        return (AppGlideRequest<Drawable>) super.OoO0(model);
    }

    @Override
    @NonNull
    @CheckResult
    public AppGlideRequest<Drawable> OO00(@Nullable Bitmap bitmap) {
        return (AppGlideRequest<Drawable>) super.OO00(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public AppGlideRequest<File> oOOo(@Nullable Object model) {
        return (AppGlideRequest<File>) super.oOOo(model);
    }

    @Override
    @NonNull
    @CheckResult
    public AppGlideRequest<File> oOO0() {
        return (AppGlideRequest<File>) super.oOO0();
    }

    @Override
    @NonNull
    @CheckResult
    public AppGlideRequest<Drawable> OO0O(@Nullable File file) {
        return (AppGlideRequest<Drawable>) super.OO0O(file);
    }

    @Override
    @CheckResult
    @NonNull
    public AppGlideRequest<Drawable> OO0o(@Nullable Drawable drawable) {
        return (AppGlideRequest<Drawable>) super.OO0o(drawable);
    }


    @Override
    @NonNull
    @CheckResult
    public AppGlideRequest<Drawable> OOoo(@Nullable Uri uri) {
        return (AppGlideRequest<Drawable>) super.OOoo(uri);
    }


    @Override
    public void o00O(@NonNull OO00O requestOptions) {
        // Options that are not already AppGlideOptions go through OOOO on a new AppGlideOptions,
        // and that result is what super receives.
        if (!(requestOptions instanceof AppGlideOptions)) {
            requestOptions = new AppGlideOptions().OOOO(requestOptions);}
        super.o00O(requestOptions);
    }
}
