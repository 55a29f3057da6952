/*
 * Shows one buzz post on a detail screen. onViewInit binds the author, text, mentions, comments
 * and time, then builds a body that depends on the item type, and finally sets up the delete,
 * resend, report, like, comment and privacy controls from who owns the post and what state it is
 * in. Comments are typed into an edit box. A touch outside that box hides it, and its send button
 * is enabled only while it holds text. Bus listeners are added in onInstallBBNotification and
 * onShowView and removed in the matching onFreeBBNotification and onHideView, so each pair must
 * list the same names and objects. Report choices come back through onMenuItemClick, which opens a
 * reason popup.
 */
package com.zalsabex.buzz.ui.detail;

import com.veltenex.event.bus.BusType;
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

import com.zalsabex.bars.beetalkapi.BTBarThreadExternalImageView;
import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.event.Subscriber;
import com.zalsabex.buzz.manager.BBClubShareInfo;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.veltenex.ui.control.BBMentionUserControl;
import com.zalsabex.ui.view.buzz.control.BBVoiceNoteView;
import com.zalsabex.buzz.ui.BTBuzzLikePopup;
import com.zalsabex.buzz.ui.BTBuzzPopupHelper;
import com.zalsabex.buzz.ui.comment.BBBuzzCommentItemHostSection;
import com.zalsabex.buzz.ui.comment.BBBuzzDetailCommentListViewHost;
import com.zalsabex.buzz.ui.image.BBBuzzImageBrowserSimpleActivity;
import com.zalsabex.buzz.ui.post.BBBuzzItemMultiImageDisplayView;
import com.zalsabex.buzz.ui.post.BBBuzzItemSingleImageDisplayView;
import com.zalsabex.gameapi.GameAPI;
import com.zalsabex.gameapi.IGameAPI;
import com.veltenex.app.AppConfig;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.content.ImageFileInfo;
import com.veltenex.model.RequestId;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.device.CompatUtils;
import com.veltenex.event.BusEventCallback;
import com.veltenex.event.bus.BusEventListener;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.manager.AccountManager;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.event.EventCallback;
import com.zalsabex.buzz.post.privacy.BTBuzzPrivacyListActivity;
import com.zalsabex.locationservice.location.BBMapLocationDetailActivity;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.BBAvatarControl;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BTEmojiEditText;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.CameraHelper;
import com.veltenex.ui.control.EditTextPopup;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtil;
import com.veltenex.util.StringUtil;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ViewHelper;
import com.squareup.picasso.Picasso;

import java.util.Collection;

/**
 * Detail view for a single BBBuzzItemInfo. It also acts as the MenuItemListener for its own option
 * and report menus, which is why those menus pass this to setCallback.
 */
public class BTBuzzDetailView extends BBBaseCloseActionView implements MenuItemListener {
    /** The open text popup holds its callback weakly: the screen keeps it until the popup ends. */
    com.veltenex.ui.control.EditTextPopupCallback popupCallback;

    /**
     * Menu key for the top-level options menu. onMenuItemClick turns it into the second-level
     * report menu instead of a report. It must not clash with the report reason keys 60 to 64.
     */
    public final static int MENU_REPORT_BUZZ = 0;

    /**
     * Report reason keys 60 to 64, placed in the report menu and mapped back to their reason
     * strings in onMenuItemClick. Adding a reason means adding a key here, a menu item in
     * displayReportMenu and a case in onMenuItemClick.
     */
    private final static int MENU_PORN = 60;
    private final static int MENU_SCAM = 61;
    private final static int MENU_COPYRIGHT_INFRINGEMENT = 62;
    private final static int MENU_OTHERS = 63;
    private final static int MENU_SCAM_ADS = 64;
    ImageButton btnDelete;
    private ImageButton btnReport;
    View layoutCommentButton;
    View failedView;
    private TextView label;
    ScrollView scrollView;
    boolean isReportCallbkSet = false;
    public static final int TIMEOUT_MILLIS = 10000;
    /**
     * Created on the first delete tap and reused by later delete confirmations.
     */
    private BBPopupDeleteConfirmBoxCallback callbackDelete;
    /**
     * Replaced with a new instance each time showFailedMenu runs, so it always refers to the menu
     * currently shown.
     */
    private BBFailedPopupMenuCallback m_menuFailedCallback;

    BTEmojiEditText editEmoji;
    ImageButton sendBtn;
    private View viewEditComment;
    BBVoiceNoteView m_voiceView;
    /**
     * Replaced on each showCopyMenu call and carries the text that menu will copy.
     */
    private BBCopyPopupMenuCallback m_menuCallback;
    /**
     * Reset to 0 by showCommentBox before the plain comment hint is shown.
     */
    int replyUserId;
    private LinearLayout m_imageLayout;
    /**
     * Created once in onViewInit and fed the item's read-only comment list. onDestroy releases it
     * and sets the field to null.
     */
    BBBuzzDetailCommentListViewHost m_commentListViewHost;
    BTBuzzPopupHelper mHelper;
    RequestId mBanRequestId;

    //Item info
    BBBuzzItemInfo mItemInfo;

    private BBMentionUserControl m_mentionUserView;
    /**
     * Used only in onShowView, to fetch game info for item types 4 and 6.
     */
    IGameAPI gameApi = new GameAPI();
    // Rich message panel
    RelativeLayout mRichPanel;
    RelativeLayout smallLayout;
    RelativeLayout bigLayout;
    TextView itemTitle;
    TextView itemDesc;
    ImageView imgPreview;

    // Content Sharing
    BBAvatarControl2 avatarControl;
    TextView contentSharingTitle;
    TextView contentSharingDesc;
    ImageView contentSharingImgPreview;
    ImageView playIcon;
    RelativeLayout contentSharingPanel;
    LinearLayout contentSharingLayout;
    // Forum sharing
    View mForumPanel;
    TextView mTitle;
    TextView mContentView;
    BTBarThreadExternalImageView mBTBarThreadThumbNetworkView;

