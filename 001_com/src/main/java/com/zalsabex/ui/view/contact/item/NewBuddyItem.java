package com.zalsabex.ui.view.contact.item;

import com.veltenex.bean.BBBuddyIdInfo;

/**
 * represents a newly added buddy item in the contact view.
 */
public final class NewBuddyItem extends BuddyItem
{
    /**
     * This field shadows BuddyItem's field but is set to the same object, so both getters return
     * the same info.
     */
    private BBBuddyIdInfo buddyInfo;

    /**
     * Creates a newly added buddy item.
     * 
     * @param buddyInfo buddyinfo
     */
    public NewBuddyItem(BBBuddyIdInfo buddyInfo)
    {
        super(buddyInfo);
        this.buddyInfo = buddyInfo;
    }

    /**
     * gets buddy info.
     * 
     * @return buddy info
     */
    public final BBBuddyIdInfo getBuddyInfo()
    {
        return buddyInfo;
    }

    @Override
    public final String getType()
    {
        // This differs from BuddyItem's tag, so any type check must list "newBuddy_i" separately,
        // as ContactActionListener does.
        return "newBuddy_i";
    }

    @Override
    public final String toString()
    {
        return buddyInfo.toString();
    }
}
