/*
 * Fallback armed by ExternalPostToBuzzHandler.handleUrl. Unless it is cancelled first, it stores a
 * link preview after 10 or 15 seconds from the handler's current fields (empty strings if no
 * metadata arrived) and refreshes the post view.
 */
package com.zalsabex.ui.view.chat.selection.share;

import com.veltenex.loop.MainThread;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.UrlUtils;

final class PostTimeoutTask extends CancelableRunnable
{
    final ExternalPostToBuzzHandler owner;

    PostTimeoutTask(ExternalPostToBuzzHandler owner)
    {
        this.owner = owner;
    }

    @Override
    protected final void start()
    {
        ClipboardHelper.getInstance().setCopiedTransferableAndPersist(UrlUtils.createPreview(
                owner.title, owner.imageUrl, owner.description, owner.url, -1, owner.isVideo));
        MainThread.getInstance().post(new PostRefreshRunnable(owner));
    }
}
