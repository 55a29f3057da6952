/*
 * Listener for the app state manager whose completion hook is empty and whose error hook runs the
 * follow-up work. That work runs only when the owner is locked and the network is connected. It
 * posts a cache clean-up to the background queue, requests a push token when pushEnabled is off,
 * reports the passcode setting at most once per day, starts the file service with file_task 1 and
 * posts a clean-up to the worker queue.
 */
package com.veltenex.media;

import android.content.Intent;

import com.veltenex.app.AppConfig;
import com.veltenex.app.AppInitializer;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.gpn.GcmTokenManager;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.loop.WorkerTasks;
import com.veltenex.service.BBFileService;
import com.veltenex.util.ReportScheduler;
import com.veltenex.util.TimeUtils;

final class PostLoginTask implements LoadListener
{
    final AppStateManager owner;

    PostLoginTask(AppStateManager owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onComplete()
    {
    }

    @Override
    public final void onError()
    {
        if (!owner.isLocked() || !NetworkUtils.isConnected())
        {
            return;
        }

        BackgroundTasks.getInstance().post(new CacheClearTask(this));

        if (!AppConfig.pushEnabled)
        {
            GcmTokenManager.getInstance().requestToken();
        }

        // record the passcode status, once per day
        int lastReport = owner._getInt(owner.passcodeReportKey, 0);
        int now = TimeUtils.getCurrentSeconds();
        // The absolute difference also catches a stored time ahead of the clock. Example: last
        // report 1000, now 87401 gives 86401 > 86400, so now is stored and the report sent; a
        // never-stored 0 reports on the first call.
        if (Math.abs(TimeUtils.getCurrentSeconds() - lastReport) > 86400)
        {
            owner._setInt(owner.passcodeReportKey, now);
            ReportScheduler.sendReport(AppInitializer.getApplication(), PasscodeManager.getInstance().isPasscodeSet() ? "on"
                            : "off", "passcode_status");
        }

        Intent intent = new Intent(AppInitializer.getApplication(), BBFileService.class);
        intent.putExtra("file_task", 1);
        AppInitializer.getApplication().startService(intent);

        WorkerTasks.getInstance().post(new CleanupTask(this));
    }
}
