/*
 * Renders one daily-life feed row whose layout is chosen by a view type given at construction. A
 * caller stores the item with setData, which sets the club avatar mode and records whether the
 * viewer wrote the post. bind then fills text, avatar, comments, buttons, privacy and address from
 * that item, and setFromSource adjusts distance, the overflow button and the title for the feed
 * source. bind and setFromSource both read itemInfo and isOwnPost, so setData must run first.
 * Menus and popups call back into this view through onMenuItemClick or through listener classes
 * that are handed this view.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.graphics.Typeface;
import android.location.Location;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.zalsabex.ui.view.buzz.LikePopupView;
import com.zalsabex.ui.view.buzz.comment.CommentDataSet;
import com.zalsabex.ui.view.buzz.comment.CommentSectionView;
import com.veltenex.app.BuildSwitches;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.dailylife.CommentRequester;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.chat3.ViewCleaner;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.ui.control.BBAvatarControl2;
import com.zalsabex.buzz.ui.BBCollapsibleTextView;
import com.veltenex.ui.control.BBMentionUserControl;
import com.veltenex.ui.control.BBTrimmedTextView;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.EditTextPopup;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;

/**
 * Acts as its own click listener for whole-row navigation and as the menu callback for the options
 * and report menus.
 */
public class BBDLBaseDailyItemView extends RelativeLayout implements View.OnClickListener,MenuItemListener
{
    /** The open text popup holds its callback weakly: the screen keeps it until the popup ends. */
    com.veltenex.ui.control.EditTextPopupCallback popupCallback;
    /**
     * Item shown by this row, set by setData and read by bind, updateTitle, setFromSource and the
     * menu handlers.
     */
    BBDailyLifeItemInfo itemInfo;
    BBCollapsibleTextView messageView;
    BBAvatarControl2 avatarView;
    View commentView;
    ImageButton rateButton;
    ImageButton commentsButton;
    ImageButton moreButton;
    ImageButton deleteButton;
    View failedView;
    TextView timeView;
    TextView usernameView;
    TextView labelView;
    TextView addressView;
    ImageView privacyIcon;

    BBMentionUserControl mentionUserControl;

    /**
     * Layout selector passed to the constructor; updateTitle also reads it to show the shared-link
     * label for types 8 to 11.
     */
    int viewType;

    /**
     * True when the signed-in user wrote the item, as computed in setData; bind uses it to show
     * the delete, failed and privacy controls, and setFromSource uses it to hide distance and
     * overflow on own non-club posts.
     */
    private boolean isOwnPost = false;

    /**
     * Created on the first delete confirmation and reused by later ones.
     */
    DeleteConfirmListener deleteCallback;
    /**
     * Author id cached by bind, or 0 when the user info has no id.
     */
    int userId;
    /**
     * Item id of the bound row, written by bind or setViewId.
     */
    long viewId;
    /**
     * Feed source set by setFromSource; the value 1 turns on distance, overflow and the friend
     * label.
     */
    private int fromSource;


    TextView distanceView;
    
    /**
     * Comment section that bind attaches to commentView on every call; it is created here and
     * again in bind if it is null.
     */
    CommentSectionView commentListView;

    /**
     * Handles the resend menu ids 1001 to 1003; it is created here, and showResendMenu also
     * creates one if the field is null.
     */
    ItemMenuClickListener resendListener = new ItemMenuClickListener(this, (byte) 0);


    /**
     * Opens the like popup at the tapped view for this item's id.
     */
    void showItemMenu(View anchorView)
    {
        new LikePopupView(anchorView.getContext()).showAt(anchorView, itemInfo.getItemId());
    }

    /**
     * Offers a single Report entry whose id 0 comes back to onMenuItemClick, which then opens the
     * list of report reasons.
     */
    void showOptionsMenu()
    {
        PopupMenu popupMenu = new PopupMenu(getContext(), ResourceHelper.getString(R.string.label_options));
        popupMenu.setCallback(this);
        popupMenu.addItem(R.string.label_report_buzz, -999, 0);
        popupMenu.buildFullscreenMenu();
        popupMenu.showAtView(this);
    }

