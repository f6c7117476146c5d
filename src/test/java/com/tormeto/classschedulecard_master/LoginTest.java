/*
 * Walks the sign-in round trip: LoginUtils starts the login screen for result from MainActivity,
 * the test fills that screen's form, and the screen's result is handed back to MainActivity, which
 * must store the returned token. The form's views are found by position in the content's first
 * LinearLayout, so a change to that layout's child order breaks this test.
 */
package com.tormeto.classschedulecard_master;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tormeto.classschedulecard_master.classutile.utils.LoginUtils;
import com.tormeto.classschedulecard_master.utils.ResponseUtils;
import com.zsxf.framework.ui.LoginBaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Sign-in from the main screen; the token comes back and is stored. */
public class LoginTest extends HostedApp {
    @Test
    public void phoneNumberSignsInAndTokenIsStored() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new LoginUtils(main).authLogin();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2457, request.requestCode);
        // The request intent carries resultKey under its own name; the result intent is read with
        // the same key below.
        assertEquals("resultKey", request.intent.getStringExtra("resultKey"));

        LoginBaseActivity login = Robolectric.buildActivity(LoginBaseActivity.class, request.intent).setup().get();
        // Children 1 and 2 of the form are taken as the phone field and the submit button.
        LinearLayout form = (LinearLayout) ((android.view.ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        EditText phone = (EditText) form.getChildAt(1);
        Button submit = (Button) form.getChildAt(2);
        // An empty phone is refused with a toast and the screen stays open without sending a
        // request.
        submit.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        phone.setText("13800000000");
        submit.performClick();
        // await, because the login answer comes back from an OkHttp thread.
        await("sign-in", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // receiveResult hands MainActivity the login screen's result as the system would; only
        // then must the token be stored.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        assertTrue(ResponseUtils.isLogin());
        assertEquals(shadowOf(login).getResultIntent().getStringExtra("resultKey"), ResponseUtils.getUserToken());
        // The refused empty submit sent nothing, so the server saw one login.
        assertEquals(1, server.requests("login").size());
    }
}
