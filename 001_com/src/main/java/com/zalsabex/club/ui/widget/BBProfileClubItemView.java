package com.zalsabex.club.ui.widget;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BTClubList;
import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.club.network.club.ClubGetYourListRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.ui.BTClubProfileActivity;
import com.zalsabex.club.ui.buzz.BTClubBuzzHomeActivity;
import com.zalsabex.club.util.CLUB_CONST;
import com.veltenex.app.AppState;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.helper.CollectionUtils;
import com.veltenex.helper.DimenUtil;
import com.veltenex.helper.ElementFilter;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtil;
import com.veltenex.manager.AccountManager;
import com.veltenex.manager.LocaleManager;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.profile.cell.view.BBProfileMultiLineItemView;
import com.ixtefen.android.widget.BTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile row listing a user's clubs with a count in the label; the row is hidden when there are
 * no clubs to show.
 */
public class BBProfileClubItemView extends BBProfileMultiLineItemView {
	private BTextView   		mLabelView;
	private LinearLayout  		mContainerView;
	private EventSubscriber mSubscriber;
	int mUserId;
	public BBProfileClubItemView(Context ctx) {
		super(ctx);		
	}

	@Override
	protected void onCreate(Context ctx) {
	    View root = inflate(ctx, R.layout.bt_club_profile_member_item_view, null);
	    addView(root, initLayoutParams());
	    	    
	    mLabelView = (BTextView) findViewById(R.id.label);
	    mContainerView = (LinearLayout) findViewById(R.id.club_member_container);
	    mContainerView.setOrientation(LinearLayout.VERTICAL);
	    // Reloads from the local database when a club-list load event arrives for the user this
	    // view shows; events for other users are ignored.
	    mSubscriber = new EventSubscriber() {
			@Override
			public void onEvent(BusEvent event) {
				// The user id is boxed to Integer here, so this matches only when the event data
				// is an Integer of the same value.
				if (event.data.equals(mUserId)){
					setUserId(mUserId);
				}
				
			}
	    };
	}
	
    @Override
    public void installNotifications() {
        super.installNotifications();        
        // Must stay paired with the unregister below, or the subscriber keeps firing after the
        // view is gone.
        EventBus2.getInstance().register("USER_CLUBS_LOAD", mSubscriber);
    }

    @Override
    public void uninstallNotifications() {
        super.uninstallNotifications();
        EventBus2.getInstance().unregister("USER_CLUBS_LOAD", mSubscriber);
    }
	
	@Override
	public void setLabel(int resId){
	    mLabelView.setText(ResourceUtil.getString(resId));
	}
	
