package com.veltenex.data.chat;

import android.widget.Toast;

import com.veltenex.app.AppInitializer;

/**
 * Shows the message as a short toast without logging; must run on the main thread.
 */
final class ToastTask
  implements Runnable
{
  final ToastManager owner;
  final String message;
  
  ToastTask(ToastManager paramP2pBBToastManager, String paramString)
  {
    owner = paramP2pBBToastManager;
    message = paramString;
  }
  
  public final void run()
  {
    Toast.makeText(AppInitializer.getApplication(), message, Toast.LENGTH_SHORT).show();
  }
}
