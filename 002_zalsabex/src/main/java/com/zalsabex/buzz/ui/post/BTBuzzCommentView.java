/*
 * Comment input box for a post, inflated from a layout into this frame. It gives the owning screen
 * its emoji-capable text field and its send button. Callers read the text through getEditView,
 * attach their own send handler with setPostButtonClicked, and set the prompt as the hint.
 */
package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.zalsabex.buzz.R;
import com.veltenex.ui.control.BTEmojiEditText;

public class BTBuzzCommentView extends FrameLayout{
	private BTEmojiEditText mEditText;
	private ImageButton postButton;
	public BTBuzzCommentView(Context context) {
		super(context);
		initView(context);
	}
	
	public BTBuzzCommentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public BTBuzzCommentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context) {
		// The layout must hold comment_content and comment_btn_send views of these types, or the
		// casts below fail.
		inflate(context, R.layout.bt_buzz_comment_box, this);
		mEditText = (BTEmojiEditText) findViewById(R.id.comment_content);
		postButton = (ImageButton) findViewById(R.id.comment_btn_send);
	}
	
	public void setDefaultString(String s) {
		mEditText.setHint(s);
	}
	
	public EditText getEditView() {
		return mEditText;
	}
	
	public void setPostButtonClicked(OnClickListener l) {
		postButton.setOnClickListener(l);
	}

}
