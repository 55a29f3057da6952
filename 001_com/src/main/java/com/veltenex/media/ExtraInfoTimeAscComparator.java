/*
 * Orders BBExtraBuddyInfo records by ascending last update time, comparing explicitly rather than
 * by subtraction. Equal times give 0, so Collections.sort, being stable, keeps their input order;
 * getSortedExtraBuddies sorts with it.
 */
package com.veltenex.media;

import com.veltenex.bean.BBExtraBuddyInfo;

import java.util.Comparator;

/*
 * ascending time order sorting Comparator
 */
final class ExtraInfoTimeAscComparator implements Comparator
{
    ExtraInfoTimeAscComparator()
    {
    }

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
            return 1;
        }
        else
        {
            return -1;
        }
    }
}
