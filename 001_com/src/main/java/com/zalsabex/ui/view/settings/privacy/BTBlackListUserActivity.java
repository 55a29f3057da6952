/*
 * Opens the blacklist editing screen and fills its user grid with the blacklist cached in
 * BuddyCache when the screen is built.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.ui.base.BBBaseActionActivity;

import java.util.List;

public class BTBlackListUserActivity extends BBBaseActionActivity {
   public static void launch(Activity sender) {
      Intent myIntent = new Intent();
      myIntent.setClass(sender, BTBlackListUserActivity.class);
      myIntent.putExtras(new Bundle());
      // Request code 1304 is the one BTSettingPrivacyView registers BlackListUpdateResultCallback
      // for, so the saved list comes back there.
      sender.startActivityForResult(myIntent, 1304);
   }

   @Override
   protected void _onUIBuild(Bundle savedInstanceState) {
      super._onUIBuild(savedInstanceState);
      BTBlackListUserView myView = new BTBlackListUserView(this);
      setContentView(myView);
      
      List<Integer> blacklist = BuddyCache.getInstance().getBlacklist();
      myView.setMembers(blacklist);
   }
}
