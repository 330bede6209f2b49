/*
 * Callbacks for showChaping: ready, show, click, close and a failure message.
 */
package com.elvilia.opposdk.listener;

public interface OppoChaPingAdListener {
    void onAdReady();

    void onAdClose();

    void onAdShow();

    void onAdFailed(String s);

    void onAdClick();
}
