package com.zalsabex.buzz.manager;

import com.veltenex.util.Logger;
import com.veltenex.download.UploadManager;
import com.veltenex.media.ThumbUploadListener;

import java.util.Map;

/**
 * Eagerly created singleton that hands a batch of named file contents to UploadManager in one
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
        // ThumbUploadListener takes the error runnable first and the success runnable second, the
        // reverse of this method's parameters.
        UploadManager.getInstance().uploadByteMap(binaries,new ThumbUploadListener(listenerError,listener));
    }
}
