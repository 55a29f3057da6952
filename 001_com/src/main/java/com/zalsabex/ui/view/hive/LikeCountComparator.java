/*
 * Raw Comparator over BTBarThreadInfo objects; any other element type fails with a
 * ClassCastException in compare.
 */
package com.zalsabex.ui.view.hive;

import com.zalsabex.bars.data.BTBarThreadInfo;

import java.util.Comparator;

final class LikeCountComparator implements Comparator {
    final BTHiveView hiveView;
    LikeCountComparator(BTHiveView view) {
        hiveView = view;
    }

    // sorts threads by like count, highest first
    @Override
    public final int compare(Object first, Object second) {
        BTBarThreadInfo t1 = (BTBarThreadInfo)first;
        BTBarThreadInfo t2 = (BTBarThreadInfo)second;
        // For example, t1 with 5 likes and t2 with 9 gives 4, so t1 sorts after t2.
        return t2.getLikeCount() - t1.getLikeCount();
    }
}
