package com.veltenex.util;

/**
 * Simple Callback
 */
public interface Callback {
    /**
     * Callback Method
     */
    void run();
}
