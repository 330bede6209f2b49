/*
 * Stand-in for OPPO's HeyTap ad SDK, which no registry serves: only the members this project calls,
 * with plain behaviour computed from the input. It fetches and shows no real ad.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

/**
 * The banner's view is a blue box with the position id as its text. A good load shows it. destroyAd takes the
 * view out of its container and tells the listener nothing more.
 */
public class BannerAd {
    private final String posId;
    private final TextView adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        this.posId = posId;
        adView = new TextView(activity);
        adView.setText(posId);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(0, 90, 200));
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void loadAd() {
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(posId)) {
            listener.onAdFailed(-1, "posId is empty");
            return;
        }
        listener.onAdReady();
        listener.onAdShow();
    }

    public void destroyAd() {
        listener = null;
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
