/*
 * Opens each agreement screen with the extras naming its title and config key, and waits for the
 * document to load. The user agreement loads the server's doc/protocol.html into a web view. The
 * service and renewal screens show the text in a TextView and hide the web view.
 */
package com.tormeto.classschedulecard_master;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.tormeto.classschedulecard_master.ui.activity.AgreementActivity;
import com.tormeto.classschedulecard_master.ui.activity.RenewalActivity;
import com.tormeto.classschedulecard_master.ui.activity.ServiceProtocolActivity;
import com.tormeto.classschedulecard_master.utils.ResponseUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The three agreement screens show the document their config key names. */
public class AgreementTest extends HostedApp {
    /**
     * Extras come as key, value pairs: "title", "用户协议" puts title=用户协议. The list must have an even
     * length.
     */
    private Activity open(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(application, screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void eachScreenShowsItsDocument() throws Exception {
        ResponseUtils.setUserToken("token");
        Activity agreement = open(AgreementActivity.class, "title", "用户协议", "keyword", "app.protocol.url");
        WebView page = agreement.findViewById(R.id.webView);
        // Loading is asynchronous, so the test waits for any loaded address before comparing it
        // with the full address under zsxf.server.
        await("address", () -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(System.getProperty("zsxf.server") + "doc/protocol.html", shadowOf(page).getLastLoadedUrl());
        assertEquals("用户协议", text(agreement, R.id.txtTitle));

        // This screen takes its key as "protocol" and its title as "txtTitle". The other screens
        // use "keyword" and "title".
        Activity service = open(ServiceProtocolActivity.class, "protocol", "app.vip.service.protocol", "txtTitle", "会员服务协议");
        await("text", () -> text(service, R.id.txtContent).startsWith("会员服务协议："));
        assertEquals("会员服务协议", text(service, R.id.txtTitle));
        assertEquals(View.GONE, service.findViewById(R.id.webView).getVisibility());

        Activity renewal = open(RenewalActivity.class, "agreement", "app.renewal.agreement");
        await("text", () -> text(renewal, R.id.txtContent).startsWith("自动续费协议："));
        // The back button must finish the screen.
        renewal.findViewById(R.id.imageBack).performClick();
        assertTrue(renewal.isFinishing());
    }
}
