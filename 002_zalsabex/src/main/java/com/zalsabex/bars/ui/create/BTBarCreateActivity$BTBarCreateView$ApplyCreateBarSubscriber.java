/*
 * Handles the network response to a create-bar application sent from the create view. A successful
 * NetworkEvent opens a centred confirm dialog whose callback finishes the activity; any other
 * response shows a network-error toast. The owning view creates this subscriber once, registers
 * and unregisters it for the apply event, and passes it request ids from the submit listener.
 */
package com.zalsabex.bars.ui.create;

import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.R;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.ui.control.ConfirmDialog;
import com.veltenex.util.ResourceHelper;

class BTBarCreateActivity$BTBarCreateView$ApplyCreateBarSubscriber
  extends BTBarEventUISubscriber
{
  final BTBarCreateActivity$BTBarCreateView view;

  BTBarCreateActivity$BTBarCreateView$ApplyCreateBarSubscriber(BTBarCreateActivity$BTBarCreateView view, BTBarSubscriberCommon.OnEventType eventType)
  {
    super(eventType);
    this.view = view;
  }
  
  @Override
  public void onNetworkEvent(ResponseEvent event)
  {
    // A response that is not a NetworkEvent counts as a failure even if isSuccess would return
    // true.
    if ((event instanceof NetworkEvent) && event.isSuccess())
    {
      // The dialog is built with this view's context and shown on its root view, so the view must
      // still be attached when the response arrives.
      ConfirmDialog dialog = new ConfirmDialog(this.view.getContext(), ResourceHelper.getString(R.string.bt_bar_forum_apply_success), R.string.bt_ok);
      dialog.setCallback(new BTBarCreateActivity$BTBarCreateView$ApplyCreateBarSubscriber$SuccessDialogCallback(this));
      dialog.showAtCenter(this.view.getRootView());
    }
    else
    {
      HudToast.show(R.string.label_network_error);
    }
  }
}
