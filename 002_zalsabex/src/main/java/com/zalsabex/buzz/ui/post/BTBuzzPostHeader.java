/*
 * Shows the header of a buzz post: author name, label, failed marker, delete button and a
 * collapsible message. Callers fill it through the setters, which store the user id and post id.
 * onClick later puts those ids into EventBus events for taps on the name, the failed marker and
 * the delete button. A long press on the message opens a fullscreen popup menu with one copy item.
 * That item is handled by a callback that reads the message view back through this header.
 */
package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.ui.BBCollapsibleTextView;
import com.veltenex.ui.control.PopupMenu;

public class BTBuzzPostHeader extends FrameLayout implements View.OnClickListener {

	private TextView mNameView;
	private int mUserId;
	private ImageButton mDeleteButton;
	private View mFailedView;
	private TextView mLabelView;
	private String mPostId;
	BBCollapsibleTextView mPostText;
	
	public BTBuzzPostHeader(Context context) {
		super(context);
		initView(context);
	}

	public BTBuzzPostHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public BTBuzzPostHeader(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	/**
	 * Every constructor runs this, so the child views and listeners exist before any setter is
	 * used; without it the setters would dereference null fields.
	 */
	private void initView(Context context) {
		inflate(context, R.layout.bt_buzz_post_header, this);
		mFailedView = findViewById(R.id.dl_item_failed);
		mNameView = (TextView) findViewById(R.id.dl_item_username);
		mLabelView = (TextView) findViewById(R.id.dl_item_label);
		mDeleteButton = (ImageButton) findViewById(R.id.dl_item_btn_delete);
		
		mNameView.setOnClickListener(this);
		mDeleteButton.setOnClickListener(this);
		mFailedView.setOnClickListener(this);
		
		mPostText = (BBCollapsibleTextView) findViewById(R.id.buzz_message);
		mPostText.setOnLongClickListener(m_onTextLongClick);
	}

	public void setFailed(boolean show) {
		// INVISIBLE keeps the marker's space in the layout, whereas the delete button uses GONE
		// and frees its space.
		mFailedView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
	}

	public void setUser(int userId, String display) {
		mNameView.setText(display);
		mUserId = userId;
	}

	public void setPostId(String postId) {
		mPostId = postId;	
	}

	public void setLabel(String label) {
		mLabelView.setText(label);
	}
	
	public void setDeletable(boolean deletable) {
		mDeleteButton.setVisibility(deletable ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Views are matched by identity, and the ids sent are whatever the setters last stored, so
		// a tap before setUser or setPostId sends 0 or null.
		if (v == mNameView) {
			EventBus.getInstance().fire(
					"BUZZ_USER_CLICK",
					new Event(mUserId));
		} else if (v == mFailedView) {
			EventBus.getInstance().fire(
					"BUZZ_FAIL_CLICK",
					new Event(mPostId));
		} else if (v == mDeleteButton) {
			EventBus.getInstance().fire(
					"TRY_DELETE_CLICK",
					new Event((Object) mPostId));
		}
	}
	
	BBCopyTextPopupMenuCallback mTextMenuCallback;
	
	private OnLongClickListener m_onTextLongClick = new OnLongClickListener() {
		
		@Override
		public boolean onLongClick(View v) {
			PopupMenu menu = new PopupMenu(getContext());
			
			// A new callback is built on each long press and kept in a field; it holds this header
			// so it can read mPostText when the copy item is chosen.
			mTextMenuCallback = new BBCopyTextPopupMenuCallback(BTBuzzPostHeader.this);
			menu.setCallback(mTextMenuCallback);
			menu.addItem(R.string.bt_copy, -999, BBCopyTextPopupMenuCallback.COPY_TEXT_ID);
			menu.buildFullscreenMenu();
			
			menu.showAtView(getRootView());
		// Returning true consumes the long press, so no ordinary click is delivered after it.
		return true;
		}
	};

	public void updateMemo(String memo) {

		// TextUtils.isEmpty treats null and "" alike, so either one hides the message view
		// entirely instead of showing an empty box.
		if (TextUtils.isEmpty(memo)) {
			mPostText.setVisibility(View.GONE);
		} else {
			mPostText.setVisibility(View.VISIBLE);

			SpannableString txt = new SpannableString(memo);

			mPostText.setDesc(txt);
		}
	}

}
