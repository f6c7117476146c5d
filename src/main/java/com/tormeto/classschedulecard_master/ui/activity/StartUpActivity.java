/*
 * Startup screen that waits for the YsDialog callback before doing any work, then loads remote
 * config values and decides whether to show a splash ad before opening MainActivity. initData
 * starts checkSplashAd and seven getConfig requests together, and all of them are asynchronous.
 * checkSplashAd stores the ad, ad-type and pay switches, and calls getPlatformAd only when the ad
 * switch is "0". getPlatformAd then drives an ATSplashAd, or hands the returned parameters to
 * AdCommonUtils.sendAdRequest. Ad completion, ad failures and request errors lead to
 * goToMainActivity, and toMainActivity, onResume and onPause share the canJump flag so that
 * navigation waits for the screen to be resumed.
 */
package com.tormeto.classschedulecard_master.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.tormeto.classschedulecard_master.MainActivity;
import com.tormeto.classschedulecard_master.R;
import com.tormeto.classschedulecard_master.classutile.app.app;
import com.tormeto.classschedulecard_master.utils.EmptyUtils;
import com.tormeto.classschedulecard_master.utils.ResponseUtils;
import com.tormeto.classschedulecard_master.utils.ShareUtil;
import com.tormeto.classschedulecard_master.utils.StatusBarUtil;
import com.tormeto.classschedulecard_master.widget.DeviceUuidFactory;
import com.tormeto.classschedulecard_master.widget.YsDialog;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCallBackListener;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.request.RequestConfig;
import com.zsxf.framework.request.RequestPlatAd;

import okhttp3.Call;

public class StartUpActivity extends AppCompatActivity {
    private static final String TAG = "CadStartActivity";

    /**
     * 展示开屏的container
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    @BindView(R.id.main_view)
    FrameLayout mainView;

    private int AD_TIME_OUT = 3000;
    private String mYs;
    private boolean mForceGoMain;
    /**
     * Kept alongside context so that code inside anonymous listeners, where this is the listener,
     * can still pass this Activity to splashAd.show, sendAdRequest and DeviceUuidFactory.
     */
    private Activity activity;

    private Context context;


    /**
     * Navigation gate. toMainActivity navigates only when this is true; otherwise it sets it to
     * true and waits. onResume sets it to true, and onPause clears it. Example: the screen is
     * paused while an ad is shown, so onPause sets false. onAdDismiss leads toMainActivity to set
     * true without leaving. The next onResume then sees true and opens MainActivity.
     */
    public boolean canJump = false;

    /**
     * Held as a field so that onAdLoaded can show the ad and onDestroy can detach its listeners.
     * It stays null unless the returned ad platform is toponad.
     */
    private ATSplashAd splashAd;

    private String event;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        setContentView(R.layout.activity_start_up);
        ButterKnife.bind(this);
        activity = this;
        context = this;

