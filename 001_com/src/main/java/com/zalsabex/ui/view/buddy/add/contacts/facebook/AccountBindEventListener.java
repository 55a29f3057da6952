/*
 * A main-thread bus subscriber that acts only on RequestEvents tagged "facebook" whose action is
 * BIND. For such an event it shows the bind-success toast, then starts a friend fetch with a new
 * FacebookContactImportTask against the invite view's activity. Any other event, tag or action is
 * ignored.
 */
package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import com.zalsabex.app.mm.R;
import com.zalsabex.facebook.SessionManager;
import com.zalsabex.facebook2.FacebookContactImportTask;
import com.zalsabex.ui.view.buddy.add.contacts.facebook.BTBuddyFacebookContactActivity.BTFacebookInviteView;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.BindAction;
import com.veltenex.event.bus.message.RequestEvent;

/**
* on a successful facebook bind, shows a confirmation and fetches facebook friends
*/
final class AccountBindEventListener extends MainThreadSubscriber {
    final BTFacebookInviteView inviteView;

    AccountBindEventListener(BTFacebookInviteView inviteView) {this.inviteView = inviteView;}

    @Override
    public final void onEvent(BusEvent event) {
        if (event instanceof RequestEvent) {

            RequestEvent requestEvent = (RequestEvent) event;
            if (requestEvent.tag.equals("facebook")) {
                if (requestEvent.action == BindAction.BIND) {
                    ToastManager.getInstance().showToastRes(R.string.hud_facebook_account_bind_success);
                    // A fresh import task is made for each bind event, so every bind starts its
                    // own fetch.
                    SessionManager.fetchFriends(new FacebookContactImportTask(), inviteView.activity);
                }
            }
        }
    }
}
