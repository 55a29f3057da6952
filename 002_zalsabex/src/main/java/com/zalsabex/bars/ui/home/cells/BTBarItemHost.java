/*
 * Binds one bar's data into a list row. createUI takes the view built by the base class from
 * _getViewResId, caches its children in a Holder and stores that Holder as the view tag.
 * onBindData reads the tag back and fills in the title, active time or counts, join buttons,
 * level, avatar, check-in mark and bottom divider. A level forced through setLevel makes the row
 * count as joined, shows that level, drops the banned/kicked label and turns off the avatar and
 * row tap. OnJoinBar opens the threads screen when any response it receives reports success.
 */
package com.zalsabex.bars.ui.home.cells;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.JoinBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCheckIn;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;
import com.zalsabex.bars.ui.threads.BTBarThreadsView;
import com.zalsabex.bars.ui.widgets.BTBarAvatarView;
import com.veltenex.manager.UserSession;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.DimenValues;
import com.veltenex.util.ResourceHelper;
import com.veltenex.chat3.DisplayUtil;
import com.ixtefen.android.widget.BTextView;

import java.util.List;

public class BTBarItemHost extends BTBarBaseItemHost{
	/**
	 * The divider constants are read by the switch at the end of onBindData, and any value not
	 * listed there falls into the half-divider branch.
	 */
	public static final int DIVIDER_TYPE_FULL = 0;
	public static final int DIVIDER_TYPE_HALF = 1;
	public static final int DIVIDER_TYPE_LAST_ONE_HIDE = 2;
    public static final int DIVIDER_TYPE_HIDE = 3;
    private boolean mShowActiveTime = true;
    private int mMargin = DimenValues.defaultMargin;
    private int mDividerType;
	/**
	 * A value of -1 means no level is forced; any other value bypasses the membership, ban and
	 * member-table lookups in onBindData.
	 */
	private int mForceLevel = -1;
	/**
	 * A null or empty word turns off bolding; matching runs against the lowercased title, so a
	 * word with uppercase letters never matches.
	 */
	private String mHighlightWord;
	
	public BTBarItemHost(DBBarInfo data, boolean showActiveTime) {
		this(data, showActiveTime, null);
	}
	
    public BTBarItemHost(DBBarInfo data, boolean showActiveTime, String word) {
        super();
        m_data = data;
        mShowActiveTime = showActiveTime;
        mHighlightWord = word;
    }
    
    protected int _getViewResId() {
        return R.layout.bt_bar_item;
    }
    
    @Override
    public View createUI(Context context) {
        View v = super.createUI(context);
        Holder holder = new Holder();
        holder.mAvatar = (BTBarAvatarView) v.findViewById(R.id.bar_avatar);
        holder.mBarTitle = (TextView) v.findViewById(R.id.bar_title);
        holder.mThreadCount = (TextView) v.findViewById(R.id.bar_thread_count_info);
        holder.mMemberCount = (TextView) v.findViewById(R.id.bar_member_count_info);
        holder.mBarActiveInfo = (TextView) v.findViewById(R.id.bars_active_info);
        holder.mBarLevel = (TextView) v.findViewById(R.id.bars_level);
        holder.mCheckInImage = (ImageView) v.findViewById(R.id.bars_home_checkin);
        holder.mJoinButton = (BTextView) v.findViewById(R.id.bar_join);
        holder.mJoinButtonDisabled = (BTextView) v.findViewById(R.id.bar_join_disabled);
        holder.mBannerText = (TextView) v.findViewById(R.id.bar_avatar_banner_text);
        holder.mBottomDivider = v.findViewById(R.id.bar_home_divider);
        holder.mDescription = (BTextView) v.findViewById(R.id.bar_desc);
        
        // onBindData casts this tag back to Holder, so every view it binds must have come from
        // createUI.
        v.setTag(holder);
        return v;
    }
    
    @Override
    public int getItemViewType() {
    	// Every row of this host reports the same view type, 0.
    	return 0;
    }
    
    /**
     * Set how the bottom divider is drawn
     * @param type one of the DIVIDER_TYPE_ constants
     */
    public void setDividerType(int type) {
    	mDividerType = type;
    }
    
	public void setLevel(int level) {
		mForceLevel = level;
	}
    
    public boolean isRightView(View view) {
        return true;
    }
    
