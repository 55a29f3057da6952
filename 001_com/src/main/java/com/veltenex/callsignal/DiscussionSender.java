/*
 * Builds discussion, chat and vote request messages and sends each one to the server as a
 * sequenced packet. Every public method fills a generated message builder from its arguments or
 * beans, then passes the built message to sendCommand with an action code. sendCommand wraps the
 * serialized bytes under the fixed command 160 and hands the packet to the TcpManager singleton.
 * Methods returning boolean forward that send result, while the void ones drop it. Only
 * sendChatAck keeps state, diverting ids into a shared static list while LoginState reports
 * offline mode.
 */
package com.veltenex.callsignal;

import Discussion.Vote.CastVote;
import Discussion.Vote.CloseVote;
import Discussion.Vote.CreateVote;
import Discussion.Vote.RequestVote;
import Discussion.Vote.VoteInfo;
import Discussion.Vote.VoteOption;

import LocalApp.AuthCache.LocalMessageOptionsInfo;

import android.text.TextUtils;

import com.renvemex.network.transport.SequencedPacket;
import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.bean.BBDiscussionInfo;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.bean.BBVoteOptionInfo;
import com.veltenex.media.LoginState;
import com.veltenex.model.RequestId;
import com.veltenex.util.AppLog;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.sellevel.discussion.C2S.ChangeDiscussionInfo;
import com.sellevel.discussion.C2S.ChangeMyOption;
import com.sellevel.discussion.C2S.ChatInfo;
import com.sellevel.discussion.C2S.ChatInfoAck;
import com.sellevel.discussion.C2S.CreateDiscussion;
import com.sellevel.discussion.C2S.InviteMember;
import com.sellevel.discussion.C2S.LeaveDiscussion;
import com.sellevel.discussion.C2S.RequestDiscussionInfo;
import com.sellevel.discussion.C2S.RequestMyDiscussion;
import com.sellevel.discussion.C2S.RequestMyOption;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DiscussionSender
{
    private static DiscussionSender instance = new DiscussionSender();
    /**
     * Acknowledgement ids that sendChatAck collected in offline mode instead of sending them; it
     * is a plain public list, so repeated ids are kept and other callers may read or clear it
     * directly.
     */
    public static ArrayList<Long> pendingAckIds = new ArrayList<Long>();

    public static DiscussionSender getInstance()
    {
        return instance;
    }

    private DiscussionSender()
    {
    }

    /**
     * Serializes msg and wraps it as command 160 with actionType as the sub-command. Returns false
     * without sending when TcpManager.sendPacket finds the connection down, the user not logged
     * in, no client, or a body over 10 * 1024 bytes.
     */
    private static boolean sendCommand(int actionType, Message msg)
    {
        SequencedPacket packet = new SequencedPacket(160, actionType, msg.toByteArray());
        return TcpManager.getInstance().sendPacket(packet);
    }

    public final void requestMyDiscussion()
    {
        RequestMyDiscussion msg = new RequestMyDiscussion.Builder().build();
        sendCommand(9, msg);
    }

    /**
     * Sends one action-7 request per discussion, so a list of three discussions produces three
     * packets and an empty list sends nothing.
     */
    public final void requestDiscussionInfos(List<BBDiscussionInfo> discussionList)
    {
        Iterator discussionIterator = discussionList.iterator();
        while (discussionIterator.hasNext())
        {
            BBDiscussionInfo discussion = (BBDiscussionInfo)discussionIterator.next();
            RequestDiscussionInfo.Builder requestbuilder = new RequestDiscussionInfo.Builder();
            requestbuilder.DiscussionId(discussion.getDiscussionId());
            requestbuilder.Version(discussion.getVersion());
            // MemberVersion is added only when the discussion reports its member list as not
            // valid, so discussions with valid members request by Version alone.
            if (!discussion.isMemberValid()) {
                requestbuilder.MemberVersion(discussion.getMemberVersion());
            }
            sendCommand(7, requestbuilder.build());
        }
    }

    /**
     * Builds a ChatInfo for action 4; optional settings are packed into a separately serialized
     * LocalMessageOptionsInfo and embedded as raw bytes in the Options field.
     */
    public final void sendChatMessage(BBDiscussionChatMsgInfo cm)
    {
        ChatInfo.Builder msg = new ChatInfo.Builder();
        msg.DiscussionId(cm.getDiscussionid());
        msg.MsgId(cm.getMsgid());
        msg.type(cm.getType());
        LocalMessageOptionsInfo.Builder options = new LocalMessageOptionsInfo.Builder();
        // A whisper duration is sent only for whisper messages with a positive timer; a timer of 0
        // leaves the field unset.
        if (cm.isWhisperType() && cm.getWhisperTimer() > 0)
        {
            options.WhisperDuration(cm.getWhisperTimer());
        }
        if ("text".equals(cm.getMetatag()))
        {
            String mySubMetaTag = cm.getSubMetaTag();
            if (!TextUtils.isEmpty(mySubMetaTag))
            {
                // For text messages the sub-meta tag is read as a numeric animation id: "12"
                // becomes 12, while a non-numeric tag makes Integer.valueOf throw, and the
                // swallowed exception leaves AnimationId unset.
                try
                {
                    options.AnimationId(Integer.valueOf(mySubMetaTag));
                }
                catch(Exception e)
                {
                }
            }
        }
        String appKey = cm.getAppKey();
        if (!TextUtils.isEmpty(appKey))
        {
            options.AppKey = appKey;
        }
        // Options is attached only when at least one option was set, so a plain message carries no
        // Options bytes at all.
        if (options.WhisperDuration != null || options.AnimationId != null || options.AppKey != null)
        {
            msg.Options(ByteString.of(options.build().toByteArray()));
        }
        msg.Content(ByteString.of(cm.getSendContent()));
        sendCommand(4, msg.build());
    }

    /**
     * Offline, the ids are appended to pendingAckIds and nothing is sent. Online, all ids go out
     * in one ChatInfoAck under action 14, and the send result is ignored.
     */
    public final void sendChatAck(ArrayList<Long> msgIds)
    {
        if (LoginState.getInstance().isOfflineMode())
        {
            DiscussionSender.pendingAckIds.addAll(msgIds);
        }
        else
        {
            ChatInfoAck.Builder msg = new ChatInfoAck.Builder();
            msg.MsgIds(msgIds);
            sendCommand(14, msg.build());
        }
    }

    public final void createDiscussion(BBDiscussionInfo discussion, List<Integer> userIds)
    {
        CreateDiscussion.Builder msg = new CreateDiscussion.Builder();
        msg.Title(discussion.getTitle());
        // The discussion id is sent only when positive; 0 leaves the field out of the message.
        if (discussion.getDiscussionId() > 0L)
        {
            msg.DiscussionId(discussion.getDiscussionId());
        }
        msg.Icon(discussion.getIcon());
        // Copies userIds into a new list in iteration order, so the builder receives this list
        // rather than the caller's.
        List<Integer> inviteList = new ArrayList<Integer>();
        Iterator<Integer> userIdIterator = userIds.iterator();
        while (userIdIterator.hasNext())
        {
            Integer i = userIdIterator.next();
            inviteList.add(i);
        }
        msg.InviteList(inviteList);
        AppLog.debug("want invite :%d to join discussion", new Object[] {
            userIds.size()
        });
        sendCommand(1, msg.build());
    }

    /**
     * Sends action 6 with the title taken from getDisplayName rather than getTitle, plus icon,
     * option and the request id as bytes.
     */
    public final void changeDiscussionInfo(RequestId requestId, BBDiscussionInfo newDiscussion)
    {
        ChangeDiscussionInfo.Builder msg = new ChangeDiscussionInfo.Builder();
        msg.DiscussionId(newDiscussion.getDiscussionId());
        msg.Title(newDiscussion.getDisplayName());
        msg.Icon(newDiscussion.getIcon());
        msg.Option(newDiscussion.getOption());
        msg.RequestId(ByteString.of(requestId.toBytes()));
        sendCommand(6, msg.build());
    }

    public final void leaveDiscussion(long did)
    {
        LeaveDiscussion.Builder msg = new LeaveDiscussion.Builder();
        msg.DiscussionId(did);
        sendCommand(3, msg.build());
    }

    /**
     * Reuses the action-3 LeaveDiscussion message of leaveDiscussion, differing only in that
     * UserId is set to uid.
     */
    public final void removeMember(long did, int uid)
    {
        LeaveDiscussion.Builder msg = new LeaveDiscussion.Builder();
        msg.DiscussionId(did);
        msg.UserId(uid);
        sendCommand(3, msg.build());
    }

    /**
     * Unlike requestDiscussionInfos, sets only MemberVersion and leaves Version unset, under the
     * same action 7.
     */
    public final void requestDiscussionInfoByVersion(long did, int version)
    {
        RequestDiscussionInfo.Builder msg = new RequestDiscussionInfo.Builder();
        msg.DiscussionId(did);
        msg.MemberVersion(version);
        sendCommand(7, msg.build());
    }

    /**
     * ids are passed to Members as given, with no copy or checks made here.
     */
    public final void inviteMembers(long did, List<Integer> ids)
    {
        InviteMember.Builder message = new InviteMember.Builder();
        message.DiscussionId(did);
        message.Members(ids);
        sendCommand(2, message.build());
    }

    public final void requestMyOption(long did)
    {
        RequestMyOption.Builder message = new RequestMyOption.Builder();
        message.DiscussionId(did);
        sendCommand(10, message.build());
    }

    /**
     * Sends action 5 and returns the send result, so false means TcpManager never handed the
     * packet to its client.
     */
    public final boolean changeMyOption(long did, int userOption, RequestId requestId)
    {
        ChangeMyOption.Builder msg = new ChangeMyOption.Builder();
        msg.DiscussionId(did);
        msg.Option(userOption);
        msg.RequestId(ByteString.of(requestId.toBytes()));
        return sendCommand(5, msg.build());
    }

    /**
     * Builds a VoteInfo from the bean and wraps it, with the request id, in a CreateVote sent
     * under action 16; returns the send result.
     */
    public final boolean createVote(long did, BBVoteInfo voteInfo, RequestId requestId)
    {
        VoteInfo.Builder voteInfoBuilder = new VoteInfo.Builder();
        voteInfoBuilder.Title(voteInfo.getTopic());
        voteInfoBuilder.Description(voteInfo.getDetail());
        voteInfoBuilder.Creator(voteInfo.getUserId());
        voteInfoBuilder.Icon(voteInfo.getCoverId());
        voteInfoBuilder.DiscussionId(did);
        // Flag encodes the multiple-choice setting: 1 when several options may be chosen, 0
        // otherwise.
        if (voteInfo.isAllowMultiple())
        {
            voteInfoBuilder.Flag(1);
        }
        else
        {
            voteInfoBuilder.Flag(0);
        }
        voteInfoBuilder.Duration(voteInfo.getDuration());
        List<VoteOption> voteOptions = new ArrayList<VoteOption>();
        // Each bean option becomes one VoteOption carrying its title and id, in the bean's order;
        // two options yield a two-entry list.
        for (BBVoteOptionInfo optionInfo : voteInfo.getOptions())
        {
            VoteOption.Builder optionBuilder = new VoteOption.Builder();
            optionBuilder.Title(optionInfo.getTitle());
            optionBuilder.OptionId(optionInfo.getOptionId());
            voteOptions.add(optionBuilder.build());
        }
        voteInfoBuilder.Options(voteOptions);

        CreateVote.Builder voteCreateBuilder = new CreateVote.Builder();
        voteCreateBuilder.RequestId(ByteString.of(requestId.toBytes()));
        voteCreateBuilder.Vote(voteInfoBuilder.build());

        CreateVote message = voteCreateBuilder.build();
        return sendCommand(16, message);
    }




    /**
     * Returns false without building or sending anything when the vote is not active; otherwise
     * sends action 17 and returns the send result.
     */
    public final boolean castVote(BBVoteInfo voteInfo, RequestId requestId, List<Integer> optionIds)
    {
        if (!voteInfo.isActive())
        {
            return false;
        }
        CastVote.Builder castVoteBuilder = new CastVote.Builder();
        castVoteBuilder.VoteId(voteInfo.getVoteId());
        castVoteBuilder.RequestId(ByteString.of(requestId.toBytes()));
        List<Integer> myOption;
        // Single-choice votes send only the first id, so optionIds [3, 5] becomes [3], and an
        // empty list throws IndexOutOfBoundsException here. Multiple-choice votes send the list
        // unchanged.
        if (!voteInfo.isAllowMultiple())
        {
            myOption = new ArrayList<Integer>();
            myOption.add(optionIds.get(0));
            castVoteBuilder.OptionId(myOption);
        }
        else
        {
            castVoteBuilder.OptionId(optionIds);
        }

        return sendCommand(17, castVoteBuilder.build());
    }

    /**
     * The three action-19 requests share one message type; this one asks for full vote info with
     * no version.
     */
    public final boolean requestVoteInfo(int voteId, RequestId requestId)
    {
        RequestVote.Builder requestVoteBuilder = new RequestVote.Builder();
        requestVoteBuilder.RequestId(ByteString.of(requestId.toBytes()));
        requestVoteBuilder.VoteId(voteId);
        requestVoteBuilder.NeedVoteInfo(true);
        return sendCommand(19, requestVoteBuilder.build());
    }

    /**
     * Same as requestVoteInfo, but adds the known version alongside the vote-info request.
     */
    public final boolean requestVoteInfoByVersion(int voteId, RequestId requestId, int version)
    {
        RequestVote.Builder requestVoteBuilder = new RequestVote.Builder();
        requestVoteBuilder.RequestId(ByteString.of(requestId.toBytes()));
        requestVoteBuilder.VoteId(voteId);
        requestVoteBuilder.Version(version);
        requestVoteBuilder.NeedVoteInfo(true);
        return sendCommand(19, requestVoteBuilder.build());
    }

    /**
     * Sends the version without setting NeedVoteInfo, the only action-19 request here that leaves
     * that flag unset.
     */
    public final boolean requestVoteUpdate(int voteId, RequestId requestId, int version)
    {
        RequestVote.Builder requestVoteBuilder = new RequestVote.Builder();
        requestVoteBuilder.RequestId(ByteString.of(requestId.toBytes()));
        requestVoteBuilder.VoteId(voteId);
        requestVoteBuilder.Version(version);
        return sendCommand(19, requestVoteBuilder.build());
    }

    /**
     * Closes the vote under action 18 with NeedDelete true; closeVote sends the same message with
     * it false.
     */
    public final boolean closeAndDeleteVote(int voteId, RequestId requestId)
    {
        CloseVote.Builder closeVoteBuilder = new CloseVote.Builder();
        closeVoteBuilder.RequestId(ByteString.of(requestId.toBytes()));
        closeVoteBuilder.NeedDelete(true);
        closeVoteBuilder.VoteId(voteId);
        return sendCommand(18, closeVoteBuilder.build());
    }

    public final boolean closeVote(int voteId, RequestId requestId)
    {
        CloseVote.Builder closeVoteBuilder = new CloseVote.Builder();
        closeVoteBuilder.RequestId(ByteString.of(requestId.toBytes()));
        closeVoteBuilder.NeedDelete(false);
        closeVoteBuilder.VoteId(voteId);
        return sendCommand(18, closeVoteBuilder.build());
    }
}
