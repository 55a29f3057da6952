/*
 * Profile cell that shows one buzz post of a user as a title, an optional subtitle, memo text and
 * a row of square thumbnails, and opens that user's buzz timeline on click. setUserInfo stores the
 * user id, may ask DailyLifeRequests for that user's items once per view, and then always posts a
 * BuzzItemLoadTask to BackgroundTasks. The static bind helpers and bindMedia each fill the shared
 * viewHolder for one kind of post; they only add to mediaContainer and never remove children from
 * it. The two event-bus listeners are kept in fields so that installNotifications and
 * uninstallNotifications subscribe and unsubscribe the same instances.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.zalsabex.bars.beetalkapi.BTBarThreadExternalImageView;
import com.zalsabex.ui.view.buzz.timeline.BTBuzzTimeLineActivity;
import com.zalsabex.ui.view.profile.refactored.UserRelation;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.bridge.model.ShareMessage;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.dailylife.TransferableItem;
import com.veltenex.dailylife.DailyLifeRequests;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.media.ImageCache;
import com.veltenex.media.UserInfoManager;
import com.veltenex.model.RequestId;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.ui.base.BBBaseActionReferralActivity;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.StringUtil;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BBProfileBuzzItemView extends BBProfileBaseItemView implements View.OnClickListener {
    /**
     * Relations for which setUserInfo requests buddy items only if the user's public buzz is
     * available.
     */
    private static final List<UserRelation> unavailableModes;
    /**
     * Side length in pixels of every thumbnail, icon and avatar this class adds to mediaContainer,
     * computed once when the class loads.
     */
    static final int iconSize;
    BuzzItemViewHolder viewHolder;
    int userId;
    /**
     * Set once setUserInfo has issued the items request, so later calls on the same view don't
     * repeat it; nothing in this class resets it.
     */
    private boolean requested;
    long syncTime;
    /**
     * Holds the value of the most recent RequestId made by requestItem; each call overwrites it.
     */
    long requestId;
    private MainThreadSubscriber onRequestListener;
    private MainThreadSubscriber onArrivalListener;

    /**
     * Requests the single item with the given id, wrapping it in a one-element list because
     * requestItems takes a list. The view's requestId is assigned before requestItems is called,
     * so the field already holds the new id when the request goes out.
     */
    static void requestItem(final BBProfileBuzzItemView view, final long itemId) {
        final List<Long> itemIds = new ArrayList<>();
        itemIds.add(Long.valueOf(itemId));
        final RequestId request = new RequestId();
        view.requestId = request.getValue();
        DailyLifeRequests.getInstance().requestItems(request, itemIds);
    }

    static void bindText(final BBProfileBuzzItemView view, final BBDailyLifeItemInfo itemInfo) {
        view.viewHolder.titleView.setText(R.string.label_post_words);
        view.viewHolder.footerView.setText(itemInfo.getMemo());
    }

    /**
     * Besides the title and memo, adds a fixed voice icon at iconSize with a sizeFive right
     * margin, the same layout used for every media child in this class.
     */
    static void bindVoiceNote(final BBProfileBuzzItemView view, final BBDailyLifeItemInfo itemInfo) {
        view.viewHolder.titleView.setText(R.string.label_post_voice_note);
        final ImageView iconView = new ImageView(view.getContext());
        iconView.setImageResource(R.drawable.club_buzz_voice_icon);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(BBProfileBuzzItemView.iconSize, BBProfileBuzzItemView.iconSize);
        layoutParams.setMargins(0, 0, DimensionConstants.sizeFive, 0);
        view.viewHolder.mediaContainer.addView(iconView, layoutParams);
        view.viewHolder.footerView.setText(itemInfo.getMemo());
    }

    static void bindUnsupported(final BBProfileBuzzItemView view) {
        view.viewHolder.titleView.setText(R.string.label_post_words);
        view.viewHolder.footerView.setText(R.string.label_buzz_media_item_unsupported);
    }

    /**
     * The thumbnail is added only when the post has exactly one media entry, so the loop runs
     * once; with no entries or several, only the title and memo are set. The image URL comes from
     * parsing that entry's memo as a ShareMessage.
     */
    static void bindSharedImage(final BBProfileBuzzItemView view, final BBDailyLifeItemInfo itemInfo) {
        view.viewHolder.titleView.setText(R.string.label_post_words);
        view.viewHolder.footerView.setText(itemInfo.getMemo());
        final Collection<BBDailyMediaInfo> readonlyMediaList = itemInfo.getReadonlyMediaList();
        if (readonlyMediaList.size() == 1) {
            for (final BBDailyMediaInfo mediaInfo : readonlyMediaList) {
                final ShareMessage photoLinkInfo = new ShareMessage(mediaInfo.getMemo());
                final NetworkImageView imageView = new NetworkImageView(view.getContext());
                imageView.setImageUrl(photoLinkInfo.getImageUrl(), ImageCache.getInstance().getImageLoader());
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(BBProfileBuzzItemView.iconSize, BBProfileBuzzItemView.iconSize);
                layoutParams.setMargins(0, 0, DimensionConstants.sizeFive, 0);
                view.viewHolder.mediaContainer.addView(imageView, layoutParams);
            }
        }
    }

    /**
     * Follows the same one-entry rule as bindSharedImage. The media memo is parsed as a
     * GameUrlShareItem; the web placeholder serves as both default and error image, and when the
     * thumbnail URL isn't valid the image is cleared instead of loaded.
     */
    static void bindWebLink(final BBProfileBuzzItemView view, final BBDailyLifeItemInfo itemInfo) {
        view.viewHolder.titleView.setText(R.string.label_post_words);
        view.viewHolder.footerView.setText(itemInfo.getMemo());
        final Collection<BBDailyMediaInfo> readonlyMediaList = itemInfo.getReadonlyMediaList();
        if (readonlyMediaList.size() == 1) {
            for (final BBDailyMediaInfo mediaInfo : readonlyMediaList) {
                final GameUrlShareItem webShareInfo = new GameUrlShareItem();
                webShareInfo.fromTransferString(mediaInfo.getMemo());
                final NetworkImageView imageView = new NetworkImageView(view.getContext());
                imageView.setDefaultImageResId(R.drawable.web_thumbnail);
                imageView.setErrorImageResId(R.drawable.web_thumbnail);
                if (StringUtil.isValidUrl(webShareInfo.getThumbUrl())) {
                    imageView.setImageUrl(webShareInfo.getThumbUrl(), ImageCache.getInstance().getImageLoader());
                } else {
                    ViewHelper.clearImage(imageView);
                }
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(BBProfileBuzzItemView.iconSize, BBProfileBuzzItemView.iconSize);
                layoutParams.setMargins(0, 0, DimensionConstants.sizeFive, 0);
                view.viewHolder.mediaContainer.addView(imageView, layoutParams);
            }
        }
    }

    /**
     * Parses the single media entry as a LinkItem and shows its thumbnail the way bindWebLink
     * does, then may replace the footer text.
     */
    static void bindLink(final BBProfileBuzzItemView view, final BBDailyLifeItemInfo itemInfo) {
        view.viewHolder.titleView.setText(R.string.label_post_words);
        view.viewHolder.footerView.setText(itemInfo.getMemo());
        final Collection<BBDailyMediaInfo> readonlyMediaList = itemInfo.getReadonlyMediaList();
        if (readonlyMediaList.size() == 1) {
            for (final BBDailyMediaInfo mediaInfo : readonlyMediaList) {
                final LinkItem linkShareInfo = new LinkItem();
                linkShareInfo.fromTransferString(mediaInfo.getMemo());
                final NetworkImageView imageView = new NetworkImageView(view.getContext());
                imageView.setDefaultImageResId(R.drawable.web_thumbnail);
                imageView.setErrorImageResId(R.drawable.web_thumbnail);
                if (StringUtil.isValidUrl(linkShareInfo.getThumbUrl())) {
                    imageView.setImageUrl(linkShareInfo.getThumbUrl(), ImageCache.getInstance().getImageLoader());
                } else {
                    ViewHelper.clearImage(imageView);
                }
                // Without a memo, fall back to the link's own text
                if (TextUtils.isEmpty(itemInfo.getMemo())) {
                    // A title wins over the URL. For an empty memo and the title "News", the
                    // footer shows "News"; if the title is blank too, it shows the raw URL. A
                    // non-empty memo keeps the text set above.
                    if (StringUtil.hasText(linkShareInfo.getTitle())) {
                        view.viewHolder.footerView.setText(linkShareInfo.getTitle());
                    } else {
                        view.viewHolder.footerView.setText(linkShareInfo.getUrl());
                    }
                }
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(BBProfileBuzzItemView.iconSize, BBProfileBuzzItemView.iconSize);
                layoutParams.setMargins(0, 0, DimensionConstants.sizeFive, 0);
                view.viewHolder.mediaContainer.addView(imageView, layoutParams);
            }
        }
    }

    /**
     * With exactly one media entry, its memo is parsed as a TransferableItem and shown as an
     * avatar control for that avatar id.
     */
    static void bindAvatar(final BBProfileBuzzItemView view, final BBDailyLifeItemInfo itemInfo) {
        view.viewHolder.titleView.setText(R.string.label_post_words);
        view.viewHolder.footerView.setText(itemInfo.getMemo());
        final Collection<BBDailyMediaInfo> readonlyMediaList = itemInfo.getReadonlyMediaList();
        if (readonlyMediaList.size() == 1) {
            for (final BBDailyMediaInfo mediaInfo : readonlyMediaList) {
                final TransferableItem avatarShareInfo = new TransferableItem();
                avatarShareInfo.fromTransferString(mediaInfo.getMemo());
                final BBAvatarControl2 avatarControl = new BBAvatarControl2(view.getContext());
                avatarControl.setAvatarId(avatarShareInfo.getAvatarId());
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(BBProfileBuzzItemView.iconSize, BBProfileBuzzItemView.iconSize);
                layoutParams.setMargins(0, 0, DimensionConstants.sizeFive, 0);
                view.viewHolder.mediaContainer.addView(avatarControl, layoutParams);
            }
        }
    }

    /**
     * For a single forum share, the subtitle is made visible with the post's title and the memo in
     * the footer is replaced by the post's content. Otherwise the subtitle is left untouched and
     * the memo stays.
     */
    static void bindForumPost(final BBProfileBuzzItemView view, final BBDailyLifeItemInfo itemInfo) {
        view.viewHolder.titleView.setText(R.string.label_shared_a_forum_post);
        view.viewHolder.footerView.setText(itemInfo.getMemo());
        final Collection<BBDailyMediaInfo> readonlyMediaList = itemInfo.getReadonlyMediaList();
        if (readonlyMediaList.size() == 1) {
            for (final BBDailyMediaInfo mediaInfo : readonlyMediaList) {
                final ForumShareInfo forumShareInfo = new ForumShareInfo();
                forumShareInfo.fromTransferString(mediaInfo.getMemo());
                final BTBarThreadExternalImageView imageView = new BTBarThreadExternalImageView(view.getContext());
                imageView.setImageWithWithForumShareInfo(forumShareInfo);
                view.viewHolder.subtitleView.setText(forumShareInfo.getTitle());
                view.viewHolder.subtitleView.setVisibility(View.VISIBLE);
                view.viewHolder.footerView.setText(forumShareInfo.getContent());
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(BBProfileBuzzItemView.iconSize, BBProfileBuzzItemView.iconSize);
                layoutParams.setMargins(0, 0, DimensionConstants.sizeFive, 0);
                view.viewHolder.mediaContainer.addView(imageView, layoutParams);
            }
        }
    }

    /**
     * The three constructors set the same initial state: nothing requested, request id and sync
     * time zero, and fresh listener instances bound to this view.
     */
    @TargetApi(11)
    public BBProfileBuzzItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.requested = false;
        this.syncTime = 0L;
        this.requestId = 0L;
        this.onRequestListener = new BuzzUpdateListener(this);
        this.onArrivalListener = new BuzzRefreshListener(this);
    }

    public BBProfileBuzzItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.requested = false;
        this.syncTime = 0L;
        this.requestId = 0L;
        this.onRequestListener = new BuzzUpdateListener(this);
        this.onArrivalListener = new BuzzRefreshListener(this);
    }

    public BBProfileBuzzItemView(final Context context) {
        super(context);
        this.requested = false;
        this.syncTime = 0L;
        this.requestId = 0L;
        this.onRequestListener = new BuzzUpdateListener(this);
        this.onArrivalListener = new BuzzRefreshListener(this);
    }

    /**
     * Builds the cell. It inflates the layout at full width with wrapped height, then fills
     * viewHolder by id: label becomes the title, content the footer, title the subtitle and
     * image_container the media row. The whole cell is its own click target.
     */
    @Override
    protected void onCreate(final Context context) {
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addView(this.inflate(context, R.layout.bb_profile_buzz_item_view, null), layoutParams);
        (this.viewHolder = new BuzzItemViewHolder((byte) 0)).titleView = (TextView) this.findViewById(R.id.label);
        this.viewHolder.footerView = (TextView) this.findViewById(R.id.content);
        this.viewHolder.timeView = (TextView) this.findViewById(R.id.time);
        this.viewHolder.subtitleView = (TextView) this.findViewById(R.id.title);
        this.viewHolder.mediaContainer = (LinearLayout) this.findViewById(R.id.image_container);
        this.setOnClickListener(this);
    }

    /**
     * Sends the buddy-items request at most once per view, either when the user's public buzz is
     * available or when the relation is not in unavailableModes. For example, NON_BUDDY_USER
     * without public buzz sends nothing, while the same relation with public buzz available sends
     * the request. The load task is posted on every call, whether or not a request went out.
     */
    public void setUserInfo(final int userId, final UserRelation userRelation) {
        this.userId = userId;
        final BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(this.userId);
        boolean b = false;
        if (!this.requested) {
            if (userInfo.isPublicBuzzAvailable()) {
                b = true;
            }
            else if (!BBProfileBuzzItemView.unavailableModes.contains(userRelation)) {
                b = true;
            }
        }
        if (b) {
            DailyLifeRequests.getInstance().requestItemsByBuddy(new RequestId(), userId, null, 1);
            this.requested = true;
        }
        this.scheduleLoad();
    }

    /**
     * Posts a BuzzItemLoadTask for this view to BackgroundTasks; the loading itself happens in
     * that task.
     */
    final void scheduleLoad() {
        BackgroundTasks.getInstance().post(new BuzzItemLoadTask(this));
    }

    /**
     * Fills the cell for a photo post. Any count other than one, zero included, takes the
     * multi-photo path, which titles the cell with the full count and leaves the footer unchanged.
     */
    final void bindMedia(final BBDailyLifeItemInfo bbDailyLifeItemInfo) {
        final Collection<BBDailyMediaInfo> readonlyMediaList = bbDailyLifeItemInfo.getReadonlyMediaList();
        if (readonlyMediaList.size() != 1) {
            // Several photos: show at most three thumbnails
            for (final BBDailyMediaInfo bbDailyMediaInfo : readonlyMediaList) {
                final BuzzPhotoView buzzPhotoView = new BuzzPhotoView(this, this.getContext(), bbDailyMediaInfo.getItemInfo().getItemId());
                buzzPhotoView.setPhotoInfo(bbDailyMediaInfo);
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(BBProfileBuzzItemView.iconSize, BBProfileBuzzItemView.iconSize);
                layoutParams.setMargins(0, 0, DimensionConstants.sizeFive, 0);
                this.viewHolder.mediaContainer.addView(buzzPhotoView, layoutParams);
                // The check counts all children of mediaContainer, so the limit is reached sooner
                // if the container already holds views. For example, five photos added to an empty
                // container give three thumbnails and a title formatted with 5.
                if (this.viewHolder.mediaContainer.getChildCount() == 3) {
                    break;
                }
            }
            this.viewHolder.titleView.setText(ResourceHelper.getFormattedString(R.string.label_post_photos, Integer.valueOf(readonlyMediaList.size())));
            return;
        }
        // For a single photo, the title uses the doodle label when the media's sub meta tag equals
        // "doodle" and the photo label otherwise, and the footer shows the post memo.
        for (final BBDailyMediaInfo bbDailyMediaInfo : readonlyMediaList) {
            final BuzzPhotoView buzzPhotoView = new BuzzPhotoView(this, this.getContext(), bbDailyMediaInfo.getItemInfo().getItemId());
            buzzPhotoView.setPhotoInfo(bbDailyMediaInfo);
            final boolean isDoodle = "doodle".equals(bbDailyMediaInfo.getSubMetaTag());
            this.viewHolder.titleView.setText(isDoodle ? R.string.label_post_doodle : R.string.label_post_photo);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(BBProfileBuzzItemView.iconSize, BBProfileBuzzItemView.iconSize);
            layoutParams.setMargins(0, 0, DimensionConstants.sizeFive, 0);
            this.viewHolder.mediaContainer.addView(buzzPhotoView, layoutParams);
            this.viewHolder.footerView.setText(bbDailyLifeItemInfo.getMemo());
            final boolean isDoodleTag = "doodle".equals(bbDailyMediaInfo.getSubMetaTag());
            this.viewHolder.titleView.setText(isDoodleTag ? R.string.label_post_doodle : R.string.label_post_photo);
        }
    }

    @Override
    public void installNotifications() {
        // Both listeners live in fields so the same instances are passed to unsubscribe in
        // uninstallNotifications.
        EventBus2.getInstance().subscribe("on_daily_item_list_request", this.onRequestListener);
        EventBus2.getInstance().subscribe("on_daily_item_list_arrival", this.onArrivalListener);
    }

    @Override
    public void uninstallNotifications() {
        EventBus2.getInstance().unsubscribe("on_daily_item_list_request", this.onRequestListener);
        EventBus2.getInstance().unsubscribe("on_daily_item_list_arrival", this.onArrivalListener);
    }

    /**
     * When the host is a BBBaseActionReferralActivity whose referral id is 1, the click finishes
     * that activity and returns without opening anything. Any other host or id opens the buzz
     * timeline for userId.
     */
    @Override
    public void onClick(final View v) {
        final Context context = v.getContext();
        if (context instanceof BBBaseActionReferralActivity) {
            switch (((BBBaseActionReferralActivity)context).getReferralId()) {
                case 1: {
                    ((BBBaseActionReferralActivity)context).finish();
                    return;
                }
            }
        }
        BTBuzzTimeLineActivity.start(this.getContext(), this.userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    static {
        // Evaluated only for its side effect; dpToPx is static
        DisplayUtil.getInstance();
        // 48 dp converted to pixels once for the current display.
        iconSize = DisplayUtil.dpToPx(48);
        // Filled with the relations listed in ProfileModeList.
        unavailableModes = new ProfileModeList();
    }
}
