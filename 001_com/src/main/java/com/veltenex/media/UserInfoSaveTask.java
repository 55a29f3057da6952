/*
 * Database half of UserInfoManager.applyUserInfoResult: posted to BackgroundTasks after the merged
 * info is cached, it saves that object through the user info DAO.
 */
package com.veltenex.media;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.orm.main.UserDatabase;

final class UserInfoSaveTask implements Runnable {
    
    final UserInfoManager    owner;
    final BBUserInfo userInfo;
    
    UserInfoSaveTask(UserInfoManager _owner, BBUserInfo _userInfo) {
        this.owner = _owner;
        this.userInfo = _userInfo;
    }

    @Override
    public final void run() {
        UserDatabase.getInstance().userInfoDao.save(userInfo);
    }
}
