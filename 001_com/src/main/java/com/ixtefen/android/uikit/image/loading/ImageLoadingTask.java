package com.ixtefen.android.uikit.image.loading;

/**
 * A background load of one image into an image-loading view.
 */
public interface ImageLoadingTask {
    void execute();

    void cancelRequest();
}
