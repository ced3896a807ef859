/*
 * Holds a purchase token for a consume request, made through a nested builder that refuses to
 * build until a token is set. newBuilder returns a builder, the builder's setToken records the
 * value, and build copies it into a new instance through the static setter, which can reach the
 * private field.
 */
package app.billing.internal;

import androidx.annotation.NonNull;

public final class ConsumeParams {
    private String token;

    public static final class Builder {
        private String token;

        private Builder() {
        }

        // The marker argument only selects this constructor.
        public Builder(ConsumeParamsBuilderMarker marker) {
        }

        @NonNull
        public ConsumeParams build() {
            // Copying to a local keeps the check and the use on the same value; a missing or null
            // token makes build throw rather than return an empty request.
            String token = this.token;
            if (token != null) {
                ConsumeParams consumeParams = new ConsumeParams(null);
                ConsumeParams.setToken(consumeParams, token);
                return consumeParams;
            }
            throw new IllegalArgumentException("Purchase token must be set");
        }

        @NonNull
        public Builder setToken(@NonNull String token) {
            this.token = token;
            return this;
        }
    }

    private ConsumeParams() {
    }

    // The marker argument only selects this constructor.
    public ConsumeParams(ConsumeParamsMarker marker) {
    }

    public static void setToken(ConsumeParams params, String token) {
        params.token = token;
    }

    @NonNull
    public static ConsumeParams.Builder newBuilder() {
        return new ConsumeParams.Builder(null);
    }

    @NonNull
    public String getToken() {
        return token;
    }
}
