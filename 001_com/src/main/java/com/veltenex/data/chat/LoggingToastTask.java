/*
 * Runnable that ToastManager posts to the MainThread loop: when run, it first writes the message
 * to the debug log and then shows it as a short toast.
 */
package com.veltenex.data.chat;

import android.widget.Toast;

import com.veltenex.app.AppInitializer;
import com.veltenex.util.AppLog;

final class LoggingToastTask
  implements Runnable
{
  final ToastManager owner;
  final String message;

  LoggingToastTask(ToastManager manager, String text)
  {
    this.owner = manager;
    this.message = text;
  }

  public final void run()
  {
    AppLog.debug("BBToastManager:%s", new Object[] { this.message });
    // The application context keeps the toast from holding an activity.
    Toast.makeText(AppInitializer.getApplication(), this.message, Toast.LENGTH_SHORT).show();
  }
}
