/*
 * Tests for the host networking layer. RequestSupport turns public parameters plus JSON into a
 * three-field form, which ParamsBuilder.deconstruct reverses and rejects once the check field is
 * altered. ResponseCallBack sorts four queued MockWebServer replies into onSuccess and onError. A
 * StandInServer on port 18080, the host HttpConfigImpl names, answers a real category request and
 * refuses a spoiled one. The RetrofitManager singleton must receive its config before services are
 * created, and each test sets it again because the instance is shared.
 */
package com.cybemex.android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cybemex.android.host.analytics.Statistics;
import com.cybemex.android.host.exception.InitException;
import com.cybemex.android.host.http.ResponseCallBack;
import com.cybemex.android.host.http.config.HttpConfigImpl;
import com.cybemex.android.host.http.encryption.ParamsBuilder;
import com.cybemex.android.host.http.helper.RequestSupport;
import com.cybemex.android.host.model.ExtraDataModel;
import com.cybemex.android.http.RetrofitManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obtara.android.framework.TestApplication;
import com.obtara.android.framework.util.AppContextHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Call;

import standin.server.StandInServer;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class HostHttpTest {

    /**
     * Both methods post form fields to the same path and differ only in the result type. The
     * String version suits the callback test, and the Object version lets the category result
     * parse into whatever JSON shape the server returns.
     */
    interface Api {
        @FormUrlEncoded
        @POST("theme/getCategory")
        Call<ExtraDataModel<String>> call(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("theme/getCategory")
        Call<ExtraDataModel<Object>> categories(@FieldMap Map<String, String> params);
    }

    @Test
    public void requestEnvelopeRoundTripsAndRefusesATamperedCheck() {
        JsonObject params = RequestSupport.getPublicParams(AppContextHolder.getApplication());
        params.addProperty("pageNo", 2);
        // The form holds exactly three entries: check, key and data, which deconstruct takes in
        // that order.
        Map<String, String> form = RequestSupport.encrypt(params.toString());
        assertEquals(3, form.size());
        String json = ParamsBuilder.deconstruct(form.get("check"), form.get("key"), form.get("data"));
        JsonObject back = JsonParser.parseString(json).getAsJsonObject();
        assertEquals(2, back.get("pageNo").getAsInt());
        // These two fields come from getPublicParams and survive the round trip next to the added
        // pageNo of 2.
        assertEquals("com.calvofen.lockscreenclock", back.get("packageName").getAsString());
        assertEquals(5, back.get("inAppid").getAsInt());
        String check = form.get("check");
        // Only the first character of check changes: '0' becomes '1' and anything else becomes
        // '0', so a check starting with "7" becomes "0" plus the rest. Key and data stay the same,
        // and deconstruct must then return null.
        String tampered = (check.charAt(0) == '0' ? "1" : "0") + check.substring(1);
        assertNull(ParamsBuilder.deconstruct(tampered, form.get("key"), form.get("data")));
    }

    @Test
    public void responseCallBackSplitsSuccessServerErrorsAndHttpFailures() throws Exception {
        // The configured host is port 18080 on localhost, the same port the later test starts its
        // server on.
        assertEquals("http://localhost:18080/", new HttpConfigImpl().getServerNetAddressHost());
        MockWebServer server = new MockWebServer();
        // Replies are served in queue order: a success with id 200, a resultcode 555 body under
        // HTTP 200, the same body under HTTP 405, and an empty HTTP 500. The expected list shows
        // that both 555 bodies report the body's code and reason whatever the HTTP status. The
        // bodiless 500 reports the status code and its reason phrase.
        server.enqueue(new MockResponse().setBody("{\"id\":200,\"reason\":\"ok\",\"result\":\"主题\"}"));
        server.enqueue(new MockResponse().setBody("{\"resultcode\":555,\"reason\":\"未支付\"}"));
        server.enqueue(new MockResponse().setResponseCode(405).setBody("{\"resultcode\":555,\"reason\":\"未支付\"}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        RetrofitManager.getInstance().setConfig(new HttpConfigImpl());
        // Passing the mock server's URL as the base overrides the configured 18080 host for this
        // service only.
        Api api = RetrofitManager.getInstance().createService(Api.class, server.url("/").toString());
        List<String> got = new ArrayList<>();
        // Each call waits for its callback before the next is sent, so the order of got matches
        // the queue order of the replies.
        for (int i = 0; i < 4; i++) {
            api.call(RequestSupport.encrypt("{}")).enqueue(new ResponseCallBack<ExtraDataModel<String>>() {
                @Override
                public void onSuccess(ExtraDataModel<String> response) {
                    got.add("ok " + response.getResult());
                }

                @Override
                public void onError(int code, String msg) {
                    got.add("error " + code + " " + msg);
                }
            });
            // The callback arrives through the main looper, so the loop keeps idling it. After
            // five seconds the loop simply stops, and the final list comparison reports the
            // missing entry.
            for (long end = System.currentTimeMillis() + 5000; got.size() <= i && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }
        server.shutdown();
        assertEquals(List.of("ok 主题", "error 555 未支付", "error 555 未支付", "error 500 Internal Server Error"), got);
        // takeRequest returns the first recorded request. Its form body carries the check field,
        // which shows the callback test also sent the encrypted envelope.
        assertTrue(server.takeRequest().getBody().readUtf8().contains("check="));
    }

    @Test
    public void standInServerAnswersTheAppsEnvelopeOnTheConfiguredHost() throws Exception {
        // The port matches the configured host, so create(Api.class) without a URL reaches this
        // server. The finally block stops it even when an assertion fails.
        StandInServer.start(18080);
        try {
            RetrofitManager.getInstance().setConfig(new HttpConfigImpl());
            JsonObject params = RequestSupport.getPublicParams(AppContextHolder.getApplication());
            params.addProperty("themeType", 2);
            retrofit2.Response<ExtraDataModel<Object>> reply = RetrofitManager.getInstance().create(Api.class)
                    .categories(RequestSupport.encrypt(params.toString())).execute();
            // The first request carries valid public params with themeType 2 and must get result
            // code 200 and a category list containing the expected name.
            assertEquals(200, reply.body().getResultCode());
            assertTrue(reply.body().getResult().toString().contains("风景"));
            params.addProperty("themeType", "x");
            Map<String, String> spoiled = RequestSupport.encrypt(params.toString());
            // Replacing check with "0", while themeType also becomes a string, must make the
            // server answer with a code other than 200.
            spoiled.put("check", "0");
            assertTrue(RetrofitManager.getInstance().create(Api.class).categories(spoiled).execute().body().getResultCode() != 200);
        } finally {
            StandInServer.stop();
        }
    }

    @Test(expected = InitException.class)
    public void statisticsRefusesAnEmptyAppKey() {
        // An empty app key must throw InitException, which the test annotation expects.
        Statistics.init(AppContextHolder.getApplication(), "");
    }
}
