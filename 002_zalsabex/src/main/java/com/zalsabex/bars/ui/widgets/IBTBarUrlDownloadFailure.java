/*
 * Callback invoked when loading an image from a URL fails.
 */
package com.zalsabex.bars.ui.widgets;

public interface IBTBarUrlDownloadFailure {
    void onUrlLoadFailure();
}
