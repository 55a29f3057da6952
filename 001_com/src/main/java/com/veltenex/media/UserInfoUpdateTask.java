package com.veltenex.media;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.orm.main.DatabaseHelper2;

/**
 * Updates an existing user row in the database. Posted by saveUserInfo after the cache write.
 */
final class UserInfoUpdateTask implements Runnable {
    
    final UserInfoManager    owner;
    final BBUserInfo userInfo;
    
    UserInfoUpdateTask(UserInfoManager _owner, BBUserInfo _userInfo) {
        this.owner = _owner;
        this.userInfo = _userInfo;
    }

    @Override
    public final void run() {
        DatabaseHelper2.getInstance().userInfoDao.update(userInfo);
    }
}
