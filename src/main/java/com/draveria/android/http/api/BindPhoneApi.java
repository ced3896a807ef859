package com.draveria.android.http.api;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.hjq.http.config.IRequestApi;

import kotlin.Metadata;

@Metadata(mv = {1, 6, 0}, k = 1, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\t\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\b\u001a\u00020\u0004H\u0016J\u0010\u0010\t\u001a\u00020\u00002\b\u0010\u0003\u001a\u0004\u0018\u00010\u0004J\u0010\u0010\n\u001a\u00020\u00002\b\u0010\u0005\u001a\u0004\u0018\u00010\u0004J\u0010\u0010\u000b\u001a\u00020\u00002\b\u0010\u0006\u001a\u0004\u0018\u00010\u0004J\u0010\u0010\f\u001a\u00020\u00002\b\u0010\u0007\u001a\u0004\u0018\u00010\u0004R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\r"}, d2 = {"Lcom/draveria/android/http/api/BindPhoneApi;", "Lcom/hjq/http/config/IRequestApi;", "()V", "email", "", "emailCode", "phone", "smsCode", "getApi", "setEmail", "setEmailCode", "setPhone", "setSmsCode", "app_CNProRelease"}, xi = 48)
public final class BindPhoneApi
implements IRequestApi {
    @Nullable
    private String email;
    @Nullable
    private String emailCode;
    @Nullable
    private String phone;
    @Nullable
    private String smsCode;

    @NotNull
    public final BindPhoneApi setPhone(@Nullable String phone) {
        this.phone = phone;
        return this;
    }

    @NotNull
    public final BindPhoneApi setEmail(@Nullable String email) {
        this.email = email;
        return this;
    }

    @NotNull
    public final BindPhoneApi setSmsCode(@Nullable String smsCode) {
        this.smsCode = smsCode;
        return this;
    }

    @NotNull
    public final BindPhoneApi setEmailCode(@Nullable String emailCode) {
        this.emailCode = emailCode;
        return this;
    }

    @Override
    @NotNull
    public String getApi() {
        return "v1/user/bindInfo";
    }
}
