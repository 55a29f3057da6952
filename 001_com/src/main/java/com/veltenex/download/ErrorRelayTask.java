package com.veltenex.download;

import com.renvemex.network.download.DownloadCallback;

/**
 * Carries one error code to one waiting callback on the thread it is posted to.
 */
final class ErrorRelayTask
  implements Runnable
{
  final UrlDownloadCallback owner;
  final DownloadCallback callback;
  final int errorCode;
  
  ErrorRelayTask(UrlDownloadCallback paramUrlDownloadCallback, DownloadCallback paramDownloadCallback, int paramInt)
  {
    owner = paramUrlDownloadCallback;
    callback = paramDownloadCallback;
    errorCode = paramInt;
  }
  
  public final void run()
  {
    callback.onError(errorCode);
  }
}
