/*
 * Cancelable task that, when started, shows the Facebook feed dialog through FacebookContactHelper
 * on the contact view's activity.
 */
package com.zalsabex.ui.view.contact;

import com.zalsabex.fbshare.FacebookContactHelper;
import com.veltenex.util.CancelableRunnable;

final class ContactStartTask extends CancelableRunnable {
   final BTContactView view;

   ContactStartTask(BTContactView contactView) {
      this.view = contactView;
   }

   @Override
   protected final void start() {
      FacebookContactHelper.showFeedDialog(this.view.getActivity());
   }
}
