/*
 * Voice-call request for a user id payload. An online buddy is called at once. For an offline
 * buddy, an unexpired last-invite time shows the invite-sent notice, and an expired one opens the
 * voice-call invite popup.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.call.ExpiringTimestamps;
import com.veltenex.call.VoiceCallManager;
import com.veltenex.event.Listener;
import com.veltenex.imageloader.buddy.BuddyCache;

final class ContactItemSelectListener implements Listener {

    final ContactPresenter controller;
    ContactItemSelectListener(ContactPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void fire(Object data) {
        // Unboxing throws NullPointerException if the payload is null.
        int userId = (Integer) data;
        if (BuddyCache.getInstance().isOnline(userId)) {
            VoiceCallManager.getInstance().startOutgoingCall(userId);
        } else if(!ExpiringTimestamps.getInstance().isLastTimeExpired(userId)){
            this.controller.showInviteSentHud();
        } else {
            this.controller.showVoiceCallInvitePopup(userId);
        }
    }
}
