/*
 * Callback a loader uses to read a file from disk as a bitmap, resized.
 */
package com.zalsabex.bars.ui.widgets;

import android.graphics.Bitmap;

public interface IBTBarThumbProcess {
    Bitmap loadResizeImageFromDisk(final String filePath);
}
