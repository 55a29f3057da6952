/*
 * Base for single-line update rows. getText builds the text once and caches it in text. onBindData
 * hands that text to a BBUpdateTextItemUIView with size 12, plus a colour and a background that
 * subclasses can override. Subclasses override getText to decode the content in other ways.
 */
package com.zalsabex.ui.view.chat.cell.system;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.base.UpdateMessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBUpdateTextItemUIView;
import com.veltenex.media.MessageParser;
import com.veltenex.chat.ChatMessage;
import com.veltenex.util.ResourceHelper;

public class UpdateTextCell extends UpdateMessageCell {

    /**
     * Filled on the first getText call and reused afterwards; none of these classes clears it.
     */
    protected String text;

    protected String getText() {
        if (this.text == null) {
            byte[] content = ((ChatMessage) this.m_data).getContent();
            // Messages tagged "screenshot.r" are worded from the s_screenshot template with the
            // sender's display name. All other content goes through formatSystemMessage.
            if ("screenshot.r".equals(((ChatMessage) this.m_data).getMetaTag())) {
                this.text = String.format(ResourceHelper.getString(R.string.s_screenshot),
                        ((ChatMessage) this.m_data).getUserInfo().getDisplayName());
            } else {
                this.text = MessageParser.formatSystemMessage(content);
            }
        }
        return this.text;
    }

    @Override
    public void onBindData(View view) {
        // The parent binding runs first, then the title settings are applied. setDrawable is given
        // null for all four sides.
        super.onBindData(view);
        BBUpdateTextItemUIView updateTextItemUIView = (BBUpdateTextItemUIView) view;
        updateTextItemUIView.setTitle(getText());
        updateTextItemUIView.setTitleColor(getTitleColor());
        updateTextItemUIView.setTitleSize(12);
        updateTextItemUIView.setTextBackgroundResource(getBackgroundResId());
        updateTextItemUIView.setDrawable(null, null, null, null);
    }

    protected int getBackgroundResId() {
        return R.drawable.zalsabex_chat_update_item_bg;
    }

    protected int getTitleColor() {
        return ResourceHelper.getColor(R.color.text_font_style_color);
    }

    @Override
    public View createUI(Context context) {
        return new BBUpdateTextItemUIView(context);
    }

    @Override
    public int getItemViewType() {
        return 11;
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BBUpdateTextItemUIView;
    }
}
