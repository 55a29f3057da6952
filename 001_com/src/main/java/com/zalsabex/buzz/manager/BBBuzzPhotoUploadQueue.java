package com.zalsabex.buzz.manager;

import com.veltenex.util.Logger;
import com.veltenex.manager.upload.FileUploadManager;
import com.veltenex.manager.UploadCallback;

import java.util.Map;

/**
 * Eagerly created singleton that hands a batch of named file contents to FileUploadManager in one
 * call.
 */
public class BBBuzzPhotoUploadQueue {

    private static BBBuzzPhotoUploadQueue ourInstance = new BBBuzzPhotoUploadQueue();

    public static BBBuzzPhotoUploadQueue getInstance() {
        return ourInstance;
    }

    private BBBuzzPhotoUploadQueue() {
    }

    public void uploadFileList(Map<String,byte[]> binaries,Runnable listener,Runnable listenerError){
        Logger.d("Batch Upload files");
        // UploadCallback takes the error runnable first and the success runnable second, the
        // reverse of this method's parameters.
        FileUploadManager.getInstance().uploadFiles(binaries,new UploadCallback(listenerError,listener));
    }
}
