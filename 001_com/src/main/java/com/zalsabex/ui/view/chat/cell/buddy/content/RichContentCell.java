/*
 * Shows a shared rich-content message, left aligned, in a BBRichContentUIView. createCellData
 * wraps the message as a RichContentItem. onBindData takes its ShareMessage and pushes the app
 * data, tag, title, text, image and size flag into the view. addMenuItems reads the same
 * ShareMessage to decide which menu items to offer.
 */
package com.zalsabex.ui.view.chat.cell.buddy.content;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.WhisperCell;
import com.zalsabex.ui.view.chat.cell.view.BBRichContentUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.bridge.model.ShareMessage;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.RichContentItem;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.AppLog;

public class RichContentCell extends WhisperCell {
    
    @Override
    protected int _getViewResId(){
        return 0;
    }

    @Override
    public int getItemViewType() {
        return 25;
    }

    @Override
    public View createUI(Context context) {
        return new BBRichContentUIView(context, Gravity.LEFT);
    }

    @Override
    public void onBindData(View convertView) {
        super.onBindData(convertView);
        BBRichContentUIView richView = (BBRichContentUIView) convertView;
        ShareMessage message = ((RichContentItem) cellData).getRichContent();
        richView.setAppData(message.getData(), message.getTag());
        AppLog.d("Bind Data Rich Content %s ", message.getData().toString());
        // The same image URL goes into both image arguments of setInfo, and isBig is the last
        // argument.
        richView.setInfo(message.getTitle(), message.getImageUrl(),
                message.getText(), message.getImageUrl(), message.isBig());

    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BBRichContentUIView;
    }

    @Override
    protected final ChatItem createCellData() {
        return new RichContentItem((BBChatMsgInfo) m_data);
    }

    @Override
    protected final void onMenuItemSelected(Object arg0) {
        menuView.handleMenuItem((Integer) arg0);
    }

    @Override
    protected final void addMenuItems(PopupMenu menu) {
        RichContentItem richContentItem = (RichContentItem) cellData;
        ShareMessage message = richContentItem.getRichContent();
        // Item code 2 is added only when the message allows forwarding, and code 0 follows in
        // every case, so the menu holds one or two items.
        if (message.isAllowForwarding()) {
            menuView.addMenuItems(2);
        }
        menuView.addMenuItems(0);
    }
    
    
}
