/*
 * Runnable that reports the fixed error code 1000 to one download callback for AvatarDownloader,
 * whatever the underlying failure was.
 */
package com.veltenex.download;

import com.renvemex.network.download.DownloadCallback;

final class ErrorNotifyTask
  implements Runnable
{
  final AvatarDownloader owner;
  final DownloadCallback callback;
  
  ErrorNotifyTask(AvatarDownloader downloader, DownloadCallback downloadCallback)
  {
    owner = downloader;
    callback = downloadCallback;
  }
  
  public final void run()
  {
    callback.onError(1000);
  }
}
