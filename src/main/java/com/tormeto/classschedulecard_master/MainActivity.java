/*
 * Hosts the app's three-page main screen and starts its startup work. onCreate styles the status
 * bar and dialogs, binds the views, and links a ViewPager holding three fragments to the bottom
 * indicator. It then reads the "AdType" extra, registers the device, refreshes login and registers
 * the pay helper. When ads are on and the user is not VIP, it fetches an ad config and shows an
 * interstitial, then checks for updates. The ad response leads to one of two paths: the ATSDK
 * interstitial, whose listener shows the ad once it has loaded, or the shared AdCommonUtils
 * request. onActivityResult stores a user token returned under request code 2457, and onDestroy
 * detaches the interstitial listeners.
 */
package com.tormeto.classschedulecard_master;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.DialogSettings;
import com.lzy.widget.AlphaIndicator;
import com.tormeto.classschedulecard_master.classutile.BaseActivity;
import com.tormeto.classschedulecard_master.classutile.app.app;
import com.tormeto.classschedulecard_master.config.InitAdConfig;
import com.tormeto.classschedulecard_master.ui.fragment.CurriculumFragment;
import com.tormeto.classschedulecard_master.ui.fragment.HomePageFragment;
import com.tormeto.classschedulecard_master.ui.fragment.MyFragment;
import com.tormeto.classschedulecard_master.utils.DeviceUtils;
import com.tormeto.classschedulecard_master.utils.ResponseUtils;
import com.tormeto.classschedulecard_master.widget.DeviceUuidFactory;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.pay.wxpay.WXPayUtil;
import com.zsxf.framework.request.RequestPlatAd;
import com.zsxf.framework.util.UpdateChecker;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MainActivity extends BaseActivity {
    /**
     * activity and context both hold this instance, set in onCreate; inside the anonymous
     * callbacks below, this would mean the callback object, so these fields are used instead.
     */
    private Activity activity;
    private Context context;
    /**
     * Stays null unless an ad response picks the "toponad" platform, which is why onDestroy checks
     * it before detaching listeners.
     */
    private ATInterstitial mInterstitialAd;
    private int resourceId;

    /**
     * Set from the "AdType" intent extra and false when the extra is absent.
     */
    private boolean adType = false;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.alphaIndicator)
    AlphaIndicator alphaIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Publishes this instance through the static app.main; onResume sets it again, so it
        // points at the MainActivity that resumed most recently.
        app.main = this;
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.transparent)
                .autoDarkModeEnable(true)
                .init();

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // ButterKnife.bind has to come after setContentView, because the binding looks up
        // viewPager and alphaIndicator by id in the inflated layout and fails on a required view
        // it cannot find.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        activity = this;
        context = this;

        DialogSettings.use_blur = true;//强制开启毛玻璃效果
        DialogSettings.style = 2; //切换对话框样式
        DialogSettings.tip_theme = 1;
        DialogSettings.dialog_theme = 0;
        // The pager gets its three pages from MainAdapter, and then the indicator is tied to that
        // same pager so tabs and swipes stay in step.
        viewPager.setAdapter(new MainAdapter(getSupportFragmentManager()));
        alphaIndicator.setViewPager(viewPager);

        // onCreate already runs on the UI thread, so this block runs at once rather than later.
        // The single try means that one failure skips everything after it; for example, an
        // exception in addDevice leaves no ad request and no update check.
        runOnUiThread(() -> {
            try {

                adType = getIntent().getBooleanExtra("AdType", false);
                DeviceUtils.addDevice(this);//激活
                ResponseUtils.updateLogin();

                WXPayUtil.registerApp(this);


                // The ad request is made only when the open-ad flag is on and the user is not VIP.
                if (InitAdConfig.isOpenFlag()&& !ResponseUtils.isVipUser()) {//开屏广告打开
                    getPlatformAd();//获取广告平台

                }
                // The update check runs whether or not an ad was requested, and it starts after
                // the ad request has been sent.
                setToUpDate();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }


    /*更新app版本*/
    private void setToUpDate() {
        try {

            // The request names a fixed app id, an empty app code, this package, and the channel
            // stored under "app_channel_no", with a default used when nothing is stored.
            ReqVersion reqVersion = new ReqVersion();
            reqVersion.setAppId("schedulecard");
            reqVersion.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqVersion.setAppCode("");
            reqVersion.setPackageName(getPackageName());
            // 检查更新
            UpdateChecker.getInstance(this, reqVersion).checkForUpdates();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the request for the startup interstitial slot ("inscreen" at "index"), sends it, and
     * acts on the reply in the callback.
     */
    private void getPlatformAd() {
        try {
            ReqPlatAdBean bean = new ReqPlatAdBean();
            bean.setAdType("inscreen");
            bean.setAppId("schedulecard");
            bean.setAdPosition("index");
            bean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            bean.setAppCode("");
            bean.setAdsenseCode("YOUR_ADSENSE_CODE");
            // The device number prefers the stored "app_aoid". Only when that is empty or missing
            // is the device UUID sent, so an empty stored value falls back to the UUID.
            String device = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
            String app_aoid = SPUtils.getInstance().getString("app_aoid");
            bean.setDeviceNo(StringUtils.isEmpty(app_aoid) ? device : app_aoid);

            // The reply arrives asynchronously; on a network error it is only logged and no ad is
            // shown.
            RequestPlatAd.getAdsenseData(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {

                    // The raw body is unwrapped first, so the success check and both Gson parses
                    // work on the real payload.
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回" + response);
                    if (ResponseUtils.isSuccess(response)) {
                        RespPlatAdBean bean = new Gson().fromJson(response, RespPlatAdBean.class);
                        // If the body parses to null or has no data, nothing is shown.
                        if (bean != null && bean.getData() != null) {
                            // The platform is matched case-insensitively. "toponad" uses the ATSDK
                            // interstitial directly, and any other platform hands the returned ad
                            // data to AdCommonUtils.
                            if (StringUtils.equalsIgnoreCase(bean.getData().getAdPlatform(), "toponad")) {

                                // The SDK is initialised with the returned app id and the remark
                                // value before the interstitial is created with the returned code
                                // id.
                                ATSDK.init(getApplicationContext(), bean.getData().getAdAppId(), bean.getData().getRemark());
                                mInterstitialAd = new ATInterstitial(context, bean.getData().getAdCodeId());
                                mInterstitialAd.setAdListener(new ATInterstitialListener() {
                                    @Override
                                    public void onInterstitialAdLoaded() {
                                        //检查广告是否准备就绪。
                                        Log.d(TAG, " TopOn SDK onInterstitialAdLoaded");
                                        // Showing is done here, after load() finishes, and only
                                        // when the ad reports ready, so a load that succeeds but
                                        // is not ready shows nothing.
                                        if (mInterstitialAd.isAdReady()) {
                                            mInterstitialAd.show(activity);
                                        }
                                    }

                                    // This and the remaining callbacks only log. A failed load
                                    // leaves the screen without an ad and nothing retries it.
                                    @Override
                                    public void onInterstitialAdLoadFail(AdError adError) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdLoadFail");

                                    }

                                    @Override
                                    public void onInterstitialAdClicked(ATAdInfo entity) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdClicked");
                                    }

                                    @Override
                                    public void onInterstitialAdShow(ATAdInfo entity) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdShow");
                                    }

                                    @Override
                                    public void onInterstitialAdClose(ATAdInfo entity) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdClose");
                                    }

                                    @Override
                                    public void onInterstitialAdVideoStart(ATAdInfo entity) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdVideoStart");
                                    }

                                    @Override
                                    public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdVideoEnd");
                                    }

                                    @Override
                                    public void onInterstitialAdVideoError(AdError adError) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdVideoError");
                                    }
                                });
                                // load() is called after the listener is attached so that the
                                // loaded callback, which does the showing, is not missed.
                                mInterstitialAd.load();
                            } else {
                                ReqAdParamBean data = bean.getData();
                                // The returned ad data is reused as the request, with the
                                // permission request and download popup both turned off.
                                data.setReqPermission(false);
                                data.setDownloadPopup(false);

                                AdCommonUtils.sendAdRequest(data, context, activity, null, null,false);
                            }
                        }
                    } else {
                        // On a failed response, only code "66" still sends a fallback "customad"
                        // interstitial request. Any other code, or a body that parses to null,
                        // shows nothing.
                        RespCommon common = new Gson().fromJson(response, RespCommon.class);
                        String code = common == null ? null : common.getCode();
                        if ("66".equals(code)) {
                            // Unlike the success path, this request is built from scratch: only
                            // the fixed type and platform are set, plus the same two disabled
                            // prompts.
                            ReqAdParamBean data = new ReqAdParamBean();
                            data.setDownloadPopup(false);
                            data.setReqPermission(false);
                            data.setAdType("inscreen");
                            data.setAdPlatform("customad");
                            AdCommonUtils.sendAdRequest(data, context, activity, null, null,false);
                        }
                    }
                }
            });

        } catch (Exception e) {
            // Any exception while building or sending the request is only logged, so startup
            // continues without an ad.
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {

        // Handles only request code 200, and only on API 23 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == 200) {
                // The first denied permission opens this app's system settings page, and the break
                // keeps it to one page. For example, with grants [GRANTED, DENIED] the loop opens
                // settings at i = 1.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        // The settings result comes back to onActivityResult with code 200, where
                        // only the share forwarding acts on it.
                        startActivityForResult(intent, 200);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds a fixed list of three fragments created once in the constructor; list order is page
     * order: home, curriculum, then the user page.
     */
    private class MainAdapter extends FragmentPagerAdapter {

        private String titles;
        private List<Fragment> fragments = new ArrayList<>();

        public MainAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(HomePageFragment.newInstance(titles));
            fragments.add(CurriculumFragment.newInstance(titles));
            fragments.add(MyFragment.newInstance(titles));
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 2 are valid; any other index throws IndexOutOfBoundsException from
            // the list.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share API first, before this activity's own handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Code 2457 with a non-empty "resultKey" replaces the stored user token; a missing or
        // empty value keeps the old one.
        if (requestCode == 2457) {
            if (data != null) {
                try {
                    String uToken = data.getStringExtra("resultKey");
                    if (!StringUtils.isEmpty(uToken)) {
                        ResponseUtils.setUserToken(uToken);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The three listeners are detached only if an interstitial was created; when the ad path
        // never ran, this is skipped.
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.main = this;

    }
}
