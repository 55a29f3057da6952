/*
 * Handles a finished link preview request for the sharing view. It ignores null input, replies for
 * a URL other than the one last requested, and replies that arrive after the view is destroyed. An
 * accepted reply copies title, description, picture and video flag into the view, allows posting,
 * cancels the request timeout and posts the enable task on the main thread.
 */
package com.zalsabex.ui.view.buzz.post;

import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;
import com.veltenex.util.LinkPreviewRequest;

final class ContentInfoCallback implements Listener {
    final BTBuzzPostContentSharingView sharingView;

    ContentInfoCallback(BTBuzzPostContentSharingView view) {
        sharingView = view;
    }

    @Override
    public final void fire(Object arg) {
        if (arg == null) {
            return;
        }

        LinkPreviewRequest previewRequest = (LinkPreviewRequest) arg;
        // Comparing the request key against the current requestUrl discards a late reply for an
        // earlier address the user has since replaced.
        if (!sharingView.requestUrl.equals(previewRequest.getRequestKey()) ||
                sharingView.destroyed) {
            return;
        }

        sharingView.previewTitle = previewRequest.getTitle();
        sharingView.previewCaption = previewRequest.getDesc();
        sharingView.previewThumb = previewRequest.getPic();
        sharingView.isVideo = previewRequest.getType().equals("video");
        sharingView.setOkayToPost(true);
        sharingView._hideOp();
        // Cancelling here keeps UrlTimeoutTask from later showing a timeout error and disabling
        // posting for a request that has already answered.
        sharingView.requestTimeout.cancelRunnable();

        MainThread.getInstance().post(sharingView.enablePostTask);
        // An error reply still fills the fields above; the only extra effect is clearing
        // pendingPost.
        if (previewRequest.isError()) {
            sharingView.pendingPost = false;
        }
    }
}
