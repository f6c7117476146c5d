// stubs/: plain stand-in for the TopOn ad SDK: remembers its set-up; the ad service itself can't
// be had here.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    public static String appId;
    public static String appKey;
    public static int personalizedAdStatus;

    public interface DeviceInfoCallback {
        void deviceInfo(String deviceInfo);
    }

    public static void init(Context context, String id, String key) {
        appId = id;
        appKey = key;
    }

    public static void setPersonalizedAdStatus(int status) {
        personalizedAdStatus = status;
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
    }
}
