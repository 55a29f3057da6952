/*
 * Sets the action view's caption on the main thread. It prefers the page title when UrlUtils
 * accepts it and otherwise falls back to the string given at construction; PageLoadListener passes
 * the request's URL there.
 */
package com.zalsabex.ui.view.webview;

import com.veltenex.util.UrlUtils;

final class CaptionUpdateTask implements Runnable {
    final String caption;
    final PageLoadListener outer;

    CaptionUpdateTask(PageLoadListener outer, String caption) {
        this.outer = outer;
        this.caption = caption;
    }

    @Override
    public final void run() {
        if (UrlUtils.isValidTitle(outer.actionView.title)) {
            outer.actionView.setCaption(outer.actionView.title);
        } else {
            outer.actionView.setCaption(caption);
        }
    }
}
