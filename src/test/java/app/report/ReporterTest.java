/*
 * Tests two report clients. Reporter.refreshIfDue sends a device report through the ReportApi
 * placed in ReportClient.instance, at most once per 600 s of uptime counted from lastRunTime. It
 * returns true only when the answer confirms success and passes failure text to a log listener.
 * The second test calls the blocking data report client from two threads with overlapping requests
 * and requires that each caller gets its own answer. tearDown clears the shared statics after
 * every test.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

import app.device.ErrorLogger;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import model.result.AuthResult;
import model.result.ResultInfo;
import report.ReportApi;
import report.ReportClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ReporterTest {

    /** Stands in for the RPC channel: records what is sent and answers with the next result. */
    private static final class FakeApi implements ReportApi {
        /**
         * Every request handed to the fake, in call order. Its size counts real sends, so a
         * throttled call leaves it unchanged.
         */
        final List<ResultInfo> sent = new ArrayList<>();
        /**
         * Set to false to make later answers unconfirmed with code "denied", which then appears in
         * the logged failure text.
         */
        boolean success = true;

        @Override
        public AuthResult report(ResultInfo result) {
            sent.add(result);
            AuthResult answer = new AuthResult();
            answer.success = success;
            answer.resultCode = success ? "ok" : "denied";
            return answer;
        }

        @Override
        public boolean logCollect(String logData) {
            return true;
        }
    }

    @After
    public void tearDown() {
        // These statics outlive a test, so the fake and the listener are removed before the next
        // one.
        ReportClient.instance = null;
        Reporter.setLogListener(null);
    }

    @Test
    public void sendsOnceThenThrottlesFor600SecondsAndLogsFailures() {
        Context context = RuntimeEnvironment.getApplication();
        FakeApi api = new FakeApi();
        ReportClient.instance = api;
        // With lastRunTime 0 and uptime close to zero, less than 600 s has passed, so the first
        // call is held back.
        Reporter.lastRunTime = 0;
        List<String> logs = new ArrayList<>();
        Reporter.setLogListener(logs::add);

        // Uptime starts near 0 and lastRunTime is 0, so the first 600 s send nothing.
        assertFalse(Reporter.refreshIfDue(context));
        // Exactly 600 s after lastRunTime already counts as due.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(600));
        assertTrue(Reporter.refreshIfDue(context));
        assertEquals(1, api.sent.size());
        // A successful send moves the window to now, so an immediate repeat is held back.
        assertFalse(Reporter.refreshIfDue(context));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(599));
        assertFalse(Reporter.refreshIfDue(context));
        assertEquals(1, api.sent.size());
        // 599 + 1 = 600 s since the second send, so the report is due again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue(Reporter.refreshIfDue(context));
        assertEquals(2, api.sent.size());

        ResultInfo info = api.sent.get(0);
        assertEquals("device_report", info.bizType);
        assertEquals("android", info.os);
        assertEquals(context.getPackageName(), info.bizData.get("appId"));
        assertEquals("CNPro", info.bizData.get("channel"));
        assertFalse(info.deviceData.get("deviceId").isEmpty());
        assertEquals(0, logs.size());

        // An unconfirmed report is swallowed, reaches the listener, and still starts a new window.
        api.success = false;
        ShadowSystemClock.advanceBy(Duration.ofSeconds(600));
        // Returns false even though a request went out (the count goes from 2 to 3).
        assertFalse(Reporter.refreshIfDue(context));
        assertEquals(3, api.sent.size());
        assertEquals(1, logs.size());
        assertTrue(logs.get(0), logs.get(0).contains("report failed: denied"));
        // The failed send still restarted the window, so an immediate retry sends nothing.
        assertFalse(Reporter.refreshIfDue(context));
        assertEquals(3, api.sent.size());
    }

    /** data.report's blocking client, called from two threads at once: each gets its own answer. */
    @Test
    public void dataReportsAtOnceEachGetTheirOwnAnswer() throws Exception {
        data.report.client.ReportClient client = new data.report.client.ReportClient(
                RuntimeEnvironment.getApplication(), "http://127.0.0.1/");
        CountDownLatch firstSent = new CountDownLatch(1);
        // The fake service signals, then keeps the "first" request in flight for 300 ms. Every
        // answer echoes its bizType as resultCode, so a mixed-up answer would show.
        client.dataReportService = request -> {
            if ("first".equals(request.bizType)) {
                firstSent.countDown();
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            DataReportResult answer = new DataReportResult();
            answer.resultCode = request.bizType;
            return answer;
        };
        FutureTask<DataReportResult> first = new FutureTask<>(() -> client.reportData(request("first")));
        new Thread(first).start();
        // Waits until the first request is inside the service before sending the second, so the
        // two calls overlap.
        firstSent.await();

        // Whether the client runs the calls one after the other or together, each caller must get
        // back its own bizType.
        assertEquals("second", client.reportData(request("second")).resultCode);
        assertEquals("first", first.get().resultCode);
    }

    /**
     * Only bizType is set, because it is the only field the fake reads.
     */
    private static DataReportRequest request(String bizType) {
        DataReportRequest request = new DataReportRequest();
        request.bizType = bizType;
        return request;
    }
}
