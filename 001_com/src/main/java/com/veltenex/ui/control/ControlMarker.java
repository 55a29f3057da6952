/*
 * Empty interface that declares no methods; implementing it only tags a type.
 */
package com.veltenex.ui.control;

public interface ControlMarker {
}
