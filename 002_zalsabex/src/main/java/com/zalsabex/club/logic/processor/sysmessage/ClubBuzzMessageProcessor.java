/*
 * Parses a club buzz system message from a raw buffer and, for codes other than 1, removes any
 * stored chat rows carrying its MsgId. When such rows existed, it stops there. Otherwise it hands
 * the packet to a sub-processor chosen by MsgCode and acknowledges it to the chat proxy. The
 * constructor fills the code-to-processor map once, so each instance dispatches codes 1 to 5 to
 * its own processor objects. Removal, unread counting and UI notification all act on the club's
 * chat session and on the unread counter keyed by clubPrefix plus the session id.
 */
package com.zalsabex.club.logic.processor.sysmessage;

import com.veltenex.event.bus.BusType;
import com.veltenex.chat.ChatSession;
import com.veltenex.chat.SessionManager;
import com.zalsabex.club.logic.processor.buzz.sysmessage.BaseBuzzMessageProcessor;
import com.zalsabex.club.logic.processor.buzz.sysmessage.BuzzCommentDeleteProcessor;
import com.zalsabex.club.logic.processor.buzz.sysmessage.BuzzCommentNewProcessor;
import com.zalsabex.club.logic.processor.buzz.sysmessage.BuzzLikeUpdateProcessor;
import com.zalsabex.club.logic.processor.buzz.sysmessage.BuzzPostDeleteProcessor;
import com.zalsabex.club.logic.processor.buzz.sysmessage.BuzzPostNewProcessor;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.protocol.ClubBuzzSysMsg;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.util.Logger;
import com.veltenex.media.UnreadManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MessageParser;

import java.util.HashMap;

public class ClubBuzzMessageProcessor extends AbstractTCPProcessor {

  public ClubBuzzMessageProcessor() {
    registerSubProcessors();
  }

  @Override
  public void processLogic(byte[] buffer, int offset, int length) {
    ClubBuzzSysMsg packet = MessageParser.instance.parseFrom(buffer, offset, length, ClubBuzzSysMsg.class);

    // A message that fails to parse or carries no MsgCode is neither dispatched nor acknowledged.
    if (packet == null || packet.MsgCode == null) {
      return;
    }

    //detect duplicate message id
    if (packet.MsgCode != 1) {
      // remove returns how many stored rows had this MsgId; code 1 skips this check, so it always
      // goes on to dispatch.
      int num = DatabaseManager.getInstance().getClubChatInfoDao().remove(packet.MsgId);

      if (num > 0) {
        Logger.info("Remove duplicate message id=" + packet.MsgId);
        ChatSession store = SessionManager.getInstance().getClubSession(packet.ClubId);
        store.delete(packet.MsgId);

        // The unread count drops by the number of rows removed, e.g. num 1 lowers it by 1; the
        // return below also skips the ack at the end.
        UnreadManager.getInstance().addCount(UnreadManager.clubPrefix + store.getId(), -num);
        // Notify UI thread to refresh chat
        EventBus2.post("ui_chat_refresh", new BusEvent(), BusType.NETWORK_BUS);
        // Notify a badge change
        EventBus2.post("BADGE_CHANGE", new BusEvent(), BusType.NETWORK_BUS);

        return;
      }
    }

    // Codes with no registered processor, anything outside 1 to 5, fall through to the ack without
    // further handling.
    BaseBuzzMessageProcessor processor = mSubProcessorMap.get((int)packet.MsgCode);

    if (processor != null) {
      processor.process(packet);
    }

    BBClubChatProxyManager.getInstance().ackChat(packet.ClubId, packet.MsgId);
  }

  /**
   * Field initializers run before the constructor body, so this map already exists when
   * registerSubProcessors fills it, although it is declared below the constructor.
   */
  private final HashMap<Integer, BaseBuzzMessageProcessor> mSubProcessorMap = new HashMap<Integer, BaseBuzzMessageProcessor>();

  private void registerSubProcessors() {
    mSubProcessorMap.put(1, new BuzzPostNewProcessor());
    mSubProcessorMap.put(2, new BuzzPostDeleteProcessor());
    mSubProcessorMap.put(3, new BuzzCommentNewProcessor());
    mSubProcessorMap.put(4, new BuzzLikeUpdateProcessor());
    mSubProcessorMap.put(5, new BuzzCommentDeleteProcessor());
  }

	public int getCommand() {
		return 34;
	}

}
