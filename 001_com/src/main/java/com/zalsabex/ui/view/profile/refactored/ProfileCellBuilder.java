/*
 * Builds the ordered cell list for a user profile page from the view's user info and relation
 * state. Each helper adds a cell only when the view's relationState is in the cell's VisibleStates
 * list, and text cells also need a non-empty value. Some cells are cached across rebuilds and
 * others are made anew on each call. notifyInstall and notifyFree track the install state and
 * forward it to the bar host that each rebuild replaces.
 */
package com.zalsabex.ui.view.profile.refactored;

import LocalApp.AuthCache.LocalUserExtraInfo;

import android.text.Spannable;
import android.text.TextUtils;

import com.zalsabex.app.mm.R;
import com.zalsabex.bars.ui.widgets.BTBarProfileItemHost;
import com.zalsabex.club.ui.widget.BBProfileClubItemHost;
import com.zalsabex.ui.view.profile.refactored.cell.item.AgeGenderCell;
import com.zalsabex.ui.view.profile.refactored.cell.item.BuzzCell;
import com.zalsabex.ui.view.profile.refactored.cell.item.FooterCell;
import com.zalsabex.ui.view.profile.refactored.cell.item.HistoryCell;
import com.zalsabex.ui.view.profile.refactored.cell.item.MobileCell;
import com.zalsabex.ui.view.profile.refactored.cell.item.NicknameCell;
import com.zalsabex.ui.view.profile.refactored.cell.item.NonBuddyChatCell;
import com.zalsabex.ui.view.profile.refactored.cell.item.ProfileImageCell;
import com.veltenex.ui.control.profile.cell.item.ProfileCellItem;
import com.veltenex.ui.control.profile.cell.item.SingleLineCellItem;
import com.veltenex.ui.control.profile.cell.item.ZalsabexIdCellItem;

import java.util.List;

final class ProfileCellBuilder extends com.veltenex.ui.control.profile.ProfileSection
{
	/**
	 * The cached cells below are created on the first build and reused by later builds, so each
	 * cell's state carries over when the profile reloads.
	 */
	private ProfileCellItem headerCell;
	private ProfileCellItem actionCell;
	private SingleLineCellItem fromCell;
	private HistoryCell historyCell;
	private MobileCell statusCell;
	private ProfileCellItem cardCell ;


	/**
	 * private non final data, state can change when profile data is reloaded
	 */
	private BTBarProfileItemHost barHost;
	// whether the profile's notifications are installed (the view installs them before it builds its cells)
	private boolean installed;
	final BBUserProfileView profileView;
	private ProfileCellBuilder(BBUserProfileView profile) {
		profileView = profile;
	}

	ProfileCellBuilder(BBUserProfileView profile, byte marker) {
		this(profile);
	}

	/**
	 * Forwards the install notification to the bar item, if it exists.
	 */
	public final void notifyInstall() {
		// The flag is kept even when no host exists yet, so a host that getSectionData builds
		// later is installed when it is created.
		installed = true;
		if (barHost != null) {
			barHost.onInstallNotification();
		}
	}

	/**
	 * Forwards the free notification to the bar item, if it exists.
	 */
	public final void notifyFree() {
		// Cleared so that the next rebuild creates its host without installing it.
		installed = false;
		if (barHost != null) {
			barHost.onFreeNotification();
		}
	}

