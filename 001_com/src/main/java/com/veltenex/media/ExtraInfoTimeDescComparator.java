/*
 * Reverse of the ascending comparator: later update times sort first, and equal times keep their
 * input order under the stable Collections.sort. getExtraBuddyList uses it.
 */
package com.veltenex.media;

import com.veltenex.bean.BBExtraBuddyInfo;

import java.util.Comparator;

/*
 * descending time order sorting Comparator
 */
final class ExtraInfoTimeDescComparator implements Comparator
{
    final BuddyManager manager;

    ExtraInfoTimeDescComparator(BuddyManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final int compare(Object lhs, Object rhs)
    {
        BBExtraBuddyInfo lhsObj = (BBExtraBuddyInfo) lhs;
        BBExtraBuddyInfo rhsObj = (BBExtraBuddyInfo) rhs;

        if (lhsObj.getLastUpdateTime() == rhsObj.getLastUpdateTime())
        {
            return 0;
        }
        else if (lhsObj.getLastUpdateTime() > rhsObj.getLastUpdateTime())
        {
            // Example: comparing a time of 200 with a time of 100 returns -1, so 200 sorts first.
            return -1;
        }
        else
        {
            return 1;
        }
    }
}
