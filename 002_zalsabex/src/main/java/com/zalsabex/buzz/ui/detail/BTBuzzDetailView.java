/*
 * Shows the detail screen for one buzz item and handles actions on it. onViewInit binds the
 * author, text, mentions, comments and time, then shows one content panel chosen by the item type,
 * then sets up the report, delete and failure controls, the privacy icon, the location and the
 * comment editor. Event listeners are added in onInstallBBNotification and onShowView and removed
 * by their mirror methods onFreeBBNotification and onHideView, with the same names and listener
 * objects. The visibility of the comment editor links showCommentBox, onKeyboardShow,
 * onKeyboardHide and dispatchTouchEvent. Reporting is two menus deep: displayOptionMenu, then
 * displayReportMenu, then a text popup, all routed through onMenuItemClick.
 */
package com.zalsabex.buzz.ui.detail;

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
import com.zalsabex.bars.beetalkapi.BTBarThreadExternalImageView;
import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.event.Subscriber;
import com.zalsabex.buzz.manager.BBClubShareInfo;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.buzz.ui.BBMentionUserControl;
import com.zalsabex.buzz.ui.BBVoiceNoteView;
import com.zalsabex.buzz.ui.BTBuzzLikePopup;
import com.zalsabex.buzz.ui.BTBuzzPopupHelper;
import com.zalsabex.buzz.ui.comment.BBBuzzCommentItemHostSection;
import com.zalsabex.buzz.ui.comment.BBBuzzDetailCommentListViewHost;
import com.zalsabex.buzz.ui.image.BBBuzzImageBrowserSimpleActivity;
import com.zalsabex.buzz.ui.post.BBBuzzItemMultiImageDisplayView;
import com.zalsabex.buzz.ui.post.BBBuzzItemSingleImageDisplayView;
import com.zalsabex.gameapi.GameAPI;
import com.zalsabex.gameapi.IGameAPI;
import com.veltenex.account.AccountInfo;
import com.veltenex.bridge.model.ShareMessage;
import com.veltenex.data.BundleSource;
import com.veltenex.data.RequestId;
import com.veltenex.data.share.BuzzGameItem;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.data.share.BuzzMediaItem;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.manager.AccountManager;
import com.veltenex.manager.DeviceCheck;
import com.veltenex.manager.ImageCache;
import com.veltenex.manager.UserSession;
import com.veltenex.manager.VoiceManager;
import com.veltenex.manager.notification.GlobalNotificationManager;
import com.veltenex.notify.NotificationListener;
import com.veltenex.notify.core.ChatEvents;
import com.veltenex.notify.core.EventBus2;
import com.veltenex.notify.core.EventListener;
import com.veltenex.notify.core.ItemEventListener;
import com.veltenex.platform.DeviceCompat;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBAvatarControl;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BTEmojiEditText;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.ui.control.BasePopup;
import com.veltenex.ui.control.ConfirmDialog;
import com.veltenex.ui.control.KeyboardHelper;
import com.veltenex.ui.control.MenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.StringUtils;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ViewHelper;

import java.util.Collection;
import java.util.Iterator;

public class BTBuzzDetailView extends BBBaseCloseActionView implements MenuItemClickListener {
    public static final int TIMEOUT_MILLIS = 10000;
    /**
     * Report-reason tags 60 to 64 are kept apart from MENU_REPORT_BUZZ (0), so one switch in
     * onMenuItemClick can tell the top-level option from a chosen reason.
     */
    private static final int MENU_COPYRIGHT_INFRINGEMENT = 62;
    private static final int MENU_OTHERS = 63;
    private static final int MENU_PORN = 60;
    private static final int MENU_SCAM = 61;
    private static final int MENU_SCAM_ADS = 64;
    /**
     * The single tag used by displayOptionMenu; onMenuItemClick answers it by opening the reason
     * menu.
     */
    public static final int MENU_REPORT_BUZZ = 0;
    /**
     * Created only when null in onViewInit, so a repeated onViewInit reuses it; onDestroy calls
     * its onDestroy and clears it.
     */
    BBBuzzDetailCommentListViewHost m_commentListViewHost;
    ScrollView scrollView;
    BTBuzzPopupHelper mHelper;
    private LinearLayout m_imageLayout;
    private TextView label;
    private BBMentionUserControl m_mentionUserView;
    /**
     * Replaced by a new callback each time showFailedMenu runs.
     */
    private BTBuzzDetailView$BBFailedPopupMenuCallback m_menuFailedCallback;
    BBVoiceNoteView m_voiceView;
    private View viewEditComment;
    BTEmojiEditText editEmoji;
    ImageButton sendBtn;
    View failedView;
    View layoutCommentButton;
    /**
     * showCommentBox resets this to 0 before opening a plain comment box.
     */
    int replyUserId;
    private ImageButton btnReport;
    ImageButton btnDelete;
    /**
     * Used by onShowView to request game info for items of type 4 and 6.
     */
    IGameAPI gameApi = new GameAPI();
    /**
     * Looked up in initContentSharingPanel and made visible only by setClubInvitingView, which
     * puts the club icon in it.
     */
    BBAvatarControl2 avatarControl;

    // rich message ui
    RelativeLayout mRichPanel;
    RelativeLayout smallLayout;
    RelativeLayout bigLayout;
    TextView itemTitle;
    TextView itemDesc;
    NetworkImageView imgPreview;
    // content sharing
    RelativeLayout contentSharingPanel;
    LinearLayout contentSharingLayout;
    TextView contentSharingTitle;
    TextView contentSharingDesc;
    NetworkImageView contentSharingImgPreview;
    ImageView playIcon;
    // 8 forum view
    View mForumPanel;
    BTBarThreadExternalImageView mBTBarThreadThumbNetworkView;
    TextView mTitle;
    TextView mContentView;
    boolean isReportCallbkSet = false;

