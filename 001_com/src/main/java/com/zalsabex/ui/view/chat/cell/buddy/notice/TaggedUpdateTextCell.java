/*
 * Shows an update line with a tag container and a cached title. When the view has a tag container,
 * each bind refills it from the message's user id and the time decoded from the message content.
 * The title follows the same build-once rule as ScreenshotUpdateCell but decodes update text
 * instead of chat text.
 */
package com.zalsabex.ui.view.chat.cell.buddy.notice;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.buddy.BuddyUpdateCell;
import com.zalsabex.ui.view.chat.cell.view.BBUpdateTextItemUIView;
import com.zalsabex.ui.view.chat.cell.view.tag.BBChatTagContainer;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.util.ResourceHelper;

public class TaggedUpdateTextCell extends BuddyUpdateCell {
    private String title;
    @Override
    public void onBindData(View convertView) {
        super.onBindData(convertView);
        BBUpdateTextItemUIView tv = (BBUpdateTextItemUIView) convertView;
        BBChatTagContainer ct = tv.getTagContainer();
        // A view without a tag container skips tag binding and still gets its title.
        if (ct != null) {
            int id = MessageCodec.extractGenerateTime(((BBChatMsgInfo) m_data).getContent());
            // Clearing first means each bind starts from an empty container.
            ct.removeAllViews();
            ct.bind(((BBChatMsgInfo) m_data).getUserId(), convertView.getContext(), id);
        }
        
        
        if (title == null) {
            byte[] content = ((BBChatMsgInfo) m_data).getContent();
            if ("screenshot.r".equals(((BBChatMsgInfo) m_data).getMetatag())) {
                title = String.format(ResourceHelper.getString(R.string.s_screenshot), ((BBChatMsgInfo) m_data).getUserInfo().getDisplayName());
            } else {
                // A null result leaves title null, so the next bind decodes the content again.
                title = MessageCodec.extractUpdateText(content);
            }
        }
        tv.setTitle(title);
    }
    
    @Override
    public View createUI(Context c) {
        return new BBUpdateTextItemUIView(c);
    }
    
    
	@Override
    public int getItemViewType() {
		return 32;
	}

	@Override
    public boolean isRightView(View view) {
		return view instanceof BBUpdateTextItemUIView;
	}
}
