package com.draveria.android.http.api;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.hjq.http.config.IRequestApi;

/**
 * Logs in (or signs up) with a phone number and the SMS code sent by SendSmsCodeApi.
 * Body: phone, smsCode. Reply: HttpData&lt;LoginModel&gt;.
 */
public final class LoginApi
implements IRequestApi {
    @Nullable
    private String phone;
    @Nullable
    private String smsCode;

    @NotNull
    public final LoginApi setPhone(@Nullable String phone) {
        this.phone = phone;
        return this;
    }

    @NotNull
    public final LoginApi setSmsCode(@Nullable String smsCode) {
        this.smsCode = smsCode;
        return this;
    }

    @Override
    @NotNull
    public String getApi() {
        return "v1/user/login";
    }
}
