/*
 * Holds a purchase token for an acknowledge request, made through a nested builder that will not
 * produce an instance until a token is set. newBuilder returns a builder, the builder's setToken
 * stores the value, and build copies it into a new instance through the static setter, because the
 * field is private to the outer class.
 */
package app.billing.internal;

import androidx.annotation.NonNull;

public final class AcknowledgeParams {
    private String token;

    public static final class Builder {
        private String token;

        private Builder() {
        }

        // The marker argument only selects this constructor.
        public Builder(Constants marker) {
        }

        @NonNull
        public AcknowledgeParams build() {
            // The field is read once into a local, so the null check and the copy use the same
            // value. A null token, whether it was never set or was passed as null, ends in the
            // exception below.
            String token = this.token;
            if (token != null) {
                AcknowledgeParams acknowledgeParams = new AcknowledgeParams(null);
                AcknowledgeParams.setToken(acknowledgeParams, token);
                return acknowledgeParams;
            }
            throw new IllegalArgumentException("Purchase token must be set");
        }

        @NonNull
        public Builder setToken(@NonNull String token) {
            this.token = token;
            return this;
        }
    }

    private AcknowledgeParams() {
    }

    // The marker argument only selects this constructor.
    public AcknowledgeParams(AcknowledgeParamsMarker marker) {
    }

    /**
     * Static so the builder can write the private field; calling it later replaces the token of an
     * instance that is already built.
     */
    public static void setToken(AcknowledgeParams params, String token) {
        params.token = token;
    }

    @NonNull
    public static AcknowledgeParams.Builder newBuilder() {
        return new AcknowledgeParams.Builder(null);
    }

    @NonNull
    public String getToken() {
        return token;
    }
}
