package com.veltenex.ui.control;

/**
 * Callback that receives a single untyped value.
 */
public interface ValueCallback {
    
    /**
     * Callback executed when a value is received.
     *
     * @param object the received value
     */
    void onValue(Object object);
}
