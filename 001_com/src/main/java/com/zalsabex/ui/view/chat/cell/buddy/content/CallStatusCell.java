/*
 * Shows a finished call record as a bubble with a status label, and lets the user call back. The
 * label text is decoded lazily from the message's JSON content and cached. Tapping the bubble
 * opens CallClickListener's Call menu, which is why ACTION_CALL is package-visible, while
 * addMenuItems supplies only Delete. Both menus route picks to onMenuItemSelected.
 */
package com.zalsabex.ui.view.chat.cell.buddy.content;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.buddy.WhisperCell;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.media.ChatMessageManager;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CallStatusCell extends WhisperCell {
	private static final Integer ACTION_DELETE = 2;
	static final Integer ACTION_CALL = 3;
	
	private String statusText;
	/**
	 * Written by CallClickListener on each tap, so it holds the last Call popup built.
	 */
	PopupMenu menu;

	@Override
	protected int _getViewResId(){return 0;}
	
	/**
	 * Returns the cached text if set; otherwise it decodes the content as UTF-8 JSON and reads
	 * "state" and "duration". For states 5, 6, 7, 8 and 16, a zero duration gives the missed label
	 * and any other duration is formatted by TextUtil; for example, state 7 with duration 0 shows
	 * missed. Any other state appends its number to the unknown label, so state 3 gives that label
	 * followed by 3.
	 */
	private String buildStatusText()
	{
		if (statusText == null)
		{
			byte[] content = ((BBChatMsgInfo)m_data).getContent();
			try {
				JSONObject object = new JSONObject(MessageCodec.toUtf8String(content));
				int state = object.getInt("state");
				long duration = object.getLong("duration");
				switch (state) {
					case 5:
						statusText = duration == 0 ? 
								ResourceHelper.getString(R.string.label_call_status_missed) : 
								TextUtil.formatDuration(duration);
						break;
					case 6:
					case 16:
						statusText = duration == 0 ? 
								ResourceHelper.getString(R.string.label_call_status_missed) : 
								TextUtil.formatDuration(duration);
						break;
					case 7:
						statusText = duration == 0 ? 
								ResourceHelper.getString(R.string.label_call_status_missed) : 
								TextUtil.formatDuration(duration);
						break;
					case 8:
						statusText = duration == 0 ? 
								ResourceHelper.getString(R.string.label_call_status_missed) : 
								TextUtil.formatDuration(duration);
						break;
					default:
						statusText = String.format(
								ResourceHelper.getString(R.string.label_unknown_status) + "%d", state);
						break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return statusText;
	}

	@Override
	public void onBindData(View view)
	{
		super.onBindData(view);
		CallStatusView callView = (CallStatusView) view;
		callView.setLabelText(buildStatusText());
		
		View root = callView.root;
		final RelativeLayout layout = callView.getContentLayout();
		root.setOnClickListener(new CallClickListener(this, root, layout));
	}
	
	@Override
	protected final void onMenuItemSelected(Object action)
	{
		if (ACTION_DELETE.equals(action)) {
			long msgId = ((BBChatMsgInfo) m_data).getMsgid();
			int userId = ((BBChatMsgInfo) m_data).getUserId();
			ChatMessageManager.getInstance().removeMessage(msgId, userId);
			ChatEvents.getInstance().getChatChanged().fire(userId);
		} else if (ACTION_CALL.equals(action)) {
			// This action only comes from the CallClickListener menu, and the event carries the
			// whole message.
			AuthEvents.getInstance().getBuddySendTalkInvitation().fire(m_data);
		}
	}
	@Override
	protected final void addMenuItems(PopupMenu menu)
	{
		menu.addItem(R.string.label_delete, R.drawable.menu_delete, ACTION_DELETE);
	}
	
	@Override
	public View createUI(Context context)
	{
		return new CallStatusView(context, 3);
	}
	
	@Override
	public int getItemViewType()
	{
		return 21;
	}
	@Override
	public boolean isRightView(View view){
		return view instanceof CallStatusView;
	}
}
