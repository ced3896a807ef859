/*
 * Request that asks for an SMS code, carrying the phone number set through setPhone.
 */
package com.draveria.android.http.api;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.hjq.http.config.IRequestApi;

/** Sends a verification code by SMS. Body: phone. */
public final class SendSmsCodeApi
implements IRequestApi {
    @Nullable
    private String phone;

    @NotNull
    public final SendSmsCodeApi setPhone(@Nullable String phone) {
        this.phone = phone;
        // Returns this so setPhone can be chained into the request call.
        return this;
    }

    @Override
    @NotNull
    public String getApi() {
        return "v1/user/sendSmsCode";
    }
}
