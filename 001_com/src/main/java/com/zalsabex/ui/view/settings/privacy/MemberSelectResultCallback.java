/*
 * Adds the users picked in the contact selector to the blacklist grid when the pick returns with
 * RESULT_OK.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.ActivityResultCallback;

import java.util.ArrayList;

final class MemberSelectResultCallback implements ActivityResultCallback {
   final BTBlackListUserView view;

   MemberSelectResultCallback(BTBlackListUserView view) {
      this.view = view;
   }

   @Override
   public final void run(int result, Object data) {
      // A cancelled pick leaves the grid unchanged.
      if (result == Activity.RESULT_OK) {
         Intent myIntent = (Intent) data;
         ArrayList<Integer> newSelectedList = myIntent.getIntegerArrayListExtra("member_list");

         // New picks are added to the current rows rather than replacing them. Nothing is returned
         // until SaveClickListener runs.
         view.memberGrid.addUsers(newSelectedList);
      }
   }
}
