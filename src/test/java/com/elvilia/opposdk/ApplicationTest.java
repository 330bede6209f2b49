/*
 * Checks under Robolectric what the app's Application does at start. The pay and ad SDKs are each
 * initialised with AppActivity's keys, and OppoAdUtil records the splash id, next activity, title
 * and description. Results are read from Robolectric's captured log rather than from return
 * values, so the assertions depend on the logged tags and message prefixes.
 */
package com.elvilia.opposdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Application;
import org.cocos2dx.javascript.FirstActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    /**
     * Matches on a prefix because the init lines carry more fields after the comma, such as the
     * debug flag.
     */
    static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void start_initialisesPayAndAdSdks_andRecordsTheSplash_emptyAppIdFails() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        // The trailing comma makes the match exact on the secret, so a longer secret with the same
        // start would not pass.
        assertTrue(logged("GameCenterSDK", "init appSecret=" + AppActivity.appSecret + ","));
        assertTrue(logged("MobAdManager", "init appId=" + AppActivity.appID + ","));
        assertTrue(logged("TAG", "IInitListener onSuccess"));
        OppoAdUtil oppoAdUtil = OppoAdUtil.getInstance();
        assertEquals(AppActivity.kaipingPos, oppoAdUtil.splashAdId);
        assertEquals(FirstActivity.class, oppoAdUtil.nextActivity);
        assertEquals(AppActivity.Appname, oppoAdUtil.appTitle);
        assertEquals("体验更好的游戏", oppoAdUtil.appDesc);

        // Calling onApplication again with an empty app id makes the ad SDK's init fail, and the
        // listener logs that under the tag TAG.
        oppoAdUtil.onApplication(RuntimeEnvironment.getApplication(), "", false);
        assertTrue(logged("TAG", "IInitListener onFailed"));
    }

    @Test
    public void tt_initialisesAgainWithTheStoredId_exitReachesTheSdk() {
        // The log is cleared first so that start-up lines cannot satisfy the checks that follow.
        ShadowLog.clear();
        OppoAdUtil.getInstance().tt();
        assertTrue(logged("MobAdManager", "init appId=" + AppActivity.appID + ","));
        assertTrue(logged("TAG", "IInitListener onSuccess"));

        OppoAdUtil.getInstance().exit(RuntimeEnvironment.getApplication());
        assertTrue(logged("MobAdManager", "exit"));
    }
}
