/*
 * Callbacks a banner reports: ready, show, click, close and failure message.
 */
package com.elvilia.opposdk.listener;

public interface OppoBannerAdListener {
    void onAdReady();

    void onAdClose();

    void onAdShow();

    void onAdFailed(String s);

    void onAdClick();
}
