/*
 * Shows one buzz item on a detail screen with its author, text, body, action buttons and a comment
 * editor. onViewInit looks up the inflated views and lays out the body through a switch on the
 * item type; most types read their content from the first media entry. Listeners are attached in
 * pairs: onInstallBBNotification and onFreeBBNotification attach and detach one set, onShowView
 * and onHideView another. onDestroy releases the image display views and the comment section. The
 * options menu leads into a report submenu, and then into a text popup, all through
 * onMenuItemClick.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.zalsabex.bars.beetalkapi.BTBarThreadExternalImageView;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.event.EventListener;
import com.zalsabex.buzz.ui.post.BBBuzzItemMultiImageDisplayView;
import com.zalsabex.buzz.ui.post.BBBuzzItemSingleImageDisplayView;
import com.zalsabex.gameapi.GameAPI;
import com.zalsabex.gameapi.IGameAPI;
import com.zalsabex.ui.view.buzz.LikePopupView;
import com.zalsabex.ui.view.buzz.comment.CommentDataSet;
import com.zalsabex.ui.view.buzz.comment.CommentSectionView;
import com.zalsabex.ui.view.buzz.control.BBVoiceNoteView;
import com.zalsabex.ui.view.buzz.image.BBBuzzImageBrowserSimpleActivity;
import com.zalsabex.ui.view.buzz.newbuzz.DailyCommentMenu;
import com.veltenex.app.AppConfig;
import com.veltenex.app.BuildSwitches;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.bridge.model.ShareMessage;
import com.veltenex.dailylife.TransferableItem;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.Subscriber;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.media.ImageCache;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.content.ImageFileInfo;
import com.veltenex.model.RequestId;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBAvatarControl;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBMentionUserControl;
import com.veltenex.ui.control.BTEmojiEditText;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.EditTextPopup;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.UrlUtils;
import com.veltenex.util.ViewHelper;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A closable screen view that also acts as the MenuItemListener for the options and report menus
 * it builds, so those menu commands come back to onMenuItemClick.
 */
public class BTBuzzDetailView extends BBBaseCloseActionView implements MenuItemListener {
    /** The open text popup holds its callback weakly: the screen keeps it until the popup ends. */
    com.veltenex.ui.control.EditTextPopupCallback popupCallback;

	
	
	boolean isUpdating = false;
	
	/**
	 * Created only when null in onViewInit, so a repeated onViewInit reuses it and only resets its
	 * comments; onDestroy unbinds it and sets it to null.
	 */
	CommentSectionView commentController;
	
    /**
     * Receives the single-image, multi-image or sticker display view in onViewInit; onDestroy
     * looks at its first child to decide how to clear it.
     */
    private LinearLayout picContainer;     
    
    ScrollView scrollView;
    
    RequestId extraInfo;
    
    ImageButton deleteButton;    
    View failedView;
    
    ImageButton sendButton;
	

    /**
     * The original item.
     */
    BBDailyLifeItemInfo buzzItem;
    
	/**
	 * Used by onShowView to fetch game info for sticker and game URL share items.
	 */
	IGameAPI gameApi = new GameAPI();
	
    /********** URL share ***************/
    RelativeLayout sharingPanel;
    LinearLayout sharingLayout;
    TextView sharingTitle;
    TextView sharingDescription;
    NetworkImageView sharingImage;
    BBAvatarControl2 avatarPreview;
    ImageView playIcon;
    
    /********** Rich message ***************/   
    RelativeLayout richMessagePanel;
    RelativeLayout smallLayout;
    RelativeLayout bigLayout;
    TextView richTitle;
    TextView richDescription;
    NetworkImageView richImage;
     
    /**
     * Parsed from the first media entry's memo for type 3 items; stays null when the media list is
     * empty.
     */
    ShareMessage richMessage;
    
    
    /********** TBarThreadShare ***************/
    View forumPanel;
    BTBarThreadExternalImageView forumThumb;
    TextView forumTitle;
    TextView forumContent;
    
    /********** Button panel ***************/
    
    View blockButtons;
    
    private ImageButton moreButton;
    
    	
    /**
     * Created on the first delete confirmation and reused for every later one.
     */
    DeleteConfirmListener deleteCallback;
    
    DailyCommentMenu buzzPoster;
	
    /**
     * Replaced with a new listener each time showResendMenu runs.
     */
    PostSubmitMenuListener resendMenuCallback;
	
	/**
	 * Replaced each time showCopyMenu runs, because each listener holds the text it copies.
	 */
	CopyTextMenuListener copyCallback;
    		
    private View commentEditPanel;

    BTEmojiEditText commentInput;

    
    /**
     * Reset to 0 by showCommentInput before a fresh comment is typed.
     */
    int replyIndex; 
    
    /**
     * Each listener below is created once and keeps this view; the same instance must reach both
     * register and unregister (or add and remove), or the removal would not match it.
     */
    private MainThreadSubscriber commentListener = new CommentListRefreshListener(this);
    
    private Listener userInfoListener = new AlbumDisplayListener(this);
    
    private Listener connectionListener = new CommentReplyListener(this);
    
    private Subscriber commentArrivalListener = new ItemCommentsListener(this);
    
    private Subscriber postsDeletedListener = new ItemRemovedListener(this);
    
    private MainThreadSubscriber buddyListListener = new UserBlockedListener(this);
    
    private MainThreadSubscriber postItemSuccessListener = new ItemIdChangedListener(this);
    
