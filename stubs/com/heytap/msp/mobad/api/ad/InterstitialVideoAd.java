/*
 * Stand-in for OPPO's HeyTap ad SDK, which no registry serves: only the members this project calls,
 * with plain behaviour computed from the input. It fetches and shows no real ad.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

/**
 * After destroyAd the listener is told nothing more.
 */
public class InterstitialVideoAd {
    private final String posId;
    private final IInterstitialVideoAdListener listener;
    private boolean destroyed = false;

    public InterstitialVideoAd(Activity activity, String posId, IInterstitialVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        if (destroyed) {
            return;
        }
        if (TextUtils.isEmpty(posId)) {
            listener.onAdFailed(-1, "posId is empty");
        } else {
            listener.onAdReady();
        }
    }

    public void showAd() {
        if (!destroyed) {
            listener.onAdShow();
        }
    }

    public void destroyAd() {
        destroyed = true;
    }
}
