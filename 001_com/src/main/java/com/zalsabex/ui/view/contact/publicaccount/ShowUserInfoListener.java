/*
 * Opens the user info screen from the host's activity for the Integer user id carried by a
 * buddy-info event.
 */
package com.zalsabex.ui.view.contact.publicaccount;

import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.event.Listener;

final class ShowUserInfoListener implements Listener {
    final PublicAccountHost host;

    ShowUserInfoListener(PublicAccountHost host) {
        this.host = host;
    }

    @Override
    public final void fire(Object obj) {
        Integer userId = (Integer)obj;
        BTUserInfoActivity.launch(host._getHostView().getActivity(), userId);
    }
}
