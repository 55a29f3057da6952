/*
 * Shows app-shared rich content: the message becomes a RichContentItem whose ShareMessage supplies
 * the data, tag, title, text, image URL and size flag. Binding always sets the app data and tag,
 * but fills the title, text and image only when the content has an image URL. Menu id 2 is added
 * only when the content allows forwarding.
 */
package com.zalsabex.ui.view.chat.cell.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.MessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBRichContentUIView;
import com.veltenex.bridge.model.ShareMessage;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.RichContentItem;
import com.veltenex.util.AppLog;

public class RichContentCell extends MessageCell {

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public int getItemViewType() {
        return 20;
    }

    @Override
    public View createUI(Context context) {
        return new BBRichContentUIView(context);
    }

    @Override
    public void onBindData(View v) {
        super.onBindData(v);
        BBRichContentUIView view = (BBRichContentUIView) v;
        ShareMessage content = ((RichContentItem) this.itemModel).getRichContent();
        view.setAppData(content.getData(), content.getTag());
        // Without an image URL the setInfo call is skipped, so the title and text are not set
        // either.
        if (content.getImageUrl() != null) {
            AppLog.debug("Bind Data Rich Content %s ", content.getData().toString());
            view.setInfo(content.getTitle(), content.getImageUrl(),
                    content.getText(), content.getImageUrl(), content.isBig());
        }
    }

    @Override
    public boolean isRightView(View v) {
        return (v instanceof BBRichContentUIView);
    }

    @Override
    protected final ChatItem createModel() {
        return new RichContentItem((ChatMessage)m_data);
    }

	@Override
	protected final void onMenuItemSelected(Object menuItem) {
		bubbleView.handleMenuItem((Integer)menuItem);
	}

    @Override
	protected final void onMenuShown() {
        // 0 is always added; 2 is added only for forwardable content.
        if(((RichContentItem)this.itemModel).getRichContent().isAllowForwarding()) {
            bubbleView.addMenuItems(2);
		}
		bubbleView.addMenuItems(0);
	}
}
