package com.zalsabex.ui.view.contact.item;

import com.veltenex.discussion.DiscussionHolder;

/**
 * represents a group item in contact view.
 */
public final class GroupItem extends ContactItem
{

    /*
     * public type name for group item.
     */
    public static String typeName = "group_i";
    /**
     * typeName is a mutable public static, and getType and ContactActionListener both read it, so
     * changing it changes both.
     */
    private DiscussionHolder group;

    /**
     * Creates a group item.
     * 
     * @param group a group
     */
    public GroupItem(DiscussionHolder group)
    {
        super();
        this.group = group;
    }

    /**
     * Gets the group.
     * 
     * @return a group
     */
    public final DiscussionHolder getGroup()
    {
        return group;
    }

    @Override
    public final String getType()
    {
        return typeName;
    }
}
