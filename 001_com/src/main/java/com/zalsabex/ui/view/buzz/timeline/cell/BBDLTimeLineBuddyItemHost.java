/*
 * Binds one timeline entry (a BBDailyLifeItemInfo) to a reusable row view and wires up the row's
 * taps. createUI builds a BBTimeLineBuddyItemView, which inflates the row layout and caches its
 * child views. onBindData first resets state shared between item types, then switches on the item
 * type to show one content section: plain text, photo grid, voice note, preview image, link, game
 * or transferable share, forum thread, or an unsupported-message notice. After the switch it fills
 * the message, time, optional date, timeline background, privacy icon and location icon, and keeps
 * a weak reference to the bound view so onRestore can reapply the background flag later. The small
 * listener classes in this package hold the host and read its current data only when clicked.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.zalsabex.bars.beetalkapi.BTBarThreadExternalImageView;
import com.zalsabex.ui.view.buzz.control.BBVoiceNoteView;
import com.zalsabex.ui.view.buzz.post.images.BBBuzzTimeLineImageDisplayView;
import com.veltenex.app.BuildSwitches;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.bridge.model.ShareMessage;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.dailylife.CommentRequester;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.TransferableItem;
import com.veltenex.media.ImageCache;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.ui.base.BaseItem;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.UrlUtils;
import com.veltenex.util.ViewHelper;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.NoSuchElementException;

/**
 * One host per timeline entry; the entry itself is the inherited m_data, which the listener
 * classes reach through their host field.
 */
public final class BBDLTimeLineBuddyItemHost extends BaseItem<BBDailyLifeItemInfo> {

    /**
     * Points at the view most recently bound by onBindData, so onRestore can update that view
     * without keeping it alive after the list drops it.
     */
    private WeakReference<BBTimeLineBuddyItemView> itemViewRef;
    
    /**
     * Package-visible so DeleteClickListener can create it on the first delete tap and reuse the
     * same instance for later popups.
     */
    DeleteConfirmListener deleteCallback;
    
    /**
     * onBindData overwrites this with the slash-formatted date of the item's timestamp, so a value
     * passed to setTimeLabel lasts only until the next bind.
     */
    private String timeLabel;
    
    private boolean refreshPending;
    /**
     * Read in onBindData: when true, the day and month texts are shown; when false they become
     * INVISIBLE, so they keep their space and rows stay aligned.
     */
    private boolean dateVisible = false;
    /**
     * Applied in onBindData and again in onRestore; false removes the timeline background with
     * GONE rather than INVISIBLE.
     */
    private boolean timelineBgVisible = true;
    
    public final void setTimeLabel(final String time){
        timeLabel = time;
    }
    
    public final void requestRefresh(){
        refreshPending = true;
    }
    
    public final boolean getDateVisible(){
        return dateVisible;
    }
    
    public final void setDateVisible(final boolean visible){
        this.dateVisible = visible;
    }
    
    public final boolean getTimelineBgVisible(){
        return timelineBgVisible;
    }
    
    public final void setTimelineBgVisible(final boolean visible){
        this.timelineBgVisible = visible;
    }
    
    @Override
    protected final int _getViewResId() {
        return 0;
    }

    @Override
    public final int getItemViewType() {
        return 0;
    }

    @Override
    public final View createUI(Context context) {
        return new BBTimeLineBuddyItemView(context);
    }
    
    @Override
    public final boolean isRightView(View v){
        return v != null && v instanceof BBTimeLineBuddyItemView;
    }
    