	@Override
	protected final void getSectionData(List<ProfileCellItem> availableCells)
	{
		if (headerCell == null) {
			headerCell = new ProfileImageCell(profileView.userId);
		}
		addCellIfVisible(availableCells, headerCell, true,
				BBUserProfileView.fullPanelConfig);

		if (cardCell == null){
			cardCell = new AgeGenderCell(profileView.userId,profileView.distanceTime);	
		}
		addCellIfVisible(availableCells, cardCell, true,
				BBUserProfileView.blockablePanelConfig);
		
		// The margin goes to whatever cell is last right now. If the cells just offered were
		// hidden, that cell may belong to an earlier group.
		addMarginToLast(availableCells);
		
		// A fresh chat cell is made on every build, unlike the cached cells.
		NonBuddyChatCell chatButton = new NonBuddyChatCell(profileView.userId);
		addCellIfVisible(availableCells, chatButton, true, BBUserProfileView.strangerOrPendingConfig);
		if(!profileView.isOwnProfile()) {
			ZalsabexIdCellItem idCell = new ZalsabexIdCellItem(R.string.label_zalsabex_id);
			// The id cell is marked blocked for blacklisted or banned relations. It is still shown
			// when its config allows it and the id is non-empty.
			idCell.setBlocked(profileView.relationState == UserRelation.BLACKLISTED || profileView.relationState == UserRelation.BANNED);
			addTextCellIfVisible(availableCells, idCell,
					profileView.userInfo.getCustomizedId(),
					BBUserProfileView.fullPanelConfig);
		}
		
		NicknameCell nicknameCell = new NicknameCell(R.string.label_nickname);
		addTextCellIfVisible(availableCells, nicknameCell,profileView.userInfo.getName(),BBUserProfileView.buddyOnlyConfig);
		addMarginToLast(availableCells);

		
		addCellIfVisible(availableCells,
				new BBProfileClubItemHost(profileView.userInfo.getUserId().intValue()), true,
				BBUserProfileView.publicAccountPanelConfig);
		addMarginToLast(availableCells);

		// Replaced on every rebuild: the host it replaces stops listening, the new one listens while the
		// profile's notifications are installed, so notifyInstall and notifyFree reach the latest one.
		if (installed && barHost != null) {
			// The outgoing host is freed here only while installed, which matches the install call
			// it received.
			barHost.onFreeNotification();
		}
		this.barHost = new BTBarProfileItemHost(profileView.getContext(), profileView.userInfo.getUserId());
		if (installed) {
			barHost.onInstallNotification();
		}
		this.addCellIfVisible(availableCells, barHost, true,
				BBUserProfileView.defaultPanelConfig);
		addMarginToLast(availableCells);

		/*
		 * SPECIAL: This cell usually rebuilds the state on every request. Be
		 * careful not to duplicate it in the collection
		 */
		if(actionCell == null) {
			// The cell is created once with the relation state at that moment. Later builds only
			// update its mode, so the same instance is added each time.
			actionCell = new BuzzCell(profileView.userId, profileView.relationState);
		}
		else if(actionCell instanceof BuzzCell) {
			((BuzzCell)actionCell).setMode(profileView.relationState);
		}
		addCellIfVisible(availableCells, actionCell, true,
				BBUserProfileView.defaultPanelConfig);
		addMarginToLast(availableCells);
		
		// Example: for PUBLIC_ACCOUNT_FOLLOWED the signature row is labelled tracker_description;
		// for BUDDY_USER it keeps title_signature.
		int signatureLabelResId = R.string.title_signature;
		if(profileView.relationState == UserRelation.PUBLIC_ACCOUNT_NOT_FOLLOWED || 
				profileView.relationState == UserRelation.PUBLIC_ACCOUNT_FOLLOWED)
		{
			signatureLabelResId = R.string.tracker_description;
		}
		
		/* Signature */
		addValueCellIfVisible(availableCells, new SingleLineCellItem(signatureLabelResId, R.drawable.status_icon),
						profileView.userInfo.getSignature(),
						BBUserProfileView.publicAccountPanelConfig);
		addMarginToLast(availableCells);
		
		/*
		 * The status cell is created once and reused; it is only added
		 * when it has a value.
		 */
		if(statusCell == null) {
			statusCell = new MobileCell(profileView.userId); 
		}
		// The status cell is offered only when it already holds a value; hasValue is read at build
		// time.
		addCellIfVisible(availableCells, statusCell, statusCell.hasValue(), BBUserProfileView.buddyOnlyConfig);
		
		if(fromCell == null) {
			fromCell = new SingleLineCellItem(R.string.label_from, R.drawable.from_icon);
		}
		SingleLineCellItem fromItem = fromCell;
		Spannable source = profileView.getUserSource();
		// The from row appears only for relations in buddyOrPendingConfig and only when
		// getUserSource returns non-null. The cached cell's value is overwritten on each such
		// build.
		if(BBUserProfileView.buddyOrPendingConfig.states.contains(profileView.relationState) && source != null) {
			fromItem.setStringValue(source.toString());
			availableCells.add(fromItem);
		}
		/*
		 * The history cell is created once and reused.
		 */
		if(historyCell == null) {
			historyCell = new HistoryCell(R.string.label_view_history, profileView.userInfo);
		}
		HistoryCell historyItem = historyCell;
		// The history row skips the helpers and is added whenever the relation is in
		// publicAccountConfig.
		if(BBUserProfileView.publicAccountConfig.states.contains(profileView.relationState)) {
			availableCells.add(historyItem);
		}
		addMarginToLast(availableCells);
		LocalUserExtraInfo extraInfo = profileView.getExtendedInfo();
		// With extended info, the school, company, hobbies, relationship and places rows follow in
		// that order. Without it, only the relationship row can appear.
		if(extraInfo != null) {
			
			addValueCellIfVisible(availableCells, new SingleLineCellItem(R.string.label_profile_school, R.drawable.school_icon),
							extraInfo.school,
							BBUserProfileView.defaultPanelConfig);
			addValueCellIfVisible(availableCells, new SingleLineCellItem(R.string.label_profile_company, R.drawable.company_icon),
							extraInfo.company,
							BBUserProfileView.defaultPanelConfig);
			addValueCellIfVisible(availableCells, new SingleLineCellItem(R.string.label_profile_hobbies, R.drawable.hobby_icon),
							extraInfo.hobby,
							BBUserProfileView.defaultPanelConfig);
			addValueCellIfVisible(availableCells, new SingleLineCellItem(R.string.label_profile_relations, R.drawable.relationship_icon),
							profileView.getRelationshipStatus(),
							BBUserProfileView.defaultPanelConfig);
			addValueCellIfVisible(availableCells, new SingleLineCellItem(R.string.label_location, R.drawable.places_icon),
							extraInfo.places,
							BBUserProfileView.defaultPanelConfig);
		} else {
			addValueCellIfVisible(availableCells, new SingleLineCellItem(R.string.label_profile_relations, R.drawable.relationship_icon),
							profileView.getRelationshipStatus(),
							BBUserProfileView.defaultPanelConfig);
		}

		FooterCell footer = new FooterCell(profileView.userId, profileView.relationState, profileView);
		addCellIfVisible(availableCells, footer, true,BBUserProfileView.publicAccountPanelConfig);
	}

