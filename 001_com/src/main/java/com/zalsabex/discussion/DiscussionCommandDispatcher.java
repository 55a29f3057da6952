/*
 * Routes packets for command id 160 to discussion and vote handlers. The constructor registers ten
 * discussion processors and four vote processors. receive picks one handler by the first byte and
 * passes it the bytes after that byte.
 */
package com.zalsabex.discussion;

import com.zalsabex.vote.VoteErrorProcessor;
import com.zalsabex.vote.VoteInfoProcessor;
import com.zalsabex.vote.VoteInfoRequestProcessor;
import com.zalsabex.vote.VoteStatusProcessor;
import com.veltenex.callsignal.SubCommandHandler;
import com.veltenex.protocol.CommandHandler;
import com.veltenex.util.AppLog;

/**
 * To dispatch the discussion sub commands.
 *
 */
public final class DiscussionCommandDispatcher extends SubCommandHandler {

    public DiscussionCommandDispatcher() {
        registerProcessor(new UserDiscussionListProcessor());
        registerProcessor(new DiscussionInfoProcessor());
        registerProcessor(new ChatInfoProcessor());
        registerProcessor(new ChatInfoAckProcessor());
        registerProcessor(new NewDiscussionArrivalProcessor());
        registerProcessor(new MemberLeaveProcessor());
        registerProcessor(new MemberJoinProcessor());
        registerProcessor(new DiscussionMemberListProcessor());
        registerProcessor(new MyDiscussionOptionProcessor());
        registerProcessor(new DiscussionUpdateInfoProcessor());
        //vote
        registerProcessor(new VoteStatusProcessor());
        registerProcessor(new VoteErrorProcessor());
        registerProcessor(new VoteInfoProcessor());
        registerProcessor(new VoteInfoRequestProcessor());
    }

    @Override
    public final void receive(final byte[] data, final int length) {
        // The 0xFF mask keeps the index within 0..255, e.g. byte 0x8C gives 140 instead of -116.
        final int subCommand = data[0] & 0xFF;
        final CommandHandler processor = processors[subCommand];
        if (processor == null) {
            // Unregistered subcommands are only logged; the packet is dropped.
            AppLog.error("Can not get the sub command.%d", subCommand);
        } else {
            // The handler gets offset 1 and length minus 1, so for a 30-byte packet it reads bytes
            // 1 to 29.
            processor.process(data, 1, length - 1);
        }
    }

	@Override
	public final int getId() {
		return 160;
	}

}
