package com.veltenex.download;

import com.renvemex.network.download.DownloadCallback;

import java.util.Iterator;
import java.util.List;

/**
 * Runs on a worker thread and gives the downloaded bytes and size to every callback still waiting
 * on the URL.
 */
final class FinishRelayTask
  implements Runnable
{
  final UrlDownloadCallback owner;
  final byte[] data;
  final int size;
  
  FinishRelayTask(UrlDownloadCallback paramUrlDownloadCallback, byte[] paramArrayOfByte, int paramInt)
  {
    owner = paramUrlDownloadCallback;
    data = paramArrayOfByte;
    size = paramInt;
  }
  
  public final void run()
  {
    // Same lock as UrlDownloadCallback.onError, so error and finish delivery for a URL never
    // interleave.
    synchronized (owner.owner.pendingCallbacks)
    {
      List localList = (List)owner.owner.pendingCallbacks.get(owner.url);
      if (localList != null)
      {
        Iterator localIterator = localList.iterator();
        while (localIterator.hasNext())
        {
          DownloadCallback localDownloadCallback = (DownloadCallback)localIterator.next();
          localDownloadCallback.onFinish(data, size);
        }
        // Clearing after delivery means a later finish for this URL reaches no one.
        localList.clear();
      }
    }
  }
}