        // initData runs only from the dialog's success callback, so no config or ad request is
        // sent before it. The error callback exits through app.exitAPP instead of opening
        // MainActivity.
        YsDialog.showYsDialog(this, new YsDialog.YsDialogListener() {
            @Override
            public void success() {
                initData();
            }

            @Override
            public void error() {
                app.exitAPP();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        app.initUtils();
        app.initConfig();


        ShareUtil.init(this);

        // The ad check and the seven config lookups below are sent back to back without waiting on
        // each other. Each lookup writes its result into SPUtils under its own keyword when it
        // arrives.
        checkSplashAd();

        //初始化客服链接
        getConfig("app.contact.url");

        //初始化客服QQ
        getConfig("app.contact.qq.url");

        //初始化好评
        getConfig("app.positive.reviews");

        //初始化QQ群
        getConfig("app.qq.group.switch");

        //初始化微信群
        getConfig("app.wx.group.switch");

        //初始化常见问题
        getConfig("app.frequently.switch");

        //初始化备案号
        getConfig("app.filing.switch");
    }

    /**
     * Asks the config service for app.ad.switch and reads the first returned row. It stores that
     * row's config value, ad type and pay type in SPUtils. Only a switch value of "0" continues to
     * getPlatformAd; any other value, a non-success body, a network error or an exception goes to
     * goToMainActivity.
     */
    private void checkSplashAd(){
        try {
            ReqConfig param = new ReqConfig();//创建参数体
            param.setAppId("YOUR_APP_ID");
            // Falls back to a fixed default channel when none has been stored under
            // app_channel_no.
            String channelNo = SPUtils.getInstance().getString("app_channel_no", "Umeng");
            param.setChannelNumber(channelNo);
            param.setAppCode("1.1.5");
            param.setKeyword("app.ad.switch");
            String uuid = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
            String oaid = SPUtils.getInstance().getString("app_aoid");
            // The stored app_aoid value is sent as the device number; the device UUID is used only
            // when that value is empty.
            if (!StringUtils.isEmpty(oaid)) {
                param.setDeviceNo(oaid);
            } else {
                param.setDeviceNo(uuid);
            }
            RequestConfig.getData(param, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "onError: " + e.getMessage());
                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {
                    String body = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, body);
                    if (ResponseUtils.isSuccess(body)) {
                        ConfigBean respBean = new Gson().fromJson(body, ConfigBean.class);
                        // Defaults apply when the body has no rows: switch "-1" (so no ad is
                        // requested), type "csjad" and pay "-1". Example: a row with configValue
                        // "0" and an empty adType stores "0" and "csjad", then calls
                        // getPlatformAd.
                        String str_ad_switch = "-1";
                        String str_ad_type = "csjad";
                        String str_pay_switch = "-1";

                        if(respBean!=null&&respBean.getData()!=null && respBean.getData().size()>0){
                            str_ad_switch = respBean.getData().get(0).getConfigValue();
                            str_ad_type = respBean.getData().get(0).getAdType();
                            str_pay_switch = respBean.getData().get(0).getPayType();
                            if(EmptyUtils.isEmpty(str_ad_type)) str_ad_type = "csjad";
                        }

                        // These three keys are written on every success response, defaults
                        // included, so later readers find a value even when the server returned no
                        // rows.
                        SPUtils.getInstance().put("app.ad.switch", str_ad_switch);
                        SPUtils.getInstance().put("app.ad.type", str_ad_type);
                        SPUtils.getInstance().put("app.pay.switch", str_pay_switch);

                        if ("0".equals(str_ad_switch)) getPlatformAd();
                        else goToMainActivity();
                    } else goToMainActivity();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            goToMainActivity();
        }
    }

    //获取开屏广告
    private void getPlatformAd() {

        // Requests the splash adsense entry, choosing the device number the same way as
        // checkSplashAd. A success body with data picks the ad path by adPlatform. A success body
        // without data, a network error or an exception goes straight to goToMainActivity.
        try {
            ReqPlatAdBean param = new ReqPlatAdBean();//创建参数体
            param.setAdType("splash");
            param.setAppId("YOUR_APP_ID");
            String channelNo = SPUtils.getInstance().getString("app_channel_no", "Umeng");
            param.setChannelNumber(channelNo);
            param.setAppCode("1.1.5");
            param.setAdsenseCode("YOUR_ADSENSE_CODE");
            String uuid = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
            String oaid = SPUtils.getInstance().getString("app_aoid");
            if (!StringUtils.isEmpty(oaid)) {
                param.setDeviceNo(oaid);
            } else {
                param.setDeviceNo(uuid);
            }
            RequestPlatAd.getAdsenseData(param, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {
                    String body = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "开屏返回" + body);
                    if (ResponseUtils.isSuccess(body)) {

                        RespPlatAdBean bean = new Gson().fromJson(body, RespPlatAdBean.class);
                        if (null != bean && null != bean.getData()) {

                            //根据广告平台调用不同的方法
                            if (StringUtils.equalsIgnoreCase(bean.getData().getAdPlatform(), "toponad")) {
                                // toponad path. ATSDK is initialised with the returned adAppId.
                                // The key passed is the remark when it is non-empty, and adKey
                                // otherwise. Example: an empty remark means adKey is passed.
                                ATSDK.setPersonalizedAdStatus(1);
                                ATSDK.testModeDeviceInfo(context, deviceInfo -> {
                                    Log.i(TAG, "deviceInfo: " + deviceInfo);
                                });
                                ATSDK.init(context, bean.getData().getAdAppId(), StringUtils.isEmpty(bean.getData().getRemark()) ? bean.getData().getAdKey() : bean.getData().getRemark());

                                String setting = bean.getData().getAdSetting();

                                // Load timeout is 5000 ms, and the returned adSetting is passed
                                // through unchanged. The ad is shown in mSplashContainer, and
                                // navigation follows dismissal, a load timeout or a no-ad error.
                                splashAd = new ATSplashAd(context, bean.getData().getAdCodeId(), new ATSplashExListener() {
                                    @Override
                                    public void onAdLoaded(boolean isTimeout) {
                                        Log.d(TAG, "TopOn SDK onAdLoaded: " + isTimeout);
                                        // When isTimeout is true, nothing is shown and this
                                        // callback does not navigate.
                                        if (!isTimeout) {
                                            splashAd.show(activity, mSplashContainer);
                                        }
                                    }

                                    @Override
                                    public void onAdLoadTimeout() {
                                        Log.d(TAG, "TopOn SDK onAdLoadTimeout: ");
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onNoAdError(AdError adError) {
                                        Log.d(TAG, "TopOn SDK onNoAdError: " + adError.getCode() + adError.getDesc());
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onAdShow(ATAdInfo entity) {
                                        Log.d(TAG, "TopOn SDK onAdShow: ");
                                    }

                                    @Override
                                    public void onAdClick(ATAdInfo entity) {
                                        Log.d(TAG, "TopOn SDK onAdClick: ");
                                    }

                                    @Override
                                    public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
                                        Log.d(TAG, "TopOn SDK onAdDismiss: " );
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
                                        Log.d(TAG, "TopOn SDK onDeeplinkCallback: ");
                                    }

                                    @Override
                                    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                                        Log.d(TAG, "TopOn SDK onDownloadConfirm: ");
                                    }
                                }, 5000, setting);

                                // Only starts loading. Showing and every following step happen in
                                // the listener callbacks above.
                                splashAd.loadAd();

                            } else {


                                // Any other platform: the returned data is already a
                                // ReqAdParamBean and is reused as the request itself, with
                                // permission requests and the download popup turned off before
                                // sending.
                                ReqAdParamBean adParam = bean.getData();
                                adParam.setReqPermission(false);
                                adParam.setDownloadPopup(false);
                                AdCommonUtils.sendAdRequest(adParam, context, activity, mSplashContainer, new AdCallBackListener() {
                                    @Override
                                    public void success(String s) {
                                        // The container is cleared before the delayed navigation,
                                        // so the finished ad view does not stay on screen for the
                                        // 1500 ms wait.
                                        mSplashContainer.removeAllViews();
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void fail(String s) {
                                        mSplashContainer.removeAllViews();
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void error(String s) {
                                        mSplashContainer.removeAllViews();
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onTimeout(String s) {
                                        mSplashContainer.removeAllViews();
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void close(String s) {
                                    }
                                }, false);
                            }
                        } else {
                            goToMainActivity();
                        }
                    } else {
                        // A non-success body is still parsed for its code. "66" and "77" choose
                        // fallback ad paths; any other code, or a body that parses to null, goes
                        // to the main screen.
                        RespPlatAdBean respPlatAdBean = new Gson().fromJson(body, RespPlatAdBean.class);
                        if (respPlatAdBean == null) {
                            goToMainActivity();
                        } else if ("66".equals(respPlatAdBean.getCode())) {
                            ReqAdParamBean adParam = new ReqAdParamBean();
                            adParam.setDownloadPopup(false);
                            adParam.setReqPermission(false);
                            adParam.setAdType("splash");
                            adParam.setAdPlatform("customad");
                            // Code 66 ignores server data and builds a fresh splash request for
                            // the customad platform. Here close also clears the container and
                            // navigates.
                            AdCommonUtils.sendAdRequest(adParam, StartUpActivity.this, StartUpActivity.this, mSplashContainer, new AdCallBackListener() {
                                @Override
                                public void success(String s) {
                                    mSplashContainer.removeAllViews();
                                    goToMainActivity();
                                }

                                @Override
                                public void fail(String s) {
                                    mSplashContainer.removeAllViews();
                                    goToMainActivity();
                                }

                                @Override
                                public void error(String s) {
                                    mSplashContainer.removeAllViews();
                                    goToMainActivity();
                                }

                                @Override
                                public void onTimeout(String s) {
                                    mSplashContainer.removeAllViews();
                                    goToMainActivity();
                                }

                                @Override
                                public void close(String s) {
                                    mSplashContainer.removeAllViews();
                                    goToMainActivity();
                                }
                            });

                        } else if ("77".equals(respPlatAdBean.getCode())) {
                            // Code 77 reuses the returned data as the request unchanged. With no
                            // data it goes straight to the main screen.
                            if (null != respPlatAdBean.getData()) {
                                ReqAdParamBean adParam = respPlatAdBean.getData();
                                AdCommonUtils.sendAdRequest(adParam, StartUpActivity.this, StartUpActivity.this, mSplashContainer, new AdCallBackListener() {
                                    @Override
                                    public void success(String s) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void fail(String s) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void error(String s) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onTimeout(String s) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void close(String s) {

                                        goToMainActivity();
                                    }
                                });
                            } else {
                                goToMainActivity();
                            }
                        } else {
                            goToMainActivity();
                        }

                    }

                }
            });

        } catch (Exception e) {
            // Any exception while building or sending the request still ends on the main screen
            // instead of leaving the startup screen open.
            e.printStackTrace();
            goToMainActivity();
        }
    }



    /**
     * Posts toMainActivity 1500 ms later on the calling thread's Looper. Each call posts its own
     * attempt, so several callers schedule several attempts; those that come after the screen has
     * finished do nothing.
     */
    private void goToMainActivity() {
        new Handler().postDelayed(this::toMainActivity, 1500);
    }

    //跳转到主页面
    private void toMainActivity() {
        if (isFinishing() || isDestroyed()) return;

        // The first attempt after a resume navigates. If the screen was paused in between, canJump
        // is false, so this call only arms the flag and onResume completes the jump.
        if (canJump) {

            Intent intent = new Intent(StartUpActivity.this, MainActivity.class);
            startActivity(intent);
            // Ad views are removed once MainActivity has been started, so nothing from the splash
            // stays attached to this finishing screen.
            mSplashContainer.removeAllViews();

            StatusBarUtil.setStatusBar(StartUpActivity.this, R.color.imber);

            // Finishing removes this screen, so going back from MainActivity does not return to
            // the splash.
            finish();
        } else {
            canJump = true;
        }

    }

    //获取配置参数
    private void getConfig(String configkey) {

        // Fetches one config keyword and stores the first row's configValue in SPUtils under that
        // same keyword, or "-1" when the success body has no rows. A non-success body stores
        // nothing, so any earlier value is kept.
        try {
            ReqConfig param = new ReqConfig();//创建参数体
            param.setAppId("YOUR_APP_ID");
            param.setKeyword(configkey);
            String channelNo = SPUtils.getInstance().getString("app_channel_no", "Umeng");
            param.setChannelNumber(channelNo);
            param.setAppCode("1.1.5");
            String uuid = String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid());

            String oaid = SPUtils.getInstance().getString("app_aoid");
            if (!StringUtils.isEmpty(oaid)) {
                param.setDeviceNo(oaid);
            } else {
                param.setDeviceNo(uuid);
            }

            RequestConfig.getData(param, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network error on any of these lookups also calls goToMainActivity,
                    // separately from the ad check, which adds one more delayed navigation
                    // attempt.
                    Logger.e(TAG, "ERROR:" + e.getMessage());
                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {
                    String body = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(body)) {
                        Log.d(TAG, "配置：" + body);
                        ConfigBean rowsBean = new Gson().fromJson(body, ConfigBean.class);
                        String str_value = "-1";
                        if (rowsBean != null && rowsBean.getData() != null && rowsBean.getData().size() > 0)
                            str_value = rowsBean.getData().get(0).getConfigValue();
                        SPUtils.getInstance().put(configkey, str_value);
                    }
                }
            });

        } catch (Exception e) {
            // An exception while building the request likewise adds a navigation attempt, and
            // nothing is stored for this key.
            goToMainActivity();
        }

    }

    /**
     * Opens MainActivity if a navigation attempt arrived while the screen was paused, because that
     * attempt left canJump true. It then sets canJump so the next toMainActivity call navigates
     * directly. Example: the first resume after onCreate sees false and only sets the flag.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (canJump) {


            Intent intent = new Intent(StartUpActivity.this, MainActivity.class);
            startActivity(intent);

            StatusBarUtil.setStatusBar(StartUpActivity.this, R.color.imber);

            this.finish();
        }
        canJump = true;

    }

    /**
     * Clearing the flag makes any toMainActivity call during the pause only re-arm canJump. The
     * actual jump is left to onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();

        canJump = false;
    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Detaches the ad, download and source-status listeners, so the SDK holds no callbacks bound
     * to this destroyed screen. splashAd is null, and nothing is detached, when the toponad path
     * never ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            splashAd.setAdListener(null);
            splashAd.setAdDownloadListener(null);
            splashAd.setAdSourceStatusListener(null);
        }
    }
}
