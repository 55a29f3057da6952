/*
 * Runnable posted by ToastManager that shows its message as a short toast on the application
 * context, without logging it.
 */
package com.veltenex.data.chat;

import android.widget.Toast;

import com.veltenex.app.AppInitializer;

final class ToastTask
  implements Runnable
{
  final ToastManager owner;
  final String message;
  
  ToastTask(ToastManager manager, String text)
  {
    owner = manager;
    message = text;
  }
  
  public final void run()
  {
    Toast.makeText(AppInitializer.getApplication(), message, Toast.LENGTH_SHORT).show();
  }
}