    /**
     * Asks before deleting; the shared DeleteConfirmListener receives the answer.
     */
    void showDeleteConfirm()
    {
        if (deleteCallback == null)
        {
            deleteCallback = new DeleteConfirmListener(this, (byte) 0);
        }
        ConfirmPopup confirmPopup = new ConfirmPopup(getContext(), ResourceHelper.getString(R.string.text_confirm_delete_buzz));
        confirmPopup.setCallback(deleteCallback);
        confirmPopup.showAtCenter(this);
    }

    /**
     * Menu for a post that did not send: resend, delete or cancel, delivered as ids 1001, 1002 and
     * 1003 to ItemMenuClickListener.
     */
    void showResendMenu()
    {
        PopupMenu popupMenu = new PopupMenu(getContext());
        if (resendListener == null)
        {
            resendListener = new ItemMenuClickListener(this, (byte) 0);
        }
        popupMenu.setCallback(resendListener);
        popupMenu.addItem(R.string.bt_resend, -999, 1001);
        popupMenu.addItem(R.string.label_delete, -999, 1002);
        popupMenu.addItem(R.string.label_cancel, -999, 1003);
        popupMenu.buildFullscreenMenu();
        popupMenu.showAtView(this);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        ViewCleaner.release(this);
        super.onDetachedFromWindow();
    }

    /**
     * Inflates the layout for the given type into this view, looks up the child views by id and
     * makes the whole row clickable.
     */
    public BBDLBaseDailyItemView(Context context, int type)
    {
        super(context);

        this.viewType = type;

        // build layout
        switch (type)
        {
            case 1:
            	inflate(context, R.layout.bt_buzz_item_word_view, this);
                break;

            case 2:
                inflate(context, R.layout.bt_buzz_item_single_pic_view, this);
                break;
                
            case 3:
            	inflate(context, R.layout.bt_buzz_item_multi_pic_view, this);
                break;

            case 4:
            	inflate(context, R.layout.bt_buzz_item_voice_view, this);
                break;

            case 5:
            	inflate(context, R.layout.bt_buzz_item_unsupported_view, this);
                break;
                
            case 6:
            	inflate(context, R.layout.bt_buzz_item_rich_content_view, this);
                break;
                
            case 7:
                inflate(context, R.layout.bt_buzz_item_game_image_view, this);
                break;

            // Types 8, 9 and 10 inflate the same content-sharing layout; updateTitle still tells
            // them apart from other types through viewType.
            case 8:
                inflate(context, R.layout.bt_buzz_item_content_sharing_view, this);
                break;
            case 9:
            	inflate(context, R.layout.bt_buzz_item_content_sharing_view, this);
            	 break;
            case 10:
            	inflate(context, R.layout.bt_buzz_item_content_sharing_view, this);
           	 break;
            case 11:
            	inflate(context, R.layout.bt_buzz_item_forum_sharing_view, this);
            	break;
            // Any other type inflates no layout, so every findViewById below returns null.
            default:
                break;
        }

        // Child lookups by id; updateTitle checks labelView for null before using it.
        messageView = (BBCollapsibleTextView)this.findViewById(R.id.dl_item_message);
        avatarView = (BBAvatarControl2) this.findViewById(R.id.dl_item_avatar);
        commentView = this.findViewById(R.id.dl_item_comment);
        rateButton = (ImageButton) this.findViewById(R.id.dl_item_btn_rate);
        commentsButton = (ImageButton) this.findViewById(R.id.dl_item_btn_comments);
        moreButton = (ImageButton) this.findViewById(R.id.dl_item_btn_more);
        deleteButton = (ImageButton) this.findViewById(R.id.dl_item_btn_delete);
        failedView = this.findViewById(R.id.dl_item_failed);
        timeView = (TextView) this.findViewById(R.id.dl_item_time);
        usernameView = (TextView) this.findViewById(R.id.dl_item_username);
        labelView = (TextView) this.findViewById(R.id.dl_item_label);
        addressView = (TextView) this.findViewById(R.id.dl_item_address);
        privacyIcon = (ImageView) this.findViewById(R.id.dl_item_privacy);
        mentionUserControl = (BBMentionUserControl)this.findViewById(R.id.dl_item_mention_user);
        distanceView = (TextView) this.findViewById(R.id.dl_item_btn_distance);

        // The comment section gets its own data set here, so bind can attach it to commentView on
        // each rebind.
        commentListView = new CommentSectionView(new CommentDataSet(true));
        // A tap on the row that no child handles goes to onClick and opens the item.
        this.setOnClickListener(this);
    }

