package com.veltenex.manager;

/** The user info cache under the name the bars, clubs, buzz and games screens import. */
public class UserInfoManager extends com.veltenex.media.UserInfoManager {
}
