/*
 * Builds message cells by looking up a cell class for the tag in a static map and creating it by
 * reflection. Unknown tags and failing constructors both fall back to
 * RemoteUnsupportedChatItemCell, so every call returns a cell with the model set.
 */
package com.zalsabex.ui.view.chat.discussion;

import java.util.Map;

import com.zalsabex.ui.view.chat.cell.base.MessageCell;
import com.zalsabex.ui.view.chat.cell.message.RemoteUnsupportedChatItemCell;
import com.veltenex.chat.ChatMessage;
import com.veltenex.util.AppLog;

public final class CellViewFactory {
	final static Map<String, Class> cellClassesByTag = 
			new CellTypeMap();

	@SuppressWarnings("unchecked")
	public static MessageCell createCell(final String tag, final ChatMessage model) {
	  Class cellClass = cellClassesByTag.get(tag);
	  MessageCell cell;
	  if (cellClass != null) {
  		try {
  			// newInstance needs an accessible no-argument constructor; any exception is logged and
  			// falls through to the fallback.
  			cell = (MessageCell)cellClass.newInstance();
  			cell.setModel(model);
  			return cell;
  		} catch (Exception e) {
  			AppLog.logException(e);
  		}
	  }
  	AppLog.error("This version Not support Tag:%s", tag);
  	cell = new RemoteUnsupportedChatItemCell();
  	cell.setModel(model);
  	return cell;
	}
	
	public static int registeredCount() {
		return cellClassesByTag.size();
	}
}
