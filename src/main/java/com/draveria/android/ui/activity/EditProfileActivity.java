/*
 * Screen for creating or editing the user's profile, made up of a nickname, an age and a head
 * icon. initView fills in the labels and the current values from LoginManager, and initData
 * fetches the icon list into HeadIconStore. onClick checks the input and calls saveProfile, which
 * posts the data. In edit mode it then writes the values to LoginManager and closes. Otherwise it
 * fires the login callbacks after a short delay. Shared state is the HeadIconStore list indexed by
 * selectHeadIndex, the static selector listener on EditHeadIconActivity, and this activity's
 * registration as a login callback.
 */
package com.draveria.android.ui.activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.Toaster;

import com.draveria.android.app.AppActivity;
import app.config.AppConfig;
import com.draveria.android.data.HeadIconStore;
import app.image.glide.ImageLoader;
import app.cache.LoginManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsavo.miaoyinyue.R;
import com.draveria.android.http.api.HeadIconApi;
import com.draveria.android.http.api.ProfileCreateApi;
import com.draveria.android.http.model.HttpData;
import com.draveria.widget.view.MLImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class EditProfileActivity extends AppActivity implements TextWatcher, LoginManager.ILoginCallBack {

    /**
     * Each view is looked up with findViewById on its first getValue and then cached by the Lazy.
     * The result can be null if the layout has no such id, which is why every caller checks it.
     */
    private final Lazy headIconView = LazyKt.lazy(new Function0<MLImageView>() {
        @Override
        @Nullable
        public MLImageView invoke() {
            return findViewById(R.id.iv_head);
        }
    });
    private final Lazy titleView = LazyKt.lazy(new Function0<TextView>() {
        @Override
        @Nullable
        public TextView invoke() {
            return findViewById(R.id.tv_title);
        }
    });
    private final Lazy nameView = LazyKt.lazy(new Function0<TextView>() {
        @Override
        @Nullable
        public TextView invoke() {
            return findViewById(R.id.tv_name);
        }
    });
    private final Lazy ageView = LazyKt.lazy(new Function0<TextView>() {
        @Override
        @Nullable
        public TextView invoke() {
            return findViewById(R.id.tv_age);
        }
    });
    private final Lazy nextView = LazyKt.lazy(new Function0<TextView>() {
        @Override
        @Nullable
        public TextView invoke() {
            return findViewById(R.id.tv_next);
        }
    });
    private final Lazy headEditView = LazyKt.lazy(new Function0<ImageView>() {
        @Override
        @Nullable
        public ImageView invoke() {
            return findViewById(R.id.iv_edit);
        }
    });
    private final Lazy nameInput = LazyKt.lazy(new Function0<EditText>() {
        @Override
        @Nullable
        public EditText invoke() {
            return findViewById(R.id.et_name);
        }
    });
    private final Lazy ageInput = LazyKt.lazy(new Function0<EditText>() {
        @Override
        @Nullable
        public EditText invoke() {
            return findViewById(R.id.et_age);
        }
    });

    /**
     * Builds the intent for this screen. The isEdit flag it stores is read back in initView to
     * choose between edit and create mode.
     */
    public static final class Launcher {

        private Launcher() {}

        /**
         * @param context   上下文
         * @param isEdit    是否是修改
         */
        public final void start(@NotNull Context context, boolean isEdit) {
            Intent intent = new Intent(context, EditProfileActivity.class);
            // 如果当前的 Context 不是 Activity，则需要加入新任务栈标志
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The key must match the one read by getBooleanExtra in initView.
            intent.putExtra("isEdit", isEdit);
            context.startActivity(intent);
        }
    }

    /**
     * One shared instance, since the constructor is private.
     */
    @NotNull
    public static final Launcher launcher = new Launcher();

    /**
     * 判断保存时是否提交头像
     */
    private int selectHeadIndex = -1;

    /**
     * 是否是是修改
     */
    private boolean editMode;

    /**
     * 加载头像列表
     */
    private void loadHeadIcons() {
        // The store is replaced only when the code is 200 and data is non-null. On any other reply
        // it keeps its previous contents, which may be empty.
        EasyHttp.post(this).api(new HeadIconApi()).request(new HttpCallback<HttpData<List<String>>>(this) {

            @Override
            public void onSucceed(@NotNull HttpData<List<String>> result) {
                if (result.getCode() == 200 && result.getData() != null) {
                    // Clearing before addAll makes the list mirror the server order, so an index
                    // picked in the selector points at the matching URL.
                    HeadIconStore.INSTANCE.getIcons().clear();
                    HeadIconStore.INSTANCE.getIcons().addAll(result.getData());
                }
            }
        });
    }

    /**
     * 保存信息
     */
    private void saveProfile(String head, String userName, String age) {
        // LinkedHashMap keeps insertion order, so the JSON fields go out as headIcon, userName,
        // age. A null head or age is left out of the body rather than sent as null.
        Map<String, String> params = new LinkedHashMap<>();
        if (head != null) {
            params.put("headIcon", head);
        }
        params.put("userName", userName);
        if (age != null) {
            params.put("age", age);
        }

        EasyHttp.post(this).json(params).api(new ProfileCreateApi()).request(new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(@NotNull HttpData<String> result) {
                if (result.getCode() == 200) {
                    if (editMode) {
                        // The screens that show the profile read it from the store.
                        LoginManager.INSTANCE.saveName(userName);
                        if (head != null) {
                            LoginManager.INSTANCE.saveHead(head);
                        }
                        if (age != null) {
                            // The age string already passed onClick's checks, so it parses to a
                            // number from 0 to 100.
                            LoginManager.INSTANCE.saveAge(Integer.parseInt(age));
                        }
                        finish();
                    } else {
                        // This notifies every registered login callback, this activity included,
                        // whose onLoginSuccess also calls finish.
                        postDelayed(() -> {
                            LoginManager.INSTANCE.notifyLoginCallBack();
                            finish();
                        }, 350);
                    }
                } else {
                    // Any non-200 code leaves the screen open with the entered values, so the user
                    // can press save again.
                    Toaster.show("save data field");
                }
            }
        });
    }

    private TextView getTitleView() {
        return (TextView) titleView.getValue();
    }

    private TextView getNameView() {
        return (TextView) nameView.getValue();
    }

    private TextView getAgeView() {
        return (TextView) ageView.getValue();
    }

    private TextView getNextView() {
        return (TextView) nextView.getValue();
    }

    private ImageView getHeadEditView() {
        return (ImageView) headEditView.getValue();
    }

    private MLImageView getHeadIconView() {
        return (MLImageView) headIconView.getValue();
    }

    private EditText getAgeInput() {
        return (EditText) ageInput.getValue();
    }

    private EditText getNameInput() {
        return (EditText) nameInput.getValue();
    }
    /**
     * Closes this screen on any LoginManager login notification, including the one saveProfile
     * sends after creating a profile.
     */
    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_profile_layout;
    }

    @Override
    public void initView() {
        TextView tvTitle = getTitleView();
        // Non-English builds get Chinese labels and hints. English builds keep the layout text but
        // limit the nickname to ASCII letters and digits.
        if (!AppConfig.INSTANCE.isEnglish()) {
            if (tvTitle != null) {
                tvTitle.setText("信息编辑");
            }
            TextView tvName = getNameView();
            if (tvName != null) {
                tvName.setText("昵称");
            }
            TextView tvAge = getAgeView();
            if (tvAge != null) {
                tvAge.setText("年龄");
            }
            TextView tvNext = getNextView();
            if (tvNext != null) {
                tvNext.setText("保存");
            }
            EditText etName = getNameInput();
            if (etName != null) {
                etName.setHint("3-20位字符长度");
            }
            EditText etAge = getAgeInput();
            if (etAge != null) {
                etAge.setHint("0-100区间内数字");
            }
        } else {
            EditText etName = getNameInput();
            if (etName != null) {
                etName.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
            }
        }

        Intent intent = getIntent();
        // A missing extra defaults to false, meaning create mode.
        editMode = intent.getBooleanExtra("isEdit", false);

        // Clicks on the head icon view reach onClick but match no branch there. Only the edit icon
        // and the save button act.
        setOnClickListener(getHeadIconView(), getHeadEditView(), getNextView());

        EditText nameInput = getNameInput();
        if (nameInput != null) {
            nameInput.setText(LoginManager.INSTANCE.getName() == null ? "" : LoginManager.INSTANCE.getName());
        }

        // An age of 0 or less counts as unset, so the field stays empty and shows its hint.
        if (LoginManager.INSTANCE.getAge() > 0) {
            EditText ageInput = getAgeInput();
            if (ageInput != null) {
                ageInput.setText(String.valueOf(LoginManager.INSTANCE.getAge()));
            }
        }

        View backView = findViewById(R.id.iv_back);
        if (backView != null) {
            backView.setOnClickListener(v -> finish());
        }

        if (LoginManager.INSTANCE.getHead() != null) {
            String head = LoginManager.INSTANCE.getHead();
            MLImageView headIconView = getHeadIconView();
            if (headIconView != null) {
                ImageLoader.with(EditProfileActivity.this).load(head).into(headIconView);
            }
        }

        // Paired with removeLoginCallBack in onDestroy.
        LoginManager.INSTANCE.addLoginCallBack(this);

    }

    @Override
    public void initData() {
        loadHeadIcons();
    }

    @Override
    public void onClick(@NotNull View view) {
        // The listener is set before the selector opens, because the selector reports the pick
        // through this static hook. The picked index is kept for save time and its image shown at
        // once.
        if (view == getHeadEditView()) {
            MobclickAgent.onEvent(getApplicationContext(), "create_profile_edit_icon");

            EditHeadIconActivity.Companion.setListener(new EditHeadIconActivity.HeadIconSelectListener() {
                @Override
                public void onSelected(int index) {
                    selectHeadIndex = index;
                    MLImageView view = getHeadIconView();
                    if (view != null) {
                        ImageLoader.with(EditProfileActivity.this).load(HeadIconStore.INSTANCE.getIcons().get(index)).into(view);
                    }
                }
            });
            openActivity(EditHeadIconActivity.class);
        } else if (view == getNextView()) {
            MobclickAgent.onEvent(getApplicationContext(), "create_profile_next");

            EditText nameInput = getNameInput();
            // Only a lower bound is checked here. For example, "ab" has length 2 and is rejected,
            // while "abc" passes.
            int nameLength = nameInput != null && nameInput.getText() != null ? nameInput.getText().length() : 0;
            if (nameLength < 3) {
                showToast(AppConfig.INSTANCE.isEnglish() ? "nickname length error" : "昵称长度错误");
                return;
            }

            EditText ageInput = getAgeInput();
            String ageText = ageInput != null && ageInput.getText() != null ? ageInput.getText().toString() : null;
            // requireNonNull throws if the age input view is missing. An empty field shows a
            // prompt and stops the save.
            if (Objects.requireNonNull(ageText).length() == 0) {
                if (AppConfig.INSTANCE.isEnglish()) {
                    showToast("age error");
                } else {
                    showToast("请输入年龄");
                }
                return;
            }
            // For example, "25" passes, while "101" and a parsed negative value show the age
            // error.
            int age = ageInput != null && ageInput.getText() != null ? Integer.parseInt(ageInput.getText().toString()) : 0;
            if (age < 0 || age > 100) {
                if (AppConfig.INSTANCE.isEnglish()) {
                    showToast("age error");
                } else {
                    showToast("年龄错误");
                }
                return;
            }

            // In edit mode with no icon picked, headIcon is left out of the request and the stored
            // head is not touched.
            if (editMode) {
                if (selectHeadIndex == -1) {
                    saveProfile(null, String.valueOf(nameInput != null ? nameInput.getText() : null), ageInput != null && ageInput.getText() != null ? ageInput.getText().toString() : null);
                    return;
                }

                String head = HeadIconStore.INSTANCE.getIcons().get(selectHeadIndex);
                saveProfile(head, String.valueOf(nameInput != null ? nameInput.getText() : null), ageInput != null && ageInput.getText() != null ? ageInput.getText().toString() : null);
                return;
            }

            // With nothing picked a new profile takes the first stored icon. While loadHeadIcons
            // has stored none (not returned yet, or failed), the profile is saved without one.
            if (selectHeadIndex == -1) {
                selectHeadIndex = 0;
            }
            // Reading index 0 from an empty list would throw, so an empty store sends no head.
            String head = HeadIconStore.INSTANCE.getIcons().isEmpty() ? null : HeadIconStore.INSTANCE.getIcons().get(selectHeadIndex);
            saveProfile(head, String.valueOf(nameInput != null ? nameInput.getText() : null), ageInput != null && ageInput.getText() != null ? ageInput.getText().toString() : null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static listener stops the selector from calling back into this destroyed
        // activity.
        EditHeadIconActivity.Companion.setListener(null);
        LoginManager.INSTANCE.removeLoginCallBack(this);
        MobclickAgent.onEvent(getApplicationContext(), "create_profile_close");
    }

    /**
     * The TextWatcher callbacks are empty, so text changes have no effect here.
     */
    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Logged on every onStart, so returning from the icon selector counts as another visit.
        MobclickAgent.onEvent(getApplicationContext(), "create_profile_visit");
    }
}
