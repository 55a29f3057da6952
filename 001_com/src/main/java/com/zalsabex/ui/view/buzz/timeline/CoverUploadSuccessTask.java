/*
 * Main-thread half of a successful cover change. In order, it hides the progress, shows the new
 * cover id in the list, sends the change request, stores the id through BlockManager.setCover2,
 * and shows a success toast.
 */
package com.zalsabex.ui.view.buzz.timeline;

import com.zalsabex.app.mm.R;
import com.veltenex.media.BlockManager;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.data.chat.ToastManager;

final class CoverUploadSuccessTask implements Runnable 
{
    final CoverUploadCallback parent;
    
    CoverUploadSuccessTask(CoverUploadCallback ref) 
    {
        parent = ref;
    }
    
    @Override
    public final void run() 
    {
        parent.view._hideOp();
        parent.view.listView.setCoverId(parent.coverId);
        RequestSender.getInstance().changeCover(parent.coverId);
        BlockManager.getInstance().setCover2(parent.coverId);
        ToastManager.getInstance().showToastWithLogRes(R.string.hud_success_change_cover);
    }
}
