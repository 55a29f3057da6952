/*
 * Shows and edits the seven member-level titles of one club, with a switch that turns titles on or
 * off. All state lives in mState, built from a saved Bundle when one is given, else from the club
 * id. onViewInit creates the seven rows, updateUI copies mState into them and readTitlesFromUI
 * copies the row texts back. Only when the current user owns the club are the rows editable and
 * the save action and template picker wired up. Saving sends a request, starts a five-second timer
 * and waits for a matching CLUB_INFO_UPDATE response before closing the screen.
 */
package com.zalsabex.club.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.club.ClubSetNonAuditRequest;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.util.DataMapper;
import com.zalsabex.club.util.SubmitTimer;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;
import com.veltenex.loop.MainLoop;
import com.veltenex.manager.UserSession;
import com.veltenex.manager.TextHelper;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.Badge;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.KeyboardHelper;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.ui.control.PopupMenu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BTClubTitleSettingView extends BBBaseCloseActionView {

	/**
	 * Id of the last save request; onClubUpdate ignores responses carrying any other id.
	 */
	RequestId mRequestId;
	/**
	 * If no matching response arrives within 5000 ms of a save, its callback hides the progress
	 * display and warns about the network; a matching response cancels it.
	 */
	SubmitTimer mTimer;

	final int mClubId;

	final BTClubInfo mCLubInfo;

	final BTClubTitleSettingView$MemberLevelData mState;

	private CheckBox mCheckBox;

	private View mTemplateView;

	private LinearLayout mListContainer;

	private BTClubTitleSettingView$TitleTextWatcher mTextWatcher;

	private TextView mLabelEditLevelName;

	private List<BTClubTitleEditItemView> mEditList;

	private CompoundButton.OnCheckedChangeListener onTitleCheckBoxClick = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			BTClubTitleSettingView.this.mState.titleShown = isChecked;
			// Toggling the switch counts as an edit, so save sends a request and back-press asks
			// before discarding.
			BTClubTitleSettingView.this.mState.isEdited = true;
			BTClubTitleSettingView.this.updateCheckedState(isChecked);
		}
	};
	View.OnClickListener onTemplateClick = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// The current row texts are copied into mState first, then the template menu opens.
			BTClubTitleSettingView.this.readTitlesFromUI();
			BTClubTitleSettingView.this.fetchTitleFromDB();
		}
	};
	private ConfirmBoxCallback discardConfirm = new ConfirmBoxCallback() {

		@Override
		public void onBBPopupConfirmBoxButtonClicked(boolean pressedOK) {
			// The activity closes only when pressedOK is false; an OK press leaves the screen and
			// its edits as they are.
			if (!pressedOK) {
				BTClubTitleSettingView.this.finishActivity();
			}
		}
	};
	PopupMenu popup;
	private Badge saveAction = new Badge() {

		@Override
		public int getDrawable() {
			return R.drawable.ok_btn;
		}

		@Override
		public void doAction(View view) {
			// With nothing edited there is nothing to send, so save just closes the screen.
			if (!BTClubTitleSettingView.this.mState.isEdited) {
				BTClubTitleSettingView.this.finishActivity();
				return;
			}
			BTClubTitleSettingView.this.readTitlesFromUI();
			BTClubInfo clubInfo = new BTClubInfo(BTClubTitleSettingView.this.mClubId);
			if (BTClubTitleSettingView.this.mState.titleShown) {
				// every level needs a non-blank title while titles are shown
				Iterator iterator = BTClubTitleSettingView.this.mState.titles.iterator();
				while (iterator.hasNext()) {
					// trim makes a row of only spaces count as blank; the first blank row shows a
					// warning and stops the save before any request is sent.
					if (((String) iterator.next()).trim().length() == 0) {
						ToastManager.getInstance().show(R.string.label_club_empty_title_warn);
						return;
					}
				}
			} else {
				// With titles hidden, the titles sent are those of a freshly built BTClubInfo for
				// this club rather than the row texts.
				BTClubTitleSettingView.this.mState.titles = clubInfo.getTitles();
			}
			// The option value combines the club's mode visibility, the title switch and the
			// recruiting flag taken from mCLubInfo.
			int clubOpt = DataMapper.generateClubOpt(clubInfo.isModeVisible(),
					BTClubTitleSettingView.this.mState.titleShown,
					BTClubTitleSettingView.this.mCLubInfo.appliedRecruiting());

			ClubSetNonAuditRequest req = new ClubSetNonAuditRequest(
					BTClubTitleSettingView.this.mClubId, clubOpt,
					clubInfo.getBuzzCoverId(), BTClubTitleSettingView.this.mState.titles);
			mRequestId = req.getId();
			req.start();
			mTimer.start();
			BTClubTitleSettingView.this._displayOp("", false);
		}
	};
	private MainThreadSubscriber onClubUpdate = new MainThreadSubscriber() {

		@Override
		public void onEvent(BusEvent event) {
			ResponseEvent update = (ResponseEvent) event;
			// Responses to other requests on the same channel are ignored; a match stops the
			// timeout, hides the progress display, shows a success toast and closes the screen.
			if (update.mRequestId.equals(BTClubTitleSettingView.this.mRequestId)) {
				mTimer.cancel();
				BTClubTitleSettingView.this._hideOp();
				ToastManager.getInstance().show(R.string.hud_saved_successfully);
				BTClubTitleSettingView.this.finishActivity();
			}
		}
	};

	public BTClubTitleSettingView(Context context, int mClubId, Bundle bundle) {
		super(context);
		this.mClubId = mClubId;
		this.mCLubInfo = new BTClubInfo(this.mClubId);
		// A non-null bundle restores state saved through getStateBundle, so unsaved edits survive
		// the view being rebuilt.
		if (bundle != null) {
			this.mState = new BTClubTitleSettingView$MemberLevelData(this, bundle);
		} else {
			this.mState = new BTClubTitleSettingView$MemberLevelData(this, mClubId);
		}

		mTimer = new SubmitTimer(5000, new Runnable() {

			@Override
			public void run() {
				BTClubTitleSettingView.this._hideOp();
				ToastManager.getInstance().show(R.string.text_please_check_network_connection);
			}
		});

		mEditList = new ArrayList<BTClubTitleEditItemView>();
	}

	protected int _getContentViewId() {
		return R.layout.bt_club_title_setting_view;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		this.setCaption(ResourceHelper.getString(R.string.label_club_member_level));
		this.mCheckBox = (CheckBox) findViewById(R.id.title_switch);
		this.mTemplateView = findViewById(R.id.title_template);
		this.mLabelEditLevelName = (TextView) findViewById(R.id.edit_level_name);

		// Non-owners get no action bar, template row or level-name label, and their rows are
		// read-only.
		if (this.mCLubInfo.isOwnerMe()) {
			initActionBar();
			this.mTemplateView.setOnClickListener(onTemplateClick);
			this.mCheckBox.setVisibility(View.VISIBLE);
			this.mTemplateView.setVisibility(View.VISIBLE);
			this.mLabelEditLevelName.setVisibility(View.VISIBLE);
		} else {
			((RelativeLayout) this.findViewById(R.id.switch_row))
					.setVisibility(View.GONE);
			this.mTemplateView.setVisibility(View.GONE);
			this.mLabelEditLevelName.setVisibility(View.GONE);
		}

		this.mListContainer = (LinearLayout) findViewById(R.id.title_list);
		this.mTextWatcher = new BTClubTitleSettingView$TitleTextWatcher(this);

		int i = 0;

		// Builds exactly seven rows, with row i labelled for level 7 - i: the first row is level 7
		// (owner), the second 6 (admin) and the rest levels 5 down to 1.
		while (i < 7) {
			BTClubTitleEditItemView itemView = new BTClubTitleEditItemView(
					this.getContext(), this.mCLubInfo.isOwnerMe());
			itemView.setLabel(this.getLevelName(7 - i));
			// All rows share one watcher instance.
			itemView.setTextWatcher(this.mTextWatcher);
			this.mEditList.add(itemView);
			this.mListContainer.addView(itemView);
			++i;
		}

		// The rows must exist before updateUI, which reaches them by title index.
		updateUI();
		bindListeners();
		registerEvents();
	}

	private void registerEvents() {
		((BTClubBaseActivity) getActivity()).register("CLUB_INFO_UPDATE", onClubUpdate);
	}

	private void initActionBar() {
		this.m_actionBar.addAction(saveAction);
		this.m_actionBar.setHomeAction(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				BTClubTitleSettingView.this.onBackPressed();
			}
		});
	}

	void onBackPressed() {

		// Only an owner with edits is asked before leaving; anyone else closes straight away.
		if (this.mState.isEdited && this.mCLubInfo.isOwnerMe()) {
			ConfirmPopup popup = new ConfirmPopup(
					getContext(),
					ResourceHelper.getString(R.string.label_discard_prompt));
			popup.setCallback(discardConfirm);
			popup.showAtCenter(this);
			return;
		}
		this.finishActivity();
	}

	final void updateUI() {
		boolean mustBeChecked = this.mState.titleShown;
		updateCheckedState(mustBeChecked);
		// Titles are copied only while they are shown and the list is non-empty; row i is taken by
		// index, so the list may hold at most seven entries.
		if ((mustBeChecked) && (this.mState.titles != null) && (!this.mState.titles.isEmpty())) {
			int size = this.mState.titles.size();
			int i = 0;
			while (i < size) {
				this.mEditList.get(i).setValue((String) this.mState.titles.get(i));
				++i;
			}
		}
	}

	private void updateCheckedState(boolean mustBeChecked) {
		this.mCheckBox.setChecked(mustBeChecked);
		int visibility = View.GONE;

		if (mustBeChecked) {
			visibility = View.VISIBLE;
		}

		// For owners, the template row, hint and level-name label follow the switch; for others,
		// switching titles off replaces the hint text instead. Either way the row list hides when
		// titles are off.
		if (this.mCLubInfo.isOwnerMe()) {
			this.mTemplateView.setVisibility(visibility);
			ViewHelper.setVisibilityById(this, R.id.title_hint, visibility);
			ViewHelper.setVisibilityById(this, R.id.edit_level_name, visibility);
		} else if (!mustBeChecked) {
			((TextView) this.findViewById(R.id.title_hint))
					.setText(R.string.label_club_title_enable_hint);
		}

		this.mListContainer.setVisibility(visibility);
	}

	private void bindListeners() {
		boolean mustBeChecked = this.mState.titleShown;
		ViewHelper.bindSwitchRow(this, R.id.switch_row, R.id.title_switch,
				mustBeChecked, this.onTitleCheckBoxClick);
		ViewHelper.setClickListenerById(this, R.id.title_template, onTemplateClick);
	}

	final void fetchTitleFromDB() {
		final Map title;
		// Templates are keyed by the user's region, with "SG" passed as the default value.
		String displayLanguage = TextHelper.valueOrDefault(
				UserSession.getRegion(),
				"SG");
		title = LocalClubStorage.getInstance().getTitleTemplates(
				displayLanguage);

		this.popup = new PopupMenu(
				this.getActivity(),
				ResourceHelper.getString(R.string.label_club_template_title));
		Iterator iterator = title.keySet().iterator();
		// Adds one text item per template name; once the keys run out, it adds a Customize item,
		// sets the callback, shows the menu and leaves the loop.
		do {
			if (!iterator.hasNext()) {
				this.popup.addItem(R.string.label_customize, -999, "Customize");
				this.popup.setCallback(new MenuItemListener() {

					@Override
					public void onMenuItemClick(Object tag) {
						String opts = (String) tag;
						ArrayList templateTitles = new ArrayList();
						// A tag missing from the map, which includes Customize unless a template
						// has that name, yields seven empty titles, one per row.
						if (!title.containsKey(opts)) {
							for (int i = 0; i < 7; i++) {
								templateTitles.add("");
							}

						} else {
							Iterator arr = ((List) title.get(opts))
									.iterator();
							do {
								if (!arr.hasNext()) {
									break;
								}
								templateTitles.add((String) arr.next());
							} while (true);
						}

						// Any choice turns titles on and replaces every title, and updateUI then
						// refreshes the rows.
						mState.titleShown = true;
						mState.titles = templateTitles;
						updateUI();
						LinearLayout list_linear = (LinearLayout) findViewById(R.id.title_list);
						// The first row's text field takes focus, and the keyboard opens 200 ms
						// later through MainLoop.
						final View v = list_linear.getChildAt(0).findViewById(
								R.id.title_description);
						v.requestFocus();
						MainLoop.getInstance().postDelayed(new Runnable() {
							public void run() {
								KeyboardHelper.showKeyboard(v);
							}
						}, 200);

					}
				});
				this.popup.buildFullscreenMenu();
				this.popup.showAtView(this.getRootView());
				mTimer.cancel();
				break;
			}
			String s = (String) iterator.next();
			this.popup.addTextItem(s, -999, s);
		} while (true);
	}

	@Override
	public void onDestroy() {
		// Dismisses the template menu if one was ever built, so it does not outlive the view.
		if (popup != null) {
			popup.dismiss();
		}

		super.onDestroy();
	}

	final void readTitlesFromUI() {
		// Builds a new list each time rather than clearing the old one, in mEditList order, so
		// level 7 comes first.
		this.mState.titles = new ArrayList();
		Iterator iterator = this.mEditList.iterator();
		do {
			if (!iterator.hasNext()) {
				break;
			}
			BTClubTitleEditItemView biew = (BTClubTitleEditItemView) iterator
					.next();
			mState.titles.add(biew.getValue());
		} while (true);

	}

	@Override
	public void onHideView() {
		super.onHideView();
		// Hiding the view stores the row texts in mState, so a later getStateBundle includes them.
		this.readTitlesFromUI();
	}

	public Bundle getStateBundle() {
		return this.mState.toBundle();
	}

	private String getLevelName(int i) {
		String labelName = "";
		// Any number up to 5 gets the formatted level label, 6 the admin label and 7 the owner
		// label; larger values give an empty string.
		if (i <= 5) {
			labelName = ResourceHelper.getFormattedString(R.string.label_club_current_level, new Object[] { Integer.valueOf(i) });
		} else if (i == 6) {
			labelName = ResourceHelper.getString(R.string.label_club_role_admin);
		} else if (i == 7) {
			labelName = ResourceHelper.getString(R.string.label_club_role_owner);
		}
		return labelName;
	}
}
