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

import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;

import java.util.Collections;

/**
 * A good load hands one template view: a green box of the asked size with the position id as its
 * text. After destroyAd, or the view's destroy, the listener is told nothing more.
 */
public class NativeTempletAd {
    private final Activity activity;
    private final String posId;
    private final NativeAdSize nativeAdSize;
    private final INativeTempletAdListener listener;
    private boolean destroyed = false;

    public NativeTempletAd(Activity activity, String posId, NativeAdSize nativeAdSize, INativeTempletAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.nativeAdSize = nativeAdSize;
        this.listener = listener;
    }

    public void loadAd() {
        if (destroyed) {
            return;
        }
        if (TextUtils.isEmpty(posId)) {
            listener.onAdFailed(new NativeAdError(-1, "posId is empty"));
        } else {
            listener.onAdSuccess(Collections.<INativeTempletAdView>singletonList(new TempletAdView()));
        }
    }

    public void destroyAd() {
        destroyed = true;
    }

    private class TempletAdView implements INativeTempletAdView {
        private final TextView adView;
        private boolean viewDestroyed = false;

        TempletAdView() {
            float density = activity.getResources().getDisplayMetrics().density;
            adView = new TextView(activity);
            adView.setText(posId);
            adView.setTextColor(Color.WHITE);
            adView.setBackgroundColor(Color.rgb(0, 130, 60));
            adView.setLayoutParams(new ViewGroup.LayoutParams((int) (nativeAdSize.widthInDp * density),
                    (int) (nativeAdSize.heightInDp * density)));
        }

        @Override
        public View getAdView() {
            return adView;
        }

        @Override
        public void render() {
            if (!destroyed && !viewDestroyed) {
                listener.onRenderSuccess(this);
            }
        }

        @Override
        public void destroy() {
            viewDestroyed = true;
        }
    }
}
