/*
 * Runnable that UrlDownloadCallback.onError posts once for each waiting callback, handing each the
 * error code received for the URL.
 */
package com.veltenex.download;

import com.renvemex.network.download.DownloadCallback;

final class ErrorRelayTask
  implements Runnable
{
  final UrlDownloadCallback owner;
  final DownloadCallback callback;
  final int errorCode;
  
  ErrorRelayTask(UrlDownloadCallback urlCallback, DownloadCallback downloadCallback, int code)
  {
    owner = urlCallback;
    callback = downloadCallback;
    errorCode = code;
  }
  
  public final void run()
  {
    callback.onError(errorCode);
  }
}
