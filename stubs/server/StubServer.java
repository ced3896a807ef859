/* Stands in for the app's backend (the pianohub API, the prod-piano H5 pages, the policy pages and
   the media files): a small HTTP server on 127.0.0.1 with the catalogue of stubs/server/data.json
   and users, tokens, favourites and practice kept in memory. */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's server, for tests and for running the app here. Start it with {@link #start(int)} and
 * point the app at it with {@code -Dmiaoyinyue.host=}{@link #baseUrl()}; {@code main} runs it
 * alone ({@code java -cp <classes>:<gson> server.StubServer [port]}, default port 8080, run from the
 * project folder).
 *
 * <p>URLs, under {@code http://127.0.0.1:PORT/}:
 * <ul>
 * <li>{@code pianohub/prod/v1/...}: the API. POST with a JSON object body or GET with query
 * parameters (both are read, the body winning; a body that is not JSON is read as a form); values
 * may be strings or numbers. The login token is the {@code Jwt-Token} header; the {@code userId}
 * header is not trusted. Answers are {@code {"code","message","data"}} with HTTP 200, code 200 on
 * success; refusals keep HTTP 200 and carry code 400 (bad or missing parameter, wrong SMS code) or
 * 401 "请先登录" (no valid token), since the app reads the code from the body and treats any other
 * HTTP status as a network failure.
 * {@code v1/res/config} alone answers a raw JSON object, as the app expects.</li>
 * <li>{@code prod-piano/index.html}, {@code prod-piano/songDetail}: a tiny H5 page that asks the
 * app for the token through the JS bridge ("messageFromWeb", apiKey "webGetToken").</li>
 * <li>{@code privacy/.../index.html}, {@code sites/privacy/...}, {@code sites/termsofuse/...}: the
 * policy pages. {@code img/**.png}: a small PNG for any path. {@code video/<videoId>.mp4},
 * {@code audio/bgm/<songId>.mp3}: placeholders for known ids. {@code res/h5-<version>.zip}: the
 * offline H5 zip of the current version.</li>
 * <li>Anything else: HTTP 404 with an HttpData-shaped body.</li>
 * </ul>
 *
 * <p>The catalogue is read from data.json: in the folder named by {@code -Dmiaoyinyue.stub.dir},
 * else stubs/server/data.json under the working directory (or a parent of it), else
 * {@code server/data.json} on the class path. Pages and binary files are made in memory.
 *
 * <p>Rules kept: SMS codes are 6 digits, valid 5 minutes, used up by a login or a binding and
 * voided by five wrong tries; the first login of a phone creates the user; favourites, finished
 * points, practice records, profile and push settings are per user; a point is finished once a
 * practice of it is saved with a status other than 0; the points of a song unlock in order (the
 * whole-song entry, songFlag 1, once all the others are finished), the parts and points of a lesson
 * likewise, and a lesson once the one before it is finished; a lesson with hasFree 0 stays locked
 * for non-members (songs with hasFree 0 are only flagged: the app decides); nobody is a member
 * unless a test says so with {@link #setMember(int, boolean)}.
 */
public final class StubServer {

    static final String API_PREFIX = "/pianohub/prod/";
    static final String H5_PREFIX = "/prod-piano/";
    private static final long SMS_CODE_LIFETIME_MS = 5 * 60 * 1000L;
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern VIDEO = Pattern.compile("/video/(\\d{1,9})\\.mp4");
    private static final Pattern BGM = Pattern.compile("/audio/bgm/(\\d{1,9})\\.mp3");
    private static final Pattern RES_ZIP = Pattern.compile("/res/h5-(\\d{1,9})\\.zip");
    private static final AtomicInteger THREADS = new AtomicInteger();
    private static final Set<StubServer> RUNNING = ConcurrentHashMap.newKeySet();

    private final Catalog catalog;
    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final boolean log = Boolean.getBoolean("miaoyinyue.stub.log");
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Api> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    // The state below is guarded by this server's monitor.
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** Push settings sent without a login, by the deviceId header. */
    private final Map<String, Push> devicePush = new HashMap<>();
    private int nextUserId = 10001;

    private StubServer(Catalog catalog, int port) throws IOException {
        this.catalog = catalog;
        // Without TCP_NODELAY each small answer waits ~40 ms for the client's delayed ACK. The JDK
        // reads this once, when its HTTP server classes load.
        if (System.getProperty("sun.net.httpserver.nodelay") == null) {
            System.setProperty("sun.net.httpserver.nodelay", "true");
        }
        InetAddress loopback = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server-" + THREADS.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        registerRoutes();
    }

    /** Starts a server on 127.0.0.1 at the port (0 = any free port), with the data.json found as described above. */
    public static StubServer start(int port) {
        try {
            return start(port, Catalog.load());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts a server on 127.0.0.1 at the port (0 = any free port) with the given data file. */
    public static StubServer start(int port, Path dataFile) {
        try {
            return start(port, Catalog.load(dataFile));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static StubServer start(int port, Catalog catalog) throws IOException {
        StubServer server = new StubServer(catalog, port);
        server.http.start();
        RUNNING.add(server);
        return server;
    }

    /** "http://127.0.0.1:PORT/", the value for -Dmiaoyinyue.host. */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Stops the server at once; its users and their data are gone. */
    public void stop() {
        RUNNING.remove(this);
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- for tests only ----

    /**
     * For tests only: the last SMS code that a running server issued for the phone and that has not
     * been used or expired, or null.
     */
    public static String lastSmsCode(String phone) {
        SmsCode latest = null;
        for (StubServer server : RUNNING) {
            synchronized (server) {
                SmsCode code = server.smsCodes.get(phone);
                if (code != null && !code.expired() && (latest == null || code.issuedAt >= latest.issuedAt)) {
                    latest = code;
                }
            }
        }
        return latest == null ? null : latest.code;
    }

    /**
     * For tests only: grants or takes back membership (memberFlag 1) of a user of the running
     * servers. Membership is never granted otherwise.
     *
     * @throws IllegalArgumentException when no running server has that user
     */
    public static void setMember(int userId, boolean member) {
        boolean found = false;
        for (StubServer server : RUNNING) {
            synchronized (server) {
                User user = server.users.get(userId);
                if (user != null) {
                    user.member = member;
                    found = true;
                }
            }
        }
        if (!found) {
            throw new IllegalArgumentException("no user " + userId + " on a running StubServer");
        }
    }

    /** For tests only: the push client id that a running server holds for the user, or null. */
    public static String pushClientId(int userId) {
        Push push = pushOf(userId);
        return push == null ? null : push.clientId;
    }

    /** For tests only: the push status (1 on, 0 off) that a running server holds for the user, or null. */
    public static Integer pushStatus(int userId) {
        Push push = pushOf(userId);
        return push == null ? null : push.status;
    }

    private static Push pushOf(int userId) {
        for (StubServer server : RUNNING) {
            synchronized (server) {
                User user = server.users.get(userId);
                if (user != null) {
                    return user.push;
                }
            }
        }
        return null;
    }

    /** For tests only: copies of the practice records (savePractice bodies) that a running server holds for the user. */
    public static List<JsonObject> practices(int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (StubServer server : RUNNING) {
            synchronized (server) {
                User user = server.users.get(userId);
                if (user != null) {
                    for (JsonObject record : user.practices) {
                        list.add(record.deepCopy());
                    }
                }
            }
        }
        return list;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("miaoyinyue.stub.port", 8080);
        StubServer server = start(port);
        System.out.println("StubServer running at " + server.baseUrl()
                + " (start the app with -Dmiaoyinyue.host=" + server.baseUrl() + ")");
    }

    // ---- state ----

    private static final class User {
        final int userId;
        String phone;
        String userName;
        String headIcon;
        int age;
        boolean member;
        /** Song ids in the order they were added. */
        final LinkedHashSet<Integer> favourites = new LinkedHashSet<>();
        final Set<Integer> finishedPoints = new HashSet<>();
        final List<JsonObject> practices = new ArrayList<>();
        final Push push = new Push();

        User(int userId) {
            this.userId = userId;
        }
    }

    private static final class Push {
        String clientId;
        Integer status;
    }

    private static final class SmsCode {
        final String code;
        final long issuedAt = System.currentTimeMillis();
        int wrongTries;

        SmsCode(String code) {
            this.code = code;
        }

        boolean expired() {
            return System.currentTimeMillis() - issuedAt > SMS_CODE_LIFETIME_MS;
        }
    }

    /** A refusal: answered as {"code": code, "message": message, "data": null}. */
    private static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Call {
        final Map<String, String> params;
        final String token;
        final String deviceId;
        String message = "success";

        Call(Map<String, String> params, String token, String deviceId) {
            this.params = params;
            this.token = token;
            this.deviceId = deviceId;
        }

        /** The trimmed value, or null when absent or blank. */
        String param(String name) {
            String value = params.get(name);
            if (value == null) {
                return null;
            }
            value = value.trim();
            return value.isEmpty() ? null : value;
        }

        String required(String name) throws ApiError {
            String value = param(name);
            if (value == null) {
                throw new ApiError(400, "缺少参数 " + name);
            }
            return value;
        }

        int requiredInt(String name) throws ApiError {
            return toInt(name, required(name));
        }

        int optInt(String name, int fallback) throws ApiError {
            String value = param(name);
            return value == null ? fallback : toInt(name, value);
        }

        private static int toInt(String name, String value) throws ApiError {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "参数 " + name + " 应为整数: " + value);
            }
        }
    }

    private interface Api {
        /** The data of a successful answer (null for none). Runs holding the server's monitor. */
        JsonElement handle(Call call) throws ApiError;
    }

    private User user(Call call) {
        return call.token == null ? null : usersByToken.get(call.token);
    }

    private User requireUser(Call call) throws ApiError {
        User user = user(call);
        if (user == null) {
            throw new ApiError(401, "请先登录");
        }
        return user;
    }

    private boolean finished(User user, int pointId) {
        return user != null && user.finishedPoints.contains(pointId);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (log) {
                System.err.println("StubServer: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
            }
            if (path.startsWith(API_PREFIX)) {
                api(exchange, path.substring(API_PREFIX.length()));
            } else {
                file(exchange, path);
            }
        } catch (Exception e) {
            try {
                sendJson(exchange, 500, envelope(500, "服务器内部错误: " + e, null));
            } catch (IOException | RuntimeException ignored) {
                // the answer may have been started already
            }
        } finally {
            exchange.close();
        }
    }

    private void api(HttpExchange exchange, String name) throws IOException {
        String method = exchange.getRequestMethod();
        Api api = routes.get(name);
        if (api == null && !"v1/res/config".equals(name)) {
            sendJson(exchange, 404, envelope(404, "接口不存在: " + name, null));
            return;
        }
        if (!"GET".equals(method) && !"POST".equals(method)) {
            sendJson(exchange, 405, envelope(405, "不支持的请求方法: " + method, null));
            return;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (api == null) {
            sendJson(exchange, 200, gson.toJson(resConfig()));
            return;
        }
        String answer;
        try {
            Map<String, String> params = params(exchange, body);
            Call call = new Call(params, header(exchange, "Jwt-Token"), header(exchange, "deviceId"));
            JsonElement data;
            synchronized (this) {
                data = api.handle(call);
            }
            answer = envelope(200, call.message, data);
        } catch (ApiError e) {
            answer = envelope(e.code, e.getMessage(), null);
        }
        sendJson(exchange, 200, answer);
    }

    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    /** Query parameters, then the body's (a JSON object, or else a form), values as strings. */
    private static Map<String, String> params(HttpExchange exchange, byte[] body) throws ApiError {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return params;
        }
        if (!text.startsWith("{") && !text.startsWith("[")) {
            parseForm(text, params);
            return params;
        }
        JsonElement json;
        try {
            json = JsonParser.parseString(text);
        } catch (JsonParseException e) {
            throw new ApiError(400, "请求体不是合法的 JSON");
        }
        if (!json.isJsonObject()) {
            throw new ApiError(400, "请求体应为 JSON 对象");
        }
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            if (value == null || value.isJsonNull()) {
                continue;
            }
            params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return params;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private String envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return gson.toJson(o);
    }

    private void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    // ---- files ----

    private void file(HttpExchange exchange, String path) throws IOException {
        String method = exchange.getRequestMethod();
        if (!"GET".equals(method) && !"HEAD".equals(method)) {
            sendJson(exchange, 405, envelope(405, "不支持的请求方法: " + method, null));
            return;
        }
        String html = "text/html; charset=utf-8";
        Matcher m;
        if (path.equals("/")) {
            send(exchange, 200, html, ("<!DOCTYPE html><!-- Stands in for the app's backend. -->"
                    + "<html><head><meta charset=\"utf-8\"><title>妙音悦 测试服务器</title></head>"
                    + "<body><p>妙音悦 测试服务器</p></body></html>").getBytes(StandardCharsets.UTF_8));
        } else if (path.equals(H5_PREFIX) || path.equals(H5_PREFIX + "index.html") || path.equals(H5_PREFIX + "songDetail")) {
            send(exchange, 200, html, Assets.h5Page().getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith("/index.html") && (path.startsWith("/privacy/") || path.startsWith("/sites/privacy/"))) {
            send(exchange, 200, html, Assets.policyPage("privacy").getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith("/index.html") && path.startsWith("/sites/termsofuse/")) {
            send(exchange, 200, html, Assets.policyPage("terms").getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/img/") && path.endsWith(".png")) {
            send(exchange, 200, "image/png", Assets.png(path));
        } else if ((m = VIDEO.matcher(path)).matches() && catalog.pointOfVideo(Integer.parseInt(m.group(1))) != null) {
            send(exchange, 200, "video/mp4", Assets.video());
        } else if ((m = BGM.matcher(path)).matches() && catalog.song(Integer.parseInt(m.group(1))) != null) {
            send(exchange, 200, "audio/mpeg", Assets.audio());
        } else if ((m = RES_ZIP.matcher(path)).matches() && Integer.parseInt(m.group(1)) == catalog.h5Res.currentVersion
                && catalog.h5Res.currentVersion > 0) {
            send(exchange, 200, "application/zip", Assets.resZip(catalog.h5Res.currentVersion));
        } else {
            sendJson(exchange, 404, envelope(404, "文件不存在: " + path, null));
        }
    }

    /** An absolute URL for a path of this server; URLs with a scheme are kept. */
    private String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return baseUrl + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * The offline H5 config, keyed by the local version that should update: every version below the
     * current one points at the current zip.
     */
    private JsonObject resConfig() {
        JsonObject config = new JsonObject();
        int current = catalog.h5Res.currentVersion;
        for (int v = 0; v < current; v++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("currentVersion", String.valueOf(current));
            JsonArray urls = new JsonArray();
            urls.add(url("res/h5-" + current + ".zip"));
            entry.add("urls", urls);
            config.add(String.valueOf(v), entry);
        }
        return config;
    }

    // ---- API ----

    private void registerRoutes() {
        routes.put("v1/songs/getSongSeriesList", this::songSeriesList);
        routes.put("v1/songs/getSongGroupList", this::songGroupList);
        routes.put("v1/songs/getSongGroups", this::songGroups);
        routes.put("v1/songs/getSongPage", this::songPage);
        routes.put("v1/songs/search", this::search);
        routes.put("v1/songs/getSongsPoint", this::songsPoint);
        routes.put("v1/songs/saveSongs", call -> favourite(call, true));
        routes.put("v1/songs/delSongs", call -> favourite(call, false));
        routes.put("v1/songs/getCollList", this::collList);
        routes.put("v1/course/getCourse", this::courses);
        routes.put("v1/point/getResource", this::resource);
        routes.put("v1/practice/savePractice", this::savePractice);
        routes.put("v1/user/sendSmsCode", this::sendSmsCode);
        routes.put("v1/user/login", this::login);
        routes.put("v1/user/bindInfo", this::bindInfo);
        routes.put("v1/user/getUserInfo", this::userInfo);
        routes.put("v1/user/headIcon", call -> headIcons());
        routes.put("v1/user/profileCreate", this::profileCreate);
        routes.put("v1/push/uploadPushId", this::uploadPushId);
        routes.put("v1/push/uploadState", this::uploadState);
    }

    /** {categoryId?} → List&lt;SongsCategoryModel&gt; (every series when categoryId is absent or 0). */
    private JsonElement songSeriesList(Call call) throws ApiError {
        int categoryId = call.optInt("categoryId", 0);
        JsonArray list = new JsonArray();
        for (Catalog.Series s : catalog.series) {
            if (categoryId != 0 && s.categoryId != categoryId) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("songSeriesId", s.songSeriesId);
            o.addProperty("categoryId", s.categoryId);
            o.addProperty("songSeriesName", s.songSeriesName);
            o.addProperty("songSeriesEnName", s.songSeriesEnName);
            o.addProperty("songSeriesCover", url(s.songSeriesCover));
            o.addProperty("songSeriesInfo", s.songSeriesInfo);
            o.addProperty("songSeriesTitle", s.songSeriesTitle);
            o.addProperty("songSeriesSubTitle", s.songSeriesSubTitle);
            o.addProperty("categoryName", catalog.categoryName(s.categoryId));
            o.addProperty("createTime", s.createTime);
            o.addProperty("updateTime", s.updateTime);
            list.add(o);
        }
        return list;
    }

    /** {songSeriesId} → List&lt;GroupModel&gt;. */
    private JsonElement songGroupList(Call call) throws ApiError {
        JsonArray list = new JsonArray();
        for (Catalog.Group g : catalog.groupsOf(call.requiredInt("songSeriesId"))) {
            JsonObject o = new JsonObject();
            o.addProperty("songGroupId", g.songGroupId);
            o.addProperty("songGroupName", g.songGroupName);
            list.add(o);
        }
        return list;
    }

    /** {songSeriesId} → List&lt;SongGroupModel&gt; (also read as SongsListModel: songCount). */
    private JsonElement songGroups(Call call) throws ApiError {
        JsonArray list = new JsonArray();
        for (Catalog.Group g : catalog.groupsOf(call.requiredInt("songSeriesId"))) {
            list.add(groupJson(g));
        }
        return list;
    }

    private JsonObject groupJson(Catalog.Group g) {
        JsonObject o = new JsonObject();
        o.addProperty("songSeriesId", g.songSeriesId);
        o.addProperty("songGroupId", g.songGroupId);
        o.addProperty("songGroupName", g.songGroupName);
        o.addProperty("songGroupCover", url(g.songGroupCover));
        o.addProperty("songGroupInfo", g.songGroupInfo);
        o.addProperty("songGroupTitle", g.songGroupTitle);
        o.addProperty("songGroupSubTitle", g.songGroupSubTitle);
        o.addProperty("songCount", catalog.songCount(g.songGroupId));
        return o;
    }

    /**
     * {songGroupId?, songSeriesId?, keyword?, pageNo?, pageSize?} → SongPageModel. A group or series
     * of 0 (or none) means any; pageNo from 1 (default 1), pageSize 1..100 (default 10).
     */
    private JsonElement songPage(Call call) throws ApiError {
        int groupId = call.optInt("songGroupId", 0);
        int seriesId = call.optInt("songSeriesId", 0);
        int pageNo = Math.max(1, call.optInt("pageNo", 1));
        int pageSize = Math.min(100, Math.max(1, call.optInt("pageSize", 10)));
        List<Catalog.Song> found = catalog.findSongs(groupId, seriesId, call.param("keyword"));
        User user = user(call);
        JsonArray records = new JsonArray();
        long from = (long) (pageNo - 1) * pageSize;
        for (int i = (int) Math.min(from, found.size()); i < found.size() && i < from + pageSize; i++) {
            records.add(songJson(found.get(i), user));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", found.size());
        page.addProperty("pages", (found.size() + pageSize - 1) / pageSize);
        page.addProperty("size", pageSize);
        page.addProperty("current", pageNo);
        return page;
    }

    /** A SongsModel. */
    private JsonObject songJson(Catalog.Song s, User user) {
        Catalog.Group g = catalog.group(s.songGroupId);
        JsonObject o = new JsonObject();
        o.addProperty("songGroupId", s.songGroupId);
        o.addProperty("songGroupName", g.songGroupName);
        o.addProperty("songsListName", g.songGroupName);
        o.addProperty("songId", s.songId);
        o.addProperty("songName", s.songName);
        o.addProperty("songAuthor", s.songAuthor);
        o.addProperty("songCover", url(s.songCover));
        o.addProperty("songDifficulty", s.songDifficulty);
        o.addProperty("hasFree", s.hasFree);
        o.addProperty("hasFavorite", user != null && user.favourites.contains(s.songId) ? 1 : 0);
        o.addProperty("gemstone", songGemstones(s));
        o.addProperty("songBgm", url(s.songBgm));
        JsonArray tags = new JsonArray();
        for (String tag : s.songTags) {
            tags.add(tag);
        }
        o.add("songTagList", tags);
        JsonArray points = new JsonArray();
        for (Catalog.SongPoint p : s.points) {
            JsonObject point = new JsonObject();
            point.addProperty("pointId", p.id);
            point.addProperty("songId", s.songId);
            point.addProperty("pointType", p.pointType);
            points.add(point);
        }
        o.add("songPoints", points);
        return o;
    }

    /** The gemstones a song can earn: those of all its points. */
    private static int songGemstones(Catalog.Song s) {
        int sum = 0;
        for (Catalog.SongPoint p : s.points) {
            sum += p.gemstone;
        }
        return sum;
    }

    /**
     * {keyword} → SearchResultModel: the songs whose name or author contains the keyword, and the
     * groups whose name or description does, followed by the groups of the songs found (the app
     * names each song's group from this list).
     */
    private JsonElement search(Call call) {
        String keyword = call.param("keyword");
        JsonArray songs = new JsonArray();
        Map<Integer, Catalog.Group> groups = new LinkedHashMap<>();
        if (keyword != null) {
            for (Catalog.Group g : catalog.findGroups(keyword)) {
                groups.put(g.songGroupId, g);
            }
            for (Catalog.Song s : catalog.findSongs(0, 0, keyword)) {
                JsonObject o = new JsonObject();
                o.addProperty("songGroupId", s.songGroupId);
                o.addProperty("songId", s.songId);
                o.addProperty("songName", s.songName);
                o.addProperty("songAuthor", s.songAuthor);
                o.addProperty("songCover", url(s.songCover));
                o.addProperty("songDifficulty", s.songDifficulty);
                o.addProperty("hasFree", s.hasFree);
                o.addProperty("songTags", String.join(",", s.songTags));
                songs.add(o);
                if (!groups.containsKey(s.songGroupId)) {
                    groups.put(s.songGroupId, catalog.group(s.songGroupId));
                }
            }
        }
        JsonArray groupList = new JsonArray();
        for (Catalog.Group g : groups.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("songGroupId", g.songGroupId);
            o.addProperty("songGroupName", g.songGroupName);
            o.addProperty("songGroupCover", url(g.songGroupCover));
            o.addProperty("songGroupInfo", g.songGroupInfo);
            o.addProperty("songCount", catalog.songCount(g.songGroupId));
            groupList.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("songList", songs);
        result.add("songGroupList", groupList);
        return result;
    }

    /**
     * {songId} → List&lt;SongsPointListModel&gt;, each also carrying pointId (the key of
     * SongPointModel, which some screens read the same answer as). Empty for an unknown song.
     */
    private JsonElement songsPoint(Call call) throws ApiError {
        Catalog.Song song = catalog.song(call.requiredInt("songId"));
        JsonArray list = new JsonArray();
        if (song == null) {
            return list;
        }
        User user = user(call);
        boolean othersFinished = true;
        for (Catalog.SongPoint p : song.points) {
            if (p.songFlag != 1 && !finished(user, p.id)) {
                othersFinished = false;
            }
        }
        boolean previousFinished = true;
        for (Catalog.SongPoint p : song.points) {
            boolean done = finished(user, p.id);
            boolean locked;
            if (p.songFlag == 1) {
                locked = !othersFinished;
            } else {
                locked = !previousFinished;
                previousFinished = done;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("pointId", p.id);
            o.addProperty("songId", song.songId);
            o.addProperty("songName", song.songName);
            o.addProperty("pointTitle", p.pointTitle);
            o.addProperty("pointType", p.pointType);
            o.addProperty("gemstone", p.gemstone);
            o.addProperty("songFlag", p.songFlag);
            o.addProperty("lock", locked ? 1 : 0);
            o.addProperty("pointStatus", done ? 1 : 0);
            JsonArray resources = new JsonArray();
            Catalog.Point point = catalog.point(p.id);
            for (int i = 0; i < point.videos.size(); i++) {
                JsonObject r = new JsonObject();
                r.addProperty("resourceId", point.videoId(i));
                r.addProperty("resourceType", 3);
                r.addProperty("resourceName", point.videos.get(i));
                r.addProperty("resourcePath", videoUrl(point, i));
                resources.add(r);
            }
            o.add("resources", resources);
            list.add(o);
        }
        return list;
    }

    private String videoUrl(Catalog.Point point, int index) {
        return url("video/" + point.videoId(index) + ".mp4");
    }

    /** saveSongs / delSongs {songId}: the logged-in user's favourites. */
    private JsonElement favourite(Call call, boolean add) throws ApiError {
        User user = requireUser(call);
        int songId = call.requiredInt("songId");
        if (catalog.song(songId) == null) {
            throw new ApiError(400, "歌曲不存在");
        }
        if (add) {
            user.favourites.add(songId);
            call.message = "收藏成功";
        } else {
            user.favourites.remove(songId);
            call.message = "取消收藏成功";
        }
        return null;
    }

    /** → the logged-in user's favourites as List&lt;SongsModel&gt;, the latest first. */
    private JsonElement collList(Call call) throws ApiError {
        User user = requireUser(call);
        List<Integer> ids = new ArrayList<>(user.favourites);
        Collections.reverse(ids);
        JsonArray list = new JsonArray();
        for (int id : ids) {
            list.add(songJson(catalog.song(id), user));
        }
        return list;
    }

    /** → List&lt;SeriesModel&gt; with the lessons, their parts and points, and the user's progress. */
    private JsonElement courses(Call call) {
        User user = user(call);
        boolean member = user != null && user.member;
        JsonArray list = new JsonArray();
        for (Catalog.CourseSeries series : catalog.courses) {
            JsonArray lessons = new JsonArray();
            boolean previousLessonFinished = true;
            for (Catalog.Lesson lesson : series.courseLessons) {
                boolean lessonLocked = !previousLessonFinished || (lesson.hasFree == 0 && !member);
                JsonArray parts = new JsonArray();
                boolean previousPartFinished = true;
                int finishedParts = 0;
                int lessonGems = 0;
                for (Catalog.Part part : lesson.partList) {
                    boolean partLocked = lessonLocked || !previousPartFinished;
                    JsonArray points = new JsonArray();
                    boolean previousPointFinished = true;
                    boolean partFinished = true;
                    int partGems = 0;
                    for (Catalog.CoursePoint p : part.pointList) {
                        boolean done = finished(user, p.pointId);
                        JsonObject o = new JsonObject();
                        o.addProperty("pointId", p.pointId);
                        o.addProperty("pointTitle", p.pointTitle);
                        o.addProperty("gemstone", p.gemstone);
                        o.addProperty("lock", partLocked || !previousPointFinished ? 1 : 0);
                        o.addProperty("pointStatus", done ? 1 : 0);
                        o.addProperty("pointType", p.pointType);
                        points.add(o);
                        previousPointFinished = done;
                        partFinished &= done;
                        partGems += p.gemstone;
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("partId", part.partId);
                    o.addProperty("partTitle", part.partTitle);
                    o.addProperty("partType", part.partType);
                    o.addProperty("lock", partLocked ? 1 : 0);
                    o.addProperty("partCover", url(part.partCover));
                    o.addProperty("partStatus", partFinished ? 1 : 0);
                    o.addProperty("gemstone", partGems);
                    o.addProperty("partTips", part.partTips);
                    o.add("pointList", points);
                    parts.add(o);
                    previousPartFinished = partFinished;
                    finishedParts += partFinished ? 1 : 0;
                    lessonGems += partGems;
                }
                JsonObject o = new JsonObject();
                o.addProperty("lessonId", lesson.lessonId);
                o.addProperty("lessonTitle", lesson.lessonTitle);
                o.addProperty("lessonSubTitle", lesson.lessonSubTitle);
                o.addProperty("lessonCover", url(lesson.lessonCover));
                o.addProperty("gemstone", lessonGems);
                o.addProperty("lock", lessonLocked ? 1 : 0);
                o.addProperty("finishNum", finishedParts);
                o.addProperty("totalNum", lesson.partList.size());
                o.add("partList", parts);
                lessons.add(o);
                previousLessonFinished = finishedParts == lesson.partList.size();
            }
            JsonObject o = new JsonObject();
            o.addProperty("seriesTitle", series.seriesTitle);
            o.add("courseLessons", lessons);
            list.add(o);
        }
        return list;
    }

    /** {pointId} → List&lt;ResourceModel&gt;: the point's videos (none for a point that is not a video). */
    private JsonElement resource(Call call) throws ApiError {
        Catalog.Point point = catalog.point(call.requiredInt("pointId"));
        if (point == null) {
            throw new ApiError(400, "知识点不存在");
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < point.videos.size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("videoId", point.videoId(i));
            o.addProperty("videoPath", videoUrl(point, i));
            o.addProperty("videoName", point.videos.get(i));
            o.addProperty("pointId", point.id);
            list.add(o);
        }
        return list;
    }

    private static final String[] PRACTICE_NUMBERS = {
            "practiceStar", "practiceTime", "resourceType", "gemstone", "score", "experience",
            "resourceId", "status", "tryTimes"};

    /** {pointId, practiceStar, practiceTime, ...}: records a practice; status other than 0 finishes the point. */
    private JsonElement savePractice(Call call) throws ApiError {
        User user = requireUser(call);
        int pointId = call.requiredInt("pointId");
        if (catalog.point(pointId) == null) {
            throw new ApiError(400, "知识点不存在");
        }
        JsonObject record = new JsonObject();
        record.addProperty("pointId", pointId);
        for (String name : PRACTICE_NUMBERS) {
            String value = call.param(name);
            if (value != null) {
                try {
                    record.addProperty(name, Long.parseLong(value));
                } catch (NumberFormatException e) {
                    throw new ApiError(400, "参数 " + name + " 应为整数: " + value);
                }
            }
        }
        record.addProperty("time", System.currentTimeMillis());
        user.practices.add(record);
        if (!"0".equals(call.param("status"))) {
            user.finishedPoints.add(pointId);
        }
        call.message = "保存成功";
        return null;
    }

    private static String phone(Call call) throws ApiError {
        String phone = call.required("phone");
        if (!PHONE.matcher(phone).matches()) {
            throw new ApiError(400, "手机号格式不正确");
        }
        return phone;
    }

    /** {phone}: issues a 6-digit code for the phone (not sent anywhere; tests read lastSmsCode). */
    private JsonElement sendSmsCode(Call call) throws ApiError {
        String phone = phone(call);
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new SmsCode(code));
        call.message = "验证码已发送";
        return null;
    }

    /** Checks the phone's code and uses it up; five wrong tries void it. */
    private void useSmsCode(String phone, String code) throws ApiError {
        SmsCode issued = smsCodes.get(phone);
        if (issued == null || issued.expired() || !issued.code.equals(code)) {
            if (issued != null && ++issued.wrongTries >= 5) {
                smsCodes.remove(phone);
            }
            throw new ApiError(400, "验证码错误或已过期");
        }
        smsCodes.remove(phone);
    }

    /** {phone, smsCode} → LoginModel {token, userId, newUser}; the first login creates the user. */
    private JsonElement login(Call call) throws ApiError {
        String phone = phone(call);
        useSmsCode(phone, call.required("smsCode"));
        User user = usersByPhone.get(phone);
        boolean created = user == null;
        if (created) {
            user = new User(nextUserId++);
            user.phone = phone;
            user.userName = "用户" + phone.substring(phone.length() - 4);
            users.put(user.userId, user);
            usersByPhone.put(phone, user);
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder("stub-");
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        usersByToken.put(token.toString(), user);
        JsonObject o = new JsonObject();
        o.addProperty("token", token.toString());
        o.addProperty("userId", user.userId);
        o.addProperty("newUser", created);
        call.message = "登录成功";
        return o;
    }

    /** {phone, smsCode, email, emailCode}: binds the phone to the logged-in user (email is not checked). */
    private JsonElement bindInfo(Call call) throws ApiError {
        User user = requireUser(call);
        String phone = phone(call);
        String code = call.required("smsCode");
        User owner = usersByPhone.get(phone);
        if (owner != null && owner != user) {
            throw new ApiError(400, "该手机号已绑定其他账号");
        }
        useSmsCode(phone, code);
        if (user.phone != null) {
            usersByPhone.remove(user.phone);
        }
        user.phone = phone;
        usersByPhone.put(phone, user);
        call.message = "绑定成功";
        return null;
    }

    /** → UserDataModel of the logged-in user. */
    private JsonElement userInfo(Call call) throws ApiError {
        User user = requireUser(call);
        JsonObject o = new JsonObject();
        o.addProperty("userName", user.userName);
        o.addProperty("headIcon", user.headIcon);
        o.addProperty("age", user.age);
        o.addProperty("memberFlag", user.member ? 1 : 0);
        o.addProperty("phoneNumber", user.phone);
        return o;
    }

    /** → List&lt;String&gt; of the avatar URLs. */
    private JsonElement headIcons() {
        JsonArray list = new JsonArray();
        for (String icon : catalog.headIcons) {
            list.add(url(icon));
        }
        return list;
    }

    /** {userName, headIcon?, age?}: saves the logged-in user's profile. */
    private JsonElement profileCreate(Call call) throws ApiError {
        User user = requireUser(call);
        String userName = call.param("userName");
        if (userName == null) {
            throw new ApiError(400, "请输入昵称");
        }
        if (userName.length() > 20) {
            throw new ApiError(400, "昵称不能超过20个字");
        }
        Integer age = null;
        if (call.param("age") != null) {
            age = call.optInt("age", 0);
            if (age < 0 || age > 150) {
                throw new ApiError(400, "年龄不正确");
            }
        }
        user.userName = userName;
        String headIcon = call.param("headIcon");
        if (headIcon != null) {
            user.headIcon = headIcon;
        }
        if (age != null) {
            user.age = age;
        }
        call.message = "保存成功";
        return null;
    }

    /** The push settings of the logged-in user, or of the device (deviceId header) without a login. */
    private Push push(Call call) {
        User user = user(call);
        if (user != null) {
            return user.push;
        }
        String device = call.deviceId == null ? "" : call.deviceId;
        Push push = devicePush.get(device);
        if (push == null) {
            push = new Push();
            devicePush.put(device, push);
        }
        return push;
    }

    /** {clientId}. */
    private JsonElement uploadPushId(Call call) throws ApiError {
        push(call).clientId = call.required("clientId");
        return null;
    }

    /** {status}: 1 on, 0 off. */
    private JsonElement uploadState(Call call) throws ApiError {
        int status = call.requiredInt("status");
        if (status != 0 && status != 1) {
            throw new ApiError(400, "status 应为 0 或 1");
        }
        push(call).status = status;
        return null;
    }
}
