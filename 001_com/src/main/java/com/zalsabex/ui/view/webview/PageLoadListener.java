/*
 * Receives link-preview results and applies only the one whose key equals the action view's
 * resolved URL. A match cancels the load timeout. On error, it just posts the callback. On
 * success, it copies the title, description, picture and a video flag into the view, marks the URL
 * ready, and posts the caption update and then the callback. Nothing is posted while the view is
 * hidden.
 */
package com.zalsabex.ui.view.webview;

import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;
import com.veltenex.util.LinkPreviewRequest;

final class PageLoadListener implements Listener {

    final BTWebActionView actionView;

    PageLoadListener(final BTWebActionView view) {
        actionView = view;
    }

    @Override
    public final void fire(Object object) {
        if (object != null) {
            LinkPreviewRequest request = (LinkPreviewRequest) object;
            // Results for other URLs fall through untouched, and the timeout keeps running for
            // them.
            if (actionView.resolvedUrl.equals(request.getRequestKey())) {
                actionView.timeoutTask.cancelRunnable();
                if (request.isError()) {
                    if (!actionView.hidden) {
                        MainThread.getInstance().post(actionView.callbackTask);
                        return;
                    }
                    return;
                }
                actionView.title = request.getTitle();
                actionView.caption = request.getDesc();
                actionView.thumbUrl = request.getPic();
                // The type must be non-null; only the exact lowercase "video" sets the flag.
                actionView.typeFlag = request.getType().equals("video");
                String url = request.getUrl();
                actionView.urlReady = true;
                if (!actionView.hidden) {
                    // Posted before the callback task, so the caption is queued ahead of
                    // onUrlInfoObtained.
                    MainThread.getInstance().post(new CaptionUpdateTask(this, url));
                    MainThread.getInstance().post(actionView.callbackTask);
                }
            }
        }
    }
}
