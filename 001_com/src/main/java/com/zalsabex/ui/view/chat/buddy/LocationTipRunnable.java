/*
 * Builds a LikeConfirmBox for the chat's user and fills in that user's location text from
 * DeviceLocator. It then shows the box as a popup over the chat view and keeps it in activePopup.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.ui.control.LikeConfirmBox;

final class LocationTipRunnable implements Runnable {

    LocationTipRunnable(BTBuddyChatView chatView1) {
        chatView = chatView1;
    }

    final BTBuddyChatView chatView;

    @Override
    public final void run() {
        chatView.activePopup = new LikeConfirmBox(chatView.getActivity(), (int) chatView.chatId, true);
        String location = DeviceLocator.getInstance().getLocationText((int) chatView.chatId);
        chatView.activePopup.setLocation(location);
        chatView.activePopup.showInPopup(chatView);
    }
}
