/*
 * Launches SplashActivity under Robolectric and follows the Intents it starts in turn. It advances
 * the main looper by SplashAd.SHOW_MS so that the splash's delayed dismissal fires. A second test
 * empties OppoAdUtil's splash id, so the ad fails as it is built and the hand-off happens during
 * setup, with no looper time.
 */
package com.elvilia.opposdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.msp.mobad.api.ad.SplashAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.FirstActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Run alone, with -Drobolectric.logging=stdout, this is the app's start: Application, splash, FirstActivity,
 * AppActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launch_showsTheSplash_thenFirstActivity_thenAppActivity() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The splash view holds the title, a newline and the description taken from OppoAdUtil.
        assertEquals(AppActivity.Appname + "\n体验更好的游戏", ((TextView) content.getChildAt(0)).getText().toString());
        // Nothing is started while the show time is still running.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        // Advancing exactly SHOW_MS runs the posted dismissal, which calls next().
        ShadowLooper.idleMainLooper(SplashAd.SHOW_MS, TimeUnit.MILLISECONDS);
        Intent first = shadowOf(splash).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), first.getComponent().getClassName());
        // next() finishes the splash after starting FirstActivity.
        assertTrue(splash.isFinishing());

        Activity firstActivity = Robolectric.buildActivity(FirstActivity.class, first).setup().get();
        Intent app = shadowOf(firstActivity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), app.getComponent().getClassName());
        // Only checks that AppActivity can be created from the intent; nothing is asserted on it.
        Robolectric.buildActivity(AppActivity.class, app).setup();
    }

    @Test
    public void emptyPositionId_handsOnToFirstActivityAtOnce() {
        // The field must be set before the activity is built, since onCreate reads it.
        OppoAdUtil.getInstance().splashAdId = "";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent first = shadowOf(splash).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), first.getComponent().getClassName());
    }
}
