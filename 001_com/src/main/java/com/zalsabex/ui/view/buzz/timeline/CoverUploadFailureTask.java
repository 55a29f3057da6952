/*
 * Failure path of a cover change: it hides the progress shown by onCoverEditComplete and shows the
 * cover error toast.
 */
package com.zalsabex.ui.view.buzz.timeline;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;

final class CoverUploadFailureTask implements Runnable 
{
    final BTBuzzTimeLineView view;
    
    CoverUploadFailureTask(BTBuzzTimeLineView acty) 
    {
        view = acty;
    }
    
    @Override
    public final void run() 
    {
        view._hideOp();
        ToastManager.getInstance().showToastWithLogRes(R.string.hud_error_change_cover);
    }
}
