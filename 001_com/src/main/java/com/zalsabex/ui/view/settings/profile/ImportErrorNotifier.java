/*
 * ImportFbTask posts this to the main thread after stopping the import queue. It shows the
 * network-error toast through showToastWithLogRes and hides the activity's wait display.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;

final class ImportErrorNotifier
    implements Runnable
{

    final ImportFbTask task;

    ImportErrorNotifier(ImportFbTask importFbTask)
    {
        super();
        task = importFbTask;
    }

    @Override
    public final void run()
    {
        ToastManager.getInstance().showToastWithLogRes(R.string.hud_error_network);
        task.activity._hideOp();
    }
}
