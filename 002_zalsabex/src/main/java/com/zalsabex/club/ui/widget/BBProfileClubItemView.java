/*
 * Renders a profile row that lists a user's clubs: a label showing how many clubs are visible, and
 * a vertical list of club cells separated by one-pixel dividers. setUserId is the main entry
 * point. It loads club ids from the local user-clubs store, filters them, and passes them to
 * setClubs, which builds cells through newClubItem and then requests server info for any club
 * whose cached info is invalid. A bus subscriber is active between installNotifications and
 * uninstallNotifications, and it re-runs setUserId when a USER_CLUBS_LOAD event names the shown
 * user. mUserId is the state that all these paths share.
 */
package com.zalsabex.club.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BTClubList;
import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.club.network.club.ClubGetYourListRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.ui.buzz.BTClubBuzzHomeActivity;
import com.zalsabex.club.util.CLUB_CONST;
import com.veltenex.util.DimenValues;
import com.veltenex.util.Filter;
import com.veltenex.util.ListUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.device.CompatUtils;
import com.veltenex.manager.UserSession;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.profile.cell.view.BBProfileMultiLineItemView;
import com.ixtefen.android.widget.BTextView;

import java.util.ArrayList;
import java.util.List;

public class BBProfileClubItemView extends BBProfileMultiLineItemView {

	private BTextView mLabelView;
	private LinearLayout mContainerView;
	private MainThreadSubscriber mSubscriber;
	/**
	 * Id of the profile owner. setUserId sets it, and the subscriber, the visibility filter,
	 * refreshClubs and the owner check in newClubItem read it. It stays 0 until setUserId runs.
	 */
	int mUserId;
	
	public BBProfileClubItemView(Context context) {
		super(context);
	}

	/**
	 * This must run before installNotifications, because it creates the subscriber that
	 * installNotifications registers. The inflated layout supplies the label and container views
	 * used everywhere else.
	 */
	protected void onCreate(Context context) {
		addView(inflate(context, R.layout.bt_club_profile_member_item_view, null), initLayoutParams());
		
		mLabelView = (BTextView) findViewById(R.id.label);
		mContainerView = (LinearLayout) findViewById(R.id.club_member_container);
		mContainerView.setOrientation(LinearLayout.VERTICAL);
		mSubscriber = new MainThreadSubscriber() {
			
			public void onEvent(BusEvent event) {
				// event.data is compared with the boxed mUserId, so only an Integer equal to the
				// shown user's id triggers a reload, and events for any other user are ignored.
				if (event.data.equals(mUserId)) {
                	setUserId(mUserId);
                }
			}
		};
	}
	
	@Override
	public void installNotifications() {
		super.installNotifications();
		
		// Paired with the unsubscribe in uninstallNotifications, so the subscriber stops reloading
		// this view once notifications are removed.
		EventBus2.getInstance().subscribe("USER_CLUBS_LOAD", mSubscriber);
	}
	
	@Override
	public void uninstallNotifications() {
		super.uninstallNotifications();
		
		EventBus2.getInstance().unsubscribe("USER_CLUBS_LOAD", mSubscriber);
	}
	
	public void setLabel(int stringResId) {
		mLabelView.setText(ResourceHelper.getString(stringResId));
	}
	
