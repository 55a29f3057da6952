/*
 * Handles a category-list response. It turns every received CategoryInfo into a DBBarCategory row
 * and replaces the stored categories with those rows. It then sets the session flag
 * BTBarSessionManager.categoryRequested and posts "get_category_received" with the request id. On
 * an error code it only logs, leaves the table and the flag unchanged, and posts no event.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCategory;
import com.zalsabex.bars.protocol.cmd.CategoryInfo;
import com.zalsabex.bars.protocol.cmd.ResponseCategory;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;

public class BTBarGetCategoryProcessor extends AbstractTCPProcessor{

	@Override
	public void processLogic(byte[] data, int offset, int size) throws IOException {
		
		final ResponseCategory response = ProtoCodec.CursorCodec.parseFrom(data, offset, size, ResponseCategory.class);
		if (response.error != null && response.error != 0) {
			ErrorLogger.error("Ack error="
					+ ErrorCodes.getErrorMessage(response.error)
					+ ", code=" + response.error);
		} else {
			// Every row is built before the table is touched, so the delete and the insert run one
			// right after the other.
			final ArrayList<DBBarCategory> saveList = new ArrayList<DBBarCategory>();
			for (CategoryInfo categoryInfo : response.infos) {
				DBBarCategory info = new DBBarCategory();
				info.init(categoryInfo);
				saveList.add(info);
			}
			// the received list replaces all stored categories
			DatabaseManager.getInstance().getBarCategoryDao().deleteAll();
			DatabaseManager.getInstance().getBarCategoryDao().createOrUpdate(saveList);
			// The flag is set only after storage succeeds, and an error response leaves it as it
			// was.
			BTBarSessionManager.categoryRequested = true;
			EventBus.getDefault().post("get_category_received", new NetworkEvent(response.requestid));			
		}
	}

	public int getCommand() {
		return 7;		
	}	
}
