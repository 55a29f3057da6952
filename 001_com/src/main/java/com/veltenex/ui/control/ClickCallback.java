/*
 * A callback with a single onClick hook that takes no arguments.
 */
package com.veltenex.ui.control;

public interface ClickCallback {

    public void onClick ();
}