	private static void addMarginToLast(List<ProfileCellItem> cellList)
	{
		// Requires a non-empty list: with no cells, get(-1) throws IndexOutOfBoundsException. Two
		// calls with no cell added between them both mark the same cell.
		cellList.get(cellList.size() - 1).addSectionMargin();
	}

	private void addCellIfVisible(List cellList, ProfileCellItem cell,
			boolean include, VisibleStates visibility)
	{
		// Adds the cell only when include is true and the relation state is in the config; for
		// example, a BLACKLISTED relation adds the card only if blockablePanelConfig lists it.
		if (include && visibility.states.contains(profileView.relationState))
		{
			cellList.add(cell);
		}
	}

	private void addTextCellIfVisible(List list, SingleLineCellItem cell, String value,
			VisibleStates visibility)
	{
		// TextUtils.isEmpty treats both null and "" as empty, and either hides the cell. The value
		// is written only when the cell is added.
		if (!TextUtils.isEmpty(value)
				&& visibility.states.contains(profileView.relationState))
		{
			cell.setStringValue(value);
			list.add(cell);
		}
	}

	private void addValueCellIfVisible(List cellList, SingleLineCellItem cell, String value,
			VisibleStates visibility)
	{
		// Follows the same rule as addTextCellIfVisible: a null or empty value, or a relation
		// outside the config, leaves the list unchanged.
		if (!TextUtils.isEmpty(value)
				&& visibility.states.contains(profileView.relationState))
		{
			cell.setStringValue(value);
			cellList.add(cell);
		}
	}
}