    /**
     * Stores the item and works out the author check; call it before bind and setFromSource.
     */
    public void setData(BBDailyLifeItemInfo item)
    {
        this.itemInfo = item;
        
        // The club flag is set in both directions, so it never keeps the value from an earlier
        // item.
        if(itemInfo.isFromClub()){
            avatarView.setClubAvatarType(true);
        }
        else{
            avatarView.setClubAvatarType(false);
        }
        
        if (itemInfo != null)
        {
            // Recomputed for each item; bind and setFromSource branch on it.
            isOwnPost = MyUserInfoManager.getInstance().isMe(itemInfo.getUserId());
        }
    }

    public long getViewId(){
    	return this.viewId;
    }
    
    public void setViewId(long viewId){
    	this.viewId = viewId;
    }
    
    /**
     * Fills the children from itemInfo and attaches new listeners that hold this view.
     */
    public void bind()
    {
        BBUserInfo userInfo = this.itemInfo.getUserInfo();
        // check avatar
        if (!userInfo.isValidVersion() && !itemInfo.isFromClub())
        {
            // launch backgroundtask
            BackgroundTasks.getInstance().post(new AvatarUpdateTask(this, userInfo));
        }
        
        // A null user id becomes 0.
        this.userId = userInfo.getUserId() != null ? userInfo.getUserId().intValue() : 0;
        // viewId and the local itemId both take the item id; the local copy is used for the
        // comment request.
        final long itemId = this.viewId = this.itemInfo.getItemId();

        // TextUtils.isEmpty treats null and an empty memo alike, so both hide the message view.
        if(TextUtils.isEmpty(this.itemInfo.getMemo()))
        {
        	messageView.setDesc(null);
        	// NO_ID clears the id; a non-empty memo sets it to the item id.
        	messageView.setId(View.NO_ID);
        	messageView.setVisibility(View.GONE);
        	messageView.setDesc(null);
        }else{
        	messageView.setVisibility(View.VISIBLE);
        	messageView.setId(this.itemInfo.getItemId());
        	// Clears the recycled row's text and collapse state before the new memo is set.
        	messageView.setDesc(null);
        	// WebViewOpenCallback receives link taps in the message text.
        	messageView.setLinkListener(new WebViewOpenCallback(this));
        	messageView.setStringContent(itemInfo.getMemo());
        }

        // name + avatar
        if(itemInfo.isFromClub()) {
            // Club posts show the club avatar, and other posts show the author's.
            this.avatarView.setAvatarId(itemInfo.getClubAvatarId());
        }
        else {
            this.avatarView.setAvatarId(userInfo.getAvatar());
        }
        this.avatarView.setOnClickListener(new PublicAccountProfileClickListener(this));
        // updateTitle reads fromSource, so the friend label follows the source that was set before
        // this bind.
        updateTitle();

        usernameView.setOnClickListener(new ProfileOpenClickListener(this));

        this.mentionUserControl.setMentionUserIds(this.itemInfo.getMentionUserIds());

        // Comments are fetched only for sent items (state 0) that isNeedRequestComment flags; the
        // request time is stored and the item saved before the request is issued.
        if (itemInfo.getItemState() == 0 && itemInfo.isNeedRequestComment())
        {
            this.itemInfo.setLastRequestComment(TimeUtils.getCurrentSeconds());
            DailyLifeManager.getInstance().saveItem(itemInfo);
            CommentRequester.getInstance().requestComments(itemId, this.itemInfo.getCommentVersion());
        }

        // The stored timestamp is in seconds and formatTime takes milliseconds, so a value of 90
        // becomes 90000.
        timeView.setText(TimeUtils.formatTime((long) this.itemInfo.getTimeStamp() * 1000));

        // rateButton
        rateButton.setOnClickListener(new ItemActionClickListener(this));
        
        // comments
        commentsButton.setOnClickListener(new ItemFavoriteClickListener(this));

        // moreButton
        moreButton.setOnClickListener(new ItemOverflowClickListener(this));
        
        //bind CommentSectionView
        if(commentListView == null)
        {
            commentListView = new CommentSectionView(new CommentDataSet(true));
        }
        
        // The section is attached to this row's comment container before it is handed the item's
        // read-only comment list.
        commentListView.bindViews(commentView);
        commentListView.setComments(this.itemInfo.getReadonlyCommentList());

        // Item state 0 means the post was sent; below, any other state counts as pending or
        // failed.
        final boolean isSent = (itemInfo.getItemState() == 0);
        // deleteButton

        if(isOwnPost && !itemInfo.isFromClub())
        {
            // show failed or privacy icon

            if (isSent)
            {
                deleteButton.setOnClickListener(new ItemPromptClickListener(this));
                deleteButton.setVisibility(View.VISIBLE);
                failedView.setVisibility(View.GONE);
            }
            else
            {
                // An unsent post counts as failed once it is older than 30 seconds in test mode or
                // 600 seconds otherwise. For example, a post at time 1000 checked at 1700 gives
                // 700 > 600 and shows the failed marker. Checked at 1400 instead, both delete and
                // failed stay hidden.
                int errorTimeout = BuildSwitches.TEST_MODE ? 30 : 600;
                long curTime = TimeUtils.getCurrentSeconds();
                if ((curTime - itemInfo.getTimeStamp()) > errorTimeout)
                {
                    // show failed!
                    deleteButton.setVisibility(View.GONE);
                    failedView.setVisibility(View.VISIBLE);
                    failedView.setOnClickListener(new ItemShareClickListener(this));
                }
                else
                {
                    deleteButton.setVisibility(View.GONE);
                    failedView.setVisibility(View.GONE);
                }
            }

            // privacyIcon
            switch (itemInfo.getShareMode())
            {
                // Share modes 1 and 3 show an icon with no click action, only mode 2 makes the
                // icon open the privacy list, and any other mode hides it.
                case 1:
                    privacyIcon.setImageDrawable(ResourceHelper.getDrawable(R.drawable.label_private_icon));
                    privacyIcon.setVisibility(View.VISIBLE);
                    privacyIcon.setOnClickListener(null);
                    break;

                case 2:
                    privacyIcon.setImageDrawable(ResourceHelper.getDrawable(R.drawable.label_circle_icon));
                    privacyIcon.setVisibility(View.VISIBLE);
                    privacyIcon.setOnClickListener(new PrivacyListClickListener(this));
                    break;
                    
                case 3:
                    privacyIcon.setImageDrawable(ResourceHelper.getDrawable(R.drawable.label_public_icon));
                    privacyIcon.setVisibility(View.VISIBLE);
                    privacyIcon.setOnClickListener(null);
                    break;
                    
                default:
                    privacyIcon.setVisibility(View.GONE);
                    break;
            }
        }
        else
        {
            failedView.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            privacyIcon.setVisibility(View.GONE);
        }
        // Public-account posts hide the rate, comment and overflow buttons; for other posts, rate
        // and comment follow the sent state.
        if(this.itemInfo.isFromPublicAccount()){
            rateButton.setVisibility(View.GONE);
            commentsButton.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);
        }
        else if (isSent)
        {
            commentsButton.setVisibility(View.VISIBLE);
            rateButton.setVisibility(View.VISIBLE);
        }
        else
        {
            commentsButton.setVisibility(View.GONE);
            rateButton.setVisibility(View.GONE);
        }
        // address
        String address = itemInfo.getLocationInfo().address;
        // The address is hidden when it is empty or the post is from a club; otherwise tap and
        // long-press listeners are attached.
        if (TextUtils.isEmpty(address) || itemInfo.isFromClub())
        {
            addressView.setVisibility(View.GONE);
        }
        else
        {
            addressView.setText(address);
            addressView.setVisibility(View.VISIBLE);
            addressView.setOnClickListener(new LocationDetailClickListener(this));
            addressView.setOnLongClickListener(new LocationLongClickListener(this));
        }
        // Runs last, so club posts never show rate or comment even when sent.
        if(itemInfo.isFromClub()){
            this.rateButton.setVisibility(View.GONE);
            this.commentsButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v)
    {
        // Fires a navigate-to-item event with this item's id.
        BuzzEvents.getInstance().navigationEvents.getNavigateToItem().fire(this.itemInfo.getItemId());
    }
    
