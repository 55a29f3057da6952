/*
 * Download callback for one URL that fans the result out to every callback queued under that URL
 * in AvatarDownloader's pendingCallbacks. onError posts one ErrorRelayTask per waiting callback to
 * MainThread and clears the list under the map's lock. onFinish passes the bytes to a
 * FinishRelayTask on WorkerTasks. Both methods finish by calling removePending for the URL.
 */
package com.veltenex.download;

import com.renvemex.network.download.DownloadCallback;
import com.veltenex.loop.MainThread;
import com.veltenex.loop.WorkerTasks;
import com.veltenex.util.AppLog;

import java.util.Iterator;
import java.util.List;

final class UrlDownloadCallback
        implements DownloadCallback
{
    final AvatarDownloader owner;
    String                 url;

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    UrlDownloadCallback(AvatarDownloader downloader, String url, byte unused)
    {
        this(downloader, url);
    }

    private UrlDownloadCallback(AvatarDownloader downloader, String url)
    {
        this.owner = downloader;
        this.url = url;
    }

    public final void onError(int reason)
    {
        AppLog.debug("download-fail for %s %d", new Object[] { this.url, Integer.valueOf(reason) });

        synchronized (owner.pendingCallbacks)
        {
            List list = (List) owner.pendingCallbacks.get(this.url);
            if (list != null)
            {
                Iterator it = list.iterator();
                while (it.hasNext())
                {
                    DownloadCallback callback = (DownloadCallback) it.next();
                    MainThread.getInstance().post(new ErrorRelayTask(this, callback, reason));
                }
                // Cleared inside the lock right after posting, so each waiting callback gets
                // exactly one error task.
                list.clear();
            }
        }
        // Runs after the lock is released.
        this.owner.removePending(this.url);
    }

    public final void onFinish(byte[] data, int offset)
    {
        AppLog.debug("download-complete for %s", new Object[] { this.url });

        // The second parameter, named offset, is forwarded as the task's byte count.
        WorkerTasks.getInstance().post(new FinishRelayTask(this, data, offset));

        this.owner.removePending(this.url);
    }
}
