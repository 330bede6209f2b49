/*
 * Stand-in for OPPO's game and pay SDK, which no registry serves: only the member this project calls.
 * It reaches no OPPO server and takes no payment.
 */
package com.nearme.game.sdk;

import android.content.Context;
import android.util.Log;

public final class GameCenterSDK {
    private static String TAG = "GameCenterSDK";

    private GameCenterSDK() {

    }

    public static void init(String appSecret, Context context) {
        Log.d(TAG, "init appSecret=" + appSecret + ",package=" + context.getPackageName());
    }
}
