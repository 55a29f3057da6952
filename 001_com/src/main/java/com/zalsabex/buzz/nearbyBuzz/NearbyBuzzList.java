/*
 * Keeps one ordered list of nearby buzz ids behind a shared instance and hands them out in batches
 * of BATCH_SIZE. Replacing or appending ids writes the whole list back to DailyLifeConfig as a
 * JSON array under "nearby_buzz". Callers step through the list with getCurrentBatch,
 * incrementBatch and end. The page counter is kept separately and does not change which ids a
 * batch returns.
 */
package com.zalsabex.buzz.nearbyBuzz;

import com.veltenex.media.DailyLifeConfig;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class NearbyBuzzList {
    
    private static final int BATCH_SIZE = 20;
    
    private static NearbyBuzzList _instance = new NearbyBuzzList();

    public static synchronized NearbyBuzzList getInstance() {
        return _instance;
    }
    private List<Long> buzzList = new ArrayList<Long>();
    private int currentBatch;
    private int currentPage;
    
    /**
     * Starts from the ids cached by DailyLifeConfig, so a fresh instance can serve a first batch
     * before any network reply.
     */
    public NearbyBuzzList() {
        currentBatch = 0;
        currentPage = 0;
        buzzList.addAll(DailyLifeConfig.getInstance().getNearbyBuzzIds());
    }
    public void setNearbyBuzzList(ArrayList<Long> list) {
        buzzList.clear();
        // Replacing the list restarts batching at the first id, but the page counter keeps its
        // value.
        currentBatch = 0;
        buzzList.addAll(list);
        DailyLifeConfig.getInstance()._setString("nearby_buzz", new JSONArray(list).toString());
    }
    
    public void appendNearbyBuzzList(ArrayList<Long> list) {
        buzzList.addAll(list);
        // The whole combined list is persisted, not only the appended ids.
        ArrayList<Long> cache = new ArrayList<Long>();
        cache.addAll(buzzList);
        DailyLifeConfig.getInstance()._setString("nearby_buzz", new JSONArray(cache).toString());
    }
    
    public List<Long> getCurrentBatch() {
        // Example: batch 2 over 45 ids gives startIndex 40 and returns ids 40 to 44. A start at or
        // past the size returns an empty list.
        int startIndex = currentBatch * BATCH_SIZE;
        List<Long> _buzzList = new ArrayList<Long>();
        if (startIndex < buzzList.size()) {
            _buzzList.addAll(new ArrayList<Long>(buzzList.subList(startIndex, Math.min(startIndex + BATCH_SIZE, buzzList.size()))));
        }
        return _buzzList;
    }
    
    public void incrementBatch() {
        currentBatch++;
    }
    
    public void incrementPage() {
        currentPage++;
    }
    
    public boolean end() {
        return currentBatch * BATCH_SIZE >= buzzList.size();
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