    /**
     * Set only for type 3 items, from getRichMessage; it stays null when the media list is empty,
     * and setRichInfoUI then does nothing.
     */
    ShareMessage richMessage; //the bundled RichMessageInfo
    /**
     * Built the first time showDeletePopup runs and reused by every later confirm dialog.
     */
    private BTBuzzDetailView$BBPopupDeleteConfirmBoxCallback callbackDelete;
    /**
     * Set by the constructor and read without null checks throughout, so the item passed in must
     * not be null.
     */
    BBBuzzItemInfo mItemInfo;
    private BTBuzzDetailView$BBCopyPopupMenuCallback m_menuCallback;

    /**
     * Listeners are created once with the view, so the same instances reach register and
     * unregister; removal pairs on the object, so a new instance in the free method would leave
     * the first one registered. This one is registered under two event names.
     */
    private EventListener m_onPostCommentSuccess = new BTBuzzDetailView$22(this);
    private NotificationListener m_onDisplayImageNotify = new BTBuzzDetailView$23(this);
    private NotificationListener m_onReplyComment = new BTBuzzDetailView$24(this);
    private ItemEventListener m_onCommentArrival = new BTBuzzDetailView$25(this);
    private ItemEventListener m_onDailyItemRemoved = new BTBuzzDetailView$26(this);
    private EventListener m_buddyListUpdate = new BTBuzzDetailView$27(this);
    private EventListener m_onPostItemSuccess = new BTBuzzDetailView$28(this);
    private ItemEventListener onCommentDelete = new BTBuzzDetailView$29(this);
    private NotificationListener m_navigateToTimeLineView = new BTBuzzDetailView$30(this);
    private EventListener mBanAck = new BTBuzzDetailView$31(this);
    int mToBanUser = -1;
    RequestId mBanRequestId;
    private Subscriber mBanUser = new BTBuzzDetailView$32(this);
    private NotificationListener m_onVoiceNotePlay = new BTBuzzDetailView$33(this);
    private NotificationListener m_onLongPressMenu = new BTBuzzDetailView$35(this);

    BTBuzzDetailView$SubmitTimer mSubmitTimer = new BTBuzzDetailView$SubmitTimer(this);
    NotificationListener mOnReportAck = new BTBuzzDetailView$38(this);
    NotificationListener mOnReportAckError = new BTBuzzDetailView$39(this);


    /**
     * Only stores the item; no view is looked up here, so every view field stays null until
     * onViewInit runs.
     */
    public BTBuzzDetailView(Context context, BBBuzzItemInfo itemInfo) {
        super(context);
        mItemInfo = itemInfo;
    }

