/*
 * Checks MainActivity against the test server: the tab pager, one-time device activation, when the
 * interstitial ad is requested, the update dialog and the handling of permission results. Requests
 * are counted with server.requests by api path, and settle or await gives HTTP callbacks, which
 * arrive on other threads, time to reach the main looper before anything is counted or read.
 */
package com.tormeto.classschedulecard_master;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.widget.AlphaIndicator;
import com.tormeto.classschedulecard_master.utils.ResponseUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The main screen. */
public class MainActivityTest extends HostedApp {
    @Test
    public void threePagesFollowTheTabs() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        AlphaIndicator tabs = main.findViewById(R.id.alphaIndicator);
        assertEquals(3, pager.getAdapter().getCount());
        // A tap on the third tab must move the pager to page 2 and mark only that tab selected.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
        // After settling, the membership button must be found in the activity.
        settle();
        assertNotNull(main.findViewById(R.id.btnMembership));
    }

    @Test
    public void deviceIsActivatedOnce() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The first start stores app_device_activated once the device request answers; the second
        // start must see that flag and send nothing, leaving one request.
        await("activation", () -> SPUtils.getInstance().getBoolean("app_device_activated"));
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertEquals(1, server.requests("device").size());
    }

    @Test
    public void interstitialOnlyForNonVipWithTheSwitchOn() throws Exception {
        // Each row is ad switch, user type, expiry and the expected count of inscreen requests:
        // none with the switch at -1 or for a type-1 user without expiry, one for type 0 or for a
        // type-1 user whose expiry has passed, in either the date-only or the date-and-time form.
        String[][] cases = {{"-1", "0", "", "0"}, {"0", "1", "", "0"},
                {"0", "1", "2020-01-01", "1"}, {"0", "1", "2020-01-01 10:00:00", "1"}, {"0", "0", "", "1"}};
        for (String[] c : cases) {
            // Reset per case, so each count starts from zero.
            server.reset();
            SPUtils.getInstance().put("app.ad.switch", c[0]);
            ResponseUtils.setUserType(c[1]);
            ResponseUtils.setExpiresDate(c[2]);
            Robolectric.buildActivity(MainActivity.class).setup();
            settle();
            // The interstitial request is told apart from other platAd requests by the inscreen
            // marker in its body.
            long inscreen = server.requests("platAd").stream().filter(r -> r.contains("\"inscreen\"")).count();
            assertEquals("switch " + c[0] + ", type " + c[1] + ", until " + c[2], Long.parseLong(c[3]), inscreen);
        }
        // A last start with an empty platAd answer only has to settle without throwing.
        answerInstead("platAd", "");
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
    }

    @Test
    public void updateOfferedOnlyWhenNewer() throws Exception {
        // With the server's version record as given, no dialog may appear.
        Robolectric.buildActivity(MainActivity.class).setup();
        await("version check", () -> !server.requests("version").isEmpty());
        settle();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // The record for this package is raised to versionCode 116, newer than the app, so the
        // next start must show an AlertDialog titled with the new version name.
        com.google.gson.JsonObject latest = server.data.getAsJsonObject("version").getAsJsonObject(application.getPackageName());
        latest.addProperty("versionCode", 116);
        latest.addProperty("versionName", "1.1.6");
        Robolectric.buildActivity(MainActivity.class).setup();
        await("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.1.6", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(dialog instanceof AlertDialog);
    }

    @Test
    public void deniedPermissionOpensAppSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] permissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
        // Code 200 with every permission granted, and code 100 even with every one denied, must
        // start nothing.
        main.onRequestPermissionsResult(200, permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        main.onRequestPermissionsResult(100, permissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // Code 200 with one denial opens this app's details page in system settings, and only
        // once.
        main.onRequestPermissionsResult(200, permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + main.getPackageName(), settings.intent.getDataString());
        assertNull("one settings page only", shadowOf(main).getNextStartedActivityForResult());
    }
}
