/*
 * Footer strip for a post, showing its time, a privacy icon and an optional address, with rate,
 * comment, more and location controls. Clicks are not handled here. Each becomes a named event on
 * the shared EventBus, carrying the post id from setPostId or the stored location. A long press on
 * the address fires a long-press-menu notification instead. Because a footer may be reused for
 * another post, setLocation, setPrivacyMode and setStrangerMode set both the shown and the hidden
 * states.
 */
package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.veltenex.location.BBLocationInfo;
import com.veltenex.util.BBTimeFormatter;

public class BTBuzzPostFooter extends FrameLayout implements View.OnClickListener {
	/**
	 * No case in setPrivacyMode handles this value, so it falls to the default branch, which
	 * clears the icon next to the time.
	 */
	public static final int PRIVACY_MODE_HIDE_COMPOUND_DRAWABLE = -1;
	
	private ImageButton mRateButton;
	private ImageButton mCommentButton;
	private ImageButton mMoreButton;
	private TextView mTime;
	private TextView mLocation;
	private BBLocationInfo mLocationInfo;
	/**
	 * Post id sent with the button events. It stays null until setPostId is called.
	 */
	private String mPostId;
	
    public BTBuzzPostFooter(Context context) {
        super(context);
        initView(context);
    }

    public BTBuzzPostFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BTBuzzPostFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    
    private void initView(Context context) {
    	inflate(context, R.layout.bt_buzz_post_footer, this);
    	mRateButton = (ImageButton) findViewById(R.id.dl_item_btn_rate);
    	mCommentButton = (ImageButton) findViewById(R.id.dl_item_btn_comments);
    	mMoreButton = (ImageButton) findViewById(R.id.dl_item_btn_more);
    	mTime = (TextView) findViewById(R.id.dl_item_time);
    	mLocation = (TextView) findViewById(R.id.dl_item_address);
    	
    	mRateButton.setOnClickListener(this);
    	mCommentButton.setOnClickListener(this);
    	mLocation.setOnClickListener(this);
    	mMoreButton.setOnClickListener(this);
    	
    }
	
	public void setPostId(String postId) {
		this.mPostId = postId;
	}
	
	public void setTime(int lastUpdateTime) {
		mTime.setText(BBTimeFormatter.format(lastUpdateTime));
	}
	
	public void setMoreVisible(boolean isMoreVisible) {
		mMoreButton.setVisibility(isMoreVisible ? VISIBLE : GONE);
	}
	
	public void setPrivacyMode(int mode) {
		// Modes 1, 2 and 3 put the private, circle or public icon to the right of the time. Any
		// other value clears every compound drawable on it.
		switch(mode) {
		case 1:
			mTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.label_private_icon, 0);
			break;
		case 2:
			mTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.label_circle_icon, 0);
			break;
		case 3:
			mTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.label_public_icon, 0);
			break;
		default:
			mTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
	}
	
	public void setLocation(BBLocationInfo location) {
		mLocationInfo = location;
		if (location != null && !TextUtils.isEmpty(location.address)) {
			String address = location.address;
			mLocation.setText(address);		
			mLocation.setVisibility(VISIBLE);		
			
			// The anonymous listener copies the location into its own field when it is created. A
			// long press therefore uses this call's address even if mLocationInfo changes later.
			// It fires the fixed code 1004 paired with that address.
			mLocation.setOnLongClickListener(new View.OnLongClickListener() {
				private BBLocationInfo mLocationInfo;
				
				View.OnLongClickListener initParam(BBLocationInfo location)
				{
					mLocationInfo = location;
					return this;
				}
				
				@Override			
				public boolean onLongClick(View v) 
				{
					BBUIDLNotificationManager.getInstance().local.onLongPressMenu().fire(new Pair<Integer, String>(1004, mLocationInfo.address));
					return true;
				}			
			}.initParam(location));		
		} 
		else {
			// Hidden when the location is null or its address is empty.
			mLocation.setVisibility(GONE);
		}
	}
	
	public void onClick(View v) {
		if (v == mLocation) {
			EventBus.getInstance().fire("BUZZ_LOCATION_CLICK", new Event(mLocationInfo));
		} else if (v == mRateButton) {
			EventBus.getInstance().fire("BUZZ_RATE_BTN_CLICK", new Event(new Pair<ImageButton, String>((ImageButton) v, mPostId)));
		} else if (v == mCommentButton) {
			// The comment event carries the vertical center of this footer's visible area, in
			// global coordinates, together with the post id.
			Rect rect = new Rect();
			getGlobalVisibleRect(rect);
			EventBus.getInstance().fire("BUZZ_COMMENT_BTN_CLICK", new Event(new Pair<Integer, String>(rect.centerY(), mPostId)));
		} else if (v == mMoreButton) {
			EventBus.getInstance().fire("MORE_BTN_CLICK", new Event((Object) mPostId));
		}
	}

	/**
	 * For a stranger, hides the rate, comment and more buttons; time and location stay shown.
	 * Otherwise shows the rate and comment buttons again, as a reused footer may still have them
	 * hidden. setMoreVisible can show the more button again.
	 */
	public void setStrangerMode(boolean isStranger) {
		mRateButton.setVisibility(isStranger ? View.GONE : View.VISIBLE);
		mCommentButton.setVisibility(isStranger ? View.GONE : View.VISIBLE);
		if (isStranger) {
			mMoreButton.setVisibility(View.GONE);
		}
	} 
}