    /**
     * Supplies the layout that onViewInit searches; the ids looked up there are cast and used
     * without null checks (sendBtn is the one exception), so each must exist in this layout.
     */
    protected int _getContentViewId() {
        return R.layout.bt_buzz_item_detail_view;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        // The caption is set first; then the author avatar and name are bound, each with its own
        // click listener.
        setCaption(ResourceHelper.getString(R.string.title_details));

        // set profile
        final BBAvatarControl avatar = (BBAvatarControl) findViewById(R.id.dl_item_avatar);
        avatar.setAvatarId(mItemInfo.getUserInfo().getAvatar());
        ViewHelper.setOnClickListener(this, R.id.dl_item_avatar, new BTBuzzDetailView$1(this));
        ViewHelper.setText(this, R.id.dl_item_username, mItemInfo.getUserInfo().getDisplayName());
        ViewHelper.setOnClickListener(this, R.id.dl_item_username, new BTBuzzDetailView$2(this));

        // set bubble text
        String message = mItemInfo.getMemo();
        BTEmojiTextView message_label = (BTEmojiTextView) findViewById(R.id.dl_item_message);
        // hide message view for empty message
        if (TextUtils.isEmpty(message)) {
            message_label.setText("");
            message_label.setVisibility(View.GONE);
        }else{
            // Links are enabled and a link click listener attached before the text is set; the
            // long-press listener is given the same message string.
            message_label.enableURL();
            message_label.setOnLinkClickListener(new BTBuzzDetailView$3(this));
            message_label.setEmojiText(message);
            message_label.setVisibility(View.VISIBLE);

            // long click menu
            message_label.setOnLongClickListener(new BTBuzzDetailView$4(this, message));
        }
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        m_voiceView = (BBVoiceNoteView) findViewById(R.id.dl_voice);

        // set mention user view
        m_mentionUserView = (BBMentionUserControl) findViewById(R.id.dl_item_mention_user);
        // Mention ids come straight from the item; the control decides how to show them.
        m_mentionUserView.setMentionUserIds(mItemInfo.getMentionUserIds());

        // set images
        m_imageLayout = (LinearLayout) findViewById(R.id.dl_item_pic);

        // set reply btn
        layoutCommentButton = findViewById(R.id.dl_item_btn_block);

        label = (TextView) this.findViewById(R.id.dl_item_label);
        // label must be found before setLabel runs. setLabel runs before the type switch, so for
        // type 8 setForumView later replaces the label text chosen here.
        setLabel();

        // set comments
        if (m_commentListViewHost == null) {
            // The comment section is built with false and attached to the comment container once.
            m_commentListViewHost = new BBBuzzDetailCommentListViewHost(new BBBuzzCommentItemHostSection(false));
            m_commentListViewHost.attach(findViewById(R.id.dl_item_comment));
        }
        // The host gets the item's read-only comment list.
        m_commentListViewHost.setData(mItemInfo.getReadonlyCommentList());

        // set time
        ViewHelper.setText(this, R.id.dl_item_time, TimeUtil.formatTime(mItemInfo.getTimeStamp()));
        //rich message panel
        initRichMessagePanel();
        initContentSharingPanel();
        initForumSharingPanel();

        // The item type picks which content panel is shown. The forum panel is hidden in every
        // case except 8, and most cases also hide the voice note view.
        switch (mItemInfo.getItemType()) {
            case 8:
                // Type 8 shows the forum panel and fills it from the first media memo; if the
                // media list is empty, setForumView returns early and the panel stays shown
                // without that data.
                mForumPanel.setVisibility(View.VISIBLE);
                setForumView();
                // for voice NOTE
                m_voiceView.setVisibility(View.GONE);
            break;
            // Type 0 shows neither images, forum nor voice note.
            case 0:
                mForumPanel.setVisibility(View.GONE);
                m_imageLayout.setVisibility(View.GONE);
                // for voice NOTE
                m_voiceView.setVisibility(View.GONE);
                break;
            case 1:
                mForumPanel.setVisibility(View.GONE);
                // category/pic
                Collection<BBBuzzMediaInfo> photos = mItemInfo.getReadonlyMediaList();
                View dailyView = null;
                if (photos.size() == 1) {
                    BBBuzzItemSingleImageDisplayView s = new BBBuzzItemSingleImageDisplayView(this.getContext());
                    dailyView = s;
                    s.setPhotoInfo(photos);
                    s.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    m_imageLayout.addView(dailyView);
                } else if (photos.size() > 1) {
                    BBBuzzItemMultiImageDisplayView m = new BBBuzzItemMultiImageDisplayView(this.getContext());
                    dailyView = m;
                    m.setPhotoInfo(photos);
                    m.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    // setScaleX(-1f) mirrors the grid horizontally, and only when the device
                    // supports RTL and the current layout is RTL; the single-image view is never
                    // mirrored.
                    if (DeviceCheck.isRtlSupported() && DeviceCompat.isRtl()) {
                        m.setScaleX(-1f);
                    }
                    m_imageLayout.addView(dailyView);
                }
                m_imageLayout.setVisibility(View.VISIBLE);

                // for voice NOTE
                m_voiceView.setVisibility(View.GONE);
                break;
            case 2:
                mForumPanel.setVisibility(View.GONE);
                // Type 2 uses only the first media entry, whose file id feeds the voice note view;
                // an empty list or a null first entry hides the voice view.
                Collection<BBBuzzMediaInfo> photos2 = mItemInfo.getReadonlyMediaList();
                Iterator<BBBuzzMediaInfo> it = photos2.iterator();
                if (it.hasNext()) {
                    BBBuzzMediaInfo info;
                    info = it.next();
                    if (info != null) {

                        // init runs before setVoiceInfo, and the image layout is hidden in favour
                        // of the voice view.
                        m_voiceView.init();
                        String fileid = info.getFileId();
                        m_voiceView.setVoiceInfo(fileid, mItemInfo.getVoiceLength());

                        m_imageLayout.setVisibility(View.GONE);
                        m_voiceView.setVisibility(View.VISIBLE);

                        // When the item carries a voice length of 0, the length is requested from
                        // VoiceManager for this file id, and the callback is given that file id.
                        if(mItemInfo.getVoiceLength() == 0)
                        {
                            VoiceManager.getInstance().requestVoiceLength(fileid, new BTBuzzDetailView$5(this,fileid));
                        }
                    } else {
                        m_voiceView.setVisibility(View.GONE);
                    }

                } else {
                    m_voiceView.setVisibility(View.GONE);

                }

                break;
            case 3:
                mForumPanel.setVisibility(View.GONE);
                // getRichMessage returns null on an empty media list; setRichInfoUI then leaves
                // the rich panel hidden as initRichMessagePanel left it.
                richMessage = this.getRichMessage();
                setRichInfoUI();
                // for voice NOTE
                m_voiceView.setVisibility(View.GONE);
                break;
            case 4:
                mForumPanel.setVisibility(View.GONE);

                // Type 4 always uses the single-image view with the whole media list, whatever its
                // size. onShowView also reads the first memo of this type as a game item.
                BBBuzzItemSingleImageDisplayView s = new BBBuzzItemSingleImageDisplayView(this.getContext());
                s.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                s.setPhotoInfo(mItemInfo.getReadonlyMediaList());
                m_imageLayout.addView(s);
                m_imageLayout.setVisibility(View.VISIBLE);

                // for voice NOTE
                m_voiceView.setVisibility(View.GONE);
                break;
            case 5:
                mForumPanel.setVisibility(View.GONE);
                BBBuzzMediaInfo contentSharingInfo;
                // An empty media list makes next() throw. The exception is logged and the
                // content-sharing setup is skipped, while the rest of the screen is still bound.
                try {
                    // Only the first media entry is read; its memo holds the shared link in
                    // transfer-string form.
                    contentSharingInfo = mItemInfo.getReadonlyMediaList().iterator().next();
                } catch (Exception e) {
                    Logger.logException(e);
                    break;
                }

                LinkItem itemInfo = new LinkItem();
                // fromTransferString fills the LinkItem from the memo; the title, description,
                // image and play-icon rules below read from it.
                itemInfo.fromTransferString(contentSharingInfo.getMemo());

                // set ui from memo content
                contentSharingLayout.setVisibility(View.VISIBLE);
                // for voice NOTE
                m_voiceView.setVisibility(View.GONE);
                // An empty title falls back to the URL. Since isNotEmpty is used, a title of only
                // spaces is still shown as is.
                if (StringUtils.isNotEmpty(itemInfo.getTitle()))
                    contentSharingTitle.setText(itemInfo.getTitle());
                else
                    contentSharingTitle.setText(itemInfo.getUrl());

                // The description uses isNotBlank, so an all-space description falls through: link
                // type -1 then shows the URL, and any other type shows "". For example, a blank
                // description with link type 2 gives an empty line.
                if (StringUtils.isNotBlank(itemInfo.getDescription()))
                    contentSharingDesc.setText(itemInfo.getDescription());
                else if (itemInfo.getLinkType() == -1)
                    contentSharingDesc.setText(itemInfo.getUrl());
                else
                    contentSharingDesc.setText("");

                // A valid image URL is loaded through the shared ImageCache loader; otherwise the
                // preview is cleared.
                if (StringUtils.isValidUrl(itemInfo.getImageUrl()))
                    contentSharingImgPreview.setImageUrl(itemInfo.getImageUrl(), ImageCache.getInstance().getImageLoader());
                else
                    ViewHelper.clearImage(contentSharingImgPreview);
                // The play icon is hidden first and shown only when the sub-meta tag equals
                // "video"; the null check comes first because equals is called on the tag.
                playIcon.setVisibility(View.GONE);
                if (contentSharingInfo.getSubMetaTag() != null && contentSharingInfo.getSubMetaTag().equals("video")) {
                    playIcon.setVisibility(View.VISIBLE);

                }
                contentSharingPanel.setVisibility(View.VISIBLE);
                // The click listener is given the parsed LinkItem.
                ViewHelper.setOnClickListener(this, R.id.content_sharing_panel, new BTBuzzDetailView$6(this, itemInfo));
                break;
            case 6:

                // As in case 5, an empty media list skips the content-sharing setup, hides the
                // forum panel and still binds the rest of the screen.
                BBBuzzMediaInfo mediaInfo;
                try {
                    mediaInfo = mItemInfo.getReadonlyMediaList().iterator().next();
                } catch (Exception e) {
                    Logger.logException(e);
                    mForumPanel.setVisibility(View.GONE);
                    break;
                }

                BuzzMediaItem mediaItemInfo = new BuzzMediaItem();
                // The memo is parsed as a BuzzMediaItem, and the same title, description and image
                // rules as case 5 follow, with getMediaType in place of the link type.
                mediaItemInfo.fromTransferString(mediaInfo.getMemo());

                // set ui from memo content
                contentSharingLayout.setVisibility(View.VISIBLE);
                // for voice NOTE
                m_voiceView.setVisibility(View.GONE);
                mForumPanel.setVisibility(View.GONE);
                if (StringUtils.isNotEmpty(mediaItemInfo.getTitle()))
                    contentSharingTitle.setText(mediaItemInfo.getTitle());
                else
                    contentSharingTitle.setText(mediaItemInfo.getUrl());

                if (StringUtils.isNotBlank(mediaItemInfo.getDescription()))
                    contentSharingDesc.setText(mediaItemInfo.getDescription());
                else if (mediaItemInfo.getMediaType() == -1)
                    contentSharingDesc.setText(mediaItemInfo.getUrl());
                else
                    contentSharingDesc.setText("");

                if (StringUtils.isValidUrl(mediaItemInfo.getImageUrl()))
                    contentSharingImgPreview.setImageUrl(mediaItemInfo.getImageUrl(), ImageCache.getInstance().getImageLoader());
                else
                    ViewHelper.clearImage(contentSharingImgPreview);

                contentSharingPanel.setVisibility(View.VISIBLE);

                // The panel click listener is given the parsed media item.
                ViewHelper.setOnClickListener(this, R.id.content_sharing_panel, new BTBuzzDetailView$7(this, mediaItemInfo));
                break;
            // Type -1 takes the same steps as the default branch.
            case -1:
                mForumPanel.setVisibility(View.GONE);
                // for voice NOTE
                m_voiceView.setVisibility(View.GONE);
                break;
            case 7:
                mForumPanel.setVisibility(View.GONE);
                // Type 7 shows a club card through setClubInvitingView.
                setClubInvitingView();
                break;
            default:
                mForumPanel.setVisibility(View.GONE);
                // for voice NOTE
                m_voiceView.setVisibility(View.GONE);
                break;
        }

        btnDelete = (ImageButton) findViewById(R.id.dl_item_btn_delete);
        btnReport = (ImageButton) findViewById(R.id.dl_item_btn_more);

        // The report button works only for a registered account looking at another user's item
        // that is not from a public account; in every other case it is hidden.
        if (AccountManager.getInstance().getAccountType() == AccountInfo.TYPE_REGISTERED
                && mItemInfo.getUserId() != UserSession.getInstance().getUserId()
                && !mItemInfo.isFromPublicAccount()) { //the integration point of report stuff
            btnReport.setOnClickListener(new BTBuzzDetailView$8(this));
        } else {
            btnReport.setVisibility(View.GONE);
        }
        failedView = findViewById(R.id.dl_item_failed);
        // set delete btn
        if (UserSession.getInstance().isCurrentUser(mItemInfo.getUserId())) {
            if (mItemInfo.getItemState() == 0) {
                btnDelete.setOnClickListener(new BTBuzzDetailView$9(this));
                btnDelete.setVisibility(View.VISIBLE);
                layoutCommentButton.setVisibility(View.VISIBLE);
                failedView.setVisibility(View.GONE);
            } else {
                btnDelete.setVisibility(View.GONE);
                layoutCommentButton.setVisibility(View.GONE);
                if (mItemInfo.isFailed()) {
                    failedView.setVisibility(View.VISIBLE);
                    failedView.setOnClickListener(new BTBuzzDetailView$10(this));
                } else {
                    failedView.setVisibility(View.GONE);
                }
            }
        } else {
            btnDelete.setVisibility(View.GONE);
            failedView.setVisibility(View.GONE);
            layoutCommentButton.setVisibility(View.VISIBLE);
        }

        //set privacy options
        ImageView shareIcon = (ImageView) findViewById(R.id.dl_item_privacy);
        // The privacy icon is set only on the user's own items. Share mode 2 gets a clickable
        // icon, modes 1 and 3 get icons with the click listener cleared, and any other mode hides
        // it.
        if (UserSession.getInstance().isCurrentUser(mItemInfo.getUserId())) {
            switch (mItemInfo.getShareMode()) {
                case 2:
                    shareIcon.setImageDrawable(ResourceHelper.getDrawable(R.drawable.label_circle_icon));
                    shareIcon.setVisibility(View.VISIBLE);
                    shareIcon.setOnClickListener(new BTBuzzDetailView$11(this));
                    break;

                case 1:
                    shareIcon.setImageDrawable(ResourceHelper.getDrawable(R.drawable.label_private_icon));
                    shareIcon.setVisibility(View.VISIBLE);
                    shareIcon.setOnClickListener(null);
                    break;
                case 3:
                    shareIcon.setImageDrawable(ResourceHelper.getDrawable(R.drawable.label_public_icon));
                    shareIcon.setVisibility(View.VISIBLE);
                    shareIcon.setOnClickListener(null);
                    break;
                default:
                    shareIcon.setVisibility(View.GONE);
                    break;
            }
        }

        //setup location
        String location = mItemInfo.getLocationInfo().address;
        TextView addressView = (TextView) findViewById(R.id.dl_item_address);
        if (!TextUtils.isEmpty(location)) {
            addressView.setText(location);
            addressView.setVisibility(View.VISIBLE);
            addressView.setOnClickListener(new BTBuzzDetailView$12(this));
        } else {
            addressView.setVisibility(View.GONE);
        }

        // Items from a public account or from a club hide the rate and comment buttons; all others
        // show them and attach their listeners.
        if (mItemInfo.isFromPublicAccount() || mItemInfo.isFromClub()) {
            ViewHelper.setVisibility(this, R.id.dl_item_btn_rate, View.GONE);
            ViewHelper.setVisibility(this, R.id.dl_item_btn_comments, View.GONE);
        } else {
            ViewHelper.setVisibility(this, R.id.dl_item_btn_rate, View.VISIBLE);
            ViewHelper.setVisibility(this, R.id.dl_item_btn_comments, View.VISIBLE);
            ViewHelper.setOnClickListener(this, R.id.dl_item_btn_rate, new BTBuzzDetailView$13(this));
            ViewHelper.setOnClickListener(this, R.id.dl_item_btn_comments, new BTBuzzDetailView$14(this));
        }

        viewEditComment = findViewById(R.id.dl_comment_edit);
        editEmoji = (BTEmojiEditText) findViewById(R.id.comment_content);
        sendBtn = (ImageButton) this.findViewById(R.id.comment_btn_send);
        // sendBtn is the only looked-up view checked for null; its starting state comes from the
        // editor text, so it starts disabled when the editor is empty.
        if (sendBtn != null) {
            sendBtn.setOnClickListener(new BTBuzzDetailView$15(this));
            this._setSendBtnState(sendBtn);
        }

        // A text watcher is added to the editor and a click listener to this whole view.
        editEmoji.addTextChangedListener(new BTBuzzDetailView$16(this));
        this.setOnClickListener(new BTBuzzDetailView$17(this));
    }

