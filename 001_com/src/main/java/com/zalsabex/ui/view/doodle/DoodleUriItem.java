/*
 * Carries a single Uri; its only constructor calls the superclass byte constructor.
 */
package com.zalsabex.ui.view.doodle;

import android.net.Uri;

final class DoodleUriItem extends ConstructorBridge {
   Uri uri;

   protected DoodleUriItem() {
      super((byte)0);
   }
}
