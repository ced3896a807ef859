/* Checks the stand-in for the app's backend (server.StubServer) over plain HTTP: the rules the
   app's screens rest on. */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class StubServerTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void songPagePagesAndFiltersByKeyword() throws IOException {
        JsonObject first = data(post("v1/songs/getSongPage", "{\"songGroupId\":\"201\",\"pageNo\":\"1\",\"pageSize\":\"10\"}", null)).getAsJsonObject();
        assertEquals(28, first.get("total").getAsInt());
        assertEquals(3, first.get("pages").getAsInt());
        assertEquals(10, first.getAsJsonArray("records").size());
        JsonObject last = data(post("v1/songs/getSongPage", "{\"songGroupId\":\"201\",\"pageNo\":\"3\",\"pageSize\":\"10\"}", null)).getAsJsonObject();
        assertEquals(8, last.getAsJsonArray("records").size());
        assertEquals(3, last.get("current").getAsInt());
        assertNotEquals(first.getAsJsonArray("records").get(0), last.getAsJsonArray("records").get(0));

        JsonObject found = data(post("v1/songs/getSongPage", "{\"songGroupId\":\"201\",\"pageNo\":\"1\",\"pageSize\":\"10\",\"keyword\":\"王洛宾\"}", null)).getAsJsonObject();
        assertEquals(5, found.get("total").getAsInt());
        for (JsonElement song : found.getAsJsonArray("records")) {
            assertEquals("王洛宾", song.getAsJsonObject().get("songAuthor").getAsString());
        }
        JsonObject none = data(post("v1/songs/getSongPage", "{\"songGroupId\":\"101\",\"pageNo\":\"1\",\"pageSize\":\"10\",\"keyword\":\"王洛宾\"}", null)).getAsJsonObject();
        assertEquals(0, none.get("total").getAsInt());
    }

    @Test
    public void favouritesNeedATokenAndArePerUser() throws IOException {
        assertEquals(401, post("v1/songs/saveSongs", "{\"songId\":\"1001\"}", null).get("code").getAsInt());
        String alice = login("13900000001");
        String bob = login("13900000002");
        assertEquals(200, post("v1/songs/saveSongs", "{\"songId\":\"1001\"}", alice).get("code").getAsInt());
        assertEquals(200, post("v1/songs/saveSongs", "{\"songId\":\"1002\"}", alice).get("code").getAsInt());
        assertEquals(200, post("v1/songs/saveSongs", "{\"songId\":\"1003\"}", bob).get("code").getAsInt());
        assertEquals(200, post("v1/songs/delSongs", "{\"songId\":\"1002\"}", alice).get("code").getAsInt());

        JsonArray aliceFavourites = data(post("v1/songs/getCollList", "{}", alice)).getAsJsonArray();
        assertEquals(1, aliceFavourites.size());
        assertEquals(1001, aliceFavourites.get(0).getAsJsonObject().get("songId").getAsInt());
        assertEquals(1, aliceFavourites.get(0).getAsJsonObject().get("hasFavorite").getAsInt());
        assertEquals(List.of(1003), songIds(data(post("v1/songs/getCollList", "{}", bob)).getAsJsonArray()));

        JsonArray page = data(post("v1/songs/getSongPage", "{\"songGroupId\":\"101\",\"pageNo\":\"1\",\"pageSize\":\"3\"}", alice))
                .getAsJsonObject().getAsJsonArray("records");
        assertEquals(1, page.get(0).getAsJsonObject().get("hasFavorite").getAsInt());
        assertEquals(0, page.get(2).getAsJsonObject().get("hasFavorite").getAsInt());
    }

    @Test
    public void smsCodeIsIssuedThenCheckedByLogin() throws IOException {
        String phone = "13900000003";
        assertEquals(200, post("v1/user/sendSmsCode", "{\"phone\":\"" + phone + "\"}", null).get("code").getAsInt());
        String code = StubServer.lastSmsCode(phone);
        assertNotNull(code);
        assertTrue(code.matches("\\d{6}"));
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals(400, post("v1/user/login", loginBody(phone, wrong), null).get("code").getAsInt());

        JsonObject reply = post("v1/user/login", loginBody(phone, code), null);
        assertEquals(200, reply.get("code").getAsInt());
        JsonObject login = reply.getAsJsonObject("data");
        assertTrue(login.get("newUser").getAsBoolean());
        assertTrue(login.get("token").getAsString().length() > 0);
        assertEquals("a used code is refused", 400, post("v1/user/login", loginBody(phone, code), null).get("code").getAsInt());

        post("v1/user/sendSmsCode", "{\"phone\":\"" + phone + "\"}", null);
        JsonObject again = data(post("v1/user/login", loginBody(phone, StubServer.lastSmsCode(phone)), null)).getAsJsonObject();
        assertEquals(false, again.get("newUser").getAsBoolean());
        assertEquals(login.get("userId").getAsInt(), again.get("userId").getAsInt());
    }

    @Test
    public void userInfoIsNoMember() throws IOException {
        String token = login("13900000004");
        JsonObject user = data(post("v1/user/getUserInfo", "{}", token)).getAsJsonObject();
        assertEquals(0, user.get("memberFlag").getAsInt());
        assertEquals("13900000004", user.get("phoneNumber").getAsString());
        assertEquals(401, post("v1/user/getUserInfo", "{}", null).get("code").getAsInt());
    }

    // ---- helpers ----

    private static String login(String phone) throws IOException {
        post("v1/user/sendSmsCode", "{\"phone\":\"" + phone + "\"}", null);
        JsonObject data = data(post("v1/user/login", loginBody(phone, StubServer.lastSmsCode(phone)), null)).getAsJsonObject();
        return data.get("token").getAsString();
    }

    private static String loginBody(String phone, String code) {
        return "{\"phone\":\"" + phone + "\",\"smsCode\":\"" + code + "\"}";
    }

    private static List<Integer> songIds(JsonArray songs) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement song : songs) {
            ids.add(song.getAsJsonObject().get("songId").getAsInt());
        }
        return ids;
    }

    /** The data of a successful answer. */
    private static JsonElement data(JsonObject reply) {
        assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
        return reply.get("data");
    }

    /** POSTs a JSON body to the API, as the app does, and returns the HttpData envelope. */
    private static JsonObject post(String api, String json, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "pianohub/prod/" + api).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("Jwt-Token", token == null ? "" : token);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } finally {
            connection.disconnect();
        }
    }
}
