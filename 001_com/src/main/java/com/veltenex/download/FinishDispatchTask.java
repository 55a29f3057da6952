/*
 * Runnable that delivers downloaded bytes to every callback listed under the request's key in the
 * shared pendingCallbacks map. It holds the map's lock while the callbacks run, then empties the
 * list so no callback fires twice. The emptied list stays in the map.
 */
package com.veltenex.download;

import com.renvemex.network.download.DownloadCallback;

import java.util.Iterator;
import java.util.List;

final class FinishDispatchTask
  implements Runnable
{
  final DownloadRequest owner;
  final byte[] data;
  
  FinishDispatchTask(DownloadRequest request, byte[] bytes)
  {
    owner = request;
    data = bytes;
  }
  
  public final void run()
  {
    synchronized (owner.owner.pendingCallbacks)
    {
      List callbacks = (List)owner.owner.pendingCallbacks.get(owner.key);
      if (callbacks != null)
      {
        Iterator it = callbacks.iterator();
        while (it.hasNext())
        {
          DownloadCallback callback = (DownloadCallback)it.next();
          // The length passed is always the full array length.
          callback.onFinish(data, data.length);
        }
        callbacks.clear();
      }
    }
  }
}