    /**
     * Each match of the highlight word is bolded with its own span. For example, with title "Night
     * Bar" and word "bar", the lowercased title "night bar" matches at 6, so 6..9 is bolded and
     * begin becomes 9, which ends the loop; advancing by the word length keeps matches from
     * overlapping.
     */
    private void updateTitle(TextView textView, String title) {
    	if (mHighlightWord != null && mHighlightWord.length() > 0) {
    		 textView.setTypeface(Typeface.DEFAULT);
    		 SpannableString spannableString = new SpannableString(title);
    		 String lowerCase = title.toLowerCase();
    		 int begin = 0;
    		 while (begin < lowerCase.length()) {
    			 begin = lowerCase.indexOf(mHighlightWord, begin);
    			 if (begin == -1) break;
    			 spannableString.setSpan(new StyleSpan(Typeface.BOLD), begin, begin + mHighlightWord.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    			 begin += mHighlightWord.length();
    		 }
    		 textView.setText(spannableString);
    	} else {
    		textView.setText(title);
    	}
    }
    
    @Override
    public void onBindData(final View convertView) {
        super.onBindData(convertView);
        // Joined is true when a level is forced or when the manager reports membership for the
        // current user.
        boolean isJoined = mForceLevel != -1 || BTBarManager.isMember(m_data.getBarId(), UserSession.currentUserId);
        
        Holder holder = (Holder)convertView.getTag();
        
        // Set bar title
        updateTitle(holder.mBarTitle, m_data.getName());
        
        // Get bar last active time
        int activeSeconds = TimeUtil.getCurrentTimeSeconds() - m_data.getActiveTime();
        String activeTimeTxt = TimeUtil.formatDuration(activeSeconds);
        holder.mBarActiveInfo.setText(ResourceHelper.getFormattedString(R.string.bt_bar_last_active_time, activeTimeTxt));
        holder.mBarActiveInfo.setVisibility(mShowActiveTime && isJoined && activeSeconds < 86400 ? View.VISIBLE : View.GONE);
        
        // Get member and thread count
        holder.mMemberCount.setVisibility(!mShowActiveTime ? View.VISIBLE : View.GONE);
        holder.mThreadCount.setVisibility(!mShowActiveTime ? View.VISIBLE : View.GONE);
        holder.mMemberCount.setText(m_data.getMemberCountHumanReadable());
        holder.mThreadCount.setText(m_data.getThreadCountHumanReadable());
        // A forced level suppresses the banned/kicked label even when the manager reports one.
        boolean isLabeled = BTBarManager.isBannedOrKicked(m_data.getBarId(), UserSession.currentUserId) && mForceLevel == -1;
        holder.mBannerText.setVisibility(m_data.isNew() ? View.VISIBLE : View.INVISIBLE);
        
        // Set join button
        holder.mJoinButton.setVisibility(!isLabeled && !isJoined ? View.VISIBLE : View.GONE);
        holder.mJoinButtonDisabled.setVisibility(isLabeled && !isJoined ? View.VISIBLE : View.GONE);
        OnClickListener joinClickListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The join request starts only when showKickOrBanDialog returns false.
				if (!BTBarManager.showKickOrBanDialog(m_data.getBarId(), convertView)) {
					JoinBarRequest request = new JoinBarRequest(m_data.getBarId());
			        request.start();
				}
			}
		};
		holder.mJoinButton.setOnClickListener(joinClickListener);
		holder.mJoinButtonDisabled.setOnClickListener(joinClickListener);
        
        // Set level
        holder.mBarLevel.setVisibility(isJoined ? View.VISIBLE : View.GONE);
        holder.mDescription.setVisibility(isJoined ? View.GONE : View.VISIBLE);
        // When extra info is null, the description keeps whatever text the reused view already
        // had.
        if (m_data.getExtraInfo() != null)
        	holder.mDescription.setText(m_data.getExtraInfo().description);
        if (mForceLevel != -1) {
            holder.mBarLevel.setText(ResourceHelper.getFormattedString(R.string.bt_bar_level, mForceLevel));
            holder.mBarLevel.setTextColor(BTBarThreadsView.getProgressBarColorCode(mForceLevel));
        } else {
	        // Without a forced level, the level comes from the stored member record for this bar
	        // and the current user. With no record, the text is cleared and the color left
	        // unchanged.
	        DBBarMemberInfo barMember = DatabaseManager.getInstance().getBarMemberDao().get(m_data.getBarId(), UserSession.currentUserId);
	        int level;
	        if (barMember != null) {
	            level = barMember.getLevel();
	            holder.mBarLevel.setText(ResourceHelper.getFormattedString(R.string.bt_bar_level, level));
	            holder.mBarLevel.setTextColor(BTBarThreadsView.getProgressBarColorCode(level));
	        } else {
	            holder.mBarLevel.setText("");
	        }
        }

