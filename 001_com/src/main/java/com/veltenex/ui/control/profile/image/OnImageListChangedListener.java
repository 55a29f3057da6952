/*
 * Callback raised after the profile image list changes, for example after an image is deleted.
 */
package com.veltenex.ui.control.profile.image;

public interface OnImageListChangedListener
{
    void onImageListChanged();

}
