/*
 * Sets up process-wide state when the app starts. attachBaseContext installs crash logging on the
 * main looper and on the default exception handler. onCreate then sets up the logger, a private
 * preferences file with one shared editor, the screen size, a global OkHttp client with persistent
 * cookies, the QR library, Cache and the analytics channel, and last adds a lifecycle hook that
 * sends guarded activities to login. Static fields give other code the context, preferences,
 * screen size and a MainActivity reference, and they stay null or zero until onCreate has run.
 * initUtils, exitAPP and initConfig are static helpers not called here; the first two read
 * mContext, so they need onCreate to have run.
 */
package com.tormeto.classschedulecard_master.classutile.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tormeto.classschedulecard_master.MainActivity;
import com.tormeto.classschedulecard_master.classutile.cutils.ToastUtils;
import com.tormeto.classschedulecard_master.classutile.utils.LoginUtils;
import com.tormeto.classschedulecard_master.classutile.utils.Preferences;
import com.tormeto.classschedulecard_master.classutile.utils.ScreenUtils;
import com.tormeto.classschedulecard_master.utils.ResponseUtils;
import com.tormeto.classschedulecard_master.utils.ShareUtil;
import com.tormeto.classschedulecard_master.utils.UmUtils;
import com.umeng.commonsdk.UMConfigure;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;
import com.zsxf.framework.bean.req.ReqPayConfig;
import com.zsxf.framework.pay.InitPayConfig;

import java.util.List;

import okhttp3.OkHttpClient;

public class app extends Application {
    /**
     * Holds this Application at first, then its application context from the middle of onCreate
     * onward; it is null before onCreate.
     */
    public static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    private static app instance;
    public static final String TAG = "app";
    /**
     * Width and height in pixels, read once in onCreate, so they keep the orientation the screen
     * had at that moment.
     */
    public static int W;
    public static int H;

    /**
     * Name of the preferences file that onCreate opens with MODE_PRIVATE.
     */
    public static  String sp = "xabd";
    public static SharedPreferences sharedPreferences;
    /**
     * One editor shared by all callers; edits made through it are saved only when some caller runs
     * apply or commit.
     */
    public static SharedPreferences.Editor editor;

    /**
     * Not assigned in this class; the login hook passes whatever value it holds at that moment to
     * LoginUtils.
     */
    public static MainActivity main;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs once the main looper starts. A throwable from a main-thread message is logged and
        // thrown on, so the app crashes as usual instead of running on half-updated.
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        // 开始轮询
                        Looper.loop();
                    } catch (Throwable e) {
                        Log.d(TAG, "Looper.loop(): " + e.getMessage());
                        throw e;
                    }
                }
            }
        });
        // This replaces the default handler with one that logs and then hands the exception on to
        // the one it replaces, so the system's usual crash handling still runs.
        final Thread.UncaughtExceptionHandler systemHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Log.d(TAG, "UncaughtExceptionHandler: " + e.getMessage());
                if (systemHandler != null) systemHandler.uncaughtException(t, e);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.addLogAdapter(new AndroidLogAdapter());
        instance = this;
        mContext = this;

        sharedPreferences =getSharedPreferences(sp,MODE_PRIVATE);
        editor  = sharedPreferences.edit();

        getScreen(this);
        // Switched to the application context before the steps below use it.
        mContext = getApplicationContext();

        initOkHttp();

        ZXingLibrary.initDisplayOpinion(this);// 移入zxing

        // Cache has already received the cookie jar inside initOkHttp before this init call.
        Cache.instance().init(mContext);

        String appChannel = UmUtils.getChannelName(mContext);
        // A null or empty channel name falls back to "Umeng", and that value is both saved under
        // app_channel_no and passed to preInit.
        if (TextUtils.isEmpty(appChannel)) {
            appChannel = "Umeng";
        }
        SPUtils.getInstance().put("app_channel_no", appChannel);
        // 友盟预初始化
        UMConfigure.preInit(mContext,  ShareUtil.UM_APP_KEY, appChannel);

        // Registered last, so the login check applies to activities created after the rest of
        // startup.
        this.mustLogin();


    }

    /**
     * True only for activities whose class name starts with the package name and contains none of
     * the six listed names. For example, getPackageName() + ".SettingActivity" is intercepted,
     * while a library activity outside the package, or any class whose name merely contains
     * "MainActivity", is let through.
     */
    private boolean shouldIntercept(Activity activity) {
        String name = activity.getClass().getName();
        if (name.startsWith(getPackageName())) {
            if (!name.contains("MainActivity") && !name.contains("StartUpActivity")
                    && !name.contains("SplashActivity") && !name.contains("WebViewActivity")
                    && !name.contains("AgreementActivity") && !name.contains("WXEntryActivity")) {
                Log.d(TAG, "shouldIntercept: 当前ac ->" + name);
                return true;
            }
        }

        return false;
    }

    private void mustLogin() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Only creation is checked, so an activity that is already open stays open if the
                // login state changes later; a guarded activity is finished right after login is
                // started.
                if (!ResponseUtils.isLogin()) {
                    if (shouldIntercept(activity)) {
                        new LoginUtils(main).authLogin();
                        activity.finish();
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    private void initOkHttp() {

        // Cookies are kept in memory and in SharedPreferences, so they survive restarts; the same
        // jar goes to Cache so both share one cookie store.
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(getApplicationContext()));
        Cache.instance().setCookieJar(cookieJar);
        OkHttpClient okhttpClient = new OkHttpClient.Builder()
                .followSslRedirects(false)
                .addInterceptor(new LoggerInterceptor("TAG"))
                .cookieJar(cookieJar)
                .cache(null)
                .build();

        // Makes this the client that OkHttpUtils requests use.
        OkHttpUtils.initClient(okhttpClient);

    }


    /**
     * Reads mContext, so it only works after onCreate has set it.
     */
    public static void initUtils() {
        ToastUtils.init(mContext);
        Preferences.init(mContext);
        ScreenUtils.init(mContext);
    }

    private void getScreen(Context context) {
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        H = outMetrics.heightPixels;
        W = outMetrics.widthPixels;
    }


    public static app getInstance() {
        return instance;
    }

    //退出APP
    public static void exitAPP() {
        // Finishes and removes every task this app owns, which closes all of the activities in
        // those tasks.
        ActivityManager manager = (ActivityManager) mContext.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = manager.getAppTasks();
        for (ActivityManager.AppTask appTask : tasks) {
            appTask.finishAndRemoveTask();
        }
    }

    /**
     * 初始化支付配置
     */
    public static void initConfig() {
        // A failure while building or applying the payment config is printed and swallowed, so the
        // caller carries on without that config.
        try {
            ReqPayConfig config = new ReqPayConfig();
            config.setAppProvider("com.tormeto.classschedulecard_master.fileprovider");//生成文适配器
            config.setAppId("schedulecard");
            InitPayConfig.initConfig(config);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
