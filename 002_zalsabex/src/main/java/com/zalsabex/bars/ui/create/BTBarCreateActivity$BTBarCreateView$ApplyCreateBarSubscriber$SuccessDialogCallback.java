/*
 * Closes the create screen once the user dismisses the success dialog that
 * ApplyCreateBarSubscriber shows after a successful create-bar response.
 */
package com.zalsabex.bars.ui.create;

import com.veltenex.ui.control.ConfirmBoxCallback;

class BTBarCreateActivity$BTBarCreateView$ApplyCreateBarSubscriber$SuccessDialogCallback
  implements ConfirmBoxCallback
{
  final BTBarCreateActivity$BTBarCreateView$ApplyCreateBarSubscriber subscriber;

  BTBarCreateActivity$BTBarCreateView$ApplyCreateBarSubscriber$SuccessDialogCallback(BTBarCreateActivity$BTBarCreateView$ApplyCreateBarSubscriber subscriber)
  {
    this.subscriber = subscriber;
  }
  
  /**
   * The confirmed flag is ignored, so whichever dialog button is pressed, the activity is
   * finished.
   */
  public void onBBPopupConfirmBoxButtonClicked(boolean confirmed)
  {
    this.subscriber.view.finishActivity();
  }
}
