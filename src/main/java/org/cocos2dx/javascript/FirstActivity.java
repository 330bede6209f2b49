package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Opened after the splash ad; hands on to the game's AppActivity.
 */
public class FirstActivity extends Activity {
    private static String TAG = "OPPOAD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "FirstActivity start AppActivity");
        startActivity(new Intent(this, AppActivity.class));
        finish();
    }
}
