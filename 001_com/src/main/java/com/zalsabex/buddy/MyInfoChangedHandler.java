/*
 * Applies a pushed profile change for one user id. When the id is the signed-in user,
 * MyUserInfoManager takes the new info and "my_info_changed" is posted. For any other user, the
 * change is merged into that buddy's cached BBUserInfo, copying each field group only when the
 * packet carries it, and the result is saved through UserInfoManager. Listeners then receive
 * "user_info_arrive" with a completed UserInfoRequest, the same event an answered lookup produces.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.MyInfoChanged;
import Auth.Buddy.S2C.UserInfo;
import Auth.Buddy.S2C.UserStatusInfo;

import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.MessageParser;
import com.veltenex.chat3.UserInfoRequest;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.util.AppLog;
import com.veltenex.util.StringUtils;

public final class MyInfoChangedHandler extends AbstractPacketHandler
{
    @Override
    protected void handlePacket(final byte[] data, final int length)
    {
        final MyInfoChanged params = MessageParser.wire.parseFrom(data, 0, length, MyInfoChanged.class);
        AppLog.debug("Buddy MyInfoChanged ok:%s", params);
        
        final int userId = params.UserId;

        if (MyUserInfoManager.getInstance().isMe(userId))
        {
            MyUserInfoManager.getInstance().updateFromServer(params.Info);

            final BusEvent busEvent = new BusEvent();
            EventBus2.getInstance().post("my_info_changed", busEvent);
        }
        else
        {
            final BBBuddyIdInfo buddyIdInfo = BuddyCache.getInstance().getBuddy(userId);
            // Changes for users missing from the buddy cache are dropped, because there is no
            // cached record to merge them into.
            if (buddyIdInfo == null)
            {
                //just ignore.
                AppLog.error("user:%d not buddy ,just ignore.", userId);
                return;
            }

            final MyInfoChanged.MyInfo myInfo = params.Info;
            final BBUserInfo userInfo = buddyIdInfo.getUserInfo();

            // Each block below runs only when its part of the packet is present, so absent parts
            // leave the cached values as they were.
            if (myInfo.UserInfo != null)
            {
                final UserInfo newInfo = myInfo.UserInfo;
                userInfo.setName(newInfo.Nickname);
                userInfo.setAvatar(newInfo.Icon);
                userInfo.setGender(newInfo.Gender);
                userInfo.setCover(newInfo.Cover);
                userInfo.setVersion(newInfo.Version);
                userInfo.setRelationship(newInfo.Relationship);
                // The packet's birthday passes through UserInfoManager.toGregorianBirthday and is
                // stored as its decimal string.
                userInfo.setBirthday(Integer.toString(UserInfoManager.toGregorianBirthday(newInfo.Birthday.intValue())));
                // A missing UniqueId sets the customized id to an empty string rather than keeping
                // the old value.
                userInfo.setCustomizedId(myInfo.UniqueId != null ? myInfo.UniqueId : "");
                if (newInfo.Exp != null)
                {
                    userInfo.setExtras(newInfo.Exp);
                }
            }
            if (myInfo.Signature != null)
            {
                userInfo.setSignature(StringUtils.decodeByteString(myInfo.Signature));
            }

            if (myInfo.StatusInfo != null)
            {
                buddyIdInfo.setOnlineStatus(UserStatusInfo.intFromEnum(myInfo.StatusInfo.Status));
            }

            // Both saves come after all the merges above, so the stored record holds them, and
            // before the event is posted.
            UserInfoManager.getInstance().saveUserExtendedInfo(params.Info.UserInfo2, params.UserId.intValue());
        	UserInfoManager.getInstance().saveUserInfo(userInfo);

            // Id 0: a change the server pushed, awaited by no request.
            final UserInfoRequest payload = new UserInfoRequest(0);
            payload.complete(userId);
            final BusEvent event = new BusEvent(payload);
            EventBus2.getInstance().post("user_info_arrive", event);
        }
    }

    @Override
    protected void onMessage(final String requestId)
    {
        AppLog.error("my info updating failed request_id = %s", requestId);
    }

    @Override
    public int getId2()
    {
        return 117;
    }

    @Override
    public int getId()
    {
        return 117;
    }
}
