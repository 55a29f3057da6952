/*
 * Tag list for a club: wires a ClubTagController to the base list, in selection mode.
 */
package com.zalsabex.ui.view.chat.tag;

import android.content.Context;

public class BBClubTagOverlayListView extends BBBaseOverlayListView {
    
    /**
     * Read by ClubMemberSection to load members and by ClubTagController as the event key.
     */
    long clubId;
    
    public BBClubTagOverlayListView(Context context, long clubId)
    {
        super(context);
        this.clubId = clubId;
        
        controller = new ClubTagController(this);
        controller.attach(listView, this);
        controller.setSelectionMode(true);
    }
}
