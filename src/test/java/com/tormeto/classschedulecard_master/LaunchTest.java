/*
 * Drives the app's launch path under Robolectric: the Application's set-up of channel, HTTP client
 * and login gate, the first-run consent dialog on the launch screen, the config values copied into
 * SPUtils, and the splash-ad branches that must all end on MainActivity. Each test relies on
 * HostedApp.host having reset the server and taken the app's looper guard off the main queue, and
 * on forgetApplication dropping utilcode's cached Application and SPUtils instances after the
 * test. Server answers are changed either by editing server.data before a screen starts or by
 * answerInstead, which wraps OkHttpUtils' current client with an interceptor for one api path.
 */
package com.tormeto.classschedulecard_master;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.anythink.core.api.ATSDK;
import com.blankj.utilcode.util.SPUtils;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.google.gson.JsonObject;
import com.tormeto.classschedulecard_master.classutile.app.app;
import com.tormeto.classschedulecard_master.classutile.mvp.add.SelectCategoryActivity;
import com.tormeto.classschedulecard_master.ui.activity.AgreementActivity;
import com.tormeto.classschedulecard_master.ui.activity.StartUpActivity;
import com.tormeto.classschedulecard_master.utils.ResponseUtils;
import com.umeng.commonsdk.UMConfigure;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;
import com.zsxf.framework.ui.LoginBaseActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The Application's set-up and login gate, the launch screen, the splash ad paths. */
public class LaunchTest extends HostedApp {
    /**
     * Config entries the launch screen is expected to copy into SPUtils after consent; each stored
     * value is compared with the server's configValue for that key.
     */
    private static final String[] CONFIG_KEYS = {"app.contact.url", "app.contact.qq.url", "app.positive.reviews",
            "app.qq.group.switch", "app.wx.group.switch", "app.frequently.switch", "app.filing.switch"};

    @Test
    public void applicationSetsUpChannelClientAndLoginGate() {
        // Checked before any activity starts, so these values can only come from the Application's
        // own start-up, which Robolectric runs before the test body.
        assertEquals("huawei", SPUtils.getInstance().getString("app_channel_no"));
        assertEquals("huawei", UMConfigure.channel);
        assertTrue(OkHttpUtils.getOkHttpClient().cookieJar() instanceof PersistentCookieJar);
        assertTrue(OkHttpUtils.getOkHttpClient().interceptors().get(0) instanceof LoggerInterceptor);

        // With no token stored, creating MainActivity starts the login screen for result and
        // SelectCategoryActivity finishes itself at once, while AgreementActivity stays open when
        // signed out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Robolectric.buildActivity(SelectCategoryActivity.class).setup().get().isFinishing());
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginBaseActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(2457, login.requestCode);
        assertFalse(Robolectric.buildActivity(AgreementActivity.class).setup().get().isFinishing());

        // Once a token is stored, the same SelectCategoryActivity start is let through and stays
        // open.
        ResponseUtils.setUserToken("token");
        assertFalse(Robolectric.buildActivity(SelectCategoryActivity.class).setup().get().isFinishing());
    }

