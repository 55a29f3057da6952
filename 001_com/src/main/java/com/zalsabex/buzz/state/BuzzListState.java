/*
 * Single shared holder for the ordered neighbour buzz ids, a page cursor over them in pages of 20,
 * and a retry counter. saveItemIds replaces the ids, resets to page 0 and persists non-empty lists
 * as JSON. getPageItems, nextPage and isLastPage walk the list.
 */
package com.zalsabex.buzz.state;

import com.veltenex.media.DailyLifeConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class BuzzListState {

    private List<Long> itemIds = new ArrayList<>();
    private int page = 0;	// Starting page
    private static BuzzListState instance = new BuzzListState();

    private int retryCount = 0;

    public BuzzListState() {
        // Starts from the nearby buzz ids that DailyLifeConfig returns.
        itemIds.addAll(DailyLifeConfig.getInstance().getNearbyBuzzIds());
    }

    public synchronized static BuzzListState getInstance() {
        return instance;
    }

    public final void saveItemIds(ArrayList<Long> itemIds) {
        this.itemIds.clear();
        page = 0;

        this.itemIds.addAll(itemIds);

        DailyLifeConfig config = DailyLifeConfig.getInstance();
        // An empty list clears the ids in memory but leaves the saved JSON as it was.
        if (itemIds != null && itemIds.size() > 0) {
            config._setString("nearby_buzz", new JSONArray(itemIds).toString());
        }
    }

    public final List<Long> getPageItems() {

        // With 45 ids, page 2 starts at 40 and returns ids 40 to 44, and page 3 returns an empty
        // list.
        int start = page * 20;

        List<Long> pageItems = new ArrayList<>();
        if(start < itemIds.size()) {
            pageItems.addAll(
                    itemIds.subList(start,
                            Math.min(start + 20, itemIds.size())
                    )
            );
        }
        return pageItems;
    }

    public final void nextPage() {
        this.page ++;
    }

    public final void incrementRetry() {
        this.retryCount ++;
    }

    public final boolean isLastPage() {
        // True once the current page starts at or past the end; with 45 ids that is page 3, since
        // 60 ≥ 45.
        return (page * 20 >= itemIds.size());
    }

    public final int getPage() {
        return this.page;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final void resetRetry() {
        this.retryCount = 0;
    }


}
