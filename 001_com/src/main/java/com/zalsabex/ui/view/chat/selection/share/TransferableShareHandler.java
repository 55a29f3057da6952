/*
 * Behaves like ExternalPostToBuzzHandler except for plain text. Its sendText parses the text extra
 * as a transfer string into a TransferableItem and stores that item, and the inherited handleText
 * then refreshes the view. Text that contains a web URL still takes the link path and never
 * reaches sendText.
 */
package com.zalsabex.ui.view.chat.selection.share;

import android.content.Intent;

import com.zalsabex.ui.view.chat.selection.ChatSelectionHost;
import com.veltenex.dailylife.TransferableItem;
import com.veltenex.media.ClipboardHelper;

public final class TransferableShareHandler extends ExternalPostToBuzzHandler
{
    public TransferableShareHandler(Intent it, ChatSelectionHost host)
    {
        super(it, host);
    }

    @Override
    protected final void sendText()
    {
        String textContent = intent.getStringExtra(Intent.EXTRA_TEXT);
        TransferableItem item = new TransferableItem();
        item.fromTransferString(textContent);
        ClipboardHelper.getInstance().setCopiedTransferableAndPersist(item);
    }
}
