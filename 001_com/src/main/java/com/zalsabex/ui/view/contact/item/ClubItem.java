package com.zalsabex.ui.view.contact.item;

import com.zalsabex.club.data.BTClubInfo;

/**
 * represents a club item in contact view.
 */
public final class ClubItem extends ContactItem
{

    /**
     * A club entry has its own type tag, which the buddy and group checks in the menu handler do
     * not match.
     */
    private BTClubInfo club;

    /**
     * Creates a club item.
     * 
     * @param buzzGroup club info
     */
    public ClubItem(BTClubInfo buzzGroup)
    {
        super();
        club = buzzGroup;
    }

    /**
     * Gets the club info.
     * 
     * @return club info
     */
    public final BTClubInfo getClub()
    {
        return club;
    }

    @Override
    public final String getType()
    {
        return "club_i";
    }
}
