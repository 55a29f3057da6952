/*
 * Routes packets for command id 161 to subcommand handlers. The constructor registers ten
 * daily-life response processors and the two buzz handlers. receive reads the leading byte as the
 * subcommand, looks up the handler registered for it, and passes that handler the rest of the
 * buffer. An unregistered subcommand is only logged, and the packet is dropped.
 */
package com.zalsabex.daily;

import com.zalsabex.buzz.handler.NeighboursBuzzHandler;
import com.zalsabex.buzz.handler.PublicAccountBuzzHandler;
import com.veltenex.callsignal.SubCommandHandler;
import com.veltenex.protocol.CommandHandler;
import com.veltenex.util.AppLog;

public final class DailyCommandDispatcher extends SubCommandHandler {
	public DailyCommandDispatcher() {
		registerProcessor(new CirclesResponseProcessor());
		registerProcessor(new IdListProcessor());
		registerProcessor(new OperationStateProcessor());
		registerProcessor(new ItemShareInfoProcessor());
		registerProcessor(new RecentPostsProcessor());
		registerProcessor(new RecentSummaryProcessor());
		registerProcessor(new CommentDetailProcessor());
		registerProcessor(new DailyItemsProcessor());
		registerProcessor(new DailyItemListProcessor());
		registerProcessor(new ItemCirclesProcessor());

		// NeihgbourBuzz
		registerProcessor(new NeighboursBuzzHandler());
		registerProcessor(new PublicAccountBuzzHandler());
	}

	@Override
	public final void receive(final byte[] data, final int length) {
		// Masking with 0xFF turns the signed byte into 0..255, so a byte of 0x88 selects slot 136
		// rather than a negative index.
		final int subCommand = data[0] & 0xFF;
		final CommandHandler processor = processors[subCommand];
		if (processor == null) {
			AppLog.error("Can not get the sub command.%d", subCommand);
		} else {
			processor.process(data, 1, length - 1);
		}
	}

	@Override
	public final int getId() {
		return 161;
	}

}
