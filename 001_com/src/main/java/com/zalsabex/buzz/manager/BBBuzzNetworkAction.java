/*
 * Builds the buzz protocol messages with Wire builders and sends them through TcpManager, one
 * public method per request kind. Each method returns whatever the send reports. Every method
 * follows the same path: fill a builder, stamp the caller's RequestId as bytes, build the message,
 * then pass it with its message id to __send. The instance keeps no state of its own. Values such
 * as the circle version, the public-account version, the privacy flag and the current user id are
 * read from other singletons at call time. Posting an item is the only path with a side effect
 * beyond the send: it saves the item to the local database before sending.
 */
package com.zalsabex.buzz.manager;

import com.sellevel.dailylife.AddCircle$Builder;
import com.sellevel.dailylife.AddCircleMember$Builder;
import com.sellevel.dailylife.Circle$Builder;
import com.sellevel.dailylife.CommentInfo$Builder;
import com.sellevel.dailylife.DailyAddressInfo$Builder;
import com.sellevel.dailylife.DailyBasicInfo$Builder;
import com.sellevel.dailylife.DailyItem$Builder;
import com.sellevel.dailylife.DeleteComment$Builder;
import com.sellevel.dailylife.DeleteDailyItem$Builder;
import com.sellevel.dailylife.ForumShareAttachment$Builder;
import com.sellevel.dailylife.ForumShareAttachmentRawImage$Builder;
import com.sellevel.dailylife.ForumShareAttachmentRawUrl$Builder;
import com.sellevel.dailylife.PhotoInfo$Builder;
import com.sellevel.dailylife.PostComment$Builder;
import com.sellevel.dailylife.PostDailyItem$Builder;
import com.sellevel.dailylife.RawClubShareInfo$Builder;
import com.sellevel.dailylife.RawForumShareInfo$Builder;
import com.sellevel.dailylife.RawGameExtraInfo$Builder;
import com.sellevel.dailylife.RawGameShareInfo$Builder;
import com.sellevel.dailylife.RawGameURLInfo$Builder;
import com.sellevel.dailylife.RawURLInfo$Builder;
import com.sellevel.dailylife.RawVoiceInfo$Builder;
import com.sellevel.dailylife.RemoveCircle$Builder;
import com.sellevel.dailylife.RemoveCircleMember$Builder;
import com.sellevel.dailylife.RequestCircles$Builder;
import com.sellevel.dailylife.RequestCommentDetail$Builder;
import com.sellevel.dailylife.RequestDailyItems$Builder;
import com.sellevel.dailylife.RequestIDList$Builder;
import com.sellevel.dailylife.RequestItemCircles$Builder;
import com.sellevel.dailylife.RequestItemsShareInfo$Builder;
import com.sellevel.dailylife.RequestPublicAccountItem$Builder;
import com.sellevel.dailylife.RequestRecentPosts$Builder;
import com.sellevel.dailylife.RequestRecentSummary$Builder;
import com.sellevel.dailylife.ResultAck$Builder;
import com.sellevel.dailylife.UpdateCircleInfo$Builder;
import android.text.TextUtils;

import com.zalsabex.buzz.bean.BBBuzzCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.renvemex.network.transport.SequencedPacket;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.geo.GeoPoint;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.manager.AccountManager;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.callsignal.TcpManager;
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

