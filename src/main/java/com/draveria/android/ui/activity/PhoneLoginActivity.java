/*
 * Runs phone-and-SMS login through two guarded requests that share the activity's flags.
 * isCodeSending and the countdown timer block a second send until the 60-second wait ends, and
 * isLoggingIn blocks a second login until its reply arrives. updateButtons recomputes the button
 * looks from the two fields and these flags, and runs after every text or flag change. login
 * checks the phone, the code and the agreement box in turn. An unticked box opens the privacy
 * dialog, whose agree handler ticks the box and calls login again.
 */
package com.draveria.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.draveria.android.app.AppActivity;
import com.draveria.android.http.api.LoginApi;
import com.draveria.android.http.api.SendSmsCodeApi;
import com.draveria.android.http.model.HttpData;
import com.draveria.android.model.LoginModel;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.zalsavo.miaoyinyue.R;

import org.jetbrains.annotations.NotNull;

import java.util.regex.Pattern;

import app.cache.LoginManager;
import app.ui.album.LoginPrivacyDialog;
import app.ui.binding.PhoneLoginBinding;
import app.utils.PreferenceUtils;
import kotlin.Unit;

/**
 * Log in with a mainland phone number and a 6-digit SMS code. The privacy agreement box must be
 * ticked first. On success the token and user id are stored; a new user then creates a profile
 * (EditProfileActivity, which notifies the login callbacks itself), anyone else notifies them here.
 */
public final class PhoneLoginActivity extends AppActivity {

    public static final Companion Companion = new Companion();

    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more. The +86 is a fixed label and
     * is not typed.
     */
    private static final String PHONE_PATTERN = "^1[3-9]\\d{9}$";
    private static final int CODE_LENGTH = 6;

    private PhoneLoginBinding binding;
    @Nullable
    private CountDownTimer countDownTimer;
    /**
     * Set while the SMS request is in flight, which keeps the send button disabled before the
     * countdown exists.
     */
    private boolean isCodeSending;
    /**
     * Set while the login request is in flight; login returns at once while it is true.
     */
    private boolean isLoggingIn;

    public static final class Companion {
        private Companion() {
        }

        public final void start(@NotNull Context context) {
            Intent intent = new Intent(context, PhoneLoginActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login_layout;
    }

    @Override
    protected void initView() {
        ViewGroup content = findViewById(android.R.id.content);
        binding = PhoneLoginBinding.bind(content.getChildAt(0));

        binding.tvAppName.setText(R.string.app_name);
        binding.tvCountryCode.setText("+86");
        binding.etPhone.setHint("请输入手机号");
        binding.etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        // A length of 11 matches PHONE_PATTERN, so typing cannot overrun a valid number.
        binding.etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        binding.etCode.setHint("请输入验证码");
        binding.etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        binding.tvSendCode.setText("获取验证码");
        binding.tvLogin.setText("登录");
        binding.tvProtocol.setText("我已阅读并同意《隐私政策》和《用户协议》");
        // Name and Facebook login belong to the overseas builds.
        binding.etName.setVisibility(View.GONE);
        binding.ivFacebook.setVisibility(View.GONE);
        binding.tvFacebookName.setVisibility(View.GONE);

        // All four views are routed to onClick below.
        setOnClickListener(binding.ivClose, binding.tvSendCode, binding.tvLogin, binding.tvProtocol);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtons();
            }
        };
        // One watcher serves both fields, since either field can change whether sending or logging
        // in is possible.
        binding.etPhone.addTextChangedListener(watcher);
        binding.etCode.addTextChangedListener(watcher);
        // Run once so the buttons start dimmed before any text is typed.
        updateButtons();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        if (view == binding.ivClose) {
            finish();
        } else if (view == binding.tvSendCode) {
            sendCode();
        } else if (view == binding.tvLogin) {
            login();
        } else if (view == binding.tvProtocol) {
            showPrivacyDialog(false);
        }
    }

    private String getPhone() {
        Editable text = binding.etPhone.getText();
        // Trimmed so surrounding spaces do not fail the pattern or the length check.
        return text == null ? "" : text.toString().trim();
    }

    private String getCode() {
        Editable text = binding.etCode.getText();
        return text == null ? "" : text.toString().trim();
    }

    private boolean isPhoneValid() {
        return Pattern.matches(PHONE_PATTERN, getPhone());
    }

    private void updateButtons() {
        // Sending needs a valid phone, no request in flight and no running countdown.
        // countDownTimer is null only before the first send and after onFinish.
        boolean canSend = isPhoneValid() && !isCodeSending && countDownTimer == null;
        binding.tvSendCode.setEnabled(canSend);
        binding.tvSendCode.setAlpha(canSend ? 1.0f : 0.5f);
        // Only the login button's alpha changes; it stays clickable, and login repeats these
        // checks with a toast for each.
        boolean canLogin = isPhoneValid() && getCode().length() == CODE_LENGTH && !isLoggingIn;
        binding.tvLogin.setAlpha(canLogin ? 1.0f : 0.5f);
    }

