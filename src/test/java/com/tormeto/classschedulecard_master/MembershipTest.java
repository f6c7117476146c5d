/*
 * Exercises MembershipCenterActivity against the test server: the signed-out header and sign-in,
 * how the chosen product decides which payment methods show, the checks before an order is placed,
 * and the VIP icon, expiry text, recent-orders flipper and links. open() is the usual way in: it
 * sets the server's aliPay flag, reruns app.initConfig, waits for InitPayConfig.ALI_INIT_FLAG to
 * take that value, then starts the screen and waits for its three products. Payment state lives in
 * statics and SPUtils, so each case sets them before it opens a new screen.
 */
package com.tormeto.classschedulecard_master;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.tormeto.classschedulecard_master.classutile.app.app;
import com.tormeto.classschedulecard_master.ui.activity.AgreementActivity;
import com.tormeto.classschedulecard_master.ui.activity.MembershipCenterActivity;
import com.tormeto.classschedulecard_master.ui.activity.RenewalActivity;
import com.tormeto.classschedulecard_master.ui.activity.ServiceProtocolActivity;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.ui.LoginBaseActivity;
import com.zsxf.framework.ui.PayWebBaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The membership screen. */
public class MembershipTest extends HostedApp {
    /**
     * ALI_INIT_FLAG is first set to the opposite value so the await can only pass once initConfig
     * has stored the server's new answer.
     */
    private MembershipCenterActivity open(boolean aliPay) throws Exception {
        server.data.getAsJsonObject("payConfig").addProperty("aliPay", aliPay);
        InitPayConfig.ALI_INIT_FLAG = !aliPay;
        app.initConfig();
        await("pay config", () -> InitPayConfig.ALI_INIT_FLAG == aliPay);
        MembershipCenterActivity activity = Robolectric.buildActivity(MembershipCenterActivity.class).setup().get();
        RecyclerView products = activity.findViewById(R.id.rechage_rec_view);
        await("products", () -> products.getAdapter().getItemCount() == 3);
        return activity;
    }