    @Test
    public void consentAgreedCachesConfigAndOpensMain() throws Exception {
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertEquals(StartUpActivity.class.getName(), launch.getComponent().getClassName());
        StartUpActivity launcher = Robolectric.buildActivity(StartUpActivity.class, launch).setup().get();
        // The launcher runs inside the app's own Application subclass, so the dialog taken next is
        // the consent dialog it shows.
        assertTrue(launcher.getApplication() instanceof app);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // nextStarted keeps idling the looper, because the launch screen only starts MainActivity
        // after its delay.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // These three keys are read right after MainActivity starts; the rest may still be in
        // flight, hence the await on the first and last of CONFIG_KEYS.
        SPUtils sp = SPUtils.getInstance();
        assertEquals("-1", sp.getString("app.ad.switch"));
        assertEquals("toponad", sp.getString("app.ad.type"));
        assertEquals("0", sp.getString("app.pay.switch"));
        await("config keys", () -> sp.contains(CONFIG_KEYS[CONFIG_KEYS.length - 1]) && sp.contains(CONFIG_KEYS[0]));
        for (String key : CONFIG_KEYS) {
            // A configValue may hold a {base} placeholder, which the stored value must have
            // replaced by the server address: {base}x is expected as that address followed by x.
            String value = server.data.getAsJsonObject("config").getAsJsonObject(key).get("configValue").getAsString();
            assertEquals(key, value.replace("{base}", System.getProperty("zsxf.server")), sp.getString(key));
        }

        // A second launch sees consent already given, so the count of shown dialogs stays one and
        // MainActivity opens again.
        Robolectric.buildActivity(StartUpActivity.class).setup();
        assertEquals("a later start asks no more", 1, ShadowDialog.getShownDialogs().size());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void consentRefusedEndsTheApp() throws Exception {
        // A fake app task is registered so that ending the app can be observed as that task being
        // finished and removed.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(Collections.singletonList(task));
        Robolectric.buildActivity(StartUpActivity.class).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // settle runs anything the negative button posted before the checks below.
        settle();
        assertTrue(shadowOf(task).isFinishedAndRemoved());
        // Refusing consent must send no config request and start no screen.
        assertTrue(server.requests("config").isEmpty());
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    @Test
    public void failedAnswersOpenMainOnce() throws Exception {
        // An ad switch of 0 plus stored consent skips the dialog and lets the launch go on to the
        // splash ad.
        server.data.getAsJsonObject("config").getAsJsonObject("app.ad.switch").addProperty("configValue", "0");
        SPUtils.getInstance().put("app_privacy_agreed", true);
        // An empty platAd body is the first failure; the launch must still reach MainActivity.
        answerInstead("platAd", "");
        Robolectric.buildActivity(StartUpActivity.class).setup();
        assertEquals("an empty splash answer", MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // answerInstead wraps the client already wrapped for platAd, so platAd keeps answering
        // empty while config now fails with a network error.
        answerInstead("config", null);
        Robolectric.buildActivity(StartUpActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Three more seconds of looper time let late callbacks run; none of them may start a
        // second MainActivity.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull("eight failed requests, one main screen", shadowOf(application).getNextStartedActivity());
    }

    @Test
    public void crashesAreReportedNotSwallowed() throws Exception {
        // The JVM-wide handler is swapped for a recorder and put back in finally, so later tests
        // keep the previous one.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<String> reported = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> reported.add(e.getMessage()));
        try {
            // attachBaseContext is called on a fresh app so that its posted guard can be taken off
            // the main queue and run by hand on a thread of the test's own.
            ReflectionHelpers.callInstanceMethod(new app(), "attachBaseContext",
                    ReflectionHelpers.ClassParameter.from(Context.class, application.getBaseContext()));
            Runnable guard = dropLooperGuard();
            // An exception on a plain thread must reach the recorder exactly once.
            Thread worker = new Thread(() -> { throw new IllegalStateException("worker"); });
            worker.start();
            worker.join();
            assertEquals(Collections.singletonList("worker"), reported);

            // The guard re-enters Looper.loop on a thread with its own looper after a throwing
            // message is posted, so the thread only ends if that message ends the loop.
            Thread main = new Thread(() -> {
                Looper.prepare();
                new Handler(Looper.myLooper()).post(() -> { throw new IllegalStateException("message"); });
                guard.run();
            });
            // Daemon, so a loop that never returns can't keep the JVM alive; join gives it at most
            // five seconds.
            main.setDaemon(true);
            main.start();
            main.join(5000);
            assertFalse("a failing message ends the loop", main.isAlive());
            assertEquals(Arrays.asList("worker", "message"), reported);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void everySplashAdPathEndsOnMain() throws Exception {
        server.data.getAsJsonObject("config").getAsJsonObject("app.ad.switch").addProperty("configValue", "0");
        SPUtils.getInstance().put("app_privacy_agreed", true);
        JsonObject splash = server.data.getAsJsonObject("platAds").getAsJsonObject("splash");
        // Each pair sets one field of the splash answer and earlier fields stay set, so the two
        // code cases still carry adPlatform csjad.
        String[][] paths = {{"adPlatform", "toponad"}, {"adPlatform", "csjad"}, {"code", "66"}, {"code", "77"}};
        for (String[] path : paths) {
            splash.addProperty(path[0], path[1]);
            Robolectric.buildActivity(StartUpActivity.class).setup();
            assertEquals(path[1], MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        // One platAd request per launch, four launches.
        assertEquals(4, server.requests("platAd").size());
        // ATSDK's app id and key are taken from the splash answer of the topon case.
        assertEquals("a-splash", ATSDK.appId);
        assertEquals("an empty remark gives the ad key", "k-splash", ATSDK.appKey);
    }
}
