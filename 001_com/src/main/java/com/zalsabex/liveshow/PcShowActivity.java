/*
 * Runs a PC live show on top of PcLiveShowActivity. A gift event listener stays registered on
 * EventBus2 from onCreate to onDestroy. On resume and pause the activity sets the lifecycle
 * monitor and the foreground manager together, and on stop it reports the stop. Gift send error
 * codes are turned into snackbars, and "clear_show_stack_done" is posted after disconnectService.
 * When the activity finishes while it is the task root, it starts the splash activity.
 */
package com.zalsabex.liveshow;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zalsabex.liveshow.broadcast.LiveShowActivityLifeCycleMonitor;
import com.veltenex.manager.LiveShowForegroundManager;
import com.ixtefen.android.event.BusEventListener;
import com.ixtefen.android.talktalk.plugin.PcLiveShowActivity;
import com.ixtefen.android.talktalk.plugin.data.GiftData2;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.plugin.util.UiHelper;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse;

public class PcShowActivity
  extends PcLiveShowActivity
{
  /**
   * The same instance is registered in onCreate and unregistered in onDestroy; unregistering a
   * different object would leave this one on the bus.
   */
  BusEventListener giftEventListener = new PcShowEventListener(this);
  
  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    EventBus2.register(giftEventListener);
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    // Both flags go true together here and go false together in onPause.
    LiveShowActivityLifeCycleMonitor.setActive(true);
    LiveShowForegroundManager.getInstance().setForeground(true);
  }
  
  @Override
  protected void onPause()
  {
    super.onPause();
    LiveShowActivityLifeCycleMonitor.setActive(false);
    LiveShowForegroundManager.getInstance().setForeground(false);
  }
  
  @Override
  protected void onStop()
  {
    super.onStop();
    LiveShowForegroundManager.getInstance().onStopped();
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    EventBus2.unregister(giftEventListener);
    // When this was the only activity in the task, closing it would leave the app empty, so the
    // splash activity is started instead; a recreation, as on rotation, starts nothing.
    if (isFinishing() && isTaskRoot())
    {
      Intent intent = new Intent();
      intent.setComponent(new ComponentName(getPackageName(), "com.zalsabex.ui.view.boarding.BTSplashActivity"));
      startActivity(intent);
    }
  }
  
  public final void onSendGiftError(int errorType, @Nullable GiftData2 giftData)
  {
    // A receiver that is not in the channel gets its own message and returns at once.
    if (errorType == SendGiftResponse.SendGiftErrorType.ReceiverNotInChannel.getValue())
    {
      UiHelper.showSnackbar(viewPager, LiveShowStrings.tt_gift_no_singer, 0);
      return;
    }
    // Silver coin and shell shortages both skip this block and reach the top-up snackbar at the
    // end.
    if ((errorType != SendGiftResponse.SendGiftErrorType.NotEnoughSilverCoins.getValue()) && (errorType != SendGiftResponse.SendGiftErrorType.NotEnoughShells.getValue()))
    {
      if (errorType == SendGiftResponse.SendGiftErrorType.NotEnough.getValue())
      {
        // The gift's quantity and name are filled into the hint; for example, quantity 5 and a
        // gift name become the two format arguments. With no gift data, a generic
        // quantity-exceeded message is shown.
        if (giftData != null)
        {
          String message = getString(LiveShowStrings.bt_quantity_hint, new Object[] { Integer.valueOf(giftData.quantity), giftData.name });
          UiHelper.showSnackbarText(viewPager, message, -1);
          return;
        }
        UiHelper.showShortSnackbar(viewPager, LiveShowStrings.bt_quantity_exceed);
        return;
      }
      // Every other code, including unknown values, shows the network error message.
      UiHelper.showShortSnackbar(viewPager, LiveShowStrings.tt_network_error_message);
      return;
    }
    UiHelper.showSnackbarWithAction(viewPager, LiveShowStrings.tt_gift_insufficient_silver_balance, LiveShowStrings.tt_topup, new PcShowTopUpClickListener(this));
  }
  
  @Override
  protected final void disconnectService()
  {
    super.disconnectService();
    // The event is posted only after the superclass disconnect has returned.
    EventBus2.post("clear_show_stack_done");
  }
  
  public final void exitActivity()
  {
    // Only installs an exit listener on the chat room manager; chatRoomManager must already exist,
    // which is why PcShowActivity_ calls this after initChatRoom.
    chatRoomManager.setExitListener(new PcShowExitListener(this));
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1002 clears the chat whatever the result code is.
    if (requestCode == 1002) {
      chatRoomManager.clearChat();
    }
  }
}
