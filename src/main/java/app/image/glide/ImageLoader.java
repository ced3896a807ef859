package app.image.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The app's entry to Glide, as the generated GlideApp would be. The request managers are
 * AppGlideRequests because com.bumptech.glide.GeneratedAppGlideModuleImpl gives Glide a factory
 * for them when Glide first starts.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    /** Requests tied to the context: an activity's lifecycle if it is one, else the application's. */
    @NonNull
    public static AppGlideRequests with(@NonNull Context context) {
        return (AppGlideRequests) Glide.with(context);
    }
}
