/*
 * Keeps nearby buzz ids, saved through the account manager, and hands them out in batches of 20.
 * The constructor loads the saved ids. The setters replace or extend the list and save the whole
 * list. Callers read getCurrentBatch and then incrementBatch until end reports nothing left. A
 * page counter is kept alongside, changed only by incrementPage and resetPage.
 */
package com.zalsabex.buzz.nearbyBuzz;

import com.veltenex.manager.AccountManager;

import java.util.ArrayList;
import java.util.List;

public class NearbyBuzzList {
    /**
     * Created when the class loads, so the saved ids are read on first use of the class.
     */
    private static NearbyBuzzList _instance = new NearbyBuzzList();
    private List<Long> buzzList = new ArrayList<Long>();
    private static final int BATCH_SIZE = 20;
    private int currentBatch = 0, currentPage = 0;

    public static synchronized NearbyBuzzList getInstance() {
        return _instance;
    }

    public NearbyBuzzList() {
        buzzList.addAll(AccountManager.getInstance().getNearbyBuzzIds());
    }

    public void setNearbyBuzzList(ArrayList<Long> buzzList) {
        this.buzzList.clear();
        // Replacing the list restarts batching from the first batch.
        this.currentBatch = 0;
        this.buzzList.addAll(buzzList);
        AccountManager.getInstance().saveNearbyBuzzIds(buzzList);
    }



    public void appendNearbyBuzzList(ArrayList<Long> buzzList) {
        this.buzzList.addAll(buzzList);
        // Saves a copy of the whole combined list, not only the appended ids.
        ArrayList<Long> buzzList1 = new ArrayList<>();
        buzzList1.addAll(this.buzzList);
        AccountManager.getInstance().saveNearbyBuzzIds(buzzList1);
    }


    public List<Long> getCurrentBatch() {
        // Batch 2 starts at index 40; with 45 ids it holds indices 40 to 44, and a start past the
        // end yields an empty list.
        int start = currentBatch * BATCH_SIZE;
        List<Long> batch = new ArrayList<Long>();

        if (start < this.buzzList.size()) {
            batch.addAll(new ArrayList<Long>(this.buzzList.subList(start,
                    Math.min(start + BATCH_SIZE, this.buzzList.size()))));
        }

        return batch;
    }

    public void incrementBatch() {
        currentBatch++;
    }

    public void incrementPage() {
        currentPage++;
    }

    public boolean end() {
        // True once the next batch start reaches the size: with 40 ids, batch 2 starts at 40, so
        // end is true.
        if (currentBatch * BATCH_SIZE >= buzzList.size()) {
            return true;
        } else {
            return false;
        }
    }

    public int getBatchNumber() {
        return currentBatch;
    }

    public int getPageNumber() {
        return currentPage;
    }

    public void resetPage() {
        currentPage = 0;
    }
}
