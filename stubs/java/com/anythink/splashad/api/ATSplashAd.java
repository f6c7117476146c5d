// stubs/: plain stand-in for the TopOn splash ad: every load reports that no ad was filled.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;

public class ATSplashAd {
    private final String placementId;
    private ATSplashExListener listener;

    /**
     * The timeout and default ad-source config are ignored and every loadAd reports onNoAdError,
     * unlike TopOn's splash ad, which requests a real ad.
     */
    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onNoAdError(new AdError("4001", "no ad for " + placementId));
        });
    }

    public void show(Activity activity, ViewGroup container) {
    }

    public void setAdListener(ATSplashExListener adListener) {
        listener = adListener;
    }

    public void setAdDownloadListener(Object downloadListener) {
    }

    public void setAdSourceStatusListener(Object statusListener) {
    }
}