    private static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Text of the latest dialog's first content child, for prompts the screen shows in a dialog
     * rather than a toast.
     */
    private static String prompt() {
        return ((TextView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void signedOutHeaderSignsInAndFillsFromUserInfo() throws Exception {
        // MainActivity is started first so the signed-out gate's login request lands on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MembershipCenterActivity activity = Robolectric.buildActivity(MembershipCenterActivity.class).setup().get();
        assertEquals("登录/注册", text(activity, R.id.vipName));
        assertEquals(View.GONE, visibility(activity, R.id.imageVip));
        assertEquals("the gate signs in first", LoginBaseActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        tap(activity.findViewById(R.id.linSignIn));
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2457, login.requestCode);
        assertEquals(LoginBaseActivity.class.getName(), login.intent.getComponent().getClassName());
        // signIn stores a token; removing it again leaves the screen to store the token it gets
        // back in the result, which the assert below checks.
        String token = signIn("13800001234");
        SPUtils.getInstance().remove("login_token");
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("resultKey", token));
        // The header shows the phone from user info with its middle four digits masked:
        // 13800001234 becomes 138****1234.
        await("user info", () -> "138****1234".equals(text(activity, R.id.vipName)));
        assertEquals(token, SPUtils.getInstance().getString("login_token"));

        // With userInfo failing at the network, a new screen must leave the stored token in place.
        answerInstead("userInfo", null);
        Robolectric.buildActivity(MembershipCenterActivity.class).setup();
        settle();
        assertEquals("a network error keeps the sign-in", token, SPUtils.getInstance().getString("login_token"));
    }

    @Test
    public void productsFollowTheSignTypeRules() throws Exception {
        signIn("13800000001");
        // With aliPay on and the first product chosen, only Alipay is offered, already checked,
        // and the renewal text and link show.
        MembershipCenterActivity activity = open(true);
        assertEquals(View.GONE, visibility(activity, R.id.linBoxWixi));
        assertEquals(View.VISIBLE, visibility(activity, R.id.linBoxZfb));
        assertTrue(((CheckBox) activity.findViewById(R.id.cBoxZfb)).isChecked());
        assertTrue(text(activity, R.id.txtRenewalContent).startsWith("体验结束后15元/月"));
        assertEquals(View.VISIBLE, visibility(activity, R.id.textRenewal));

        RecyclerView products = activity.findViewById(R.id.rechage_rec_view);
        // Choosing the second product shows both methods, hides the renewal text, shows the VIP
        // protocol and fills that item's saving label.
        tap(products.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rechage_item_container));
        assertEquals(View.VISIBLE, visibility(activity, R.id.linBoxWixi));
        assertEquals(View.VISIBLE, visibility(activity, R.id.linBoxZfb));
        assertEquals(View.GONE, visibility(activity, R.id.txtRenewalContent));
        assertEquals(View.VISIBLE, visibility(activity, R.id.textVipProtocol));
        assertEquals("立省45", ((TextView) products.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvPtonts)).getText().toString());

        // With aliPay off, choosing the third product offers only WeChat, already checked.
        activity = open(false);
        products = activity.findViewById(R.id.rechage_rec_view);
        tap(products.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rechage_item_container));
        assertEquals(View.VISIBLE, visibility(activity, R.id.linBoxWixi));
        assertEquals(View.GONE, visibility(activity, R.id.linBoxZfb));
        assertTrue(((CheckBox) activity.findViewById(R.id.cBoxWixi)).isChecked());
    }

    @Test
    public void activateNeedsMethodAgreementAndSignIn() throws Exception {
        // The first product is moved to the end of the server's list, so the screen opens with a
        // different product first than in productsFollowTheSignTypeRules.
        JsonArray products = server.data.getAsJsonArray("products");
        JsonElement renewal = products.remove(0);
        products.add(renewal);
        signIn("13800000002");
        Robolectric.buildActivity(MainActivity.class).setup();
        MembershipCenterActivity activity = open(true);
        View activate = activity.findViewById(R.id.linActivateNow);
        // Checks run in order: a payment method, then the agreement box, then the order; each tap
        // is refused by the first unmet check.
        tap(activate);
        assertEquals("请选择支付方式！", prompt());

        tap(activity.findViewById(R.id.linBoxWixi));
        tap(activate);
        assertEquals("请勾选相关协议", ShadowToast.getTextOfLatestToast());

        tap(activity.findViewById(R.id.linRenewBox));
        tap(activate);
        // With WeChat chosen and the agreement ticked, the order goes through and a pay web page
        // opens whose url names the same outTradeNo as its extra.
        Intent h5 = await(activity);
        assertEquals(PayWebBaseActivity.class.getName(), h5.getComponent().getClassName());
        assertTrue(h5.getStringExtra("url").contains("pay/h5?outTradeNo=" + h5.getStringExtra("outTradeNo")));
        assertEquals("schedulecard", h5.getStringExtra("appId"));

        // The Alipay order is placed, but the pay attempt ends in the failure prompt.
        tap(activity.findViewById(R.id.linBoxZfb));
        tap(activate);
        await("alipay answer", () -> ShadowDialog.getLatestDialog().isShowing() && "支付失败".equals(prompt()));
        // With wxH5Pay off WeChat no longer uses the web page and ends in the not-installed toast;
        // the three taps that passed all checks made one order each.
        server.data.getAsJsonObject("payConfig").addProperty("wxH5Pay", false);
        tap(activity.findViewById(R.id.linBoxWixi));
        tap(activate);
        await("wechat answer", () -> "未安装微信，支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, server.requests("order").size());

        // Once the token is gone, the same tap sends the user to sign in first.
        SPUtils.getInstance().remove("login_token");
        tap(activate);
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginBaseActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(2457, login.requestCode);
    }

    /**
     * Waits until the activity starts another screen and returns its intent; the one-slot array
     * carries the value out of the lambda.
     */
    private static Intent await(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        HostedApp.await("pay page", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * One pixel of the VIP icon tells its colour states apart; a non-bitmap icon gives 0, which
     * neither awaited colour matches.
     */
    private static int iconColour(Activity activity) {
        Drawable icon = ((ImageView) activity.findViewById(R.id.imageVip)).getDrawable();
        return icon instanceof BitmapDrawable ? ((BitmapDrawable) icon).getBitmap().getPixel(1, 1) : 0;
    }

    @Test
    public void userInfoVipIconExpiryFlipperAndLinks() throws Exception {
        String token = signIn("13800000003");
        // The user is made VIP with a far expiry and the pay switch set to 0 before the screen
        // opens.
        server.makeVip(token, "2099-06-30");
        SPUtils.getInstance().put("app.pay.switch", "0");
        MembershipCenterActivity activity = open(true);
        await("expiry", () -> "将于 2099-06-30 日到期".equals(text(activity, R.id.vipData)));
        assertEquals(View.VISIBLE, visibility(activity, R.id.imageVip));
        // The icon colour changes only after user info answers, hence the await.
        await("VIP icon", () -> iconColour(activity) == 0xFFFFC107);
        ViewFlipper flipper = activity.findViewById(R.id.flipper);
        await("orders", () -> flipper.getVisibility() == View.VISIBLE);
        assertEquals(3, flipper.getChildCount());
        assertEquals("138****0001 开通了 年度会员", ((TextView) flipper.getChildAt(0)).getText().toString());

        // Each row holds the view to tap, the screen it must open, the extra's name and the config
        // key expected in that extra.
        Object[][] links = {{R.id.textProblem, AgreementActivity.class, "keyword", "app.protocol.url"},
                {R.id.txtPolicy, AgreementActivity.class, "keyword", "app.privacy.url"},
                {R.id.textVipProtocol, ServiceProtocolActivity.class, "protocol", "app.vip.service.protocol"},
                {R.id.textRenewal, RenewalActivity.class, "agreement", "app.renewal.agreement"}};
        for (Object[] link : links) {
            tap(activity.findViewById((int) link[0]));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) link[1]).getName(), intent.getComponent().getClassName());
            assertEquals(link[3], intent.getStringExtra((String) link[2]));
        }

        // With an expiry already passed, a new screen shows the icon in its lapsed colour.
        server.makeVip(token, "2020-01-01");
        MembershipCenterActivity lapsed = open(true);
        await("lapsed icon", () -> iconColour(lapsed) == 0xFFBDBDBD);

        // With the pay switch at -1 the VIP icon stays hidden, even after user info has filled the
        // expiry text.
        SPUtils.getInstance().put("app.pay.switch", "-1");
        MembershipCenterActivity switchedOff = open(true);
        await("user info", () -> !text(switchedOff, R.id.vipData).isEmpty());
        assertEquals(View.GONE, visibility(switchedOff, R.id.imageVip));
    }
}
