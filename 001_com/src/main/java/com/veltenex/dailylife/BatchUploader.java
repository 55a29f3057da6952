/*
 * Sends a map of byte arrays to the upload manager in one call, wrapping both callbacks in a
 * listener. The eagerly created singleton holds no state.
 */
package com.veltenex.dailylife;

import com.veltenex.media.ThumbUploadListener;
import com.veltenex.download.UploadManager;
import com.veltenex.util.AppLog;

import java.util.Map;

public final class BatchUploader {

    private static BatchUploader instance = new BatchUploader();

    public static BatchUploader getInstance(){
        return instance;
    }

    private BatchUploader(){

    }
    public static void uploadBatch(Map<String, byte[]> files, Runnable success, Runnable fail) {
        AppLog.info("Batch Upload files");
        // The listener takes the failure callback first and the success callback second.
        UploadManager.getInstance().uploadByteMap(files, new ThumbUploadListener(fail, success));
    }
}
