/*
 * Runnable that BTHiveView gives to UserInfoManager.requestUserInfo. When run, it loads the user's
 * info again and, if that info is found, sets the user's avatar on the given control; otherwise
 * the control is left unchanged.
 */
package com.zalsabex.ui.view.hive;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.BBAvatarControl2;

final class AvatarLoader implements Runnable {
   final int userId;
   final BTHiveView owner;
   final BBAvatarControl2 avatarView;

   AvatarLoader(BTHiveView owner, int userId, BBAvatarControl2 avatarView) {
      this.owner = owner;
      this.userId = userId;
      this.avatarView = avatarView;
   }

   @Override
   public final void run() {
      UserInfoManager contactManager = UserInfoManager.getInstance();
      int id = this.userId;
      BBUserInfo userInfo = contactManager.loadUserInfo(id);
      if(userInfo != null) {
         long avatar = userInfo.getAvatar();
         this.avatarView.setAvatarId(avatar);
      }
   }
}
