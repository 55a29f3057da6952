package com.zalsabex.fbfriends;

import com.zalsabex.facebook.UserInfo3;

import java.util.List;

/**
 * Runnable whose friends list is filled by setFriends before it is posted.
 */
public abstract class FriendsCallback implements Runnable {
    protected List<UserInfo3> friends;

    public final void setFriends(List<UserInfo3> createdFriends) {
        friends = createdFriends;
    }
}
