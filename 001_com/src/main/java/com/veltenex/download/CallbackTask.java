package com.veltenex.download;

/**
 * Runs the thumbnail callback's follow-up when posted to the main thread.
 */
final class CallbackTask
  implements Runnable
{
  final ThumbDownloadCallback owner;
  
  CallbackTask(ThumbDownloadCallback paramThumbDownloadCallback)
  {
    owner = paramThumbDownloadCallback;
  }
  
  public final void run()
  {
    owner.runCallback();
  }
}
