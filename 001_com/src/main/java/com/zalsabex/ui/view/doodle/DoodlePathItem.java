/*
 * Carries a path with its colour and stroke width, and stores the constructor argument in the
 * inherited value field.
 */
package com.zalsabex.ui.view.doodle;

import android.graphics.Path;

final class DoodlePathItem extends ConstructorBridge {
   int color;
   Path path;
   float strokeWidth;

   public DoodlePathItem(int value) {
      super((byte)0);
      this.value = value;
   }
}
