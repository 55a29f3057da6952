/*
 * Marker interface with no methods; BBProfileImagesControl only stores an instance of it.
 */
package com.veltenex.ui.image;

public interface ImageChangeListener
{
}
