package com.veltenex.video;

/**
 * A video call signal from a peer: its action ("a." accept, "r." reject, else an invitation) and
 * the sender's user id.
 */
public final class VideoCallMessage {
    public String action = "";
    public int fromId;
}
