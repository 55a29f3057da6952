/*
 * Forwards an activity result to the cover control with id dl_cover in the activity. If no such
 * view is found, the result is dropped.
 */
package com.zalsabex.ui.view.buzz.timeline;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.control.BBCoverControl;

final class CoverCallback implements ActivityResultCallback
{
    final BTBuzzTimeLineActivity activity;
    
    CoverCallback(BTBuzzTimeLineActivity acty)
    {
        activity = acty;
    }

    @Override
    public final void run(int requestType, Object result)
    {
        BBCoverControl cover = (BBCoverControl) activity.findViewById(R.id.dl_cover);
        if(cover != null)
        {
            cover.onResult(requestType, result);
        }
    }

}
