/*
 * Database half of UserInfoManager.saveUserInfo: posted to BackgroundTasks after the cache is
 * updated, it updates the stored row from the held object.
 */
package com.veltenex.media;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.orm.main.UserDatabase;

final class UserInfoUpdateTask implements Runnable {
    
    final UserInfoManager    owner;
    final BBUserInfo userInfo;
    
    UserInfoUpdateTask(UserInfoManager _owner, BBUserInfo _userInfo) {
        this.owner = _owner;
        this.userInfo = _userInfo;
    }

    @Override
    public final void run() {
        UserDatabase.getInstance().userInfoDao.update(userInfo);
    }
}
