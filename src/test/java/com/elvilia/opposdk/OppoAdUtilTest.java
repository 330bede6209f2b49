/*
 * Drives each OppoAdUtil ad call against a live AppActivity. Events records the listener callbacks
 * in order, and the tests also check the containers added to the activity's content view. Each
 * test first resets the singleton by reflection, so a hidden banner or a native template time
 * window from one test cannot carry into the next. The native template checks idle the main looper
 * before reading their results.
 */
package com.elvilia.opposdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvilia.opposdk.listener.OppoBannerAdListener;
import com.elvilia.opposdk.listener.OppoChaPingAdListener;
import com.elvilia.opposdk.listener.OppoNativeTempletAdListener;
import com.elvilia.opposdk.listener.OppoVideoChapingAdListener;
import com.elvilia.opposdk.listener.VideoListener;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OppoAdUtilTest {
    private AppActivity activity;
    private OppoAdUtil oppoAdUtil;
    private final Events events = new Events();

    @Before
    public void setUp() throws Exception {
        // The singleton outlives each test: start every test from a fresh one.
        Field field = OppoAdUtil.class.getDeclaredField("oppoAdUtil");
        // The field is private, so access has to be opened before null can be written into the
        // static.
        field.setAccessible(true);
        field.set(null, null);
        oppoAdUtil = OppoAdUtil.getInstance();
        // setup() takes the activity through create and resume, giving it a content view for the
        // ad containers.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Each new container is appended to android.R.id.content, so the last child is the one the
     * latest showBanner or initOnActivity added.
     */
    private FrameLayout lastContainer() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (FrameLayout) content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * Throws ClassCastException if the view's layout params are not FrameLayout.LayoutParams.
     */
    private static int gravity(View view) {
        return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
    }

    @Test
    public void banner_topOrBottom_hideMakesTheNextShowLoadANewOne_emptyIdFailsAndARetryLoads() {
        // Position 0 puts the container at top centre and 1 at bottom centre, as the two gravity
        // checks show.
        oppoAdUtil.showBanner(activity, 0, "banner-pos", events);
        FrameLayout top = lastContainer();
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, gravity(top));
        View first = top.getChildAt(0);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(asList("ready", "show"), events.list);

        // hideBanner only makes the old view invisible. The next showBanner builds a new view
        // rather than reusing it, which assertNotSame checks.
        oppoAdUtil.hideBanner();
        assertEquals(View.INVISIBLE, first.getVisibility());
        oppoAdUtil.showBanner(activity, 1, "banner-pos", events);
        FrameLayout bottom = lastContainer();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, gravity(bottom));
        assertNotSame(first, bottom.getChildAt(0));
        assertEquals(asList("ready", "show", "ready", "show"), events.list);

        oppoAdUtil.hideBanner();
        // An empty id reaches the listener as onAdFailed with the SDK's message. The next good id
        // still loads, so a failed load does not block a retry.
        oppoAdUtil.showBanner(activity, 0, "", events);
        assertEquals("failed:posId is empty", events.last());
        oppoAdUtil.showBanner(activity, 0, "banner-pos", events);
        assertEquals("show", events.last());
    }

    @Test
    public void chaping_readyThenShown_emptyIdFails() {
        // A good id yields onAdReady and then onAdShow within the one call, with no close or
        // click.
        oppoAdUtil.showChaping(activity, "chaping-pos", events);
        assertEquals(asList("ready", "show"), events.list);
        oppoAdUtil.showChaping(activity, "", events);
        assertEquals("failed:posId is empty", events.last());
    }

    @Test
    public void videoChaping_readyThenShown_emptyIdFails() {
        oppoAdUtil.showVideoChaping(activity, "video-chaping-pos", events);
        assertEquals(asList("ready", "show"), events.list);
        oppoAdUtil.showVideoChaping(activity, "", events);
        assertEquals("failed:posId is empty", events.last());
    }

    @Test
    public void videoAd_rewardsThenReportsTheClose_emptyIdFailsAsAnError() {
        oppoAdUtil.showVideoAd(activity, "video-pos", events);
        // The reward carries the position id. The close that follows arrives through onFailed with
        // isError false.
        assertEquals(asList("reward:video-pos", "failed:用户关闭:false"), events.list);
        oppoAdUtil.showVideoAd(activity, "", events);
        assertEquals("failed:posId is empty:true", events.last());
    }

    @Test
    public void nativeTemplet_refusedBeforeInit_failureReachesTheCaller_loadsOneView_refusedAgainWithinFiveSeconds() {
        // Before initOnActivity the call is refused at once with an error, without the looper
        // being idled.
        oppoAdUtil.showNativeTempletAd("native-pos", events);
        assertEquals(asList("error:没有初始化"), events.list);

        // initOnActivity adds the container that later native template views go into.
        oppoAdUtil.initOnActivity(activity);
        FrameLayout container = lastContainer();
        oppoAdUtil.showNativeTempletAd("", events);
        shadowOf(Looper.getMainLooper()).idle();
        // The SDK's NativeAdError reaches the caller in its toString form.
        assertEquals("error:NativeAdError{code=-1, msg=posId is empty}", events.last());

        // Five idle seconds pass first, so the window opened by the earlier call is over before
        // the next load.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        oppoAdUtil.showNativeTempletAd("native-pos", events);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("success:load success", events.last());
        assertEquals(1, container.getChildCount());

        // A second call inside five seconds is refused synchronously, before any looper turn.
        oppoAdUtil.showNativeTempletAd("native-pos", events);
        assertEquals("error:5秒不可重复调用", events.last());

        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        events.list.clear();
        oppoAdUtil.showNativeTempletAd("native-pos", events);
        shadowOf(Looper.getMainLooper()).idle();
        // After the window a new load succeeds, and the container still holds one child, so the
        // new view replaces the old one rather than stacking on it.
        assertEquals(asList("success:load success"), events.list);
        assertEquals(1, container.getChildCount());
    }

    /**
     * Records what each listener is told, in order.
     */
    private static class Events implements OppoBannerAdListener, OppoChaPingAdListener, OppoVideoChapingAdListener,
            OppoNativeTempletAdListener, VideoListener {
        final List<String> list = new ArrayList<>();

        String last() {
            // Throws if nothing has been recorded yet.
            return list.get(list.size() - 1);
        }

        @Override
        public void onAdReady() {
            list.add("ready");
        }

        @Override
        public void onAdClose() {
            list.add("close");
        }

        @Override
        public void onAdShow() {
            list.add("show");
        }

        @Override
        public void onAdFailed(String s) {
            list.add("failed:" + s);
        }

        @Override
        public void onAdClick() {
            list.add("click");
        }

        @Override
        public void loadSuccess(String s) {
            list.add("success:" + s);
        }

        @Override
        public void loadError(String s) {
            list.add("error:" + s);
        }

        @Override
        public void onFailed(String s, boolean isError) {
            // Adding isError keeps a user close apart from an error that has the same message.
            list.add("failed:" + s + ":" + isError);
        }

        @Override
        public void onReward(Object... objects) {
            // Records only the first reward argument, which the video test compares with the
            // position id.
            list.add("reward:" + objects[0]);
        }
    }
}
