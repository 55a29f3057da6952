/*
 * Binds one timeline buzz item to a recycled BBTimeLineBuddyItemView. createUI builds the view,
 * isRightView accepts only that view class for reuse, and onBindData fills it. onBindData may
 * first queue a comment request, then switches on the item type to choose which panels show: text,
 * photos, voice, link, game link, club invite, forum thread or the unsupported message. After that
 * it sets the message, time, date, line, privacy icon and location icon. Callers set the date and
 * line flags before binding, and onRestore reapplies the line flag through a weak reference to the
 * last bound view. The delete button opens a ConfirmPopup whose callback is shared across taps and
 * holds this host.
 */
package com.zalsabex.buzz.ui.timeline.cell;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.bars.beetalkapi.BarAPI;
import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzCommentRequestQueue;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBClubShareInfo;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.buzz.post.privacy.BTBuzzPrivacyListActivity;
import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.locationservice.location.BBMapLocationDetailActivity;
import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.util.StringUtils;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtil;
import com.veltenex.util.TimeUtil;
import com.veltenex.manager.AccountManager;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.ui.base.BaseViewHost;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.LinkClickListener;
import com.squareup.picasso.Picasso;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public class BBBuzzTimeLineBuddyItemHost extends BaseViewHost<BBBuzzItemInfo>
{
    private boolean isDirty;
    /**
     * Created on the first delete tap and reused by every later popup from this host, so each
     * popup reports back to the same host.
     */
    private BBPopupDeleteConfirmBoxCallback callbackDelete;
    /**
     * Weak reference to the view last bound by onBindData, so onRestore can reach it without
     * keeping a recycled row alive after the list drops it.
     */
    private WeakReference<BBTimeLineBuddyItemView> m_itemView;
    /**
     * When true, onBindData fills and shows the day and month labels; when false, they and the
     * date holder are made INVISIBLE.
     */
    private boolean mShowDate = false;
    /**
     * Read by both onBindData and onRestore; when false, the timeline line is GONE rather than
     * INVISIBLE, so it takes no space.
     */
    private boolean mShowLine = true;
    /**
     * Overwritten by onBindData with the formatted date of the item's timestamp; it stays null
     * until a bind with a non-zero timestamp.
     */
    private String dateStr;
    
    /**
     * A tap on the photos or the cover image of the item.
     */
    private final View.OnClickListener imageClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            BBUIDLNotificationManager.getInstance().onTimelineImageClick().fire(m_data.getItemId());
        }
    };

    public BBBuzzTimeLineBuddyItemHost()
    {
    }
    
    /**
     * Current only after onBindData has run for an item with a non-zero timestamp.
     */
    public String getDateStr()
    {
        return dateStr;
    }
    
    public void setDateStr(String dateStr)
    {
        this.dateStr = dateStr;
    }
    
    public void setDirty()
    {
        isDirty = true;
    }
    
    public boolean getShowDate()
    {
        return mShowDate;
    }
    
    public void setShowDate(boolean showDate)
    {
        mShowDate = showDate;
    }
    
    public boolean getShowLine()
    {
        return mShowLine;
    }
    
    public void setShowLine(boolean showLine)
    {
        mShowLine = showLine;
    }

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    public int getItemViewType()
    {
        return 0;
    }

    @Override
    public View createUI(Context context)
    {
        return new BBTimeLineBuddyItemView(context);
    }

    /**
     * Returns false for null or for any other view class.
     */
    @Override
    public boolean isRightView(View convertView)
    {
        return convertView != null && convertView instanceof BBTimeLineBuddyItemView;
    }

    /**
     * Fills every part of the row from m_data; since rows are recycled, each shown part is set or
     * hidden explicitly so no value from a previous item survives.
     */
    @Override
    public void onBindData(View view)
    {
        // A zero timestamp leaves the view exactly as it was, including earlier listeners, dateStr
        // and m_itemView.
        if(m_data.getTimeStamp() == 0)
        {
            return;
        }
        
        final BBTimeLineBuddyItemView uiView = (BBTimeLineBuddyItemView) view;
        final BBBuzzItemInfo item = this.m_data;
       
        // per item request comment.
        if(item.isNeedRequestComment())
        {
            // The request time is saved with the item before it is queued, so the stored item
            // records when comments were last requested.
            item.setLastRequestComment(TimeUtil.currentTime());
            BBBuzzItemManager.getInstance().save(item);

            BBBuzzCommentRequestQueue.getInstance().add(item.getItemId(), item.getCommentVersion());
        }
        
        // Hide delete button if it's other people's post
        if (AccountManager.getInstance().isCurrentUser(item.getUserId()) && (item.getItemState() == 0))
        {
            // Delete is offered only when the current user owns the item and its state is 0.
            uiView.deleteBtn.setVisibility(View.VISIBLE);
            uiView.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    __showDeletePopup(v);
                }
            });
        }
        else
        {
            // The listener is cleared as well as hidden, so a recycled row cannot open a delete
            // popup for this item.
            uiView.deleteBtn.setVisibility(View.INVISIBLE);
            uiView.deleteBtn.setOnClickListener(null);
        }
        
        // imgPreview is hidden for every type before the switch.
        uiView.imgPreview.setVisibility(View.GONE);
        // The whole row navigates to the item; for forum items updateForumSharingUI replaces this
        // listener with one that opens the thread.
        uiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BBUIDLNotificationManager.getInstance().local.onNavigateToItem().fire(m_data.getItemId());
            }
        });
        
        // Branches set the visibility of their panels explicitly because a recycled view may still
        // show panels from the item it last held.
        switch(item.getItemType())
        {
            // Type 0 is text only: no media panels, and the common timeline background is put
            // back.
            case 0:
           
                uiView.photoPanel.setVisibility(View.GONE);
                uiView.mUnsupportedView.setVisibility(View.GONE);
                uiView.contentView.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.zalsabex_common_buzz_timeline_bg));
                uiView.voiceView.setVisibility(View.GONE);
                uiView.photoInfo.setVisibility(View.GONE);
                uiView.contentSharingPanel.setVisibility(View.GONE);
                uiView.forumThreadThumbNetworkView.setVisibility(View.GONE);
                break;
            case 1:
                // Type 1 shows the photos in coverImage with no background drawable behind the
                // content.
                uiView.photoPanel.setVisibility(View.VISIBLE);
                uiView.mUnsupportedView.setVisibility(View.GONE);
                uiView.contentView.setBackgroundDrawable(null);

                Collection<BBBuzzMediaInfo> mediaInfoCollection = this.m_data.getReadonlyMediaList();
                
                uiView.voiceView.setVisibility(View.GONE);
                uiView.forumThreadThumbNetworkView.setVisibility(View.GONE);
                uiView.coverImage.setPhotoInfo(BBBuzzMediaInfo.toDailyMediaInfos(m_data.getReadonlyMediaList()));
                uiView.coverImage.setVisibility(View.VISIBLE);
                uiView.contentSharingPanel.setVisibility(View.GONE);
                // The count label appears only when there is more than one photo.
                if(mediaInfoCollection.size() > 1)
                {
                    // For example, three photos give "3 " followed by the bt_photos string;
                    // Locale.ENGLISH keeps the digits in ASCII regardless of the device locale.
                    uiView.photoInfo.setText(String.format(Locale.ENGLISH, "%d %s", mediaInfoCollection.size(), ResourceUtil.getString(R.string.bt_photos)));
                    uiView.photoInfo.setVisibility(View.VISIBLE);
                }
                else
                {
                    uiView.photoInfo.setVisibility(View.GONE);
                }

                uiView.coverImage.setClickable(true);
                uiView.coverImage.setOnClickListener(imageClick);
                break;
            case 2:
                // Type 2 is a voice note whose first media entry supplies the file id.
                uiView.photoPanel.setVisibility(View.VISIBLE);
                uiView.mUnsupportedView.setVisibility(View.GONE);
                uiView.contentView.setBackgroundDrawable(null);
                uiView.coverImage.setVisibility(View.GONE);
                uiView.photoInfo.setVisibility(View.GONE);
                uiView.contentSharingPanel.setVisibility(View.GONE);
                uiView.forumThreadThumbNetworkView.setVisibility(View.GONE);
                uiView.coverImage.setOnClickListener(null);
                uiView.voiceView.setVisibility(View.VISIBLE);
                uiView.voiceView.startAnimation();
                final Iterator<BBBuzzMediaInfo> iter = this.m_data.getReadonlyMediaList().iterator();
                // With an empty media list, the voice view is shown and animated but gets no file
                // or length.
                if(iter.hasNext())
                {
                    String fileId = iter.next().getFileId();
                    uiView.voiceView.setVoiceInfo(fileId, this.m_data.getVoiceLength());
                    // A stored non-zero length is used as is; only a zero length goes on to read
                    // the duration from the cached file.
                    if(this.m_data.getVoiceLength() != 0)
                    {
                            break;
                        }
                    final String finalFileId = fileId;
                    // The callback checks the stored length again before saving, so a length
                    // written in the meantime is not overwritten.
                    VoiceNoteManager.getInstance().playVoiceNoteIfCached(fileId, new Runnable()
                    {

                        @Override
                        public void run()
                        {
                                // The duration of the note is divided by 1000, so a
                                // result of 4500 becomes a length of 4. A result under 1000 yields
                                // 0 and is not saved.
                                int length = VoiceNoteManager.getVoiceNoteDuration(finalFileId) / 1000;
                                if(length > 0 && m_data.getVoiceLength() == 0)
                                {
                                        m_data.setVoiceLength(length);
                                        DatabaseManager.getBuzzItemDao().save(m_data);
                                        uiView.voiceView.setVoiceLengthText(length);
                                    }
                            }
                    });
                }
                break;
                
            case 4:
                // Type 4 shows its media in coverImage like photos but never shows the count
                // label.
                uiView.photoPanel.setVisibility(View.VISIBLE);
                uiView.mUnsupportedView.setVisibility(View.GONE);
                uiView.contentView.setBackgroundDrawable(null);

                uiView.voiceView.setVisibility(View.GONE);
                uiView.coverImage.setPhotoInfo(BBBuzzMediaInfo.toDailyMediaInfos(m_data.getReadonlyMediaList()));
                uiView.coverImage.setVisibility(View.VISIBLE);
                
                uiView.photoInfo.setVisibility(View.GONE);
                uiView.contentSharingPanel.setVisibility(View.GONE);
                uiView.forumThreadThumbNetworkView.setVisibility(View.GONE);

                uiView.coverImage.setClickable(true);
                uiView.coverImage.setOnClickListener(imageClick);
                break;
                
            case 5:
            	//For content sharing
            	uiView.photoPanel.setVisibility(View.GONE);
            	uiView.mUnsupportedView.setVisibility(View.GONE);
            	uiView.contentView.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.zalsabex_common_buzz_timeline_bg));
                uiView.photoInfo.setVisibility(View.GONE);
                uiView.coverImage.setOnClickListener(null);
                uiView.coverImage.setVisibility(View.GONE);
                uiView.voiceView.setVisibility(View.GONE);
                uiView.imgPreview.setVisibility(View.GONE);
                uiView.forumThreadThumbNetworkView.setVisibility(View.GONE);
            	uiView.contentSharingPanel.setVisibility(View.VISIBLE);
    			// The first media entry's memo is parsed as a LinkItem to fill the shared panel.
    			updateContentSharingUI(uiView);
    			break;
            case 6:
            	//For game url content sharing
            	uiView.photoPanel.setVisibility(View.GONE);
            	uiView.mUnsupportedView.setVisibility(View.GONE);
            	uiView.contentView.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.zalsabex_common_buzz_timeline_bg));
                uiView.photoInfo.setVisibility(View.GONE);
                uiView.coverImage.setOnClickListener(null);
                uiView.coverImage.setVisibility(View.GONE);
                uiView.voiceView.setVisibility(View.GONE);
                uiView.imgPreview.setVisibility(View.GONE);
                uiView.forumThreadThumbNetworkView.setVisibility(View.GONE);
            	uiView.contentSharingPanel.setVisibility(View.VISIBLE);
            	// Same panel as type 5, filled from a GameUrlShareItem parsed from the first media
            	// memo.
            	updateGameUrlSharingUI(uiView);
            	break;
            case 7:
            	//For club inviting
            	uiView.photoPanel.setVisibility(View.GONE);
            	uiView.mUnsupportedView.setVisibility(View.GONE);
            	uiView.contentView.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.zalsabex_common_buzz_timeline_bg));
                uiView.photoInfo.setVisibility(View.GONE);
                uiView.coverImage.setOnClickListener(null);
                uiView.coverImage.setVisibility(View.GONE);
                uiView.voiceView.setVisibility(View.GONE);
                uiView.imgPreview.setVisibility(View.GONE);
                uiView.forumThreadThumbNetworkView.setVisibility(View.GONE);
            	uiView.contentSharingPanel.setVisibility(View.VISIBLE);
            	// Fills the shared panel with the club's name, detail and avatar.
            	updateClubInviting(uiView);
            	
            	break;
            	
            case 8:
            	//For forum content sharing
            	uiView.photoPanel.setVisibility(View.GONE);
            	uiView.mUnsupportedView.setVisibility(View.GONE);
            	// Sets a plain colour, so the timeline background drawable used by types 0 and 5
            	// to 7 is replaced.
            	uiView.contentView.setBackgroundColor(Color.WHITE); //force white background for forum type
                uiView.photoInfo.setVisibility(View.GONE);
                uiView.coverImage.setOnClickListener(null);
                uiView.coverImage.setVisibility(View.GONE);
                uiView.voiceView.setVisibility(View.GONE);
                uiView.imgPreview.setVisibility(View.GONE);
               // forumThreadThumbNetworkView is not hidden here because updateForumSharingUI makes
               // it visible.
               uiView.contentSharingPanel.setVisibility(View.VISIBLE);
    			updateForumSharingUI(uiView);
            	break;
            default:
                // Unknown type codes show only the unsupported message, whose text was set when
                // the view was built.
                uiView.photoPanel.setVisibility(View.GONE);
                uiView.voiceView.setVisibility(View.GONE);
                uiView.photoInfo.setVisibility(View.GONE);
                uiView.contentSharingPanel.setVisibility(View.GONE);
                uiView.forumThreadThumbNetworkView.setVisibility(View.GONE);
                uiView.mUnsupportedView.setVisibility(View.VISIBLE);
                break;
            }
        
        String buzzContent = item.getMemo();
        
        // A null or empty memo clears the text as well as hiding it, so a recycled view keeps no
        // earlier message.
        if(TextUtils.isEmpty(buzzContent))
        {
            uiView.message.setText(null);
            uiView.message.setVisibility(View.GONE);
        }
        else
        {
            uiView.message.setVisibility(View.VISIBLE);
            uiView.message.enableLinks();
            uiView.message.setOnLinkClickListener(new LinkClickListener()
            {
                @Override
                public void onLinkClick(Context context, String url)
                {
                    BTWebViewActivity.startWithPaid(context, url, ResourceUtil.getString(R.string.hud_loading), -1);
                }
            });
            uiView.message.setEmojiText(buzzContent);
        }

        // dateStr comes from the same timestamp as the time label and is refreshed on every bind.
        uiView.labTime.setText(TimeUtil.formatTime(item.getTimeStamp()));
        this.dateStr=TimeUtil.formatDate(item.getTimeStamp());
        if(mShowDate)
        {
            // "dd" gives a two-digit day such as "05", and "MMM" gives a short month name.
            uiView.dayLabel.setText(TimeUtil.format("dd", item.getTimeStamp()));
            uiView.monthLabel.setText(TimeUtil.format("MMM", item.getTimeStamp()));
            uiView.dayLabel.setVisibility(View.VISIBLE);
            uiView.monthLabel.setVisibility(View.VISIBLE);
            uiView.dateHolder.setVisibility(View.VISIBLE);
        }
        else
        {
            // INVISIBLE rather than GONE keeps the date column's space, so rows with and without a
            // date keep the same layout.
            uiView.dateHolder.setVisibility(View.INVISIBLE);
            uiView.dayLabel.setVisibility(View.INVISIBLE);
            uiView.monthLabel.setVisibility(View.INVISIBLE);
        }

        if(mShowLine)
        {
            uiView.line.setVisibility(View.VISIBLE);
        }
        else
        {
            uiView.line.setVisibility(View.GONE);
        }
        
        // Privacy icon is only shown for the user's own posts
        if (AccountManager.getInstance().isCurrentUser(item.getUserId()))
        {
            // Only share mode 2 gets a click listener, opening the privacy list for this item;
            // modes 1 and 3 clear it, and any other mode hides the icon without clearing it.
            switch(item.getShareMode())
            {
                case 1:
                {
                    uiView.privacyIcon.setImageDrawable(ResourceUtil.getDrawable(R.drawable.label_private_icon));
                    uiView.privacyIcon.setVisibility(View.VISIBLE);
                    uiView.privacyIcon.setOnClickListener(null);
                    break;
                }
                case 2:
                {
                    uiView.privacyIcon.setImageDrawable(ResourceUtil.getDrawable(R.drawable.label_circle_icon));
                    uiView.privacyIcon.setVisibility(View.VISIBLE);
                    uiView.privacyIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Requires the row's context to be an Activity, otherwise the cast
                            // throws ClassCastException.
                            BTBuzzPrivacyListActivity.showPrivacyList((Activity) v.getContext(), m_data.getItemId());
                        }
                    });
                    break;
                }
                case 3:
                {
                    uiView.privacyIcon.setImageDrawable(ResourceUtil.getDrawable(R.drawable.label_public_icon));
                    uiView.privacyIcon.setVisibility(View.VISIBLE);
                    uiView.privacyIcon.setOnClickListener(null);
                    break;
                }

                default:
                {
                    uiView.privacyIcon.setVisibility(View.INVISIBLE);
                    break;
                }
            }
        }
        else
        {
            uiView.privacyIcon.setVisibility(View.INVISIBLE);
            uiView.privacyIcon.setOnClickListener(null);
        }

        // location info icon
        if(item.getLocationInfo().address != null)
        {
            uiView.locationIcon.setVisibility(View.VISIBLE);
            uiView.locationIcon.setImageDrawable(ResourceUtil.getDrawable(R.drawable.location_icon_s));
            uiView.locationIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BBMapLocationDetailActivity.start(v.getContext(), m_data.getLocationInfo());
                }
            });
        }
        else
        {
            // Only the visibility changes; any listener from an earlier bind stays attached to the
            // hidden icon.
            uiView.locationIcon.setVisibility(View.GONE);
        }
        
        if(this.m_itemView != null)
        {
            // The old reference is cleared before it is replaced with the newly bound view.
            this.m_itemView.clear();
        }

        this.m_itemView = new WeakReference<BBTimeLineBuddyItemView>(uiView);
    }

    /**
     * Reads the first media memo as a BBClubShareInfo and shows its name, detail and icon avatar,
     * with the link thumbnail hidden; an IllegalStateException while doing so is logged, not
     * rethrown.
     */
    private void updateClubInviting(BBTimeLineBuddyItemView uiView)
    {
    	try
		{
	    	// An empty media list leaves the panel as it was, since next() would throw.
	    	if(!this.m_data.getReadonlyMediaList().iterator().hasNext())
	    	{
	    		return;
	    	}
	    	BBBuzzMediaInfo clubMediaInfo = this.m_data.getReadonlyMediaList().iterator().next();
	    	BBClubShareInfo club = new BBClubShareInfo();
	    	// The club fields are decoded from the memo text before any view is set.
	    	club.fromTransferString(clubMediaInfo.getMemo());
				
	    	uiView.contentSharingTitle.setText(club.getName());
	    	uiView.contentSharingDesc.setText(club.getDetail());
	    	uiView.contentSharingImgPreview.setVisibility(View.GONE);
	    	
	    	uiView.avatarControl2.setVisibility(View.VISIBLE);
	    	uiView.avatarControl2.setAvatarId(club.getIconId());
		} catch (IllegalStateException e)
		{
			Logger.logException(e);
		}
	}

	/**
	 * Fills the shared panel from the first media memo parsed as a LinkItem, showing the thumbnail
	 * and hiding the club avatar; an IllegalStateException is logged, not rethrown.
	 */
	private void updateContentSharingUI(BBTimeLineBuddyItemView uiView)
	{
		try
		{
			if(this.m_data.getReadonlyMediaList().iterator().hasNext())
			{
				BBBuzzMediaInfo contentMediaInfo = this.m_data.getReadonlyMediaList().iterator().next();
				LinkItem contentInfo = new LinkItem();
				contentInfo.fromTransferString(contentMediaInfo.getMemo());
					
				// The title falls back to the URL when it is empty.
				if(StringUtils.isNotEmpty(contentInfo.getTitle()))
				{
					uiView.contentSharingTitle.setText(contentInfo.getTitle());
				}
				else
				{
					uiView.contentSharingTitle.setText(contentInfo.getUrl());
				}
				
				// The description falls back to the URL only when the service id is -1; otherwise
				// it is blanked. For example, a link with no title, a blank description and
				// service id -1 shows its URL both as title and as description.
				if(StringUtils.isNotBlank(contentInfo.getDescription()))
				{
					uiView.contentSharingDesc.setText(contentInfo.getDescription());
				}
				else if (contentInfo.getServiceId() == -1)
				{
					uiView.contentSharingDesc.setText(contentInfo.getUrl());
				}
				else
				{
					uiView.contentSharingDesc.setText("");
				}
				
				uiView.contentSharingImgPreview.setVisibility(View.VISIBLE);
				uiView.avatarControl2.setVisibility(View.GONE);
				
				// A valid thumbnail URL loads through Picasso with web_thumbnail as placeholder;
				// any other value sets web_thumbnail directly, so no image from a recycled row
				// remains.
				if (StringUtils.isValidUrl(contentInfo.getThumbUrl()))
				{
					Picasso.with(uiView.getContext()).load(contentInfo.getThumbUrl()).placeholder(R.drawable.web_thumbnail).into(uiView.contentSharingImgPreview);
				}
				else
				{
					uiView.contentSharingImgPreview.setImageResource(R.drawable.web_thumbnail);
				}
			}else{
				// With an empty media list, the panel keeps whatever title and text it showed
				// before; only the item id is logged.
				Logger.log("updateContentSharingUI empty content info item ID:" + this.m_data.getItemId());
			}
			
		} catch (IllegalStateException e)
		{
			Logger.logException(e);
		}
	}

	
	
	
	/**
	 * Same display rules as updateContentSharingUI, but an empty media list is not
	 * logged.
	 */
	private void updateGameUrlSharingUI(BBTimeLineBuddyItemView uiView){

    	// The early return on an empty list leaves the panel's earlier content in place, as in
    	// updateClubInviting.
    	try
		{
	    	if(!this.m_data.getReadonlyMediaList().iterator().hasNext())
	    	{
	    		return;
	    	}
	    	BBBuzzMediaInfo gameMediaInfo = this.m_data.getReadonlyMediaList().iterator().next();
	    	GameUrlShareItem gameUrl =  new GameUrlShareItem();
	    	gameUrl.fromTransferString(gameMediaInfo.getMemo());
			
	    	if(StringUtils.isNotEmpty(gameUrl.getTitle())){
	    		uiView.contentSharingTitle.setText(gameUrl.getTitle());
	    	}else{
	    		uiView.contentSharingTitle.setText(gameUrl.getUrl());
	    	}
			if(StringUtils.isNotBlank(gameUrl.getCaption())){
	    		uiView.contentSharingDesc.setText(gameUrl.getCaption());
	    	}else if (gameUrl.getServiceId() == -1){
	    		uiView.contentSharingDesc.setText(gameUrl.getUrl());
	    	}else{
	    		uiView.contentSharingDesc.setText("");
	    	}
			uiView.contentSharingImgPreview.setVisibility(View.VISIBLE);
			// Unlike the link variant, this also hides the forum thumbnail itself.
			uiView.forumThreadThumbNetworkView.setVisibility(View.GONE);
			uiView.avatarControl2.setVisibility(View.GONE);
			
			if (StringUtils.isValidUrl(gameUrl.getThumbUrl()))
			{
				Picasso.with(uiView.contentSharingImgPreview.getContext()).load(gameUrl.getThumbUrl()).placeholder(R.drawable.web_thumbnail).into(uiView.contentSharingImgPreview);
			}
			else
			{
				uiView.contentSharingImgPreview.setImageResource(R.drawable.web_thumbnail);
			}
			
		} catch (IllegalStateException e)
		{
			Logger.logException(e);
		}
    
    }	
	
	/**
	 * Switches the panel to the forum thumbnail before looking at the media, so with an empty list
	 * the thumbnail view shows while the title and text keep their earlier values; an
	 * IllegalStateException is logged, not rethrown.
	 */
	private void updateForumSharingUI(BBTimeLineBuddyItemView uiView)
	{
		try
		{
			uiView.avatarControl2.setVisibility(View.GONE);
			uiView.contentSharingImgPreview.setVisibility(View.GONE);
			uiView.forumThreadThumbNetworkView.setVisibility(View.VISIBLE);
			
			Iterator<BBBuzzMediaInfo> iter = this.m_data.getReadonlyMediaList().iterator();
			if (iter.hasNext())
			{
				BBBuzzMediaInfo mediaInfo = iter.next();
				
				final ForumShareInfo fsi = new ForumShareInfo();
				// The forum share data is decoded from the memo text, then drives the thumbnail,
				// description and title.
				fsi.fromTransferString(mediaInfo.getMemo());
				uiView.forumThreadThumbNetworkView.setImageWithWithForumShareInfo(fsi);
				uiView.contentSharingDesc.setText(fsi.getDescription());
				uiView.contentSharingTitle.setText(fsi.getTitle());
				//set onclicklistener
				uiView.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// Passes the bar and thread ids, the country code and whether bars are
						// enabled by AppUpdateManager at click time.
						BarAPI.navigatePostView(v, fsi.getBarId(), fsi.getThreadId(), AppUpdateManager.getInstance().isBarEnabled(), fsi.getCountryCode());
					}
				});
			}
		} catch (IllegalStateException e)
		{
			Logger.logException(e);
		}
	}
	
	/**
	 * Nothing is reset here; onBindData resets every field it uses.
	 */
	@Override
    public void onReuse(View convertView)
    {

    }

    /**
     * Only the line flag is reapplied, and only if the last bound view is still reachable; every
     * other change needs a full onBindData.
     */
    @Override
    public void onRestore()
    {
        if(m_itemView != null)
        {
            BBTimeLineBuddyItemView uiView = m_itemView.get();
            if(uiView != null)
            {
                if(mShowLine)
                {
                    uiView.line.setVisibility(View.VISIBLE);
                }
                else
                {
                    uiView.line.setVisibility(View.GONE);
                }
            }
        }
    }
    
    /**
     * A new popup is built on each tap, but all share one lazily created callback bound to this
     * host.
     */
    final void __showDeletePopup(View v)
    {
        if(callbackDelete == null)
        {
            callbackDelete = new BBPopupDeleteConfirmBoxCallback(this);
        }

        // The popup's context and anchor both come from the tapped view.
        ConfirmPopup popup = new ConfirmPopup(v.getContext(), ResourceUtil.getString(R.string.text_confirm_delete_buzz));
        popup.setCallback(callbackDelete);
        popup.showAtCenter(v);
    }

}