    /**
     * Each handler is built once per view and held in a field. The register calls and the
     * unregister calls must be handed these same objects, so creating new ones at unregister time
     * would leave the old ones attached.
     */
    private BusEventListener m_onPostCommentSuccess = new BTBuzzDetailView$PostCommentSuccessListener(this);
    private BusEventCallback m_onDisplayImageNotify = new BTBuzzDetailView$DisplayImageCallback(this);
    private BusEventCallback m_onReplyComment = new BTBuzzDetailView$ReplyCommentCallback(this);
    private BusEventListener m_onCommentArrival = new BTBuzzDetailView$CommentArrivalListener(this);
    private BusEventListener m_onDailyItemRemoved = new BTBuzzDetailView$PostsDeletedListener(this);
    private BusEventListener m_buddyListUpdate = new BTBuzzDetailView$BuddyListUpdateListener(this);
    private BusEventListener m_onPostItemSuccess = new BTBuzzDetailView$PostItemSuccessListener(this);
    private BusEventListener onCommentDelete = new BTBuzzDetailView$CommentDeleteListener(this);
    private BusEventCallback m_navigateToTimeLineView = new BTBuzzDetailView$NavigateToTimeLineCallback(this);
    private BusEventListener mBanAck = new BTBuzzDetailView$BanAckListener(this);
    /**
     * Starts at -1, before any ban target is chosen.
     */
    int mToBanUser = -1;
    private Subscriber mBanUser = new BTBuzzDetailView$BanUserSubscriber(this);
    private BusEventCallback m_onVoiceNotePlay = new BTBuzzDetailView$VoiceNotePlayCallback(this);
    private BusEventCallback m_onLongPressMenu = new BTBuzzDetailView$LongPressMenuCallback(this);
    SubmitTimer mSubmitTimer = new SubmitTimer(this);
    EventCallback mOnReportAck = new ReportSuccessListener(this);
    EventCallback mOnReportAckError = new ReportErrorListener(this);

    /**
     * Only stores the item. Every view lookup happens later in onViewInit, which reads itemInfo
     * without a null check, so a null item fails there.
     */
    public BTBuzzDetailView(Context context, BBBuzzItemInfo itemInfo) {
        super(context);
        mItemInfo = itemInfo;
    }

