package com.zalsabex.ui.view.settings.privacy;

import android.content.Intent;

import com.veltenex.ui.base.ActivityResultCallback;

import java.util.ArrayList;

/**
 * Adds the contacts picked in the selector to the blacklist grid.
 */
final class MemberSelectResultCallback implements ActivityResultCallback {
   final BTBlackListUserView view;

   MemberSelectResultCallback(BTBlackListUserView view) {
      this.view = view;
   }

   @Override
   public final void run(int result, Object data) {
      // -1 is Activity.RESULT_OK; a cancelled pick leaves the grid unchanged.
      if (result == -1) {
         Intent myIntent = (Intent) data;
         ArrayList<Integer> newSelectedList = myIntent.getIntegerArrayListExtra("member_list");

         view.memberGrid.addUsers(newSelectedList);
      }
   }
}
