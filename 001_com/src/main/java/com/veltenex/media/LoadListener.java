/*
 * Pair of callbacks that tell a listener whether a load completed or failed.
 */
package com.veltenex.media;

public interface LoadListener {
    public void onComplete();
    public void onError();
}
