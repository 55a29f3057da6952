/*
 * Profile screen for one user, filled first from cached info and then from a fresh request.
 * onViewInit reads the cached BBUserInfo for userId, asks UserInfoManager for fresh data with a
 * UserInfoLoader, finds the root layout and control panel, sets up the panel's fade animator and
 * fills every field through applyUserInfo. onShowView and onHideView add and remove the same set
 * of event listeners and bus handlers. updateControlPanelBackground turns the overlapping flag
 * into a background change on the control panel.
 */
package com.zalsabex.ui.view.profile;

import LocalApp.AuthCache.LocalUserExtraInfo;

import android.animation.LayoutTransition;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.animation.ObjectAnimator;
import com.zalsabex.app.mm.R;
import com.veltenex.FinishListener;
import com.veltenex.app.RelationshipLabels;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.UserInfoManager;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.platform.GoogleServices;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBGenderAgeLabel;
import com.veltenex.ui.control.BBProfileScroller;
import com.veltenex.ui.image.BBProfileImagesControl;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.UserDisplayHelper;
import com.veltenex.util.ViewHelper;

public class BTBaseUserInfoView extends BBBaseCloseActionView implements FinishListener {
    /**
     * Read by onViewInit and applyUserInfo to look up the cached info, request fresh info and load
     * avatars.
     */
    protected int userId;
    /**
     * Compared with 2 and 6 in onViewInit to decide whether the distance_time extra may be shown.
     */
    protected int sourceType;

    private BBProfileImagesControl profileImagesControl;
    private ImageView likeIcon;
	private Listener statusListener;
    private Listener relationListener;
    private MainThreadSubscriber dailyItemListRequestHandler;
    private MainThreadSubscriber dailyItemListArrivalHandler;
    private Listener dailyItemListener;

    /**
     * Animates the control panel background's alpha from 0x44 down to 0; onViewInit leaves it
     * unset when the panel has no background drawable.
     */
    ObjectAnimator alphaAnimator;
    View rootLayout;
    View controlPanel;

    private ProfileScrollListener scrollListener;
    /**
     * Distance text taken from the launching intent's distance_time extra, or given through
     * setDistance.
     */
    private String distanceTime;
    
    /**
     * True fades the panel background to transparent (the animator runs forward), false restores
     * the 0x44 tint (the animator runs in reverse).
     */
    boolean overlapping;

