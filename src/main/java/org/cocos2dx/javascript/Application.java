/*
 * Initialises OPPO payment, OPPO ads and a splash ad once per process, when Android creates the
 * application and before any activity starts, using keys and the ad position held as statics on
 * AppActivity.
 */
package org.cocos2dx.javascript;

import com.elvilia.oppopay.OppoSdk;
import com.elvilia.opposdk.OppoAdUtil;

public class Application extends android.app.Application {
    private Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before the SDK calls below, which read this field.
        application = this;

        //oppo支付初始化
        OppoSdk.getInstance().initOnApplication(AppActivity.appSecret,application);

        //OPPO  Ad初始化
        OppoAdUtil.getInstance().onApplication(application,AppActivity.appID,false);

        // Runs after ad initialisation on the same OppoAdUtil instance.
        SplashAdinActive();
    }

    public void SplashAdinActive(){
        // Passes FirstActivity as the activity class and a fixed Chinese tagline.
        OppoAdUtil.getInstance().initSpalshOnApplication(
                application,
                AppActivity.kaipingPos,
                FirstActivity.class,
                null,
                AppActivity.Appname,
                "体验更好的游戏");
    }
}
