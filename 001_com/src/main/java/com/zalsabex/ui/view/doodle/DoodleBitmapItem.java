/*
 * Carries a bitmap with start and end transforms, and stores the constructor argument in the
 * inherited value field.
 */
package com.zalsabex.ui.view.doodle;

import android.graphics.Bitmap;

final class DoodleBitmapItem extends ConstructorBridge {
   Transform endPos;
   Transform startPos;
   Bitmap bitmap;

   public DoodleBitmapItem(int value) {
      super((byte)0);
      this.value = value;
   }
}
