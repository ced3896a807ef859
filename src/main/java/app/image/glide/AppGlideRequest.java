package app.image.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * The app's request type, as Glide's annotation processor would generate it: AppGlideRequests
 * hands these out from as(), so every load(...) chain stays an AppGlideRequest.
 */
public class AppGlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    AppGlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    AppGlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                    @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /** Same as RequestBuilder's, but keeps the app's type for downloadOnly(). */
    @Override
    @NonNull
    protected AppGlideRequest<File> getDownloadOnlyRequest() {
        return (AppGlideRequest<File>) new AppGlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }
}
