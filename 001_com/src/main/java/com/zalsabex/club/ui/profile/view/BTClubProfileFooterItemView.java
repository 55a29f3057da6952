/*
 * Renders the action footer of a club profile and switches its buttons by membership mode. setMode
 * picks one of four layouts: a join button for non-members, a discard button for clubs under
 * audit, the add panel for reviewed clubs, or nothing for deleted clubs. The message and settings
 * panels open activities that are looked up by name and keyed by mClubId. While
 * installNotifications is in effect, scroll events set isAtBottom and restyle the panel
 * background, and visibility events show or hide the panel. uninstallNotifications removes the
 * same callbacks.
 */
package com.zalsabex.club.ui.profile.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.club.ClubDeleteRequest;
import com.zalsabex.club.orm.LocalClubStorage;
import com.veltenex.compat.CompatUtils;
import com.veltenex.util.ResourceUtil;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.ViewHelper;
import com.veltenex.manager.task.FollowDjLoadTask;
import com.veltenex.manager.event.EventCenter;
import com.veltenex.event.BusEventCallback;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.ui.control.BasePopup;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;
import com.d.a.am;
import com.d.a.s;
import com.ixtefen.android.widget.BButton;

public class BTClubProfileFooterItemView extends BBProfileBaseItemView
{
    /**
     * Club this footer acts on. It goes into the chat bundle as a long and into the settings
     * bundle as an int, and it is passed to the join event and the delete request.
     */
    final int mClubId;
    
    private BButton mRequestButton;
    
    /**
     * Values accepted by setMode; any other value leaves the footer as it was.
     */
    public static final int MODE_NOT_MEMBER = 0;
    public static final int MODE_AUDIT_ONLY = 1;
    public static final int MODE_NORMAL     = 2;
    public static final int MODE_DELETED    = 3;
    
    /**
     * Bundle keys and values that mOnMessageClub puts into the chat Intent; the session-id entry
     * holds the club id, paired with CHAT_TYPE_CLUB.
     */
    private static final String BUNDLE_KEY_CHAT_TYPE = "chat_type";
    private static final String BUNDLE_KEY_SESSION_ID = "userid";
    private static final String BUNDLE_KEY_IS_FORWARDING = "is_forwarding";
    private static final int CHAT_TYPE_CLUB = 4;
    
    LinearLayout mContainer;
    /**
     * Last bottom state from the scroll bus; it is false until the first scroll event arrives.
     */
    boolean isAtBottom;
    
    /**
     * Stays null when the control panel has no background drawable, because setAnimator then skips
     * creating it.
     */
    private am mFooterVisibilityAnimator;

    public BTClubProfileFooterItemView(Context context, int clubId)
    {
        super(context);
        mClubId = clubId;
        // Runs after super(context) and after the listener field initializers, so mOnMessageClub
        // and onSettings are non-null here; mContainer must already be set because setAnimator
        // reads its background.
        setupListeners();
    }

    @Override
    protected void onCreate(Context context)
    {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Inflated with a null root, then added with explicit params so the footer spans the full
        // width and wraps its height.
        View view = inflate(context, R.layout.bt_club_profile_footer_item_view, null);
        addView(view, params);
        mContainer = (LinearLayout) findViewById(R.id.control_panel);
        // discard_btn serves as the shared request button, whose text and listener each mode
        // rewrites.
        mRequestButton = (BButton) findViewById(R.id.discard_btn);
    }
    
    private void setupListeners(){
     // setup send message control
        ViewHelper.setClickListener(this, R.id.send_message_panel, mOnMessageClub);
        ViewHelper.setClickListener(this, R.id.setting_panel, this.onSettings);
        setAnimator();
    }
    
