/*
 * Handles packet 125, a user's signature. When Signature is present it decodes it to a string and
 * updates that user's signature in UserInfoManager. For the signed-in user it also stores and
 * saves the signature in MyUserInfoManager.
 */
package com.zalsabex.user.service;

import Auth.Buddy.S2C.UserSignatureInfo;

import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.util.AppLog;
import com.veltenex.util.StringUtils;

public final class UserSignatureProcessor extends AbstractPacketHandler
{
    @Override
    public final int getId2()
    {
        return 125;
    }

    @Override
    public final int getId()
    {
        return 125;
    }

    @Override
    protected final void handlePacket(byte[] bytes, int datalen)
    {
        UserSignatureInfo message = ProtoCodec.CursorCodec.parseFrom(bytes, 0, datalen, UserSignatureInfo.class);
        int userId = message.UserId;
        AppLog.info("BBRequestUserSignatureProcessor:%s %d", message, userId);

        // With a null Signature the packet does nothing beyond the log line, so an absent
        // signature never clears a stored one.
        if (message.Signature != null)
        {
            String signature = StringUtils.decodeByteString(message.Signature);
            UserInfoManager.getInstance().updateSignature(userId, signature);

            // The cache update above runs for every user; only this branch touches the signed-in
            // user's saved profile.
            if (message.UserId.intValue() == MyUserInfoManager.getInstance().getUserId())
            {
                MyUserInfoManager.getInstance().setSignature2(signature);
                MyUserInfoManager.getInstance().saveMyInfo();
            }
        }
    }

    @Override
    protected final void onMessage(String requestId)
    {
        AppLog.error("request user signature failed request_id = %s",
                     requestId);
    }
}
