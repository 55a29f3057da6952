/*
 * Database half of UserInfoManager.updateSignature: the cache already holds the new signature, and
 * this task, posted to BackgroundTasks, updates the stored row from the same object.
 */
package com.veltenex.media;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.orm.main.UserDatabase;

final class SignatureUpdateTask implements Runnable {
    
    final UserInfoManager    owner;
    final BBUserInfo userInfo;
    
    SignatureUpdateTask(UserInfoManager _owner, BBUserInfo _userInfo) {
        this.owner = _owner;
        this.userInfo = _userInfo;
    }

    @Override
    public final void run() {
        UserDatabase.getInstance().userInfoDao.update(userInfo);
    }
}
