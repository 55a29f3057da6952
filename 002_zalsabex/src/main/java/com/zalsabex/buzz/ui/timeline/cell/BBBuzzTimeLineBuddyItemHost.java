/*
 * Binds one timeline post (a BBBuzzItemInfo held in the inherited m_data) to a reusable row view,
 * BBTimeLineBuddyItemView, which inflates the row layout once and caches its child views in
 * fields. onBindData resets the row's panels, then fills them according to the item's type code,
 * delegating shared-link, game, club and forum cards to the private update helpers, which each
 * read the first media entry's memo. It also sets the time, date and timeline line, plus the
 * privacy, location and delete controls. The host keeps only a weak reference to the last bound
 * view, which onRestore uses to reapply the line flag. Deleting goes through a confirm dialog
 * whose callback fires a notification carrying the item id.
 */
package com.zalsabex.buzz.ui.timeline.cell;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.bars.beetalkapi.BTBarThreadExternalImageView;
import com.zalsabex.bars.beetalkapi.BarAPI;
import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzCommentRequestQueue;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBClubShareInfo;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.buzz.post.images.BBBuzzTimeLineImageDisplayView;
import com.zalsabex.buzz.post.privacy.BTBuzzPrivacyListActivity;
import com.zalsabex.buzz.ui.BBVoiceNoteView;
import com.zalsabex.locationservice.location.BBMapLocationDetailActivity;
import com.veltenex.bridge.model.ShareMessage;
import com.veltenex.common.AccountInfo;
import com.veltenex.common.AppConfig;
import com.veltenex.manager.ImageCache;
import com.veltenex.manager.UserSession;
import com.veltenex.manager.VoiceManager;
import com.veltenex.manager.navigator.ProfileNavigator;
import com.veltenex.model.share.BuzzLinkItem;
import com.veltenex.model.share.BuzzMediaItem;
import com.veltenex.model.share.ForumShareInfo;
import com.veltenex.ui.base.BaseItemHost;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmDialog;
import com.veltenex.ui.control.OnLinkClickListener;
import com.veltenex.util.Logger;
import com.veltenex.util.MediaUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.StringUtils;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ViewHelper;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;

public class BBBuzzTimeLineBuddyItemHost extends BaseItemHost<BBBuzzItemInfo> {

    /**
     * Created on first use by __showDeletePopup and then reused for every later delete prompt from
     * this host.
     */
    private BBPopupDeleteConfirmBoxCallback callbackDelete;

