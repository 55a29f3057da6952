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
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.util.ResourceHelper;
import com.veltenex.chat.ChatSession;
import com.ixtefen.android.widget.BTextView;

/**
 * Floating buzz button for a club chat: shows the unread count and highlights when a new post
 * exists.
 */
public class BTClubFloatingButton extends FrameLayout implements View.OnClickListener {
	ChatSession mSession;
	private RelativeLayout mContainer;
	private BTextView mCountText;
	private BTextView mLabelText;
	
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

	private void initView(Context context) {
		inflate(context, R.layout.bt_club_buzz_floating_layout, this);
		mContainer = (RelativeLayout) findViewById(R.id.container);
		mCountText = (BTextView) findViewById(R.id.count_text);
		mLabelText = (BTextView) findViewById(R.id.label);
		mContainer.setOnClickListener(this);
	}

    /**
     * The session must be set before a click or event arrives, since both read its id.
     */
    public void setData(ChatSession session) {
        this.mSession = session;
        // The session id is cast to int to use as the club id.
        int unreadCount = BTClubBuzzMyMessageItem.getUnreadCount((int)this.mSession.getId());
        if (unreadCount > 0) {
            mCountText.setVisibility(View.VISIBLE);
            mCountText.setText(String.valueOf(unreadCount));
            // With a count badge shown the label moves left to make room; without it the label is
            // centered.
            mLabelText.setGravity(Gravity.LEFT);
        } else {
            mCountText.setVisibility(View.GONE);
            mLabelText.setGravity(Gravity.CENTER);
        }
        if (LocalClubStorage.getInstance().hasNewBuzzPost((int) this.mSession.getId())) {
            mContainer.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.club_buzz_btn_highlighted));
        } else {
            mContainer.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.club_buzz_btn));
        }
    }

	@Override
	public void onClick(View v) {
        int clubId = (int)this.mSession.getId();
        // Members go straight to the buzz page; others only fire an event for a listener to
        // handle.
        if(new BTClubInfo(clubId).isMemberMe()) {
            BTClubBuzzHomeActivity.showClubBuzz(getContext(), (int)this.mSession.getId());
        } else {
            EventBus.getInstance().fire("CLUB_BUZZ_CLICKED", new Event());
        }        
	}
	
    private EventSubscriber mNewPostArrived = new EventSubscriber() {

        @Override
        public void onEvent(BusEvent event) {
            // Only Integer data equal to this club id triggers a refresh.
            if (event != null && event.data instanceof Integer && event.data.equals((int) BTClubFloatingButton.this.mSession.getId())) {
                setData(BTClubFloatingButton.this.mSession);
            }
        }
    };    
    
    private EventSubscriber mNotificationChage = new EventSubscriber() {

        @Override
        public void onEvent(BusEvent event) {
            if (event != null && event.data instanceof Integer && event.data.equals((int) BTClubFloatingButton.this.mSession.getId())) {
                setData(BTClubFloatingButton.this.mSession);
            }
        }
    };    
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus2.getInstance().subscribe("NOTIFICATION_CHANGE", mNotificationChage);
        EventBus2.getInstance().subscribe("NEW_POST_ARRIVED", mNewPostArrived);     
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus2.getInstance().unsubscribe("NOTIFICATION_CHANGE", mNotificationChage);
        EventBus2.getInstance().unsubscribe("NEW_POST_ARRIVED", mNewPostArrived);     
    }    
}
