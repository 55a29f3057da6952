/*
 * Handles a member-left club system message. process may fetch the member list and, when the first
 * listed user is the current one, refreshes the club limit, removes the local membership and posts
 * two loss events, then calls the base class. generateChat stores the update as the chat row under
 * the packet's MsgId and reports it to the chat proxy as not new.
 */
package com.zalsabex.club.logic.processor.sysmessage;

import com.zalsabex.club.logic.processor.SystemMessageProcessor;
import com.veltenex.chat.ChatSession;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.club.network.club.ClubLimitRequest;
import com.zalsabex.club.network.member.MemberGetListRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.protocol.ClubSysMsg;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.IUserInfoAPI;
import com.veltenex.model.RequestId;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;

public class LeftClubMessageProcessor extends SystemMessageProcessor {

  @Override
  public void process(ClubSysMsg packet) {
    if (packet.UserIds != null) {
      // Request updated member list if need
      if (packet.MemberVersion != null) {
        // The fetch runs only when the packet's member version is newer than the stored club
        // version.
        if (DatabaseManager.getInstance().getClubInfoDao().getOrCreate(packet.ClubId).getVersion() < packet.MemberVersion) {
          new MemberGetListRequest(new RequestId(), packet.ClubId).start();
        }
      }

      // Update limit and remove myself if left
      IUserInfoAPI userApi = ApiManager.getInstance().getUserAPI();
      // Only the first user id is checked, so a non-null UserIds needs at least one entry.
      if (packet.UserIds.get(0) == userApi.getMyUserId()) {
        new ClubLimitRequest().start();
        DatabaseManager.getInstance().getClubMemberDao().removeMember(packet.ClubId, userApi.getMyUserId());
        EventBus2.getInstance().post("LOSE_MEMBERSHIP", new BusEvent());
        EventBus2.getInstance().post("CLUB_LOSE_MEMBERSHIP", new BusEvent());
      }
    }

    super.process(packet);
  }

  @Override
  protected void generateChat(ChatSession chatStore, ClubSysMsg packet) {
    DBClubChatInfo info = DatabaseManager.getInstance().getClubChatInfoDao().getOrCreate(packet.MsgId);
    BTClubChatManager.getInstance().updateClubUpdate(info, packet);

    DatabaseManager.getInstance().getClubChatInfoDao().save(info);

    // false is passed even when getOrCreate has just made the row.
    BBClubChatProxyManager.getInstance().onChatArrived(false, info);
  }

}