    private OnClickListener mOnMessageClub = new OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            Context context = getContext();
            if(context instanceof Activity) {
                // The chat activity is resolved by name at runtime; if it cannot be found, or the
                // context is not an Activity, the tap does nothing.
                Class chatClass = FollowDjLoadTask.findClass("BTClubChatActivity");
                if (chatClass == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getContext(), chatClass);
                Bundle bundle = new Bundle();
                bundle.putLong(BUNDLE_KEY_SESSION_ID, mClubId);
                bundle.putInt(BUNDLE_KEY_CHAT_TYPE, CHAT_TYPE_CLUB);
                bundle.putInt(BUNDLE_KEY_IS_FORWARDING, 0);
                // CLEAR_TOP reuses an existing chat activity in the task and closes the activities
                // above it, instead of stacking another one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        }
    };
    
    private OnClickListener onSettings = new OnClickListener() {

        @Override
        public void onClick(View v) {
            Context context = getContext();
            if(context instanceof Activity) {
                Class clubClass = FollowDjLoadTask.findClass("BTClubSettingActivity");
                if (clubClass == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(context, clubClass);
                Bundle bundle = new Bundle();
                // Settings receives the id under its own key as an int, unlike the long stored for
                // chat.
                bundle.putInt("clubId", mClubId);
                
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
        
    };
    
    /**
     * Shows a centered confirmation popup anchored to this view; the answer goes to callbackExit.
     */
    public void confirmFinish() {
        BasePopup confirmBox = new BasePopup(getContext(), ResourceUtil.getString(R.string.alert_club_discard));
        confirmBox.setCallback(callbackExit);
        confirmBox.showAtCenter(this);
    }
    
    private void setAnimator(){
        Drawable drawable = mContainer.getBackground();
        if(drawable != null) {
            // Sets the background to alpha 0x44 (68 of 255), which is also the first value of the
            // range given to the animator below.
            drawable.setAlpha(0x44);
            mFooterVisibilityAnimator = s.a(drawable, "alpha", new int[] { 0x44, 0x0 });
            mFooterVisibilityAnimator.a(1000L);
        }
    }
    
    final void toggleFloatingBackground() {
    	// RTL layouts go through the alpha animator, calling a() at the bottom and g() otherwise;
    	// LTR layouts switch the background colour at once, transparent at the bottom and the
    	// overlapping colour elsewhere.
    	if(CompatUtils.isRtl()) {
    		if(isAtBottom){
    			mFooterVisibilityAnimator.a();
    		}else{
    			mFooterVisibilityAnimator.g();
    		}
    	}else{
    		if(isAtBottom) {
    			mContainer.setBackgroundColor(ResourceUtil
    					.getColor(R.color.zalsabex_color_transparent));
    		} else {
    			mContainer
    			.setBackgroundColor(ResourceUtil
    					.getColor(R.color.zalsabex_profile_controle_panel_over_lapping));
    		}
    	}
    }

    @Override
    public void installNotifications()
    {
        // Registers the same callback objects that uninstallNotifications later removes, so the
        // two must stay matched or the callbacks remain registered.
        EventCenter.getInstance().scrollBus().register(mOnScrollChanged);
        EventCenter.getInstance().visibilityBus().register(mOnChangeVisibility);;
    }

    @Override
    public void uninstallNotifications()
    {
        EventCenter.getInstance().scrollBus().unregister(mOnScrollChanged);
        EventCenter.getInstance().visibilityBus().unregister(mOnChangeVisibility);
    }

    private BusEventCallback mOnScrollChanged = new BusEventCallback()
    {
        @Override
        public void fire(Object object)
        {
            if (object != null)
            {
                // The payload must be a Boolean. Null is ignored, and any other type throws
                // ClassCastException on this cast.
                isAtBottom = (Boolean)object;
                toggleFloatingBackground();
            }
        }
    };
    
    private ConfirmBoxCallback callbackExit = new ConfirmBoxCallback()
    {
        @Override
        public void onBBPopupConfirmBoxButtonClicked(boolean isOk)
        {
            // Only a false result from the popup deletes the club: it starts a ClubDeleteRequest
            // and then finishes the hosting activity. A true result changes nothing.
            if (isOk == false)
            {
                Context context = getContext();
                if(context instanceof Activity) {
                    ClubDeleteRequest request = new ClubDeleteRequest(mClubId);
                    request.start();
                    ((Activity)context).finish();
                }
            }
        }
    };
    
    private OnClickListener onDiscardClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            confirmFinish();
        }
        
    };
    
    private OnClickListener onJoinClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            Context context = getContext();
            if(context instanceof Activity) {
                // The join is not sent from here; it is posted on EventBus2 under JOIN_CLUB_CLICK
                // with the club id, for whichever subscriber handles it.
                EventBus2.getInstance().post("JOIN_CLUB_CLICK", new BusEvent(mClubId));
            }
        }
        
    };
    
    private BusEventCallback mOnChangeVisibility = new BusEventCallback()
    {
        @Override
        public void fire(Object object)
        {
            if (object != null)
            {
                boolean isVisibile = (Boolean)object;
                if (isVisibile)
                {
                    mContainer.setVisibility(View.VISIBLE);
                }
                else
                {
                    // INVISIBLE rather than GONE keeps the panel's space in the layout while it is
                    // hidden.
                    mContainer.setVisibility(View.INVISIBLE);
                }
            }
        }
    };
    
    public void showAuditOnlyClubButtons() {
        // Audit mode hides the add panel and turns the request button into an enabled discard
        // button that asks for confirmation first.
        ViewHelper.setVisibility(this, R.id.club_profile_add_panel, View.GONE);
        mRequestButton.setVisibility(View.VISIBLE);
        mRequestButton.setEnabled(true);
        mRequestButton.setText(ResourceUtil.getString(R.string.bt_club_discard));
        mRequestButton.setOnClickListener(this.onDiscardClick);
        
    }
    
    /**
     * Deleted clubs get neither the add panel nor the request button.
     */
    public void showNone() {
        ViewHelper.setVisibility(this, R.id.club_profile_add_panel, View.GONE);
        mRequestButton.setVisibility(View.GONE);
    }
    
    private void showReviewedClubButtons() {
        ViewHelper.setVisibility(this, R.id.club_profile_add_panel, View.VISIBLE);
        mRequestButton.setVisibility(View.GONE);
        // The listener is cleared so the hidden button keeps no join or discard action.
        mRequestButton.setOnClickListener(null);
    }
    
    private void showNotMemberButtons() {
        ViewHelper.setVisibility(this, R.id.club_profile_add_panel, View.GONE);
        mRequestButton.setVisibility(View.VISIBLE);
        BTClubInfo clubInfo = new BTClubInfo(mClubId);
        TimeUtils.syncServerTime();
        // Reset to enabled on every call; only the joinable check below can turn it off.
        mRequestButton.setEnabled(true);
        // Joinability is looked up in LocalClubStorage by club id; a non-joinable club shows the
        // sent text in place of the join text.
        if (!(LocalClubStorage.getInstance().isJoinable(clubInfo.getClubId()))) {
            // The button stays disabled after a request has been sent, until the mode is set
            // again.
            mRequestButton.setEnabled(false);
            mRequestButton.setText(ResourceUtil.getString(R.string.bt_club_join_sent));
        } else {
            mRequestButton.setText(ResourceUtil.getString(R.string.bt_join));
        }
        // The join listener is attached in both branches; a disabled button does not deliver
        // clicks to it.
        mRequestButton.setOnClickListener(onJoinClick);
    }
    
    public void setMode(int mode) {
        // Example: setMode(MODE_AUDIT_ONLY), which is 1, runs showAuditOnlyClubButtons; setMode(7)
        // matches no case and changes nothing.
        switch (mode) {
            case MODE_NOT_MEMBER:
                showNotMemberButtons();
                break;
            case MODE_NORMAL:
                showReviewedClubButtons();
                break;
            case MODE_AUDIT_ONLY:
                showAuditOnlyClubButtons();
                break;
            case MODE_DELETED:
                showNone();
                break;
        }
    }

}
