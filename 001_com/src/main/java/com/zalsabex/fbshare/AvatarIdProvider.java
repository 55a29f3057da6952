/*
 * Coordinates one batch of avatar imports from image URLs: start launches a download per URL, the
 * download callbacks report back through onDownloadFinished, and the call that brings the count to
 * zero posts the success or failure runnable to the main thread. Only the most recent batch is
 * held in the static current, and getAvatarIds reads its id list.
 */
package com.zalsabex.fbshare;

import com.veltenex.loop.MainThread;
import com.veltenex.download.AvatarDownloader;

import java.util.ArrayList;
import java.util.List;

public final class AvatarIdProvider {
    private static AvatarIdProvider current;
    ArrayList<Long> avatarIds;
    Runnable failureCallback;
    private int total;
    private int remaining;
    private Runnable successCallback;

    private AvatarIdProvider() {}

    public static void start(List<String> images, Runnable createdSuccessCallback, Runnable createdFailureCallback) {
        // An earlier batch still in flight keeps its own instance; clearing its callbacks means
        // its later completions post nothing.
        if (AvatarIdProvider.current != null) {
            AvatarIdProvider.current.failureCallback = null;
            AvatarIdProvider.current.successCallback = null;
            AvatarIdProvider.current = null;
        }

        AvatarIdProvider.current = new AvatarIdProvider();
        AvatarIdProvider.current.successCallback = createdSuccessCallback;
        AvatarIdProvider.current.failureCallback = createdFailureCallback;

        // With no images there is nothing to download, so success is posted at once with an empty list.
        if (images.isEmpty()) {
            AvatarIdProvider.current.avatarIds = new ArrayList<Long>();
            if (createdSuccessCallback != null) {
                MainThread.getInstance().post(createdSuccessCallback);
            }
            return;
        }

        // remaining counts down per finished download while total keeps the batch size for the
        // final comparison.
        AvatarIdProvider.current.remaining = images.size();
        AvatarIdProvider.current.total = AvatarIdProvider.current.remaining;
        AvatarIdProvider.current.avatarIds = new ArrayList<Long>(AvatarIdProvider.current.remaining);

        for (String image : images) {
            AvatarDownloader.getInstance().download(image, image, new AvatarDownloadCallback(AvatarIdProvider.current, image));
        }
    }

    /**
     * Synchronized so concurrent completions cannot lose a decrement; only the call that reaches
     * zero acts.
     */
    final synchronized void onDownloadFinished() {
        remaining--;

        if (remaining == 0) {
            // Success needs an id from every image: with 3 images and one failure, the list holds
            // 2 ids against a total of 3, so the failure runnable is posted.
            if (avatarIds.size() == total && successCallback != null) {
                MainThread.getInstance().post(successCallback);
            }
            else if (failureCallback != null) {
                MainThread.getInstance().post(failureCallback);
            }
        }
    }

    /**
     * Returns the live list of the current batch, not a copy, or a new empty list when no batch
     * has started.
     */
    public static ArrayList<Long> getAvatarIds() {
        if (AvatarIdProvider.current == null) {
            return new ArrayList<Long>();
        }
        return AvatarIdProvider.current.avatarIds;
    }
}
