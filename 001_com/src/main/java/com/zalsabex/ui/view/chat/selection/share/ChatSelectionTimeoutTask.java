/*
 * Runs after the 10 or 15 second delay set in ChatSelectionHandler.handleUrl and stores a link
 * preview from the handler's current fields, which are still empty if no metadata has arrived.
 * ChatSelectionRunnable cancels it when metadata comes first.
 */
package com.zalsabex.ui.view.chat.selection.share;

import com.veltenex.media.ClipboardHelper;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.UrlUtils;

final class ChatSelectionTimeoutTask extends CancelableRunnable
{
    final ChatSelectionHandler owner;

    ChatSelectionTimeoutTask(ChatSelectionHandler owner)
    {
        this.owner = owner;
    }

    @Override
    protected final void start()
    {
        ClipboardHelper.getInstance().setCopiedTransferableAndPersist(UrlUtils.createPreview(owner.title,
                owner.imageUrl, owner.description, owner.url, -1, owner.isVideo));
    }
}