import com.squareup.wire.ByteString;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BBBuzzNetworkAction {

    /**
     * Page size used by requestHomeItemList(RequestId, Cursor) and requestMyItemList; the other
     * list methods take a caller-chosen count instead.
     */
    public static final int PAGE_SIZE = 20;
    private static BBBuzzNetworkAction __instance = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BBBuzzNetworkAction getInstance() {
        if (__instance == null) {
            __instance = new BBBuzzNetworkAction();
        }
        return __instance;
    }

    private BBBuzzNetworkAction() {

    }

    /**
     * Every request goes out under packet command 161, with id selecting the message type; the
     * result is whatever TcpManager.sendPacket reports, and the proto is serialized here at send
     * time.
     */
    private boolean __send(int id, Message proto) {
        SequencedPacket p = new SequencedPacket(161, id, proto.toByteArray());
        return TcpManager.getInstance().sendPacket(p);
    }


    /**
     * for home
     */

    public boolean requestHomeItemList(RequestId requestId, Cursor cursor) {
        // A null cursor sends the request with no cursor_info at all, and a non-null one is passed
        // through unchanged. The count is always PAGE_SIZE (20), and the message goes out as id 5.
        RequestIDList$Builder builder = new RequestIDList$Builder();
        if (cursor != null) {
            builder.cursor_info(cursor);
        }
        builder.item_count(PAGE_SIZE);
        builder.request_id(ByteString.of(requestId.toBytes()));
        RequestIDList requestIDList = builder.build();
        return __send(5, requestIDList);
    }

    public boolean requestHomeItemList(RequestId requestId, Cursor cursor, int pageSize) {
        boolean result = false;
        // Unlike the two-argument form, this form checks the count. A pageSize of 0 or -1 returns
        // false before any builder is made, so nothing reaches __send.
        if(pageSize <= 0){
            return result;
        }
        RequestIDList$Builder builder = new RequestIDList$Builder();
        if (cursor != null) {
            builder.cursor_info(cursor);
        }
        builder.item_count(pageSize);
        builder.request_id(ByteString.of(requestId.toBytes()));
        RequestIDList requestIDList = builder.build();
        result = __send(5, requestIDList);
        return result;
    }


    public boolean requestPublicAccountItemList(RequestId requestId,String country) {
        RequestPublicAccountItem$Builder builder = new RequestPublicAccountItem$Builder();
        builder.country(country);
        // Reads the stored public-account version, or 0 when the key is absent, and sends it
        // alongside the country under message id 26.
        int version = DailyLifeConfig.getInstance()._getInt("PUBLIC_ACCOUNT_BUZZ_VERSION", 0);
        builder.version(version);
        builder.request_id(ByteString.of(requestId.toBytes()));
        RequestPublicAccountItem requestIDList = builder.build();
        return __send(26, requestIDList);
    }


    /**
     * request item content or comments  with same action
     */

    public boolean requestItemContentList(RequestId requestId, List<Long> ids) {
        // Asks for the content of several items in one message (id 3). The id list goes to the
        // builder as given, with no check for null or empty.
        RequestDailyItems$Builder btype = new RequestDailyItems$Builder();
        btype.request_id(ByteString.of(requestId.toBytes())).item_ids(ids);
        RequestDailyItems itemContent = btype.build();
        return __send(3, itemContent);
    }

    /**
     * Only version and itemid are read from commentRequestInfo, so it must be non-null. The
     * request goes out as message id 6.
     */
    public boolean requestItemComment(RequestId requestId, BBCommentRequestInfo commentRequestInfo) {
        RequestCommentDetail$Builder builder = new RequestCommentDetail$Builder();
        builder.request_id(ByteString.of(requestId.toBytes()));
        builder.version(commentRequestInfo.version);
        builder.item_id(commentRequestInfo.itemid);
        RequestCommentDetail itemDetail = builder.build();
        return __send(6, itemDetail);
    }

    /**
     * Assembles the whole DailyItem from buzzItemInfo: text, basic info, optional location report,
     * mentions, one PhotoInfo per media entry and share mode. It then saves the item locally and
     * sends PostDailyItem under id 1.
     */
    private boolean postDailyItem(RequestId requestId, BBBuzzItemInfo buzzItemInfo, int upLoadFlags, DailyAddressInfo dailyAddressInfo) {
        PostDailyItem$Builder builder = new PostDailyItem$Builder();
        builder.request_id(ByteString.of(requestId.toBytes()));
        DailyItem$Builder dailyBuilder = new DailyItem$Builder();
        dailyBuilder.item_id(buzzItemInfo.getItemId());
        // Optional strings such as memo, option and appkey are set only when non-empty, so an
        // empty string leaves the field absent rather than sending "".
        if (!TextUtils.isEmpty(buzzItemInfo.getMemo())) {
            dailyBuilder.memo(buzzItemInfo.getMemo());
        }
        DailyBasicInfo$Builder basic_info_builder = new DailyBasicInfo$Builder();
        if (dailyAddressInfo != null) {
            basic_info_builder.address(dailyAddressInfo);
        }
        if (!TextUtils.isEmpty(buzzItemInfo.getOption())) {
            basic_info_builder.option(buzzItemInfo.getOption());
        }

        if (!TextUtils.isEmpty(buzzItemInfo.getAppId())) {
            basic_info_builder.appkey(buzzItemInfo.getAppId());
        }
        // The basic info timestamp is always the item's own timestamp, even when no other basic
        // field is set.
        basic_info_builder.timestamp(buzzItemInfo.getTimeStamp());
        dailyBuilder.basic_info(basic_info_builder.build());

        /**
         * report location info
         */
        DailyBasicInfo$Builder basic_info_builderImpression = new DailyBasicInfo$Builder();
        // This second DailyBasicInfo is separate from the optional address in basic_info. It
        // reports the item's coordinates under report_loc_info.
        DailyAddressInfo$Builder address = new DailyAddressInfo$Builder();

        // If the privacy preference "invisible" is true, report_loc_info is left out entirely.
        // When the key is missing it defaults to false, so location is sent.
        boolean canSendLocation = !PrivacyPrefs.getInstance()._getBoolean("invisible", false);

        if(canSendLocation){
            // The item's coordinates are narrowed to float for the proto fields.
            address.latitude((float)buzzItemInfo.getLatitude());
            address.longitude((float)buzzItemInfo.getLongitude());
            // The report carries the current time from TimeUtil.now(), not the item's timestamp
            // set above.
            basic_info_builderImpression.timestamp(TimeUtil.now());
            basic_info_builderImpression.address(address.build());
            dailyBuilder.report_loc_info(basic_info_builderImpression.build());
        }

        List<Integer> mentionIds = buzzItemInfo.getMentionUserIds();
        // Both a null list and an empty list leave mention_user_ids unset.
        if(mentionIds != null && !mentionIds.isEmpty()){
            dailyBuilder.mention_user_ids(mentionIds);
        }

        Collection<BBBuzzMediaInfo> mediaCollection = buzzItemInfo.getReadonlyMediaList();
        // Each media entry becomes one PhotoInfo, in the collection's iteration order. With no
        // media, photo_info is not set at all.
        if(mediaCollection!=null && !mediaCollection.isEmpty()){
            List<PhotoInfo> mediaList = new ArrayList<PhotoInfo>();
            for (BBBuzzMediaInfo info : mediaCollection) {
                // add meta_info and sub_meta_info
                PhotoInfo$Builder builderMedia = new PhotoInfo$Builder();
                if(!TextUtils.isEmpty(info.getMemo())) {
                    builderMedia.memo(info.getMemo());
                }

                // meta_tag is set unconditionally and chooses how the memo is read below. For the
                // share kinds, the memo is a transfer string decoded into a share object, whose
                // fields are copied into a Raw* proto and stored serialized in parameter. Any tag
                // not matched below gets no parameter.
                final String meta = info.getMetaTag();
                builderMedia.meta_tag(meta);
                final String subMeta = info.getSubMetaTag();
                if(!TextUtils.isEmpty(subMeta)) {
                    builderMedia.sub_meta_tag(subMeta);
                }


                // The voice length comes from the item, not from the media entry, so every voice
                // entry of one item carries the same length.
                if("voice".equals(meta)){
                    RawVoiceInfo$Builder voiceInfo = new RawVoiceInfo$Builder();
                    voiceInfo.voice_length(buzzItemInfo.getVoiceLength());
                    RawVoiceInfo  voiceInfo2 = voiceInfo.build();
                    if(voiceInfo2 != null) {
                        builderMedia.parameter(ByteString.of(voiceInfo2.toByteArray()));
                    }
                } else if ("web".equals(meta)){
                    // web media carries no parameter
                } else if ("game.image".equals(meta)){
                    // The memo is decoded as a GameImageItem, and its image url is copied into the
                    // GameUrl field.
                    GameImageItem gameShareInfo = new GameImageItem();
                    gameShareInfo.fromTransferString(info.getMemo());
                    RawGameShareInfo$Builder rawGameShare = new RawGameShareInfo$Builder();
                    rawGameShare.GameId(gameShareInfo.getGameId());
                    rawGameShare.GameUrl(gameShareInfo.getImageUrl());
                    rawGameShare.MediaTagName(gameShareInfo.getMediaTagName());
                    rawGameShare.OpenId(gameShareInfo.getOpenId());
                    rawGameShare.MessageExt(gameShareInfo.getMessageExt());
                    builderMedia.parameter(ByteString.of(rawGameShare.build().toByteArray()));
                } else if ("url".equals(meta)) {
                    // The memo is decoded as a LinkItem, and url, thumb url, caption, title and
                    // service id are copied one to one.
                    LinkItem urlShareInfo = new LinkItem();
                    urlShareInfo.fromTransferString(info.getMemo());
                    RawURLInfo$Builder rawURLInfo = new RawURLInfo$Builder();
                    rawURLInfo.URL(urlShareInfo.getUrl());
                    rawURLInfo.ThumbURL(urlShareInfo.getThumbUrl());
                    rawURLInfo.Caption(urlShareInfo.getCaption());
                    rawURLInfo.Title(urlShareInfo.getTitle());
                    rawURLInfo.ServiceId(urlShareInfo.getServiceId());
                    builderMedia.parameter(ByteString.of(rawURLInfo.build().toByteArray()));
                } else if ("game.url".equals(meta)) {
                    // Combines the same link fields as the "url" case with a nested
                    // RawGameExtraInfo built from the decoded game info.
                    GameUrlShareItem gameUrlShareInfo = new GameUrlShareItem();
                    gameUrlShareInfo.fromTransferString(info.getMemo());
                    RawGameURLInfo$Builder rawGameURLInfo = new RawGameURLInfo$Builder();
                    RawGameExtraInfo$Builder rawGameExtraInfo = new RawGameExtraInfo$Builder();
                    // getGameInfo is dereferenced four times without a check, so a game.url memo
                    // with no game extra throws here.
                    rawGameExtraInfo.GameId(gameUrlShareInfo.getGameInfo().getGameId());
                    rawGameExtraInfo.OpenId(gameUrlShareInfo.getGameInfo().getOpenId());
                    rawGameExtraInfo.MediaTagName(gameUrlShareInfo.getGameInfo().getMediaTagName());
                    rawGameExtraInfo.MessageExt(gameUrlShareInfo.getGameInfo().getMessageExt());
                    rawGameURLInfo.URL(gameUrlShareInfo.getUrl());
                    rawGameURLInfo.ThumbURL(gameUrlShareInfo.getThumbUrl());
                    rawGameURLInfo.Caption(gameUrlShareInfo.getCaption());
                    rawGameURLInfo.Title(gameUrlShareInfo.getTitle());
                    rawGameURLInfo.ServiceId(gameUrlShareInfo.getServiceId());
                    rawGameURLInfo.GameExtra(rawGameExtraInfo.build());
                    builderMedia.parameter(ByteString.of(rawGameURLInfo.build().toByteArray()));
                } else if ("club".equals(meta)) {
                    RawClubShareInfo$Builder clubShare = new RawClubShareInfo$Builder();
                    // The memo is decoded into a BBClubShareInfo, and its club id, name, detail
                    // and icon id are copied.
                    BBClubShareInfo _clubInfo = new BBClubShareInfo();
                    _clubInfo.fromTransferString(info.getMemo());
                    clubShare.ClubId(_clubInfo.getClubId());
                    clubShare.Name(_clubInfo.getName());
                    clubShare.Detail(_clubInfo.getDetail());
                    clubShare.IconId(_clubInfo.getIconId());
                    builderMedia.parameter(ByteString.of(clubShare.build().toByteArray()));
                } else if ("forum".equals(meta)) {
                    // Copies the thread fields from the decoded ForumShareInfo, then attaches
                    // exactly one ForumShareAttachment chosen by attachment type.
                    RawForumShareInfo$Builder share = new RawForumShareInfo$Builder();
                    ForumShareInfo forumShareInfo = new ForumShareInfo();
                    forumShareInfo.fromTransferString(info.getMemo());

                    share.barid(forumShareInfo.getBarId());
                    share.title(forumShareInfo.getTitle());
                    share.content(forumShareInfo.getContent());
                    share.threadid(forumShareInfo.getThreadId());
                    share.postid(forumShareInfo.getPostId());
                    share.barCoverImgID(forumShareInfo.getBarCoverImgId());
                    share.countryCode(forumShareInfo.getCountryCode());
                    share.shareType(forumShareInfo.getShareType());

                    // Capacity 1 matches the single attachment that each branch below adds.
                    List<ForumShareAttachment> attachList = new ArrayList<ForumShareAttachment>(1);
                    // Attachment type 1 is sent as an image, 2 as a url; every other value,
                    // the GIF type 4 and unset ones included, falls through to a gif image.
                    if(forumShareInfo.getAttachmentType() == 1){// type image

                        ForumShareAttachmentRawImage$Builder rawImage =new ForumShareAttachmentRawImage$Builder();
                        rawImage.filename(forumShareInfo.getFilename());
                        ForumShareAttachment$Builder atch = new ForumShareAttachment$Builder();
                        atch.tag("image");
                        atch.metaInfo("image");
                        atch.info(ByteString.of(rawImage.build().toByteArray()));
                        attachList.add(atch.build());

                    } else if(forumShareInfo.getAttachmentType() == 2) {// type url

                        ForumShareAttachmentRawUrl$Builder rawImage =new ForumShareAttachmentRawUrl$Builder();
                        rawImage.thumbUrl(forumShareInfo.getThumbUrl());
                        rawImage.url(forumShareInfo.getUrl());
                        ForumShareAttachment$Builder atch = new ForumShareAttachment$Builder();
                        // The url attachment sets a tag but no metaInfo, unlike the two image
                        // branches.
                        atch.tag("url");
                        atch.info(ByteString.of(rawImage.build().toByteArray()));
                        attachList.add(atch.build());

                    } else { // gif type image
                        ForumShareAttachmentRawImage$Builder rawImage =new ForumShareAttachmentRawImage$Builder();
                        rawImage.filename(forumShareInfo.getFilename());
                        ForumShareAttachment$Builder atch = new ForumShareAttachment$Builder();
                        atch.tag("image");
                        // Carries the same filename payload as type 1; only metaInfo differs,
                        // "gif" instead of "image".
                        atch.metaInfo("gif");
                        atch.info(ByteString.of(rawImage.build().toByteArray()));
                        attachList.add(atch.build());
                    }
                    share.attachment(attachList);

                    builderMedia.parameter(ByteString.of(share.build().toByteArray()));

                }
                // Every entry, whatever its tag, is named by its file id encoded with the platform
                // default charset.
                builderMedia.name(ByteString.of(info.getFileId().getBytes()));
                mediaList.add(builderMedia.build());

            }
            dailyBuilder.photo_info(mediaList);
        }

        // share_mode is copied unchanged. Only mode 2 also sends the item's circle ids, and those
        // go on the outer PostDailyItem, not inside the item.
        dailyBuilder.share_mode(buzzItemInfo.getShareMode());

        if(buzzItemInfo.getShareMode() == 2){
            builder.circle_ids(buzzItemInfo.getCircleIds());
        }

        // Every post sent through this method asks for no notification.
        builder.no_notification(true);

        builder.item(dailyBuilder.build());

        // The DailyItem is built a second time to get the bytes stored on the item. The save runs
        // before the send, so the item is in the local database even when __send returns false.
        buzzItemInfo.setMediaBytes(dailyBuilder.build().toByteArray());
        DatabaseManager.getBuzzItemDao().save(buzzItemInfo);

        PostDailyItem postDailyItem = builder.build();
        return __send(1, postDailyItem);

    }


    /**
     * Wraps the item's GeoPoint into an address only when it has a formatted address;
     * getLocationInfo must not return null.
     */
    public boolean postDailyItem(RequestId requestId, BBBuzzItemInfo buzzItemInfo, int upLoadFlags) {
        boolean result = false;
        GeoPoint item = buzzItemInfo.getLocationInfo();
        // An address is built only when the GeoPoint has a formatted address. For example, a point
        // with latitude 1.5 and address null is posted with a null DailyAddressInfo, and its
        // coordinates are not put in basic_info.
        if (item.address != null) {
            {
                DailyAddressInfo$Builder address = new DailyAddressInfo$Builder();
                address.latitude(item.latitude);
                address.longitude(item.longitude);
                address.formatted_address(item.address);
                result = postDailyItem(requestId, buzzItemInfo, upLoadFlags, address.build());
            }
        } else {
            result = postDailyItem(requestId, buzzItemInfo, upLoadFlags, null);
        }
        return result;
    }


    /**
     * If the comment's item is gone, the local comment row is deleted and false is returned
     * without any network send. Otherwise PostComment is sent under id 2 with the item id,
     * timestamp and content.
     */
    protected boolean postComment(RequestId requestId, BBBuzzCommentInfo commentInfo){
        Logger.d("postcomment %s %d", requestId, commentInfo.getCommentId());
        boolean result = false;
        BBBuzzItemInfo itemInfo = commentInfo.getItemInfo();
        if(itemInfo == null){
            DatabaseManager.getBuzzCommentDao().delete(commentInfo.getCommentId());
        } else {
            PostComment$Builder builder = new PostComment$Builder();
            builder.item_id(itemInfo.getItemId());
            builder.request_id(ByteString.of(requestId.toBytes()));
            CommentInfo$Builder comment = new CommentInfo$Builder();
            // Action is optional; a null action leaves the field unset.
            if(commentInfo.getAction() != null) {
                comment.action(commentInfo.getAction());
            }
            comment.timestamp(commentInfo.getTimestamp());
            comment.content(ByteString.of(commentInfo.getComment()));

            // A reply user id of 0 means the comment is not a reply, and leaves reply_to_user_id
            // unset.
            if(commentInfo.getReplyUserId() != 0){
                comment.reply_to_user_id(commentInfo.getReplyUserId());
            }
            builder.comment(comment.build());
            result = __send(2, builder.build());
        }
        return result;
    }

    /**
     * Creates a fresh RequestId inside the method instead of taking one from the caller, then
     * sends it as id 17.
     */
    public boolean requestSummary() {
        RequestId requestId = new RequestId();
        RequestRecentSummary$Builder builder = new RequestRecentSummary$Builder();
        builder.request_id(ByteString.of(requestId.toBytes()));
        RequestRecentSummary requestRecentSummary = builder.build();
        return __send(17, requestRecentSummary);
    }

    /**
     * Sends only the request id, as message id 16.
     */
    public boolean requestRecentList(RequestId requestId) {
        RequestRecentPosts$Builder builder = new RequestRecentPosts$Builder();
        builder.request_id(ByteString.of(requestId.toBytes()));
        RequestRecentPosts requestRecentPosts = builder.build();
        return __send(16, requestRecentPosts);
    }


    /**
     * Wraps the single item id in a one-element list for the share-info request, id 12.
     */
    public boolean requestShareUserList(RequestId requestId, long itemId){
        RequestItemsShareInfo$Builder builder = new RequestItemsShareInfo$Builder();
        builder.request_id(ByteString.of(requestId.toBytes()));
        List<Long> itemIds = new ArrayList<Long>();
        itemIds.add(itemId);
        builder.item_ids(itemIds);
        RequestItemsShareInfo info =builder.build();

        return __send(12, info);
    }

    /**
     * Echoes the given raw request id bytes back as a ResultAck under id 9. The send result is
     * discarded, so the caller cannot tell whether the ack went out.
     */
    public void ack(byte[] ackId) {
        ResultAck$Builder builder = new ResultAck$Builder();
        builder.request_id(ByteString.of(ackId));
        ResultAck ack = builder.build();
        __send(9, ack);
    }


    /**
     * The version sent is whatever BBBuzzCircleManager holds at call time, and the request goes
     * out as id 22.
     */
    public boolean syncCircle(RequestId requestId){
        int version = BBBuzzCircleManager.getInstance().getVersion();
        RequestCircles$Builder builder = new RequestCircles$Builder();
        builder.version(version);
        builder.request_id(ByteString.of(requestId.toBytes()));
        return __send(22, builder.build());
    }



    /**
     * Creates and logs its own RequestId, then asks for the circles of one item under id 23.
     */
    public boolean requestItemCircleList(long itemId){
        RequestItemCircles$Builder builder = new RequestItemCircles$Builder();
        RequestId requestId = new RequestId();
        builder.request_id(ByteString.of(requestId.toBytes()));
        List<Long> idsList = new ArrayList<Long>(1);
        idsList.add(itemId);
        builder.item_ids(idsList);
        Logger.d("requestItemCircleList:%s", requestId.toString());
        builder.request_id(ByteString.of(requestId.toBytes()));
        return __send(23, builder.build());
    }

    /**
     * The circle's id and version are both the same TimeUtil.now() value, and the owner is the
     * current account's user id. Member ids are passed as given, and the request goes out as id
     * 18.
     */
    public boolean createCircle(RequestId requestId, String name, List<Integer> memberIds){
        AddCircle$Builder builder = new AddCircle$Builder();
        Circle$Builder circle = new Circle$Builder();
        circle.name(name);
        int id = TimeUtil.now();
        circle.id(id);
        circle.version(id);
        circle.owner(AccountManager.getInstance().getUserId());
        circle.user_ids(memberIds);
        builder.circle(circle.build());
        builder.request_id(ByteString.of(requestId.toBytes()));
        return __send(18, builder.build());
    }

    /**
     * Wraps one circle id in a list for the RemoveCircle message, id 21.
     */
    public boolean removeCircle(RequestId requestId, int circleId){
        RemoveCircle$Builder builder = new RemoveCircle$Builder();
        builder.request_id(ByteString.of(requestId.toBytes()));
        List<Integer> ids = new ArrayList<Integer>();
        ids.add(circleId);
        builder.circle_ids(ids);
        return __send(21, builder.build());
    }

    /**
     * Shares message id 4 with requestMyItemList, and pageSize is not checked here. buddy_id is
     * set only for a non-zero user whom AccountManager does not report as a buddy. For example,
     * userId 0 or a buddy's id sends the same shape as requestMyItemList, but with pageSize items.
     */
    public boolean requestUserItemList(RequestId requestId, int userId, Cursor curosr, int pageSize) {
        RequestIDList$Builder builder = new RequestIDList$Builder();
        if (curosr != null) {
            builder.cursor_info(curosr);
        }
        if(userId != 0 && !AccountManager.getInstance().isBuddy(userId)){
            builder.buddy_id(userId);
        }
        builder.item_count(pageSize);
        builder.request_id(ByteString.of(requestId.toBytes()));

        RequestIDList requestIDList = builder.build();
        return __send(4, requestIDList);
    }

    /**
     * Asks for a fixed PAGE_SIZE page with no buddy_id, under the same id 4 as
     * requestUserItemList.
     */
    public boolean requestMyItemList(RequestId requestId, Cursor curosr) {
        RequestIDList$Builder builder = new RequestIDList$Builder();
        if (curosr != null) {
            builder.cursor_info(curosr);
        }
        builder.item_count(PAGE_SIZE);
        builder.request_id(ByteString.of(requestId.toBytes()));
        RequestIDList requestIDList = builder.build();
        return __send(4, requestIDList);
    }


    /**
     * Member ids go to the builder as given, with the circle id, under message id 19.
     */
    public boolean addCircleMembers(RequestId requestId, List<Integer> userIds, int circleId){
        AddCircleMember$Builder extraData = new AddCircleMember$Builder();
        extraData.circle_id(circleId);
        extraData.request_id(ByteString.of(requestId.toBytes()));
        extraData.user_ids(userIds);
        AddCircleMember addCircleMember = extraData.build();
        return __send(19, addCircleMember);
    }

    /**
     * Mirrors addCircleMembers with the same fields, but is sent as id 20.
     */
    public boolean removeCircleMembers(RequestId requestId, List<Integer> userIds, int circleId){
        RemoveCircleMember$Builder removeCircleMember = new RemoveCircleMember$Builder();
        removeCircleMember.circle_id(circleId);
        removeCircleMember.request_id(ByteString.of(requestId.toBytes()));
        removeCircleMember.user_ids(userIds);
        return __send(20, removeCircleMember.build());

    }

    /**
     * Version is set to the current time on every update, while id, name, owner and description
     * come from info. Member ids are not included, and the message goes out as id 24.
     */
    public boolean updateCircleInfo(RequestId requestId, BBBuzzCircleInfo info){
        UpdateCircleInfo$Builder builder = new UpdateCircleInfo$Builder();
        Circle$Builder circleBuilder = new Circle$Builder();
        circleBuilder.name(info.getCircleName());
        circleBuilder.id(info.getCircleId());
        circleBuilder.version(TimeUtil.now());
        circleBuilder.owner(info.getOwner());
        circleBuilder.description(info.getDescription());
        builder.circle(circleBuilder.build());
        builder.request_id(ByteString.of(requestId.toBytes()));
        return __send(24, builder.build());
    }

    /**
     * Sends the item id to delete as id 10; nothing is removed locally here.
     */
    public boolean deletePostItem(RequestId requestId, long itemId) {

        DeleteDailyItem$Builder builder = new DeleteDailyItem$Builder();
        builder.item_id(itemId);
        builder.request_id(ByteString.of(requestId.toBytes()));
        DeleteDailyItem item = builder.build();
        return __send(10, item);
    }

    /**
     * Sends the comment id to delete as id 11; nothing is removed locally here.
     */
    public boolean deleteComment(RequestId requestId, long commentId) {
        DeleteComment$Builder builder = new DeleteComment$Builder();
        builder.comment_id(commentId);
        builder.request_id(ByteString.of(requestId.toBytes()));
        DeleteComment item = builder.build();
        return __send(11, item);

    }
}
