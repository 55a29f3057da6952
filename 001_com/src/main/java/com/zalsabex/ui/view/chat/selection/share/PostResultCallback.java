/*
 * Ends the image load started by ExternalPostToBuzzHandler.handleImage. It always hides the
 * loading indicator. Request code 1 shows the load failure toast and closes the host; any other
 * code posts a refresh of the post view.
 */
package com.zalsabex.ui.view.chat.selection.share;

import com.zalsabex.app.mm.R;
import com.veltenex.loop.MainThread;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.base.ActivityResultCallback;

final class PostResultCallback implements ActivityResultCallback
{
    final ExternalPostToBuzzHandler owner;

    PostResultCallback(ExternalPostToBuzzHandler owner)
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
        else
        {
            MainThread.getInstance().post(new PostRefreshRunnable(owner));
        }
    }
}
