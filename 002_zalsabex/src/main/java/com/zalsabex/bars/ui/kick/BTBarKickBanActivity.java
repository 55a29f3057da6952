/*
 * Reads a kick-or-ban flag, bar id, user id and user name from the launch intent and shows a form
 * built from them; navigate writes the same extras under the same keys. The form titles itself
 * from the locally stored bar record, offers a cyclic wheel of day counts, and enables submission
 * only while a reason is typed. On submit it turns the chosen days into seconds and starts a kick
 * or ban request whose subscriber shows a toast with the outcome and closes the screen on success.
 */
package com.zalsabex.bars.ui.kick;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.bar.BanUserRequest;
import com.zalsabex.bars.network.bar.KickUserRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.ui.BTBarBaseActivity;
import com.zalsabex.bars.ui.BTBarBaseView;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.ui.control.SimpleTextWatcher;
import com.veltenex.ui.control.wheel.BBTimerWheelView;
import com.veltenex.ui.control.wheel.adapter.StringWheelAdapter;
import com.veltenex.util.DrawableUtil;
import com.veltenex.util.ViewHelper;

public class BTBarKickBanActivity extends BTBarBaseActivity {
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		Intent i = getIntent();
		// Missing extras fall back to a kick, ids of -1 and a null name.
		boolean kick = i.getBooleanExtra(INTENT_KICK, true);
		int barId = i.getIntExtra(INTENT_BAR_ID, -1);
		int userId = i.getIntExtra(INTENT_USER_ID, -1);
		String userName = i.getStringExtra(INTENT_USER_NAME);
		setContentView(new BTBarKickBanView(this, kick, barId, userId, userName));
	}
	
	public static final String INTENT_KICK = "kick";
	public static final String INTENT_BAR_ID = "barId";
	public static final String INTENT_USER_ID = "userId";
	public static final String INTENT_USER_NAME = "userName";
	/**
	 * bKick true opens the kick form and false the ban form; the extras written here are the ones
	 * _onUIBuild reads back.
	 */
	public static void navigate(Context ctx, boolean bKick, int barId, int userId, String userName) {
		Intent i = new Intent(ctx, BTBarKickBanActivity.class);
		i.putExtra(INTENT_KICK, bKick);
		i.putExtra(INTENT_BAR_ID, barId)
		 .putExtra(INTENT_USER_ID, userId)
		 .putExtra(INTENT_USER_NAME, userName);
		ctx.startActivity(i);
	}

	/**
	 * Form to kick or ban a member from a bar.
	 * kick is true for kick, false for ban.
	 */
	static class BTBarKickBanView extends BTBarBaseView {
		int barId;
		int userId;
		private String userName;
		boolean kick;
		/**
		 * MIN_LENGTH only feeds the hint text; the watcher below does its own non-empty check.
		 */
		private static final int	MIN_LENGTH	= 1;
		private static final int	MAX_LENGTH	= 40;
		public BTBarKickBanView(Context context, boolean kick, int barId,
				 			 	int userId, String userName) {
			super(context);
			this.barId = barId;
			this.userId = userId;
			this.userName = userName;
			this.kick = kick;
		}
		@Override
		protected int _getContentViewId() {
			return R.layout.bt_bar_kick_ban;
		}
		
		@Override
		public void onViewInit() {
			super.onViewInit();
			final BBTimerWheelView wheel = (BBTimerWheelView)findViewById(R.id.days);
			
			//set title: kick someone from xxx bar or ban someone from yyy bar
			String title;
			// Expects a stored record for barId, because its name is read without a check when
			// building the title.
			DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
			if(kick) {
				title = DrawableUtil.getFormattedString(R.string.bt_bar_kick_title,
						userName, barInfo.getName());
			} else {
				title = DrawableUtil.getFormattedString(R.string.bt_bar_ban_title,
						userName, barInfo.getName());
			}
			ViewHelper.setText2(BTBarKickBanView.this, R.id.kick_ban_title, title);
			
			//set wheel options
			final int days[] = {1, 3, 5, 10, 30, 90, 180};
			String strs[] = new String[days.length];
			for(int i = 0; i < days.length; i++) {
				// Each label is the number followed by a unit string, singular only for 1: the
				// value 1 gets the singular unit and 3 gets the plural one.
				strs[i] = days[i] + (days[i] > 1 ? DrawableUtil.getString(R.string.label_day_unit_plural) : DrawableUtil.getString(R.string.label_day_unit));
			}
			StringWheelAdapter wheelAdapter = new StringWheelAdapter(getContext(), strs, 0);
			wheelAdapter.setTextSize(DisplayUtil.getInstance().dpToPx(10));
			wheelAdapter.setTextColor(DrawableUtil.getColor(R.color.zalsabex_date_picker_normal));
			wheelAdapter.setHighlightTextColor(DrawableUtil.getColor(R.color.zalsabex_date_picker_highlight));
			
			wheel.setViewAdapter(wheelAdapter);
			wheel.setCyclic(true);
			wheel.setCurrentItem(1); //initially select the second option (3 days)
			wheel.setMargin(0);
			
			ViewHelper.setTextRes(BTBarKickBanView.this, R.id.kick_ban_description,
								  kick ? R.string.bt_bar_kick_description : R.string.bt_bar_ban_description);
			ViewHelper.setTextRes(BTBarKickBanView.this, R.id.kick_ban_duration,
					  			  kick ? R.string.bt_bar_kick_duration : R.string.bt_bar_ban_duration);
			//set "kick/ban"  button title
			final Button button = (Button)findViewById(R.id.kick_ban_button);
			button.setText(kick ? R.string.bt_bar_kick : R.string.bt_bar_ban);
			// Starts disabled because the reason field is empty; only the text watcher turns it
			// on.
			button.setEnabled(false);
			
			//set reason hint
			final EditText editText = (EditText)findViewById(R.id.kick_ban_reason);
			editText.setHint(DrawableUtil.getFormattedString(R.string.bt_bar_reason, MIN_LENGTH, MAX_LENGTH));
			// Input is capped at MAX_LENGTH (40) characters, so in practice the watcher enables
			// the button for any non-empty reason.
			editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
			
			//enable submit button only while a reason is entered
			editText.addTextChangedListener(new SimpleTextWatcher() {
				@Override
				public void afterTextChanged(Editable s) {
					int length = s.length();
					button.setEnabled(length > 0 && length <= MAX_LENGTH);
				}
			});
			
			//defines how to do when the button was pressed
			ViewHelper.setOnClick(BTBarKickBanView.this, R.id.kick_ban_button, new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String reason = ((EditText)findViewById(R.id.kick_ban_reason)).getText().toString();
					// The wheel index picks from days, and each day is 86400 seconds. With the
					// default index 1 this gives 86400 × 3 = 259200.
					int period = 60 * 60 * 24 * days[wheel.getCurrentItem()];
					if(kick) {
						new KickUserRequest(barId, userId, period, reason, new MainThreadSubscriber() {
							
							@Override
							public void onEvent(BusEvent event) {
								// Any event that is not a NetworkEvent is reported as a network
								// error, and the screen stays open.
								if(!(event instanceof NetworkEvent)) {
									ToastManager.getInstance().showToastWithLogRes(R.string.label_network_error);
								} else {
									NetworkEvent e = (NetworkEvent) event;
									if (e.isSuccess()) {
										ToastManager.getInstance().showToastWithLogRes(R.string.bt_bar_kick_success);
										finishActivity();
									} else {
										// Only error code 16 gets a message, the bar-not-found
										// toast. Other failure codes show nothing and leave the
										// form open, so the user can retry.
										if (e.getErrorCode() == 16) {
											ToastManager.getInstance().showToastWithLogRes(R.string.label_bar_notification_bar_not_found);
										} 
									}
								}
							}
						}).start();
					} else {
						// Mirrors the kick branch; only the request class and the success text
						// differ.
						new BanUserRequest(barId, userId, period, reason, new MainThreadSubscriber() {
							
							@Override
							public void onEvent(BusEvent event) {
								if(!(event instanceof NetworkEvent)) {
									ToastManager.getInstance().showToastWithLogRes(R.string.label_network_error);
								} else {
									NetworkEvent e = (NetworkEvent) event;
									if (e.isSuccess()) {
										ToastManager.getInstance().showToastWithLogRes(R.string.bt_bar_ban_success);
										finishActivity();
									} else {
										if (e.getErrorCode() == 16) {
											ToastManager.getInstance().showToastWithLogRes(R.string.label_bar_notification_bar_not_found);
										}
									}
								}
							}
						}).start();
					}
				}
			});
		}
		
		@Override
		public void onHideView() {
			super.onHideView();
			// Hides the soft keyboard the reason field may have opened, so it does not stay up
			// after the form goes away.
			InputMethodUtil.hideSoftInput(BTBarKickBanView.this);
		}
	}
}
