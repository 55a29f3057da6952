/*
 * Declares an empty marker interface with no methods.
 */
package com.veltenex.ui.control.image;

public interface PagerMarker {

}
