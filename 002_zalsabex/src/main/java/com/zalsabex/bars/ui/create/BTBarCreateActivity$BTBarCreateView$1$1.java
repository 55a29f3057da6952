package com.zalsabex.bars.ui.create;

import com.veltenex.ui.control.ConfirmBoxCallback;

/**
 * Confirm-box callback for the create-success dialog; any button closes the screen, whatever the
 * confirmed flag says.
 */
class BTBarCreateActivity$BTBarCreateView$1$1
  implements ConfirmBoxCallback
{
  final BTBarCreateActivity$BTBarCreateView$1 subscriber;

  BTBarCreateActivity$BTBarCreateView$1$1(BTBarCreateActivity$BTBarCreateView$1 subscriber)
  {
    this.subscriber = subscriber;
  }
  
  public void onBBPopupConfirmBoxButtonClicked(boolean confirmed)
  {
    this.subscriber.view.finishActivity();
  }
}
