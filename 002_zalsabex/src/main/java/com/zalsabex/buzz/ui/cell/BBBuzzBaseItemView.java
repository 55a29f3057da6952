/*
 * A list row that shows one post: its author, its text, its media layout, its likes and comments,
 * and its controls to like, comment, report, delete and resend. The constructor inflates a layout
 * chosen by view type and then looks up the child views. The caller then passes the item to
 * setData, sets the source, and calls bindData, which fills every child view and sets its click
 * handlers. Menus, confirm boxes and the report text popup call back into this view. Those
 * callbacks then queue network or database work through the buzz managers, or fire events through
 * the notification manager and the event bus.
 */
package com.zalsabex.buzz.ui.cell;

import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import android.content.Context;
import android.location.Location;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.app.Activity;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Pair;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.manager.BBBuzzCommentRequestQueue;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.zalsabex.buzz.manager.BBBuzzSendingQueue;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.buzz.post.privacy.BTBuzzPrivacyListActivity;
import com.zalsabex.buzz.ui.BBCollapsibleTextView;
import com.zalsabex.buzz.ui.BBMentionUserControl;
import com.zalsabex.buzz.ui.BTBuzzLikePopup;
import com.zalsabex.buzz.ui.comment.BBBuzzCommentItemHostSection;
import com.zalsabex.buzz.ui.comment.BBBuzzCommentListViewHost;
import com.zalsabex.buzz.ui.comment.cell.BBLikeCellListView;
import com.zalsabex.locationservice.location.BBMapLocationDetailActivity;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.device.CompatUtils;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.loop.MainThreadLoop;
import com.veltenex.manager.UserSession;
import com.veltenex.media.UserInfoManager;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.chat3.ViewCleaner;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBTrimmedTextView;
import com.veltenex.ui.control.EditTextPopup;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmDialog;
import com.veltenex.ui.control.EditTextCallback;
import com.veltenex.ui.control.LinkClickListener;
import com.veltenex.ui.control.MenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.chat3.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance is created per view type and rebound to different items. Every bind step therefore
 * sets each visibility, listener and compound drawable in both branches, so no state is left over
 * from a previous item.
 */
public class BBBuzzBaseItemView extends RelativeLayout implements View.OnClickListener, MenuItemClickListener
{
    /** The open text popup holds its callback weakly: the screen keeps it until the popup ends. */
    com.veltenex.ui.control.EditTextPopupCallback popupCallback;
    /**
     * The lookups only find views that the constructor has already inflated into this layout,
     * which is why the constructor calls this after its switch.
     */
    private void initView(Context context)
    {  
        message = (BBCollapsibleTextView) findViewById(R.id.dl_item_message);
        
        avatarView = (BBAvatarControl2) findViewById(R.id.dl_item_avatar);
        commentListView = findViewById(R.id.dl_item_comment);
        
        itemInfoView = findViewById(R.id.dl_item_info);
        
        btnRate = (ImageButton) findViewById(R.id.dl_item_btn_rate);
        btnComment = (ImageButton) findViewById(R.id.dl_item_btn_comments);
        btnMore = (ImageButton) findViewById(R.id.dl_item_btn_more);
        btnDelete = (ImageButton) findViewById(R.id.dl_item_btn_delete);
        failedView = findViewById(R.id.dl_item_failed);
        
        
        labTime = (TextView) findViewById(R.id.dl_item_time);
        usernameAndLabel = (TextView) findViewById(R.id.dl_item_username_label);
        address = (TextView) findViewById(R.id.dl_item_address);
        
        mentionUserView = (BBMentionUserControl) findViewById(R.id.dl_item_mention_user);

        distance = (TextView) findViewById(R.id.dl_item_btn_distance);
        
        // This is also rebuilt lazily in updateComments if it is ever null.
        m_commentListViewHost = new BBBuzzCommentListViewHost(new BBBuzzCommentItemHostSection(true));
        m_viewLike = (BBLikeCellListView) findViewById(R.id.dl_item_comments_like);
 
        // A tap anywhere on the row that no child consumes reaches onClick, which fires the
        // navigate-to-item event.
        setOnClickListener(this);
    }

