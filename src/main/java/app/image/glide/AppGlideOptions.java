package app.image.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type, as Glide's annotation processor would generate it.
 * AppGlideRequests.setRequestOptions turns any other RequestOptions into one of these.
 */
public final class AppGlideOptions extends RequestOptions implements Cloneable {
}
