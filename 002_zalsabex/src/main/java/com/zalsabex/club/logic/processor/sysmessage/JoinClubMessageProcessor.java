/*
 * Handles a member-joined club system message: process updates local state and then calls the base
 * class, and generateChat writes a club-update row plus a join prompt. process may fetch the
 * member list and disables any stored join request from the first listed user. If that user is the
 * current one, it also records the membership and posts an event. generateChat places its row
 * relative to any row stored under the packet's MsgId and uses whether one existed as the new-chat
 * flag.
 */
package com.zalsabex.club.logic.processor.sysmessage;

import com.zalsabex.club.data.BTClubChatItem;
import com.veltenex.chat.ChatSession;
import com.zalsabex.club.logic.processor.SystemMessageProcessor;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.club.network.member.MemberGetListRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.zalsabex.club.orm.dao.ClubSysEventsDao;
import com.zalsabex.club.protocol.ClubSysMsg;
import com.zalsabex.club.protocol.NotificationMessage;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.IUserInfoAPI;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.media.MessageParser;

public class JoinClubMessageProcessor extends SystemMessageProcessor {

  @Override
  public void process(ClubSysMsg packet) {
    // Everything below reads UserIds.get(0), so a non-null UserIds needs at least one entry.
    if (packet.UserIds != null && packet.MemberVersion != null) {

      // Request updated member list if need
      if (DatabaseManager.getInstance().getClubInfoDao().getOrCreate(packet.ClubId).getVersion() < packet.MemberVersion) {
        new MemberGetListRequest(new RequestId(), packet.ClubId).start();
      }

      // Disable related join request if need
      ClubSysEventsDao dao = DatabaseManager.getInstance().getClubSysEventDao();
      // The join request is kept but disabled and saved, whereas JoinRequestEventProcessor deletes
      // its match; ACTIVITY_REFRESH is posted only when one was found.
      DBSystemEvent event = dao.getJoinRequestEvent(packet.ClubId, packet.UserIds.get(0));
      if (event != null) {
        event.setEnabled(false);
        DatabaseManager.getInstance().getClubSysEventDao().save(event);
        EventBus2.getInstance().post("ACTIVITY_REFRESH", new BusEvent());
      }

      // Add myself as member if need
      IUserInfoAPI userApi = ApiManager.getInstance().getUserAPI();
      // Only the first user id is compared with the current user; a match saves a membership row
      // for this club.
      if (packet.UserIds.get(0) == userApi.getMyUserId()) {
        DatabaseManager.getInstance().getClubMemberDao().save(new DBClubMember(packet.ClubId, userApi.getMyUserId()));
        EventBus2.getInstance().post("CLUB_AM_MEMBERSHIP", new BusEvent());
      }
    }

    super.process(packet);
  }

  @Override
  protected void generateChat(ChatSession chatStore, ClubSysMsg packet) {
    DBClubChatInfo info = new DBClubChatInfo();
    BTClubChatManager.getInstance().updateClubUpdate(info, packet);
    // A fresh id is used so the row does not take packet.MsgId, which serves only to look up an
    // earlier row.
    info.setMsgid(MessageIdGenerator.getInstance().next());

    boolean isNewChat = false;
    DBClubChatInfo repePrompt = DatabaseManager.getInstance().getClubChatInfoDao().get(packet.MsgId);
    // No earlier row means the next display order is taken and the chat is marked new; otherwise
    // the row sits one below it, e.g. 20 gives 19.
    if (repePrompt == null) {
      isNewChat = true;
      info.setDisplayOrder(BTClubChatManager.getInstance().incAndGetDisplayOrder());
    } else {
      info.setDisplayOrder(repePrompt.getDisplayOrder() -1);
    }

    DatabaseManager.getInstance().getClubChatInfoDao().save(info);
    chatStore.addChat(new BTClubChatItem(info));

    // A failure while building or saving the prompt is logged; the update row above is already
    // saved and in the chat store.
    try {
      DBClubChatInfo prompt;
      if (packet.HasNoti && packet.Noti != null) {
        NotificationMessage notiMessage = MessageParser.instance.parseFrom(packet.Noti.toByteArray(), NotificationMessage.class);
        prompt = BTClubChatManager.getInstance().generateJoinClubMessage(packet, notiMessage);
      } else {
        prompt = BTClubChatManager.getInstance().generateJoinClubMessage(packet, null);
      }

      DatabaseManager.getInstance().getClubChatInfoDao().save(prompt);
      BBClubChatProxyManager.getInstance().onChatArrived(isNewChat, prompt);
    } catch (Exception ex) {
      Logger.error(ex);
    }
  }

}
