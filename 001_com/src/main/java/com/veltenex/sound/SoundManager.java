package com.veltenex.sound;

/**
 * The app's sounds; callTones plays the rings and tones of voice calls.
 */
public final class SoundManager {
    private static final SoundManager instance = new SoundManager();

    public final CallTones callTones = new CallTones();

    private SoundManager() {
    }

    public static SoundManager getInstance() {
        return instance;
    }
}
