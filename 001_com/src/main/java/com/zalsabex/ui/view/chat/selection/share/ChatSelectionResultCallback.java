/*
 * Ends the image load started by ChatSelectionHandler.handleImage. It always hides the loading
 * indicator. When the request code is 1 it also shows the image load failure toast and closes the
 * host; any other code does nothing more.
 */
package com.zalsabex.ui.view.chat.selection.share;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.base.ActivityResultCallback;

final class ChatSelectionResultCallback implements ActivityResultCallback
{
    final ChatSelectionHandler owner;

    ChatSelectionResultCallback(ChatSelectionHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run(int reqCode, Object data)
    {
        owner.host.hideLoading();
        if (reqCode == 1)
        {
            ToastManager.getInstance().showToastWithLogRes(R.string.image_load_fail);
            owner.host.finish();
        }
    }
}