    @Override
    public void onMenuItemClick(Object obj)
    {
        // The menu id arrives boxed as an Integer: 0 is the Report entry from showOptionsMenu, 60
        // to 64 are the reasons added below, and any other id is ignored.
        int num = (Integer)obj;
        PopupMenu popupMenu = null;
        if (num == 0)
        {
            // The reasons menu uses this view as its callback again, so the chosen reason comes
            // back into this method with its id.
            popupMenu = new PopupMenu(getContext(), ResourceHelper.getString(R.string.label_report_buzz));
            popupMenu.setCallback(this);
            popupMenu.addItem(R.string.bt_report_porn_pictures, -999, 60);
            popupMenu.addItem(R.string.bt_report_scam, -999,         61);
            popupMenu.addItem(R.string.bt_report_spam_ads, -999,     64);
            popupMenu.addItem(R.string.bt_report_copyright, -999,    62);
            popupMenu.addItem(R.string.bt_report_others, -999,       63);

            popupMenu.buildFullscreenMenu();
            popupMenu.showAtView(this);
            
            return;
        }
         
        // The reason id picks the text used in the popup title and passed to the report callback;
        // for example, 64 picks the spam and ads text.
        String hashTagText = "";
        switch(num)
        {
            case 60:
                hashTagText = ResourceHelper.getString(R.string.bt_report_porn_pictures);
                break;
            case 61:
                hashTagText = ResourceHelper.getString(R.string.bt_report_scam);
                break;

            case 64:
                hashTagText = ResourceHelper.getString(R.string.bt_report_spam_ads);
                break;

            case 62:
                hashTagText = ResourceHelper.getString(R.string.bt_report_copyright);
                break;

            case 63:
                hashTagText = ResourceHelper.getString(R.string.bt_report_others);
                break;

            default:
                return;
        }
        
        final String reportedType = hashTagText;
        EditTextPopup editTextPopup = new EditTextPopup(this.getContext());
        editTextPopup.setTitle(ResourceHelper.getFormattedString(R.string.label_buzz_reported_for, reportedType));
        editTextPopup.setDefault("");
        editTextPopup.setHint(ResourceHelper.getString(R.string.label_report_input));
        // The input starts empty and is limited to 100 characters.
        editTextPopup.setMaxTextLength(100);
        editTextPopup.setTitleMode(1);
       
        // ReportReasonCallback receives this view, the reason text and its id.
        editTextPopup.setCallBack(popupCallback = new ReportReasonCallback(this, reportedType, num));
        editTextPopup.showAtTop(this);
    }
    
