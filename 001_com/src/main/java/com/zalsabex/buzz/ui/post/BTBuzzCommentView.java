/*
 * Comment input box: inflates its layout into this frame and keeps the emoji text field and send
 * button, so callers can set the hint, read the text and react to sends.
 */
package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.zalsabex.buzz.BuzzLayoutIds;
import com.zalsabex.buzz.BuzzViewIds;
import com.veltenex.ui.control.BTEmojiEditText;

public class BTBuzzCommentView extends FrameLayout {

    private BTEmojiEditText editView;
    private ImageButton sendButton;

    public BTBuzzCommentView(Context context) {
        super(context);
        initViews(context);
    }

    public BTBuzzCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BTBuzzCommentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this frame as root attaches the layout's views here, so the lookups below
        // find them; all other methods depend on these two fields.
        inflate(context, BuzzLayoutIds.bt_buzz_comment_box, this);
        editView = (BTEmojiEditText) findViewById(BuzzViewIds.comment_content);
        sendButton = (ImageButton) findViewById(BuzzViewIds.comment_btn_send);
    }

    public void setDefaultString(String hint) {
        editView.setHint(hint);
    }

    public EditText getEditView() {
        return editView;
    }

    public void setPostButtonClicked(View.OnClickListener listener) {
        // Replaces any listener set earlier; only one handles the send button at a time.
        sendButton.setOnClickListener(listener);
    }
}
