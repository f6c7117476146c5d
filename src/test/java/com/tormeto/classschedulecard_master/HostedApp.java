package com.tormeto.classschedulecard_master;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.tormeto.classschedulecard_master.classutile.app.app;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zsxf.framework.server.StandInServer;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the hosted runs: one stand-in server per JVM on a free loopback port (reset for each
 * run), and the host's part around the app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostedApp {
    protected static StandInServer server;
    protected Application application;

    @Before
    public void host() throws Exception {
        dropLooperGuard();
        application = RuntimeEnvironment.getApplication();
        if (server == null) {
            server = new StandInServer("stubs/server-data.json");
            System.setProperty("zsxf.server", server.start(0));
        }
        server.reset();
    }

    /** utilcode keeps the first Application it saw; the next run's app must get its own. */
    @After
    public void forgetApplication() {
        ShadowLooper.idleMainLooper();
        ReflectionHelpers.setStaticField(Utils.class, "sApp", null);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(SPUtils.class, "SP_UTILS_MAP")).clear();
    }

    /**
     * app.attachBaseContext posts a Runnable that re-enters Looper.loop() for good. Robolectric's
     * paused main looper runs on the test's own thread, so that loop would never hand it back:
     * the host removes that one message before anything idles the looper, and returns its Runnable.
     */
    static Runnable dropLooperGuard() {
        Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() != null && m.getCallback().getClass().getName().startsWith(app.class.getName() + "$")) {
                Runnable guard = m.getCallback();
                m.getTarget().removeCallbacks(guard);
                return guard;
            }
        }
        return null;
    }

    /** Runs the main looper for a while, so that the answers of requests in flight arrive. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from other threads). */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /**
     * From now on the app's requests to one api path get this body instead of the server's answer,
     * or a network error when the body is null; returns the client to put back.
     */
    static OkHttpClient answerInstead(String path, String body) {
        OkHttpClient before = OkHttpUtils.getOkHttpClient();
        OkHttpUtils.initClient(before.newBuilder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().equals("/api/" + path)) return chain.proceed(chain.request());
            if (body == null) throw new IOException("network down");
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), body)).build();
        }).build());
        return before;
    }

    /** A scroll to the end whose video page fails (network error, or this answer), then one more. */
    static void scrollAgainAfterFailure(RecyclerView list, String answer) throws InterruptedException {
        OkHttpClient client = answerInstead("video", answer);
        scrollToEnd(list);
        settle();
        OkHttpUtils.initClient(client);
        scrollToEnd(list);
    }

    /** Signs a phone number in at the server and stores its token as the app does. */
    static String signIn(String phone) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url(System.getProperty("zsxf.server") + "api/login")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), "{\"phone\":\"" + phone + "\"}")).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            String token = com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("token").getAsString();
            com.tormeto.classschedulecard_master.utils.ResponseUtils.setUserToken(token);
            return token;
        }
    }

    /** A tap on a view; idling lets ButterKnife's debounce take the next tap. */
    static void tap(android.view.View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A user's scroll to the list's last row, ending when it comes to rest there. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ReflectionHelpers.callInstanceMethod(list, "setScrollState", ReflectionHelpers.ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_DRAGGING));
        ReflectionHelpers.callInstanceMethod(list, "setScrollState", ReflectionHelpers.ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
    }

    /** The next screen the app starts, letting time pass (the launch screen waits 1.5 s). */
    Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Intent intent = shadowOf(application).getNextStartedActivity();
            if (intent != null) return intent;
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        throw new AssertionError("no screen was started");
    }
}
