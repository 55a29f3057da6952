/*
 * Database half of UserInfoManager.persistUserInfo: after the cache is updated, this task is
 * posted to BackgroundTasks and calls saveOrUpdate with the held user info.
 */
package com.veltenex.media;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.orm.main.UserDatabase;

final class UserInfoDeleteTask implements Runnable {
    
    final UserInfoManager    owner;
    final BBUserInfo userInfo;
    
    UserInfoDeleteTask(UserInfoManager _owner, BBUserInfo _userInfo) {
        this.owner = _owner;
        this.userInfo = _userInfo;
    }

    @Override
    public final void run() {
        UserDatabase.getInstance().userInfoDao.saveOrUpdate(userInfo);
    }
}
