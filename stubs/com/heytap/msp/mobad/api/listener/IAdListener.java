/*
 * Stand-in for OPPO's HeyTap ad SDK, which no registry serves: only the members this project calls,
 * with plain behaviour computed from the input. It fetches and shows no real ad.
 */
package com.heytap.msp.mobad.api.listener;

/**
 * The callbacks that the banner, interstitial and interstitial video listeners share.
 */
public interface IAdListener {
    void onAdReady();

    void onAdClose();

    void onAdShow();

    void onAdFailed(String s);

    void onAdFailed(int code, String msg);

    void onAdClick();
}
