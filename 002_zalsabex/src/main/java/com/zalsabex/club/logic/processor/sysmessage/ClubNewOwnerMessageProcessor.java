/*
 * Handles a club owner change system message: it may refresh the club's member list, then writes
 * two club-update rows and a set-owner prompt into the chat. process checks the stored member
 * version and then passes the packet to the base class. generateUpdate places the two update rows
 * relative to any row already stored under the packet's MsgId and reports whether none existed.
 * That result becomes the new-chat flag passed with the prompt to the chat proxy.
 */
package com.zalsabex.club.logic.processor.sysmessage;

import com.zalsabex.club.R;
import com.veltenex.chat.ChatSession;
import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.logic.processor.SystemMessageProcessor;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.club.network.member.MemberGetListRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.protocol.ClubSysMsg;
import com.zalsabex.club.protocol.NotificationMessage;
import com.veltenex.model.RequestId;
import com.veltenex.util.ResourceHelper;
import com.veltenex.media.UserInfoManager;
import com.veltenex.manager.UserSession;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.media.MessageParser;
import com.veltenex.util.ExceptionLogger;

public class ClubNewOwnerMessageProcessor extends SystemMessageProcessor{

    @Override
    public void process(ClubSysMsg packet) {
        // A member list fetch starts only when the packet has user ids and a member version newer
        // than the stored one, e.g. stored 3 and packet 4.
        if (packet.UserIds != null && packet.MemberVersion != null) {
            if (DatabaseManager.getInstance().getClubInfoDao().getOrCreate(packet.ClubId).getMemberVersion() < packet.MemberVersion) {
                new MemberGetListRequest(new RequestId(), packet.ClubId).start();
            }
        }
        super.process(packet);
    }

    @Override
    protected void generateChat(ChatSession chatStore, ClubSysMsg packet) {
        // Any exception here is logged and swallowed; rows that generateUpdate already saved stay
        // saved.
        try {
            boolean isNewChat = generateUpdate(chatStore, packet);
            DBClubChatInfo prompt;
            // The notification payload is parsed only when HasNoti is set and bytes are present;
            // otherwise the prompt is built with null.
            if (packet.HasNoti && packet.Noti != null) {
                NotificationMessage notiMessage = MessageParser.instance.parseFrom(packet.Noti.toByteArray(), NotificationMessage.class);
                prompt = BTClubChatManager.getInstance().generateSetOwnerMessage(packet, notiMessage);
            } else {
                prompt = BTClubChatManager.getInstance().generateSetOwnerMessage(packet, null);
            }
            DatabaseManager.getInstance().getClubChatInfoDao().save(prompt);
            BBClubChatProxyManager.getInstance().onChatArrived(isNewChat, prompt);
        } catch (Exception ex) {
            ExceptionLogger.log(ex);
        }
    }

    /**
     * Both rows get fresh ids from MessageIdGenerator rather than packet.MsgId, which is used only
     * to find an existing row for placement.
     */
    private boolean generateUpdate(ChatSession chatStore, ClubSysMsg packet) {
        DBClubChatInfo info = DatabaseManager.getInstance().getClubChatInfoDao().get(packet.MsgId);

        DBClubChatInfo front = BTClubChatManager.getInstance().updateClubUpdate(packet, this.generateEventDetail(packet), this.generateEventDetail(packet));
        front.setMsgid(MessageIdGenerator.getInstance().next());
        // With no stored row, each update row takes the next display order. With one, the two rows
        // slot just before it, e.g. stored order 50 gives front 48 and back 49.
        if (info == null) {
            front.setDisplayOrder(BTClubChatManager.getInstance().incAndGetDisplayOrder());
        } else {
            front.setDisplayOrder(info.getDisplayOrder() - 2);
        }
        DatabaseManager.getInstance().getClubChatInfoDao().save(front);
        chatStore.addChat(new BTClubChatItem(front));

        DBClubChatInfo back = new DBClubChatInfo();
        BTClubChatManager.getInstance().updateClubUpdate(back, packet);
        back.setMsgid(MessageIdGenerator.getInstance().next());
        if (info == null) {
            back.setDisplayOrder(BTClubChatManager.getInstance().incAndGetDisplayOrder());
        } else {
            back.setDisplayOrder(info.getDisplayOrder() - 1);
        }
        DatabaseManager.getInstance().getClubChatInfoDao().save(back);
        chatStore.addChat(new BTClubChatItem(back));

        // True means no row existed under packet.MsgId, and the caller passes this on as the
        // new-chat flag.
        return info == null;
    }

    /**
     * The detail text uses the "you" wording when the operator is the current user; otherwise it
     * formats in the operator's display name.
     */
    private String generateEventDetail(ClubSysMsg packet) {
        if (packet.OpId.equals(UserSession.getInstance().getUserId())) {
            return ResourceHelper.getString(R.string.label_club_resign_owner_you);
        } else {
            return ResourceHelper.getFormattedString(R.string.label_club_resign_owner_someone_android, new Object[]{UserInfoManager.getInstance().getUserInfo(packet.OpId).getDisplayName()});
        }
    }

}
