package com.tormeto.classschedulecard_master;

import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zsxf.framework.server.StandInServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

import android.os.Looper;
import android.os.Message;

import com.tormeto.classschedulecard_master.classutile.app.app;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Test helpers: one stand-in server per JVM on a free loopback port, and waiting on the main looper. */
public final class Support {
    private static StandInServer server;

    /** The server, its data reset from stubs/server-data.json. */
    public static synchronized StandInServer server() throws Exception {
        if (server == null) {
            server = new StandInServer("stubs/server-data.json");
            System.setProperty("zsxf.server", server.start(0));
        }
        JsonObject fresh = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server-data.json")), "UTF-8")).getAsJsonObject();
        server.data.entrySet().clear();
        for (Map.Entry<String, com.google.gson.JsonElement> e : fresh.entrySet()) server.data.add(e.getKey(), e.getValue());
        return server;
    }

    /**
     * app.attachBaseContext posts a Runnable that re-enters Looper.loop() for good. Robolectric's
     * paused main looper runs on the test's own thread, so that loop would never hand it back:
     * the host removes that one message before anything idles the looper.
     */
    public static void dropLooperGuard() {
        Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() != null && m.getCallback().getClass().getName().startsWith(app.class.getName() + "$")) {
                m.getTarget().removeCallbacks(m.getCallback());
                return;
            }
        }
    }

    /** Runs the main looper for a while, so that the answers of requests in flight arrive. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from other threads). */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }
}
