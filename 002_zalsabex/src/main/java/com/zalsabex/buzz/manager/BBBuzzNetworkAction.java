/*
 * Builds Wire protocol messages for the buzz feed (posts, comments, circles, item lists,
 * acknowledgements) and sends them through the shared NetworkSender. Each method fills a builder,
 * usually attaching the caller's RequestId as bytes, then hands the message to __send. __send
 * wraps the message in a NetworkPacket under main command 0xa1 and the matching BBBuzzOpCode$C2S
 * sub-command. Callers get back only the boolean from the sender. Posting is the one path with
 * local side effects: postDailyItem turns a BBBuzzItemInfo and its media into a DailyItem, keeps
 * the serialized item on the info and saves it through the DAO before sending.
 */
package com.zalsabex.buzz.manager;

import LocalApp.AuthCache.LocalWebRawInfo;

import android.text.TextUtils;

import com.zalsabex.buzz.bean.BBBuzzCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.renvemex.network.packet.NetworkPacket;
import com.veltenex.bridge.model.ShareMessage;
import com.veltenex.data.RequestId;
import com.veltenex.data.share.BuzzGameItem;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.data.share.BuzzMediaItem;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.geo.GeoPoint;
import com.veltenex.manager.AccountManager;
import com.veltenex.manager.AppPreferences;
import com.veltenex.manager.UserSession;
import com.veltenex.network.NetworkSender;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.sellevel.dailylife.AddCircle;
import com.sellevel.dailylife.AddCircleMember;
import com.sellevel.dailylife.Circle;
import com.sellevel.dailylife.CommentInfo;
import com.sellevel.dailylife.Cursor;
import com.sellevel.dailylife.DailyAddressInfo;
import com.sellevel.dailylife.DailyBasicInfo;
import com.sellevel.dailylife.DailyItem;
import com.sellevel.dailylife.DeleteComment;
import com.sellevel.dailylife.DeleteDailyItem;
import com.sellevel.dailylife.ForumShareAttachment;
import com.sellevel.dailylife.ForumShareAttachmentRawImage;
import com.sellevel.dailylife.ForumShareAttachmentRawUrl;
import com.sellevel.dailylife.PhotoInfo;
import com.sellevel.dailylife.PostComment;
import com.sellevel.dailylife.PostDailyItem;
import com.sellevel.dailylife.RawClubShareInfo;
import com.sellevel.dailylife.RawForumShareInfo;
import com.sellevel.dailylife.RawGameExtraInfo;
import com.sellevel.dailylife.RawGameShareInfo;
import com.sellevel.dailylife.RawGameURLInfo;
import com.sellevel.dailylife.RawURLInfo;
import com.sellevel.dailylife.RawVoiceInfo;
import com.sellevel.dailylife.RemoveCircle;
import com.sellevel.dailylife.RemoveCircleMember;
import com.sellevel.dailylife.RequestCircles;
import com.sellevel.dailylife.RequestCommentDetail;
import com.sellevel.dailylife.RequestDailyItems;
import com.sellevel.dailylife.RequestIDList;
import com.sellevel.dailylife.RequestItemCircles;
import com.sellevel.dailylife.RequestItemsShareInfo;
import com.sellevel.dailylife.RequestPublicAccountItem;
import com.sellevel.dailylife.RequestRecentPosts;
import com.sellevel.dailylife.RequestRecentSummary;
import com.sellevel.dailylife.ResultAck;
import com.sellevel.dailylife.UpdateCircleInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BBBuzzNetworkAction {

    /**
     * Number of items asked for per page by requestMyItemList and by the requestHomeItemList
     * overload that takes no size.
     */
    public static final int PAGE_SIZE = 20;
    private static BBBuzzNetworkAction __instance = null;

    /**
     * Lazily created single instance: the first call constructs it and later calls return that
     * same object.
     */
    public static BBBuzzNetworkAction getInstance() {
        if (__instance == null) {
            __instance = new BBBuzzNetworkAction();
        }

        return __instance;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private BBBuzzNetworkAction() {
    }

    /**
     * Serializes message with Wire's toByteArray and sends the bytes as the payload of a packet
     * whose main command is BBBuzzOpCode.MAIN_COMMAND and whose sub-command is commandId. For
     * example, deletePostItem ends up sending (0xa1, 0x0A, bytes). The result is whatever
     * NetworkSender.send reports.
     */
    private boolean __send(int commandId, Message message) {
        NetworkPacket packet = new NetworkPacket(BBBuzzOpCode.MAIN_COMMAND, commandId, message.toByteArray());
        return NetworkSender.getInstance().send(packet);
    }

    /**
     * Asks for one page of feed item ids, 20 at a time, under RequestIDList_CMD (0x05); a null
     * cursor leaves cursor_info unset.
     */
    public boolean requestHomeItemList(RequestId requestId, Cursor cursorInfo) {
        RequestIDList.Builder builder = new RequestIDList.Builder();

        if (cursorInfo != null) {
            builder.cursor_info(cursorInfo);
        }

        builder.item_count(PAGE_SIZE);
        builder.request_id(ByteString.of(requestId.getBytes()));
        return __send(BBBuzzOpCode$C2S.RequestIDList_CMD, builder.build());
    }

    /**
     * Same request with a caller-chosen page size. A size of zero or less returns false at once
     * and sends nothing, so by its result alone this looks the same as a failed send.
     */
    public boolean requestHomeItemList(RequestId requestId, Cursor cursorInfo, int pageSize) {
        if (pageSize <= 0) {
            return false;
        }

        RequestIDList.Builder builder = new RequestIDList.Builder();

        if (cursorInfo != null) {
            builder.cursor_info(cursorInfo);
        }

        builder.item_count(pageSize);
        builder.request_id(ByteString.of(requestId.getBytes()));
        return __send(BBBuzzOpCode$C2S.RequestIDList_CMD, builder.build());
    }

    /**
     * The version sent is read from AccountManager under PUBLIC_ACCOUNT_BUZZ_VERSION, with 0
     * passed as the fallback to _getInt.
     */
    public boolean requestPublicAccountItemList(RequestId requestId, String country) {
        RequestPublicAccountItem.Builder builder = new RequestPublicAccountItem.Builder();

        builder.country(country);
        builder.version(AccountManager.getInstance()._getInt("PUBLIC_ACCOUNT_BUZZ_VERSION", 0));
        builder.request_id(ByteString.of(requestId.getBytes()));

        return __send(BBBuzzOpCode$C2S.RequestPublicAccountItem_CMD, builder.build());
    }

    /**
     * Fetches full content for the given item ids; the list goes to the builder as is, with no
     * null or empty check here.
     */
    public boolean requestItemContentList(RequestId requestId, List<Long> itemIds) {
        RequestDailyItems.Builder builder = new RequestDailyItems.Builder();

        builder.request_id(ByteString.of(requestId.getBytes()))
               .item_ids(itemIds);

        return __send(BBBuzzOpCode$C2S.RequestDailyItems_CMD, builder.build());
    }

    /**
     * Requests the comments of one item, copying version and item id straight from the
     * BBCommentRequestInfo fields.
     */
    public boolean requestItemComment(RequestId requestId, BBCommentRequestInfo info) {
        RequestCommentDetail.Builder builder = new RequestCommentDetail.Builder();

        builder.request_id(ByteString.of(requestId.getBytes()));
        builder.version(info.version);
        builder.item_id(info.itemid);

        return __send(BBBuzzOpCode$C2S.RequestCommentDetail_CMD, builder.build());
    }

    /**
     * Converts itemInfo into a PostDailyItem in layers: a DailyItem with memo and DailyBasicInfo,
     * an optional reported location, mention ids, one PhotoInfo per media entry, and the share
     * mode. Optional text fields are set only when non-empty, so empty strings never reach the
     * message.
     */
    private boolean postDailyItem(RequestId requestId, BBBuzzItemInfo itemInfo, int recipient, DailyAddressInfo addressInfo) {
        PostDailyItem.Builder builder = new PostDailyItem.Builder();
        builder.request_id(ByteString.of(requestId.getBytes()));

        final DailyItem.Builder dailyItemBuilder = new DailyItem.Builder();
        dailyItemBuilder.item_id(itemInfo.getItemId());

        if (!TextUtils.isEmpty(itemInfo.getMemo())) {
            dailyItemBuilder.memo(itemInfo.getMemo());
        }

        // basic_info carries the post's own address when one is given, plus option, app key and
        // the item's own timestamp.
        DailyBasicInfo.Builder basicInfoBuilder = new DailyBasicInfo.Builder();

        if (addressInfo != null) {
            basicInfoBuilder.address(addressInfo);
        }

        if (!TextUtils.isEmpty(itemInfo.getOption())) {
            basicInfoBuilder.option(itemInfo.getOption());
        }

        if (!TextUtils.isEmpty(itemInfo.getAppId())) {
            basicInfoBuilder.appkey(itemInfo.getAppId());
        }

        basicInfoBuilder.timestamp(itemInfo.getTimeStamp());

        dailyItemBuilder.basic_info(basicInfoBuilder.build());

        // A second DailyBasicInfo, report_loc_info, records the item's latitude and longitude cast
        // to float, stamped with the current time rather than the item's timestamp. It is attached
        // only when location is not hidden in AppPreferences; otherwise the field is left out
        // entirely.
        DailyBasicInfo.Builder reportBasicInfo = new DailyBasicInfo.Builder();
        DailyAddressInfo.Builder reportAddressInfo = new DailyAddressInfo.Builder();

        if (!AppPreferences.getInstance().isLocationHidden()) {
            reportAddressInfo.latitude((float) itemInfo.getLatitude());
            reportAddressInfo.longitude((float) itemInfo.getLongitude());
            reportBasicInfo.timestamp(TimeUtil.getCurrentTime());
            reportBasicInfo.address(reportAddressInfo.build());
            dailyItemBuilder.report_loc_info(reportBasicInfo.build());
        }

        // Mention ids are set only for a non-empty list; null and empty both leave the field
        // unset.
        List<Integer> mentionedUserIdList = itemInfo.getMentionUserIds();
        if (mentionedUserIdList != null && !mentionedUserIdList.isEmpty()) {
            dailyItemBuilder.mention_user_ids(mentionedUserIdList);
        }

        // Each media entry becomes one PhotoInfo. Memo and the tags are copied first; the meta tag
        // then picks how the memo string is parsed and re-encoded into the parameter bytes. A tag
        // outside the chain below gets no parameter, only memo, tags and name.
        Collection<BBBuzzMediaInfo> mediaInfos = itemInfo.getReadonlyMediaList();
        if (mediaInfos != null && false == mediaInfos.isEmpty()) {
            List<PhotoInfo> photoInfos = new ArrayList<PhotoInfo>();

            for (BBBuzzMediaInfo mediaInfo : mediaInfos) {
                PhotoInfo.Builder photoInfoBuilder = new PhotoInfo.Builder();

                if (!TextUtils.isEmpty(mediaInfo.getMemo())) {
                    photoInfoBuilder.memo(mediaInfo.getMemo());
                }

                String metaTag = mediaInfo.getMetaTag();
                // Unlike memo and sub_meta_tag, meta_tag is set without an emptiness check.
                photoInfoBuilder.meta_tag(metaTag);

                String subMetaTag = mediaInfo.getSubMetaTag();
                if (!TextUtils.isEmpty(subMetaTag)) {
                    photoInfoBuilder.sub_meta_tag(subMetaTag);
                }

                // Voice length is taken from the item, not the media entry, so every voice entry
                // in one post gets the same length.
                if ("voice".equals(metaTag)) {
                    RawVoiceInfo.Builder voiceInfoBuilder = new RawVoiceInfo.Builder();
                    voiceInfoBuilder.voice_length(itemInfo.getVoiceLength());

                    RawVoiceInfo rawVoiceInfo = voiceInfoBuilder.build();
                    if (rawVoiceInfo != null) {
                        photoInfoBuilder.parameter(ByteString.of(rawVoiceInfo.toByteArray()));
                    }
                } else if ("web".equals(metaTag)) {
                    // For web shares the memo holds a ShareMessage that parse decodes. Its
                    // booleans are sent as 1 or 0 and its data object as its toString text.
                    final ShareMessage richMessage = new ShareMessage();
                    richMessage.parse(mediaInfo.getMemo());

                    LocalWebRawInfo.Builder webInfoBuilder = new LocalWebRawInfo.Builder();
                    webInfoBuilder.Forwarding(richMessage.isForwarding() ? 1 : 0);
                    webInfoBuilder.Title(richMessage.getTitle());
                    webInfoBuilder.Text(richMessage.getText());
                    webInfoBuilder.Data(richMessage.getData().toString());
                    webInfoBuilder.Layout(richMessage.hasLayout() ? 1 : 0);
                    webInfoBuilder.Tag(richMessage.getTag());
                    webInfoBuilder.ThumbURL(richMessage.getThumbUrl());

                    LocalWebRawInfo webInfo = webInfoBuilder.build();
                    photoInfoBuilder.parameter(ByteString.of(webInfo.toByteArray()));

                } else if ("game.image".equals(metaTag)) {
                    // The memo is a BuzzGameItem transfer string whose fields are copied one to
                    // one into RawGameShareInfo.
                    BuzzGameItem gameItem = new BuzzGameItem();
                    gameItem.fromTransferString(mediaInfo.getMemo());

                    RawGameShareInfo.Builder gameShareInfoBuilder = new RawGameShareInfo.Builder();
                    gameShareInfoBuilder.GameId(gameItem.getGameId());
                    gameShareInfoBuilder.GameUrl(gameItem.getGameUrl());
                    gameShareInfoBuilder.MediaTagName(gameItem.getMediaTagName());
                    gameShareInfoBuilder.OpenId(gameItem.getOpenId());
                    gameShareInfoBuilder.MessageExt(gameItem.getMessageExt());
                    RawGameShareInfo rawGameShareInfo = gameShareInfoBuilder.build();
                    photoInfoBuilder.parameter(ByteString.of(rawGameShareInfo.toByteArray()));

                } else if ("url".equals(metaTag)) {
                    // Decodes a LinkItem from the memo and copies URL, thumbnail, caption, title
                    // and service id.
                    LinkItem linkItem = new LinkItem();
                    linkItem.fromTransferString(mediaInfo.getMemo());

                    RawURLInfo.Builder urlInfoBuilder = new RawURLInfo.Builder();
                    urlInfoBuilder.URL(linkItem.getUrl());
                    urlInfoBuilder.ThumbURL(linkItem.getThumbUrl());
                    urlInfoBuilder.Caption(linkItem.getCaption());
                    urlInfoBuilder.Title(linkItem.getTitle());
                    urlInfoBuilder.ServiceId(linkItem.getServiceId());

                    RawURLInfo rawUrlInfo = urlInfoBuilder.build();
                    photoInfoBuilder.parameter(ByteString.of(rawUrlInfo.toByteArray()));

                } else if ("game.url".equals(metaTag)) {
                    // Game URL shares carry the link fields plus a nested RawGameExtraInfo built
                    // from the item's game extra. The extra is assembled first and attached last.
                    BuzzMediaItem gameUrlItem = new BuzzMediaItem();
                    gameUrlItem.fromTransferString(mediaInfo.getMemo());

                    RawGameURLInfo.Builder gameUrlInfoBuilder = new RawGameURLInfo.Builder();

                    RawGameExtraInfo.Builder gameExtraInfoBuilder = new RawGameExtraInfo.Builder();
                    gameExtraInfoBuilder.GameId(gameUrlItem.getGameExtra().getGameId());
                    gameExtraInfoBuilder.OpenId(gameUrlItem.getGameExtra().getOpenId());
                    gameExtraInfoBuilder.MediaTagName(gameUrlItem.getGameExtra().getMediaTagName());
                    gameExtraInfoBuilder.MessageExt(gameUrlItem.getGameExtra().getMessageExt());

                    gameUrlInfoBuilder.URL(gameUrlItem.getUrl());
                    gameUrlInfoBuilder.ThumbURL(gameUrlItem.getThumbUrl());
                    gameUrlInfoBuilder.Caption(gameUrlItem.getCaption());
                    gameUrlInfoBuilder.Title(gameUrlItem.getTitle());
                    gameUrlInfoBuilder.ServiceId(gameUrlItem.getServiceId());
                    gameUrlInfoBuilder.GameExtra(gameExtraInfoBuilder.build());

                    RawGameURLInfo rawGameUrlInfo = gameUrlInfoBuilder.build();
                    photoInfoBuilder.parameter(ByteString.of(rawGameUrlInfo.toByteArray()));

                } else if ("club".equals(metaTag)) {
                    RawClubShareInfo.Builder clubShareInfoBuilder = new RawClubShareInfo.Builder();

                    // Decodes a BBClubShareInfo from the memo; only club id, name, detail and icon
                    // id are sent.
                    BBClubShareInfo shareInfo = new BBClubShareInfo();
                    shareInfo.fromTransferString(mediaInfo.getMemo());

                    clubShareInfoBuilder.ClubId(shareInfo.getClubId());
                    clubShareInfoBuilder.Name(shareInfo.getName());
                    clubShareInfoBuilder.Detail(shareInfo.getDetail());
                    clubShareInfoBuilder.IconId(shareInfo.getIconId());

                    RawClubShareInfo clubShareInfo = clubShareInfoBuilder.build();
                    photoInfoBuilder.parameter(ByteString.of(clubShareInfo.toByteArray()));

                } else if ("forum".equals(metaTag)) {
                    RawForumShareInfo.Builder forumShareInfoBuilder = new RawForumShareInfo.Builder();

                    // Copies the forum thread fields, then adds exactly one attachment chosen by
                    // media type.
                    ForumShareInfo shareInfo = new ForumShareInfo();
                    shareInfo.fromTransferString(mediaInfo.getMemo());

                    forumShareInfoBuilder.barid(shareInfo.getBarId());
                    forumShareInfoBuilder.title(shareInfo.getTitle());
                    forumShareInfoBuilder.content(shareInfo.getContent());
                    forumShareInfoBuilder.threadid(shareInfo.getThreadId());
                    forumShareInfoBuilder.postid(shareInfo.getPostId());
                    forumShareInfoBuilder.barCoverImgID(shareInfo.getBarCoverImgId());
                    forumShareInfoBuilder.countryCode(shareInfo.getCountryCode());
                    forumShareInfoBuilder.shareType(shareInfo.getShareType());

                    // a str field and a raw data field
                    List<ForumShareAttachment> attachmentList = new ArrayList<ForumShareAttachment>(1);
                    // media type 2 carries a link, 4 a still image, anything else a gif
                    if (shareInfo.getMediaType() == 2) {
                        ForumShareAttachmentRawUrl.Builder forumShareAttachmentRawUrlBuilder = new ForumShareAttachmentRawUrl.Builder();
                        forumShareAttachmentRawUrlBuilder.thumbUrl(shareInfo.getThumbUrl());
                        forumShareAttachmentRawUrlBuilder.url(shareInfo.getUrl());

                        ForumShareAttachment.Builder forumShareAttachmentBuilder = new ForumShareAttachment.Builder();
                        forumShareAttachmentBuilder.tag("url");
                        forumShareAttachmentBuilder.info(ByteString.of(forumShareAttachmentRawUrlBuilder.build().toByteArray()));

                        attachmentList.add(forumShareAttachmentBuilder.build());
                    } else if (shareInfo.getMediaType() == 4) {
                        ForumShareAttachmentRawImage.Builder imageBuilder = new ForumShareAttachmentRawImage.Builder();
                        imageBuilder.filename(shareInfo.getFileName());

                        ForumShareAttachment.Builder forumShareAttachmentBuilder = new ForumShareAttachment.Builder();
                        forumShareAttachmentBuilder.tag("image");
                        forumShareAttachmentBuilder.metaInfo("image");
                        forumShareAttachmentBuilder.info(ByteString.of(imageBuilder.build().toByteArray()));

                        attachmentList.add(forumShareAttachmentBuilder.build());
                    } else {
                        ForumShareAttachmentRawImage.Builder imageBuilder = new ForumShareAttachmentRawImage.Builder();
                        imageBuilder.filename(shareInfo.getFileName());

                        ForumShareAttachment.Builder forumShareAttachmentBuilder = new ForumShareAttachment.Builder();
                        forumShareAttachmentBuilder.tag("image");
                        forumShareAttachmentBuilder.metaInfo("gif");
                        forumShareAttachmentBuilder.info(ByteString.of(imageBuilder.build().toByteArray()));

                        attachmentList.add(forumShareAttachmentBuilder.build());
                    }

                    forumShareInfoBuilder.attachment(attachmentList);

                    RawForumShareInfo forumShareInfo = forumShareInfoBuilder.build();
                    photoInfoBuilder.parameter(ByteString.of(forumShareInfo.toByteArray()));
                }

                // name is the file id's bytes from String.getBytes, which uses the platform
                // default charset. It is set for every entry whatever the tag.
                photoInfoBuilder.name(ByteString.of(mediaInfo.getFileId().getBytes()));

                PhotoInfo photoInfo = photoInfoBuilder.build();
                photoInfos.add(photoInfo);
            }

            dailyItemBuilder.photo_info(photoInfos);
        }

        // Share mode 2 is the only mode that sends circle ids. They go on the outer PostDailyItem
        // rather than on the DailyItem, and other modes send no circle list.
        dailyItemBuilder.share_mode(itemInfo.getShareMode());
        if (itemInfo.getShareMode() == 2) {
            List<Integer> circleIds = itemInfo.getCircleIds();
            builder.circle_ids(circleIds);
        }

        // no_notification is always true for posts built here.
        builder.no_notification(true);

        builder.item(dailyItemBuilder.build());
        // The DailyItem is built a second time so its serialized bytes, the same content that goes
        // into the request, can be kept on itemInfo.
        itemInfo.setMediaBytes(dailyItemBuilder.build().toByteArray());

        // DAO save
        DatabaseManager.getBuzzItemDao().save(itemInfo);

        // The item, already holding its media bytes, was saved before this send, so it stays
        // stored even when __send returns false.
        return __send(BBBuzzOpCode$C2S.PostDailyItem_CMD, builder.build());
    }

    /**
     * If the item's GeoPoint has an address, its latitude, longitude and formatted address become
     * the post's DailyAddressInfo. Without an address the post carries no address at all, even
     * when coordinates exist. Returns the private overload's send result.
     */
    public boolean postDailyItem(RequestId requestId, BBBuzzItemInfo itemInfo, int recipient) {
        GeoPoint locationInfo = itemInfo.getLocationInfo();
        boolean result = false;

        if (locationInfo.address != null) {
            DailyAddressInfo.Builder addressBuilder = new DailyAddressInfo.Builder();
            addressBuilder.latitude(locationInfo.latitude);
            addressBuilder.longitude(locationInfo.longitude);
            addressBuilder.formatted_address(locationInfo.address);
            result = postDailyItem(requestId, itemInfo, recipient, addressBuilder.build());
        } else {
            result = postDailyItem(requestId, itemInfo, recipient, null);
        }

        return result;
    }

    /**
     * Sends one comment on its item. If the comment has no item (getItemInfo returns null), its
     * row is deleted from the DAO instead, nothing is sent and false is returned. Action is
     * optional, and a reply user id of 0 leaves reply_to_user_id unset.
     */
    protected boolean postComment(RequestId requestId, BBBuzzCommentInfo commentInfo) {
        boolean result = false;

        Logger.d("postcomment %s %d", requestId, commentInfo.getCommentId());

        BBBuzzItemInfo buzzItemInfo = commentInfo.getItemInfo();
        if (buzzItemInfo == null) {
            DatabaseManager.getBuzzCommentDao().delete(commentInfo.getCommentId());
        } else {
            PostComment.Builder builder = new PostComment.Builder();
            builder.item_id(buzzItemInfo.getItemId());
            builder.request_id(ByteString.of(requestId.getBytes()));

            CommentInfo.Builder commentInfoBuilder = new CommentInfo.Builder();


            if (commentInfo.getAction() != null) {
                commentInfoBuilder.action(commentInfo.getAction());
            }

            commentInfoBuilder.timestamp(commentInfo.getTimestamp());
            commentInfoBuilder.content(ByteString.of(commentInfo.getComment()));

            if (commentInfo.getReplyUserId() != 0) {
                commentInfoBuilder.reply_to_user_id(commentInfo.getReplyUserId());
            }

            builder.comment(commentInfoBuilder.build());

            result = __send(BBBuzzOpCode$C2S.PostComment_CMD, builder.build());
        }

        return result;
    }

    /**
     * Builds its own RequestId, so the caller gets only the send result and not the id placed in
     * the message.
     */
    public boolean requestSummary() {
        RequestId requestId = new RequestId();
        RequestRecentSummary.Builder builder = new RequestRecentSummary.Builder();
        builder.request_id(ByteString.of(requestId.getBytes()));
        return __send(BBBuzzOpCode$C2S.RequestRecentSummary_CMD, builder.build());
    }

    /**
     * Carries only a request id: no cursor and no count.
     */
    public boolean requestRecentList(RequestId requestId) {
        RequestRecentPosts.Builder builder = new RequestRecentPosts.Builder();
        builder.request_id(ByteString.of(requestId.getBytes()));
        return __send(BBBuzzOpCode$C2S.RequestRecentPosts_CMD, builder.build());
    }

    /**
     * Wraps the single item id in a one-element list, because the message takes a list of ids.
     */
    public boolean requestShareUserList(RequestId requestId, long itemId) {
        RequestItemsShareInfo.Builder builder = new RequestItemsShareInfo.Builder();
        builder.request_id(ByteString.of(requestId.getBytes()));

        List<Long> itemIds = new ArrayList<Long>();
        itemIds.add(itemId);
        builder.item_ids(itemIds);

        return __send(BBBuzzOpCode$C2S.RequestItemsShareInfo_CMD, builder.build());
    }

    /**
     * Takes the request id as raw bytes rather than a RequestId, and drops the send result.
     */
    public void ack(byte[] requestId) {
        ResultAck.Builder builder = new ResultAck.Builder();
        builder.request_id(ByteString.of(requestId));

        __send(BBBuzzOpCode$C2S.ResultAck_CMD, builder.build());
    }

    /**
     * Sends the local circle version held by BBBuzzCircleManager along with the request id.
     */
    public boolean syncCircle(RequestId requestId) {
        int version = BBBuzzCircleManager.getInstance().getVersion();

        RequestCircles.Builder builder = new RequestCircles.Builder();
        builder.version(version);
        builder.request_id(ByteString.of(requestId.getBytes()));
        return __send(BBBuzzOpCode$C2S.RequestCircles_CMD, builder.build());
    }

    /**
     * Like requestSummary, it makes its own RequestId; the debug log is the only place that id is
     * exposed.
     */
    public boolean requestItemCircleList(long itemId) {
        RequestItemCircles.Builder builder = new RequestItemCircles.Builder();
        RequestId requestId = new RequestId();

        builder.request_id(ByteString.of(requestId.getBytes()));

        List<Long> itemList = new ArrayList<Long>();
        itemList.add(Long.valueOf(itemId));

        builder.item_ids(itemList);
        Logger.d("requestItemCircleList:%s", requestId.toString());

        builder.request_id(ByteString.of(requestId.getBytes()));
        return __send(BBBuzzOpCode$C2S.RequestItemCircles_CMD, builder.build());
    }

    /**
     * Creates a circle whose id and version are both the same current-time value, owned by the
     * signed-in user, with list as its member ids.
     */
    public boolean createCircle(RequestId requestId, String name, List<Integer> list) {
        AddCircle.Builder builder = new AddCircle.Builder();
        Circle.Builder circleBuilder = new Circle.Builder();

        circleBuilder.name(name);
        int epochTime = TimeUtil.getCurrentTime();
        circleBuilder.id(epochTime);//id
        circleBuilder.version(epochTime); //version
        circleBuilder.owner(UserSession.getInstance().getMyUserId());
        circleBuilder.user_ids(list);
        Circle circle = circleBuilder.build();

        builder.circle(circle);
        builder.request_id(ByteString.of(requestId.getBytes()));
        return __send(BBBuzzOpCode$C2S.AddCircle_CMD, builder.build());
    }

    /**
     * The single circle id is wrapped in a one-element list.
     */
    public boolean removeCircle(RequestId requestId, int circleId) {
        RemoveCircle.Builder builder = new RemoveCircle.Builder();
        builder.request_id(ByteString.of(requestId.getBytes()));

        List<Integer> circle = new ArrayList<Integer>();
        circle.add(Integer.valueOf(circleId));

        builder.circle_ids(circle);
        return __send(BBBuzzOpCode$C2S.RemoveCircle_CMD, builder.build());
    }

    /**
     * Lists a user's posts with a caller-chosen count under RequestList_CMD (0x04). buddy_id is
     * set only for a non-zero id that is not the signed-in user. Passing 0 or one's own id
     * therefore sends the same request as requestMyItemList, apart from the count.
     */
    public boolean requestUserItemList(RequestId requestId, int userId, Cursor cursor, int itemCount) {
        RequestIDList.Builder builder = new RequestIDList.Builder();

        if (cursor != null) {
            builder.cursor_info(cursor);
        }

        if (userId != 0 && !UserSession.getInstance().isMyself(userId)) {
            builder.buddy_id(userId);
        }

        builder.item_count(itemCount);
        builder.request_id(ByteString.of(requestId.getBytes()));
        return __send(BBBuzzOpCode$C2S.RequestList_CMD, builder.build());
    }

    /**
     * Own posts, 20 per page: no buddy_id is set, and a null cursor leaves cursor_info unset.
     */
    public boolean requestMyItemList(RequestId requestId, Cursor cursorInfo) {
        RequestIDList.Builder builder = new RequestIDList.Builder();

        if (cursorInfo != null) {
            builder.cursor_info(cursorInfo);
        }

        builder.item_count(PAGE_SIZE);
        builder.request_id(ByteString.of(requestId.getBytes()));
        return __send(BBBuzzOpCode$C2S.RequestList_CMD, builder.build());
    }

    /**
     * Sends the whole list of user ids for one circle in a single message.
     */
    public boolean addCircleMembers(RequestId requestId, List<Integer> list, int circleId) {
        AddCircleMember.Builder builder = new AddCircleMember.Builder();
        builder.circle_id(circleId);
        builder.request_id(ByteString.of(requestId.getBytes()));
        builder.user_ids(list);
        return __send(BBBuzzOpCode$C2S.AddCircleMember_CMD, builder.build());
    }

    public boolean removeCircleMembers(RequestId requestId, List<Integer> list, int circleId) {
        RemoveCircleMember.Builder builder = new RemoveCircleMember.Builder();
        builder.circle_id(circleId);
        builder.request_id(ByteString.of(requestId.getBytes()));
        builder.user_ids(list);
        return __send(BBBuzzOpCode$C2S.RemoveCircleMember_CMD, builder.build());
    }

    /**
     * Resends the circle's name, id, owner and description with a fresh current-time version.
     * Member ids are not included; membership is sent by addCircleMembers and removeCircleMembers.
     */
    public boolean updateCircleInfo(RequestId requestId, BBBuzzCircleInfo info) {
        UpdateCircleInfo.Builder builder = new UpdateCircleInfo.Builder();
        Circle.Builder circleBuilder = new Circle.Builder();

        circleBuilder.name(info.getCircleName());
        circleBuilder.id(info.getCircleId());
        int epochTime = TimeUtil.getCurrentTime();
        circleBuilder.version(epochTime); //version
        circleBuilder.owner(info.getOwner());
        circleBuilder.description(info.getDescription());
        Circle circle = circleBuilder.build();

        builder.circle(circle);

        builder.request_id(ByteString.of(requestId.getBytes()));
        return __send(BBBuzzOpCode$C2S.UpdateCircleInfo_CMD, builder.build());
    }

    /**
     * Sends the delete by item id only; no local storage is touched here.
     */
    public boolean deletePostItem(RequestId requestId, long itemId) {
        DeleteDailyItem.Builder builder = new DeleteDailyItem.Builder();
        builder.item_id(itemId);
        builder.request_id(ByteString.of(requestId.getBytes()));
        return __send(BBBuzzOpCode$C2S.DeleteDailyItem_CMD, builder.build());
    }

    /**
     * Like deletePostItem, this sends only the id and leaves local storage alone.
     */
    public boolean deleteComment(RequestId requestId, long commentId) {
        DeleteComment.Builder builder = new DeleteComment.Builder();
        builder.comment_id(commentId);
        builder.request_id(ByteString.of(requestId.getBytes()));
        return __send(BBBuzzOpCode$C2S.DeleteComment_CMD, builder.build());
    }
}
