package com.tormeto.classschedulecard_master;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tormeto.classschedulecard_master.classutile.app.app;
import com.tormeto.classschedulecard_master.ui.activity.StartUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void setUp() throws Exception {
        ShadowLog.stream = System.out;
        Support.dropLooperGuard();
        Support.server();
    }

    @Test
    public void launcherOpensUnderTheApplication() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        StartUpActivity activity = Robolectric.buildActivity(StartUpActivity.class, launch).setup().get();
        assertTrue(activity.getApplication() instanceof app);
        assertNotNull(activity.findViewById(R.id.splash_container));
    }
}
