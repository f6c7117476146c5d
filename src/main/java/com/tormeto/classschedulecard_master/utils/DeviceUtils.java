/*
 * Checks a stored flag and, while the device is not yet activated, posts the app id, channel and a
 * device id to the "device" endpoint. Only a success answer sets the flag, so an error or a failed
 * answer leaves it unset and the next call posts again. Calls made before the first answer arrives
 * each send their own request.
 */
package com.tormeto.classschedulecard_master.utils;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.tormeto.classschedulecard_master.widget.DeviceUuidFactory;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Device activation: reported to the server once; a failed report is tried again on the next call.
 */
public class DeviceUtils {
    private static final String KEY_ACTIVATED = "app_device_activated";

    public static void addDevice(Activity activity) {
        // getBoolean yields false for a key that was never saved, so a fresh install sends the
        // report.
        if (SPUtils.getInstance().getBoolean(KEY_ACTIVATED)) return;
        Map<String, String> request = new HashMap<>();
        request.put("appId", "schedulecard");
        request.put("channelNumber", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
        request.put("deviceNo", String.valueOf(DeviceUuidFactory.getInstance(activity).getDeviceUuid()));
        BaseRequest.post("device", request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("DeviceUtils", "addDevice: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // Only an answer whose code is "0" marks the device as activated.
                if (ResponseUtils.isSuccess(response)) SPUtils.getInstance().put(KEY_ACTIVATED, true);
            }
        });
    }
}
