/*
 * Background job that reads the stored profile, sets it (null when none is stored) as the
 * callback's value and posts the callback to the main thread; with a null callback it does
 * nothing.
 */
package com.veltenex.media;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.loop.MainThread;
import com.veltenex.util.ResultRunnable;

final class LoadMyInfoTask implements Runnable
{

    final ResultRunnable callback;

    LoadMyInfoTask(ResultRunnable callback)
    {
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        if (this.callback != null)
        {
            BBMyInfo info = AccountPrefs.loadMyInfo();
            callback.setValue(info);

            MainThread.getInstance().post(callback);
        }

    }

}
