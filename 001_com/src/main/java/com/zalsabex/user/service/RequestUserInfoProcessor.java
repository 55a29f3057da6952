/*
 * Handles packet 112, one user's info. It parses a RequestUserInfoResult, applies it and its
 * extended info to UserInfoManager, and cancels the pending request for that user. When the user
 * is the signed-in one and a UniqueId is present, it also copies the id, birthday and relationship
 * into MyUserInfoManager and saves them. If the result carried a request id, it completes a
 * UserInfoRequest and posts it as user_info_arrive.
 */
package com.zalsabex.user.service;

import Auth.Buddy.S2C.RequestUserInfoResult;

import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.chat3.UserInfoRequest;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.util.AppLog;

public final class RequestUserInfoProcessor extends AbstractPacketHandler
{
    @Override
    public final int getId2()
    {
        return 112;
    }

    @Override
    public final int getId()
    {
        return 112;
    }

    @Override
    protected final void handlePacket(byte[] bytes, int datalen)
    {
        RequestUserInfoResult message = ProtoCodec.CursorCodec.parseFrom(bytes, 0, datalen, RequestUserInfoResult.class);
        int userId = message.UserId;
        AppLog.info("RequestUserInfoResult:%s %d", message, userId);

        UserInfoRequest userInfoRequest = null;

        // The UserInfoRequest is built only when RequestId is present; results without one update
        // the caches but post no user_info_arrive event.
        if (message.RequestId != null)
        {
            userInfoRequest = new UserInfoRequest(message.RequestId.intValue());
        }

        UserInfoManager.getInstance().applyUserInfoResult(message);

        // save extended user info
        UserInfoManager.getInstance()
                .saveUserExtendedInfo(message.UserInfo2, message.UserId);

        UserInfoManager.getInstance()
                .cancelRequest(message.UserId);

        // Both conditions are needed: a result for another user, or one for the current user
        // without a UniqueId, leaves MyUserInfoManager untouched.
        if (message.UserId.intValue() == MyUserInfoManager.getInstance()
                .getUserId() && message.UniqueId != null)
        {
            MyUserInfoManager.getInstance().setCustomizedId2(message.UniqueId);
            MyUserInfoManager.getInstance().setBirthday2(UserInfoManager.toGregorianBirthday(message.UserInfo.Birthday));
            MyUserInfoManager.getInstance().setRelationship2(message.UserInfo.Relationship);
            MyUserInfoManager.getInstance().saveMyInfo();
        }

        if (userInfoRequest != null)
        {
            userInfoRequest.complete(userId);
            BusEvent busEvent = new BusEvent(userInfoRequest);
            EventBus2.getInstance().post("user_info_arrive", busEvent);
        }
    }

    @Override
    protected final void onMessage(String requestId)
    {
        AppLog.error("request user info result failed request_id = %s",
                     requestId);
    }
}
