package com.zalsabex.ui.view.buzz.post.images;

/**
 * Download callback that retries loading the thumbnail from the store under the same "_tn" id.
 */
final class ThumbReloadTask implements Runnable {

    final BTDLImageThumbView view;
    final String path;

    ThumbReloadTask(BTDLImageThumbView thumbView, String fileId) {
        view = thumbView;
        path = fileId;
    }

    @Override
    public final void run() {
        view.loadThumbnail(path);
    }
}
