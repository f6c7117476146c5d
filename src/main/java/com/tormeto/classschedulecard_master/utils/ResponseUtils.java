/*
 * isSuccess parses an answer with Gson and checks its code, and the remaining methods read and
 * write the signed-in user's fields in the default SPUtils store. updateLogin fetches the user
 * with the stored token and writes the name, avatar, type and end date back, and isVipUser and
 * getExpiresDate then read those values. loginOut removes all five keys, after which isLogin and
 * isVipUser both return false.
 */
package com.tormeto.classschedulecard_master.utils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

/**
 * Server answers and the signed-in user: the token is kept in SPUtils under "login_token", the
 * user's name, avatar, type and expiry beside it.
 */
public class ResponseUtils {
    private static final String KEY_TOKEN = "login_token";
    private static final String KEY_NAME = "login_user_name";
    private static final String KEY_AVATAR = "login_user_avatar";
    private static final String KEY_TYPE = "login_user_type";
    private static final String KEY_EXPIRES = "login_expires_date";

    /** A server answer counts as a success when its code is "0". */
    public static boolean isSuccess(String response) {
        try {
            RespCommon common = new Gson().fromJson(response, RespCommon.class);
            // A parse error, or text that parses to null such as an empty body, counts as failure
            // instead of throwing.
            return common != null && "0".equals(common.getCode());
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isLogin() {
        // Signed in means a non-empty token is stored; SPUtils returns an empty string for a
        // missing key, which counts as signed out.
        return EmptyUtils.isNotEmpty(getUserToken());
    }

    public static String getUserToken() {
        return SPUtils.getInstance().getString(KEY_TOKEN);
    }

    public static void setUserToken(String token) {
        SPUtils.getInstance().put(KEY_TOKEN, token);
    }

    public static String getUserName() {
        return SPUtils.getInstance().getString(KEY_NAME);
    }

    public static String getUserAvatar() {
        return SPUtils.getInstance().getString(KEY_AVATAR);
    }

    public static void setUserType(String userType) {
        SPUtils.getInstance().put(KEY_TYPE, userType);
    }

    public static void setExpiresDate(String endDate) {
        SPUtils.getInstance().put(KEY_EXPIRES, endDate);
    }

    /** The stored expiry in the given format, or "" when there is none. */
    public static String getExpiresDate(String format) {
        // The stored text is parsed with the date-only pattern and then re-formatted with the
        // caller's pattern.
        Date date = DateUtils.parseDate(SPUtils.getInstance().getString(KEY_EXPIRES), "yyyy-MM-dd");
        return date == null ? "" : new SimpleDateFormat(format).format(date);
    }

    /** VIP is user type "1" whose expiry, if any, has not passed. */
    public static boolean isVipUser() {
        String expires = SPUtils.getInstance().getString(KEY_EXPIRES);
        // Text longer than ten characters, the length of the date-only form, is parsed as a date
        // with a time; shorter text is parsed as a date alone.
        Date date = DateUtils.parseDate(expires, expires.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
        // Type "1" with no stored expiry counts as VIP with no end. With an expiry, the value must
        // parse and lie after the current moment, so an unparseable one counts as expired.
        return "1".equals(SPUtils.getInstance().getString(KEY_TYPE)) && (expires.isEmpty() || date != null && date.after(new Date()));
    }

    public static void loginOut() {
        // Removing only these keys, rather than clearing the store, keeps other preferences in it
        // such as the channel number and the device activation flag.
        for (String key : new String[]{KEY_TOKEN, KEY_NAME, KEY_AVATAR, KEY_TYPE, KEY_EXPIRES}) {
            SPUtils.getInstance().remove(key);
        }
    }

    /** Refreshes the stored user from the server while signed in. */
    public static void updateLogin() {
        // With no stored token there is nothing to send, so no request is made.
        if (!isLogin()) return;
        ReqUser reqUser = new ReqUser();
        reqUser.setAppId("schedulecard");
        reqUser.setToken(getUserToken());
        RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
            // Errors are ignored, so the stored user stays as it was.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                String result = ResponseBaseUtils.getRealResponse(response);
                if (!isSuccess(result)) return;
                RespUserInfoBean.UserInfo user = new Gson().fromJson(result, RespUserInfoBean.class).getData();
                // The name and avatar go straight to SPUtils, while the type and end date go
                // through the setters that write the keys isVipUser reads.
                SPUtils.getInstance().put(KEY_NAME, user.getUserName());
                SPUtils.getInstance().put(KEY_AVATAR, user.getAvatar());
                setUserType(user.getUserType());
                setExpiresDate(user.getEndDate());
            }
        });
    }
}
