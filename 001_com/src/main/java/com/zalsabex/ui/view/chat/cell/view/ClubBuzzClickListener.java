/*
 * Click handler for a club buzz cell that broadcasts the clicked buzz id on the app-wide event
 * bus, rather than opening a screen itself.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.view.View;

import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventBus;

final class ClubBuzzClickListener implements View.OnClickListener {

    final String buzzId;
    final BBClubBuzzItemUIView view;

    ClubBuzzClickListener(BBClubBuzzItemUIView view, String buzzId) {
        this.view = view;
        this.buzzId = buzzId;
    }

    public final void onClick(View v) {
        // Listeners registered under this event key receive the id wrapped in a BuzzEvent.
        EventBus.getInstance().dispatch("CLUB_BUZZ_CLICKED", new BuzzEvent((Object) buzzId));
    }
}