    /**
     * Layout inflated by the base class. Every findViewById id used in this class must exist in
     * it.
     */
    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buzz_item_detail_view;
    }

    @Override
    public void onViewInit() {
        // Calls super first so the base layout is in place before child views are looked up.
        super.onViewInit();
        setCaption(ResourceUtil.getString(R.string.title_details));

        { // Avatar
            BBAvatarControl userIcon = (BBAvatarControl) findViewById(R.id.dl_item_avatar);
            userIcon.setAvatarId(mItemInfo.getUserInfo().getAvatar());
            ViewHelper.setOnClick(this, R.id.dl_item_avatar, new BTBuzzDetailView$AvatarClickListener(this));
        }
        { // Display Name
            ViewHelper.setText2(this, R.id.dl_item_username, mItemInfo.getUserInfo().getDisplayName());
            ViewHelper.setOnClick(this, R.id.dl_item_username, new BTBuzzDetailView$UserNameClickListener(this));
        }
        { // Content
            String memo = mItemInfo.getMemo();
            BTEmojiTextView tvMessage = (BTEmojiTextView) findViewById(R.id.dl_item_message);

            // An empty or null memo hides the message row. Otherwise the emoji text gets link
            // handling and a long-press copy action that captures this exact memo string.
            if (TextUtils.isEmpty(memo)) {
                tvMessage.setText("");
                tvMessage.setVisibility(View.GONE);
            } else {

                tvMessage.enableLinks();
                tvMessage.setOnLinkClickListener(new BTBuzzDetailView$MessageLinkClickListener(this));
                tvMessage.setEmojiText(memo);
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setOnLongClickListener(new TitleLongClickListener(this, memo));
            }
        }
        scrollView = (ScrollView)findViewById(R.id.scrollView);
        { // Voice
            m_voiceView = (BBVoiceNoteView)findViewById(R.id.dl_voice);
        }
        {
            m_mentionUserView = (BBMentionUserControl)findViewById(R.id.dl_item_mention_user);
            // The mention ids are handed over once here and are not refreshed later in this class.
            m_mentionUserView.setMentionUserIds(mItemInfo.getMentionUserIds());
        }

        { // Image
            m_imageLayout = (LinearLayout)findViewById(R.id.dl_item_pic);
        }


        layoutCommentButton = findViewById(R.id.dl_item_btn_block);
        label = (TextView) findViewById(R.id.dl_item_label);
        // Runs before the type switch below. For item type 8, setForumView later overwrites the
        // label text from the forum post type, so moving this call after the switch would undo
        // that.
        setLabel();

        { // Comment List
            if (m_commentListViewHost == null) {
                m_commentListViewHost = new BBBuzzDetailCommentListViewHost(new BBBuzzCommentItemHostSection(
                        false));
                m_commentListViewHost.attach(findViewById(R.id.dl_item_comment));
            }
            // setData runs even when the host was already created, so a second onViewInit
            // refreshes the comments without attaching the host twice.
            m_commentListViewHost.setData(mItemInfo.getReadonlyCommentList());
        }

        { // Post time
            ViewHelper.setText2(this, R.id.dl_item_time, TimeUtil.formatTimestamp(mItemInfo.getTimeStamp()));
        }

        // The three panel initialisers must run before the type switch. The switch uses
        // mForumPanel, the content-sharing views and playIcon, and those fields stay null until
        // these calls.
        initRichMessagePanel();
        initContentSharingPanel();
        initForumSharingPanel();

        // Picks the post body by item type. A value with no case here, such as 3, falls to
        // default, which hides only the forum and voice views and leaves the image layout as the
        // layout declares it.
        switch (mItemInfo.getItemType()) {
            // Type -1 leaves the image layout visibility untouched, while type 0 also hides it.
            case -1:
                mForumPanel.setVisibility(View.GONE);
                m_voiceView.setVisibility(View.GONE);
                break;
            case 0:
                mForumPanel.setVisibility(View.GONE);
                m_imageLayout.setVisibility(View.GONE);
                m_voiceView.setVisibility(View.GONE);
                break;
            case 1: {
                mForumPanel.setVisibility(View.GONE);
                Collection<BBBuzzMediaInfo> mediaList = mItemInfo.getReadonlyMediaList();
                View imageLayout;
                // One media entry gets the single-image view and more than one gets the grid view.
                // With an empty list neither view is added, yet the image layout below is still
                // made visible.
                if (mediaList.size() == 1) {
                    imageLayout = new BBBuzzItemSingleImageDisplayView(getContext());
                    ((BBBuzzItemSingleImageDisplayView) imageLayout).setPhotoInfo(BBBuzzMediaInfo.toDailyMediaInfos(mediaList));
                    imageLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    m_imageLayout.addView(imageLayout);
                } else if (mediaList.size() > 1) {
                    imageLayout = new BBBuzzItemMultiImageDisplayView(getContext());
                    ((BBBuzzItemMultiImageDisplayView) imageLayout).setPhotoInfo(BBBuzzMediaInfo.toDailyMediaInfos(mediaList));
                    imageLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    // mirror the image grid horizontally when both checks hold
                    if (CompatUtils.isRtl() && CompatUtils.needsMirrorFix()) {
                        imageLayout.setScaleX(-1f);
                    }
                    m_imageLayout.addView(imageLayout);
                }
                m_imageLayout.setVisibility(View.VISIBLE);
                m_voiceView.setVisibility(View.GONE);
            }
            break;
            case 2: {

                mForumPanel.setVisibility(View.GONE);
                Collection<BBBuzzMediaInfo> mediaList = mItemInfo.getReadonlyMediaList();
                // The voice body needs at least one non-null media entry. If there is none, the
                // voice view is hidden and the switch ends with nothing else changed.
                if (!mediaList.iterator().hasNext()) {
                    m_voiceView.setVisibility(View.GONE);
                    break;
                }

                BBBuzzMediaInfo voidInfo = mediaList.iterator().next();
                if (voidInfo == null) {
                    m_voiceView.setVisibility(View.GONE);
                    break;
                }

                m_voiceView.startAnimation();
                String fileId = voidInfo.getFileId();
                m_voiceView.setVoiceInfo(fileId, mItemInfo.getVoiceLength());
                m_imageLayout.setVisibility(View.GONE);
                m_voiceView.setVisibility(View.VISIBLE);
                // A stored voice length of 0 means none is known yet. The manager is asked to act
                // on the note only if it is already cached, and VoiceLengthUpdater is given the
                // file id.
                if (mItemInfo.getVoiceLength() == 0) {
                    VoiceNoteManager.getInstance().playVoiceNoteIfCached(fileId, new VoiceLengthUpdater(this, fileId));
                }
            }
            break;

            case 4: {
                mForumPanel.setVisibility(View.GONE);
                Collection<BBBuzzMediaInfo> mediaInfos = mItemInfo.getReadonlyMediaList();
                // Type 4 always adds a single-image view, whatever the size of the media list.
                // onShowView also reads this type's first media entry as a game image.
                View imageLayout = new BBBuzzItemSingleImageDisplayView(getContext());
                imageLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ((BBBuzzItemSingleImageDisplayView) imageLayout).setPhotoInfo(BBBuzzMediaInfo.toDailyMediaInfos(mediaInfos));
                m_imageLayout.addView(imageLayout);
                m_imageLayout.setVisibility(View.VISIBLE);
                m_voiceView.setVisibility(View.GONE);
            }
            break;

            case 5: {
                mForumPanel.setVisibility(View.GONE);
                BBBuzzMediaInfo mediaInfo = null;
                // An empty media list makes next() throw; the exception is logged and the
                // content-sharing setup is skipped, while the rest of the screen is still bound.
                try {
                    mediaInfo = mItemInfo.getReadonlyMediaList().iterator().next();

                } catch (Exception ex) {
                    Logger.log(ex);
                    break;
                }

                LinkItem infoData = new LinkItem();
                // The first media entry's memo is parsed as a LinkItem transfer string. All panel
                // text comes from that parsed item.
                infoData.fromTransferString(mediaInfo.getMemo());

                contentSharingLayout.setVisibility(View.VISIBLE);
                m_voiceView.setVisibility(View.GONE);

                // The title falls back to the URL when it is blank. For example, a link with title
                // "  " and url "a.b/c" shows "a.b/c".
                if (StringUtil.isNotBlank(infoData.getTitle())) {
                    contentSharingTitle.setText(infoData.getTitle());
                } else {
                    contentSharingTitle.setText(infoData.getUrl());
                }

                // The description falls back to the URL only when the service id is -1, and
                // otherwise to an empty string. So an empty description with service id 3 shows
                // nothing, and with service id -1 it shows the URL.
                if (StringUtil.isNotEmpty(infoData.getDescription())) {
                    contentSharingDesc.setText(infoData.getDescription());
                } else if (infoData.getServiceId() == -1) {
                    contentSharingDesc.setText(infoData.getUrl());
                } else {
                    contentSharingDesc.setText("");
                }

                // A valid thumbnail URL is loaded with Picasso, showing the web placeholder while
                // loading. Otherwise the placeholder drawable is set directly.
                if (StringUtil.isValidUrl(infoData.getThumbUrl())) {
                    Picasso.with(getContext()).load(infoData.getThumbUrl())
                            .placeholder(R.drawable.web_thumbnail)
                            .into(contentSharingImgPreview);

                } else {
                    contentSharingImgPreview.setImageResource(R.drawable.web_thumbnail);
                }

                // The play icon is hidden first and shown again only when the sub meta tag equals
                // "video". A reused view therefore never keeps an icon from an earlier binding.
                playIcon.setVisibility(View.GONE);
                if (mediaInfo.getSubMetaTag() != null && mediaInfo.getSubMetaTag().equals("video")) {
                    playIcon.setVisibility(View.VISIBLE);
                }
                contentSharingPanel.setVisibility(View.VISIBLE);
                ViewHelper.setOnClick(this, R.id.content_sharing_panel, new BuzzLinkClickListener(this, infoData));
            }
            break;

            case 6: {
                BBBuzzMediaInfo mediaInfo = null;
                // As in type 5, an empty media list skips the content-sharing setup, hides the
                // forum panel and still binds the rest of the screen.
                try {
                    mediaInfo = mItemInfo.getReadonlyMediaList().iterator().next();

                } catch (Exception ex) {
                    Logger.log(ex);
                    mForumPanel.setVisibility(View.GONE);
                    break;
                }

                GameUrlShareItem infoData = new GameUrlShareItem();
                // Same flow as type 5, but the memo is parsed as a GameUrlShareItem and its
                // caption takes the place of the description.
                infoData.fromTransferString(mediaInfo.getMemo());

                contentSharingLayout.setVisibility(View.VISIBLE);
                m_voiceView.setVisibility(View.GONE);
                mForumPanel.setVisibility(View.GONE);

                if (StringUtil.isNotBlank(infoData.getTitle())) {
                    contentSharingTitle.setText(infoData.getTitle());
                } else {
                    contentSharingTitle.setText(infoData.getUrl());
                }

                if (StringUtil.isNotEmpty(infoData.getCaption())) {
                    contentSharingDesc.setText(infoData.getCaption());
                } else if (infoData.getServiceId() == -1) {
                    contentSharingDesc.setText(infoData.getUrl());
                } else {
                    contentSharingDesc.setText("");
                }

                if (StringUtil.isValidUrl(infoData.getThumbUrl())) {
                    Picasso.with(getContext()).load(infoData.getThumbUrl())
                            .placeholder(R.drawable.web_thumbnail)
                            .into(contentSharingImgPreview);

                } else {
                    contentSharingImgPreview.setImageResource(R.drawable.web_thumbnail);
                }

                contentSharingPanel.setVisibility(View.VISIBLE);
                ViewHelper.setOnClick(this, R.id.content_sharing_panel, new BuzzMediaClickListener(this, infoData));
            }
            break;
            case 7:
                mForumPanel.setVisibility(View.GONE);
                // Club invitations reuse the content-sharing panel. The forum panel is hidden
                // first, and setClubInvitingView fills the rest.
                setClubInvitingView();
                break;
            case 8: {
                // The forum panel is made visible before setForumView runs. If the media list is
                // empty, setForumView returns early and the panel stays visible with the layout's
                // own text.
                mForumPanel.setVisibility(View.VISIBLE);
                m_voiceView.setVisibility(View.GONE);
                setForumView();

            }
            break;
            default:
                mForumPanel.setVisibility(View.GONE);
                m_voiceView.setVisibility(View.GONE);
                break;
        }

        { // Message Words

            btnDelete = (ImageButton) findViewById(R.id.dl_item_btn_delete);
            btnReport = (ImageButton) findViewById(R.id.dl_item_btn_more);
            // The report button is wired only when three things hold: the configured source index
            // equals the app environment, the author is not the current user, and the post is not
            // from a public account. In every other case it is hidden.
            if (DailyLifeConfig.getInstance().getSourceIndex() == AppConfig.environment && mItemInfo.getUserId() != AccountManager
                    .getInstance().getMyUserId() && mItemInfo.isFromPublicAccount() == false) {
                btnReport.setOnClickListener(new OptionMenuClickListener(this));
            } else {
                btnReport.setVisibility(View.GONE);
            }
            failedView = findViewById(R.id.dl_item_failed);
            // Button for Delete or Resend
            if (AccountManager.getInstance().isMe(mItemInfo.getUserId())) {
                if (mItemInfo.getItemState() == 0) {
                    btnDelete.setOnClickListener(new DeleteClickListener(this));
                    btnDelete.setVisibility(View.VISIBLE);
                    // Show comment button
                    layoutCommentButton.setVisibility(View.VISIBLE);
                    failedView.setVisibility(View.GONE);
                } else {
                    btnDelete.setVisibility(View.GONE);
                    // Hide comment button
                    layoutCommentButton.setVisibility(View.GONE);
                    if (mItemInfo.isFailed()) {
                        failedView.setVisibility(View.VISIBLE);
                        failedView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showFailedMenu();
                            }
                        });
                    } else {
                        failedView.setVisibility(View.GONE);
                    }
                }
            } else {
                // Posts by others never show delete or the failed marker, but always show the
                // comment button.
                btnDelete.setVisibility(View.GONE);
                failedView.setVisibility(View.GONE);
                // Show comment button for other's buzz
                layoutCommentButton.setVisibility(View.VISIBLE);

            }

            { // Privacy
                ImageView imgPrivacy = (ImageView) findViewById(R.id.dl_item_privacy);
                // Display label only when it's my buzz
                if (AccountManager.getInstance().isMe(mItemInfo.getUserId())) {
                    // Share mode 1 and 3 show a plain icon with no tap action, and mode 2 opens
                    // the privacy list for this item. Any other mode hides the icon. For posts by
                    // others the icon is not touched here.
                    switch (mItemInfo.getShareMode()) {
                        case 1:
                            imgPrivacy.setImageDrawable(ResourceUtil.getDrawable(R.drawable.label_private_icon));
                            imgPrivacy.setVisibility(View.VISIBLE);
                            imgPrivacy.setOnClickListener(null);
                            break;
                        case 2:
                            imgPrivacy.setImageDrawable(ResourceUtil.getDrawable(R.drawable.label_circle_icon));
                            imgPrivacy.setVisibility(View.VISIBLE);
                            imgPrivacy.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    BTBuzzPrivacyListActivity.showPrivacyList(getActivity(), mItemInfo.getItemId());
                                }
                            });
                            break;
                        case 3:
                            imgPrivacy.setImageDrawable(ResourceUtil.getDrawable(R.drawable.label_public_icon));
                            imgPrivacy.setVisibility(View.VISIBLE);
                            imgPrivacy.setOnClickListener(null);
                            break;
                        default:
                            imgPrivacy.setVisibility(View.GONE);
                            break;
                    }
                }
            }

            { // Address
                // The location info is read without a null check. The address row is shown only
                // for a non-empty address, and tapping it opens the map detail with the full
                // location info.
                String address = mItemInfo.getLocationInfo().address;
                TextView tvAddress = (TextView) findViewById(R.id.dl_item_address);
                if (!TextUtils.isEmpty(address)) {
                    tvAddress.setText(address);
                    tvAddress.setVisibility(View.VISIBLE);
                    tvAddress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BBMapLocationDetailActivity.start(getContext(), mItemInfo.getLocationInfo());
                        }
                    });
                } else {
                    tvAddress.setVisibility(View.GONE);
                }
            }

            // For public account's and club's buzz item
            if (mItemInfo.isFromPublicAccount() || mItemInfo.isFromClub()) {
                ViewHelper.setVisibility(this, R.id.dl_item_btn_rate, View.GONE);
                ViewHelper.setVisibility(this, R.id.dl_item_btn_comments, View.GONE);

            } else {

                ViewHelper.setVisibility(this, R.id.dl_item_btn_rate, View.VISIBLE);
                ViewHelper.setVisibility(this, R.id.dl_item_btn_comments, View.VISIBLE);
                ViewHelper.setOnClick(this, R.id.dl_item_btn_rate, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLikePopup(v);
                    }
                });
                ViewHelper.setOnClick(this, R.id.dl_item_btn_comments, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCommentBox();
                    }
                });
            }

            viewEditComment = findViewById(R.id.dl_comment_edit);

            editEmoji = (BTEmojiEditText) findViewById(R.id.comment_content);
            sendBtn = (ImageButton) findViewById(R.id.comment_btn_send);

            // The send button is looked up without a guarantee that it exists. Its initial state
            // is set right away, so an empty box starts with the button disabled.
            if (sendBtn != null) {
                sendBtn.setOnClickListener(new BTBuzzDetailView$SendCommentClickListener(this));
                _setSendBtnState(sendBtn);
            }

            editEmoji.addTextChangedListener(new android.text.TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Recomputed on every text change, so clearing the box disables sending at
                    // once.
                    _setSendBtnState(sendBtn);
                }

                @Override
                public void afterTextChanged(android.text.Editable s) {
                }
            });

            // A tap on the detail view itself moves focus to it.
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.requestFocus();
                }
            });

        }
    }

    private void initRichMessagePanel() {
        mRichPanel = (RelativeLayout)findViewById(R.id.rich_message_panel);
        smallLayout = (RelativeLayout)findViewById(R.id.small_layout);
        bigLayout = (RelativeLayout)findViewById(R.id.big_layout);
        itemTitle = (TextView)findViewById(R.id.item_title);
        itemDesc = (TextView)findViewById(R.id.item_description);
        imgPreview = (ImageView)findViewById(R.id.img_preview);
        // The rich message panel is only looked up and hidden. Nothing in this class shows it
        // again.
        mRichPanel.setVisibility(View.GONE);
    }

    private void initContentSharingPanel() {
        contentSharingPanel = (RelativeLayout) findViewById(R.id.content_sharing_panel);
        contentSharingLayout = (LinearLayout) findViewById(R.id.content_sharing_layout);
        contentSharingTitle = (TextView) findViewById(R.id.content_sharing_item_title);
        contentSharingDesc = (TextView) findViewById(R.id.content_sharing_item_description);
        contentSharingImgPreview = (ImageView) findViewById(R.id.content_sharing_img_preview);
        avatarControl = (BBAvatarControl2) findViewById(R.id.avatar_preview);
        playIcon = (ImageView) findViewById(R.id.play_icon);
        // The panel starts hidden. Only the type 5, 6 and 7 paths make it visible, and only once
        // their media entry has been read.
        contentSharingPanel.setVisibility(View.GONE);
    }

    private void initForumSharingPanel() {
        mForumPanel = findViewById(R.id.forum_message_panel);
        mBTBarThreadThumbNetworkView = (BTBarThreadExternalImageView) findViewById(R.id.forum_thread_thumb);
        mTitle = (TextView) findViewById(R.id.bar_url_title);
        mContentView = (TextView) findViewById(R.id.bar_url_content);
    }

    /**
     * A club post always gets the club label, whatever its type. Otherwise types 3, 5 and 6 share
     * the link label, 7 and 8 have their own labels, and any other type leaves the label as the
     * layout declares it.
     */
    private void setLabel()
    {
        if (mItemInfo.isFromClub()) {
        /* club label*/
            label.setVisibility(View.VISIBLE);
            label.setText(ResourceUtil.getString(R.string.label_shared_fromclub));
        } else {
            switch (mItemInfo.getItemType()) {
                case 3:
                    label.setVisibility(View.VISIBLE);
                    label.setText(ResourceUtil.getString(R.string.label_shared_link));
                    break;
                case 5:
                    label.setVisibility(View.VISIBLE);
                    label.setText(ResourceUtil.getString(R.string.label_shared_link));
                    break;
                case 6:
                    label.setVisibility(View.VISIBLE);
                    label.setText(ResourceUtil.getString(R.string.label_shared_link));
                    break;
                case 7:
                    label.setVisibility(View.VISIBLE);
                    label.setText(ResourceUtil.getString(R.string.label_shared_club));
                    break;
                case 8:
                    label.setVisibility(View.VISIBLE);
                    label.setText(ResourceUtil.getString(R.string.label_shared_a_forum_post));
                    break;
                default:
                    break;

            }
        }
    }

    private void setClubInvitingView() {
        // The image preview is hidden because the club avatar control is shown in its place.
        contentSharingImgPreview.setVisibility(View.GONE);
        BBBuzzMediaInfo mediaInfo;
        try {
            // An empty media list throws on next(). The exception is logged and the method
            // returns, leaving the content-sharing panel hidden as initContentSharingPanel set it.
            mediaInfo = mItemInfo.getReadonlyMediaList().iterator().next();

        } catch (Exception ex) {
            Logger.log(ex);
            return;
        }

        BBClubShareInfo infoData = new BBClubShareInfo();
        infoData.fromTransferString(mediaInfo.getMemo());

        contentSharingLayout.setVisibility(View.VISIBLE);
        m_voiceView.setVisibility(View.GONE);
        contentSharingTitle.setText(infoData.getName());
        contentSharingDesc.setText(infoData.getDetail());
        avatarControl.setVisibility(View.VISIBLE);
        avatarControl.setAvatarId(infoData.getIconId());
        playIcon.setVisibility(View.GONE);
        contentSharingPanel.setVisibility(View.VISIBLE);
        ViewHelper.setOnClick(this, R.id.content_sharing_panel, new BTBuzzDetailView$ClubShareClickListener(this, infoData));
    }

    private void setForumView() {
        contentSharingImgPreview.setVisibility(View.GONE);
        BBBuzzMediaInfo mediaInfo;
        try {
            mediaInfo = mItemInfo.getReadonlyMediaList().iterator().next();

        } catch (Exception ex) {
            Logger.log(ex);
            return;
        }

        ForumShareInfo infoData = new ForumShareInfo();
        infoData.fromTransferString(mediaInfo.getMemo());
        mTitle.setText(infoData.getTitle());
        mContentView.setText(infoData.getContent());
        mBTBarThreadThumbNetworkView.setImageWithWithForumShareInfo(infoData);
        mForumPanel.setOnClickListener(new BTBuzzDetailView$ForumShareClickListener(this, infoData));


        // The forum post type picks the label text: 1 and 2 have their own strings, and any other
        // value uses the generic shared-forum-post text. This overrides what setLabel wrote
        // earlier.
        switch (infoData.getPostType()) {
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

    final void showLikePopup(View view) {
        new BTBuzzLikePopup(getActivity()).showLikePanel(view, mItemInfo.getItemId());
    }

    public void showCommentBox() {
        // Each time the box opens, replyUserId goes back to 0 and the hint returns to the plain
        // comment text. The keyboard is then shown and the edit row made visible.
        replyUserId = 0;
        editEmoji.setHint(ResourceUtil.getString(R.string.text_send_a_comment));
        editEmoji.requestFocus();
        CameraHelper.showKeyboard(editEmoji);
        onKeyboardShow();
    }

    final void showDeletePopup() {

        // The confirm callback is created once and reused. A new ConfirmPopup is still built on
        // every call.
        if (callbackDelete == null) {
            callbackDelete = new BBPopupDeleteConfirmBoxCallback(this);
        }

        ConfirmPopup menu = new ConfirmPopup(getContext(), ResourceUtil.getString(R.string.text_confirm_delete_buzz));
        menu.setCallback(callbackDelete);
        menu.showAtCenter(this);
    }

    public void onKeyboardShow() {
        viewEditComment.setVisibility(View.VISIBLE);
        // The edit row is shown at once, but the scroll task is posted on the scroll view to run
        // 500 ms later, not right away.
        scrollView.postDelayed(new BTBuzzDetailView$ScrollToBottomTask(this), 500);
    }

    public void onKeyboardHide() {
        // Hides the edit row and the soft keyboard together. dispatchTouchEvent reaches this
        // through a posted task.
        viewEditComment.setVisibility(View.GONE);
        CameraHelper.hideKeyboard(editEmoji);
    }

    /**
     * Finds the index of the tapped media entry in its own item's media list and opens the image
     * browser at that index. For example, with media [a, b, c] and b tapped, the loop stops at n =
     * 1 and the browser opens at 1. If no entry is equal to it, curPos stays 0.
     */
    final void onDisplayPostImages(BBBuzzMediaInfo aCurMediaInfo) {
        BBBuzzItemInfo aItemInfo = aCurMediaInfo.getItemInfo();
        int n = 0;
        int curPos = 0;
        for (BBBuzzMediaInfo mediaInfo : aItemInfo.getReadonlyMediaList()) {
            ImageFileInfo imageInfo = new ImageFileInfo();
            imageInfo.setFileId(mediaInfo.getFileId());
            imageInfo.setThumbFileId(mediaInfo.getThumbFileId());

            if (mediaInfo.equals(aCurMediaInfo)) {
                curPos = n;
                break;
            }
            n++;
        }

        BBBuzzImageBrowserSimpleActivity.startBrowsing(getContext(), aItemInfo.getItemId(), curPos);
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();

        // Both comment-posting names share one listener, and both comment-deletion names share
        // another. onFreeBBNotification must unregister every name registered here.
        register("on_comment_posting", m_onPostCommentSuccess, BusType.NETWORK_BUS);
        register("buzz_comments_deleted", onCommentDelete, BusType.NETWORK_BUS);
        register("buzz_own_c_deleted", onCommentDelete, BusType.NETWORK_BUS);
        register("on_post_item_success", m_onPostItemSuccess, BusType.NETWORK_BUS);
        register("on_post_comment_success", m_onPostCommentSuccess, BusType.NETWORK_BUS);
        register("on_buzz_comment_arrival", m_onCommentArrival, BusType.NETWORK_BUS);
        register("buzz_posts_deleted", m_onDailyItemRemoved, BusType.NETWORK_BUS);
        register("buddy_list_change", m_buddyListUpdate, BusType.NETWORK_BUS);
        // These two registrations go to separate bus singletons, not through register, so they are
        // removed the same way in onFreeBBNotification.
        EventBus.getInstance().register("BAN_CLICK", mBanUser);
        EventBus2.getInstance().register("event_acked", mBanAck);

    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        // Mirrors onInstallBBNotification name for name, so no listener keeps a reference to this
        // view after it is released.
        unregister("on_comment_posting", m_onPostCommentSuccess, BusType.NETWORK_BUS);
        unregister("buzz_comments_deleted", onCommentDelete, BusType.NETWORK_BUS);
        unregister("buzz_own_c_deleted", onCommentDelete, BusType.NETWORK_BUS);
        unregister("on_post_item_success", m_onPostItemSuccess, BusType.NETWORK_BUS);
        unregister("on_post_comment_success", m_onPostCommentSuccess, BusType.NETWORK_BUS);
        unregister("on_buzz_comment_arrival", m_onCommentArrival, BusType.NETWORK_BUS);
        unregister("buzz_posts_deleted", m_onDailyItemRemoved, BusType.NETWORK_BUS);
        unregister("buddy_list_change", m_buddyListUpdate, BusType.NETWORK_BUS);
        EventBus.getInstance().unregister("BAN_CLICK", mBanUser);
        EventBus2.getInstance().unregister("event_acked", mBanAck);
    }

    @Override
    public void onShowView() {
        super.onShowView();
        // These registrations last only while the view is shown. onHideView removes the same
        // objects.
        BBUIDLNotificationManager.getInstance().onDisplayPostImage().register(m_onDisplayImageNotify);
        BBUIDLNotificationManager.getInstance().local.onNavigateToTimeLine().register(m_navigateToTimeLineView);
        BBUIDLNotificationManager.getInstance().local.onLongPressMenu().register(m_onLongPressMenu);
        BBUIDLNotificationManager.getInstance().local.onReplyComment().register(m_onReplyComment);
        ChatEvents.getInstance().getBuzzVoiceNotePlay().addListener(m_onVoiceNotePlay);
        // Item types 4 and 6 parse their first media memo as a GameImageItem and request game info
        // for its game id. If the list is empty, the method logs and returns after all listeners
        // above are already registered.
        if (mItemInfo.getItemType() == 4 || mItemInfo.getItemType() == 6)
        {
            BBBuzzMediaInfo mediaInfo;
            try {
                mediaInfo = mItemInfo.getReadonlyMediaList().iterator().next();

            } catch (Exception ex) {
                Logger.log(ex);
                return;
            }
            GameImageItem infoData = new GameImageItem();
            infoData.fromTransferString(mediaInfo.getMemo());
            int gameId = infoData.getGameId();
            gameApi.getGameInfo(gameId, new BTBuzzDetailView$GameInfoCallback(this, infoData));
        }
    }

    @Override
    public void onHideView() {
        super.onHideView();
        // Besides undoing onShowView's registrations, hiding the view also stops any voice note
        // that is playing.
        BBUIDLNotificationManager.getInstance().onDisplayPostImage().unregister(m_onDisplayImageNotify);
        BBUIDLNotificationManager.getInstance().local.onNavigateToTimeLine().unregister(m_navigateToTimeLineView);
        BBUIDLNotificationManager.getInstance().local.onLongPressMenu().unregister(m_onLongPressMenu);
        BBUIDLNotificationManager.getInstance().local.onReplyComment().unregister(m_onReplyComment);
        ChatEvents.getInstance().getBuzzVoiceNotePlay().removeListener(m_onVoiceNotePlay);
        VoiceNoteManager.getInstance().stopPlayback(false);
    }

    @Override
    public void onDestroy() {
        // Only the first child of the image layout is checked, because onViewInit adds at most one
        // display view. Its views are cleared before the reference is dropped.
        if (m_imageLayout != null) {
            if (m_imageLayout.getChildCount() > 0) {
                View imageView = m_imageLayout.getChildAt(0);
                if (imageView != null) {
                    if (imageView instanceof BBBuzzItemSingleImageDisplayView) {
                        BBBuzzItemSingleImageDisplayView.clearViews();
                    } else if (imageView instanceof BBBuzzItemMultiImageDisplayView) {
                        ((BBBuzzItemMultiImageDisplayView) imageView).clearViews();
                    }
                }
            }
            m_imageLayout = null;
        }
        if (m_commentListViewHost != null) {
            m_commentListViewHost.onDestroy();
            m_commentListViewHost = null;
        }

        m_mentionUserView = null;
        // The base class is destroyed last, after this view has released its own children.
        super.onDestroy();
    }

    final void _setSendBtnState(ImageButton sendCommentBtn) {
        // Disabled when the text is null or empty. Whitespace alone still counts as text, so "  "
        // enables sending. The enabled flag is set only when it changes.
        if (editEmoji.getText() == null || editEmoji.getText().toString().isEmpty()) {
            sendCommentBtn.setEnabled(false);
        } else {
            if (!sendCommentBtn.isEnabled()) {
                sendCommentBtn.setEnabled(true);
            }

        }
    }

    final void showCopyMenu(String content) {
        PopupMenu menu = new PopupMenu(getContext());
        m_menuCallback = new BBCopyPopupMenuCallback(this, content);
        menu.setCallback(m_menuCallback);
        // The copy entry uses key 1004. This menu has its own callback, so its keys are separate
        // from the report keys handled in onMenuItemClick.
        menu.addItem(R.string.bt_copy, -999, Integer.valueOf(1004));
        menu.buildFullscreenMenu();
        menu.showAtView(this);
    }

    final void showFailedMenu() {
        PopupMenu menu = new PopupMenu(getContext());
        m_menuFailedCallback = new BBFailedPopupMenuCallback(this);
        menu.setCallback(m_menuFailedCallback);
        // Resend, delete and cancel use keys 1001 to 1003, which BBFailedPopupMenuCallback
        // receives.
        menu.addItem(R.string.bt_resend, -999, Integer.valueOf(1001));
        menu.addItem(R.string.label_delete, -999, Integer.valueOf(1002));
        menu.addItem(R.string.label_cancel, -999, Integer.valueOf(1003));
        menu.buildFullscreenMenu();
        menu.showAtView(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret;

        // Only a press-down is checked, and only while the comment box is visible. The box bounds
        // are taken in screen coordinates so they can be compared with the raw touch position.
        if (viewEditComment != null && viewEditComment.getVisibility() == View.VISIBLE) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                int[] point = new int[2];
                viewEditComment.getLocationOnScreen(point);
                int x = point[0];
                int y = point[1];

                // a touch outside the comment box hides it
                if (ev.getRawX() < x || ev.getRawX() > x + viewEditComment.getWidth() || ev.getRawY() < y
                        || ev.getRawY() > y + viewEditComment.getHeight()) {
                    // The hide is posted rather than run inline, and returning true consumes the
                    // whole press-down. For example, with the box at y 1500 and height 200, a
                    // touch at y 1400 hides the box and never reaches the views underneath.
                    viewEditComment.post(new BTBuzzDetailView$KeyboardHideTask(this));
                    ret = true;
                    return ret;
                }

            }
        }

        ret = super.dispatchTouchEvent(ev);
        return ret;
    }


    final void displayOptionMenu() {
        PopupMenu menu = new PopupMenu(getContext(), ResourceUtil.getString(R.string.label_options));
        // The view itself receives the choice. MENU_REPORT_BUZZ then leads on to
        // displayReportMenu.
        menu.setCallback((MenuItemListener) this);
        menu.addItem(R.string.label_report_buzz, -999, Integer.valueOf(MENU_REPORT_BUZZ));
        menu.buildFullscreenMenu();
        menu.showAtView(this);
    }

    private void displayReportMenu() {
        PopupMenu menu = new PopupMenu(getContext(), ResourceUtil.getString(R.string.label_report_buzz));
        menu.setCallback((MenuItemListener) this);
        menu.addItem(R.string.bt_report_porn_pictures, -999, Integer.valueOf(MENU_PORN));
        menu.addItem(R.string.bt_report_scam, -999, Integer.valueOf(MENU_SCAM));
        menu.addItem(R.string.bt_report_spam_ads, -999, Integer.valueOf(MENU_SCAM_ADS));
        menu.addItem(R.string.bt_report_copyright, -999, Integer.valueOf(MENU_COPYRIGHT_INFRINGEMENT));
        menu.addItem(R.string.bt_report_others, -999, Integer.valueOf(MENU_OTHERS));
        menu.buildFullscreenMenu();
        menu.showAtView(this);
    }



    @Override
    public void onMenuItemClick(Object key) {
        // The key must be an Integer, since it is unboxed without a check. Any key not listed
        // makes the method return without doing anything.
        int keyInt = (Integer)key;
        String appeal = null;
        switch(keyInt){
            default:
                return;
            // Choosing the top-level report option opens the reason menu and returns before any
            // popup is built.
            case MENU_REPORT_BUZZ:
                displayReportMenu();
                return;
            case MENU_PORN:
                appeal = ResourceUtil.getString(R.string.bt_report_porn_pictures);
                break;
            case MENU_SCAM:
                appeal = ResourceUtil.getString(R.string.bt_report_scam);
                break;
            case MENU_COPYRIGHT_INFRINGEMENT:
                appeal = ResourceUtil.getString(R.string.bt_report_copyright);
                break;
            case MENU_OTHERS:
                appeal = ResourceUtil.getString(R.string.bt_report_others);
                break;
            case MENU_SCAM_ADS:
                appeal = ResourceUtil.getString(R.string.bt_report_spam_ads);
                break;
        }
        // Every report reason leads to a text popup titled with the chosen reason and limited to
        // 100 characters. The reason key and text travel in the callback.
        EditTextPopup vInput = new EditTextPopup(getContext());
        vInput.setTitle(ResourceUtil.getFormattedString(R.string.label_buzz_reported_for, appeal));
        vInput.setDefault("");
        vInput.setHint(ResourceUtil.getString(R.string.label_report_input));
        vInput.setMaxTextLength(100);
        vInput.setTitleMode(1);
        // The callback is also stored in popupCallback, because, as that field's comment notes,
        // the popup does not keep it alive by itself.
        vInput.setCallBack(popupCallback = new BTBuzzDetailView$ReportReasonPopupCallback(this, keyInt, appeal));
        vInput.showAtTop(this);
    }
}
