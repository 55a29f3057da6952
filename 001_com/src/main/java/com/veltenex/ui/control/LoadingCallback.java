/*
 * A callback with one onComplete hook that takes no arguments.
 */
package com.veltenex.ui.control;

public interface LoadingCallback {

    public void onComplete ();
}
