/*
 * Runs on the main thread. When a bus event carries a Long item id for a type-1 post by the
 * browsed user, it inserts that post's images at the front of the browser. Matching pageGroups
 * entries go in at the same positions. It then refreshes the adapter and shifts the selection by
 * the number of added pages, so the same image stays selected.
 */
package com.zalsabex.ui.view.buzz.image;

import android.util.Pair;

import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

import java.util.Collection;

final class BuzzBrowserNewItemListener extends MainThreadSubscriber {
    private BBBuzzImageBrowserView browserView;

    BuzzBrowserNewItemListener(BBBuzzImageBrowserView browserView) {
        super();
        this.browserView = browserView;
    }

    @Override
    public final void onEvent(BusEvent e) {
        if (e != null && e.data instanceof Long) {
            long itemId = ((Long) e.data).longValue();
            DailyLifeManager.getInstance();
            BBDailyLifeItemInfo item = DailyLifeManager.getItemById(itemId);
            // Only type 1 qualifies here, whereas the initial load also accepts type 4.
            boolean visible = item != null && item.getUserId() == this.browserView.userId && item.getItemType() == 1;
            if (visible) {
                Collection<BBDailyMediaInfo> medias = item.getReadonlyMediaList();
                int pageCount = medias.size();
                if (pageCount != 0) {
                    int pos = 0;
                    for (BBDailyMediaInfo media : medias) {
                        this.browserView.addItem(media, pos);
                        // Images and groups are inserted at the same index to keep the lists
                        // parallel: two images give (0,2) and (1,2) at positions 0 and 1.
                        this.browserView.pageGroups.add(pos, new Pair(pos, pageCount));
                    
                        pos++;
                    }
                }
                
                this.browserView.mViewPager.getAdapter().notifyDataSetChanged();
                // The shift keeps the same image selected: index 3 becomes 5 after a two-image
                // post, and a post with no images leaves it unchanged.
                this.browserView.setSelectedItemIndex(this.browserView.getSelectedItemIndex() + pageCount);
            }
        }

    }
}