    // set viewtype accordingly
    public BBBuzzBaseItemView(Context context, int viewType)
    {
        super(context);
        this.viewType = viewType;

        // Only viewType values 1-11 inflate a layout; any other value leaves the view empty.
        // Types 8 and 9 share one layout and differ only in the label chosen in
        // bindNameAndRelationShipAndLabel.
        switch (viewType) {
        case 1: {
            inflate(context, R.layout.bt_buzz_item_word_view, this);
            break;
            }
        case 2: {
            inflate(context, R.layout.bt_buzz_item_single_pic_view, this);
            break;
            }
        case 3: {
            inflate(context, R.layout.bt_buzz_item_multi_pic_view, this);
            break;
            }
        case 4: {
            inflate(context, R.layout.bt_buzz_item_voice_view, this);
            break;
            }
        case 5: {
            inflate(context, R.layout.bt_buzz_item_unsupported_view, this);
            break;
            }
        case 6: {
            inflate(context, R.layout.bt_buzz_item_rich_content_view, this);
            break;
            }
        case 7: {
            inflate(context, R.layout.bt_buzz_item_game_image_view, this);
            break;
            }
        case 8: {
            inflate(context, R.layout.bt_buzz_item_content_sharing_view, this);
            break;
        }
        case 9: {
            inflate(context, R.layout.bt_buzz_item_content_sharing_view, this);
            break;
        }
        case 10: {
            inflate(context, R.layout.bt_buzz_item_club_invite_view, this);
            break;
        }
        case 11: {
            inflate(context, R.layout.bt_buzz_item_forum_sharing_view, this);
            break;
            }
        }

        initView(context);
    }
    
    /**
     * Call this before bindData and setFromSource. Both read itemInfo and mbIsMe, which are only
     * set here.
     */
    public void setData(BBBuzzItemInfo itemInfo)
    {
        this.itemInfo = itemInfo;
		// Both branches set the flag, so the avatar control always matches the current item and
		// not one bound earlier.
		if(this.itemInfo.isFromClub()){
			avatarView.setClubAvatarType(true);
		}else{			
			avatarView.setClubAvatarType(false);
		}
		
		if(this.itemInfo!=null)
		{
			// Marks the post as the current user's own. This decides, in bindData, whether the
			// delete and failed controls and the privacy icon are shown, and, in setFromSource,
			// whether distance is shown.
			mbIsMe = UserSession.getInstance().isCurrentUser(this.itemInfo.getUserId());
		}
    }

    public long getViewId() {
    	return viewId;
    }
    
    public void setViewId(long viewId) {
    	this.viewId = viewId;
    }
    
