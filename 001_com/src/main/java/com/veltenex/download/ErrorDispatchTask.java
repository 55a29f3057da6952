/*
 * Runnable that delivers one download error code to one callback. For a RetryableCallback it first
 * passes the request's path through setPath, so the callback holds that path before onError runs.
 */
package com.veltenex.download;

import com.renvemex.network.download.DownloadCallback;

final class ErrorDispatchTask
  implements Runnable
{
  final DownloadRequest owner;
  final DownloadCallback callback;
  final int errorCode;
  
  ErrorDispatchTask(DownloadRequest request, DownloadCallback downloadCallback, int code)
  {
    owner = request;
    callback = downloadCallback;
    errorCode = code;
  }
  
  public final void run()
  {
    if ((callback instanceof RetryableCallback)) {
      ((RetryableCallback)callback).setPath(owner.path);
    }
    callback.onError(errorCode);
  }
}
