/*
 * Runs once link metadata has succeeded or failed. It cancels the pending PostTimeoutTask so no
 * second preview is stored later, stores a link preview from the handler's fields including the
 * video flag, and posts a refresh of the post view.
 */
package com.zalsabex.ui.view.chat.selection.share;

import com.veltenex.loop.MainThread;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.util.UrlUtils;

final class PostTimeoutRunnable implements Runnable
{
    final ExternalPostToBuzzHandler owner;

    PostTimeoutRunnable(ExternalPostToBuzzHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        if (owner.timeoutTask != null)
        {
            owner.timeoutTask.cancelRunnable();
        }

        ClipboardHelper.getInstance().setCopiedTransferableAndPersist(UrlUtils.createPreview(
                owner.title, owner.imageUrl, owner.description, owner.url, -1, owner.isVideo));
        MainThread.getInstance().post(new PostRefreshRunnable(owner));
    }
}
