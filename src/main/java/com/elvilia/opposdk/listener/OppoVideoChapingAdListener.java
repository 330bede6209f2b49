/*
 * Callbacks for showVideoChaping: ready, show, click, close and a failure message.
 */
package com.elvilia.opposdk.listener;

public interface OppoVideoChapingAdListener {
    void onAdReady();

    void onAdClose();

    void onAdShow();

    void onAdFailed(String s);

    void onAdClick();
}
