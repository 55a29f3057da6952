package com.veltenex.video;

/**
 * The peer of a video call, as the call events carry it.
 */
public final class VideoCallInfo {
    public final int userId;

    public VideoCallInfo(int userId) {
        this.userId = userId;
    }
}