	/**
	 * Fills every child view from itemInfo. Its order matters: the name label is built before
	 * setFromSource is read again, and the club checks at the end override visibilities set
	 * earlier in the method.
	 */
	public void bindData()
    {
        final BBUserInfo userInfo = itemInfo.getUserInfo();
               
        // An out-of-date user record is refreshed on the main loop. When the reply arrives, the
        // avatar and name are redrawn only if this row still shows that user. For example, a row
        // bound to user 42 may be rebound to user 7 before the reply comes; mUserId is then 7, and
        // the callback for 42 does nothing.
        if (!userInfo.isValidVersion() && !itemInfo.isFromClub()) {
            MainThreadLoop.getInstance().post(
                    new Runnable() {
                        @Override
                        public void run() {
                            UserInfoManager.getInstance().requestUserInfo(
                                    userInfo.getUserId() != null ? userInfo.getUserId().intValue() : 0,
                                    new Runnable() {

                                        @Override
                                        public void run() {
                                            // mUserId is the value assigned a few lines below.
                                            // Because the request runs later on the main loop, it
                                            // is already set by the time this compares.
                                            if (userInfo.getUserId().intValue() == mUserId) {
                                                avatarView.setAvatarId(userInfo.getAvatar());
                                                bindNameAndRelationShipAndLabel();
                                            }
                                        }
                                    });
                        }
                    });
        }
        
        // A missing user id becomes 0, both here and in the request posted above.
        mUserId = userInfo.getUserId() != null ? userInfo.getUserId().intValue() : 0;

        // set view id as item id
        long itemId = itemInfo.getItemId();
        // The row takes the item id as its own id; callers read it through getViewId.
        viewId = itemId;
        
        // item message
        if (TextUtils.isEmpty(itemInfo.getMemo())) {
            // setDesc(null) is called both before and after hiding. The id is cleared so a
            // collapsed or expanded state kept per id is not tied to this message.
            message.setDesc(null);
            message.setId(NO_ID);
            message.setVisibility(GONE);
            message.setDesc(null);
        } else {
            // The message id is the item id, so the collapsible text keeps its own state for this
            // post.
            message.setVisibility(VISIBLE);
            message.setId(itemInfo.getItemId());
            message.enableURL();
            message.setLinkListener(new LinkClickListener() {
                @Override
                public void onLinkClick(Context context, String url) {
                    // Links in the message open the in-app web view with the loading text as its
                    // title.
                    BTWebViewActivity.startWithPaid(context, url, ResourceHelper.getString(R.string.hud_loading), -1);
                }
            });
            message.setStringContent(itemInfo.getMemo());
        }

        // avatar
		if(itemInfo.isFromClub())
		{
			avatarView.setAvatarId(itemInfo.getClubAvatarId());
		}else
		{
			avatarView.setAvatarId(userInfo.getAvatar());
		}
        
        // Routing: a public account opens the user info screen, a club post opens the club
        // profile, and any other post fires the timeline navigation event with the author id. The
        // name label below repeats this same routing.
        avatarView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (itemInfo.isFromPublicAccount()) {
                	BTUserInfoActivity.launch(getContext(), itemInfo.getUserId());
                }
                else if(itemInfo.isFromClub())
                {
                	BTClubProfileActivity.showProfile(getContext(), itemInfo.getClubId());
                }
                else {
                	BBUIDLNotificationManager.getInstance().local.onNavigateToTimeLine().fire(itemInfo.getUserId());
                }
            }
        });
        
        // Run again by the user info refresh callback above, so the label also picks up a changed
        // display name.
        bindNameAndRelationShipAndLabel();
        
        usernameAndLabel.setOnClickListener(new OnClickListener() {
        	
        	@Override
        	public void onClick(View v) {
        		if (itemInfo.isFromPublicAccount()) {
                    
                    BTUserInfoActivity.launch(getContext(), itemInfo.getUserId());
                 }
                 else if(itemInfo.isFromClub())
                 {
                     BTClubProfileActivity.showProfile(getContext(), itemInfo.getClubId());
                 		
                 }
                 else {
                 	BBUIDLNotificationManager.getInstance().local.onNavigateToTimeLine().fire(itemInfo.getUserId());
                 }
        	}
        });

        mentionUserView.setMentionUserIds(itemInfo.getMentionUserIds());
        
        
        // request comments
        if (itemInfo.getItemState() == 0 && itemInfo.isNeedRequestComment()) {
            itemInfo.setLastRequestComment(TimeUtil.now());
            BBBuzzItemManager.getInstance().save(itemInfo);
            BBBuzzCommentRequestQueue.getInstance().add(itemId, itemInfo.getCommentVersion());
        }
        
        // rate button
        btnRate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                showLikePopup(arg0);
            }
        });
        // comment button
        btnComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The info view's visible rectangle is in screen coordinates. Its vertical centre
                // goes with the item id, so the listener knows where the row sits; a rect from y
                // 400 to 520 sends 460.
                Rect rect = new Rect();
                itemInfoView.getGlobalVisibleRect(rect);
                
                Pair<Long, Integer> buzzId_yCoordinate = new Pair<Long, Integer>(itemInfo.getItemId(), rect.centerY());
                BBUIDLNotificationManager.getInstance().local.onPostComment().fire(buzzId_yCoordinate);
            }
        });
        // more button
        btnMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                displayOptionMenu();
            }
        });
        
        // Runs on every bind, so the like strip and comment list always show this item's comments.
        updateComments();

        labTime.setText(TimeUtil.formatTime(itemInfo.getTimeStamp()));

        // State 0 decides the delete button, in the own-post branch, and the rate and comment
        // buttons further down.
        boolean isNeedResendThisBuzz = itemInfo.getItemState() == 0;

        // Only the current user's own non-club posts get the delete or failed control and the
        // share-mode icon. All other posts clear them.
        if (mbIsMe && !itemInfo.isFromClub()) {
            if (isNeedResendThisBuzz) {// for successfully sent item

                btnDelete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                    	//check in map first
                    	if (!BBBuzzItemManager.getInstance().existInDeleteMap(itemInfo.getItemId()))
                    		__showDeletePopup();
                    }
                });
                btnDelete.setVisibility(VISIBLE);
                failedView.setVisibility(GONE);
            } else {
                // A post that is neither in state 0 nor failed shows neither control.
                if (itemInfo.isFailed()) {
                    btnDelete.setVisibility(GONE);
                    failedView.setVisibility(VISIBLE);
                    failedView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            __showFailedPopUpMenu();
                        }
                    });
                } else {
                    btnDelete.setVisibility(GONE);
                    failedView.setVisibility(GONE);
                }
            }
            
            // Share mode 2 is the only mode whose icon is tappable. Its click opens the privacy
            // list, and the cast requires this view's context to be an Activity.
            switch (itemInfo.getShareMode()) {
            case 1: // private
                labTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.label_private_icon, 0);
                labTime.setOnClickListener(null);
                break;
                
            case 2: // circle
                labTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.label_circle_icon, 0);
                labTime.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        BTBuzzPrivacyListActivity.showPrivacyList((Activity)getContext(), itemInfo.getItemId());
                    }
                });
                break;
                
            case 3: // public
                labTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.label_public_icon, 0);
                labTime.setOnClickListener(null);
                break;
                
            default:
                // Clears any icon set when this view last showed a post with a known share mode.
                labTime.setCompoundDrawables(null, null, null, null);
                labTime.setOnClickListener(null);
                break;
            }
            
        } else {
            failedView.setVisibility(GONE);
            btnDelete.setVisibility(GONE);
            labTime.setCompoundDrawables(null, null, null, null);
            labTime.setOnClickListener(null);
        }

        // Public-account posts hide rate, comment and more. btnMore is set again in setFromSource,
        // so the last of the two calls decides it.
        if (itemInfo.isFromPublicAccount()) {
            btnRate.setVisibility(GONE);
            btnComment.setVisibility(GONE);
            btnMore.setVisibility(GONE);
        } else {
            if (isNeedResendThisBuzz) {
                btnComment.setVisibility(VISIBLE);
                btnRate.setVisibility(VISIBLE);
            } else {
                btnComment.setVisibility(GONE);
                btnRate.setVisibility(GONE);
            }
        }

        // The address is shown only for non-club posts with a non-empty address. A tap opens the
        // map detail screen for the full location info.
        String addressText = itemInfo.getLocationInfo().address;
        if (!TextUtils.isEmpty(addressText) && !itemInfo.isFromClub()) {
            address.setText(addressText);
            address.setVisibility(VISIBLE);
            address.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BBMapLocationDetailActivity.start(getContext(), itemInfo.getLocationInfo());
                }
            });
            address.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 1004: long press on the address
                    BBUIDLNotificationManager.getInstance().local.onLongPressMenu().fire(new Pair<Integer, String>(1004, itemInfo.getLocationInfo().address));
                    return true;
                }
            });
        } else {
            address.setVisibility(GONE);
        }
        
        // This comes after the public-account block, so for club posts it overrides the rate and
        // comment visibility set there.
        if(itemInfo.isFromClub())
        {
            btnRate.setVisibility(GONE);
            btnComment.setVisibility(GONE);
        }
    }

        

    /**
     * The like panel is anchored to the tapped button and tied to this row's item id.
     */
    final void showLikePopup(View arg0) 
    {
    	BTBuzzLikePopup popup = new BTBuzzLikePopup(arg0.getContext());
    	popup.showLikePanel(arg0, itemInfo.getItemId());
    }
    /**
     * Needs setData first, since it reads itemInfo and mbIsMe. getNameLabelSpanBuilder reads
     * source to add the friend tag, so that tag reflects the source set before bindData runs.
     */
    public void setFromSource(int _source)
    {
        this.source = _source;

        // In the nearby list, distance and more are shown for other users' posts and for the
        // user's own club posts. They are hidden for the user's own personal posts. Any other
        // source hides both.
        if (source == SOURCE_NEARBY) {
            if (!mbIsMe) {
                // The Location is built only to carry the item's coordinates to the distance text;
                // the provider string is just a label.
                Location itemLoc = new Location("buzz");
                itemLoc.setLatitude(itemInfo.getLatitude());
                itemLoc.setLongitude(itemInfo.getLongitude());
                
                String distanceStr = DeviceLocator.getInstance().getDistanceText(itemLoc);
                // Distance is shown only when the locator returns text; an empty result leaves its
                // visibility unchanged here.
                if (!TextUtils.isEmpty(distanceStr)) {
                    distance.setVisibility(View.VISIBLE);
                    distance.setText(distanceStr);
                }
                
                btnMore.setVisibility(View.VISIBLE);
            } else {
                if (itemInfo.isFromClub()) {
                    Location itemLoc = new Location("buzz");
                    itemLoc.setLatitude(itemInfo.getLatitude());
                    itemLoc.setLongitude(itemInfo.getLongitude());
                    
                    String distanceStr = DeviceLocator.getInstance().getDistanceText(itemLoc);
                    if (!TextUtils.isEmpty(distanceStr)) {
                        distance.setVisibility(View.VISIBLE);
                        distance.setText(distanceStr);
                    }
                    
                    btnMore.setVisibility(View.VISIBLE);
                } else {
                    distance.setVisibility(View.GONE);
                    btnMore.setVisibility(View.GONE);
                }
            }
        } else {
            distance.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);
        }
    }
    /**
     * Comments whose action is "like" go to the like strip, and the whole list goes to the comment
     * host. For example, [like, reply, like] gives the strip two entries and the host three. A
     * null list gives the strip an empty list.
     */
    public void updateComments()
    {
        if(m_commentListViewHost == null)
        {
            m_commentListViewHost = new BBBuzzCommentListViewHost(new BBBuzzCommentItemHostSection(true));
        }
    	
    	//get comment like list and pass it to m_viewLike
    	List<BBBuzzCommentInfo> likeCommentInfoList = new ArrayList<BBBuzzCommentInfo>();
    	if(itemInfo.getReadonlyCommentList() != null)
    	{
    		for(BBBuzzCommentInfo commentInfo : itemInfo.getReadonlyCommentList())
    		{
    			if("like".equals(commentInfo.getAction()))
    			{
    				likeCommentInfoList.add(commentInfo);	
    			}
    		}
    	}
    	m_viewLike.setDataList(likeCommentInfoList);
    	m_viewLike.bindData();
        
        // The host is attached to this row's comment view before it receives the data.
        m_commentListViewHost.attach(commentListView);
        m_commentListViewHost.setData(itemInfo.getReadonlyCommentList());
    }

    @Override
    public void onClick(View v) {
    	// Fired with the item id for taps on the row itself, set up in initView.
    	BBUIDLNotificationManager.getInstance().local.onNavigateToItem().fire(itemInfo.getItemId());
    }

    /**
     * The options menu has one entry, tagged MENU_REPORT_BUZZ. Its choice comes back to
     * onMenuItemClick on this view.
     */
    final void displayOptionMenu() {
        String title = ResourceHelper.getString(R.string.label_options);
        PopupMenu popup = new PopupMenu(getContext(), title);
        popup.setCallback(this);
        popup.addItem(R.string.label_report_buzz, -999, BBBuzzBaseItemView.MENU_REPORT_BUZZ);
        popup.buildFullscreenMenu();
        popup.showAtView(this);
    }

    /**
     * The tags must all differ, because the options menu and the report menu share the single
     * onMenuItemClick switch on this view.
     */
    public static final int MENU_REPORT_BUZZ = 0;
    private static final int MENU_PORN = 60, MENU_SCAM = 61, MENU_COPYRIGHT_INFRINGEMENT = 62, MENU_OTHERS = 63, MENU_SCAM_ADS = 64;

    /**
     * Each reason item carries one of the tags 60 to 64, which onMenuItemClick turns back into the
     * same label string.
     */
    private void displayReportMenu() {
        String title = ResourceHelper.getString(R.string.label_report_buzz);
        PopupMenu popup = new PopupMenu(getContext(), title);
        popup.setCallback(this);
        popup.addItem(R.string.bt_report_porn_pictures, -999, MENU_PORN);
        popup.addItem(R.string.bt_report_scam, -999, MENU_SCAM);
        popup.addItem(R.string.bt_report_spam_ads, -999, MENU_SCAM_ADS);
        popup.addItem(R.string.bt_report_copyright, -999, MENU_COPYRIGHT_INFRINGEMENT);
        popup.addItem(R.string.bt_report_others, -999, MENU_OTHERS);
        popup.buildFullscreenMenu();
        popup.showAtView(this);
    }

    /**
     * The tag must be an Integer. Tag 0 opens the report menu. Tags 60 to 64 pick a reason label
     * and open a text popup. Any other tag returns without effect.
     */
    @Override
    public void onMenuItemClick(Object tag) {
        String label;
        int intValue = ((Integer) tag).intValue();
        switch (intValue) {
        case MENU_REPORT_BUZZ:
            displayReportMenu();
            return;
        case MENU_PORN:
            label = ResourceHelper.getString(R.string.bt_report_porn_pictures);
            break;
        case MENU_SCAM:
            label = ResourceHelper.getString(R.string.bt_report_scam);
            break;
        case MENU_COPYRIGHT_INFRINGEMENT:
            label = ResourceHelper.getString(R.string.bt_report_copyright);
            break;
        case MENU_OTHERS:
            label = ResourceHelper.getString(R.string.bt_report_others);
            break;
        case MENU_SCAM_ADS:
            label = ResourceHelper.getString(R.string.bt_report_spam_ads);
            break;
        default:
            return;
        }
        // Final copies let the popup callback below use the chosen option and label.
        final int reportOption = intValue;
        final String reportReasonLabel = label;
        final EditTextPopup popup = new EditTextPopup(getContext());
        popup.setTitle(ResourceHelper.getFormattedString(R.string.label_buzz_reported_for, label));
        popup.setDefault("");
        popup.setHint(ResourceHelper.getString(R.string.label_report_input));
        // The title shows the chosen reason, and the reporter's input is capped at 100 characters.
        popup.setMaxTextLength(100);
        popup.setTitleMode(1);
        // The callback is also kept in popupCallback; see that field's note.
        popup.setCallBack(popupCallback = new EditTextCallback() {

            @Override
            public void onFinish(String str) {
            	// The event bus is told before the request is sent.
            	EventBus.getInstance().fire("REPORT_BUZZ", null);
                // The reason text joins the user's input and the label on two lines. Input "fake
                // link" with label L gives "User input reasons:fake link\nL". The club id is
                // narrowed to an int for the request.
                RequestSender.reportBuzz(itemInfo.getUserId(), reportOption, String.format("User input reasons:%s\n%s", str, reportReasonLabel), new RequestId(), itemInfo.getItemId(), Long.valueOf(itemInfo.getClubId()).intValue());
            }

            @Override
            public void onCancel() {}
        });
        popup.showAtTop(this);
    }

    // menu failed callback
    class BBFailedPopupMenuCallback implements MenuItemClickListener {

        @Override
        public void onMenuItemClick(Object tag) {
            // The tag is unboxed, so it must be a non-null Integer.
            switch((Integer) tag) {
            case 1001:
                // set itemInfo updated
                // 1. updated the timeStamp
                itemInfo.setTimeStamp(TimeUtil.now());
                // 2. take the last known location
                Location loc = DeviceLocator.getInstance().getLastLocation();
                if(loc != null)
                {
                	itemInfo.setLongitude(loc.getLongitude());
                	itemInfo.setLatitude(loc.getLatitude());
                }

                // 3. update the db
                BBBuzzItemManager.getInstance().save(itemInfo);
				
				// resend the post
                RequestId requestId = new RequestId(itemInfo.getItemId());
				
				// The queue entry is keyed by a RequestId made from the item id. The item is saved
				// first, so the stored copy carries the new time and location before sending.
				BBBuzzSendingQueue.getInstance().push(requestId, itemInfo);
				// Listeners are told the item is posting again, after it has been queued.
				BBUIDLNotificationManager.getInstance().onItemPosting().fire(itemInfo.getItemId());	
                break;
                
            case 1002:
                __showDeletePopup();
                break;
            
            case 1003: 
                // Cancel needs no work; choosing it only closes the menu.
                break;
            }
        }
    	
    }
    
    // delete confirmbox callback
    class BBPopupDeleteConfirmBoxCallback implements ConfirmBoxCallback {

        @Override
        public void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
            if(cancel == false)
            {
            	RequestId requestId =new RequestId();
            	// The pending delete is recorded before the request goes out, so the delete
            	// button's existInDeleteMap check blocks a repeat while this one is in flight.
            	BBBuzzItemManager.getInstance().addItemToDeleteMap(requestId.getValue(),itemInfo.getItemId());
                BBBuzzNetworkAction.getInstance().deletePostItem(requestId,itemInfo.getItemId());
            }
            
        }
    	
    }

    BBCollapsibleTextView message;
    BBAvatarControl2 avatarView;
    View commentListView;
    View itemInfoView;
    ImageButton btnRate, btnComment, btnMore, btnDelete;
    View failedView;
    TextView labTime;
    private TextView usernameAndLabel;
    TextView address;
    BBMentionUserControl mentionUserView;
    TextView distance;
    BBLikeCellListView m_viewLike;
    BBBuzzCommentListViewHost m_commentListViewHost;

    int viewType;
    long viewId;
	private boolean mbIsMe = false;
	/**
	 * Created eagerly; __showFailedPopUpMenu still creates one if the field is null.
	 */
	private BBFailedPopupMenuCallback m_menuFailedCallback = new BBFailedPopupMenuCallback();
	/**
	 * Created on first use in __showDeletePopup and reused after that.
	 */
	private BBPopupDeleteConfirmBoxCallback callbackDeleteItem;
    /**
     * The default of 0 is not SOURCE_NEARBY, so until setFromSource runs, no friend tag is added.
     */
    private int source;

	BBBuzzItemInfo itemInfo;

	int mUserId;

	/**
	 * Used by both the delete button and the failed menu's delete entry. The confirm box's answer
	 * goes to the shared delete callback.
	 */
	final void __showDeletePopup() {
		if (null == callbackDeleteItem) {
			callbackDeleteItem = new BBPopupDeleteConfirmBoxCallback();
		}
		ConfirmDialog popup = new ConfirmDialog(getContext(), ResourceHelper.getString(R.string.text_confirm_delete_buzz));
		popup.setCallback(callbackDeleteItem);
		popup.showAtCenter(this);
	}

	/**
	 * Its entries carry the tags 1001 to 1003 that BBFailedPopupMenuCallback switches on.
	 */
	final void __showFailedPopUpMenu() {
		PopupMenu popupMenu = new PopupMenu(getContext());
		if (null == m_menuFailedCallback) {
			m_menuFailedCallback = new BBFailedPopupMenuCallback();
		}
		popupMenu.setCallback(m_menuFailedCallback);
		popupMenu.addItem(R.string.bt_resend, -999, 1001);
		popupMenu.addItem(R.string.label_delete, -999, 1002);
		popupMenu.addItem(R.string.label_cancel, -999, 1003);
		popupMenu.buildFullscreenMenu();
		popupMenu.showAtView(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Releases this row's drawables before the superclass detach.
		ViewCleaner.release(this);
		super.onDetachedFromWindow();
	}

	/**
	 * After the name (plus any friend tag) a club label, or a label for view types 8-11, is
	 * appended. Other view types get no label.
	 */
	final void bindNameAndRelationShipAndLabel() {
		SpannableStringBuilder builder = this.getNameLabelSpanBuilder();
		String label;
		// Club posts always get the club label, whatever their view type.
		if (itemInfo.isFromClub()) {
			label = ResourceHelper.getString(R.string.label_shared_fromclub);
			builder.append(this.getLabelSpan(label));
		} else {
			switch (viewType) {
			case 8:
				builder = this.getNameLabelSpanBuilder();
				label = ResourceHelper.getString(R.string.label_shared_link);
				builder.append(this.getLabelSpan(label));
				break;
			case 9:
				builder = this.getNameLabelSpanBuilder();
				label = ResourceHelper.getString(R.string.label_shared_link);
				builder.append(this.getLabelSpan(label));
				break;
			case 10:
				builder = this.getNameLabelSpanBuilder();
				label = ResourceHelper.getString(R.string.label_shared_club);
				builder.append(this.getLabelSpan(label));
				break;
			case 11:
				builder = this.getNameLabelSpanBuilder();
				BBBuzzMediaInfo mediaInfo = null;
				// The media list's first element is read through its iterator. An
				// IllegalStateException is logged and leaves mediaInfo null, which falls through
				// to the default forum label.
				try {
					if (null != itemInfo.getReadonlyMediaList() && itemInfo.getReadonlyMediaList().size() > 0) {
						mediaInfo = itemInfo.getReadonlyMediaList().iterator().next();
					}
				} catch (IllegalStateException e) {
					Logger.logException(e);
				}

				// The share info is parsed from the first media item's memo. With no media the
				// parse is skipped, and the label follows getPostType of an unfilled
				// ForumShareInfo.
				ForumShareInfo info = new ForumShareInfo();
				if (null != mediaInfo) {
					info.fromTransferString(mediaInfo.getMemo());
				}
				switch (info.getPostType()) {
				case 1:
					label = ResourceHelper.getString(R.string.label_created_a_forum_post);
					builder.append(this.getLabelSpan(label));
					break;
				case 2:
					label = ResourceHelper.getString(R.string.label_created_forum_post_buzz);
					builder.append(this.getLabelSpan(label));
					break;
				default:
					label = ResourceHelper.getString(R.string.label_shared_a_forum_thread);
					builder.append(this.getLabelSpan(label));
					break;
				}
				break;
			}
		}
		// View types 1 to 7 reach this with only the name and any friend tag.
		usernameAndLabel.setText(builder);
	}	

	/**
	 * Adds a leading space so the label never touches the name. It is set at 12dp, in normal style
	 * and in the buzz label colour.
	 */
	private SpannableString getLabelSpan(String label) {
		label = " " + label;
		SpannableString spanDesc = new SpannableString(label);
		int fontSize = DisplayUtil.dpToPx(12);
		spanDesc.setSpan(new AbsoluteSizeSpan(fontSize), 0, spanDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanDesc.setSpan(new StyleSpan(Typeface.NORMAL), 0, spanDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		int color = ResourceHelper.getColor(R.color.zalsabex_buzz_label_color);
		spanDesc.setSpan(new ForegroundColorSpan(color), 0, spanDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanDesc;
	}

	/**
	 * The name is the club name for club posts and the user's display name otherwise. Either is
	 * ellipsized first, then set bold at 14dp in the highlight colour.
	 */
	private SpannableStringBuilder getNameLabelSpanBuilder() {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		CharSequence username;
		if (itemInfo.isFromClub()) {
			username = BBTrimmedTextView.createEllipsizedText(itemInfo.getClubName());
		} else {
			username = BBTrimmedTextView.createEllipsizedText(itemInfo.getUserInfo().getDisplayName());
		}
		SpannableString spanName = new SpannableString(username);
		spanName.setSpan(new StyleSpan(Typeface.BOLD), 0, username.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		int fontSize = DisplayUtil.dpToPx(14);
		spanName.setSpan(new AbsoluteSizeSpan(fontSize), 0, spanName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		int color = ResourceHelper.getColor(R.color.text_highlight);
		spanName.setSpan(new ForegroundColorSpan(color), 0, username.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.append(spanName);
		// The friend tag appears only in the nearby list, for non-club posts by a buddy. A name
		// "Ann" with the label "Friend" reads "Ann (Friend)", with the tag at 11dp.
		if (this.source == SOURCE_NEARBY && !itemInfo.isFromClub() && itemInfo.isMyBuddy()) {
			String buddyLabel = ResourceHelper.getString(R.string.label_friend);
			buddyLabel = " (" + buddyLabel + ")";
			SpannableString spanLabel = new SpannableString(buddyLabel);
			fontSize = DisplayUtil.dpToPx(11);
			spanLabel.setSpan(new AbsoluteSizeSpan(fontSize), 0, spanLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanLabel.setSpan(new StyleSpan(Typeface.NORMAL), 0, spanLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			color = 0xFFAAAAAA;
			spanLabel.setSpan(new ForegroundColorSpan(color), 0, spanLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.append(spanLabel);
		}
		return builder;
	}

	/**
	 * setFromSource and getNameLabelSpanBuilder compare the source against this value. Any other
	 * value counts as not nearby.
	 */
	public static final int SOURCE_NEARBY = 0x01;
}
