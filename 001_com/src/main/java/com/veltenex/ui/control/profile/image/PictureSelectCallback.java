/*
 * Passes the result of a picture-picking activity to the image control as a String.
 */
package com.veltenex.ui.control.profile.image;

import com.veltenex.ui.base.ActivityResultCallback;

final class PictureSelectCallback
        implements ActivityResultCallback
{
    final BBProfileBaseImageControl control;

    PictureSelectCallback(BBProfileBaseImageControl backgroundimageselector)
    {
        super();
        control = backgroundimageselector;
    }

    @Override
    public final void run(int requestCode, Object data)
    {
        // A null result is dropped. Any other value must be a String, or the cast throws, and the
        // request code is not used.
        if( data!=null )
        {
            control.onPictureSelected((String)data);
        }
    }
}
