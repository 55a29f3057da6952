/*
 * Chat cell for a voice note: on bind it stores itself on the view under the voice_note_info tag,
 * passes the text, duration and playability to the view, and wires long-click on the view's
 * clickable part. Each cell registers a VoiceStateListener with the voice-note-finished event when
 * it is constructed, and that listener reads cellData and m_data when a note finishes.
 * getVoiceText returns the note's text, which is the value the listener matches against.
 */
package com.zalsabex.ui.view.chat.cell.buddy.local;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.buddy.BuddyCell;
import com.zalsabex.ui.view.chat.cell.view.BBVoiceItemUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.VoiceItem;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.event.Listener;
import com.veltenex.ui.control.PopupMenu;

public class VoiceItemCell extends BuddyCell
{
    /**
     * Created for each cell and added to the voice-note-finished event in the constructor.
     */
    private Listener stateListener = new VoiceStateListener(this);
    /**
     * Holds the last view bound by onBindData and is null until the first bind.
     */
    protected BBVoiceItemUIView voiceView;

    public VoiceItemCell()
    {
        GeneralEvents.getInstance().getVoiceNoteFinished().addListener(stateListener);
    }

    @Override
    public int getItemViewType()
    {
        return 6;
    }

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    public View createUI(Context context)
    {
        return new BBVoiceItemUIView(context);
    }

    @Override
    protected final ChatItem createCellData()
    {
        return new VoiceItem((BBChatMsgInfo)m_data);
    }

    @Override
    public void onBindData(View view)
    {
        super.onBindData(view);
        voiceView = (BBVoiceItemUIView)view;
        VoiceItem voiceItem = (VoiceItem)cellData;
        // Tagging the view with this cell lets code that holds only the view reach the cell.
        voiceView.setTag(R.id.voice_note_info, this);
        voiceView.setVoiceNoteInfo(voiceItem.getText(), voiceItem.getDuration(), voiceItem.canPlay());
        // Long-click is bound to the view's clickable part rather than to the whole view, and that
        // part is passed as both arguments.
        setupLongClick(voiceView.getClickableView(), voiceView.getClickableView());
    }

    @Override
    protected final void onMenuItemSelected(Object obj)
    {
        menuView.handleMenuItem((Integer)obj);
    }

    @Override
    protected final void addMenuItems(PopupMenu popupMenu)
    {
        menuView.addMenuItems(Integer.valueOf(3));
        menuView.addMenuItems(Integer.valueOf(0));
    }

    @Override
    public boolean isRightView(View view)
    {
        return view instanceof BBVoiceItemUIView;
    }

    /**
     * Returns the VoiceItem's text, which VoiceStateListener compares against a finished note's
     * id.
     */
    public final String getVoiceText()
    {
        return ((VoiceItem)cellData).getText();
    }
}
