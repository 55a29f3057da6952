/*
 * Singleton entry point for short toasts. Every method ends in posting a ToastTask or a
 * LoggingToastTask to the MainThread loop, so the toast is built when that loop runs the task, not
 * on the caller's thread. Resource-id variants resolve the string through ResourceHelper on the
 * calling thread before posting. Every method below the first four forwards unchanged to
 * showToast, showToastRes or showToastWithLog.
 */
package com.veltenex.data.chat;

import com.veltenex.loop.MainThread;
import com.veltenex.util.ResourceHelper;

public final class ToastManager
{
    private static ToastManager instance = new ToastManager();

    public static ToastManager getInstance()
    {
        return instance;
    }

    private ToastManager()
    {
    }

    /**
     * Same as showToast, except the posted task also writes the text to the debug log before
     * showing it.
     */
    public final void showToastWithLog(String message)
    {
        MainThread.getInstance().post(new LoggingToastTask(this, message));
    }

    public final void showToast(String message)
    {
        MainThread.getInstance().post(new ToastTask(this, message));
    }

    /**
     * The string is looked up before posting, so the queued task carries only text and never
     * touches resources.
     */
    public final void showToastRes(int resurceId)
    {
        showToast(ResourceHelper.getString(resurceId));
    }

    public final void showToastWithLogRes(int resurceId)
    {
        showToastWithLog(ResourceHelper.getString(resurceId));
    }

    // The names under which the callers of other versions show a toast.

    public final void show(int resourceId)
    {
        showToastRes(resourceId);
    }

    public final void showMessageRes(int resourceId)
    {
        showToastRes(resourceId);
    }

    public final void showMessage(int resourceId)
    {
        showToastRes(resourceId);
    }

    public final void showToastResource(int resourceId)
    {
        showToastRes(resourceId);
    }

    public final void showHudRes(int resourceId)
    {
        showToastRes(resourceId);
    }

    /**
     * Plain text is forwarded without logging, like showWarning below; only showLoggedToast takes
     * the logging path.
     */
    public final void showMessage(String message)
    {
        showToast(message);
    }

    public final void showWarning(String message)
    {
        showToast(message);
    }

    public final void showLoggedToast(String message)
    {
        showToastWithLog(message);
    }
}
