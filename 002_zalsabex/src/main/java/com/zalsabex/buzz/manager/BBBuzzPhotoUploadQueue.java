/*
 * Eagerly created single instance that forwards a batch of named byte arrays to FileUploader.
 */
package com.zalsabex.buzz.manager;

import com.veltenex.util.Logger;
import com.veltenex.manager.UploadCallback;
import com.veltenex.manager.upload.FileUploader;

import java.util.Map;

public class BBBuzzPhotoUploadQueue {
    private static BBBuzzPhotoUploadQueue ourInstance = new BBBuzzPhotoUploadQueue();

    public static BBBuzzPhotoUploadQueue getInstance() {
        return ourInstance;
    }

    private BBBuzzPhotoUploadQueue() {
    }

    /**
     * UploadCallback receives successRunnable first and failureRunnable second, the reverse of
     * this method's parameter order.
     */
    public void uploadFileList(Map<String, byte[]> rawFileList, Runnable failureRunnable, Runnable successRunnable) {
        Logger.d("Batch Upload files");
        FileUploader.getInstance().uploadFiles(rawFileList, new UploadCallback(successRunnable, failureRunnable));
    }
}
