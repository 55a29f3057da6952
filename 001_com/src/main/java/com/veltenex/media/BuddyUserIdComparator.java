/*
 * Raw Comparator that orders Buddy objects by ascending userId, found by subtracting the ids.
 * updateContactNames sorts with it before merging buddies with accounts.
 */
package com.veltenex.media;

import AccountBinding.Buddy;

import java.util.Comparator;

/*
 * comparator by userid
 */
final class BuddyUserIdComparator implements Comparator
{
    final BuddyManager manager;

    BuddyUserIdComparator(BuddyManager manager)
    {
        this.manager = manager;
    }

    public final int compare(Object lhs, Object rhs)
    {
        Buddy lhsObj = (Buddy) lhs;
        Buddy rhsObj = (Buddy) rhs;
        return lhsObj.userId - rhsObj.userId;
    }
}
