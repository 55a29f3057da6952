/*
 * Turns a check-in chat message into a tappable text label: setData routes through setModel, which
 * stores the message id, and onBindData attaches a CheckInClickListener that opens the check-in
 * list for that id. The label text is built once and cached, naming either the current user or the
 * sender. The background and title color are fixed to check-in styling.
 */
package com.zalsabex.ui.view.chat.cell.item;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.system.UpdateTextCell;
import com.zalsabex.ui.view.chat.cell.view.BBUpdateTextItemUIView;
import com.veltenex.chat.ChatMessage;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.util.ResourceHelper;

public class QuickCheckInCell extends UpdateTextCell{

    public static String checkInTag = "QuickCheckIn";

    int messageId;

    @Override
    public void setData(Object data) {
        ChatMessage message = (ChatMessage) data;
        setModel(message);
    }

    @Override
    protected final String getText() {
        if(text == null) {
            // The sender's id is compared with the signed-in user; for a sender whose display name
            // is X, the text is X, a space, then the check-in string.
            if(MyUserInfoManager.getInstance().isMe(((ChatMessage)m_data).getUserInfo().getUserId().intValue())) {
                text = ResourceHelper.getString(R.string.label_club_checkin_you);
            } else {
                text = ((ChatMessage)m_data).getUserInfo().getDisplayName() + " " + ResourceHelper.getString(R.string.text_club_checkin_someone);
            }
        }
        return text;
    }

    @Override
    public final void setModel(ChatMessage controller) {
        super.setModel(controller);
        // Stored as an int for CheckInClickListener, which reads it at click time.
        messageId = (int) controller.getId();
    }

    @Override
    public void onBindData(View v) {
        super.onBindData(v);
        BBUpdateTextItemUIView updateView = (BBUpdateTextItemUIView)v;
        updateView.setTextClickListener(new CheckInClickListener(this));
    }

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public int getItemViewType() {
        return 37;
    }

    @Override
    protected final int getBackgroundResId() {
        return R.drawable.bg_label_checkin_bg;
    }

    @Override
    protected final int getTitleColor() {
        return ResourceHelper.getColor(R.color.zalsabex_common_white_bg);
    }

}
