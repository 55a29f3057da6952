/*
 * Called when the cover load succeeds. It posts CoverUploadSuccessTask to the main thread, and
 * that task reads view and coverId from this object.
 */
package com.zalsabex.ui.view.buzz.timeline;

import com.veltenex.loop.MainThread;

final class CoverUploadCallback implements Runnable 
{
    final BTBuzzTimeLineView view;
    final long coverId;
    
    CoverUploadCallback(BTBuzzTimeLineView acty, long id) 
    {
        view = acty;
        coverId = id;
    }
    
    @Override
    public final void run() 
    {
        MainThread.getInstance().post(new CoverUploadSuccessTask(this));
    }
}