	public void setIcon(int iconResId) {
		// In right-to-left layouts the icon goes to the right of the label. The extra drawable
		// padding is applied only in left-to-right layouts.
		if (CompatUtils.isRtl()) {
			mLabelView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceHelper.getDrawable(iconResId), null);
		} else {
			mLabelView.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(iconResId), null, null, null);
		}
		if (!CompatUtils.isRtl()) {
			mLabelView.setCompoundDrawablePadding(DimenValues.paddingSmall);
		}
	}

	public void setUserId(int userId) {
		mUserId = userId;

		// Because getOrCreate is used, a user with no stored record yields an entry to read, and
		// its club id list drives everything below.
		List<Integer> clubs = DatabaseManager.getInstance().getUserClubsDao().getOrCreate(userId).getClubIds();
		List<Integer> visibleClubs = ListUtil.filter(clubs, new Filter<Integer>() {
			
			@Override
			public boolean shouldInclude(Integer item) {
				final BTClubInfo clubInfo = new BTClubInfo(item);
				
				// The second condition does not depend on the club. On the viewer's own profile
				// every club passes, while on another user's profile only clubs whose mode is
				// visible are kept.
				return clubInfo.isModeVisible() || UserSession.getInstance().isCurrentUser(mUserId);
			}
		});
		// Builds HTML such as the label text followed by "(3)" in a grey font, so the count shown
		// is the filtered count rather than the stored total.
		setLabel(Html.fromHtml(ResourceHelper.getString(R.string.label_clubs) + " <font color=\"#7e7e7e\">(" + String.valueOf(visibleClubs.size()) + ")</font>"));
		setClubs(visibleClubs);
	}
	
    public void refreshClubs() {
    	// On the viewer's own profile, the list comes from the valid clubs in BTClubList and is
    	// drawn immediately. For other users a network request is started and nothing is redrawn
    	// here; the view changes again only when setUserId runs, for example through the
    	// USER_CLUBS_LOAD subscriber.
    	if (UserSession.getInstance().isCurrentUser(mUserId)) {
    		final BTClubList allClubs = new BTClubList();
    		List<Integer> clubs = allClubs.allValidClubs();
    		
    		setLabel(Html.fromHtml(ResourceHelper.getString(R.string.label_clubs) + " <font color=\"#7e7e7e\">(" + String.valueOf(clubs.size()) + ")</font>"));
    		setClubs(clubs);
    	} else {
    		new ClubGetYourListRequest(mUserId).start();
        }
    }
	
	private void setClubs(List<Integer> clubs) {
		// An empty list hides the whole row instead of showing a label with zero.
		setVisibility(clubs.size() == 0 ? View.GONE : View.VISIBLE);

		// show only as many clubs as the screen width allows
		int availableWidth = (ResourceHelper.getScreenWidth() - DimenValues.paddingLarge * 4);
		int widthPerItem = (DimenValues.paddingLarge * 3 + DimenValues.paddingSmall);
		// With an assumed 1080px screen, paddingLarge 16 and paddingSmall 8, availableWidth is
		// 1080 - 64 = 1016 and widthPerItem is 56. Integer division gives 18, so at most 18 cells
		// are drawn even though the label counts every club.
		int numberOfItems = Math.min(availableWidth / widthPerItem, clubs.size());
		
		// Clearing first lets setClubs be called repeatedly without stacking old cells.
		mContainerView.removeAllViews();
		for (int i = 0; i < numberOfItems; ++i) {
			final BTClubInfo club = new BTClubInfo(clubs.get(i));
			
			View v = newClubItem(club);
			v.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Validity is checked at tap time, so a cell whose info has not loaded yet
					// does nothing instead of opening the club.
					if (club.isValid()) {
						BTClubBuzzHomeActivity.showClubBuzz(getContext(), club.getClubId());
					}
				}
			});
			mContainerView.addView(v);
			
			// Dividers go only between cells: three cells get two dividers, and none is added
			// after the last cell.
			if ((i + 1) != numberOfItems) {
				View divider = new View(getContext());
				divider.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_list_divider_color));
				mContainerView.addView(divider, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
			}
		}
		
		// Passes the full list, not only the drawn cells, so info is also requested for clubs
		// beyond the width cut-off.
		refreshClubInfo(clubs);
	}

	private View newClubItem(BTClubInfo club) {
		LinearLayout v = (LinearLayout) inflate(getContext(), R.layout.bt_profile_club_item, null);
		BBAvatarControl2 avatar = (BBAvatarControl2)v.findViewById(R.id.avatar_control);
		avatar.setAvatarId(club.getIcon());
		
		final int OWNERID = club.getOwnerId();
		// Shows the owner label only when the club belongs to the user whose profile is displayed,
		// whoever is viewing it.
		if (OWNERID == mUserId) {
			View label = v.findViewById(R.id.label);
			label.setVisibility(View.VISIBLE);
		}
		
		TextView textView = (TextView) v.findViewById(R.id.club_title);
		textView.setText(club.getName());
		
		TextView totalMemberTextView = (TextView) v.findViewById(R.id.number_member);
		// Shows the larger of the two member counts, so counts of 12 and 15 display as 15.
		totalMemberTextView.setText(Integer.toString(Math.max(club.getLookAroundMemberCount(), club.getMemberCount())));
		totalMemberTextView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.bt_club_member_count_bg));
		if (CompatUtils.isRtl()) {
			totalMemberTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceHelper.getDrawable(R.drawable.club_total_members_icon), null);
		} else {
			totalMemberTextView.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(R.drawable.club_total_members_icon), null, null, null);
		}
		
		totalMemberTextView.setCompoundDrawablePadding(DimenValues.paddingSmall);

		TextView levelBageTextView = (TextView) v.findViewById(R.id.level_badge);
		// Clubs whose maximum member count is above 100 get the star badge. All others index
		// LevelBadgeResId by their level, so the level must be a valid index into that array.
		if(club.getMaxMemberCount() > 100) {
			Drawable drawable = ResourceHelper.getDrawable(CLUB_CONST.LevelBageStar);
	        
	        // The badge drawable sits on the left in right-to-left layouts and on the right
	        // otherwise, which mirrors the member count icon placement above.
	        if (CompatUtils.isRtl()) {
	        	levelBageTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
	        } else {
	        	levelBageTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
	        }
		} else {
			Drawable drawable = ResourceHelper.getDrawable(CLUB_CONST.LevelBadgeResId[club.getLevel()]);
	        
	        if (CompatUtils.isRtl()) {
	        	levelBageTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
	        } else {
	        	levelBageTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
	        }
		}
        levelBageTextView.setCompoundDrawablePadding(DimenValues.paddingSmall);
        
		return v;
	}
	
	/**
	 * Collects every club whose cached info is invalid and fetches them all in one batched
	 * request. When all are valid, or the list is empty, no request is sent.
	 */
	private void refreshClubInfo(List<Integer> clubList) {
		List<Integer> requestClubs = new ArrayList<Integer>();
		for (Integer id: clubList) {
			final BTClubInfo club = new BTClubInfo(id);
			
			if (!club.isValid()) {
				requestClubs.add(club.getClubId());
			}
		}
		
		if (requestClubs.size() > 0) {
			new ClubGetInfoRequest(requestClubs, false).start();
		}
	}

	/**
	 * Accepts the Spanned result of Html.fromHtml, so the count keeps its font colour; the int
	 * overload only sets plain resource text.
	 */
	public void setLabel(CharSequence s) {
		mLabelView.setText(s);
	}
}
