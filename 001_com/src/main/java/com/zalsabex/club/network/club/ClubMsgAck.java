package com.zalsabex.club.network.club;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.protocol.MessageAck;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.veltenex.callsignal.FramedPacket;

import java.util.ArrayList;

public class ClubMsgAck extends TCPNetworkRequest {

  /**
   * Club message ids whose ack waits for the end of the offline message batch; the chat proxy
   * buffers into it and the message prefetch sends and clears it.
   */
  public static final ArrayList<Long> messageForAck = new ArrayList<Long>();

  /**
   * Boxed Long, so a null id is passed to MsgId as it is.
   */
  private Long mMsgId;

  public ClubMsgAck(Long msgId) {
    super("");
    this.mMsgId = msgId;

  }

  @Override
  protected FramedPacket getNetworkPacket() {
    MessageAck.Builder p = new MessageAck.Builder();
    p.RequestId(getId().toDecimalString());
    p.MsgId(mMsgId);
    // Adds the current user's id, which ClubMessageAck leaves out.
    p.FromUserId(ApiManager.getInstance().getUserAPI().getMyUserId());
    return new FramedPacket(0xa2, 20, p.build().toByteArray());
  }


}
