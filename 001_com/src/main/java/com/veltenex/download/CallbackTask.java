/*
 * Runnable that calls ThumbDownloadCallback.runCallback on whichever loop it is posted to.
 */
package com.veltenex.download;

final class CallbackTask
  implements Runnable
{
  final ThumbDownloadCallback owner;
  
  CallbackTask(ThumbDownloadCallback thumbCallback)
  {
    owner = thumbCallback;
  }
  
  public final void run()
  {
    owner.runCallback();
  }
}
