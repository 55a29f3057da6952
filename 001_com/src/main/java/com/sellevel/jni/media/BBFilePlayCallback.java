/*
 * Reports stream playback progress as sizes, and the final size at finish.
 */
package com.sellevel.jni.media;

public interface BBFilePlayCallback {
    public void onFinish(int size);
    public void onPlaying(int nSize, int totalSize);
}
