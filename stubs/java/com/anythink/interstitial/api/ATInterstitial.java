// stubs/: plain stand-in for the TopOn interstitial: every load reports that no ad was filled.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

/**
 * Every load fails on the main thread with code 4001, and isAdReady is always false, unlike
 * TopOn's interstitial, which requests a real ad.
 */
public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener adListener) {
        listener = adListener;
    }

    public void setAdSourceStatusListener(Object statusListener) {
    }

    public void setAdDownloadListener(Object downloadListener) {
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onInterstitialAdLoadFail(new AdError("4001", "no ad for " + placementId));
        });
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity) {
    }
}