    /**
     * Picks the tag line above the content. The club flag wins over the item type; types 3, 5 and
     * 6 share one label, 7 and 8 have their own, and any other type leaves the label as the layout
     * has it.
     */
    private void setLabel()
    {
        if (mItemInfo.isFromClub())
        {
            label.setVisibility(View.VISIBLE);
            label.setText(ResourceHelper.getString(R.string.label_shared_fromclub));
        }
        else
        {
            switch (mItemInfo.getItemType()) {
                case 3:
                    label.setVisibility(View.VISIBLE);
                    label.setText(ResourceHelper.getString(R.string.label_shared_link));
                    break;
                case 7:
                    label.setVisibility(View.VISIBLE);
                    label.setText(ResourceHelper.getString(R.string.label_shared_club));
                    break;
                case 5:
                    label.setVisibility(View.VISIBLE);
                    label.setText(ResourceHelper.getString(R.string.label_shared_link));
                    break;
                case 6:
                    label.setVisibility(View.VISIBLE);
                    label.setText(ResourceHelper.getString(R.string.label_shared_link));
                    break;
                case 8:
                    label.setVisibility(View.VISIBLE);
                    label.setText(ResourceHelper.getString(R.string.label_shared_a_forum_post));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds the club card in the content-sharing panel, using avatarControl for the club icon in
     * place of the image preview. The preview is hidden before the media lookup, so an empty list
     * still leaves it hidden while the panel stays hidden as initContentSharingPanel left it.
     */
    private void setClubInvitingView() {
        contentSharingImgPreview.setVisibility(View.GONE);
        // extract invite club info
        BBBuzzMediaInfo mediaInfo;
        try {
            mediaInfo = mItemInfo.getReadonlyMediaList().iterator().next();
        } catch (Exception e) {
            Logger.logException(e);
            return;
        }

        BBClubShareInfo clubItemInfo = new BBClubShareInfo();
        // BBClubShareInfo is filled from the first memo, and its name, detail and icon id feed the
        // card; the click listener is given the parsed info.
        clubItemInfo.fromTransferString(mediaInfo.getMemo());

        // set ui from memo content
        contentSharingLayout.setVisibility(View.VISIBLE);
        // for voice NOTE
        m_voiceView.setVisibility(View.GONE);
        contentSharingTitle.setText(clubItemInfo.getName());
        contentSharingDesc.setText(clubItemInfo.getDetail());
        avatarControl.setVisibility(View.VISIBLE);
        avatarControl.setAvatarId(clubItemInfo.getIconId());
        playIcon.setVisibility(View.GONE);
        contentSharingPanel.setVisibility(View.VISIBLE);
        ViewHelper.setOnClickListener(this, R.id.content_sharing_panel, new BTBuzzDetailView$18(this, clubItemInfo));
    }

    /**
     * Fills the forum panel from the first media memo, read as ForumShareInfo, and sets the label
     * by share type: 1 and 2 each have their own text, and any other value gets the
     * shared-forum-post text. An empty media list returns early and leaves the label from
     * setLabel.
     */
    private void setForumView()
    {
        contentSharingImgPreview.setVisibility(View.GONE);
        // extract forum share info
        BBBuzzMediaInfo mediaInfo;
        try {
            mediaInfo = mItemInfo.getReadonlyMediaList().iterator().next();
        } catch (Exception e) {
            Logger.logException(e);
            return;
        }
        ForumShareInfo info = new ForumShareInfo();
        info.fromTransferString(mediaInfo.getMemo());
        mTitle.setText(info.getTitle());
        mContentView.setText(info.getContent());
        mBTBarThreadThumbNetworkView.setImageWithWithForumShareInfo(info);
        mForumPanel.setOnClickListener(new BTBuzzDetailView$19(this, info));
        switch (info.getShareType())
        {
            case 1:
                label.setText(R.string.label_created_a_forum_post);
                break;
            case 2:
                label.setText(R.string.label_created_forum_post_buzz);
                break;
            default:
                label.setText(R.string.label_shared_a_forum_post);
                break;
        }
    }

    /**
     * Finds the rich-message views. The default and error images are both the web thumbnail, so a
     * preview with no URL or a failed load shows the same placeholder; the panel starts hidden.
     */
    private void initRichMessagePanel() {
        mRichPanel = (RelativeLayout) findViewById(R.id.rich_message_panel);
        smallLayout = (RelativeLayout) findViewById(R.id.small_layout);
        bigLayout = (RelativeLayout) findViewById(R.id.big_layout);
        itemTitle = (TextView) findViewById(R.id.item_title);
        itemDesc = (TextView) findViewById(R.id.item_description);
        imgPreview = (NetworkImageView) findViewById(R.id.img_preview);
        // set icon image
        imgPreview.setDefaultImageResId(R.drawable.web_thumbnail);
        imgPreview.setErrorImageResId(R.drawable.web_thumbnail);
        mRichPanel.setVisibility(View.GONE);
    }

    /**
     * Finds the content-sharing views and gives the preview the same placeholder rules; the panel
     * starts hidden, so it appears only when a switch case or setClubInvitingView shows it.
     */
    private void initContentSharingPanel(){
        contentSharingPanel = (RelativeLayout) findViewById(R.id.content_sharing_panel);
        contentSharingLayout = (LinearLayout) findViewById(R.id.content_sharing_layout);
        contentSharingTitle = (TextView) findViewById(R.id.content_sharing_item_title);
        contentSharingDesc = (TextView) findViewById(R.id.content_sharing_item_description);
        contentSharingImgPreview = (NetworkImageView) findViewById(R.id.content_sharing_img_preview);
        avatarControl = (BBAvatarControl2) findViewById(R.id.avatar_preview);
        playIcon = (ImageView) findViewById(R.id.play_icon);
        // set icon image
        contentSharingImgPreview.setDefaultImageResId(R.drawable.web_thumbnail);
        contentSharingImgPreview.setErrorImageResId(R.drawable.web_thumbnail);
        contentSharingPanel.setVisibility(View.GONE);
    }

    /**
     * This panel is not hidden here; every branch of the type switch sets its visibility.
     */
    private void initForumSharingPanel()
    {
        mForumPanel = findViewById(R.id.forum_message_panel);
        mBTBarThreadThumbNetworkView = (BTBarThreadExternalImageView) findViewById(R.id.forum_thread_thumb);
        mTitle = (TextView) findViewById(R.id.bar_url_title);
        mContentView = (TextView)findViewById(R.id.bar_url_content);
    }

    /**
     * The large-layout flag shows exactly one of the big and small layouts; then the text, image
     * and click listener are set and the panel is shown.
     */
    private void setRichInfoUI() {
        if (richMessage != null) {
            itemTitle.setText(richMessage.getTitle());
            bigLayout.setVisibility(richMessage.isLargeLayout() ? View.VISIBLE : View.GONE);
            smallLayout.setVisibility(!richMessage.isLargeLayout() ? View.VISIBLE : View.GONE);
            itemDesc.setText(richMessage.getDescription());
            imgPreview.setImageUrl(richMessage.getImageUrl(), ImageCache.getInstance().getImageLoader());
            mRichPanel.setVisibility(View.VISIBLE);
            ViewHelper.setOnClickListener(this, R.id.rich_message_panel, new BTBuzzDetailView$20(this));
        }
    }

    /**
     * A new like popup is made each call, anchored to the given view and keyed by this item's id.
     */
    final void showLikePopup(View referenceView) {
        new BTBuzzLikePopup(getActivity())
                .showLikePanel(referenceView, mItemInfo.getItemId());
    }

    /**
     * Clearing replyUserId and restoring the generic hint drops any earlier reply target. The
     * editor takes focus before the keyboard is shown, and onKeyboardShow then shows the edit
     * area.
     */
    public void showCommentBox() {
        // clear shown hint
        replyUserId = 0;
        editEmoji.setHint(ResourceHelper.getString(R.string.text_send_a_comment));
        editEmoji.requestFocus();
        KeyboardHelper.showKeyboard(editEmoji);
        this.onKeyboardShow();
    }

    /**
     * A new ConfirmDialog is made each time but shares the cached callback.
     */
    final void showDeletePopup() {
        if (callbackDelete == null) {
            callbackDelete = new BTBuzzDetailView$BBPopupDeleteConfirmBoxCallback(this);
        }
        ConfirmDialog confirm = new ConfirmDialog(this.getContext(),
                ResourceHelper.getString(R.string.text_confirm_delete_buzz));
        confirm.setCallback(callbackDelete);
        confirm.showAtCenter(this);
    }

    /**
     * Showing the edit area makes dispatchTouchEvent start watching for outside touches; a
     * runnable is posted on the scroll view to run 500 ms later.
     */
    public void onKeyboardShow() {
        viewEditComment.setVisibility(View.VISIBLE);
        scrollView.postDelayed(new BTBuzzDetailView$21(this), 500);
    }

    /**
     * Hides the edit area and the keyboard; dispatchTouchEvent stops intercepting once the area is
     * gone.
     */
    public void onKeyboardHide() {
        viewEditComment.setVisibility(View.GONE);
        KeyboardHelper.hideKeyboard(editEmoji);
    }

    /**
     * Finds where the tapped photo sits in its own item's media list (not mItemInfo's) by equals
     * and opens the browser there. For list [a, b, c] with b tapped, the index is 1; if no entry
     * matches, browsing starts at 0 rather than at the list size.
     */
    final void onDisplayPostImages(BBBuzzMediaInfo clickedPhotoInfo2) {
        BBBuzzItemInfo itemInfo = clickedPhotoInfo2.getItemInfo();
        Collection<BBBuzzMediaInfo> clickedPhotoInfo = itemInfo.getReadonlyMediaList();
        int clickedIndex = 0;
        boolean found = false;
        for (BBBuzzMediaInfo photo : clickedPhotoInfo) {
            BundleSource bs = new BundleSource();
            bs.setFileId(photo.getFileId());
            bs.setThumbFileId(photo.getThumbFileId());

            if (photo.equals(clickedPhotoInfo2)) {
                found = true;
                break;
            }
            clickedIndex++;
        }
        // start from the first image when the clicked one is not in the list
        if (!found) {
            clickedIndex = 0;
        }
        BBBuzzImageBrowserSimpleActivity.startBrowsing(getContext(), itemInfo.getItemId(), clickedIndex);
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // Every registration here has a matching unregister in onFreeBBNotification with the same
        // name, listener and thread flag; a new one needs both. m_onPostCommentSuccess and
        // onCommentDelete are each registered under two event names.
        this.register("on_comment_posting", m_onPostCommentSuccess, ChatEvents.UI_THREAD);
        this.register("buzz_comments_deleted", onCommentDelete, ChatEvents.UI_THREAD);
        this.register("buzz_own_c_deleted", onCommentDelete, ChatEvents.UI_THREAD);
        this.register("on_post_item_success", m_onPostItemSuccess, ChatEvents.UI_THREAD);
        this.register("on_post_comment_success", m_onPostCommentSuccess, ChatEvents.UI_THREAD);
        this.register("on_buzz_comment_arrival", m_onCommentArrival, ChatEvents.UI_THREAD);
        this.register("buzz_posts_deleted", m_onDailyItemRemoved, ChatEvents.UI_THREAD);
        this.register("buddy_list_change", m_buddyListUpdate, ChatEvents.UI_THREAD);
        // The ban listeners use two other buses, outside this view's register helper, and are
        // removed the same way.
        EventBus.getInstance().register("BAN_CLICK", mBanUser);
        EventBus2.getInstance().register("event_acked", mBanAck);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        this.unregister("on_comment_posting", m_onPostCommentSuccess, ChatEvents.UI_THREAD);
        this.unregister("buzz_comments_deleted", onCommentDelete, ChatEvents.UI_THREAD);
        this.unregister("buzz_own_c_deleted", onCommentDelete, ChatEvents.UI_THREAD);
        this.unregister("on_post_item_success", m_onPostItemSuccess, ChatEvents.UI_THREAD);
        this.unregister("on_post_comment_success", m_onPostCommentSuccess, ChatEvents.UI_THREAD);
        this.unregister("on_buzz_comment_arrival", m_onCommentArrival, ChatEvents.UI_THREAD);
        this.unregister("buzz_posts_deleted", m_onDailyItemRemoved, ChatEvents.UI_THREAD);
        this.unregister("buddy_list_change", m_buddyListUpdate, ChatEvents.UI_THREAD);
        EventBus.getInstance().unregister("BAN_CLICK", mBanUser);
        EventBus2.getInstance().unregister("event_acked", mBanAck);
    }

    @Override
    public void onShowView() {
        super.onShowView();
        // These listeners are added on show and removed in onHideView, so they act only while the
        // view is shown.
        BBUIDLNotificationManager.getInstance().onDisplayPostImage().addListener(m_onDisplayImageNotify);
        BBUIDLNotificationManager.getInstance().local.onNavigateToTimeLine().addListener(m_navigateToTimeLineView);
        BBUIDLNotificationManager.getInstance().local.onLongPressMenu().addListener(m_onLongPressMenu);
        BBUIDLNotificationManager.getInstance().local.onReplyComment().addListener(m_onReplyComment);
        GlobalNotificationManager.getInstance().onVoiceNotePlay().addListener(m_onVoiceNotePlay);

        // For types 4 and 6 the first memo is read as a BuzzGameItem and its game id sent to
        // gameApi; an empty list logs and returns, which is safe here because the listeners above
        // are already added.
        if (mItemInfo.getItemType() == 4
                || mItemInfo.getItemType() == 6) {
            BBBuzzMediaInfo mediaInfo;
            try {
                mediaInfo = mItemInfo.getReadonlyMediaList().iterator().next();
            } catch (Exception e) {
                Logger.logException(e);
                return;
            }
            final BuzzGameItem gameItemInfo = new BuzzGameItem();
            gameItemInfo.fromTransferString(mediaInfo.getMemo());

            final int gameId = gameItemInfo.getGameId();
            gameApi.getGameInfo(gameId, new BTBuzzDetailView$34(this, gameItemInfo));
        }
    }

    @Override
    public void onHideView() {
        super.onHideView();
        BBUIDLNotificationManager.getInstance().onDisplayPostImage().removeListener(m_onDisplayImageNotify);
        BBUIDLNotificationManager.getInstance().local.onNavigateToTimeLine().removeListener(m_navigateToTimeLineView);
        BBUIDLNotificationManager.getInstance().local.onLongPressMenu().removeListener(m_onLongPressMenu);
        BBUIDLNotificationManager.getInstance().local.onReplyComment().removeListener(m_onReplyComment);
        GlobalNotificationManager.getInstance().onVoiceNotePlay().removeListener(m_onVoiceNotePlay);
        // Besides removing the show-time listeners, hiding sets VoiceManager inactive.
        VoiceManager.getInstance().setActive(false);
    }

    @Override
    public void onDestroy() {

        // Only the first child is destroyed because onViewInit adds at most one image view, in
        // type 1 or 4. The fields are then cleared and the base class runs last.
        if (m_imageLayout != null) {
            if (m_imageLayout.getChildCount() > 0) {
                View child = m_imageLayout.getChildAt(0);
                if (child != null) {
                    if (child instanceof BBBuzzItemSingleImageDisplayView) {
                        ((BBBuzzItemSingleImageDisplayView) child).onDestroy();
                    } else if (child instanceof BBBuzzItemMultiImageDisplayView) {
                        ((BBBuzzItemMultiImageDisplayView) child).onDestroy();
                    }
                }
            }
            m_imageLayout = null;
        }
        if(m_commentListViewHost!=null)
        {
            m_commentListViewHost.onDestroy();
            m_commentListViewHost = null;
        }
        m_mentionUserView = null;
        super.onDestroy();

    }

    /**
     * A null or empty editor disables the button; any other text, even a single space, enables it,
     * and setEnabled(true) is called only when it is not already enabled.
     */
    final void _setSendBtnState(ImageButton sendBtn) {
        if (editEmoji.getText() == null
                || editEmoji.getText().toString().isEmpty()) {

            sendBtn.setEnabled(false);
        } else {
            if (!sendBtn.isEnabled())
                sendBtn.setEnabled(true);
        }
    }

    /**
     * A new callback holding the message is stored each time; the one menu item carries tag 1004.
     */
    final void showCopyMenu(String message) {
        PopupMenu menu = new PopupMenu(this.getContext());
        this.m_menuCallback = new BTBuzzDetailView$BBCopyPopupMenuCallback(this, message);
        menu.setMenuItemClickListener(this.m_menuCallback);
        menu.addItem(R.string.bt_copy, -999, Integer.valueOf(1004));
        menu.build();
        menu.show(this);
    }

    /**
     * Tags 1001, 1002 and 1003 go with the resend, delete and cancel labels, and the new callback
     * receives them.
     */
    final void showFailedMenu() {
        PopupMenu menu = new PopupMenu(this.getContext());
        this.m_menuFailedCallback = new BTBuzzDetailView$BBFailedPopupMenuCallback(this);
        menu.setMenuItemClickListener(this.m_menuFailedCallback);
        menu.addItem(R.string.bt_resend, -999, Integer.valueOf(1001));
        menu.addItem(R.string.label_delete, -999, Integer.valueOf(1002));
        menu.addItem(R.string.label_cancel, -999, Integer.valueOf(1003));
        menu.build();
        menu.show(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // While the edit area is shown, an ACTION_DOWN outside its screen bounds is consumed
        // (returns true) and a runnable is posted to it. Raw coordinates are compared because
        // getLocationOnScreen gives screen positions. Edges count as inside: with left 0 and width
        // 720, rawX 720 passes through and 721 is consumed.
        if (viewEditComment.getVisibility() == View.VISIBLE) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                int[] res = new int[2];
                viewEditComment.getLocationOnScreen(res);
                int left = res[0];
                int top = res[1];

                if ((ev.getRawX() < (left) || ev.getRawX() > (left + viewEditComment.getWidth()))
                        || (ev.getRawY() < (top) || ev.getRawY() > (top + viewEditComment.getHeight()))) {
                    viewEditComment.post(new BTBuzzDetailView$36(this));
                    return true;
                }
            }
        }

        // Touches inside the area, other actions and all touches while the area is hidden go to
        // the normal dispatch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns null when the media list is empty (next() throws and the exception is logged) or
     * when the first entry is null; otherwise it wraps the first memo in a ShareMessage.
     */
    private ShareMessage getRichMessage() {
        BBBuzzMediaInfo richMessageInfo = null;
        try {
            richMessageInfo = mItemInfo.getReadonlyMediaList().iterator().next();
        } catch (Exception e) {
            Logger.logException(e);
        }

        return richMessageInfo == null ? null : new ShareMessage(richMessageInfo.getMemo());
    }

    /**
     * This view is the listener, so choosing the one item comes back to onMenuItemClick with tag
     * 0.
     */
    final void displayOptionMenu() {
        PopupMenu menu = new PopupMenu(getContext(), ResourceHelper
                .getString(R.string.label_options));
        menu.setMenuItemClickListener(this);
        menu.addItem(R.string.label_report_buzz, -999, Integer.valueOf(MENU_REPORT_BUZZ));
        menu.build();
        menu.show(this);
    }

    /**
     * The five reasons are added in the order 60, 61, 64, 62, 63, each with the string that
     * onMenuItemClick later reuses as the cause.
     */
    private void displayReportMenu() {
        PopupMenu menu = new PopupMenu(getContext(), ResourceHelper
                .getString(R.string.label_report_buzz));
        menu.setMenuItemClickListener(this);
        menu.addItem(R.string.bt_report_porn_pictures, -999, Integer.valueOf(MENU_PORN));
        menu.addItem(R.string.bt_report_scam, -999, Integer.valueOf(MENU_SCAM));
        menu.addItem(R.string.bt_report_spam_ads, -999, Integer.valueOf(MENU_SCAM_ADS));
        menu.addItem(R.string.bt_report_copyright, -999, Integer.valueOf(MENU_COPYRIGHT_INFRINGEMENT));
        menu.addItem(R.string.bt_report_others, -999, Integer.valueOf(MENU_OTHERS));
        menu.build();
        menu.show(this);
    }

    public void onMenuItemClick(final Object m) {
        // The tag is unboxed straight from the menu object, so only Integer tags may reach here: a
        // null throws NullPointerException and another type throws ClassCastException.
        int menu = (Integer) m;
        switch (menu) {
            case MENU_REPORT_BUZZ:
                displayReportMenu();
                break;
            case MENU_COPYRIGHT_INFRINGEMENT:
            case MENU_OTHERS:
            case MENU_PORN:
            case MENU_SCAM:
            case MENU_SCAM_ADS: {
                // The inner switch maps each reason tag back to the same string its menu item
                // shows; tags outside 60 to 64 never reach this block.
                String cause = null;
                switch (menu){
                    case MENU_COPYRIGHT_INFRINGEMENT:
                        cause = ResourceHelper.getString(R.string.bt_report_copyright);
                        break;
                    case MENU_OTHERS:
                        cause = ResourceHelper.getString(R.string.bt_report_others);
                        break;
                    case MENU_PORN:
                        cause = ResourceHelper.getString(R.string.bt_report_porn_pictures);
                        break;
                    case MENU_SCAM:
                        cause = ResourceHelper.getString(R.string.bt_report_scam);
                        break;
                    case MENU_SCAM_ADS:
                        cause = ResourceHelper.getString(R.string.bt_report_spam_ads);
                        break;
                }
                // The popup starts empty, allows at most 100 characters and uses title mode 1.
                final BasePopup p = new BasePopup(getContext());
                p.setTitle(ResourceHelper.formatString(R.string.label_buzz_reported_for, new Object[]{cause}));
                p.setDefault("");
                p.setHint(ResourceHelper.getString(R.string.label_report_input));
                p.setMaxTextLength(100);
                p.setTitleMode(1);
                // cause is reassigned in the switch, so it is not effectively final; this final
                // copy is what lets the anonymous callback capture it, together with the tag.
                final String finalCause = cause;
                p.setCallBack(new BTBuzzDetailView$37(this, menu, finalCause));
                p.showAtTop(this);
            }
            break;
            // Tags other than 0 and 60 to 64, such as the copy and failure tags, are ignored here.
            default:
                break;
        }
    }
}
