package com.zalsabex.ui.view.contact.item;

import com.veltenex.bean.BBBuddyIdInfo;

/**
 * represents a online buddy item in the contact view.
 */
public final class OnlineBuddyItem extends BuddyItem
{

    /**
     * Creates a online buddy item.
     * 
     * @param buddyInfo buddyInfo
     */
    public OnlineBuddyItem(BBBuddyIdInfo buddyInfo)
    {
        // Differs from BuddyItem only in its type tag.
        super(buddyInfo);
    }

    @Override
    public final String getType()
    {
        // ContactActionListener counts this tag as a buddy.
        return "online_buddy_i";
    }
}
