/*
 * Runnable that UrlDownloadCallback.onFinish posts to WorkerTasks. It hands the bytes and count to
 * every callback listed for the URL in AvatarDownloader's pendingCallbacks, with the map's lock
 * held, and then empties the list so none is called again.
 */
package com.veltenex.download;

import com.renvemex.network.download.DownloadCallback;

import java.util.Iterator;
import java.util.List;

final class FinishRelayTask
  implements Runnable
{
  final UrlDownloadCallback owner;
  final byte[] data;
  final int size;
  
  FinishRelayTask(UrlDownloadCallback urlCallback, byte[] bytes, int byteCount)
  {
    owner = urlCallback;
    data = bytes;
    size = byteCount;
  }
  
  public final void run()
  {
    synchronized (owner.owner.pendingCallbacks)
    {
      List callbacks = (List)owner.owner.pendingCallbacks.get(owner.url);
      if (callbacks != null)
      {
        Iterator it = callbacks.iterator();
        while (it.hasNext())
        {
          DownloadCallback callback = (DownloadCallback)it.next();
          // size is the count received by onFinish, passed through unchanged.
          callback.onFinish(data, size);
        }
        callbacks.clear();
      }
    }
  }
}
