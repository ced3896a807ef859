/*
 * Checks the push client id and the push on/off setting against a local stub server. The first
 * test consents, starts the SDK and the main screen, and waits for the push manager to hold an id.
 * After logging in and firing the login callback, it waits until the server stores that same id
 * for the user. The second test sends two push states through a callback that records each
 * outcome. It shows that the locally kept state changes only when the server accepts the value.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draveria.android.app.AppApplication;
import com.draveria.android.ui.activity.AboutActivity;
import com.draveria.android.ui.activity.MainActivity;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;
import support.AppTest;

/** J36 push: the client id from the push SDK, its upload, and the push on/off state. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() {
        AppTest.start();
    }

    @Test
    public void theClientIdReachesTheAppAndIsUploadedForTheUserAtLogin() {
        AppTest.agreePrivacy();
        AppApplication.Companion.initSdk(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(MainActivity.class).setup();
        // The id arrives asynchronously after setup, so the test polls for it instead of reading
        // it at once.
        AppTest.idleUntil(() -> !GTPushManager.INSTANCE.getPushId().isEmpty());
        String clientId = GTPushManager.INSTANCE.getPushId();

        int userId = AppTest.login("13800360001");
        // The login callback is fired explicitly. The wait ends only when the server's record for
        // this user equals the id captured before login.
        LoginManager.INSTANCE.notifyLoginCallBack();
        AppTest.idleUntil(() -> clientId.equals(StubServer.pushClientId(userId)));
    }

    @Test
    public void thePushStateIsKeptOnlyWhenTheServerTakesIt() {
        int userId = AppTest.login("13800360002");
        AppTest.agreePrivacy();
        AppApplication.Companion.initSdk(RuntimeEnvironment.getApplication());
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        HttpCallback<Boolean> callback = new HttpCallback<Boolean>(null) {
            @Override
            public void onSucceed(Boolean result) {
                results.add(result);
            }

            // A failure is recorded as false so that it also advances the count the waits poll. A
            // refused upload and an error therefore look the same here.
            @Override
            public void onFail(Exception e) {
                results.add(false);
            }
        };

        // State 0 is accepted, so the callback gets true, the kept state becomes "0" and the
        // server stores 0 for the user.
        GTPushManager.INSTANCE.uploadPushStatus(screen, 0, callback);
        AppTest.idleUntil(() -> results.size() == 1);
        assertTrue(results.get(0));
        assertEquals("0", GTPushManager.INSTANCE.getPushState());
        assertEquals(Integer.valueOf(0), StubServer.pushStatus(userId));

        // State 2 is refused, so the result is false and the kept state stays "0" from the
        // accepted call.
        GTPushManager.INSTANCE.uploadPushStatus(screen, 2, callback);
        AppTest.idleUntil(() -> results.size() == 2);
        assertFalse(results.get(1));
        assertEquals("0", GTPushManager.INSTANCE.getPushState());
    }
}