    @Override
    public final void onBindData(View v) {
        final BBDailyLifeItemInfo data = this.m_data;
        long ts = data.getTimeStamp();
        if (ts == 0) return;
        BBTimeLineBuddyItemView view = (BBTimeLineBuddyItemView)v;

        // The request time is stamped and the item saved before the comment request goes out, so
        // the stored item already carries the new request time.
        if (data.isNeedRequestComment()) {
            data.setLastRequestComment(TimeUtils.getCurrentSeconds());
            DailyLifeManager.getInstance();
            DailyLifeManager.saveItem(data);
            CommentRequester
                .getInstance()
                .requestComments(
                    data.getItemId(), 
                    data.getCommentVersion());
        }

        //delete button
        if (MyUserInfoManager.getInstance().isMe(data.getUserId())
            && data.getItemState() == 0) {
            // Delete is offered only for the user's own items with item state 0. In every other
            // case the button stays INVISIBLE and its listener is removed, so a recycled row
            // cannot delete an item it no longer shows.
            view.deleteButton.setVisibility(View.VISIBLE);
            view.deleteButton.setOnClickListener(new DeleteClickListener(this));
        } else {
            view.deleteButton.setVisibility(View.INVISIBLE);
            view.deleteButton.setOnClickListener(null);
        }
        
        // Reset before the switch because only type 3 shows previewImage, and only type 8 gives
        // itemBackground a click listener. Without this reset, a recycled row would keep those
        // from an earlier item.
        view.previewImage.setVisibility(View.GONE);
        view.itemBackground.setOnClickListener(null);
        view.itemBackground.setClickable(false);

        // The item type selects exactly one content section: 0 text only, 1 photos, 2 voice note,
        // 3 preview image, 5 link share, 6 game share, 7 transferable item, 8 forum thread, and 4
        // a photo grid with a separate listener. Any other value falls to default, which shows the
        // unsupported notice.
        switch (data.getItemType()) {
            case 0:
                { // text only
                    // Text-only items keep the timeline background drawable and hide every media
                    // section.
                    view.photoPanel.setVisibility(View.GONE);
                    view.unsupportedText.setVisibility(View.GONE);
                    Drawable dry = ResourceHelper.getDrawable(R.drawable.zalsabex_common_buzz_timeline_bg);
                    view.itemBackground.setBackgroundDrawable(dry);
                    //hide voice note
                    view.voiceNote.setVisibility(View.GONE);
                    view.photoInfoText.setVisibility(View.GONE);
                    
                    view.sharingPanel.setVisibility(View.GONE);
                    // hide bar thread image
                    view.barThreadImage.setVisibility(View.GONE);
                }
                break;
            case 1:
                {
                    // image support
                    view.photoPanel.setVisibility(View.VISIBLE);
                    // hide unsupported
                    view.unsupportedText.setVisibility(View.GONE);
                    
                    // Media types 1 to 4 clear the background drawable. Types 0, 5, 6 and 7 use
                    // the timeline drawable, and type 8 uses plain white.
                    Drawable dry = null;
                    view.itemBackground.setBackgroundDrawable(dry);
                    
                    // Used below only for its size, which picks whether the photo count label
                    // shows.
                    Collection<BBDailyMediaInfo> cmis = data.getReadonlyMediaList();
                    
                    //hide voice note
                    view.voiceNote.setVisibility(View.GONE);
                    //hide bar thread image
                    view.barThreadImage.setVisibility(View.GONE);

                    //show photo grid
                    view.photoGrid.setPhotoInfo(data.getReadonlyMediaList());
                    view.photoGrid.setVisibility(View.VISIBLE);

                    view.sharingPanel.setVisibility(View.GONE);
                    // The count label appears only for more than one photo. For example, 3 media
                    // entries give "3 " followed by the bt_photos string; a single photo hides the
                    // label.
                    if (cmis.size() > 1) {
                        view.photoInfoText.setText(String.format("%d %s", cmis.size(), ResourceHelper.getString(R.string.bt_photos)));
                        view.photoInfoText.setVisibility(View.VISIBLE);
                    } else {
                        view.photoInfoText.setVisibility(View.GONE);
                    }
                    //click listener
                    view.photoGrid.setClickable(true);
                    // A new listener is created on each bind. A tap fires the timeline image-click
                    // event with the item id.
                    view.photoGrid.setOnClickListener(new MediaClickListener(this));
                }
                break;
            case 2:
                {//voice notes
                    // The voice note sits inside photoPanel, so the panel is shown while the photo
                    // grid inside it is hidden.
                    view.photoPanel.setVisibility(View.VISIBLE);
                    view.unsupportedText.setVisibility(View.GONE);
                    Drawable dry = null;
                    view.itemBackground.setBackgroundDrawable(dry);
                    //hide photo
                    view.photoGrid.setVisibility(View.GONE);
                    view.photoInfoText.setVisibility(View.GONE);
                    view.sharingPanel.setVisibility(View.GONE);
                    //hide bar thread image
                    view.barThreadImage.setVisibility(View.GONE);
                    // Dropped because a photo item bound earlier to this view may have set a
                    // listener on the now-hidden grid.
                    view.photoGrid.setOnClickListener(null);
                    //voice note
                    view.voiceNote.setVisibility(View.VISIBLE);
                    view.voiceNote.startAnimation();
                    
                    Collection<BBDailyMediaInfo> cmis = data.getReadonlyMediaList();
                    // Only the first media entry is used; the loop breaks after it. An empty list
                    // leaves the voice view without new voice info.
                    for (BBDailyMediaInfo mi : cmis) {
                        String fileId = mi.getFileId(); 
                        view.voiceNote.setVoiceInfo(fileId, data.getVoiceLength());
                        // A stored length of 0 means it is still unknown. A VoiceLengthLoader for
                        // this file id and view is handed to playVoiceNoteIfCached; the loader
                        // fills in the length and saves it.
                        if (data.getVoiceLength() == 0) {
                            VoiceNoteManager.getInstance().playVoiceNoteIfCached(
                                fileId, 
                                new VoiceLengthLoader(this, fileId, view));
                        }
                        break;
                    }
                }
                break;
            case 3:
                {
                    // image support
                    view.photoPanel.setVisibility(View.VISIBLE);
                    // hide unsupported
                    view.unsupportedText.setVisibility(View.GONE);
                    
                    Drawable dry = null;
                    view.itemBackground.setBackgroundDrawable(dry);
                    //hide photo info
                    view.photoInfoText.setVisibility(View.GONE);
                    view.photoGrid.setOnClickListener(null);
                    //hide photo
                    view.photoGrid.setVisibility(View.GONE);
                    //hide sharing panel
                    view.sharingPanel.setVisibility(View.GONE);
                    //hide voice note
                    view.voiceNote.setVisibility(View.GONE);
                    //hide bar thread image
                    view.barThreadImage.setVisibility(View.GONE);
                    
                    //preview image
                    view.previewImage.setVisibility(View.VISIBLE);
                    
                    // An empty media list makes next() throw NoSuchElementException, which is
                    // caught and logged.
                    try {
                        Collection<BBDailyMediaInfo> cmis = data.getReadonlyMediaList();
                        // The first media entry's memo is parsed as a ShareMessage, and its image
                        // URL drives the preview. Until the image loads, or if it fails, the
                        // preview shows the web_thumbnail image set in the view constructor.
                        BBDailyMediaInfo mi = cmis.iterator().next();
                        String shareInfo = mi.getMemo();
                        ShareMessage shareMsg = new ShareMessage(shareInfo);
                        view.previewImage.setImageUrl(shareMsg.getImageUrl(), ImageCache.getInstance().getImageLoader());
                    }catch(IllegalStateException e){
                        AppLog.logException(e);
                    }catch(NoSuchElementException e){
                        AppLog.logException(e);
                    }
                }
                break;
            case 4:
                {
                    // image support
                    view.photoPanel.setVisibility(View.VISIBLE);

                    // hide unsupported
                    view.unsupportedText.setVisibility(View.GONE);
                    
                    Drawable dry = null;
                    view.itemBackground.setBackgroundDrawable(dry);
                    //hide voice note
                    view.voiceNote.setVisibility(View.GONE);
                    //hide bar thread image
                    view.barThreadImage.setVisibility(View.GONE);

                    //show photo grid
                    view.photoGrid.setPhotoInfo(data.getReadonlyMediaList());
                    view.photoGrid.setVisibility(View.VISIBLE);
                    view.photoInfoText.setVisibility(View.GONE);
                    view.sharingPanel.setVisibility(View.GONE);
                    //click listener
                    view.photoGrid.setClickable(true);
                    // Type 4 shows the same grid as type 1 but without the count label. Its
                    // listener fires the same image-click event with the item id.
                    view.photoGrid.setOnClickListener(new PhotoPanelClickListener(this));
                }
                break;
            // Link share. The sharing panel shows a title, a description and a thumbnail taken
            // from a LinkItem decoded from the first media entry's memo.
            case 5: {
                view.photoPanel.setVisibility(View.GONE);
                view.unsupportedText.setVisibility(View.GONE);
                Drawable dry = ResourceHelper.getDrawable(R.drawable.zalsabex_common_buzz_timeline_bg);
                view.itemBackground.setBackgroundDrawable(dry);
                view.photoInfoText.setVisibility(View.GONE);
                view.photoGrid.setOnClickListener(null);
                view.photoGrid.setVisibility(View.GONE);
                //hide voice note
                view.voiceNote.setVisibility(View.GONE);
                //hide preview image
                view.previewImage.setVisibility(View.GONE);
                //hide bar thread image
                view.barThreadImage.setVisibility(View.GONE);
                //show sharing panel
                view.sharingPanel.setVisibility(View.VISIBLE);
                try {
                    Collection<BBDailyMediaInfo> cmis = data.getReadonlyMediaList();
                    // The hasNext check turns an empty media list into a log line instead of an
                    // exception. That matters here because this case catches only
                    // IllegalStateException, not NoSuchElementException.
                    if (cmis.iterator().hasNext()) {
                        // iterator() is called again, which starts a fresh iterator and returns
                        // the first entry.
                        BBDailyMediaInfo mi= cmis.iterator().next();
                        String shareInfo = mi.getMemo();

                        LinkItem linkItem = new LinkItem();
                        linkItem.fromTransferString(shareInfo);
                        
                        // The title falls back to the URL when isValidTitle rejects it.
                        if (UrlUtils.isValidTitle(linkItem.getTitle())) {
                            view.sharingTitle.setText(linkItem.getTitle());
                        } else {
                            view.sharingTitle.setText(linkItem.getUrl());
                        }
                        if (UrlUtils.isNotEmpty(linkItem.getCaption())) {
                            view.sharingDescription.setText(linkItem.getCaption());
                        } else {
                            // The description uses the caption if it is non-empty. Otherwise it
                            // uses the URL when the link state is -1, and otherwise an empty
                            // string.
                            if (linkItem.getState() == -1) {
                                view.sharingDescription.setText(linkItem.getUrl());
                            } else {
                                view.sharingDescription.setText("");
                            }
                        }
                        // The sharing panel is shared with type 7, which shows an avatar instead,
                        // so the thumbnail view is shown and the avatar hidden here.
                        view.sharingImage.setVisibility(View.VISIBLE);
                        view.avatarPreview.setVisibility(View.GONE);
                        // Only a web URL is loaded as the thumbnail. Any other value passes the
                        // image view to ViewHelper.loadImageUrl instead.
                        if (UrlUtils.isWebUrl(linkItem.getThumbUrl())) {
                            view.sharingImage.setImageUrl(linkItem.getThumbUrl(), ImageCache.getInstance().getImageLoader());
                        } else {
                            ViewHelper.loadImageUrl(view.sharingImage);
                        }
                    } else {
                        BuildSwitches.log("updateContentSharingUI empty content info item ID:" + data.getItemId());
                    }
                } catch (IllegalStateException e) {
                    AppLog.logException(e);
                }

                break;
            }
            // Game share uses the same panel and fallbacks as the link share, decoded into a
            // GameUrlShareItem. An empty media list is not pre-checked; the resulting
            // NoSuchElementException is caught and logged.
            case 6 : {
                view.photoPanel.setVisibility(View.GONE);
                view.unsupportedText.setVisibility(View.GONE);
                Drawable dry = ResourceHelper.getDrawable(R.drawable.zalsabex_common_buzz_timeline_bg);
                view.itemBackground.setBackgroundDrawable(dry);
                //hide photo info
                view.photoInfoText.setVisibility(View.GONE);
                view.photoGrid.setOnClickListener(null);
                view.photoGrid.setVisibility(View.GONE);
                //hide voice note
                view.voiceNote.setVisibility(View.GONE);
                //hide image
                view.previewImage.setVisibility(View.GONE);
                //hide bar thread image
                view.barThreadImage.setVisibility(View.GONE);
                
                view.sharingPanel.setVisibility(View.VISIBLE);
                try {
                    Collection<BBDailyMediaInfo> cmis = data.getReadonlyMediaList();
                    BBDailyMediaInfo mi= cmis.iterator().next();
                    String shareInfo = mi.getMemo();
                    
                    GameUrlShareItem linkItem = new GameUrlShareItem();
                    linkItem.fromTransferString(shareInfo);
                    
                    if (UrlUtils.isValidTitle(linkItem.getTitle())) {
                        view.sharingTitle.setText(linkItem.getTitle());
                    } else {
                        view.sharingTitle.setText(linkItem.getUrl());
                    }
                    if (UrlUtils.isNotEmpty(linkItem.getCaption())) {
                        view.sharingDescription.setText(linkItem.getCaption());
                    } else {
                        if (linkItem.getState() == -1) {
                            view.sharingDescription.setText(linkItem.getUrl());
                        } else {
                            view.sharingDescription.setText("");
                        }
                    }
                    view.sharingImage.setVisibility(View.VISIBLE);
                    view.barThreadImage.setVisibility(View.GONE);
                    view.avatarPreview.setVisibility(View.GONE);
                    if (UrlUtils.isWebUrl(linkItem.getThumbUrl())) {
                        view.sharingImage.setImageUrl(linkItem.getThumbUrl(), ImageCache.getInstance().getImageLoader());
                    } else {
                        ViewHelper.loadImageUrl(view.sharingImage);
                    }
                } catch (IllegalStateException e) {
                    AppLog.logException(e);
                } catch (NoSuchElementException e) {
                    AppLog.logException(e);
                }
                break;
            }
            // A transferable item shows its title and content, plus an avatar in place of the web
            // thumbnail.
            case 7 : {
                view.photoPanel.setVisibility(View.GONE);
                view.unsupportedText.setVisibility(View.GONE);
                Drawable dry = ResourceHelper.getDrawable(R.drawable.zalsabex_common_buzz_timeline_bg);
                view.itemBackground.setBackgroundDrawable(dry);
                //hide photo info
                view.photoInfoText.setVisibility(View.GONE);
                view.photoGrid.setOnClickListener(null);
                view.photoGrid.setVisibility(View.GONE);
                //hide voice note
                view.voiceNote.setVisibility(View.GONE);
                //hide image
                view.previewImage.setVisibility(View.GONE);
                //hide bar thread image
                view.barThreadImage.setVisibility(View.GONE);
                
                view.sharingPanel.setVisibility(View.VISIBLE);
                try {
                    Collection<BBDailyMediaInfo> cmis = data.getReadonlyMediaList();
                    BBDailyMediaInfo mi= cmis.iterator().next();
                    String shareInfo = mi.getMemo();
                    TransferableItem item = new TransferableItem();
                    item.fromTransferString(shareInfo);
                    
                    view.sharingTitle.setText(item.getTitle());
                    view.sharingDescription.setText(item.getContent());
                    view.sharingImage.setVisibility(View.GONE);
                    view.avatarPreview.setVisibility(View.VISIBLE);
                    view.avatarPreview.setAvatarId(item.getAvatarId());
                } catch (IllegalStateException e) {
                    AppLog.logException(e);
                } catch (NoSuchElementException e) {
                    AppLog.logException(e);
                }
                break;
            }
            // Forum thread share. A white background color replaces the drawable, and the bar
            // thread image takes the place of both the thumbnail and the avatar.
            case 8: {
                view.photoPanel.setVisibility(View.GONE);
                view.unsupportedText.setVisibility(View.GONE);
                view.itemBackground.setBackgroundColor(Color.WHITE);
                view.photoInfoText.setVisibility(View.GONE);
                view.photoGrid.setOnClickListener(null);
                view.photoGrid.setVisibility(View.GONE);
                //hide voice note
                view.voiceNote.setVisibility(View.GONE);
                //hide image
                view.previewImage.setVisibility(View.GONE);
                
                view.sharingPanel.setVisibility(View.VISIBLE);
                try {
                    // The visibility switches come before the media entry is read, so they take
                    // effect even when reading it throws.
                    view.avatarPreview.setVisibility(View.GONE);
                    view.sharingImage.setVisibility(View.GONE);
                    view.barThreadImage.setVisibility(View.VISIBLE);

                    Collection<BBDailyMediaInfo> cmis = data.getReadonlyMediaList();
                    BBDailyMediaInfo mi= cmis.iterator().next();
                    String shareInfo = mi.getMemo();
                    
                    ForumShareInfo linkItem = new ForumShareInfo();
                    linkItem.fromTransferString(shareInfo);
                    
                    // The decoded ForumShareInfo supplies the thread image, the description and
                    // the title.
                    view.barThreadImage.setImageWithWithForumShareInfo(linkItem);
                    view.sharingDescription.setText(linkItem.getContent());
                    view.sharingTitle.setText(linkItem.getTitle());

                    // A click listener is set on itemBackground only for type 8. It is cleared
                    // before the switch, so a recycled view does not keep this listener.
                    view.itemBackground.setOnClickListener(new ViewPostClickListener(this, linkItem));
                } catch (IllegalStateException e) {
                    AppLog.logException(e);
                } catch (NoSuchElementException e) {
                    AppLog.logException(e);
                }

                break;
            }
            default:
                {
                    // Unknown types hide each content section and show unsupportedText, whose text
                    // is set once in the view constructor. previewImage was already hidden before
                    // the switch.
                    view.photoPanel.setVisibility(View.GONE);
                    view.voiceNote.setVisibility(View.GONE);
                    view.photoInfoText.setVisibility(View.GONE);
                    view.sharingPanel.setVisibility(View.GONE);
                    // hide bar thread image
                    view.barThreadImage.setVisibility(View.GONE);
                    // unsupported tip
                    view.unsupportedText.setVisibility(View.VISIBLE);
                }
                break;
        }
        
        // A null or empty memo clears the message and removes it with GONE. Otherwise links are
        // enabled, a tapped link opens in the in-app web view, and the text is set with emoji
        // handling.
        String text = data.getMemo();
        if (TextUtils.isEmpty(text)) {
            view.messageText.setText(null);
            view.messageText.setVisibility(View.GONE);
        } else {
            view.messageText.setVisibility(View.VISIBLE);
            view.messageText.enableLinks();
            view.messageText.setOnLinkClickListener(new LinkClickListener(this));
            view.messageText.setEmojiText(text);
        }
        
        // The time of day and timeLabel both come from the same timestamp on every bind.
        view.timeText.setText(TimeUtils.formatTimeOnly(data.getTimeStamp()));
        timeLabel = TimeUtils.formatSlashDate(data.getTimeStamp());
        
        // The "dd" pattern gives a two-digit day of the month, so day 7 shows as "07", and "MMM"
        // gives the short month name.
        if (dateVisible) {
            //date
            view.dayText.setText(TimeUtils.formatWithPattern("dd", data.getTimeStamp()));
            //month
            view.monthText.setText(TimeUtils.formatWithPattern("MMM", data.getTimeStamp()));
            view.dayText.setVisibility(View.VISIBLE);
            view.monthText.setVisibility(View.VISIBLE);
            view.dateHolder.setVisibility(View.VISIBLE);
        } else {
            view.dateHolder.setVisibility(View.INVISIBLE);
            view.dayText.setVisibility(View.INVISIBLE);
            view.monthText.setVisibility(View.INVISIBLE);
        }

        // The same rule is repeated in onRestore, so the flag can change between binds and still
        // be applied.
        if (timelineBgVisible) {
            view.timelineBg.setVisibility(View.VISIBLE);
        } else {
            view.timelineBg.setVisibility(View.GONE);
        }
        
        // The privacy icon is set only for the user's own items. For other users' items it is
        // hidden and its listener cleared.
        if (MyUserInfoManager.getInstance().isMe(data.getUserId())) {
            //show privacy label
            switch (data.getShareMode()) {
                case 1:
                    view.privacyIcon.setImageDrawable(ResourceHelper.getDrawable(R.drawable.label_private_icon));
                    view.privacyIcon.setVisibility(View.VISIBLE);
                    view.privacyIcon.setOnClickListener(null);
                    break;
                // Only share mode 2 makes the icon clickable; a tap opens the privacy list for
                // this item. Modes 1 and 3 explicitly remove any listener.
                case 2:
                    view.privacyIcon.setImageDrawable(ResourceHelper.getDrawable(R.drawable.label_circle_icon));
                    view.privacyIcon.setVisibility(View.VISIBLE);
                    view.privacyIcon.setOnClickListener(new PrivacyClickListener(this));
                    break;
                case 3:
                    view.privacyIcon.setImageDrawable(ResourceHelper.getDrawable(R.drawable.label_public_icon));
                    view.privacyIcon.setVisibility(View.VISIBLE);
                    view.privacyIcon.setOnClickListener(null);
                    break;
                // Share modes other than 1, 2 and 3 leave the icon INVISIBLE.
                default:
                    view.privacyIcon.setVisibility(View.INVISIBLE);
                    break;
            }
        } else {
            view.privacyIcon.setVisibility(View.INVISIBLE);
            view.privacyIcon.setOnClickListener(null);
        }

        // getLocationInfo() must return a non-null object here, because its address is read
        // directly. A non-null address shows the icon, and a tap opens the map detail screen.
        if (data.getLocationInfo().address != null) {
            //show location
            view.locationIcon.setVisibility(View.VISIBLE);
            view.locationIcon.setImageDrawable(ResourceHelper.getDrawable(R.drawable.location_icon_s));
            view.locationIcon.setOnClickListener(new LocationClickListener(this));
        } else {
            //hide location
            view.locationIcon.setVisibility(View.GONE);
        }

        // A new listener for the whole row is attached on each bind.
        view.setOnClickListener(new DeleteItemClickListener(this));
        
        // The old reference is cleared and replaced last, so onRestore always targets the view
        // from the latest completed bind.
        if (itemViewRef != null) {
            itemViewRef.clear();
        }
        itemViewRef = new WeakReference<BBTimeLineBuddyItemView>(view);
    }


