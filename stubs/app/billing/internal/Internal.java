/* Stands in for Google Play Billing library internals (the annotation marking library-internal types). */
package app.billing.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Internal {
}
