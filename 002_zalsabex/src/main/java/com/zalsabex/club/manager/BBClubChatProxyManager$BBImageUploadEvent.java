/*
 * Callback for one club chat file upload: it holds the chat record, the file name and an optional
 * error action. Errors are logged and the error action is posted to the event loop. The finish
 * step and, when enabled, progress are also posted there.
 */
package com.zalsabex.club.manager;

import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.veltenex.app.AppConfig;
import com.veltenex.util.Logger;
import com.veltenex.loop.EventLoop;
import com.sellevel.jni.fileclient.BBUploadFileEvent;

class BBClubChatProxyManager$BBImageUploadEvent implements BBUploadFileEvent {

   ILoggingAPI mLogger;
   String m_fileName;
   DBClubChatInfo mChatItem;
   private Runnable mError;

   BBClubChatProxyManager$BBImageUploadEvent(DBClubChatInfo chatItem, String fileName, Runnable error) {
      this.mLogger = ApiManager.getInstance().getLoggingAPI();
      this.mChatItem = chatItem;
      this.m_fileName = fileName;
      this.mError = error;
   }

   /**
    * Logs on the calling thread; a null error action means no retry or follow-up is posted.
    */
   public void onError(int error) {
      Logger.error("upload file error:%s error:%d", new Object[]{this.m_fileName, Integer.valueOf(error)});
      if(this.mError != null) {
         EventLoop.getInstance().post(this.mError);
      }

   }

   /**
    * Finishing is handed to the event loop, so it runs there whatever thread reports the finish.
    */
   public void onFinish() {
      EventLoop.getInstance().post(new BBClubChatProxyManager$BBImageUploadEvent$1(this));
   }

   /**
    * Progress is posted only when AppConfig.a is true, and it is passed as uploaded then total.
    */
   public void onUploading(int total, int uploaded) {
      if(AppConfig.a) {
         EventLoop.getInstance().post(new BBClubChatProxyManager$BBImageUploadEvent$2(this, uploaded, total));
      }

   }

   public void onDestroy() {}
}
