/*
 * Calls RequestHandler directly with OkHttp responses built in memory for a songs-point request,
 * with no network. requestSucceed turns a 200 body into HttpData of the given Gson type, or
 * returns the raw text when the type is String. A non-200 status or a body that cannot be parsed
 * into the type throws. requestFail wraps an IOException in an exception with a readable message
 * and returns any other exception as it is.
 */
package com.draveria.android.http.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.draveria.android.http.api.GetSongsPointApi;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestHandlerTest {
    /**
     * The anonymous TypeToken subclass keeps the generic type HttpData<List<String>>, which a
     * class literal cannot carry.
     */
    private static final Type LIST_TYPE = new TypeToken<HttpData<List<String>>>() {}.getType();

    /**
     * Built with a null argument; the tests call only requestSucceed and requestFail.
     */
    private final RequestHandler handler = new RequestHandler(null);

    private static Response response(int code, String body) {
        // OkHttp's builder needs the request, protocol, code and message; the body is typed JSON
        // whatever its text.
        return new Response.Builder()
                .request(new Request.Builder().url("http://localhost/v1/songs/getSongsPoint").build())
                .protocol(Protocol.HTTP_1_1)
                .code(code)
                .message("status " + code)
                .body(ResponseBody.create(body, MediaType.get("application/json")))
                .build();
    }

    @SuppressWarnings("unchecked")
    private HttpData<List<String>> parse(String body) throws Exception {
        // The unchecked cast holds only because LIST_TYPE asks for HttpData of a string list.
        return (HttpData<List<String>>) handler.requestSucceed(new GetSongsPointApi(), response(200, body), LIST_TYPE);
    }

    @Test
    public void bodyBecomesHttpDataAndSuccessMeansCode200() throws Exception {
        HttpData<List<String>> ok = parse("{\"code\":200,\"message\":\"ok\",\"data\":[\"a\",\"b\"]}");
        assertTrue(ok.isSuccess());
        assertEquals(200, ok.getCode());
        assertEquals("ok", ok.getMessage());
        assertEquals(Arrays.asList("a", "b"), ok.getData());

        // a failed business code still reaches the caller, which checks it
        HttpData<List<String>> refused = parse("{\"code\":401,\"message\":\"login\"}");
        assertFalse(refused.isSuccess());
        assertEquals(401, refused.getCode());
        assertEquals("login", refused.getMessage());

        // With String.class the body comes back as text, unparsed, even though it is not JSON.
        assertEquals("plain", handler.requestSucceed(new GetSongsPointApi(), response(200, "plain"), String.class));
    }

    @Test
    public void badStatusAndBrokenBodyThrow() {
        // Paired by index with the statuses: valid JSON under HTTP 500, cut-off JSON, HTML, and an
        // empty body.
        String[] bodies = {"{\"code\":200}", "{\"code\":200,\"data\":[", "<html>oops</html>", ""};
        int[] statuses = {500, 200, 200, 200};
        for (int i = 0; i < bodies.length; i++) {
            try {
                handler.requestSucceed(new GetSongsPointApi(), response(statuses[i], bodies[i]), LIST_TYPE);
                // fail throws an AssertionError, which is an Error and not an Exception, so the
                // catch below does not swallow it.
                fail("no exception for HTTP " + statuses[i] + " body " + bodies[i]);
            } catch (Exception e) {
                if (i == 0) {
                    // Only the status case checks its message; the other cases need only that
                    // something is thrown.
                    assertTrue(e.getMessage(), e.getMessage().contains("500"));
                }
            }
        }
    }

    @Test
    public void networkFailureGetsReadableMessage() {
        IOException cause = new IOException("timeout");
        Exception e = handler.requestFail(new GetSongsPointApi(), cause);
        assertEquals("网络请求失败，请检查网络", e.getMessage());
        assertSame(cause, e.getCause());
        IllegalStateException other = new IllegalStateException("x");
        // Any other exception comes back as the same instance, unwrapped.
        assertSame(other, handler.requestFail(new GetSongsPointApi(), other));
    }
}
