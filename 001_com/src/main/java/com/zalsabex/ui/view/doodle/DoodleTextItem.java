/*
 * Carries a string with an index and from/to transforms, and stores the constructor argument in
 * the inherited value field.
 */
package com.zalsabex.ui.view.doodle;

final class DoodleTextItem extends ConstructorBridge {
   int index;
   Transform to;
   Transform from;
   String text;

   public DoodleTextItem(int value) {
      super((byte)0);
      this.value = value;
   }
}