   /**
    * Builds the name line from the club name or the author's display name, each shortened by
    * createEllipsizedText, then sets the shared label.
    */
   final void updateTitle()
    {
        // update username
        SpannableStringBuilder nameBuilder = new SpannableStringBuilder();
        if (itemInfo.isFromClub())
        {
            nameBuilder.append(BBTrimmedTextView.createEllipsizedText(itemInfo.getClubName()));
        }
        else
        {
            nameBuilder.append(BBTrimmedTextView.createEllipsizedText(itemInfo.getUserInfo().getDisplayName()));
        }
        // The friend suffix is added only in source 1, and only for non-club posts by a buddy.
        if (this.fromSource == 1 && !itemInfo.isFromClub() && itemInfo.isMyBuddy())
        {
            String friendLabel = " (" + ResourceHelper.getString(R.string.label_friend) + ")";
            SpannableString friendLabelSpan = new SpannableString(friendLabel);

            // The suffix size is 11 converted to pixels by DisplayUtil, and it is drawn in normal
            // style and opaque grey. The spans cover its whole length and are exclusive, so text
            // appended later is not styled.
            int fontSize = DisplayUtil.getInstance().toPixels(11.0F);
            friendLabelSpan.setSpan(new AbsoluteSizeSpan(fontSize), 0, friendLabelSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            friendLabelSpan.setSpan(new StyleSpan(Typeface.NORMAL), 0, friendLabelSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            friendLabelSpan.setSpan(new ForegroundColorSpan(0xFFAAAAAA), 0,
                    friendLabelSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameBuilder.append(friendLabelSpan);
        }

        usernameView.setText(nameBuilder);
        // Club posts show the shared-from-club label, view types 8 to 11 show the shared-link
        // label, and all others hide the label.
        if (labelView != null)
        {
            if (itemInfo.isFromClub())
            {
                labelView.setText(ResourceHelper.getString(R.string.label_shared_fromclub));
                labelView.setVisibility(View.VISIBLE);
            }
            else if(viewType != 8 && viewType != 9 
            		&& viewType != 10 && viewType != 11)
            {
                labelView.setVisibility(View.GONE);
            }
            else{
                labelView.setText(ResourceHelper.getString(R.string.label_shared_link));
                labelView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads itemInfo and isOwnPost, so setData must run first. Source 1 shows distance and
     * overflow for other users' posts and for own club posts, and hides them for own non-club
     * posts. Any other source hides both. The title is rebuilt in every case because the friend
     * suffix depends on the source.
     */
    public void setFromSource(int source)
    {
        this.fromSource = source;
        if(fromSource == 1)
        {
            if(!isOwnPost)
            {
                // Builds a Location from the item's coordinates for DeviceLocator to format; the
                // distance view is shown only when that text is not empty.
                Location targetLocation = new Location("buzz");
                targetLocation.setLatitude(itemInfo.getLatitude());
                targetLocation.setLongitude(itemInfo.getLongitude());
                String distance = DeviceLocator.getInstance().formatDistance(targetLocation);
                if(!TextUtils.isEmpty(distance))
                {
                    this.distanceView.setVisibility(View.VISIBLE);
                    this.distanceView.setText(distance);
                }
                this.moreButton.setVisibility(View.VISIBLE);
            }
            else
            {
                // Own club posts are handled like other users' posts here.
                if(itemInfo.isFromClub())
                {
                    Location targetLocation = new Location("buzz");
                    targetLocation.setLatitude(itemInfo.getLatitude());
                    targetLocation.setLongitude(itemInfo.getLongitude());
                    String distance = DeviceLocator.getInstance().formatDistance(targetLocation);
                    if(!TextUtils.isEmpty(distance))
                    {
                        this.distanceView.setVisibility(View.VISIBLE);
                        this.distanceView.setText(distance);
                    }
                    this.moreButton.setVisibility(View.VISIBLE);
                }
                else
                {
                    this.distanceView.setVisibility(View.GONE);
                    this.moreButton.setVisibility(View.GONE);
                }
            }
            updateTitle();
        }
        else
        {
            this.distanceView.setVisibility(View.GONE);
            this.moreButton.setVisibility(View.GONE);
            
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append(BBTrimmedTextView.createEllipsizedText(itemInfo.getUserInfo().getDisplayName()));
            updateTitle();
        }
    }

}
