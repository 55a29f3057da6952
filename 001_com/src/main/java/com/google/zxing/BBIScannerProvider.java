package com.google.zxing;

import android.net.Uri;

/**
 * Gives the scanner the picture to read when it scans a picked image instead of the camera.
 */
public interface BBIScannerProvider {
    Uri getBitmapUri();
}
