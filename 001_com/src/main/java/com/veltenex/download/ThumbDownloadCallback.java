/*
 * Download callback for one thumbnail URL. It saves the received bytes to ImageStore or
 * ChatImageStore, chosen by the useSecondaryStore flag, and then runs an optional follow-up task.
 * A failed save becomes onError(0), which also logs the URL. With notifyListener set, the
 * follow-up is posted to MainThread through CallbackTask; otherwise it runs on the thread that
 * delivered onFinish.
 */
package com.veltenex.download;

import com.veltenex.media.ChatImageStore;
import com.veltenex.media.ImageStore;
import com.veltenex.loop.MainThread;
import com.veltenex.util.AppLog;

final class ThumbDownloadCallback
  extends RetryableCallback
{
  private boolean notifyListener;
  private String url;
  private boolean useSecondaryStore;
  private Runnable afterDownload;
  
  public ThumbDownloadCallback(String thumbUrl, Runnable task, boolean onMainThread, boolean secondaryStore)
  {
    super(thumbUrl);
    url = thumbUrl;
    afterDownload = task;
    notifyListener = onMainThread;
    useSecondaryStore = secondaryStore;
  }
  
  public final void onError(int errorCode)
  {
    super.onError(errorCode);
    AppLog.error("Download thumb error.:%s", new Object[] { url });
  }
  
  public final void onFinish(byte[] bytes, int size)
  {
    boolean bool;
    if (useSecondaryStore)
    {
      ImageStore.getInstance();
      // saveBytesForUrl and writeLocalFile are static; the getInstance calls before them only make
      // sure each store exists.
      bool = ImageStore.saveBytesForUrl(url, bytes, size);
    }
    else
    {
      ChatImageStore.getInstance();
      bool = ChatImageStore.writeLocalFile(url, bytes, size);
    }
    if (!bool)
    {
      // Returns at once, so a failed save never triggers the follow-up task.
      onError(0);
      return;
    }
    if (notifyListener)
    {
      MainThread.getInstance().post(new CallbackTask(this));
      return;
    }
    runCallback();
  }
  
  final void runCallback()
  {
    // afterDownload may be null, and then a successful download ends with nothing more to run.
    if (afterDownload != null) {
      afterDownload.run();
    }
  }
}
