/*
 * Runnable posted by MyLikesProcessor onto the background queue. Its run passes the whole
 * MyLikesResponse to UserInfoManager.updateLikeList.
 */
package com.zalsabex.user.service;

import Auth.Buddy.S2C.MyLikesResponse;

import com.veltenex.media.UserInfoManager;

final class MyLikesTask implements Runnable
{
    final MyLikesProcessor processor;

    final MyLikesResponse response;

    MyLikesTask(MyLikesProcessor processor, MyLikesResponse response)
    {
        this.processor = processor;
        this.response = response;
    }

    @Override
    public final void run()
    {
        UserInfoManager.getInstance().updateLikeList(response);
    }
}