    @Override
    public final void onReuse(View v) {

    }
    
    @Override
    public final void onRestore(){
        if (itemViewRef != null) {
            BBTimeLineBuddyItemView vi = itemViewRef.get();
            if (vi != null){
                if (timelineBgVisible) {
                    vi.timelineBg.setVisibility(View.VISIBLE);
                } else {
                    vi.timelineBg.setVisibility(View.GONE);
                }
            }        
        }
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (itemViewRef != null) {
            itemViewRef.get();
        }
    }
    
    /**
     * Row view that inflates bt_buzz_timeline_item_view into itself. It caches the child views in
     * package-visible fields, which onBindData and VoiceLengthLoader write to directly.
     */
    static class BBTimeLineBuddyItemView extends RelativeLayout {
        BTEmojiTextView messageText;
        TextView timeText;
        TextView dayText;
        TextView monthText;
        View itemBackground;
        TextView photoInfoText;
        BBVoiceNoteView voiceNote;
        BBBuzzTimeLineImageDisplayView photoGrid;
        View photoPanel;
        View timelineBg;
        ImageView dateHolder;
        ImageButton deleteButton;
        ImageView privacyIcon;
        ImageView locationIcon;
        TextView unsupportedText;
        BTBarThreadExternalImageView barThreadImage;
        NetworkImageView previewImage;
        RelativeLayout sharingPanel;
        LinearLayout sharingLayout;
        TextView sharingTitle;
        TextView sharingDescription;
        NetworkImageView sharingImage;
        BBAvatarControl2 avatarPreview;

