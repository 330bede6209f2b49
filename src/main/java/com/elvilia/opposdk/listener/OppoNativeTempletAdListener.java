/*
 * Callbacks for showNativeTempletAd: one success message or one error message.
 */
package com.elvilia.opposdk.listener;

public interface OppoNativeTempletAdListener {
    void loadSuccess(String s);

    void loadError(String s);
}
