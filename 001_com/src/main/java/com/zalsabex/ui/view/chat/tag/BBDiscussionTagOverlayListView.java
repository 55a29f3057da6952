/*
 * Tag list for a discussion: builds the base view, then wires a DiscussionTagController to its
 * list, in selection mode.
 */
package com.zalsabex.ui.view.chat.tag;

import android.content.Context;

public class BBDiscussionTagOverlayListView extends BBBaseOverlayListView {
    
    /**
     * Used by DiscussionMemberSection to load members and as the key of each selection event.
     */
    long discussionId;
    
    public BBDiscussionTagOverlayListView(Context context, long discussionId)
    {
        super(context);
        this.discussionId = discussionId;
        
        controller = new DiscussionTagController(this);
        controller.attach(listView, this);
        controller.setSelectionMode(true);
    }
}
