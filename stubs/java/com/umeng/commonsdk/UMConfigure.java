// stubs/: plain stand-in for the Umeng analytics SDK: records what the app hands it, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static String appKey;
    public static String channel;
    public static boolean initialized;

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName) {
        preInit(context, key, channelName);
        initialized = true;
    }
}