    /**
     * Registered for two events, both deleted-comment notifications.
     */
    private Subscriber commentDeletedListener = new ItemRefreshListener(this);
    
    private Listener statusListener = new TimelineOpenListener(this);
    
    private MainThreadSubscriber eventAckedListener = new BlacklistUpdateListener(this);
    
    int selectedIndex = -1;
    
    private EventListener banClickListener = new BuzzEventListener(this);
    
    private Listener friendListener = new BuzzTextListener(this);
    
    private Listener gameListener = new BuzzPairEventListener(this);
    
    ServerTimeoutRunnable clickHandler = new ServerTimeoutRunnable(this, (byte) 0);
    
    Listener mediaListener = new ReportSuccessListener(this);
    
    Listener shareListener = new HideOpListener(this);
    
    /**
     * Opens a LikePopupView anchored at the given view for the shown item's id.
     */
    static void showItemOptions(BTBuzzDetailView view, View anchor) {
        new LikePopupView(view.getActivity()).showAt(anchor, view.buzzItem.getItemId());
    }

    /**
     * Finds the position of the tapped media entry in its owning item's media list, then opens the
     * image browser at that position. For a list [a, b, c], tapping c stops the loop on its third
     * pass with index 2. If the entry is not in the list, index is reset to 0.
     */
    static void openImageBrowser(BTBuzzDetailView view, BBDailyMediaInfo mediaInfo) {
        BBDailyLifeItemInfo itemInfo = mediaInfo.getItemInfo();
        Iterator<BBDailyMediaInfo> iterator = itemInfo.getReadonlyMediaList().iterator();
        // position of the tapped image in the item, 0 if it is not found
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // Without this reset, an entry that is not found would leave index equal to the
                // list size.
                index = 0;
                break;
            }
            BBDailyMediaInfo current = iterator.next();
            ImageFileInfo fileInfo = new ImageFileInfo();
            fileInfo.setFileId(current.getFileId());
            fileInfo.setThumbFileId(current.getThumbFileId());
            if (current.equals(mediaInfo)) {
                break;
            }
            index++;
        }
        BBBuzzImageBrowserSimpleActivity.start(view.getContext(), itemInfo.getItemId(), index);
    }

    /**
     * Builds a one-item fullscreen menu whose copy command, 1004, is handled by a
     * CopyTextMenuListener holding the given text.
     */
    static void showCopyMenu(BTBuzzDetailView view, String text) {
        PopupMenu menu = new PopupMenu(view.getContext());
        view.copyCallback = new CopyTextMenuListener(view, text);
        menu.setCallback(view.copyCallback);
        // The third argument is the command value that the callback receives; onMenuItemClick
        // switches on these values.
        menu.addItem(R.string.bt_copy, -999, 1004);
        menu.buildFullscreenMenu();
        menu.showAtView(view);
    }

    /**
     * The single item carries command 0, which onMenuItemClick turns into the report submenu.
     */
    static void showOptionsMenu(BTBuzzDetailView view) {
        PopupMenu menu = new PopupMenu(view.getContext(), ResourceHelper.getString(R.string.label_options));
        menu.setCallback((MenuItemListener) view);
        menu.addItem(R.string.label_report_buzz, -999, 0);
        menu.buildFullscreenMenu();
        menu.showAtView(view);
    }

    /**
     * Asks for confirmation before deleting the item; the listener is kept in deleteCallback so it
     * is built only once.
     */
    static void showDeleteConfirm(BTBuzzDetailView view) {
        if (view.deleteCallback == null) {
            view.deleteCallback = new DeleteConfirmListener(view, (byte) 0);
        }
        ConfirmPopup popup = new ConfirmPopup(view.getContext(), ResourceHelper.getString(R.string.text_confirm_delete_buzz));
        popup.setCallback(view.deleteCallback);
        popup.showAtCenter(view);
    }

    /**
     * Commands 1001, 1002 and 1003 go to PostSubmitMenuListener, not to onMenuItemClick, which has
     * no cases for them.
     */
    static void showResendMenu(BTBuzzDetailView view) {
        PopupMenu menu = new PopupMenu(view.getContext());
        view.resendMenuCallback = new PostSubmitMenuListener(view, (byte) 0);
        menu.setCallback(view.resendMenuCallback);
        menu.addItem(R.string.bt_resend, -999, 1001);
        menu.addItem(R.string.label_delete, -999, 1002);
        menu.addItem(R.string.label_cancel, -999, 1003);
        menu.buildFullscreenMenu();
        menu.showAtView(view);
    }

    /**
     * Only stores the item. Views are looked up in onViewInit, so the view fields stay null until
     * it runs.
     */
    public BTBuzzDetailView(Context context, BBDailyLifeItemInfo dailyLifeItem) {
        super(context);
        buzzItem = dailyLifeItem;
    }

    /**
     * The layout whose ids onViewInit looks up.
     */
    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buzz_item_detail_view;
    } 


    /**
     * Runs in four stages: header, type-specific body, action buttons, then the comment editor.
     * Early returns in the body switch skip every later stage.
     */
    @Override
    public void onViewInit() {
    	super.onViewInit();
    	setCaption(ResourceHelper.getString(R.string.title_details));
        
    	BBAvatarControl buzzAvatar = (BBAvatarControl) findViewById(R.id.dl_item_avatar);
    	// Tapping the avatar and tapping the user name each get their own listener.
    	buzzAvatar.setAvatarId(buzzItem.getUserInfo().getAvatar());
    	ViewHelper.setOnClick(this, R.id.dl_item_avatar, new ProfileClickListener(this));
    	
    	ViewHelper.setText2(this, R.id.dl_item_username, buzzItem.getUserInfo().getDisplayName());
    	// Club items show an extra label; otherwise the label keeps the visibility set in the
    	// layout.
    	if (buzzItem.isFromClub())
    	{
    		TextView labelView = (TextView) findViewById(R.id.dl_item_label);
    		labelView.setVisibility(View.VISIBLE);
    		labelView.setText(ResourceHelper.getString(R.string.label_shared_fromclub));
    	}
    	ViewHelper.setOnClick(this, R.id.dl_item_username, new AuthorProfileClickListener(this));
    		
		final String memo = buzzItem.getMemo();
		
		final BTEmojiTextView content = (BTEmojiTextView) findViewById(R.id.dl_item_message);
		// A non-empty memo gets clickable links and a long-press copy action; an empty memo is
		// cleared and its view is hidden.
		if (!TextUtils.isEmpty(memo))
		{
			content.enableLinks();
			content.setOnLinkClickListener(new WebViewOpener(this));
			content.setEmojiText(memo);
			content.setVisibility(View.VISIBLE);
			content.setOnLongClickListener(new TextLongClickListener(this, memo));
		}
		else {
			content.setText("");
			content.setVisibility(View.GONE);
		}

		scrollView = (ScrollView) findViewById(R.id.scrollView);
		
        voiceNoteView = (BBVoiceNoteView) findViewById(R.id.dl_voice);
        
        mentionUserControl = (BBMentionUserControl) findViewById(R.id.dl_item_mention_user);
        mentionUserControl.setMentionUserIds(buzzItem.getMentionUserIds());
		
        picContainer = (LinearLayout) findViewById(R.id.dl_item_pic);
		
		blockButtons = findViewById(R.id.dl_item_btn_block);
		
		// Reused when already present, so bindViews runs only once per controller.
		if (commentController == null)
		{
		    commentController = new CommentSectionView(new CommentDataSet(false));
		    commentController.bindViews(findViewById(R.id.dl_item_comment));
		}
       
        commentController.setComments(buzzItem.getReadonlyCommentList());
		
		// The cast applies before the multiplication, so seconds are turned into milliseconds in
		// long arithmetic, with no int overflow for values above about 2,147,483.
		ViewHelper.setText2(this, R.id.dl_item_time, TimeUtils.formatTime((long) buzzItem.getTimeStamp() * 1000));
		
		richMessagePanel = (RelativeLayout) findViewById(R.id.rich_message_panel);
		smallLayout = (RelativeLayout) findViewById(R.id.small_layout);
		bigLayout = (RelativeLayout) findViewById(R.id.big_layout);
		richTitle = (TextView) findViewById(R.id.item_title);
		richDescription = (TextView) findViewById(R.id.item_description);
	    richImage = (NetworkImageView) findViewById(R.id.img_preview);
	    
	    richImage.setDefaultImageResId(R.drawable.web_thumbnail);
	    richImage.setErrorImageResId(R.drawable.web_thumbnail);
	    
	    // Hidden by default; only the rich message branch (type 3) makes it visible again.
	    richMessagePanel.setVisibility(View.GONE);
		
		sharingPanel = (RelativeLayout) findViewById(R.id.content_sharing_panel);
		sharingLayout = (LinearLayout) findViewById(R.id.content_sharing_layout);
		sharingTitle = (TextView) findViewById(R.id.content_sharing_item_title);
		sharingDescription = (TextView) findViewById(R.id.content_sharing_item_description);
	    sharingImage = (NetworkImageView) findViewById(R.id.content_sharing_img_preview);
	    avatarPreview = (BBAvatarControl2) findViewById(R.id.avatar_preview);	
	    playIcon = (ImageView) findViewById(R.id.play_icon);
	    
	    sharingImage.setDefaultImageResId(R.drawable.web_thumbnail);
	    sharingImage.setErrorImageResId(R.drawable.web_thumbnail);
	    
	    // Hidden by default; only the link, game URL and transferable item branches (types 5, 6,
	    // 7) make it visible again.
	    sharingPanel.setVisibility(View.GONE);	
		
	    forumPanel = findViewById(R.id.forum_message_panel);
	    forumThumb = (BTBarThreadExternalImageView) findViewById(R.id.forum_thread_thumb);
		forumTitle = (TextView) findViewById(R.id.bar_url_title);
		forumContent = (TextView) findViewById(R.id.bar_url_content);
		
		Collection<BBDailyMediaInfo> photoList = null;
		// Each branch sets the visibility of forumPanel and voiceNoteView for its type.
		// picContainer is set only in the text, voice, image and sticker branches; other types
		// leave it as the layout defines it.
		switch (buzzItem.getItemType())
		{
		case 0: // text only
			forumPanel.setVisibility(View.GONE);
			picContainer.setVisibility(View.GONE);
			voiceNoteView.setVisibility(View.GONE);
			break;
		case 2: // voice note
	            Iterator<BBDailyMediaInfo> pioIt;
	            
	            BBDailyMediaInfo audioItem;
	            
	            forumPanel.setVisibility(View.GONE);
	            
	            // Only the first media entry is used as the audio file.
	            photoList = buzzItem.getReadonlyMediaList();
	            pioIt = photoList.iterator(); 
	            if (pioIt.hasNext())
	            {
	                audioItem = pioIt.next(); 
	                if (audioItem != null)
	                {
	                	voiceNoteView.startAnimation();
	             	
	                    String dlId = audioItem.getFileId();
	                    voiceNoteView.setVoiceInfo(dlId, buzzItem.getVoiceLength());
	                    picContainer.setVisibility(View.GONE);
	                    voiceNoteView.setVisibility(View.VISIBLE);
	                    
	                    // A stored length of 0 starts playback with a VoiceLengthTask holding the
	                    // file id.
	                    if (this.buzzItem.getVoiceLength() == 0)
	                    {
	                        VoiceNoteManager.getInstance().playVoiceNoteWithCallback(dlId, new VoiceLengthTask(this, dlId));
	                    }
	                    
	                }
	                else
	                {
	                	voiceNoteView.setVisibility(View.GONE);
	                }
	            }
	            else
	            {
	                voiceNoteView.setVisibility(View.GONE);
	            }
			
			break;
		case 1: // images
	            forumPanel.setVisibility(View.GONE);
	            
                BBBuzzItemSingleImageDisplayView singleImageView = null;

                BBBuzzItemMultiImageDisplayView multiImageView = null;
	            
	            photoList = buzzItem.getReadonlyMediaList();
	            // One photo uses the single-image view and several use the multi-image view. An
	            // empty list adds no child, but the container is still made visible below.
	            if (photoList.size() == 1)
	            {
	                singleImageView = new BBBuzzItemSingleImageDisplayView(this.getContext());
	                singleImageView.setPhotoInfo(photoList);
	                LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    singleImageView.setLayoutParams(parms);
	                picContainer.addView(singleImageView);
	            }
	            else if (photoList.size() > 1)
	            {
	            	multiImageView = new BBBuzzItemMultiImageDisplayView(this.getContext());
	            	multiImageView.setPhotoInfo(photoList);
                    LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	            	multiImageView.setLayoutParams(parms);
	            	picContainer.addView(multiImageView);
	            }
              
	            picContainer.setVisibility(View.VISIBLE);
	            voiceNoteView.setVisibility(View.GONE);
			break;
		case 5: // external link
			forumPanel.setVisibility(View.GONE);
			
			BBDailyMediaInfo item = null;
			
        	
        	// An empty media list makes next() throw NoSuchElementException; the error is logged
        	// and return ends onViewInit, so buttons, privacy, address and the comment editor are
        	// not set up.
        	try
        	{
        		item = buzzItem.getReadonlyMediaList().iterator().next();
        	}
        	catch (IllegalStateException | NoSuchElementException e)
        	{
        		AppLog.logException(e);
        		return;
        	}
				
    		LinkItem ytMagicMessage = new LinkItem();    		
    		// The first media entry's memo is parsed as a LinkItem transfer string.
    		ytMagicMessage.fromTransferString(item.getMemo());
    		
    		sharingLayout.setVisibility(View.VISIBLE);
            voiceNoteView.setVisibility(View.GONE);
    		
	        // The title falls back to the URL. The description uses the caption if present, else
	        // the URL when the service id is -1, else empty text.
	        if (UrlUtils.isValidTitle(ytMagicMessage.getTitle()))
	    	{
	    	    sharingTitle.setText(ytMagicMessage.getTitle());
	    	}
	    	else
	    	{
	    		sharingTitle.setText(ytMagicMessage.getUrl());
	    	}
	        
	        if (UrlUtils.isNotEmpty(ytMagicMessage.getCaption()))
	    	{
	    	    sharingDescription.setText(ytMagicMessage.getCaption());
	    	}
	    	else if (ytMagicMessage.getServiceId() == -1)
	    	{
	    		sharingDescription.setText(ytMagicMessage.getUrl());
	    	}
	    	else
	    	{
	    		sharingDescription.setText("");
	    	}
	        
	        // Only a web thumbnail URL goes to the image loader; anything else goes through
	        // ViewHelper.loadImageUrl.
	        if (UrlUtils.isWebUrl(ytMagicMessage.getThumbUrl()))
		    {
	            sharingImage.setImageUrl(ytMagicMessage.getThumbUrl(), ImageCache.getInstance().getImageLoader());
		    }
		    else
		    {
		    	ViewHelper.loadImageUrl(sharingImage);
		    }
	        
	        playIcon.setVisibility(View.GONE);
	        // The play icon appears only when the media entry's sub meta tag is "video"; the null
	        // check comes first so equals is never called on null.
	        if (item.getSubMetaTag() != null && item.getSubMetaTag().equals("video"))
	        {
	        	playIcon.setVisibility(View.VISIBLE);
	        }
				
	        sharingPanel.setVisibility(View.VISIBLE);
			
	        ViewHelper.setOnClick(this, R.id.content_sharing_panel, new WebLinkClickListener(this, ytMagicMessage));
			break;
		case 6: // game url share
            GameUrlShareItem gameUrlItem;
        	
        	// Same failure path as the link branch: an empty media list logs the error and stops
        	// onViewInit.
        	try {
        		item = buzzItem.getReadonlyMediaList().iterator().next();
        	}
        	catch (IllegalStateException | NoSuchElementException e) {
        		AppLog.logException(e);
        		return;
        	}
				
    		gameUrlItem = new GameUrlShareItem();    		
    		// Parsed as a GameUrlShareItem, and then shown with the same title and description
    		// fallbacks as the link branch, but with no play icon.
    		gameUrlItem.fromTransferString(item.getMemo());
    		
    		sharingLayout.setVisibility(View.VISIBLE);
            voiceNoteView.setVisibility(View.GONE);
            
            forumPanel.setVisibility(View.GONE);
    		
	        if (UrlUtils.isValidTitle(gameUrlItem.getTitle()))
	    	{
	    	    sharingTitle.setText(gameUrlItem.getTitle());
	    	}
	    	else
	    	{
	    		sharingTitle.setText(gameUrlItem.getUrl());
	    	}
	        
	        if (UrlUtils.isNotEmpty(gameUrlItem.getCaption()))
	    	{
	    	    sharingDescription.setText(gameUrlItem.getCaption());
	    	}
	    	else if (gameUrlItem.getServiceId() == -1)
	    	{
	    		sharingDescription.setText(gameUrlItem.getUrl());
	    	}
	    	else
	    	{
	    		sharingDescription.setText("");
	    	}
	        
	        if (UrlUtils.isWebUrl(gameUrlItem.getThumbUrl()))
		    {
	            sharingImage.setImageUrl(gameUrlItem.getThumbUrl(), ImageCache.getInstance().getImageLoader());
		    }
		    else
		    {
		    	ViewHelper.loadImageUrl(sharingImage);
		    }
				
	        sharingPanel.setVisibility(View.VISIBLE);
			
	        ViewHelper.setOnClick(this, R.id.content_sharing_panel, new WebItemClickListener(this, gameUrlItem));
			break;
			
		case 4: // sticker
	            forumPanel.setVisibility(View.GONE);

				// Sticker items always use the single-image view, whatever the size of the media
				// list.
				BBBuzzItemSingleImageDisplayView imageView = new BBBuzzItemSingleImageDisplayView(this.getContext());
				LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				imageView.setLayoutParams(parms);
				imageView.setPhotoInfo(buzzItem.getReadonlyMediaList());
				picContainer.addView(imageView);
				picContainer.setVisibility(View.VISIBLE);
				voiceNoteView.setVisibility(View.GONE);
				
		    break;
		    
		case 7: // transferable item
			forumPanel.setVisibility(View.GONE);
			
			sharingImage.setVisibility(View.GONE);
			
			BBDailyMediaInfo transferItem = null;
			
        	// Unlike the link and game branches, an empty list here uses break, so onViewInit goes
        	// on to set up the buttons and the editor.
        	try {
        		transferItem = buzzItem.getReadonlyMediaList().iterator().next();
        	}
        	catch (IllegalStateException | NoSuchElementException e) {
        		AppLog.logException(e);
        		break;
        	}
				
        	TransferableItem info = new TransferableItem();    		
        	info.fromTransferString(transferItem.getMemo());
    		
    		sharingLayout.setVisibility(View.VISIBLE);
            voiceNoteView.setVisibility(View.GONE);
    		
            sharingTitle.setText(info.getTitle());
            sharingDescription.setText(info.getContent());

            avatarPreview.setVisibility(View.VISIBLE);
            avatarPreview.setAvatarId(info.getTimestamp());
            
            playIcon.setVisibility(View.GONE);
                				
	        sharingPanel.setVisibility(View.VISIBLE);
			
	        // Tapping the panel is handled by a ClubProfileClickListener holding the parsed item.
	        ViewHelper.setOnClick(this, R.id.content_sharing_panel, new ClubProfileClickListener(this, info));
	        
	        
			break;		
			
		case 3: // rich message
			
			forumPanel.setVisibility(View.GONE);
			
			// Null when the media list is empty; the panel then stays hidden.
			richMessage = getRichMessage();
				
			if (richMessage != null)
			{
			    richTitle.setText(richMessage.getTitle());
			    // Exactly one of the big or small layouts is shown, chosen by isBig.
			    bigLayout.setVisibility(richMessage.isBig() ? View.VISIBLE : View.GONE);
			    smallLayout.setVisibility(!richMessage.isBig() ? View.VISIBLE : View.GONE);
			    richDescription.setText(richMessage.getText());
			    richImage.setImageUrl(richMessage.getImageUrl(), ImageCache.getInstance().getImageLoader());
				
			    richMessagePanel.setVisibility(View.VISIBLE);
					
			    ViewHelper.setOnClick(this, R.id.rich_message_panel, new PluginActivityClickListener(this));
			}
			
            voiceNoteView.setVisibility(View.GONE);			
			break;
			
		case 8: // forum thread share
			// The panel is made visible before parsing, so if the media list is empty it stays
			// visible but unfilled, and the break lets onViewInit continue.
			forumPanel.setVisibility(View.VISIBLE);
            voiceNoteView.setVisibility(View.GONE);
            sharingImage.setVisibility(View.GONE);
				
			BBDailyMediaInfo barThreadItem = null;

            	try {
            		barThreadItem = buzzItem.getReadonlyMediaList().iterator().next();
            	}
            	catch (IllegalStateException | NoSuchElementException e) {
            		AppLog.logException(e);
            		break;
            	}
    				
            	ForumShareInfo barThreadInfo = new ForumShareInfo();    		
            	barThreadInfo.fromTransferString(barThreadItem.getMemo());
            	
            	forumTitle.setText(barThreadInfo.getTitle());
            	forumContent.setText(barThreadInfo.getContent());
	            forumThumb.setImageWithWithForumShareInfo(barThreadInfo);
	            
	            forumPanel.setOnClickListener(new NavigatePostClickListener(this, barThreadInfo));
    				
			break;
		// Unknown types hide only the forum panel and the voice note view.
		default:
				
			forumPanel.setVisibility(View.GONE);
				
	        voiceNoteView.setVisibility(View.GONE);
			break;
		}
		    		
			
		

		//////////////////////////////////////////////////////Buttons///////////////////////////////////////////////////////////////////////////////
		
        deleteButton = (ImageButton) findViewById(R.id.dl_item_btn_delete);
        
        moreButton = (ImageButton) findViewById(R.id.dl_item_btn_more);
        
        // The more button is hidden when the data source index differs from the app environment,
        // when the item is the user's own, or when it comes from a public account. In every other
        // case it gets a click listener.
        if (!(DailyLifeConfig.getInstance().getSourceIndex() == AppConfig.environment) || 
        		(buzzItem.getUserId() == MyUserInfoManager.getInstance().getMyUserId()) ||
        		(buzzItem.isFromPublicAccount()))
        {
        	moreButton.setVisibility(View.GONE);
        }
        else
        {
        	moreButton.setOnClickListener(new RefreshClickListener(this));
        }          
        
        failedView = findViewById(R.id.dl_item_failed);
    	
        // For the user's own items, state 0 shows the delete button and the action buttons. Any
        // other state hides both and shows the failed view only once the post is older than the
        // threshold. The threshold is 600 s, or 15 s in debug builds. Example: posted 700 s ago,
        // 700 > 600, so the failed view is shown with a click listener; posted 300 s ago, it stays
        // hidden.
        if (MyUserInfoManager.getInstance().isMe(buzzItem.getUserId()))
    	{      		
            
            if (buzzItem.getItemState() == 0)
            {
                deleteButton.setOnClickListener(new ReloadClickListener(this));
                deleteButton.setVisibility(View.VISIBLE);
            	
            	blockButtons.setVisibility(View.VISIBLE);
            	failedView.setVisibility(View.GONE);
            }
            else
            {
            	int seconds = BuildSwitches.isDebug ? 15 : 10 * 60;
            	deleteButton.setVisibility(View.GONE);
            	
            	blockButtons.setVisibility(View.GONE);
            	
            	if (TimeUtils.getCurrentSeconds() - buzzItem.getTimeStamp() > seconds) //10 minutes
                {
            		failedView.setVisibility(View.VISIBLE);
            		failedView.setOnClickListener(new OuterActionClickListener(this));
                }         		
            	else
            	{
            		failedView.setVisibility(View.GONE);
            	}            		
            	
            }
    	}
    	else
    	{
    		// Other users' items never show delete or the failed view, but do show the action
    		// buttons.
    		deleteButton.setVisibility(View.GONE);
    		failedView.setVisibility(View.GONE);

    		blockButtons.setVisibility(View.VISIBLE);
    	}
        
        ImageView privacyView = (ImageView) findViewById(R.id.dl_item_privacy);        
        // The privacy icon is set only for the user's own items; for others it keeps the
        // visibility set in the layout. Only circle mode makes the icon clickable.
        if (MyUserInfoManager.getInstance().isMe(buzzItem.getUserId()))
        {
        	switch (buzzItem.getShareMode())
        	{
        	case 1: // private
        		privacyView.setImageDrawable(ResourceHelper.getDrawable(R.drawable.label_private_icon));
        		privacyView.setVisibility(View.VISIBLE);
        		privacyView.setOnClickListener(null);
        		break;
        	case 2: // circle
        		privacyView.setImageDrawable(ResourceHelper.getDrawable(R.drawable.label_circle_icon));
        		privacyView.setVisibility(View.VISIBLE);
        		privacyView.setOnClickListener(new PrivacyListClickListener(this));
        		break;
        	case 3: // public
        		privacyView.setImageDrawable(ResourceHelper.getDrawable(R.drawable.label_public_icon));
        		privacyView.setVisibility(View.VISIBLE);
        		privacyView.setOnClickListener(null);
        		break;
        	default:
        		privacyView.setVisibility(View.GONE);
        		break;
        	}
        }
        
        String address = buzzItem.getLocationInfo().address;
        TextView addressView = (TextView) findViewById(R.id.dl_item_address);
        // The address line appears only when the address is non-empty, and tapping it goes to
        // LocationMapClickListener.
        if (!TextUtils.isEmpty(address))
        {
        	addressView.setText(address);
        	addressView.setVisibility(View.VISIBLE);
        	addressView.setOnClickListener(new LocationMapClickListener(this));
        }
        else
        {
        	addressView.setVisibility(View.GONE);
        }
        
        // Public account and club items hide the rate and comments buttons; all other items show
        // them with click listeners.
        if (buzzItem.isFromPublicAccount() || buzzItem.isFromClub())
        {
        	ViewHelper.setVisibility(this, R.id.dl_item_btn_rate, View.GONE);
    		ViewHelper.setVisibility(this, R.id.dl_item_btn_comments, View.GONE);
        }
        else
        {
	        ViewHelper.setVisibility(this, R.id.dl_item_btn_rate, View.VISIBLE);
    		ViewHelper.setVisibility(this, R.id.dl_item_btn_comments, View.VISIBLE);
    		
    		ViewHelper.setOnClick(this, R.id.dl_item_btn_rate, new ViewActionClickListener(this));
            ViewHelper.setOnClick(this, R.id.dl_item_btn_comments, new DetailActionClickListener(this));
        }
        
        ////////////////////////////////////
        commentEditPanel = findViewById(R.id.dl_comment_edit);
        commentInput = (BTEmojiEditText) findViewById(R.id.comment_content);
        sendButton = (ImageButton) findViewById(R.id.comment_btn_send);
        // The send button is null-checked; commentInput is used without a check and must exist in
        // the layout. updateSendButton sets the send button's initial enabled state from the
        // current input.
        if (sendButton != null)
        {
        	sendButton.setOnClickListener(new CommentSubmitClickListener(this));
        	updateSendButton(sendButton);
        }
        // The watcher is attached after sendButton is assigned, since updateSendButton needs the
        // input.
        commentInput.addTextChangedListener(new CommentTextWatcher(this));
        // Taps on the screen itself go to FocusClickListener.
        setOnClickListener(new FocusClickListener(this));
    }

    
    /**
     * Sets the reply target back to 0 with the default hint, focuses the input, opens the
     * keyboard, then shows the panel.
     */
    public final void showCommentInput() {
        replyIndex = 0;
        commentInput.setHint(ResourceHelper.getString(R.string.text_send_a_comment));
        commentInput.requestFocus();
        InputMethodUtil.showSoftInput(commentInput);

        showCommentEdit();
    }
    
    public final void showCommentEdit()
    {
    	commentEditPanel.setVisibility(View.VISIBLE);

        // ScrollToBottomRunnable runs 500 ms later on the scroll view's queue, not within this
        // call.
        scrollView.postDelayed(new ScrollToBottomRunnable(this), 500);
    }
    
    /**
     * Hides the panel and closes the keyboard for the comment input.
     */
    public final void hideCommentEdit()
    {
    	commentEditPanel.setVisibility(View.GONE);
    	InputMethodUtil.hideSoftInput(commentInput);
    }
    
    

    /**
     * Each register here has a matching unregister in onFreeBBNotification with the same event
     * name and listener. commentListener serves both comment-posting events.
     */
    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        register("on_comment_posting", commentListener);
        register("buzz_comments_deleted", commentDeletedListener);
        register("buzz_own_c_deleted", commentDeletedListener);
        register("on_post_item_success", postItemSuccessListener);
        register("on_post_comment_success", commentListener);
        register("on_buzz_comment_arrival", commentArrivalListener);
        register("buzz_posts_deleted", postsDeletedListener);
        register("buddy_list_change", buddyListListener);
        
        // These two listeners use separate buses and must be removed from the same buses.
        EventBus.getInstance().register("BAN_CLICK", banClickListener);
        EventBus2.getInstance().subscribe("event_acked", eventAckedListener);
    }

    
    @Override
    public void onFreeBBNotification() {

        super.onFreeBBNotification();
        unregister("on_comment_posting", commentListener);
        unregister("buzz_comments_deleted", commentDeletedListener);
        unregister("buzz_own_c_deleted", commentDeletedListener);
        unregister("on_post_item_success", postItemSuccessListener);
        unregister("on_post_comment_success", commentListener);
        unregister("on_buzz_comment_arrival", commentArrivalListener);
        unregister("buzz_posts_deleted", postsDeletedListener);
        unregister("buddy_list_change", buddyListListener);
        EventBus.getInstance().unregister("BAN_CLICK", banClickListener);
        EventBus2.getInstance().unsubscribe("event_acked", eventAckedListener);
    }
    
    
    /**
     * Listeners added here are removed in onHideView. Stickers (type 4) and game URL shares (type
     * 6) also request game info for the game id parsed from their first media entry.
     */
    @Override
    public void onShowView() 
    {
        super.onShowView();
        BuzzEvents.getInstance().getDisplayPostImage().addListener(userInfoListener);
        BuzzEvents.getInstance().navigationEvents.getNavigateToTimeLine().addListener(statusListener);
        BuzzEvents.getInstance().navigationEvents.getLongPressMenu().addListener(gameListener);
        BuzzEvents.getInstance().navigationEvents.getReplyComment().addListener(connectionListener);
        ChatEvents.getInstance().getBuzzVoiceNotePlay().addListener(friendListener);
        
        // stickers and game url shares load their game info
        if (buzzItem.getItemType() == 4 || buzzItem.getItemType() == 6)
        {
        	BBDailyMediaInfo item = null;
	        	
	        	try {
	        		item = buzzItem.getReadonlyMediaList().iterator().next();
	        	}
	        	catch (IllegalStateException | NoSuchElementException e) {
	        		AppLog.logException(e);
	        		// This return comes after the listeners are added, so an empty media list
	        		// skips only the game info request.
	        		return;
	        	}
    				
        	GameImageItem stickerMessage = new GameImageItem();    		
        	stickerMessage.fromTransferString(item.getMemo());
            
        	int gameId = stickerMessage.getGameId();
            gameApi.getGameInfo(gameId, new GameInfoCallback(this, stickerMessage));
        	
        }
    }

    /**
     * Removes the onShowView listeners and stops any voice note playback.
     */
    @Override
    public void onHideView() {
        super.onHideView();
        BuzzEvents.getInstance().getDisplayPostImage().removeListener(userInfoListener);
        BuzzEvents.getInstance().navigationEvents.getNavigateToTimeLine().removeListener(statusListener);
        BuzzEvents.getInstance().navigationEvents.getLongPressMenu().removeListener(gameListener);
        BuzzEvents.getInstance().navigationEvents.getReplyComment().removeListener(connectionListener);
        ChatEvents.getInstance().getBuzzVoiceNotePlay().removeListener(friendListener);
        VoiceNoteManager.getInstance().stopPlayback(false);
    }

    
    /**
     * Only the first child of picContainer is checked, since onViewInit adds at most one display
     * view. The single-image view is cleared through a static call, the multi-image view through
     * the instance. super.onDestroy runs last, after the local views are released.
     */
    @Override
    public void onDestroy() {
    	if (picContainer != null)
    	{
    		if (picContainer.getChildCount() > 0)
    		{
    			View v = picContainer.getChildAt(0);
    			if (v != null)
    			{
    				if (v instanceof BBBuzzItemSingleImageDisplayView) 
    				{
    					BBBuzzItemSingleImageDisplayView.clearViews();
    				}
    				else if (v instanceof BBBuzzItemMultiImageDisplayView)
    				{
    					((BBBuzzItemMultiImageDisplayView) v).clearViews();
    				}			
    			}
    		}
    		
            picContainer = null;
    	}
    	
        if (commentController != null)
        {
            commentController.unbind();
            commentController = null;
        }
    	
    	mentionUserControl = null;

        super.onDestroy();
    }
    
    /**
     * Disables the button when the input text is null or empty, and enables it only if it is not
     * already enabled.
     */
    final void updateSendButton(final ImageButton sendButton)
    {
		if (commentInput.getText() == null || commentInput.getText().toString().isEmpty()) {
			sendButton.setEnabled(false);
		} else {
			if (!sendButton.isEnabled()) {
				sendButton.setEnabled(true);
			}
		}    	
    }
    
    /**
     * Works in raw screen coordinates: the panel's top-left comes from getLocationOnScreen.
     * Example: a panel at (0, 1500) that is 1080 wide and 200 high, touched at raw y 800, gives
     * 800 < 1500, so the touch is outside. RefreshTask is posted and true consumes the event, so
     * no child sees it. Points on the panel's edges count as inside.
     */
    @Override
	public boolean dispatchTouchEvent(MotionEvent event) {
    	
    	// a touch outside the comment panel closes it
    	if (commentEditPanel.getVisibility() == View.VISIBLE && event.getActionMasked() == MotionEvent.ACTION_DOWN)
    	{
    		int[] location = new int[2];
    		commentEditPanel.getLocationOnScreen(location);
    		
    		int x = location[0];
    		int y = location[1];
    		
    		if (event.getRawX() < x || event.getRawX() > x + commentEditPanel.getWidth()
    				|| event.getRawY() < y || event.getRawY() > y + commentEditPanel.getHeight())
    		{
    			commentEditPanel.post(new RefreshTask(this));
    			return true;
    		}    		
    	}
    	return super.dispatchTouchEvent(event);
	}
    
    /**
     * Builds a ShareMessage from the first media entry's memo; an empty list is logged and gives
     * null.
     */
    private ShareMessage getRichMessage()
    {
    	BBDailyMediaInfo item = null;
    	
    	try
    	{
    		item = buzzItem.getReadonlyMediaList().iterator().next();
    	}
    	catch (IllegalStateException | NoSuchElementException e)
    	{
    		AppLog.logException(e);
    	}
    	    	
    	return item == null ? null : new ShareMessage(item.getMemo());
	    	
    }
    
    /**
     * Set to null in onDestroy along with the other released views.
     */
    private BBMentionUserControl mentionUserControl;
    BBVoiceNoteView voiceNoteView;


	/**
	 * Command 0 opens the report submenu with this view as its callback, so a chosen reason comes
	 * back here as 60 to 64. Any other value falls through the switch and does nothing.
	 */
	@Override
	public void onMenuItemClick(Object menuItem) {
		
		int command = ((Integer)menuItem).intValue();
		
		switch (command)
		{
		case 0:
			PopupMenu menu = new PopupMenu(getContext(), ResourceHelper.getString(R.string.label_report_buzz));
			menu.setCallback(this);
			menu.addItem(R.string.bt_report_porn_pictures, -999, 60);
			menu.addItem(R.string.bt_report_scam, -999, 61);
			menu.addItem(R.string.bt_report_spam_ads, -999, 64);
			menu.addItem(R.string.bt_report_copyright, -999, 62);
			menu.addItem(R.string.bt_report_others, -999, 63);			
			
			menu.buildFullscreenMenu();
			menu.showAtView(this);
			break;
		
		case 60:
		case 61:
		case 62:
		case 63:
		case 64:
			// stringId holds the resolved label text, used in the popup title and passed to
			// ReportCallback together with the command.
			String stringId = "";
			switch (command)
			{
			case 60:
				stringId = ResourceHelper.getString(R.string.bt_report_porn_pictures);
				break;
			case 61:
				stringId = ResourceHelper.getString(R.string.bt_report_scam);			
				break;
			case 64:
				stringId = ResourceHelper.getString(R.string.bt_report_spam_ads);	
				break;
			case 62:
				stringId = ResourceHelper.getString(R.string.bt_report_copyright);
				break;
			case 63:
				stringId = ResourceHelper.getString(R.string.bt_report_others);	
				break;				
			}
			
			final EditTextPopup popup = new EditTextPopup(getContext());
			popup.setTitle(ResourceHelper.getFormattedString(R.string.label_buzz_reported_for, stringId));
			popup.setDefault("");
			popup.setHint(ResourceHelper.getString(R.string.label_report_input));
			// The report text is capped at 100 characters; popupCallback holds the ReportCallback
			// while the popup is open.
			popup.setMaxTextLength(100);
			popup.setTitleMode(1);
			
			popup.setCallBack(popupCallback = new ReportCallback(this, command, stringId));
			popup.showAtTop(this);
			break;
		}				
	}
}
