/*
 * Runs as a GcmNetworkManager task that asks the gift API for gifts newer than the stored version.
 * It saves the reply only when it has a higher version and at least one gift. The return code
 * tells the scheduler whether the run succeeded, failed, or should be retried.
 */
package com.zalsabex.service;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.data.GiftSyncResult;
import com.ixtefen.android.talktalk.plugin.gift.GiftStore;
import com.ixtefen.android.talktalk.plugin.network.GiftApi;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;

import java.io.IOException;

/**
 * Task service to fetch latest gift data from server.
 */
public class SyncGiftService extends GcmTaskService {
    @Override
    public int onRunTask(TaskParams params) {

        int result = GcmNetworkManager.RESULT_SUCCESS;
        try {
            final int currentApiVersion = GiftStore.getGiftVersion();
            Logger.debug("sync gift start %d", currentApiVersion);
            GiftSyncResult topupItemList = GiftApi.fetchGifts(currentApiVersion);
            // A null reply or any nonzero resultCode returns RESULT_FAILURE; only an IOException
            // returns RESULT_RESCHEDULE.
            if (topupItemList == null || topupItemList.resultCode != 0) {
                result = GcmNetworkManager.RESULT_FAILURE;
            } else {
                // An equal or lower version, or an empty gift list, still returns RESULT_SUCCESS
                // but leaves the stored gifts unchanged; for example, stored 5 and server 5 saves
                // nothing.
                if (topupItemList.version > currentApiVersion && topupItemList.gifts != null && !topupItemList.gifts.isEmpty()) {
                    Logger.debug("sync gift done %d", currentApiVersion);
                    GiftStore.saveGifts(topupItemList);
                }
            }
        } catch (IOException e) {
            Logger.logException(e);
            result = GcmNetworkManager.RESULT_RESCHEDULE;
        }
        return result;
    }
}
