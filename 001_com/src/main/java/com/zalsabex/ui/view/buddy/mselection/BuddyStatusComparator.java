/*
 * Orders strip entries by the time stored in the view's sortKeys for each user, earliest first;
 * for keys 100 and 105, the entry with 100 sorts first. Entries whose item or buddy info is null
 * compare as equal.
 */
package com.zalsabex.ui.view.buddy.mselection;

import com.zalsabex.ui.view.contact.item.BuddyItem;

import java.util.Comparator;

final class BuddyStatusComparator implements Comparator
{
    final BTBuddyMSelectionBaseActionView view;

    BuddyStatusComparator(BTBuddyMSelectionBaseActionView view)
    {
	this.view = view;
    }

    @Override
    public final int compare(Object buddy1, Object buddy2)
    {
	BuddyItem b1 = (BuddyItem) buddy1, b2 = (BuddyItem) buddy2;
	if (b1 == null || b1.getBuddyInfo() == null)
	    return 0;
	if (b2 == null || b2.getBuddyInfo() == null)
	    return 0;

	if (view.sortKeys.get(b1.getBuddyInfo().getUserId()) > view.sortKeys.get(b2.getBuddyInfo().getUserId()))
	{
	    return 1;
	}
	else if (view.sortKeys.get(b1.getBuddyInfo().getUserId()) < view.sortKeys.get(b2.getBuddyInfo().getUserId()))
	{
	    return -1;
	}
	else
	{
	    return 0;
	}
    }
}
