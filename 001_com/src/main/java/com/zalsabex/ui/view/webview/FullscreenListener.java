/*
 * Callback for entering (true) or leaving (false) fullscreen video, implemented by
 * FullscreenHandler.
 */
package com.zalsabex.ui.view.webview;

public interface FullscreenListener {
    void onFullscreenChanged(boolean fullscreen);
}
