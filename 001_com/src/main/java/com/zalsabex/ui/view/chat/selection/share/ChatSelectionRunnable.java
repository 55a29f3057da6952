package com.zalsabex.ui.view.chat.selection.share;

import com.veltenex.media.ClipboardHelper;
import com.veltenex.util.UrlUtils;

/**
 * Stores the preview after metadata success or error; it cancels the pending timeout task first, so
 * that it does not later write this share's link over the next share's.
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
        owner.timeoutTask.cancelRunnable();
        ClipboardHelper.getInstance().setCopiedTransferableAndPersist(UrlUtils.createPreview(owner.title,
                owner.imageUrl, owner.description, owner.url, -1, owner.isVideo));
    }
}