	@Override
	public void setIcon(int resId){	
        // In right-to-left layouts the icon goes on the right edge so it still leads the text.
        if (LocaleManager.isRtl()) {
            mLabelView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ResourceUtil.getDrawable(resId), null);
        } else {
            mLabelView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(resId),
                null, null, null);
        }

        // Padding is only set for left-to-right, so right-to-left keeps whatever padding was set
        // before.
        if (!LocaleManager.isRtl()) {
            mLabelView.setCompoundDrawablePadding(DimenUtil.SPACING_MEDIUM);
        }

	}
	
	/**
	 * Reads the stored club ids for the user, keeps only the visible ones, and updates label and
	 * rows. Any failure is logged and leaves the view as it was.
	 */
	public void setUserId(final int userId) {
	    this.mUserId = userId;
	    try {
    	    List<Integer> clubIds = CollectionUtils.filter(DatabaseManager.getInstance().getUserClubsDao().getOrCreate(mUserId).getClubIds(), new ElementFilter<Integer>() {
                @Override
                public boolean shouldInclude(Integer element) {
                    // Clubs not in visible mode are still shown when the profile is the current
                    // user's own.
                    return new BTClubInfo(element).isModeVisible() || BBProfileClubItemView.this.mUserId == AppState.currentUserId;
                }
            });
    	    Spanned label = Html.fromHtml(ResourceUtil.getString(R.string.label_clubs) + " <font color=\"#7e7e7e\">(" + String.valueOf(clubIds.size()) + ")</font>");
    	    setLabel(label);
    	    setClubs(clubIds);
	    } catch (Exception e) {
	        Logger.log(e);
	    }
	    
	}
	
    /**
     * Own profile reads the local club list at once; for others a request is sent, and the view
     * updates when the load event comes back.
     */
    public void refreshClubs() {
        if (AccountManager.getInstance().isCurrentUser(mUserId)) {
            BTClubList clubList = new BTClubList();
            List<Integer> clubIds = clubList.allValidClubs();
            Spanned label = Html.fromHtml(ResourceUtil.getString(R.string.label_clubs) + " <font color=\"#7e7e7e\">(" + String.valueOf(clubIds.size()) + ")</font>");
            setLabel(label);
            setClubs(clubIds);
        } else {
            new ClubGetYourListRequest(mUserId).start();
        }

    }
	
	
	private void setClubs(List<Integer> clubIds) {
	    // Gone when the list is empty, so an empty profile shows no club row.
	    setVisibility(clubIds.size() == 0 ? View.GONE :View.VISIBLE);
	    final int availableWidth = ResourceUtil.getScreenWidth() - DimenUtil.SPACING_LARGE * 4;
	    // Caps the row count by screen width. With a 1080 px screen, large spacing 16 and medium
	    // 8, that is (1080 - 64) / 56 = 18 rows, or fewer if there are fewer clubs.
	    int limitRows = Math.min(availableWidth / (DimenUtil.SPACING_MEDIUM + DimenUtil.SPACING_LARGE * 3), clubIds.size());
	    // Clears old rows first, since this runs again on every reload.
	    mContainerView.removeAllViews();
	    for(int i = 0; i < limitRows ; ++i) {
	        int clubId = clubIds.get(i);
	        BTClubInfo clubInfo = new BTClubInfo(clubId);
	        
	    	View item = newClubItem(clubInfo);
	    	item.setOnClickListener(new View.OnClickListener() {
	    	    int clubId = clubInfo.getClubId();
				@Override
				public void onClick(View v) {
				    // Outsiders who may look around and have no pending request see the club
				    // profile; everyone else goes to the buzz page.
				    if(clubInfo.isLookAround() && !clubInfo.isMemberMe() && !clubInfo.hasSentRequest()){
                        BTClubProfileActivity.Launch(clubId);	                    
				    } else {
                        BTClubBuzzHomeActivity.showClubBuzz(getContext(), clubId);
				    }
				}		    	
	    	});
	    	mContainerView.addView(item);
	    	
            // add a divider between rows
            if ((i + 1) != limitRows) {
                View divider = new View(getContext());
                divider.setBackgroundColor(ResourceUtil.getColor(R.color.zalsabex_list_divider_color));
                mContainerView.addView(divider, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }	    	
	    }
	    // Runs on the whole list, not just the shown rows, so every club with missing info gets
	    // fetched.
	    refreshClubInfo(clubIds);
	}
	
	private View newClubItem(BTClubInfo clubInfo) {
	    LinearLayout clubItem = (LinearLayout)inflate(getContext(), R.layout.bt_profile_club_item, null);
	    BBAvatarControl2 avatarControl = (BBAvatarControl2)clubItem.findViewById(R.id.avatar_control);
	    avatarControl.setAvatarId(clubInfo.getIcon());
	    // The owner marker shows only for clubs this user owns.
	    if (clubInfo.getOwnerId() == mUserId) {
	        clubItem.findViewById(R.id.label).setVisibility(View.VISIBLE);
	    }
	    
	    TextView clubName = (TextView)clubItem.findViewById(R.id.club_title);
	    clubName.setText(clubInfo.getName());
	    
	    TextView memberCount = (TextView)clubItem.findViewById(R.id.number_member);
	    // Shows the larger of the two counts, so the figure never drops below either source.
	    memberCount.setText(Integer.toString(Math.max(clubInfo.getLookAroundMemberCount(), clubInfo.getMemberCount())));
	    memberCount.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.bt_club_member_count_bg));

        if (LocaleManager.isRtl()) {
            memberCount.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil
                    .getDrawable(R.drawable.club_total_members_icon), null);
        } else {
            memberCount.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil
                    .getDrawable(R.drawable.club_total_members_icon), null, null, null);
        }	    
	    memberCount.setCompoundDrawablePadding(DimenUtil.SPACING_MEDIUM);
	    
	    TextView levelBadge = (TextView)clubItem.findViewById(R.id.level_badge);
	    // Clubs with more than 100 member slots get the star badge, not a level badge.
	    if (clubInfo.getMaxMemberCount() > 100)
        {
	        // Badge sides are the mirror of the member-count icon: left in right-to-left, right
	        // otherwise.
	        if (LocaleManager.isRtl()) {
	            levelBadge.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(CLUB_CONST.LevelBageStar), null, null, null);
	        } else {
	            levelBadge.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(CLUB_CONST.LevelBageStar), null);
	        }
        }
        else
        {
            if (LocaleManager.isRtl()) {
                // The club level indexes the badge table directly, so it must lie within the
                // table's range.
                levelBadge.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(CLUB_CONST.LevelBadgeResId[clubInfo.getLevel()]), null, null, null);
            } else {
                levelBadge.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(CLUB_CONST.LevelBadgeResId[clubInfo.getLevel()]), null);
            }

        }
	    levelBadge.setCompoundDrawablePadding(DimenUtil.SPACING_MEDIUM);
	    return clubItem;
	}
	
	private void refreshClubInfo(List<Integer> clubIds) {
	    List<Integer> requestList = new ArrayList<Integer>();
	    for(int clubId : clubIds) {
	        BTClubInfo clubInfo = new BTClubInfo(clubId);
	        // Only clubs with invalid local info are requested; nothing is sent when all are
	        // valid.
	        if (!clubInfo.isValid()) {
	            requestList.add(clubInfo.getClubId());
	        }
	    }
	    if (requestList.size() > 0) {
	        new ClubGetInfoRequest(requestList, false).start();
	    }
	}

	public void setLabel(CharSequence seq) {
	    mLabelView.setText(seq);
	}
}