        public BBTimeLineBuddyItemView(Context context) {
            // Delegates with null attributes, as used by createUI.
            this(context, null);
        }

        public BBTimeLineBuddyItemView(Context context, AttributeSet attrs) {
            super(context, attrs);

            // Inflating with this as the root attaches the layout's children to this
            // RelativeLayout, so the findViewById calls below find them.
            this.inflate(context, R.layout.bt_buzz_timeline_item_view, this);
            barThreadImage = (BTBarThreadExternalImageView) this.findViewById(R.id.bar_thread_image_id);
            messageText = (BTEmojiTextView) this.findViewById(R.id.dl_item_message);
            timeText = (TextView) this.findViewById(R.id.dl_item_time);
            dayText = (TextView)  this.findViewById(R.id.dl_item_day);
            monthText = (TextView)  this.findViewById(R.id.dl_item_month);
            photoInfoText = (TextView)this.findViewById(R.id.dl_item_photo_info);
            photoGrid = (BBBuzzTimeLineImageDisplayView) this.findViewById(R.id.dl_item_image);
            dateHolder = (ImageView)this.findViewById(R.id.dl_date_holder);
            itemBackground = this.findViewById(R.id.dl_item_background);
            voiceNote = (BBVoiceNoteView)this.findViewById(R.id.dl_voice);
            photoPanel = this.findViewById(R.id.dl_photo_panel);
            timelineBg = this.findViewById(R.id.dl_timeline_bg);
            deleteButton = (ImageButton)this.findViewById(R.id.dl_item_btn_delete);
            privacyIcon = (ImageView)this.findViewById(R.id.dl_item_privacy);
            locationIcon= (ImageView)this.findViewById(R.id.dl_item_location);
            unsupportedText = (TextView)this.findViewById(R.id.dl_item_unsupported_message);
            // Set once here because the unsupported message never varies between items.
            unsupportedText.setText(ResourceHelper.getString(R.string.label_buzz_media_item_unsupported));
            
            previewImage = (NetworkImageView)this.findViewById(R.id.img_preview);
            // Both network image views fall back to web_thumbnail while loading and on error.
            previewImage.setDefaultImageResId(R.drawable.web_thumbnail);
            previewImage.setErrorImageResId(R.drawable.web_thumbnail);
            
            sharingPanel = (RelativeLayout)this.findViewById(R.id.content_sharing_panel);
            sharingLayout = (LinearLayout)this.findViewById(R.id.content_sharing_layout);
            sharingTitle = (TextView)this.findViewById(R.id.content_sharing_item_title);
            sharingDescription = (TextView)this.findViewById(R.id.content_sharing_item_description);
            
            sharingImage = (NetworkImageView)this.findViewById(R.id.content_sharing_img_preview);
            
            sharingImage.setDefaultImageResId(R.drawable.web_thumbnail);
            sharingImage.setErrorImageResId(R.drawable.web_thumbnail);
            
            avatarPreview = (BBAvatarControl2)this.findViewById(R.id.avatar_preview);
            
            // Starts hidden; only item types 5 to 8 make it visible.
            sharingPanel.setVisibility(View.GONE);
        }
    }
}
