/*
 * Empty marker interface with no methods, so it declares no contract of its own.
 */
package com.veltenex.ui.control;

public interface ControlCallback {
}
