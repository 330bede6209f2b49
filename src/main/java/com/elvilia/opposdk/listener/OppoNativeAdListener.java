package com.elvilia.opposdk.listener;

/**
 * Taken by OppoAdUtil.showNativeAd, which calls nothing on it yet.
 */
public interface OppoNativeAdListener {
}
