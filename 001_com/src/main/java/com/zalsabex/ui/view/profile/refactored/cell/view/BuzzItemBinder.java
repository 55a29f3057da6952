/*
 * Applies the daily-life item that BuzzItemLoadTask read to the profile buzz cell, once the task
 * has posted this runnable to the main thread. A null item hides the cell, and a zero timestamp
 * requests the item and hides the cell. Otherwise the item type selects the binder that fills the
 * text and the media container.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.util.TimeUtils;

final class BuzzItemBinder implements Runnable {
   final BBDailyLifeItemInfo info;
   final BuzzItemLoadTask loader;

   BuzzItemBinder(BuzzItemLoadTask loader, BBDailyLifeItemInfo info) {
      this.loader = loader;
      this.info = info;
   }

   public final void run() {
      if(this.info == null) {
         this.loader.view.setVisibility(View.GONE);
      } else if(this.info.getTimeStamp() == 0L) {
         BBProfileBuzzItemView.requestItem(this.loader.view, this.info.getItemId());
         this.loader.view.setVisibility(View.GONE);
      } else if(this.loader.view.syncTime == 0L || this.info.getItemId() != this.loader.view.syncTime) {
         this.loader.view.syncTime = this.info.getItemId();
         this.loader.view.setVisibility(View.VISIBLE);
         // The timestamp is turned from seconds into milliseconds using long arithmetic, so 1500
         // becomes 1500000.
         String time = TimeUtils.formatTime((long) this.info.getTimeStamp() * 1000);
         this.loader.view.viewHolder.timeView.setText(time);
         // Media from the previous item is removed before any binder adds new views.
         this.loader.view.viewHolder.mediaContainer.removeAllViews();
         switch(this.info.getItemType()) {
         case 0:
            BBProfileBuzzItemView.bindText(this.loader.view, this.info);
            this.loader.view.viewHolder.mediaContainer.setVisibility(View.GONE);
            return;
         case 1:
            this.loader.view.bindMedia(this.info);
            this.loader.view.viewHolder.mediaContainer.setVisibility(View.VISIBLE);
            return;
         case 2:
            BBProfileBuzzItemView.bindVoiceNote(this.loader.view, this.info);
            this.loader.view.viewHolder.mediaContainer.setVisibility(View.VISIBLE);
            return;
         case 3:
            BBProfileBuzzItemView.bindSharedImage(this.loader.view, this.info);
            this.loader.view.viewHolder.mediaContainer.setVisibility(View.VISIBLE);
            return;
         case 4:
            this.loader.view.bindMedia(this.info);
            this.loader.view.viewHolder.mediaContainer.setVisibility(View.VISIBLE);
            return;
         case 5:
            BBProfileBuzzItemView.bindLink(this.loader.view, this.info);
            this.loader.view.viewHolder.mediaContainer.setVisibility(View.VISIBLE);
            return;
         case 6:
            BBProfileBuzzItemView.bindWebLink(this.loader.view, this.info);
            this.loader.view.viewHolder.mediaContainer.setVisibility(View.VISIBLE);
            return;
         case 7:
            BBProfileBuzzItemView.bindAvatar(this.loader.view, this.info);
            this.loader.view.viewHolder.mediaContainer.setVisibility(View.VISIBLE);
            return;
         case 8:
            BBProfileBuzzItemView.bindForumPost(this.loader.view, this.info);
            this.loader.view.viewHolder.mediaContainer.setVisibility(View.VISIBLE);
            return;
         // Types outside 0 to 8 show the unsupported placeholder with the media container hidden,
         // the same as plain text type 0.
         default:
            BBProfileBuzzItemView.bindUnsupported(this.loader.view);
            this.loader.view.viewHolder.mediaContainer.setVisibility(View.GONE);
         }
      }

   }
}
