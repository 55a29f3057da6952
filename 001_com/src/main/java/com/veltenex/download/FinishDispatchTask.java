package com.veltenex.download;

import com.renvemex.network.download.DownloadCallback;

import java.util.Iterator;
import java.util.List;

/**
 * Delivers downloaded bytes to every callback waiting on the request key, then empties the list so
 * no callback is notified twice.
 */
final class FinishDispatchTask
  implements Runnable
{
  final DownloadRequest owner;
  final byte[] data;
  
  FinishDispatchTask(DownloadRequest paramDownloadRequest, byte[] paramArrayOfByte)
  {
    owner = paramDownloadRequest;
    data = paramArrayOfByte;
  }
  
  public final void run()
  {
    // The lock on pendingCallbacks keeps callbacks added while delivery runs from being missed or
    // cleared unseen.
    synchronized (owner.owner.pendingCallbacks)
    {
      List localList = (List)owner.owner.pendingCallbacks.get(owner.key);
      if (localList != null)
      {
        Iterator localIterator = localList.iterator();
        while (localIterator.hasNext())
        {
          DownloadCallback localDownloadCallback = (DownloadCallback)localIterator.next();
          // The full array length is passed as the size, so the data must be exactly the
          // downloaded bytes.
          localDownloadCallback.onFinish(data, data.length);
        }
        localList.clear();
      }
    }
  }
}
