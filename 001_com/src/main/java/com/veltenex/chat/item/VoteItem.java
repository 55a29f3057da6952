/*
 * Resolves a group vote message to the BBVoteInfo that VoteManager returns for the vote id in its
 * content. It transfers only that id and looks the vote up again on restore. Forwarding places
 * this item on the clipboard and runs the repeat-forward command with 4, the same value as its
 * tag.
 */
package com.veltenex.chat.item;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.config.BBITransferable;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.media.MessageParser;
import com.veltenex.vote.VoteManager;

public final class VoteItem extends ChatItem implements BBITransferable {
    private BBVoteInfo vote;

    public VoteItem() {
    }

    public VoteItem(ChatMessage msg) {
        super(1, msg);
        int voteId = MessageParser.parseVoteId(msg.getContent());
        vote = VoteManager.getInstance().getVoteInfo(voteId);
    }

    public BBVoteInfo getVote() {
        return vote;
    }

    @Override
    public void forwardItem() {
        ClipboardHelper.getInstance().setCopiedTransferable(this);
        ChatEvents.getInstance().getForwardCommandRepeat().execute(4);
    }

    @Override
    public BBChatMsgInfo generateBuddyTypeItem() {
        return null;
    }

    @Override
    public String toTransferString() {
        // Requires vote to be set; the result is the decimal vote id, for example "17" for vote
        // 17.
        return String.valueOf(vote.getVoteId());
    }

    @Override
    public void fromTransferString(String data) {
        vote = VoteManager.getInstance().getVoteInfo(Integer.parseInt(data));
    }

    @Override
    public int getTag() {
        return 4;
    }


}
