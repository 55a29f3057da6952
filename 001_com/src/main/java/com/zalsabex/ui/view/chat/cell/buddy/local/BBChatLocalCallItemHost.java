/*
 * Renders a call-record chat message as a small centred icon-and-text bubble whose text comes from
 * JSON in the message content. onBindData gets the text from buildStatusText, which parses the
 * content's state and duration once and caches the result. It also sets a click on the bubble to
 * CallMenuClickListener, which puts a fresh popup with one call entry, tagged callMenuId, into the
 * menu field. A choice in that popup comes back through CallMenuItemListener to
 * onMenuItemSelected, which also handles the delete entry that addMenuItems offers. Deleting
 * removes the message from ChatMessageManager and then fires a chat-changed event for the same
 * conversation id.
 */
package com.zalsabex.ui.view.chat.cell.buddy.local;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.buddy.BuddyCell;
import com.zalsabex.ui.view.chat.cell.view.BBBaseItemUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.media.ChatMessageManager;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BBChatLocalCallItemHost extends BuddyCell {

	/**
	 * Tag for the delete entry, boxed as an Integer so onMenuItemSelected can compare it with the
	 * Object tag through equals.
	 */
	private static final Integer deleteMenuId = 2;
	/**
	 * Popup built by CallMenuClickListener on each click of the bubble; every click replaces it,
	 * so it always refers to the latest popup.
	 */
	PopupMenu menu;

	/**
	 * Package-visible so CallMenuClickListener can tag its single call entry with it.
	 */
	static final Integer callMenuId = 3;

	/**
	 * Cached result of buildStatusText; null means the content has not been parsed successfully
	 * yet.
	 */
	private String statusText;

	// Parses the call state from the message content once and caches the text
	private String buildStatusText() {
		if (statusText == null) {
			byte[] bytes = ((BBChatMsgInfo) m_data).getContent();
			try {
				JSONObject json = new JSONObject(MessageCodec.bytesToString(bytes));
				// Both keys are required: getInt and getLong throw JSONException when a key is
				// missing, which skips every assignment below.
				int state = json.getInt("state");
				long duration = json.getLong("duration");
				// States 5, 7 and 8 show the formatted duration, or the cancelled label when the
				// duration is 0. States 6 and 9 always show the cancelled label. For example,
				// state 7 with duration 0 gives the cancelled label, and state 7 with a nonzero
				// duration gives TextUtil.formatDuration of that duration.
				switch (state) {
				case 5:
					if (duration == 0) {
						statusText = ResourceHelper
								.getString(R.string.label_call_status_cancelled);
					} else {
						statusText = TextUtil.formatDuration(duration);
					}
					break;
				case 6:
					statusText = ResourceHelper
							.getString(R.string.label_call_status_cancelled);
					break;
				case 7:
					if (duration == 0) {
						statusText = ResourceHelper
								.getString(R.string.label_call_status_cancelled);
					} else {
						statusText = TextUtil.formatDuration(duration);
					}
					break;
				case 8:
					if (duration == 0) {
						statusText = ResourceHelper
								.getString(R.string.label_call_status_cancelled);
					} else {
						statusText = TextUtil.formatDuration(duration);
					}
					break;
				case 9:
					statusText = ResourceHelper
							.getString(R.string.label_call_status_cancelled);
					break;
				default:
					// Any other state appends its number to the unknown-status label; for example,
					// state 3 yields that label followed by 3.
					statusText = String.format(ResourceHelper
							.getString(R.string.label_unknown_status)
							+ "%d", state);
				}
			} catch (JSONException e) {
				// After a parse failure statusText stays null, so the method returns null and
				// parses again on the next call.
				e.printStackTrace();
			}
		}

		return statusText;
	}

	@Override
	protected final void onMenuItemSelected(Object tag) {
		// Tags arrive as Object, so they are compared with equals; a tag that matches neither id
		// does nothing.
		if (deleteMenuId.equals(tag)) {
			long msgId = ((BBChatMsgInfo) m_data).getMsgid();
			int conversationId = ((BBChatMsgInfo) m_data).getUserId();
			ChatMessageManager.getInstance().removeMessage(msgId,
					conversationId);
			// Fired after the removal, so listeners for that conversation see it without the
			// message.
			ChatEvents.getInstance().getChatChanged().fire(conversationId);
		} else if (callMenuId.equals(tag)) {
			// The whole message info is passed as the event payload.
			AuthEvents.getInstance().getBuddySendTalkInvitation().fire(m_data);
		}
	}

	@Override
	protected final void addMenuItems(PopupMenu menu) {
		// Only delete goes into this menu; the call entry is offered by the separate popup opened
		// by a click on the bubble.
		menu.addItem(R.string.label_delete, R.drawable.menu_delete,
				deleteMenuId);
	}

	@Override
	public int getItemViewType() {
		return 20;
	}

	@Override
	public View createUI(Context context) {
		return new BBLocalCallItemUIView(context);
	}

	@Override
	public boolean isRightView(View v) {
		// A recycled view is accepted only if createUI here built it, which keeps the cast in
		// onBindData valid.
		return v instanceof BBLocalCallItemUIView;
	}

	@Override
	public void onBindData(View v) {
		super.onBindData(v);
		BBLocalCallItemUIView callView = (BBLocalCallItemUIView) v;
		callView.setTitle(buildStatusText());

		View layoutView = callView.getLayout();
		View anchorView = callView.getContentLayout();
		// Each bind attaches a new listener, which replaces the previous one. The popup takes its
		// context from the outer layout and is shown at the content layout.
		layoutView.setOnClickListener(new CallMenuClickListener(this,
				layoutView, anchorView));
	}

	@Override
	protected int _getViewResId() {
		return 0;
	}

	/**
	 * A vertical column with a grey call icon above one line of text. createView keeps references
	 * to all three views so that getLayout, getClickableView and setTitle work afterwards.
	 */
	public static class BBLocalCallItemUIView extends BBBaseItemUIView {

		private LinearLayout layoutView;
		private ImageView iconView;
		private TextView titleView;

		public BBLocalCallItemUIView(Context context) {
			super(context);
		}

		public BBLocalCallItemUIView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public LinearLayout getLayout() {
			return layoutView;
		}

		@Override
		protected final View createView(Context cx) {
			layoutView = new LinearLayout(cx);
			// setMinimumWidth and setMinimumHeight take raw pixels, not density-independent units.
			layoutView.setMinimumWidth(120);
			layoutView.setMinimumHeight(120);
			layoutView.setOrientation(LinearLayout.VERTICAL);
			layoutView.setGravity(Gravity.CENTER);
			layoutView
					.setLayoutParams(new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT));

			iconView = new ImageView(cx);
			iconView.setPadding(0, 0, 0, DimensionConstants.sizeTwo);
			iconView.setImageDrawable(ResourceHelper
					.getDrawable(R.drawable.gradient_call_icon_grey));
			// The icon and the text share this one params object, so both are centred in the
			// column.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.CENTER;
			layoutView.addView(iconView, lp);

			titleView = new TextView(cx);
			// Placeholder text; setTitle replaces it during binding.
			titleView.setText("Sample");
			titleView.setTextAppearance(cx,
					R.style.buddy_chat_call_item_text_local);
			layoutView.addView(titleView, lp);

			return layoutView;
		}

		@Override
		public View getClickableView() {
			// The whole column is the clickable area, the same view that onBindData passes to the
			// click listener.
			return layoutView;
		}

		public void setTitle(String title) {
			titleView.setText(title);

		}

	}

}
