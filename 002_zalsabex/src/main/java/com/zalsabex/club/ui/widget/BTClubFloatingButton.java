/*
 * Floating button for a club's buzz feed. It shows the unread count for the club behind a
 * ChatStore session, and switches to a highlighted background when a new post is stored locally.
 * setData records the session and reads both values. Two bus listeners, registered only while the
 * view is attached, call setData again when a NOTIFICATION_CHANGE or NEW_POST_ARRIVED event
 * carries this club's id. A click opens the club's buzz home for members and otherwise fires
 * CLUB_BUZZ_CLICKED. setData must run before events or clicks arrive, because the listeners and
 * onClick read mSession.
 */
package com.zalsabex.club.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.buzz.BTClubBuzzMyMessageItem;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.ui.buzz.BTClubBuzzHomeActivity;
import com.veltenex.h.ChatStore;
import com.veltenex.util.ResourceHelper;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.q.a.EventListener;
import com.ixtefen.android.widget.BTextView;

public class BTClubFloatingButton extends FrameLayout implements View.OnClickListener {
	private BTextView mCountText;
	private BTextView mLabelText;
	private RelativeLayout mContainer;
	
    public BTClubFloatingButton(Context context) {
        super(context);
        initView(context);
    }

    public BTClubFloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BTClubFloatingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * All constructors route here, so the layout and the click listener exist however the view is
     * created. Clicks are taken by the inner container, not by this frame.
     */
    private void initView(Context context) {
    	inflate(context, R.layout.bt_club_buzz_floating_layout, this);
    	mContainer = (RelativeLayout)findViewById(R.id.container);
		mCountText = (BTextView)findViewById(R.id.count_text);
		mLabelText = (BTextView)findViewById(R.id.label);
		
		mContainer.setOnClickListener(this);
    }
    
    private EventListener mNewPostArrived = new EventListener() {
        
        public void onEvent(BusEvent event) {
        	// Only an Integer payload equal to the session id, narrowed to int, refreshes the
        	// button; null events and events for other clubs are ignored.
        	if (event != null && event.data instanceof Integer && event.data.equals((int)mSession.getId())) {
        		setData(mSession);
        	}
        }
    };
    
    private EventListener mNotificationChage = new EventListener() {
        public void onEvent(BusEvent event) {
        	if (event != null && event.data instanceof Integer && event.data.equals((int)mSession.getId())) {
        		setData(mSession);
        	}
        }
     };

    /**
     * Session whose id serves as the club id throughout. The id is cast to int everywhere it is
     * read.
     */
    ChatStore mSession;
    public void setData(ChatStore session) {
    	mSession = session;

    	int unreadCount = BTClubBuzzMyMessageItem.getUnreadCount((int)mSession.getId());
		// When there are unread posts, the count badge shows and the label moves left to make
		// room. At zero the badge is removed and the label is centred.
		if (unreadCount > 0) {
			mCountText.setVisibility(View.VISIBLE);
			mCountText.setText(String.valueOf(unreadCount));
			mLabelText.setGravity(Gravity.LEFT);
		} else {
			mCountText.setVisibility(View.GONE);
			mLabelText.setGravity(Gravity.CENTER);
		}
		
		// The background follows the locally stored new-post flag, independently of the unread
		// count.
		boolean hasNewPost = LocalClubStorage.getInstance().hasNewBuzzPost((int)mSession.getId());
		if (hasNewPost) {
			mContainer.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.club_buzz_btn_highlighted));
		} else {
			mContainer.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.club_buzz_btn));
		}
    }
    
	@Override
	public void onClick(View v) {
    	int clubId = (int)mSession.getId();
    	
    	BTClubInfo club = new BTClubInfo(clubId);
    	// Non-members are not sent into the club; the bus event lets another component react
    	// instead.
    	if (club.isMemberMe()) {
    		BTClubBuzzHomeActivity.showClubBuzz(getContext(), (int)mSession.getId());
    	} else {
    		EventBus.getInstance().fire("CLUB_BUZZ_CLICKED", new Event());
    	}
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registering on attach and unregistering on detach keeps these listeners from refreshing
		// a view that is no longer shown.
		EventBus2.getInstance().register("NOTIFICATION_CHANGE", mNotificationChage);
		EventBus2.getInstance().register("NEW_POST_ARRIVED", mNewPostArrived);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		EventBus2.getInstance().unregister("NOTIFICATION_CHANGE", mNotificationChage);
		EventBus2.getInstance().unregister("NEW_POST_ARRIVED", mNewPostArrived);
	}
}
