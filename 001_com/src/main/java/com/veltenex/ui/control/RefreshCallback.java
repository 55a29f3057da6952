/*
 * A callback with a single onComplete hook that takes no arguments.
 */
package com.veltenex.ui.control;

public interface RefreshCallback {

    public void onComplete ();
}
