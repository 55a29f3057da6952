package com.zalsabex.buzz.ui.view;

/**
 * Posted to the main thread after a GIF download is saved; reloads the GIF for the listener's file
 * id into its browser view.
 */
final class GifRefreshRunnable implements Runnable {
    final ImageDownloadListener parent;

    GifRefreshRunnable(final ImageDownloadListener aDownListener) {
        super();
        parent = aDownListener;
    }

    public final void run() {
        parent.browserView.setImageGifFile(parent.fileId);
    }
}
