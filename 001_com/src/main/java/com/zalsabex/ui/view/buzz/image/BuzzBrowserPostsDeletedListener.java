/*
 * Runs on the main thread for an IdListEvent. It removes every page of each deleted post from the
 * full browser along with the matching pageGroups entries, and adjusts the selected index as it
 * goes. It then finishes the activity when no pages remain, or else refreshes the adapter and
 * reselects.
 */
package com.zalsabex.ui.view.buzz.image;

import android.util.Pair;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.IdListEvent;

import java.util.List;

final class BuzzBrowserPostsDeletedListener extends MainThreadSubscriber {
    private BBBuzzImageBrowserView browserView;

    BuzzBrowserPostsDeletedListener(BBBuzzImageBrowserView browserView) {
        super();
        this.browserView = browserView;
    }

    @Override
    public final void onEvent(BusEvent evt) {
        if (evt instanceof IdListEvent) {
            IdListEvent deletedIdsEvent = (IdListEvent) evt;
            List<Long> deletedIds = deletedIdsEvent.ids;
            // The selection is read once, before any removal, and then corrected for each group
            // removed.
            int curSelect = this.browserView.getSelectedItemIndex();

            for (Long deletedId : deletedIds) {
                long id = deletedId.longValue();
                // Ids not shown in the browser return -1 and are ignored.
                int removeIndex = this.browserView.findFirstPageIndex(id);

                if (removeIndex >= 0) {
                    // The entry at the group's first page holds the post's total page count.
                    Pair<Integer, Integer> group = (Pair) this.browserView.pageGroups.get(removeIndex);
                    int groupSize = group.second.intValue();
                                        
                    for (int i = 0; i < groupSize; ++i) {
                        // Removing at the same index repeatedly works because each removal shifts
                        // the next page of the group down into that slot.
                        this.browserView.removeItem(removeIndex);
                        this.browserView.pageGroups.remove(removeIndex);
                    }
                    
                    // Only groups before the selection move it: selection 5 minus a group of 3 at
                    // index 1 gives 2. If the selected page's own post is removed, the index is
                    // unchanged and lands on the following page.
                    if (removeIndex < curSelect) {
                        curSelect -= groupSize;
                        if (curSelect < 0) {
                            curSelect = 0;
                        }
                    }
                }
            }

            int count = this.browserView.getTotalItemCount();
            if (count == 0) {
                this.browserView.finishActivity();
            } else {
                this.browserView.mViewPager.getAdapter().notifyDataSetChanged();
                // A selection past the end is clamped to the last page: count 4 with curSelect 4
                // selects 3.
                if (curSelect >= count) {
                    this.browserView.setSelectedItemIndex(count - 1);
                } else {
                    this.browserView.setSelectedItemIndex(curSelect);
                }
            }
        }

    }
}
