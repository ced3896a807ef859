package com.draveria.android.ui.activity;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.draveria.android.app.AppActivity;
import com.draveria.android.http.api.BindPhoneApi;
import com.draveria.android.http.api.SendSmsCodeApi;
import com.draveria.android.http.model.HttpData;
import app.cache.LoginManager;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\r\u0018\0 ,2\u00020\u0001:\u0001,B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u001d\u001a\u00020\u001eH\u0002J\b\u0010\u001f\u001a\u00020 H\u0014J\b\u0010!\u001a\u00020\u001eH\u0014J\b\u0010\"\u001a\u00020\u001eH\u0014J\b\u0010#\u001a\u00020\u0017H\u0002J\b\u0010$\u001a\u00020\u001eH\u0014J\b\u0010%\u001a\u00020\u001eH\u0002J\b\u0010&\u001a\u00020\u001eH\u0002J\b\u0010'\u001a\u00020\u001eH\u0002J\b\u0010(\u001a\u00020\u001eH\u0002J\b\u0010)\u001a\u00020\u001eH\u0002J\b\u0010*\u001a\u00020\u001eH\u0002J\b\u0010+\u001a\u00020\u001eH\u0002R\u001d\u0010\u0003\u001a\u0004\u0018\u00010\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006R\u001d\u0010\t\u001a\u0004\u0018\u00010\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000b\u0010\b\u001a\u0004\b\n\u0010\u0006R\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001d\u0010\u000e\u001a\u0004\u0018\u00010\u000f8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0012\u0010\b\u001a\u0004\b\u0010\u0010\u0011R\u001d\u0010\u0013\u001a\u0004\u0018\u00010\u000f8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0015\u0010\b\u001a\u0004\b\u0014\u0010\u0011R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001d\u0010\u0018\u001a\u0004\u0018\u00010\u00198BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001c\u0010\b\u001a\u0004\b\u001a\u0010\u001b\u00a8\u0006-"}, d2 = {"Lcom/draveria/android/ui/activity/PhoneBindingActivity;", "Lcom/draveria/android/app/AppActivity;", "()V", "btnBind", "Landroid/widget/TextView;", "getBtnBind", "()Landroid/widget/TextView;", "btnBind$delegate", "Lkotlin/Lazy;", "btnGetCode", "getBtnGetCode", "btnGetCode$delegate", "countDownTimer", "Landroid/os/CountDownTimer;", "etPhone", "Landroid/widget/EditText;", "getEtPhone", "()Landroid/widget/EditText;", "etPhone$delegate", "etVerificationCode", "getEtVerificationCode", "etVerificationCode$delegate", "isCodeSending", "", "ivBack", "Landroid/widget/ImageView;", "getIvBack", "()Landroid/widget/ImageView;", "ivBack$delegate", "bindPhoneNumber", "", "getLayoutId", "", "initData", "initView", "isPhoneValid", "onDestroy", "resetBindButton", "sendVerificationCode", "setupClickListeners", "setupTextWatchers", "startCountDown", "updateBindButtonState", "updateGetCodeButtonState", "Companion", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class PhoneBindingActivity extends AppActivity {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @Nullable
    private CountDownTimer countDownTimer;
    @NotNull
    private final Lazy etPhone$delegate = LazyKt.lazy(new Function0<EditText>() {
        @Override
        @Nullable
        public final EditText invoke() {
            return (EditText) PhoneBindingActivity.this.findViewById(com.zalsavo.miaoyinyue.R.id.et_phone);
        }
    });
    private boolean isCodeSending;
    @NotNull
    private final Lazy ivBack$delegate = LazyKt.lazy(new Function0<ImageView>() {
        @Override
        @Nullable
        public final ImageView invoke() {
            return (ImageView) PhoneBindingActivity.this.findViewById(com.zalsavo.miaoyinyue.R.id.iv_back);
        }
    });
    @NotNull
    private final Lazy etVerificationCode$delegate = LazyKt.lazy(new Function0<EditText>() {
        @Override
        @Nullable
        public final EditText invoke() {
            return (EditText) PhoneBindingActivity.this.findViewById(com.zalsavo.miaoyinyue.R.id.et_verification_code);
        }
    });
    @NotNull
    private final Lazy btnBind$delegate = LazyKt.lazy(new Function0<TextView>() {
        @Override
        @Nullable
        public final TextView invoke() {
            return (TextView) PhoneBindingActivity.this.findViewById(com.zalsavo.miaoyinyue.R.id.btn_bind);
        }
    });
    @NotNull
    private final Lazy btnGetCode$delegate = LazyKt.lazy(new Function0<TextView>() {
        @Override
        @Nullable
        public final TextView invoke() {
            return (TextView) PhoneBindingActivity.this.findViewById(com.zalsavo.miaoyinyue.R.id.btn_get_code);
        }
    });

    @Metadata(d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007"}, d2 = {"Lcom/draveria/android/ui/activity/PhoneBindingActivity$Companion;", "", "()V", "start", "", "context", "Landroid/content/Context;", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }

        public final void start(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, PhoneBindingActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public PhoneBindingActivity() {
        super();
    }

    private final ImageView getIvBack() {
        return (ImageView) this.ivBack$delegate.getValue();
    }

    private final EditText getEtPhone() {
        return (EditText) this.etPhone$delegate.getValue();
    }

    private final EditText getEtVerificationCode() {
        return (EditText) this.etVerificationCode$delegate.getValue();
    }

    private static final void onBackClicked(PhoneBindingActivity phoneBindingActivity, View view) {
        Intrinsics.checkNotNullParameter(phoneBindingActivity, "this$0");
        phoneBindingActivity.finish();
    }

    private final void sendVerificationCode() {
        Editable text;
        EditText etPhone = getEtPhone();
        String phone = null;
        if (!(etPhone == null || (text = etPhone.getText()) == null)) {
            phone = text.toString();
        }
        if (phone == null) {
            phone = "";
        }
        if (!isPhoneValid()) {
            toast("请输入正确的手机号");
        } else if (!this.isCodeSending) {
            this.isCodeSending = true;
            MobclickAgent.onEvent(this, "phone_binding_send_code");
            EasyHttp.post(this).api(new SendSmsCodeApi().setPhone(phone)).request(new HttpCallback<HttpData<String>>(this) {
                @Override
                public void onFail(@Nullable Exception e) {
                    super.onFail(e);
                    PhoneBindingActivity.this.isCodeSending = false;
                    PhoneBindingActivity.this.toast("发送验证码失败：" + (e != null ? e.getMessage() : null));
                    PhoneBindingActivity.this.updateGetCodeButtonState();
                    PhoneBindingActivity.this.updateBindButtonState();
                }

                @Override
                public void onSucceed(@NotNull HttpData<String> data) {
                    Intrinsics.checkNotNullParameter(data, "data");
                    PhoneBindingActivity.this.isCodeSending = false;
                    if (data.getCode() == 200) {
                        PhoneBindingActivity.this.toast("验证码已发送");
                        PhoneBindingActivity.this.startCountDown();
                    } else {
                        AppActivity appActivity = PhoneBindingActivity.this;
                        String message = data.getMessage();
                        appActivity.toast(message == null ? "发送验证码失败" : message);
                    }
                    PhoneBindingActivity.this.updateGetCodeButtonState();
                    PhoneBindingActivity.this.updateBindButtonState();
                }
            });
        }
    }

    private static final void onGetCodeClicked(PhoneBindingActivity phoneBindingActivity, View view) {
        Intrinsics.checkNotNullParameter(phoneBindingActivity, "this$0");
        phoneBindingActivity.sendVerificationCode();
    }

    private static final void onBindClicked(PhoneBindingActivity phoneBindingActivity, View view) {
        Intrinsics.checkNotNullParameter(phoneBindingActivity, "this$0");
        phoneBindingActivity.bindPhoneNumber();
    }

    private final void setupClickListeners() {
        ImageView ivBack = getIvBack();
        if (ivBack != null) {
            ivBack.setOnClickListener(view -> onBackClicked(this, view));
        }
        TextView btnGetCode = getBtnGetCode();
        if (btnGetCode != null) {
            btnGetCode.setOnClickListener(view -> onGetCodeClicked(this, view));
        }
        TextView btnBind = getBtnBind();
        if (btnBind != null) {
            btnBind.setOnClickListener(view -> onBindClicked(this, view));
        }
    }

    private final void setupTextWatchers() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(@Nullable Editable s) {
                PhoneBindingActivity.this.updateBindButtonState();
                PhoneBindingActivity.this.updateGetCodeButtonState();
            }
        };
        EditText etPhone = getEtPhone();
        if (etPhone != null) {
            etPhone.addTextChangedListener(textWatcher);
        }
        EditText etVerificationCode = getEtVerificationCode();
        if (etVerificationCode != null) {
            etVerificationCode.addTextChangedListener(textWatcher);
        }
    }

    private final boolean isPhoneValid() {
        Editable text;
        CharSequence phone;
        EditText etPhone = getEtPhone();
        String phoneText = null;
        if (!(etPhone == null || (text = etPhone.getText()) == null)) {
            phoneText = text.toString();
        }
        if (phoneText == null) {
            phone = "";
        } else {
            phone = phoneText;
        }
        // 11-digit mobile number starting with 1 and a second digit of 3-9
        return phone.length() == 11 && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    private final void updateBindButtonState() {
        boolean phoneValid = isPhoneValid();
        boolean enabled = true;
        boolean codeComplete = false;
        EditText editText = getEtVerificationCode();
        Editable text = editText != null ? editText.getText() : null;
        if (text != null && text.toString().length() == 6) {
            codeComplete = true;
        }
        TextView btnBind = getBtnBind();
        if (btnBind != null) {
            if (!phoneValid || !codeComplete || this.isCodeSending) {
                enabled = false;
            }
            btnBind.setEnabled(enabled);
            btnBind.setAlpha(btnBind.isEnabled() ? 1.0f : 0.5f);
        }
    }

    private final void updateGetCodeButtonState() {
        boolean phoneValid = isPhoneValid();
        TextView btnGetCode = getBtnGetCode();
        if (btnGetCode != null) {
            // Stays disabled while a request is pending or the countdown runs
            boolean enabled = true;
            if (!phoneValid || this.isCodeSending || this.countDownTimer != null) {
                enabled = false;
            }
            btnGetCode.setEnabled(enabled);
            btnGetCode.setAlpha(btnGetCode.isEnabled() ? 1.0f : 0.5f);
        }
    }

    private final TextView getBtnGetCode() {
        return (TextView) this.btnGetCode$delegate.getValue();
    }

    private final TextView getBtnBind() {
        return (TextView) this.btnBind$delegate.getValue();
    }

    private final void startCountDown() {
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                TextView btnGetCode = PhoneBindingActivity.this.getBtnGetCode();
                if (btnGetCode != null) {
                    btnGetCode.setText(seconds + "秒");
                }
                PhoneBindingActivity.this.updateGetCodeButtonState();
            }

            @Override
            public void onFinish() {
                TextView btnGetCode = PhoneBindingActivity.this.getBtnGetCode();
                if (btnGetCode != null) {
                    btnGetCode.setText("获取验证码");
                }
                PhoneBindingActivity.this.countDownTimer = null;
                PhoneBindingActivity.this.updateGetCodeButtonState();
            }
        }.start();
    }

    private static final void onBindSucceeded(PhoneBindingActivity phoneBindingActivity) {
        Intrinsics.checkNotNullParameter(phoneBindingActivity, "this$0");
        phoneBindingActivity.setResult(RESULT_OK);
        phoneBindingActivity.finish();
    }

    private final void bindPhoneNumber() {
        Editable text;
        EditText etPhone = getEtPhone();
        String codeText = null;
        String smsCode = "";
        String phoneText = (etPhone == null || (text = etPhone.getText()) == null) ? null : text.toString();
        if (phoneText == null) {
            phoneText = "";
        }
        String phone = phoneText;
        EditText etVerificationCode = getEtVerificationCode();
        if (!(etVerificationCode == null || (text = etVerificationCode.getText()) == null)) {
            codeText = text.toString();
        }
        if (codeText != null) {
            smsCode = codeText;
        }
        if (!isPhoneValid()) {
            toast("请输入正确的手机号");
        } else if (smsCode.length() != 6) {
            toast("请输入6位验证码");
        } else {
            MobclickAgent.onEvent(this, "phone_binding_bind");
            TextView btnBind = getBtnBind();
            if (btnBind != null) {
                btnBind.setText("绑定中...");
            }
            TextView btnBindAgain = getBtnBind();
            if (btnBindAgain != null) {
                btnBindAgain.setEnabled(false);
            }
            EasyHttp.post(this).api(new BindPhoneApi().setPhone(phone).setSmsCode(smsCode).setEmail("").setEmailCode("")).request(new HttpCallback<HttpData<String>>(this) {
                @Override
                public void onSucceed(@NotNull HttpData<String> data) {
                    Intrinsics.checkNotNullParameter(data, "data");
                    if (data.getCode() == 200) {
                        LoginManager.INSTANCE.saveLoginPhone(phone);
                        PhoneBindingActivity.this.toast("绑定手机号成功");
                        MobclickAgent.onEvent(PhoneBindingActivity.this, "phone_binding_success");
                        PhoneBindingActivity activity = PhoneBindingActivity.this;
                        activity.postDelayed(() -> onBindSucceeded(activity), 500L);
                        return;
                    }
                    AppActivity appActivity = PhoneBindingActivity.this;
                    String message = data.getMessage();
                    if (message == null) {
                        message = "绑定失败";
                    }
                    appActivity.toast(message);
                    PhoneBindingActivity.this.resetBindButton();
                }

                @Override
                public void onFail(@Nullable Exception e) {
                    super.onFail(e);
                    PhoneBindingActivity.this.toast("绑定失败：" + (e != null ? e.getMessage() : null));
                    PhoneBindingActivity.this.resetBindButton();
                }
            });
        }
    }

    private final void resetBindButton() {
        TextView btnBind = getBtnBind();
        if (btnBind != null) {
            btnBind.setText("绑定手机");
        }
        updateBindButtonState();
    }

    @Override
    public int getLayoutId() {
        return com.zalsavo.miaoyinyue.R.layout.activity_phone_binding;
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(this, "phone_binding_visit");
    }

    @Override
    public void initView() {
        setupClickListeners();
        setupTextWatchers();
        updateBindButtonState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        MobclickAgent.onEvent(this, "phone_binding_close");
    }
}
