/*
 * Stand-in for OPPO's HeyTap ad SDK, which no registry serves: only the members this project calls,
 * with plain behaviour computed from the input. It fetches and shows no real ad.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

/**
 * Fills the activity with a dark box holding the title and description for SHOW_MS, then dismisses.
 */
public class SplashAd {
    private static String TAG = "SplashAd";
    public static final long SHOW_MS = 3000;

    public SplashAd(Activity activity, String posId, final ISplashAdListener listener, SplashAdParams params) {
        if (TextUtils.isEmpty(posId)) {
            listener.onAdFailed(-1, "posId is empty");
            return;
        }
        TextView view = new TextView(activity);
        view.setText(params.title + "\n" + params.desc);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(40, 40, 60));
        activity.setContentView(view);
        Log.d(TAG, "show posId=" + posId + ",title=" + params.title + ",desc=" + params.desc);
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
            }
        }, SHOW_MS);
    }
}
