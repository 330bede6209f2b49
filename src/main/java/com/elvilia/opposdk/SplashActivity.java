/*
 * Builds a SplashAd from the position id, title and description held by OppoAdUtil. Its listener
 * alone moves control on: onAdShow only logs, while both onAdDismissed and onAdFailed call next().
 * next() starts OppoAdUtil's nextActivity and finishes this activity.
 */
package com.elvilia.opposdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

/**
 * The launcher: shows the splash ad that initSpalshOnApplication recorded, then opens nextActivity.
 */
public class SplashActivity extends Activity {
    private static String TAG = "OPPOAD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OppoAdUtil oppoAdUtil = OppoAdUtil.getInstance();
        // The splash view shows the title and description joined by a newline, as
        // SplashActivityTest checks.
        SplashAdParams splashAdParams = new SplashAdParams.Builder().setTitle(oppoAdUtil.appTitle).setDesc(oppoAdUtil.appDesc).build();
        new SplashAd(this, oppoAdUtil.splashAdId, new ISplashAdListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "splash onAdShow");
            }

            @Override
            public void onAdDismissed() {
                Log.d(TAG, "splash onAdDismissed");
                next();
            }

            @Override
            public void onAdFailed(int i, String s) {
                Log.d(TAG, "splash onAdFailed " + s);
                // A failed splash, such as one with an empty position id, hands on at once instead
                // of waiting out a show time.
                next();
            }
        }, splashAdParams);
    }

    private void next() {
        Class<?> nextActivity = OppoAdUtil.getInstance().nextActivity;
        Log.d(TAG, "splash start " + nextActivity.getSimpleName());
        startActivity(new Intent(this, nextActivity));
        // Finishing drops the splash from the back stack, so Back from the next screen does not
        // return to it.
        finish();
    }
}