        // Show bar icon
        boolean isIconSet = false;
        if(m_data.getExtraInfo() != null)
        {
            List<String> avatar = m_data.getExtraInfo().iconIds;
            if(avatar != null && !avatar.isEmpty())
            {
                // Only the first icon id is used; a null or empty list falls back to the empty
                // avatar id.
                holder.mAvatar.setAvatarId(avatar.get(0));
                isIconSet = true;
            }
        }
        if(!isIconSet)
            holder.mAvatar.setAvatarId("");
        
        // The avatar and the whole row share this listener, which does nothing while a level is
        // forced and otherwise opens the bar's threads unless a kick/ban dialog is shown.
        OnClickListener avatarClickListener = new OnClickListener() {
            
            @Override
            public void onClick(View v) {
            	if (mForceLevel != -1) return;
            	if (!BTBarManager.showKickOrBanDialog(m_data.getBarId(), v)) {
            		BTBarThreadsActivity.navigateToThreadActivity(v.getContext(), m_data.getBarId());
            	}
            }
        };
        holder.mAvatar.setOnClickListener(avatarClickListener);
        convertView.setOnClickListener(avatarClickListener);
        
        // Set check-in image
        int mBarId = m_data.getBarId();
        DBBarCheckIn dbCheckIn = DatabaseManager.getInstance().getBarCheckInDao().get(mBarId);
        // The check-in mark needs a stored check-in record, a check-in today and membership.
        holder.mCheckInImage.setVisibility(dbCheckIn != null && dbCheckIn.hasCheckedInToday() && isJoined ? View.VISIBLE : View.GONE);
        
        // Set divider
        LinearLayout.LayoutParams layoutParams;
        // Every case builds a fresh one-pixel, full-width layout. LAST_ONE_HIDE keeps the top
        // margin and uses INVISIBLE so the space stays reserved, HIDE adds no margin, FULL has
        // zero margins, and HALF or any unknown type is inset 82dp from the left.
        switch(mDividerType) {
        	case DIVIDER_TYPE_LAST_ONE_HIDE:
        		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                layoutParams.setMargins(0, DimenValues.dividerTopMargin, 0, 0);
                holder.mBottomDivider.setLayoutParams(layoutParams);
        		holder.mBottomDivider.setVisibility(View.INVISIBLE);
        		break;
        	case DIVIDER_TYPE_HIDE:
        		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        	    holder.mBottomDivider.setLayoutParams(layoutParams);
        	    holder.mBottomDivider.setVisibility(View.INVISIBLE);
        		break;
        	case DIVIDER_TYPE_FULL:
        		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                layoutParams.setMargins(0, 0, 0, 0);
                holder.mBottomDivider.setLayoutParams(layoutParams);
        		holder.mBottomDivider.setVisibility(View.VISIBLE);
        		break;
        	case DIVIDER_TYPE_HALF:
        	default:
        		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                layoutParams.setMargins(DisplayUtil.getInstance().dpToPx(82), 0, 0, 0);
                holder.mBottomDivider.setLayoutParams(layoutParams);
        		holder.mBottomDivider.setVisibility(View.VISIBLE);
        		break;
        }
    }

    /**
     * Caches the row's child views so binding avoids repeated findViewById calls.
     */
    static class Holder {
        BTBarAvatarView mAvatar;
        TextView mBarTitle;
        TextView mBarLevel;
        TextView mBannerText;
        BTextView mJoinButton;
        BTextView mJoinButtonDisabled;
        TextView mBarActiveInfo;
        ImageView mCheckInImage;
        TextView mMemberCount;
        TextView mThreadCount;
        View mBottomDivider;
        BTextView mDescription;
    }

    /**
     * The subscriber is built to fire for all request ids, not a single one.
     */
    public static class OnJoinBar extends BTBarEventUISubscriber {
    	private Context context;
    	public OnJoinBar(Context context) {
    		super(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID);
    		this.context = context;
    	}
    	public void onNetworkEvent(ResponseEvent event) {
    		if (event.isSuccess()) {
    			// event.data is expected to be an Integer; unboxing a null or casting another type
    			// throws here.
    			int threadId = (Integer)event.data;
    			BTBarThreadsActivity.navigateToThreadActivity(context, threadId, true);
    		}
    	}

    }
}
