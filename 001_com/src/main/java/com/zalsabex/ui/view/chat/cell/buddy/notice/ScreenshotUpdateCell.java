/*
 * Shows an update line whose title is built once and then cached in the title field. A
 * "screenshot.r" metatag gives the formatted screenshot string with the display name from the
 * message's user info. Any other metatag gives chat text decoded from the message content.
 */
package com.zalsabex.ui.view.chat.cell.buddy.notice;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.buddy.BuddyUpdateCell;
import com.zalsabex.ui.view.chat.cell.view.BBUpdateTextItemUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.util.ResourceHelper;

public class ScreenshotUpdateCell extends BuddyUpdateCell {
    private String title;

    @Override
    public void onBindData(View convertView) {
        super.onBindData(convertView);
        BBUpdateTextItemUIView tv = (BBUpdateTextItemUIView) convertView;
        
        // Later binds reuse the cached title without reading m_data again, and if decoding
        // returned null, the next bind tries again.
        if (title == null) {
            byte[] content = ((BBChatMsgInfo) m_data).getContent();
            // Calling equals on the string literal sends a null metatag down the decoded-text
            // path.
            if ("screenshot.r".equals(((BBChatMsgInfo) m_data).getMetatag())) {
                title = String.format(ResourceHelper.getString(R.string.s_screenshot), ((BBChatMsgInfo) m_data).getUserInfo().getDisplayName());
            } else {
                title = MessageCodec.extractChatText(content);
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
		return 16;
	}

	@Override
    public boolean isRightView(View view) {
		return view instanceof BBUpdateTextItemUIView;
	}
}
