/*
 * Turns a message tag into a bound BuddyCell, using the class that CellTypeMap registers for that
 * tag. The singleton instance only gives callers an object through which to reach the static
 * methods.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.zalsabex.ui.view.chat.cell.buddy.BuddyCell;
import com.zalsabex.ui.view.chat.cell.buddy.content.UnsupportedCell;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.util.AppLog;

import java.util.Map;

public final class ChatCellFactory {
	private static ChatCellFactory instance = new ChatCellFactory();
	static final Map<String, Class> cellTypes = new CellTypeMap();

	public static ChatCellFactory getInstance() {
		return instance;
	}

	private ChatCellFactory() {
	}

	public static BuddyCell createCell(String type, BBChatMsgInfo item) {
		Class clazz = cellTypes.get(type);
		BuddyCell result = null;
		if (clazz != null) {
			try {
				result = (BuddyCell) clazz.newInstance();
				result.bindMessage(item);
				return result;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		// Reached for tags missing from the map, and whenever instantiation or bindMessage throws.
		// The message is then bound to an UnsupportedCell instead.
		AppLog.error("This version Not support Tag:%s", type);
		result = new UnsupportedCell();
		result.bindMessage(item);
		return result;
	}

	public static int getTypeCount() {
		return cellTypes.size();
	}
}
