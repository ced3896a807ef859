package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.cache.LoginManager;
import com.draveria.android.app.AppApplication;
import app.utils.PreferenceUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Runs the app's jobs against the backend stand-in on the port that the miaoyinyue.host setting
 * names, and lets the main thread run what the network posts to it.
 */
public final class AppTest {
    private static StubServer server;

    private AppTest() {
    }

    /** Call first in each test: the server runs, and the device has an Android id. */
    public static synchronized StubServer start() {
        if (server == null) {
            server = StubServer.start(URI.create(System.getProperty("miaoyinyue.host")).getPort());
        }
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // The app's statics outlive Robolectric's per-test application: start each test unconsented.
        if (!PreferenceUtils.Companion.getInstance().getBoolean("first_open", false)) {
            AppApplication.Companion.setInitSdk(false);
        }
        return server;
    }

    /** Marks the privacy policy as agreed, as the splash screen does on the first start. */
    public static void agreePrivacy() {
        PreferenceUtils.Companion.getInstance().putBoolean("first_open", true);
    }

    /** Logs in on the server with the SMS code it issued and stores the session as the login screen does. */
    public static int login(String phone) {
        post("v1/user/sendSmsCode", "{\"phone\":\"" + phone + "\"}", null);
        JsonObject data = post("v1/user/login", "{\"phone\":\"" + phone + "\",\"smsCode\":\""
                + StubServer.lastSmsCode(phone) + "\"}", null).getAsJsonObject("data");
        PreferenceUtils.Companion.getInstance().putString("user_token", data.get("token").getAsString());
        int userId = data.get("userId").getAsInt();
        LoginManager.INSTANCE.saveUid(userId);
        return userId;
    }

    /** Sends a request to the API as the app would and returns the parsed reply. */
    public static JsonObject post(String path, String json, String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    app.config.AppConfig.INSTANCE.getApiUrl() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            if (token != null) {
                connection.setRequestProperty("Jwt-Token", token);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the last toast, which Toaster shows in its own view (android.R.id.message), or null. */
    public static CharSequence latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message instanceof TextView ? ((TextView) message).getText() : ShadowToast.getTextOfLatestToast();
    }

    /** Reads a private field that the app keeps to itself, declared on the given type. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
