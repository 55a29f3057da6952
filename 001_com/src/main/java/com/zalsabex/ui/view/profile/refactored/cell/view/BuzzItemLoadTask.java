/*
 * Reads the user's latest daily-life item from the user database, then posts a BuzzItemBinder
 * carrying it to the main thread, where the cell is updated.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.loop.MainThread;

final class BuzzItemLoadTask implements Runnable {
   final BBProfileBuzzItemView view;

   BuzzItemLoadTask(BBProfileBuzzItemView view) {
      this.view = view;
   }

   public final void run() {
      BBDailyLifeItemInfo info = com.veltenex.orm.main.UserDatabase.getInstance().dailyLifeDao.getLatestItem(this.view.userId);
      MainThread.getInstance().post(new BuzzItemBinder(this, info));
   }
}