    /**
     * ObjectAnimator exists only from API 11, so older devices jump straight to the matching end
     * color instead of animating.
     */
    static void updateControlPanelBackground(BTBaseUserInfoView view) {
        if (GoogleServices.isApi11OrLater()) {
            if (!view.overlapping) {
                view.alphaAnimator.reverse();
            } else {
                view.alphaAnimator.start();
            }
        } else if (!view.overlapping) {
            view.controlPanel.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_profile_controle_panel_over_lapping));
        } else {
            view.controlPanel.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_color_transparent));
        }
    }

    @Override
	protected int _getContentViewId() {
		return R.layout.bt_profile;
	}
    
    @Override
	public void onShowView() {
    	profileImagesControl.onShowView();

    	// A new GlobalLayoutListener is added on each show, and only when the root view returns an
    	// observer.
    	View rootView = findViewById(R.id.root_layout);
		ViewTreeObserver observer = rootView.getViewTreeObserver();
		if (observer != null){
    		observer.addOnGlobalLayoutListener(new GlobalLayoutListener(this, rootView));
		}
		
        // onHideView drops the scroll listener, so a new one is created and wired to the scroller
        // on the next show.
        if (scrollListener == null)
            scrollListener = new ProfileScrollListener(this, (byte) 0);
        ((BBProfileScroller) findViewById(R.id.scrollView)).setScrollListener(scrollListener);
		// Each registration here is undone one for one in onHideView, so calls to show and hide
		// must stay paired or listeners are added twice.
		AuthEvents.getInstance().getRequestAck().addListener(statusListener);
        AuthEvents.getInstance().getRequestAckError().addListener(relationListener);
        BuzzEvents.getInstance().getDisplayPostImage().addListener(dailyItemListener);
        register("on_daily_item_list_request", dailyItemListRequestHandler);
        register("on_daily_item_list_arrival", dailyItemListArrivalHandler);
	}
	
	@Override
	public void onHideView() {
        scrollListener = null;
		AuthEvents.getInstance().getRequestAck().removeListener(statusListener);
        AuthEvents.getInstance().getRequestAckError().removeListener(relationListener);
        BuzzEvents.getInstance().getDisplayPostImage().removeListener(dailyItemListener);
        unregister("on_daily_item_list_request", dailyItemListRequestHandler);
        unregister("on_daily_item_list_arrival", dailyItemListArrivalHandler);
	}
	
	@Override
	public void onViewInit() {
		super.onViewInit();
        // The cached copy lets the screen be filled at once; the request below delivers its result
        // to UserInfoLoader separately.
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);

        UserInfoManager.getInstance().requestUserInfo(userId, new UserInfoLoader(this));

        rootLayout = findViewById(R.id.root_layout);
        controlPanel = findViewById(R.id.control_panel);
        // LayoutTransition needs API 11, so older devices get layout changes without animation.
        if(GoogleServices.isApi11OrLater()){
        	((LinearLayout)rootLayout).setLayoutTransition(new LayoutTransition());
        }

        // 0x44 is 68 of 255, a faint tint. The animator takes it to 0 over 1000 ms.
        Drawable d = controlPanel.getBackground();
        if(d!=null){
        	d.setAlpha(0x44);
            alphaAnimator = ObjectAnimator.ofInt(d,"alpha",new int[]{0x44,0x00});
            alphaAnimator.setDuration(1000L);
        }

        applyUserInfo(userInfo);
        // The message and account panels are always hidden on this screen, after applyUserInfo has
        // run.
        findViewById(R.id.msg_control_panel).setVisibility(View.GONE);
        findViewById(R.id.account_control).setVisibility(View.GONE);

        TextView distance  = (TextView)findViewById(R.id.profile_location);
        distance.setVisibility(View.GONE);
        
        // Only source types 2 and 6 show the distance line, and only when the activity's extras
        // hold a non-empty distance_time; otherwise the line stays hidden.
        if (2 == sourceType || 6 == sourceType){
	        Bundle bundle = getActivity().getIntent().getExtras();
	        if (bundle != null){
	        	distanceTime = bundle.getString("distance_time");
	        	if (!TextUtils.isEmpty(distanceTime)){
	        		distance.setText(distanceTime);
	        		distance.setVisibility(View.VISIBLE);
	        	}
	        }
        }
    }
	
	/**
	 * Fills the title, avatars, gender, id, signature, optional extended fields, relationship, age
	 * and like icon from userInfo. hasText records whether any optional row (company, school,
	 * hobby, region or relationship) is shown, and sets the visibility of the optional section's
	 * margin view.
	 */
	protected final void applyUserInfo(BBUserInfo userInfo){
		m_actionBar.setTitle(userInfo.getDisplayName());

    	// profileImagesControl is assigned here, so onShowView can use it only after applyUserInfo
    	// has run at least once.
    	profileImagesControl = (BBProfileImagesControl) findViewById(R.id.profile_image_control);
        profileImagesControl.loadAvatars(userId);
        ((BBGenderAgeLabel) findViewById(R.id.profile_gender_age)).setGender(userInfo.getGender());
        
        ViewHelper.setText2(this, R.id.profile_id_content, userInfo.getCustomizedId());
        
        String text = userInfo.getSignature();
        
        boolean hasText = false;
        
        // An empty or null signature hides the whole signature row.
        if (!TextUtils.isEmpty(text)) {
        	ViewHelper.setText2(this, R.id.profile_signature_content, text);
        	findViewById(R.id.profile_signature).setVisibility(View.VISIBLE);

        }
        else {
        	View signatureView = findViewById(R.id.profile_signature);
        	if (signatureView != null)
        		signatureView.setVisibility(View.GONE);
        }
        
        UserDatabase helper = UserDatabase.getInstance();
        // Extended info comes from the local user database keyed by the user's id. Both the stored
        // row and its parsed proto may be null.
        BBUserExtendedInfo info = helper.userExtendedInfoDao.get(userInfo.getUserId());
        LocalUserExtraInfo extraInfo = null;
		
		if (info != null) {
			extraInfo = info.parseProtoInfo();
			if (extraInfo != null) {
				// Each of the four extended fields shows its row only when it is non-empty, and
				// any row that is shown sets hasText.
				if (!TextUtils.isEmpty(extraInfo.company)) {
	        		ViewHelper.setText2(this, R.id.profile_company_content, extraInfo.company);
	        		findViewById(R.id.profile_company).setVisibility(View.VISIBLE);
	        		hasText = true;
				}
				else {
					findViewById(R.id.profile_company).setVisibility(View.GONE);
				}
				
				if (!TextUtils.isEmpty(extraInfo.school)) {
					ViewHelper.setText2(this, R.id.profile_school_content, extraInfo.school);
					findViewById(R.id.profile_school).setVisibility(View.VISIBLE);
					hasText = true;
				}
				else {
					findViewById(R.id.profile_school).setVisibility(View.GONE);
				}
				
				if (!TextUtils.isEmpty(extraInfo.hobby)) {
					ViewHelper.setText2(this, R.id.profile_hobby_content, extraInfo.hobby);
					findViewById(R.id.profile_hobbies).setVisibility(View.VISIBLE);
					hasText = true;
				}
				else {
					findViewById(R.id.profile_hobbies).setVisibility(View.GONE);
				}
				
				if (!TextUtils.isEmpty(extraInfo.places)) {
					ViewHelper.setText2(this, R.id.profile_region_content, extraInfo.places);
					findViewById(R.id.profile_region).setVisibility(View.VISIBLE);
					hasText = true;
				}
				else {
					findViewById(R.id.profile_region).setVisibility(View.GONE);
				}
			}
		}
		
		int rel = userInfo.getRelationship();
		// The relationship code is mapped to a label. The undefined label hides the row; any other
		// label is shown and counts as optional text.
		String relLabel = RelationshipLabels.labels.get(rel);
		
		
		if (relLabel.equals(ResourceHelper.getString(R.string.label_relationship_undefine))) {
			findViewById(R.id.profile_relation).setVisibility(View.GONE);

		}
		else {
			findViewById(R.id.profile_relation).setVisibility(View.VISIBLE);
			ViewHelper.setText2(this, R.id.profile_relation_content, relLabel);
			hasText = true;
		}
		
		// Example: with no extended info and an undefined relationship, hasText stays false and
		// the margin view is hidden.
		if (!hasText)
			findViewById(R.id.profile_optional_view_margin).setVisibility(View.GONE);
		else
			findViewById(R.id.profile_optional_view_margin).setVisibility(View.VISIBLE);
		
		// Without extended info the four rows are hidden here, because the branch above never
		// touched them.
		if (info == null || extraInfo == null){
			findViewById(R.id.profile_company).setVisibility(View.GONE);
			findViewById(R.id.profile_school).setVisibility(View.GONE);
			findViewById(R.id.profile_hobbies).setVisibility(View.GONE);
			findViewById(R.id.profile_region).setVisibility(View.GONE);
		}
        
    	// An age of 0 or below leaves the label's age unset.
    	int age = UserDisplayHelper.getAgeFromBirthday(userInfo.getBirthday());
    	if (age > 0)
    		((BBGenderAgeLabel) findViewById(R.id.profile_gender_age)).setAge(age);
    	
    	likeIcon = (ImageView) findViewById(R.id.profile_like_icon);
    	if (userInfo.isLike())
    		likeIcon.setVisibility(View.VISIBLE);
    	else
    		likeIcon.setVisibility(View.GONE);

	}

	@Override
	public void onDestroy() {
        scrollListener = null;
        rootLayout = null;
        controlPanel = null;
        super.onDestroy();
	}

    @Override
    public final void onFinish(String tag) {
        getActivity().finish();
    }

    /**
     * Only stores the text. In the code shown, distanceTime reaches the distance view only inside
     * onViewInit, and only when read from the intent there.
     */
    public void setDistance(String distance){
    	distanceTime = distance;
    }

    protected BTBaseUserInfoView() {
        super(null);
    }

}
