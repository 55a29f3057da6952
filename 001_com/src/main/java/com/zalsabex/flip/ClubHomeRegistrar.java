/*
 * Runnable that registers the club home activity with the router under the CLUB_HOME_ACTIVITY key;
 * ClubInitializer posts it to the main thread.
 */
package com.zalsabex.flip;

import com.zalsabex.club.ui.home.BTClubHomeActivity;
import com.veltenex.data.chat.Router;

final class ClubHomeRegistrar implements Runnable {
    final ClubInitializer owner;

    ClubHomeRegistrar(final ClubInitializer owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Router.getInstance().register("CLUB_HOME_ACTIVITY", BTClubHomeActivity.class);
    }
}