    /** Agreeing ticks the box; when the dialog came from the login button the login goes on. */
    private void showPrivacyDialog(boolean loginAfterAgree) {
        LoginPrivacyDialog dialog = new LoginPrivacyDialog(this);
        dialog.setOnAgreeListener(() -> {
            binding.cbProtocol.setChecked(true);
            if (loginAfterAgree) {
                login();
            }
            // The listener is a Kotlin function type returning Unit, so the Java lambda must
            // return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        dialog.show();
    }

    private void sendCode() {
        if (!isPhoneValid()) {
            toast("请输入正确的手机号");
            return;
        }
        // Catches a tap that arrives during a request or the countdown, even if the button has not
        // yet been disabled.
        if (isCodeSending || countDownTimer != null) {
            return;
        }
        isCodeSending = true;
        // Disables the send button while the request runs.
        updateButtons();
        EasyHttp.post(this).api(new SendSmsCodeApi().setPhone(getPhone()))
                .request(new HttpCallback<HttpData<String>>(this) {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        // Cleared first in both callbacks so updateButtons below sees the finished
                        // state.
                        isCodeSending = false;
                        if (data != null && data.getCode() == 200) {
                            toast("验证码已发送");
                            // The countdown starts only after the server confirms, so a failed
                            // send can be retried at once.
                            startCountDown();
                        } else {
                            String message = data == null ? null : data.getMessage();
                            // The server's message is preferred; the generic text is used only
                            // when there is none.
                            toast(message == null ? "发送验证码失败" : message);
                        }
                        updateButtons();
                    }

                    @Override
                    public void onFail(Exception e) {
                        isCodeSending = false;
                        String message = e == null ? null : e.getMessage();
                        toast(message == null ? "发送验证码失败" : message);
                        updateButtons();
                    }
                });
    }

    private void startCountDown() {
        // Cancelling any old timer keeps two timers from writing the label at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs 60 000 ms in 1 000 ms ticks. Integer division drops the fraction, so 59 600 ms left
        // shows 59秒.
        countDownTimer = new CountDownTimer(60_000L, 1_000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvSendCode.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                // Nulled before updateButtons so the send button can become enabled again for a
                // valid phone.
                countDownTimer = null;
                binding.tvSendCode.setText("获取验证码");
                updateButtons();
            }
        }.start();
        // The timer now exists, so this disables the send button for the wait.
        updateButtons();
    }

    private void login() {
        if (isLoggingIn) {
            return;
        }
        // Phone and code are read once, so the success callback stores the number that was
        // actually sent even if the field changes meanwhile.
        String phone = getPhone();
        String code = getCode();
        if (!isPhoneValid()) {
            toast("请输入正确的手机号");
            return;
        }
        if (code.length() != CODE_LENGTH) {
            toast("请输入6位验证码");
            return;
        }
        if (!binding.cbProtocol.isChecked()) {
            toast("请先阅读并同意《隐私政策》和《用户协议》");
            // Passing true makes the dialog call login again after agreement, so the user need not
            // tap login a second time.
            showPrivacyDialog(true);
            return;
        }
        isLoggingIn = true;
        updateButtons();
        EasyHttp.post(this).api(new LoginApi().setPhone(phone).setSmsCode(code))
                .request(new HttpCallback<HttpData<LoginModel>>(this) {
                    @Override
                    public void onSucceed(HttpData<LoginModel> data) {
                        isLoggingIn = false;
                        LoginModel model = data == null ? null : data.getData();
                        // A 200 reply without a non-empty token counts as a failure, the same as a
                        // non-200 code.
                        if (data == null || data.getCode() != 200 || model == null
                                || model.getToken() == null || model.getToken().isEmpty()) {
                            String message = data == null ? null : data.getMessage();
                            toast(message == null ? "登录失败" : message);
                            // isLoggingIn was cleared above, so this restores the login button's
                            // look for a retry.
                            updateButtons();
                            return;
                        }
                        onLoggedIn(phone, model);
                    }

                    @Override
                    public void onFail(Exception e) {
                        isLoggingIn = false;
                        String message = e == null ? null : e.getMessage();
                        toast(message == null ? "登录失败" : message);
                        updateButtons();
                    }
                });
    }

    private void onLoggedIn(String phone, LoginModel model) {
        PreferenceUtils.Companion.getInstance().putString("user_token", model.getToken());
        LoginManager.INSTANCE.saveUid(model.getUserId());
        LoginManager.INSTANCE.saveLoginPhone(phone);
        // New users go to profile creation, opened with false. Everyone else notifies the login
        // callbacks at once, and either way this screen closes.
        if (model.isNewUser()) {
            // The profile screen notifies the login callbacks once the profile is created.
            EditProfileActivity.launcher.start(this, false);
        } else {
            LoginManager.INSTANCE.notifyLoginCallBack();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the binding after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
