/*
 * Shows a voice note, left aligned, in a BBVoiceItemUIView and ties it to the whisper timer. Each
 * new cell registers a VoiceWhisperListener for the voice-note-finished event. onBindData fills
 * the view from the VoiceItem that createCellData wraps, tags the view with this cell, and hooks
 * up long click. getVoiceText returns the item text, which the listener compares with a finished
 * note's id.
 */
package com.zalsabex.ui.view.chat.cell.buddy.content;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.buddy.WhisperCell;
import com.zalsabex.ui.view.chat.cell.view.BBVoiceItemUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.VoiceItem;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.event.Listener;
import com.veltenex.ui.control.PopupMenu;

public class VoiceCell extends WhisperCell {

	private BBVoiceItemUIView voiceView;
	/**
	 * Field initializers run before the constructor body, so the listener already exists when the
	 * constructor registers it, and it keeps a reference to this cell.
	 */
	private Listener whisperListener = new VoiceWhisperListener(this);

	public VoiceCell() {
		GeneralEvents.getInstance().getVoiceNoteFinished().addListener(whisperListener);
	}

	@Override
	protected final ChatItem createCellData() {
		return new VoiceItem((BBChatMsgInfo) m_data);
	}

	@Override
	public void onBindData(View convertView) {
		super.onBindData(convertView);

		voiceView = (BBVoiceItemUIView) convertView;
		// set tag for the voice note info
		VoiceItem voiceItem = (VoiceItem) cellData;
		// Storing this cell under R.id.voice_note_info lets code that holds only the view reach
		// the cell.
		voiceView.setTag(R.id.voice_note_info, this);
		voiceView.setVoiceNoteInfo(voiceItem.getText(),
				voiceItem.getDuration(), voiceItem.canPlay());

		setupLongClick(voiceView.getClickableView(), voiceView.getClickableView());
	}

	@Override
	protected final void onMenuItemSelected(Object arg0) {
		menuView.handleMenuItem((Integer) arg0);
	}

	@Override
	protected final void addMenuItems(PopupMenu menu) {
		menuView.addMenuItems(0);
	}

	public final String getVoiceText() {
		return ((VoiceItem) cellData).getText();
	}

	public final boolean isVoiceRead() {
		return ((VoiceItem) cellData).canPlay();
	}

	@Override
	protected int _getViewResId() {
		return 0;
	}

	@Override
	public int getItemViewType() {
		return 5;
	}

	@Override
	public boolean isRightView(View view) {
		return view instanceof BBVoiceItemUIView;
	}
	
	@Override
	public View createUI(Context context) {
		return new BBVoiceItemUIView(context, Gravity.LEFT);
	}

}
