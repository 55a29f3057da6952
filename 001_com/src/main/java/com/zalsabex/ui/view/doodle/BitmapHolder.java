/*
 * Pairs a bitmap with an integer count that starts at zero.
 */
package com.zalsabex.ui.view.doodle;

import android.graphics.Bitmap;

final class BitmapHolder {
   Bitmap bitmap;
   int loadCount = 0;

   private BitmapHolder() {
   }

   BitmapHolder(byte marker) {
      this();
   }
}
