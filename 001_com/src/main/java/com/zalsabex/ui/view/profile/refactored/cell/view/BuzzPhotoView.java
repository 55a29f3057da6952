/*
 * An image view for a buzz photo in the profile cell. A click fires the navigation user event with
 * the stored user id, and setting the same photo again does not reload it.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.ui.post.BBBuzzItemImageView;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.core.event.BuzzEvents;

final class BuzzPhotoView extends BBBuzzItemImageView {
   private long userId;
   final BBProfileBuzzItemView view;


   public BuzzPhotoView(BBProfileBuzzItemView view, Context context, long userId) {
      super(context);
      this.view = view;
      this.userId = userId;
   }

   public final void onClick(View v) {
      BuzzEvents.getInstance().navigationEvents.getUserEvent().fire(Long.valueOf(this.userId));
   }

   public final void setPhotoInfo(BBDailyMediaInfo info) {
      BBDailyMediaInfo current = this.mPhotoInfo;
      // Skip reloading when the same photo is already shown
      if(info == null || current == null || !current.equals(info)) {
         super.setPhotoInfo(info);
      }

   }
}
