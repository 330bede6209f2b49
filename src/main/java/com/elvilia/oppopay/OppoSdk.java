package com.elvilia.oppopay;

import android.app.Application;

import com.nearme.game.sdk.GameCenterSDK;

public final class OppoSdk {
    private static OppoSdk oppoSdk;

    private OppoSdk() {

    }

    public static OppoSdk getInstance() {
        if (oppoSdk == null) {
            oppoSdk = new OppoSdk();
        }
        return oppoSdk;
    }

    /**
     * Initialises OPPO's game and pay SDK with the game's app secret.
     */
    public void initOnApplication(String appSecret, Application application) {
        GameCenterSDK.init(appSecret, application);
    }
}
