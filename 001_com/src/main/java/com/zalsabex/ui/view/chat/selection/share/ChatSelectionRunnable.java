package com.zalsabex.ui.view.chat.selection.share;

import com.veltenex.media.ClipboardHelper;
import com.veltenex.util.UrlUtils;

/**
 * Stores the preview after metadata success or error; it does not cancel the pending timeout task.
 */
final class ChatSelectionRunnable implements Runnable
{
    final ChatSelectionHandler owner;

    ChatSelectionRunnable(ChatSelectionHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        ClipboardHelper.getInstance().setCopiedTransferableAndPersist(UrlUtils.createPreview(owner.title,
                owner.imageUrl, owner.description, owner.url, -1, owner.isVideo));
    }
}
