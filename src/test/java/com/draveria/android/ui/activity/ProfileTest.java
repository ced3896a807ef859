/*
 * Covers creating and editing a user profile through EditProfileActivity, checking what the server
 * stores after each save. The create path opens the head icon picker, whose list comes from
 * HeadIconStore, and the picked index must reach the server unchanged. A second create case
 * empties the store and points the HTTP client at an address where nothing answers, so the icon
 * load fails, and then proves that saving still works. The edit path starts from SettingsActivity
 * and checks the name and age rules through their toasts before a valid save. Every saved result
 * is read back from the server through serverProfile.
 */
package com.draveria.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.LoginManager;
import app.utils.PreferenceUtils;

import com.draveria.android.app.AppApplication;
import com.draveria.android.data.HeadIconStore;
import com.google.gson.JsonObject;
import com.hjq.http.EasyConfig;
import com.zalsavo.miaoyinyue.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import support.AppTest;

/** J24 create or edit the profile, with the head icon picker. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Each test starts from a fresh app state, with the privacy terms accepted and the SDK
     * initialised, in that order.
     */
    @Before
    public void setUp() {
        AppTest.start();
        AppTest.agreePrivacy();
        AppApplication.Companion.initSdk(RuntimeEnvironment.getApplication());
    }

    @Test
    public void newUserCreatesAProfileWithAPickedIcon() {
        AppTest.login("13800240001");
        Robolectric.buildActivity(MainActivity.class).setup();
        // An isEdit extra of false selects the create flow.
        Intent create = new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class).putExtra("isEdit", false);
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, create).setup().get();
        // The icon list loads asynchronously, so the test waits for all six entries before it
        // opens the picker.
        AppTest.idleUntil(() -> HeadIconStore.INSTANCE.getIcons().size() == 6);

        edit.findViewById(R.id.iv_edit).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(EditHeadIconActivity.class.getName(), pick.getComponent().getClassName());
        EditHeadIconActivity picker = Robolectric.buildActivity(EditHeadIconActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView icons = picker.findViewById(R.id.rv_head);
        assertEquals(6, icons.getAdapter().getItemCount());
        // The tap picks the third icon, index 2, and the picker must close itself at once on that
        // pick.
        icons.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(picker.isFinishing());

        ((EditText) edit.findViewById(R.id.et_name)).setText("小明同学");
        ((EditText) edit.findViewById(R.id.et_age)).setText("12");
        edit.findViewById(R.id.tv_next).performClick();
        // The save is asynchronous, so the test polls the server until the new name appears and
        // only then checks the other fields.
        AppTest.idleUntil(() -> "小明同学".equals(serverProfile().get("userName").getAsString()));
        JsonObject profile = serverProfile();
        // The stored head icon must be the entry at index 2 of the same list the picker showed.
        assertEquals(HeadIconStore.INSTANCE.getIcons().get(2), profile.get("headIcon").getAsString());
        assertEquals(12, profile.get("age").getAsInt());
        // 350 ms later the login is reported, which reads the new profile back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        // The screen finishes, and the local login state takes the new name and age, only after
        // that delay has run.
        assertTrue(edit.isFinishing());
        AppTest.idleUntil(() -> "小明同学".equals(LoginManager.INSTANCE.getName()));
        assertEquals(12, LoginManager.INSTANCE.getAge());
    }

    @Test
    public void newProfileIsSavedWhenTheIconListFailedToLoad() {
        AppTest.login("13800240003");
        // Emptying the store makes the screen fetch the icons itself when it opens.
        HeadIconStore.INSTANCE.getIcons().clear();
        Intent create = new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class).putExtra("isEdit", false);
        // Nothing is expected to answer on port 1 of the loopback address, so the icon fetch
        // fails, and the try block waits for the toast that reports it.
        EasyConfig.getInstance().setServer(() -> "http://127.0.0.1:1/");
        EditProfileActivity edit;
        try {
            edit = Robolectric.buildActivity(EditProfileActivity.class, create).setup().get();
            AppTest.idleUntil(() -> AppTest.latestToast() != null);
        } finally {
            // The finally block restores the normal server even if setup throws, so the dead
            // address never reaches later requests in this test or in other tests.
            EasyConfig.getInstance().setServer(new com.draveria.android.http.model.RequestServer());
        }

        ((EditText) edit.findViewById(R.id.et_name)).setText("小红同学");
        ((EditText) edit.findViewById(R.id.et_age)).setText("9");
        // Submitting with an empty icon list must still save the name and age.
        edit.findViewById(R.id.tv_next).performClick();
        AppTest.idleUntil(() -> "小红同学".equals(serverProfile().get("userName").getAsString()));
        assertEquals(9, serverProfile().get("age").getAsInt());
    }

    @Test
    public void editFromSettingsChecksNameAndAgeThenShowsTheNewProfile() {
        AppTest.login("13800240002");
        // Settings is kept as a controller so that it can be resumed after the edit.
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        settings.get().findViewById(R.id.cl_nickname).performClick();
        Intent next = shadowOf(settings.get()).getNextStartedActivity();
        // The nickname row opens the profile screen in edit mode.
        assertTrue(next.getBooleanExtra("isEdit", false));
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, next).setup().get();
        EditText name = edit.findViewById(R.id.et_name);
        EditText age = edit.findViewById(R.id.et_age);

        // A two-character name fails the name length check even though the age is valid.
        name.setText("ab");
        age.setText("30");
        edit.findViewById(R.id.tv_next).performClick();
        assertEquals("昵称长度错误", String.valueOf(AppTest.latestToast()));
        name.setText("钢琴小王子");
        // With a valid name, an empty age is rejected with its own message, different from the one
        // for an out-of-range age.
        age.setText("");
        edit.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入年龄", String.valueOf(AppTest.latestToast()));
        // Age 101 is rejected, and age 100 is accepted further down, so 100 is the largest age
        // allowed.
        age.setText("101");
        edit.findViewById(R.id.tv_next).performClick();
        assertEquals("年龄错误", String.valueOf(AppTest.latestToast()));
        // None of the rejected submits reached the server, so the stored name is still the default
        // one.
        assertEquals("用户0002", serverProfile().get("userName").getAsString());

        age.setText("100");
        edit.findViewById(R.id.tv_next).performClick();
        // A valid save closes the screen only after its request has completed.
        AppTest.idleUntil(edit::isFinishing);
        assertEquals("钢琴小王子", serverProfile().get("userName").getAsString());
        // Resuming makes the settings rows refresh from the saved profile.
        settings.pause().resume();
        assertEquals("钢琴小王子", ((TextView) settings.get().findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("100", ((TextView) settings.get().findViewById(R.id.tv_age)).getText().toString());
    }

    /**
     * Fetches the current user's profile from the server with the stored token and returns the
     * data object of the reply.
     */
    private static JsonObject serverProfile() {
        String token = PreferenceUtils.Companion.getInstance().getString("user_token");
        return AppTest.post("v1/user/getUserInfo", "{}", token).getAsJsonObject("data");
    }
}
