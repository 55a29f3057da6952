/*
 * Player screen for a live show that adds shared app state and gift error messages on top of its
 * parent player. The lifecycle methods keep the foreground flags of
 * LiveShowActivityLifeCycleMonitor and LiveSessionManager in step, tell the session manager when
 * the screen stops, and pair the EventBus2 registration in onCreate with removal in onDestroy.
 * onGiftResponse turns a send-gift error code into a snackbar on viewPager, and chatRoomManager's
 * balance is loaded in showVideo and refreshed on the result of request 1002.
 */
package com.zalsabex.liveshow;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zalsabex.liveshow.broadcast.LiveShowActivityLifeCycleMonitor;
import com.veltenex.manager.LiveSessionManager;
import com.ixtefen.android.talktalk.plugin.TencentPlayerActivity;
import com.ixtefen.android.talktalk.plugin.data.GiftData2;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.plugin.util.SnackbarHelper;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse;

public class MobileShowActivity extends TencentPlayerActivity{

    com.ixtefen.android.event.EventListener eventListener2 = new MobileShowEventListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus2.register(eventListener2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LiveShowActivityLifeCycleMonitor.updateForegroundStatus(true);
        LiveSessionManager.getInstance().setForeground(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LiveShowActivityLifeCycleMonitor.updateForegroundStatus(false);
        LiveSessionManager.getInstance().setForeground(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LiveSessionManager.getInstance().handleStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(eventListener2);
        // When this player was the only screen in its task, closing it relaunches the app's splash
        // screen instead of leaving the user outside the app; a recreation, as on rotation, does not.
        if (isFinishing() && isTaskRoot()) {
            Intent launchIntent = new Intent();
            launchIntent.setComponent(new ComponentName(getPackageName(), "com.zalsabex.ui.view.boarding.BTSplashActivity"));
            startActivity(launchIntent);
        }
    }

    public final void onGiftResponse(int errorType, @Nullable GiftData2 gift) {
        // Error codes are compared with the values of the protocol enum; any value that matches
        // none of them falls through to the generic network error message.
        if (errorType == SendGiftResponse.SendGiftErrorType.ReceiverNotInChannel.getValue()) {
            SnackbarHelper.show(viewPager, RString.tt_gift_no_singer, 0);
        } else if(errorType == SendGiftResponse.SendGiftErrorType.NotEnoughSilverCoins.getValue() || errorType == SendGiftResponse.SendGiftErrorType.NotEnoughShells.getValue()){
            // Running short of silver coins and running short of shells share one message, and its
            // action is handled by MobileShowTopUpClick.
            SnackbarHelper.showAction(viewPager, RString.tt_gift_insufficient_balance, RString.tt_topup, new MobileShowTopUpClick(this));
        } else if (errorType == SendGiftResponse.SendGiftErrorType.NotEnough.getValue()) {
            if (gift != null) {
                // With a gift, the hint is filled in with its quantity and name, so a gift named
                // Rose with quantity 5 gives the string 5 and Rose; without a gift, a fixed
                // message is shown.
                String message = getString(RString.bt_quantity_hint, Integer.valueOf(gift.quantity), gift.name);
                SnackbarHelper.show(viewPager, message, -1);
            } else {
                SnackbarHelper.show(viewPager, RString.bt_quantity_exceed);
            }
        } else {
            SnackbarHelper.show(viewPager, RString.tt_network_error_message);
        }
    }

    @Override
    protected final void disconnectService() {
        super.disconnectService();
        // The event is posted only after the parent's disconnect has returned, so listeners get
        // clear_show_stack_done once that call has finished.
        EventBus2.post("clear_show_stack_done");
    }

    public final void showVideo() {
        chatRoomManager.loadBalance(new MobileShowBalanceCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1002 refresh the balance; all other results are left to
        // the parent.
        if (requestCode == 1002) {
            chatRoomManager.refreshBalance();
        }
    }
}
