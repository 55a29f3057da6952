package com.zalsabex.ui.view.contact.item;

import com.veltenex.bean.BBUserInfo;

/**
 * represents a user item in contact view.
 */
public final class UserItem extends ContactItem
{

    /**
     * public type name of user item.
     */
    public static String typeName = "user_i";
    /**
     * Unlike the buddy items, this wraps a BBUserInfo, and its type tag is not among the buddy
     * types the menu handler checks.
     */
    private BBUserInfo user;

    /**
     * Creates a user item.
     * 
     * @param user user info
     */
    public UserItem(BBUserInfo user)
    {
        super();
        this.user = user;
    }

    @Override
    public final String getType()
    {
        return typeName;
    }

    /**
     * Gets the user info.
     * 
     * @return user
     */
    public final BBUserInfo getUser()
    {
        return user;
    }
}
