/*
 * Database half of UserInfoManager.updateUserInfos: posted to BackgroundTasks, it writes the whole
 * list of refreshed user infos with a single saveAll call.
 */
package com.veltenex.media;

import com.veltenex.orm.main.UserDatabase;

import java.util.ArrayList;

final class UserListSaveTask implements Runnable {
    
    final UserInfoManager    owner;
    final ArrayList userList;
    
    UserListSaveTask(UserInfoManager _owner, ArrayList _userList) {
        this.owner = _owner;
        this.userList = _userList;
    }

    @Override
    public final void run() {
        UserDatabase.getInstance().userInfoDao.saveAll(userList);
    }
}
