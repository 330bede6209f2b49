package com.elvilia.opposdk.listener;

/**
 * onFailed's boolean is true for load and playback errors and false when the user closes the video.
 */
public interface VideoListener {
    void onFailed(String s, boolean isError);

    void onReward(Object... objects);
}