    /**
     * Weak, so the host does not keep a recycled or detached row alive; onBindData replaces it on
     * each bind and onRestore reads it.
     */
    private WeakReference<BBTimeLineBuddyItemView> m_itemView;
    /**
     * Recomputed from the item timestamp on every successful bind, so it reflects the most
     * recently bound data, not a value given to setDateStr.
     */
    private String dateStr;
    private boolean mShowDate = false;         //是否显示日期
    private boolean mShowLine = true;          //是否显示时间线
    private boolean isDirty;

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) { this.dateStr = dateStr; }

    public void setDirty(){
        isDirty = true;
    }

    public boolean getShowDate() {
        return mShowDate;
    }

    public void setShowDate(boolean showDate) {
        this.mShowDate = showDate;
    }

    public boolean getShowLine() {
        return mShowLine;
    }

    public void setShowLine(boolean flag) {
        this.mShowLine = flag;
    }

    protected int _getViewResId() {
        return 0;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public View createUI(Context context) {
        return new BBTimeLineBuddyItemView(context);
    }

    /**
     * Accepts only rows built by createUI; a null view or any other view type returns false.
     */
    public boolean isRightView(View view) {
        return view != null && (view instanceof BBTimeLineBuddyItemView);
    }

    /**
     * Every branch below sets visibility and listeners explicitly, because the same row may last
     * have shown an item of another type.
     */
    public void onBindData(View rawView) {
        // A zero timestamp returns before anything is touched, so the row keeps whatever the
        // previous bind left on it, listeners included.
        if (m_data.getTimeStamp() == 0)
            return;

        BBTimeLineBuddyItemView view = (BBTimeLineBuddyItemView) rawView;
        // The request time is stamped on the item and saved before the fetch for this item id and
        // comment version is queued.
        if (m_data.isNeedRequestComment()) {
            m_data.setLastRequestComment(TimeUtil.getCurrentTime());
            BBBuzzItemManager.getInstance().save(m_data);
            BBBuzzCommentRequestQueue.getInstance().add(m_data.getItemId(),m_data.getCommentVersion());
        }
        // The delete button appears only on the current user's own posts whose item state is 0;
        // INVISIBLE rather than GONE keeps its layout space, and the listener is cleared so a
        // reused row cannot delete another post.
        if (UserSession.getInstance().isCurrentUser(m_data.getUserId()) && m_data.getItemState() == 0) {
            view.deleteBtn.setVisibility(View.VISIBLE);
            view.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    __showDeletePopup(v);
                }
            });
        } else {
            view.deleteBtn.setVisibility(View.INVISIBLE);
            view.deleteBtn.setOnClickListener(null);
        }

        // Hidden up front; only the rich-content branch shows it again.
        view.imgPreview.setVisibility(View.GONE);
        // Tapping the row fires a navigate-to-item event with this item's id; the forum branch
        // later replaces this listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BBUIDLNotificationManager.getInstance().local.onNavigateToItem()
                        .fire(m_data.getItemId());
            }
        });

        // Each type code picks which panels show; any code not listed falls to default, which
        // shows the unsupported-content message.
        switch (m_data.getItemType()) {
            case 0:
                view.photoPanel.setVisibility(View.GONE);
                view.mUnsupportedView.setVisibility(View.GONE);
                // Type 0 shows only the memo text over the timeline background drawable, with
                // every media and sharing panel hidden.
                view.contentView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_common_buzz_timeline_bg));
                view.voiceView.setVisibility(View.GONE);
                view.photoInfo.setVisibility(View.GONE);
                view.contentSharingPanel.setVisibility(View.GONE);
                view.forumThreadThumbNetworkView.setVisibility(View.GONE);
                break;

            case 1: {
                view.photoPanel.setVisibility(View.VISIBLE);
                view.mUnsupportedView.setVisibility(View.GONE);
                view.contentView.setBackgroundDrawable(null);
                // Type 1 shows the photo cover built from all media entries and a tap on it fires
                // the timeline image-click event.
                Collection<BBBuzzMediaInfo> list = m_data.getReadonlyMediaList();
                view.voiceView.setVisibility(View.GONE);
                view.forumThreadThumbNetworkView.setVisibility(View.GONE);
                view.coverImage.setPhotoInfo(m_data.getReadonlyMediaList());
                view.coverImage.setVisibility(View.VISIBLE);
                view.contentSharingPanel.setVisibility(View.GONE);
                // The count label appears only for more than one entry, e.g. 3 entries gives "3 "
                // followed by the localized photos string.
                if (list.size() > 1) {
                    view.photoInfo.setText(String.format("%d %s", list.size(), ResourceHelper.getString(R.string.bt_photos)));
                    view.photoInfo.setVisibility(View.VISIBLE);
                } else {
                    view.photoInfo.setVisibility(View.GONE);
                }
                view.coverImage.setClickable(true);
                view.coverImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BBUIDLNotificationManager.getInstance().onTimelineImageClick()
                                .fire(m_data.getItemId());

                    }
                });
            }
            break;
            // Type 2 shows only the voice note, taken from the first media entry's file id.
            case 2: {
                view.photoPanel.setVisibility(View.VISIBLE);
                view.mUnsupportedView.setVisibility(View.GONE);
                view.contentView.setBackgroundDrawable(null);
                view.coverImage.setVisibility(View.GONE);
                view.photoInfo.setVisibility(View.GONE);
                view.contentSharingPanel.setVisibility(View.GONE);
                view.forumThreadThumbNetworkView.setVisibility(View.GONE);
                // Cleared so a tap on a hidden cover left over from a photo bind does nothing
                // here.
                view.coverImage.setOnClickListener(null);

                view.voiceView.setVisibility(View.VISIBLE);
                view.voiceView.init();
                Iterator<BBBuzzMediaInfo> iter = m_data.getReadonlyMediaList().iterator();
                // With no media entry the voice view stays visible after init but gets no file.
                if (iter.hasNext()) {
                    final String fileId = iter.next().getFileId();
                    view.voiceView.setVoiceInfo(fileId, m_data.getVoiceLength());

                    // 时长未知时从语音文件读取时长
                    if (m_data.getVoiceLength() == 0) {
                        // A stored length of 0 triggers a download of the voice file; the callback
                        // then reads its length from the file.
                        VoiceManager.getInstance().requestVoice(fileId, new Runnable() {
                            @Override
                            public void run() {
                                String voicePath = VoiceManager.getInstance().getVoiceFilePath(fileId);
                                // The media duration is in milliseconds and is truncated to whole
                                // seconds, e.g. 4500 gives 4 while 800 gives 0.
                                int duration = MediaUtil.getDuration(voicePath) / 1000;
                                // A zero result is not saved, and the length is checked again so a
                                // value set meanwhile is not overwritten.
                                if (duration > 0 && m_data.getVoiceLength() == 0) {
                                    m_data.setVoiceLength(duration);
                                    // Persisting the measured length means later binds skip the
                                    // download because getVoiceLength() is no longer 0.
                                    DatabaseManager.getBuzzItemDao().save(m_data);
                                    view.voiceView.setVoiceLengthText(duration);
                                }
                            }
                        });
                    }
                }
            }
            break;
            // Type 4 shows the cover image like type 1 but never shows the count label.
            case 4: {
                view.photoPanel.setVisibility(View.VISIBLE);
                view.mUnsupportedView.setVisibility(View.GONE);
                view.contentView.setBackgroundDrawable(null);
                view.voiceView.setVisibility(View.GONE);
                view.coverImage.setPhotoInfo(m_data.getReadonlyMediaList());
                view.coverImage.setVisibility(View.VISIBLE);

                view.photoInfo.setVisibility(View.GONE);
                view.contentSharingPanel.setVisibility(View.GONE);
                view.forumThreadThumbNetworkView.setVisibility(View.GONE);
                view.coverImage.setClickable(true);
                view.coverImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BBUIDLNotificationManager.getInstance().onTimelineImageClick()
                                .fire(m_data.getItemId());

                    }
                });
            }
            break;
            // Type 3 shows only the web preview image, whose URL comes from updateRichContentUI.
            case 3:
                view.photoPanel.setVisibility(View.VISIBLE);
                view.mUnsupportedView.setVisibility(View.GONE);
                view.contentView.setBackgroundDrawable(null);
                view.photoInfo.setVisibility(View.GONE);
                view.coverImage.setOnClickListener(null);
                view.coverImage.setVisibility(View.GONE);
                view.contentSharingPanel.setVisibility(View.GONE);
                view.voiceView.setVisibility(View.GONE);
                view.forumThreadThumbNetworkView.setVisibility(View.GONE);
                view.imgPreview.setVisibility(View.VISIBLE);

                updateRichContentUI(view);
                break;

            // Types 5, 6 and 7 share the content-sharing card over the timeline background and
            // differ only in the helper that fills it.
            case 5:
                view.photoPanel.setVisibility(View.GONE);
                view.mUnsupportedView.setVisibility(View.GONE);
                view.contentView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_common_buzz_timeline_bg));
                view.photoInfo.setVisibility(View.GONE);
                view.coverImage.setOnClickListener(null);
                view.coverImage.setVisibility(View.GONE);
                view.voiceView.setVisibility(View.GONE);
                view.imgPreview.setVisibility(View.GONE);
                view.forumThreadThumbNetworkView.setVisibility(View.GONE);
                view.contentSharingPanel.setVisibility(View.VISIBLE);

                updateContentSharingUI(view);
                break;
            case 6:
                view.photoPanel.setVisibility(View.GONE);
                view.mUnsupportedView.setVisibility(View.GONE);
                view.contentView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_common_buzz_timeline_bg));
                view.photoInfo.setVisibility(View.GONE);
                view.coverImage.setOnClickListener(null);
                view.coverImage.setVisibility(View.GONE);
                view.voiceView.setVisibility(View.GONE);
                view.imgPreview.setVisibility(View.GONE);
                view.forumThreadThumbNetworkView.setVisibility(View.GONE);
                view.contentSharingPanel.setVisibility(View.VISIBLE);

                updateGameUrlSharingUI(view);
                break;
            case 7: {
                view.photoPanel.setVisibility(View.GONE);
                view.mUnsupportedView.setVisibility(View.GONE);
                view.contentView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_common_buzz_timeline_bg));
                view.photoInfo.setVisibility(View.GONE);
                view.coverImage.setOnClickListener(null);
                view.coverImage.setVisibility(View.GONE);
                view.voiceView.setVisibility(View.GONE);
                view.imgPreview.setVisibility(View.GONE);
                view.forumThreadThumbNetworkView.setVisibility(View.GONE);
                view.contentSharingPanel.setVisibility(View.VISIBLE);
                updateClubInviting(view);
            }
            break;
            // Type 8 uses a plain white background; the forum thumbnail's visibility is left to
            // updateForumSharingUI, which shows it.
            case 8:
                view.photoPanel.setVisibility(View.GONE);
                view.mUnsupportedView.setVisibility(View.GONE);
                view.contentView.setBackgroundColor(Color.WHITE);
                view.photoInfo.setVisibility(View.GONE);
                view.coverImage.setOnClickListener(null);
                view.coverImage.setVisibility(View.GONE);
                view.voiceView.setVisibility(View.GONE);
                view.imgPreview.setVisibility(View.GONE);
                view.contentSharingPanel.setVisibility(View.VISIBLE);
                updateForumSharingUI(view);
                break;
            default:
                view.photoPanel.setVisibility(View.GONE);
                view.voiceView.setVisibility(View.GONE);
                view.photoInfo.setVisibility(View.GONE);
                view.contentSharingPanel.setVisibility(View.GONE);
                view.forumThreadThumbNetworkView.setVisibility(View.GONE);
                view.mUnsupportedView.setVisibility(View.VISIBLE);
                break;
        }
        String memo = m_data.getMemo();
        // An empty or null memo clears the text and hides it, so no stale text from the previous
        // item remains.
        if (TextUtils.isEmpty(memo)) {
            view.message.setText(null);
            view.message.setVisibility(View.GONE);
        } else {
            view.message.setVisibility(View.VISIBLE);
            view.message.enableURL();
            // Links in the memo open through ProfileNavigator with the loading string as the
            // progress text.
            view.message.setOnLinkClickListener(new OnLinkClickListener() {
                @Override
                public void onLinkClicked(Context context, String url) {
                    ProfileNavigator.openUrl(context, url, ResourceHelper.getString(R.string.hud_loading), -1, false);
                }
            });
            view.message.setEmojiText(memo);
        }

        view.labTime.setText(TimeUtil.getTimeString(m_data.getTimeStamp()));
        // Stored for callers of getDateStr; it is computed even when the date column is hidden.
        dateStr = TimeUtil.getDateString(m_data.getTimeStamp());
        // The date column shows a two-digit day and a short month name; when hidden it uses
        // INVISIBLE so it still takes space and rows line up.
        if (mShowDate) {
            view.dayLabel.setText(TimeUtil.formatTime("dd", m_data.getTimeStamp()));
            view.monthLabel.setText(TimeUtil.formatTime("MMM", m_data.getTimeStamp()));

            view.dayLabel.setVisibility(View.VISIBLE);
            view.monthLabel.setVisibility(View.VISIBLE);
            view.dateHolder.setVisibility(View.VISIBLE);
        } else {
            view.dateHolder.setVisibility(View.INVISIBLE);
            view.dayLabel.setVisibility(View.INVISIBLE);
            view.monthLabel.setVisibility(View.INVISIBLE);
        }
        if (mShowLine) {
            view.line.setVisibility(View.VISIBLE);
        } else {
            view.line.setVisibility(View.GONE);
        }

        // Privacy icons are shown only for the current user's posts.
        if (UserSession.getInstance().isCurrentUser(m_data.getUserId())) {
            // Each share mode 1 to 3 selects its own label drawable, and any other value hides the
            // icon.
            switch (m_data.getShareMode()) {
                case 1:
                    view.privacyIcon.setImageDrawable(ResourceHelper.getDrawable(R.drawable.label_private_icon));
                    view.privacyIcon.setVisibility(View.VISIBLE);
                    view.privacyIcon.setOnClickListener(null);
                    break;
                case 2:
                    view.privacyIcon.setImageDrawable(ResourceHelper.getDrawable(R.drawable.label_circle_icon));
                    view.privacyIcon.setVisibility(View.VISIBLE);

                    view.privacyIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The view's context is cast to Activity, so the row must live in an
                            // Activity for this tap to work.
                            BTBuzzPrivacyListActivity.showPrivacyList((Activity) v.getContext(), m_data.getItemId());
                        }
                    });
                    break;
                case 3:
                    view.privacyIcon.setImageDrawable(ResourceHelper.getDrawable(R.drawable.label_public_icon));
                    view.privacyIcon.setVisibility(View.VISIBLE);
                    view.privacyIcon.setOnClickListener(null);
                    break;
                default:
                    view.privacyIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            view.privacyIcon.setVisibility(View.INVISIBLE);
            view.privacyIcon.setOnClickListener(null);
        }

        // getLocationInfo() must be non-null here; the icon shows only when it carries an address,
        // and a tap opens the map detail for that location.
        if (m_data.getLocationInfo().address != null) {
            view.locationIcon.setVisibility(View.VISIBLE);
            view.locationIcon.setImageDrawable(ResourceHelper.getDrawable(R.drawable.location_icon_s));
            view.locationIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BBMapLocationDetailActivity.showLocation(v.getContext(), m_data.getLocationInfo());
                }
            });
        } else {
            view.locationIcon.setVisibility(View.GONE);
        }
        // The previous reference is cleared before a new one to the current row is stored for
        // onRestore.
        if (m_itemView != null)
            m_itemView.clear();
        m_itemView = new WeakReference<>(view);
    }

    /**
     * Fills the sharing card from the club data parsed from the first media entry's memo, swapping
     * the image preview for an avatar built from the club's icon id.
     */
    private void updateClubInviting(BBTimeLineBuddyItemView view){
        try {
            Iterator<BBBuzzMediaInfo> iter = m_data.getReadonlyMediaList().iterator();
            // An empty media list leaves the panel as it was, since next() would throw.
            if (!iter.hasNext()) {
                return;
            }
            BBBuzzMediaInfo mediaInfo = iter.next();
            BBClubShareInfo clubShareInfo = new BBClubShareInfo();
            clubShareInfo.fromTransferString(mediaInfo.getMemo());
            view.contentSharingTitle.setText(clubShareInfo.getName());
            view.contentSharingDesc.setText(clubShareInfo.getDetail());
            view.contentSharingImgPreview.setVisibility(View.GONE);
            view.avatarControl2.setVisibility(View.VISIBLE);
            view.avatarControl2.setAvatarId(clubShareInfo.getIconId());
        }catch (IllegalStateException e){
            Logger.logException(e);
        }
    }

    /**
     * Parses the first media entry's memo as a share message and loads its image URL through the
     * shared image loader; the layout's default and error thumbnails cover loading and failure.
     */
    private void updateRichContentUI(BBTimeLineBuddyItemView view) {
        try {
            Iterator<BBBuzzMediaInfo> iter = m_data.getReadonlyMediaList().iterator();
            // With no media entry the preview keeps its default thumbnail from the constructor or
            // whatever a previous bind loaded.
            if (!iter.hasNext()) {
                return;
            }
            BBBuzzMediaInfo mediaInfo = iter.next();
            ShareMessage richMessage = new ShareMessage(mediaInfo.getMemo());

            view.imgPreview.setImageUrl(richMessage.getImageUrl(), ImageCache.getInstance().getImageLoader());
        } catch (IllegalStateException e) {
            Logger.logException(e);
        }
    }

    /**
     * Fills the link card from the first media entry's memo; with an empty list it only logs the
     * item id and leaves the card as it was.
     */
    private void updateContentSharingUI(BBTimeLineBuddyItemView view) {
        try {
            if (m_data.getReadonlyMediaList().iterator().hasNext()) {
                BBBuzzMediaInfo mediaInfo = m_data.getReadonlyMediaList().iterator().next();
                BuzzLinkItem linkItem = new BuzzLinkItem();
                linkItem.fromTransferString(mediaInfo.getMemo());
                // An empty title falls back to the link's URL.
                if (StringUtils.isNotEmpty(linkItem.getTitle())) {
                    view.contentSharingTitle.setText(linkItem.getTitle());
                } else {
                    view.contentSharingTitle.setText(linkItem.getUrl());
                }
                // Without description text, the URL becomes the description only when the type id
                // is -1; otherwise it is set empty so no older text stays.
                if (StringUtils.hasText(linkItem.getDescription())) {
                    view.contentSharingDesc.setText(linkItem.getDescription());
                } else if (linkItem.getTypeId() == -1) {
                    view.contentSharingDesc.setText(linkItem.getUrl());
                } else {
                    view.contentSharingDesc.setText("");
                }
                // The image preview replaces the avatar that the club branch may have shown on
                // this reused row.
                view.contentSharingImgPreview.setVisibility(View.VISIBLE);
                view.avatarControl2.setVisibility(View.GONE);
                // A URL that fails isValidUrl gets the placeholder image instead of a network
                // load.
                if (StringUtils.isValidUrl(linkItem.getImageUrl())) {
                    view.contentSharingImgPreview.setImageUrl(linkItem.getImageUrl(), ImageCache.getInstance().getImageLoader());
                } else {
                    ViewHelper.setPlaceholder(view.contentSharingImgPreview);
                }
            } else {
                AppConfig.logDebug("updateContentSharingUI empty content info item ID:" + m_data.getItemId());
            }

        } catch (IllegalStateException e) {
            Logger.logException(e);
        }
    }

    /**
     * Same title, description and image rules as updateContentSharingUI, but the memo is parsed as
     * a BuzzMediaItem and an empty list returns silently.
     */
    private void updateGameUrlSharingUI(BBTimeLineBuddyItemView view) {
        try {
            Iterator<BBBuzzMediaInfo> iter = m_data.getReadonlyMediaList().iterator();
            if (!iter.hasNext()) {
                return;
            }
            BBBuzzMediaInfo mediaInfo = iter.next();

            BuzzMediaItem mediaItem = new BuzzMediaItem();
            mediaItem.fromTransferString(mediaInfo.getMemo());
            if (StringUtils.isNotEmpty(mediaItem.getTitle())) {
                view.contentSharingTitle.setText(mediaItem.getTitle());
            } else {
                view.contentSharingTitle.setText(mediaItem.getUrl());
            }
            if (StringUtils.hasText(mediaItem.getDescription())) {
                view.contentSharingDesc.setText(mediaItem.getDescription());
            } else if (mediaItem.getTypeId() == -1) {
                view.contentSharingDesc.setText(mediaItem.getUrl());
            } else {
                view.contentSharingDesc.setText("");
            }
            view.contentSharingImgPreview.setVisibility(View.VISIBLE);
            // Hidden here as well as in onBindData, since the card shares its area with the forum
            // thumbnail.
            view.forumThreadThumbNetworkView.setVisibility(View.GONE);
            view.avatarControl2.setVisibility(View.GONE);
            if (StringUtils.isValidUrl(mediaItem.getImageUrl())) {
                view.contentSharingImgPreview.setImageUrl(mediaItem.getImageUrl(), ImageCache.getInstance().getImageLoader());
            } else {
                ViewHelper.setPlaceholder(view.contentSharingImgPreview);
            }

        } catch (IllegalStateException e) {
            Logger.logException(e);
        }
    }

    /**
     * Shows the forum thumbnail in place of the image preview and avatar before any data is read,
     * so with an empty list the thumbnail shows with its previous content.
     */
    private void updateForumSharingUI(BBTimeLineBuddyItemView view) {
        try {
            view.avatarControl2.setVisibility(View.GONE);
            view.contentSharingImgPreview.setVisibility(View.GONE);
            view.forumThreadThumbNetworkView.setVisibility(View.VISIBLE);
            Iterator<BBBuzzMediaInfo> iter = m_data.getReadonlyMediaList().iterator();

            if (iter.hasNext()) {
                BBBuzzMediaInfo mediaInfo = iter.next();
                final ForumShareInfo forumShareInfo = new ForumShareInfo();
                forumShareInfo.fromTransferString(mediaInfo.getMemo());

                view.forumThreadThumbNetworkView.setImageWithWithForumShareInfo(forumShareInfo);
                view.contentSharingDesc.setText(forumShareInfo.getDescription());
                view.contentSharingTitle.setText(forumShareInfo.getTitle());
                // Replaces the row-wide listener set in onBindData, so a tap opens the forum post
                // by forum, thread and post id instead of navigating to the buzz item.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BarAPI.navigatePostView(v, forumShareInfo.getForumId(), forumShareInfo.getThreadId(), AccountInfo.postViewSource, forumShareInfo.getPostId());
                    }
                });
            }

        } catch (IllegalStateException e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onReuse(View rawView) {


    }

    /**
     * Reapplies only the line flag, since setShowLine can change after the last bind; nothing
     * happens when no row was bound or it has been collected.
     */
    @Override
    public void onRestore() {
        if (m_itemView != null) {
            BBTimeLineBuddyItemView view = m_itemView.get();
            if (view != null) {
                if (mShowLine) {
                    view.line.setVisibility(View.VISIBLE);
                } else {
                    view.line.setVisibility(View.GONE);
                }
            }
        }

    }

    public void updateSingleDisplayImage() {
        if (m_itemView != null) {
            BBTimeLineBuddyItemView view = m_itemView.get();
        }
    }

    /**
     * The dialog appears centered on the tapped view, and the same callback object serves every
     * prompt from this host.
     */
    final void __showDeletePopup(View view) {
        if (callbackDelete == null)
            callbackDelete = new BBPopupDeleteConfirmBoxCallback(this);
        ConfirmDialog popup = new ConfirmDialog(view.getContext(), ResourceHelper.getString(R.string.text_confirm_delete_buzz));

        popup.setCallback(callbackDelete);
        popup.showAtCenter(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (m_itemView != null) {
            BBTimeLineBuddyItemView view = m_itemView.get();
        }
    }

    /**
     * Static, so it holds the host only through its own field; confirmation reads the item id from
     * the host's current data at click time.
     */
    static class BBPopupDeleteConfirmBoxCallback implements ConfirmBoxCallback {

        final BBBuzzTimeLineBuddyItemHost host;
        BBPopupDeleteConfirmBoxCallback(BBBuzzTimeLineBuddyItemHost host) {
            this.host = host;
        }

        @Override
        public void onBBPopupConfirmBoxButtonClicked(boolean isCanceled) {
            // A canceled dialog does nothing; a confirm fires the deleting-post notification with
            // the item id.
            if (!isCanceled)
                BBUIDLNotificationManager.getInstance().local
                        .onDeletingPost()
                        .fire(((BBBuzzItemInfo) host.m_data).getItemId());
        }

    }

    /**
     * Row view holding cached references to the inflated layout's children, so binding never has
     * to search the view tree again.
     */
    static class BBTimeLineBuddyItemView extends RelativeLayout {

        BTBarThreadExternalImageView forumThreadThumbNetworkView;
        BTEmojiTextView message;
        TextView labTime;
        TextView dayLabel;
        TextView monthLabel;
        TextView photoInfo;
        BBBuzzTimeLineImageDisplayView coverImage;


        ImageView dateHolder;
        View contentView;
        BBVoiceNoteView voiceView;
        View photoPanel;
        View line;
        ImageButton deleteBtn;
        ImageView privacyIcon;
        ImageView locationIcon;
        TextView mUnsupportedView;
        NetworkImageView imgPreview;
        RelativeLayout contentSharingPanel;
        LinearLayout contentSharingLayout;
        TextView contentSharingTitle;
        TextView contentSharingDesc;
        NetworkImageView contentSharingImgPreview;
        BBAvatarControl2 avatarControl2;

        public BBTimeLineBuddyItemView(Context context) {
            this(context, null);
        }

        /**
         * Inflates the row layout into this RelativeLayout, then looks up each child once; the
         * casts require the layout's ids to match these widget types.
         */
        public BBTimeLineBuddyItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
            inflate(context, R.layout.bt_buzz_timeline_item_view, this);

            forumThreadThumbNetworkView = (BTBarThreadExternalImageView) findViewById(R.id.bar_thread_image_id);
            message = (BTEmojiTextView) findViewById(R.id.dl_item_message);
            labTime = (TextView) findViewById(R.id.dl_item_time);
            dayLabel = (TextView) findViewById(R.id.dl_item_day);
            monthLabel = (TextView) findViewById(R.id.dl_item_month);
            photoInfo = (TextView) findViewById(R.id.dl_item_photo_info);
            coverImage = (BBBuzzTimeLineImageDisplayView) findViewById(R.id.dl_item_image);
            dateHolder = (ImageView) findViewById(R.id.dl_date_holder);
            contentView = findViewById(R.id.dl_item_background);
            voiceView = (BBVoiceNoteView) findViewById(R.id.dl_voice);
            photoPanel = findViewById(R.id.dl_photo_panel);
            line = findViewById(R.id.dl_timeline_bg);
            deleteBtn = (ImageButton) findViewById(R.id.dl_item_btn_delete);
            privacyIcon = (ImageView) findViewById(R.id.dl_item_privacy);
            locationIcon = (ImageView) findViewById(R.id.dl_item_location);
            mUnsupportedView = (TextView) findViewById(R.id.dl_item_unsupported_message);
            mUnsupportedView.setText(ResourceHelper.getString(R.string.label_buzz_media_item_unsupported));
            imgPreview = (NetworkImageView) findViewById(R.id.img_preview);
            // Both network images show the web thumbnail while loading and when a load fails.
            imgPreview.setDefaultImageResId(R.drawable.web_thumbnail);
            imgPreview.setErrorImageResId(R.drawable.web_thumbnail);

            contentSharingPanel = (RelativeLayout) findViewById(R.id.content_sharing_panel);
            contentSharingLayout = (LinearLayout) findViewById(R.id.content_sharing_layout);
            contentSharingTitle = (TextView) findViewById(R.id.content_sharing_item_title);
            contentSharingDesc = (TextView) findViewById(R.id.content_sharing_item_description);
            contentSharingImgPreview = (NetworkImageView) findViewById(R.id.content_sharing_img_preview);
            contentSharingImgPreview.setDefaultImageResId(R.drawable.web_thumbnail);
            contentSharingImgPreview.setErrorImageResId(R.drawable.web_thumbnail);
            avatarControl2 = (BBAvatarControl2) findViewById(R.id.avatar_preview);
            // The sharing card starts hidden; only types 5 to 8 show it.
            contentSharingPanel.setVisibility(View.GONE);
        }
    }


}
