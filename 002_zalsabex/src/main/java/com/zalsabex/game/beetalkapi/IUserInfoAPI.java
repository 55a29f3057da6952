/*
 * Gives the current user's id and country code; getUserInfo returns nothing and hands the
 * BBUserInfo to a DataCallback.
 */
package com.zalsabex.game.beetalkapi;

import com.zalsabex.game.data.DataCallback;
import com.veltenex.bean.BBUserInfo;

public interface IUserInfoAPI {
    int     getMyUserId();
    String  getUserCountryCode();
    void    getUserInfo(int userId, DataCallback<BBUserInfo> callback);
}
