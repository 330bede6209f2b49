/*
 * Stand-in for OPPO's HeyTap ad SDK, which no registry serves: only the members this project calls,
 * with plain behaviour computed from the input. It fetches and shows no real ad.
 */
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.IInitListener;

public final class MobAdManager {
    private static String TAG = "MobAdManager";
    private static MobAdManager mobAdManager;

    private MobAdManager() {

    }

    public static MobAdManager getInstance() {
        if (mobAdManager == null) {
            mobAdManager = new MobAdManager();
        }
        return mobAdManager;
    }

    public void init(Context context, String appId, InitParams initParams, IInitListener listener) {
        Log.d(TAG, "init appId=" + appId + ",debug=" + initParams.debug);
        if (TextUtils.isEmpty(appId)) {
            listener.onFailed("appId is empty");
        } else {
            listener.onSuccess();
        }
    }

    public void exit(Context context) {
        Log.d(TAG, "exit");
    }
}
