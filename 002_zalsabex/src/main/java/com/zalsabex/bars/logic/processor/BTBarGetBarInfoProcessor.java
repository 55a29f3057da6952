/*
 * Handles a bar-info response and applies it to the local bar-info table. A bar with a nonzero
 * status is marked for logical deletion. Any other bar with a stat or update time is merged into
 * its existing row, or into a new one, and that row is queued for saving. All stored rows are
 * loaded in one lookup, and the writes are done in two batches. On an error, or when bars is null,
 * the code only logs, and no event is posted.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.dao.BarInfoDao;
import com.zalsabex.bars.protocol.cmd.BarInfo;
import com.zalsabex.bars.protocol.cmd.ResponseBarInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BTBarGetBarInfoProcessor extends AbstractTCPProcessor {

	@Override
	public void processLogic(byte[] data, int offset, int size) throws IOException {
		final ResponseBarInfo response = ProtoCodec.CursorCodec.parseFrom(data, offset, size, ResponseBarInfo.class);
		final RequestId requestId = new RequestId(response.requestid);
		if (response.error != null && response.error != 0) {
			ErrorLogger.error("Resp error=" + ErrorCodes.getErrorMessage(response.error) + ", code=" + response.error);
		} else if (response.bars == null) {
			ErrorLogger.error("bars is null");
		} else {
			final BarInfoDao dao = DatabaseManager.getInstance().getBarInfoDao();
			final List<DBBarInfo> saveList = new ArrayList<DBBarInfo>();
			List<Integer> deleteList = new ArrayList<Integer>();
			{
				ArrayList<Integer> barids = new ArrayList<Integer>();
				for (BarInfo barInfo : response.bars) {
					barids.add(barInfo.barid);
				}
				// One query fetches every existing row, so each bar below costs only a map lookup
				// and no extra database call.
				Map<Integer, DBBarInfo> dbBarInfoMap = dao.getMultipleMap(barids);

				for (BarInfo barInfo : response.bars) {
					if (barInfo.status != null && barInfo.status != 0) {
						deleteList.add(barInfo.barid);
					} else {
						if (barInfo.stattime != null || barInfo.updatetime != null) {
							DBBarInfo dbBarInfo = dbBarInfoMap.get(barInfo.barid);
							// A new row gets its id set before init, so the save below writes it
							// under the right bar.
							if (dbBarInfo == null) {
								dbBarInfo = new DBBarInfo();
								dbBarInfo.setBarId(barInfo.barid);
							}
							dbBarInfo.init(barInfo);
							saveList.add(dbBarInfo);
						} else {
							// A bar that is active but has neither time field is only logged and
							// is not stored.
							ErrorLogger.error("Can't find bar with id=" + barInfo.barid);
						}
					}
				}
			}
			// Saves are written before deletes. The event carries only saveList, so listeners are
			// not told which bar ids were deleted.
			dao.createOrUpdateBarInfos(saveList);
			dao.logicDeleteMultiple(deleteList);

			EventBus.getDefault().post("get_bar_info_received",
					new NetworkEvent(requestId, saveList));

		}
	}

	public int getCommand() {
		return 2;
	}

}
