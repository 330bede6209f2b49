package org.cocos2dx.javascript;

import android.app.Activity;

/**
 * The game's activity. The values below are placeholders: put the game's own OPPO keys and ids here.
 */
public class AppActivity extends Activity {
    public static String appSecret = "oppo-app-secret";
    public static String appID = "oppo-app-id";
    public static String kaipingPos = "oppo-splash-pos-id";
    public static String Appname = "Cocos game";
}
