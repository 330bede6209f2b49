/*
 * Wraps the MobAdManager ad SDK behind one shared instance, so every field below is shared by all
 * ad requests in the process. onApplication initializes the SDK. The banner, interstitial, video
 * interstitial and rewarded video methods each switch to the activity's UI thread, build an SDK ad
 * object, load it, show it once it reports ready, and forward its callbacks to the caller's
 * listener. Native template ads need initOnActivity first, which sets the init flag and builds the
 * container. showNativeTempletAd then posts to a handler that tears down the previous ad and calls
 * loadAd. The timeOut flag and a delayed message let only one native request through per five
 * seconds.
 */
package com.elvilia.opposdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.ad.NativeTempletAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInitListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.elvilia.opposdk.listener.OppoBannerAdListener;
import com.elvilia.opposdk.listener.OppoChaPingAdListener;
import com.elvilia.opposdk.listener.OppoNativeAdListener;
import com.elvilia.opposdk.listener.OppoNativeTempletAdListener;
import com.elvilia.opposdk.listener.OppoVideoChapingAdListener;
import com.elvilia.opposdk.listener.VideoListener;

import java.util.List;

public final class OppoAdUtil {
    private BannerAd mBannerAd;
    /**
     * Holds the current video interstitial so the listener callbacks, which run later, can show or
     * destroy it; each showVideoChaping call overwrites it.
     */
    private InterstitialVideoAd mInterstitialVideoAd;
    private RewardVideoAd mRewardVideoAd;
    private String appId;
    /**
     * Kept from onApplication so tt can run the SDK init again without the caller passing these
     * values.
     */
    private Context context;
    /**
     * Container of the most recent showBanner call; it is replaced on every call.
     */
    private FrameLayout view_root_banner;
    Activity activity;
    /**
     * Container for native template ads, built by initOnActivity; loadAd and its callbacks add,
     * clear and hide views in it.
     */
    private FrameLayout rootLayout;
    private View tempView;
    private String mPosId;
    private static String TAG = "OPPOAD";
    public String appTitle = "";
    public String appDesc = "";
    public int iconImgRes;
    private INativeTempletAdView mINativeTempletAdView;
    String splashAdId = "";
    Class nextActivity;
    private NativeTempletAd mNativeTempletAd;
    private OppoNativeTempletAdListener oppoNativeTempletAdListener;
    /**
     * True means a new native template request may start; loadAd sets it false and
     * nativeTimeOutHandler sets it back after 5000 ms.
     */
    private boolean timeOut = true;
    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the instance, so
     * getInstance must first be called on a thread that has one, such as the main thread.
     */
    private Handler nativeTimeOutHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            timeOut = true;
        }
    };
    /**
     * Width and height in dp passed to NativeAdSize for every native template ad.
     */
    private int mWidth = 150;
    private int mHeight = 150;
    /**
     * Set only by initOnActivity; showNativeTempletAd refuses to load until it is true, because
     * loadAd needs activity and rootLayout.
     */
    private boolean init = false;
    private LayoutInflater layoutInflater;

    private OppoAdUtil() {

    }

    private static OppoAdUtil oppoAdUtil;

    /**
     * Creates the instance lazily on the first call and returns that same object afterwards.
     */
    public static OppoAdUtil getInstance() {
        if (oppoAdUtil == null) {
            oppoAdUtil = new OppoAdUtil();
        }
        return oppoAdUtil;
    }

    /**
     * Only stores the splash settings in fields; nothing here loads or shows an ad.
     */
    public void initSpalshOnApplication(Application application, String splashAdId, Class<?> nextActivity, Integer mergeLimit, String appTitle, String
            appDesc) {
        this.nextActivity = nextActivity;
        this.splashAdId = splashAdId;
        this.appTitle = appTitle;
        this.appDesc = appDesc;
    }

    /**
     * The init outcome is only logged, so a failed init shows up later as failed ad loads and
     * never reaches a caller callback.
     */
    public void onApplication(Context context, String appId, boolean isDebug) {
        this.context = context;
        this.appId = appId;
        InitParams initParams = new InitParams.Builder().setDebug(isDebug).build();
        MobAdManager.getInstance().init(context, appId, initParams, new IInitListener() {
            @Override
            public void onSuccess() {
                Log.d("TAG", "IInitListener onSuccess");
            }

            @Override
            public void onFailed(String s) {
                Log.d("TAG", "IInitListener onFailed");
            }
        });
    }

    /**
     * Repeats the SDK init with the context and appId stored by the last onApplication call,
     * always with debug off; it needs onApplication to have run first.
     */
    public void tt() {
        onApplication(context, appId, false);
    }

    public void exit(Context context) {
        MobAdManager.getInstance().exit(context);
    }

    /**
     * Hides the view, destroys the banner and drops the reference. The next showBanner therefore
     * builds and loads a new banner instead of re-showing this one.
     */
    public void hideBanner() {
        // A banner whose getAdView returns null is neither hidden nor released here, so a later
        // showBanner may still re-show it.
        if (this.mBannerAd != null && this.mBannerAd.getAdView() != null) {
            this.mBannerAd.getAdView().setVisibility(View.INVISIBLE);
            this.mBannerAd.destroyAd();
            this.mBannerAd = null;
        }

    }

    /**
     * Position i picks the edge: 0 docks the banner at the top and any other value docks it at the
     * bottom, for example i = 1 gives BOTTOM | CENTER_HORIZONTAL.
     */
    public void showBanner(final Activity activity, final int i, final String bannerAdId, final OppoBannerAdListener oppoBannerAdListener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                panDuan();
                // Each call adds a fresh full-width, wrap-content FrameLayout to the activity's
                // content view, so repeated calls stack containers.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                view_root_banner = new FrameLayout(activity);
                view_root_banner.bringToFront();
                activity.addContentView(view_root_banner, params);
                if (i == 0) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view_root_banner
                            .getLayoutParams();
                    layoutParams.topMargin = 0;
                    layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    view_root_banner.setLayoutParams(layoutParams);
                } else {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view_root_banner.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    view_root_banner.setLayoutParams(layoutParams);
                }

                // This branch runs only while a banner is still held, meaning it was not hidden,
                // closed or failed. The existing banner is made visible again and no new load
                // starts.
                if (mBannerAd != null && mBannerAd.getAdView() != null) {
                    mBannerAd.getAdView().setVisibility(View.VISIBLE);
                    return;
                }
                // Captured because view_root_banner is reassigned by every showBanner call.
                // onAdClose must clear the container this banner was placed in, not one from a
                // later call.
                final FrameLayout bannerRoot = view_root_banner;
                mBannerAd = new BannerAd(activity, bannerAdId);
                mBannerAd.setAdListener(new IBannerAdListener() {
                    @Override
                    public void onAdReady() {
                        if (oppoBannerAdListener != null) {
                            oppoBannerAdListener.onAdReady();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        // Clearing the banner's own container and dropping mBannerAd makes the next
                        // showBanner load a fresh banner.
                        bannerRoot.removeAllViews();
                        if (oppoBannerAdListener != null) {
                            oppoBannerAdListener.onAdClose();
                        }
                        // Dropping the reference routes the next showBanner past the re-show
                        // branch into a fresh BannerAd.
                        if (mBannerAd != null) {
                            mBannerAd = null;
                        }
                    }

                    @Override
                    public void onAdShow() {
                        if (oppoBannerAdListener != null) {
                            oppoBannerAdListener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdFailed(String s) {
                        if (oppoBannerAdListener != null) {
                            oppoBannerAdListener.onAdFailed(s);
                        }
                        // After a failure the reference is cleared so the next showBanner builds a
                        // new ad instead of re-showing one that never loaded.
                        mBannerAd = null;
                    }

                    @Override
                    public void onAdFailed(int i, String msg) {
                        if (oppoBannerAdListener != null) {
                            oppoBannerAdListener.onAdFailed(msg);
                        }
                        mBannerAd = null;
                    }

                    @Override
                    public void onAdClick() {
                        if (oppoBannerAdListener != null) {
                            oppoBannerAdListener.onAdClick();
                        }
                    }
                });
                // The ad view is attached before loadAd, so the banner fills in in place when the
                // load finishes.
                View adView = mBannerAd.getAdView();
                if (adView != null) {
                    view_root_banner.removeAllViews();
                    view_root_banner.addView(adView);
                }
                mBannerAd.loadAd();
            }
        });

    }

    /**
     * Loads a video interstitial and shows it as soon as it is ready; the caller cannot hold it
     * back to show later.
     */
    public void showVideoChaping(final Activity activity, final String chaPingAdId, final OppoVideoChapingAdListener oppoVideoChapingAdListener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                panDuan();
                mInterstitialVideoAd = new InterstitialVideoAd(activity, chaPingAdId, new IInterstitialVideoAdListener() {
                    @Override
                    public void onAdReady() {
                        if (oppoVideoChapingAdListener != null) {
                            oppoVideoChapingAdListener.onAdReady();
                        }
                        // The null check covers a callback that arrives after the field has been
                        // cleared or replaced.
                        if (mInterstitialVideoAd != null) {
                            mInterstitialVideoAd.showAd();
                        }
                    }

                    @Override
                    public void onVideoPlayComplete() {

                    }

                    @Override
                    public void onAdFailed(String s) {
                        if (oppoVideoChapingAdListener != null) {
                            oppoVideoChapingAdListener.onAdFailed(s);
                        }
                        // The ad is destroyed, but the field still refers to it until the next
                        // showVideoChaping replaces it.
                        if (mInterstitialVideoAd != null) {
                            mInterstitialVideoAd.destroyAd();
                        }
                    }

                    @Override
                    public void onAdFailed(int i, String s) {
                        if (oppoVideoChapingAdListener != null) {
                            oppoVideoChapingAdListener.onAdFailed(s);
                        }
                        if (mInterstitialVideoAd != null) {
                            mInterstitialVideoAd.destroyAd();
                        }
                    }

                    @Override
                    public void onAdClick() {
                        if (oppoVideoChapingAdListener != null) {
                            oppoVideoChapingAdListener.onAdClick();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (oppoVideoChapingAdListener != null) {
                            oppoVideoChapingAdListener.onAdClose();
                        }
                        if (mInterstitialVideoAd != null) {
                            mInterstitialVideoAd.destroyAd();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        if (oppoVideoChapingAdListener != null) {
                            oppoVideoChapingAdListener.onAdShow();
                        }
                    }
                });
                mInterstitialVideoAd.loadAd();
            }
        });

    }

    /**
     * The interstitial lives only in a local variable captured by its listener. Nothing here keeps
     * it for later hiding or destroying.
     */
    public void showChaping(final Activity activity, final String chaPingAdId, final OppoChaPingAdListener oppoChaPingAdListener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                panDuan();
                final InterstitialAd interstitialAd = new InterstitialAd(activity, chaPingAdId);
                interstitialAd.setAdListener(new IInterstitialAdListener() {
                    @Override
                    public void onAdReady() {
                        if (oppoChaPingAdListener != null) {
                            oppoChaPingAdListener.onAdReady();
                        }
                        // The listener shows the ad directly on ready, so loading and showing are
                        // a single step for the caller.
                        interstitialAd.showAd();
                    }

                    @Override
                    public void onAdFailed(String s) {
                        if (oppoChaPingAdListener != null) {
                            oppoChaPingAdListener.onAdFailed(s);
                        }
                    }

                    @Override
                    public void onAdFailed(int i, String s) {
                        if (oppoChaPingAdListener != null) {
                            oppoChaPingAdListener.onAdFailed(s);
                        }
                    }

                    @Override
                    public void onAdClick() {
                        if (oppoChaPingAdListener != null) {
                            oppoChaPingAdListener.onAdClick();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (oppoChaPingAdListener != null) {
                            oppoChaPingAdListener.onAdClose();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        if (oppoChaPingAdListener != null) {
                            oppoChaPingAdListener.onAdShow();
                        }
                    }
                });
                interstitialAd.loadAd();
            }
        });
    }

    public void showNativeAd(String nativePosId, final OppoNativeAdListener oppoNativeAdListener) {
    }

    /**
     * Results reach the caller through onFailed(message, isError) and onReward. isError is true
     * for load or playback errors and false when the user closes the video.
     */
    public void showVideoAd(final Activity activity, final String videoPosId, final VideoListener videoListener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRewardVideoAd = new RewardVideoAd(activity, videoPosId, new IRewardVideoAdListener() {
                    @Override
                    public void onAdSuccess() {
                        // Load success alone is not enough; if the SDK says the ad is not ready,
                        // the caller gets a failure with isError true instead of an attempt to
                        // show.
                        if (mRewardVideoAd.isReady()) {
                            mRewardVideoAd.showAd();
                        } else {
                            if (videoListener != null) {
                                videoListener.onFailed("onAdSuccess: isNot Ready", true);
                            }
                        }
                    }

                    @Override
                    public void onAdFailed(String s) {
                        if (videoListener != null) {
                            videoListener.onFailed(s, true);
                        }
                    }

                    @Override
                    public void onAdFailed(int i, String s) {
                        if (videoListener != null) {
                            videoListener.onFailed(s, true);
                        }
                    }

                    @Override
                    public void onLandingPageOpen() {

                    }

                    @Override
                    public void onLandingPageClose() {

                    }

                    @Override
                    public void onVideoPlayStart() {

                    }

                    @Override
                    public void onVideoPlayError(String s) {
                        if (videoListener != null) {
                            videoListener.onFailed(s, true);
                        }
                    }

                    @Override
                    public void onVideoPlayClose(long l) {
                        // Any close, including one after a reward was already granted, is reported
                        // through onFailed with false, so callers must tell closing apart from
                        // errors by that flag.
                        if (videoListener != null) {
                            videoListener.onFailed("用户关闭", false);
                        }
                    }

                    @Override
                    public void onVideoPlayComplete() {

                    }

                    // Reward data is passed through unchanged as the SDK's varargs.
                    @Override
                    public void onReward(Object... objects) {
                        if (videoListener != null) {
                            videoListener.onReward(objects);
                        }
                    }

                    @Override
                    public void onAdClick(long l) {

                    }
                });
                // The SDK gives up fetching after 3000 ms; the timeout is then expected to arrive
                // as an onAdFailed callback.
                RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder().setFetchTimeout(3000).build();
                mRewardVideoAd.loadAd(rewardVideoAdParams);
            }
        });
    }

    /**
     * Must run before showNativeTempletAd. Calling it again adds another container to the new
     * activity and points rootLayout at it.
     */
    public void initOnActivity(Activity activity) {
        init = true;
        this.activity = activity;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        rootLayout = new FrameLayout(this.activity);
        rootLayout.bringToFront();
        this.activity.addContentView(rootLayout, params);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootLayout
                .getLayoutParams();
        // Margins are in pixels. The native ad sits 450 px above the bottom edge, centered
        // horizontally and shifted by a 90 px left margin.
        layoutParams.bottomMargin = 450;
        layoutParams.leftMargin = 90;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        rootLayout.setLayoutParams(layoutParams);
    }

    /**
     * Stores the position id and listener in shared fields, so a later accepted call replaces the
     * listener of an earlier one.
     */
    public void showNativeTempletAd(String posId, final OppoNativeTempletAdListener listener) {
        // Example: an accepted call at 0 s makes loadAd set timeOut false. A call at 2 s is
        // rejected, and calls are accepted again once the 5 s message arrives.
        if (init && timeOut) {
            this.mPosId = posId;
            this.oppoNativeTempletAdListener = listener;
            // The work goes through the handler so teardown and loading run on the handler's
            // Looper thread.
            handler.sendEmptyMessage(1);
        } else {
            Log.e("ryw", "没有初始化");
            if (listener != null) {
                // Each failing condition gets its own loadError, so a call that fails both checks
                // receives two errors. With a null listener the refusal is only logged.
                if (!init)
                    listener.loadError("没有初始化");
                if (!timeOut)
                    listener.loadError("5秒不可重复调用");
            }

        }

    }

    // Clears any previous native template ad, then loads a new one
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message triggers a full teardown and reload; the message code is not checked.
            if (tempView != null) {
                tempView.setVisibility(View.GONE);
                rootLayout.removeView(tempView);
                tempView = null;
            }
            // Clearing this reference is required, because loadAd builds a new NativeTempletAd,
            // with the current mPosId, only when the field is null.
            if (mNativeTempletAd != null) {
                mNativeTempletAd.destroyAd();
                mNativeTempletAd = null;
            }
            if (mINativeTempletAdView != null) {
                mINativeTempletAdView.destroy();
                mINativeTempletAdView = null;
            }
            loadAd();
        }
    };


    /**
     * The throttle starts when loading begins, not when the load finishes, so a slow or failed
     * load still blocks new requests for the full five seconds.
     */
    private void loadAd() {
        if (null == mNativeTempletAd) {
            timeOut = false;
            nativeTimeOutHandler.sendEmptyMessageDelayed(0, 5000);
            NativeAdSize nativeAdSize = new NativeAdSize.Builder().setWidthInDp(mWidth).setHeightInDp(mHeight).build();
            mNativeTempletAd = new NativeTempletAd(activity, mPosId, nativeAdSize, new INativeTempletAdListener() {

                @Override
                public void onAdSuccess(List<INativeTempletAdView> list) {
                    // An empty or null list is ignored without telling the listener, and the
                    // throttle still lifts only when its timer fires.
                    if (list != null && list.size() > 0) {
                        if (mINativeTempletAdView != null) {
                            mINativeTempletAdView.destroy();
                        }
                        if (oppoNativeTempletAdListener != null)
                            oppoNativeTempletAdListener.loadSuccess("load success");
                        // Clearing rootLayout first keeps only one native ad visible, since only
                        // the first ad in the list is used.
                        if (rootLayout.getChildCount() > 0) {
                            rootLayout.removeAllViews();
                        }
                        // onAdClose hides rootLayout, so it must be made visible again before the
                        // next ad is added.
                        if (rootLayout.getVisibility() != View.VISIBLE) {
                            rootLayout.setVisibility(View.VISIBLE);
                        }
                        mINativeTempletAdView = list.get(0);
                        View view = mINativeTempletAdView.getAdView();
                        if (null != view) {
                            rootLayout.addView(view);

                            // Render is called only after the view is attached to rootLayout;
                            // render failures arrive in onRenderFailed.
                            mINativeTempletAdView.render();
                        }
                    }
                }

                @Override
                public void onAdFailed(NativeAdError nativeAdError) {
                    // Load failures reach the caller as loadError. Render failures are only logged.
                    Log.d(TAG, "onAdFailed nativeAdError=" + (nativeAdError != null ? nativeAdError.toString() : "null"));
                    // String.valueOf turns a null error into the text "null", so the listener
                    // always receives a non-null string.
                    if (oppoNativeTempletAdListener != null)
                        oppoNativeTempletAdListener.loadError(String.valueOf(nativeAdError));
                }

                @Override
                public void onAdShow(INativeTempletAdView iNativeTempletAdView) {
                }

                @Override
                public void onAdClose(INativeTempletAdView iNativeTempletAdView) {
                    // Closing empties and hides the shared container rather than destroying the
                    // SDK objects; the handler releases those on the next request.
                    if (rootLayout != null && rootLayout.getChildCount() > 0) {
                        Log.d("lzgame", "移除");
                        rootLayout.removeAllViews();
                        rootLayout.setVisibility(View.GONE);
                        rootLayout.invalidate();

                    }
                }

                @Override
                public void onRenderSuccess(INativeTempletAdView iNativeTempletAdView) {
                }

                @Override
                public void onRenderFailed(NativeAdError nativeAdError, INativeTempletAdView iNativeTempletAdView) {
                    Log.d(TAG, "onRenderFailed nativeAdError=" + (nativeAdError != null ? nativeAdError.toString() : "null") + ",iNativeTempletAdView=" + (iNativeTempletAdView == null ? "null" : iNativeTempletAdView));
                }

                @Override
                public void onAdClick(INativeTempletAdView iNativeTempletAdView) {
                }
            });
        }
        // Runs outside the if, so when mNativeTempletAd already exists it is loaded again with its
        // original position id and size.
        mNativeTempletAd.loadAd();
    }

    private void destroyAd() {
        if (null != mINativeTempletAdView) {
            mINativeTempletAdView.destroy();
        }
        if (null != mNativeTempletAd) {
            mNativeTempletAd.destroyAd();
        }
    }

    private void panDuan() {

    }
}
