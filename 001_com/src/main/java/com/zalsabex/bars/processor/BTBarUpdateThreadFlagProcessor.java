/*
 * Handles the server's reply to a thread-flag update (command 34). On success it stores the new
 * flag on the local thread, rebuilds the bar's sticky list and fully-sticky thread from that flag,
 * calls ack and posts "update_thread_flag_received". Thread id, bar id and flag come from the
 * context that TCPBarRequest kept under the request id, not from the reply. On an error reply only
 * codes 4, 16 and 17 act beyond logging, and a timeout posts a network error event under the same
 * name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.network.UpdateThreadFlagRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo2;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.UpdateThreadFlag;
import com.zalsabex.bars.util.BarUtils;
import com.veltenex.request.RequestId;
import com.veltenex.logging.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.wire.MessageParser;

import java.io.IOException;
import java.util.ArrayList;

public class BTBarUpdateThreadFlagProcessor extends AbstractTCPProcessor {
	@Override
	public int getCommand() {
		return 34;
	}

	@Override
	protected void handleTimeout(byte data[], int body_size)
			throws IOException {
		// The timeout payload is the outgoing UpdateThreadFlag, read from offset 0; only its
		// request id is used.
		UpdateThreadFlag request = MessageParser.WIRE.parseFrom(data, 0, body_size, UpdateThreadFlag.class);
		fireNetworkErrorEvent("update_thread_flag_received", new RequestId(request.requestid));
	}

	@Override
	public void processLogic(byte data[], int offset, int body_size) throws IOException {
		CommonAck response = MessageParser.WIRE.parseFrom(data, offset, body_size, CommonAck.class);
		Object context;
        // A null error field counts the same as code 0.
        if (response.error == null || response.error == 0) {
            RequestId reqId = new RequestId(response.requestid);
            context = TCPBarRequest.removeContext(reqId);
            // With no context, or a context of another type, nothing is written, acked or posted.
            if (context != null && context instanceof UpdateThreadFlagRequest.UpdateThreadFlagExtraInfo) {
            	UpdateThreadFlagRequest.UpdateThreadFlagExtraInfo c_info = (UpdateThreadFlagRequest.UpdateThreadFlagExtraInfo)context;
            	long threadId = c_info.mThreadId;
            	int flag = c_info.mFlag;
            	int barId = c_info.mBarId;
            	
                // 成功了
				DBBarThreadInfo tInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
				if (tInfo != null) {
					tInfo.setFlag(flag);
					DatabaseManager.getInstance().getBarThreadDao().save(tInfo);
				}
				DBBarInfo bInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
				if (bInfo != null) {
					BarExtraInfo2 extraInfo = bInfo.getStickyInfo();
					// A fresh copy, so the stored message's list is not changed before the new
					// message is built.
					ArrayList<Long> tIdList = new ArrayList<Long>();
					Long fullyStickyTid = null;
					if (extraInfo != null) {
						fullyStickyTid = extraInfo.fullystickythread;
					}
					if (extraInfo != null && extraInfo.stickythreads != null) {
						tIdList.addAll(extraInfo.stickythreads);
					}
					// Example: stored [5, 9], thread 9 no longer sticky gives [5]; thread 12
					// sticky gives [5, 9, 12]; the contains check prevents duplicates.
					if (BarUtils.isThreadSticky(flag)) {
						if (!tIdList.contains(threadId)) {
							tIdList.add(threadId);
						}
					} else {
						tIdList.remove(threadId);
					}
					if (BarUtils.isThreadFullSticky(flag)) {
						fullyStickyTid = threadId;
					} else {
						// The fully-sticky slot is cleared only if it held this thread; another
						// thread's mark stays.
						if (fullyStickyTid != null && fullyStickyTid == threadId) {
							fullyStickyTid = null;
						}
					}
					BarExtraInfo2.Builder builder = new BarExtraInfo2.Builder();
					builder.stickythreads(tIdList);
					builder.fullystickythread(fullyStickyTid);
					bInfo.setStickyInfo(builder.build());
					DatabaseManager.getInstance().getBarInfoDao().save(bInfo);
				}
            	
				ack(response.requestid);
				
				EventBus2.post("update_thread_flag_received", new NetworkEvent(response.requestid, 
						new ObjectId(barId, threadId, -1L)), EventBusType.NETWORK_BUS);
            }
		} else {
			Logger.error("Ack error=" + ErrorMessages.getMessage(response.error) + ", code=" + response.error);
			RequestId reqId = new RequestId(response.requestid);
            context = TCPBarRequest.removeContext(reqId);
            if (context != null && context instanceof UpdateThreadFlagRequest.UpdateThreadFlagExtraInfo) {
            	UpdateThreadFlagRequest.UpdateThreadFlagExtraInfo c_info = (UpdateThreadFlagRequest.UpdateThreadFlagExtraInfo)context;
            	long threadId = c_info.mThreadId;
            	int barId = c_info.mBarId;
				// Any code other than these three ends after the log line.
				switch (response.error) {
				// Code 4 leaves stored data unchanged but posts the event with the error code so
				// listeners see the failure.
				case 4:
					ack(response.requestid);
					EventBus2.post("update_thread_flag_received",
						new NetworkEvent(reqId, response.error, new ObjectId(barId, threadId, -1L)),
						EventBusType.NETWORK_BUS);
					break;
				// Code 16 marks the bar deleted locally and announces it with bar id only.
				case 16: {
					DBBarInfo bInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
					if (bInfo != null) {
						bInfo.setStatusDeleted();
						DatabaseManager.getInstance().getBarInfoDao().save(bInfo);
					}
					EventBus2.post("bar_removed_detected", 
						new IDEvent(barId, -1L, -1L),
						EventBusType.NETWORK_BUS);
					break;
				}
				// Code 17 marks the thread deleted locally and announces it with bar and thread
				// ids.
				case 17: {
					DBBarThreadInfo tInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
					if (tInfo != null) {
						tInfo.setStatusDeleted();
						DatabaseManager.getInstance().getBarThreadDao().save(tInfo);
					}
					EventBus2.post("thread_removed_detected", 
						new IDEvent(barId, threadId, -1L),
						EventBusType.NETWORK_BUS);
					break;
				}
				default:
					break;
				}
            }
		}
	}
}
