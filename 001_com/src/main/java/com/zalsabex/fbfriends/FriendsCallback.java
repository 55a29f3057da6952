/*
 * Runnable base whose subclasses read the friend list that setFriends stores before the runnable
 * is posted.
 */
package com.zalsabex.fbfriends;

import com.zalsabex.facebook.FacebookUser;

import java.util.List;

public abstract class FriendsCallback implements Runnable {
    protected List<FacebookUser> friends;

    public final void setFriends(List<FacebookUser> createdFriends) {
        friends = createdFriends;
    }
}
