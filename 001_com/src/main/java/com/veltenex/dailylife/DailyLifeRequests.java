/*
 * Builds the Wire protobuf requests for the daily-life feed and sends each one over the shared TCP
 * connection. These cover item id pages, item contents, comments, posts, circles and acks. Each
 * public method fills a message builder, sets the caller's RequestId bytes as request_id so the
 * reply can be matched to that request, and passes the built message to send. send wraps the
 * message in a SequencedPacket under main command 161, with a sub-command chosen per operation.
 * Most methods return whatever TcpManager.sendPacket returns. postDailyItem also stores the
 * serialized item and saves it to the local database before sending.
 */
package com.veltenex.dailylife;

import LocalApp.AuthCache.LocalWebRawInfo;

import android.text.TextUtils;

import com.renvemex.network.transport.SequencedPacket;
import com.veltenex.bean.BBDailyCircleInfo;
import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.bridge.model.ShareMessage;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.geo.GeoPoint;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.model.RequestId;
import com.veltenex.chat.item.ForumItem;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.sellevel.dailylife.AddCircle$Builder;
import com.sellevel.dailylife.AddCircleMember$Builder;
import com.sellevel.dailylife.Circle$Builder;
import com.sellevel.dailylife.CommentInfo$Builder;
import com.sellevel.dailylife.Cursor;
import com.sellevel.dailylife.DailyAddressInfo;
import com.sellevel.dailylife.DailyAddressInfo$Builder;
import com.sellevel.dailylife.DailyBasicInfo$Builder;
import com.sellevel.dailylife.DailyItem$Builder;
import com.sellevel.dailylife.DeleteComment$Builder;
import com.sellevel.dailylife.DeleteDailyItem$Builder;
import com.sellevel.dailylife.ForumShareAttachment;
import com.sellevel.dailylife.ForumShareAttachment$Builder;
import com.sellevel.dailylife.ForumShareAttachmentRawImage$Builder;
import com.sellevel.dailylife.ForumShareAttachmentRawUrl$Builder;
import com.sellevel.dailylife.PhotoInfo;
import com.sellevel.dailylife.PhotoInfo$Builder;
import com.sellevel.dailylife.PostComment$Builder;
import com.sellevel.dailylife.PostDailyItem$Builder;
import com.sellevel.dailylife.RawClubShareInfo$Builder;
import com.sellevel.dailylife.RawForumShareInfo$Builder;
import com.sellevel.dailylife.RawGameExtraInfo$Builder;
import com.sellevel.dailylife.RawGameShareInfo$Builder;
import com.sellevel.dailylife.RawGameURLInfo$Builder;
import com.sellevel.dailylife.RawURLInfo$Builder;
import com.sellevel.dailylife.RawVoiceInfo;
import com.sellevel.dailylife.RawVoiceInfo$Builder;
import com.sellevel.dailylife.RemoveCircle$Builder;
import com.sellevel.dailylife.RemoveCircleMember$Builder;
import com.sellevel.dailylife.RequestCircles$Builder;
import com.sellevel.dailylife.RequestCommentDetail$Builder;
import com.sellevel.dailylife.RequestDailyItems$Builder;
import com.sellevel.dailylife.RequestIDList$Builder;
import com.sellevel.dailylife.RequestItemsShareInfo$Builder;
import com.sellevel.dailylife.RequestPublicAccountItem$Builder;
import com.sellevel.dailylife.RequestRecentPosts$Builder;
import com.sellevel.dailylife.ResultAck$Builder;
import com.sellevel.dailylife.UpdateCircleInfo$Builder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DailyLifeRequests
{
    /**
     * The singleton instance of this class.
     */
    private static DailyLifeRequests instance = null;

    private DailyLifeRequests() {
        // NO-OP
    }

    /**
     * Gets the global singleton instance for this class.
     * @return The singleton instance.
     */
    public static DailyLifeRequests getInstance() {
        // Created on the first call, then returned unchanged on every later call.
        if (instance == null) {
            instance = new DailyLifeRequests();
        }
        return instance;
    }

    /**
     * The serialized message bytes are the packet payload, and subcmd selects the server
     * operation. For example, requestDailyItems uses 3, postDailyItem uses 1 and deleteComment
     * uses 11.
     */
    private static boolean send(int subcmd, Message req) {
        SequencedPacket packet = new SequencedPacket(161, subcmd, req.toByteArray());
        return TcpManager.getInstance().sendPacket(packet);
    }

    /**
     * Asks for one page of feed item ids under sub-command 5. A null cursor leaves cursor_info
     * unset, so the server receives no position.
     */
    public final boolean requestIdList(RequestId id, Cursor cursor){
        RequestIDList$Builder builder = new RequestIDList$Builder();
        if (cursor != null)
        {
            builder.cursor_info(cursor);
        }
        // The page size is fixed at 20 here; requestIdListWithCount lets the caller choose it.
        builder.item_count(20);
        //生成一个ID，通过requestId来找到对应的请求发起者
        builder.request_id(ByteString.of(id.toBytes()));
        //send request to server
        return send(5, builder.build());
    }

    /**
     * Same request as requestIdList with a caller-chosen page size. A count of zero or less
     * returns false and sends nothing.
     */
    public final boolean requestIdListWithCount(RequestId id, Cursor cursor, int count){
        if(count <= 0) {
            return false;
        }
        RequestIDList$Builder builder = new RequestIDList$Builder();
        if (cursor != null)
        {
            builder.cursor_info(cursor);
        }
        builder.item_count(count);
        //生成一个ID，通过requestId来找到对应的请求发起者
        builder.request_id(ByteString.of(id.toBytes()));
        //send request to server
        return send(5, builder.build());
    }

    /**
     * Sends the country code together with the locally stored PUBLIC_ACCOUNT_BUZZ_VERSION, which
     * is 0 when nothing is stored, under sub-command 26.
     */
    public final boolean requestPublicAccountItems(RequestId id, String country_code)
    {
        RequestPublicAccountItem$Builder builder = new RequestPublicAccountItem$Builder();
        builder.country(country_code);
        builder.version(DailyLifeConfig.getInstance()._getInt("PUBLIC_ACCOUNT_BUZZ_VERSION", 0));
        builder.request_id(ByteString.of(id.toBytes()));
        return send(26, builder.build());
    }

    /**
     * Request actual item content for the given item ids.
     * @param requestId The request ID associated with this request, to be
     *                  used to identify the response.
     * @param idList The item id list.
     * @return True if the request was successfully sent; false otherwise.
     */
    public final boolean requestItems(RequestId requestId, List<Long> idList) {
        // Plain alias that delegates unchanged to requestDailyItems.
        return requestDailyItems(requestId, idList);
    }

    /**
     * Sends the id list as given under sub-command 3. idList must not be null, because the logging
     * loop below iterates over it.
     */
    public final boolean requestDailyItems(RequestId requestId, List<Long> idList) {

        RequestDailyItems$Builder builder = new RequestDailyItems$Builder();
        builder.request_id(ByteString.of(requestId.toBytes()));
        builder.item_ids(idList);

        // Builds a log string with each id prefixed by a tab, so ids [7, 9] log as "\t7\t9".
        StringBuffer itemIdBuff = new StringBuffer();
        for (Long itemId : idList) {
            itemIdBuff.append("\t" + itemId);
        }
        AppLog.debug("request id = " + requestId.toString() + " requestItemContentList with ids =" + itemIdBuff.toString());

        return send(3, builder.build());
    }

    /**
     * Gets the details of all comments for the given item ID.
     * @param requestId The requestId associated with the request.
     * @param info The CommentRequestInfo.
     * @return true if the request was sent successfully; false otherwise.
     */
    public final boolean requestCommentDetail(RequestId requestId, CommentRequestInfo info)
    {
        // info must not be null. Its version and itemId are copied as they stand and sent under
        // sub-command 6.
        RequestCommentDetail$Builder builder = new RequestCommentDetail$Builder();
        builder.request_id(ByteString.of(requestId.toBytes()));
        builder.version(info.version);
        builder.item_id(info.itemId);
        return send(6, builder.build());
    }


    /**
     * Turns a local item into a PostDailyItem and sends it under sub-command 1. The message
     * carries basic info (optional address, option, app key and the current time), an optional raw
     * location block, mentions, one PhotoInfo per media entry, the share mode and, for mode 2, the
     * circle ids. Before sending, the serialized item is stored on the item and the item is saved
     * to the database.
     */
    private boolean postDailyItem(RequestId requestId, BBDailyLifeItemInfo item, DailyAddressInfo address) {
        PostDailyItem$Builder builder = new PostDailyItem$Builder();
        builder.request_id(ByteString.of(requestId.toBytes()));

        DailyItem$Builder itemBuilder = new DailyItem$Builder();
        itemBuilder.item_id(item.getItemId());
        // TextUtils.isEmpty is true for both null and "", so a missing memo leaves the field unset
        // instead of sending an empty string.
        if(!TextUtils.isEmpty(item.getMemo())){
            itemBuilder.memo(item.getMemo());
        }
        DailyBasicInfo$Builder basicInfoBuilder = new DailyBasicInfo$Builder();
        // The address comes from postItemWithLocation and is null when the GeoPoint has no
        // formatted address.
        if(address != null) {
            basicInfoBuilder.address(address);
        }
        if(!TextUtils.isEmpty(item.getOption())) {
            basicInfoBuilder.option(item.getOption());
        }
        if(!TextUtils.isEmpty(item.getAppId())) {
            basicInfoBuilder.appkey(item.getAppId());
        }
        basicInfoBuilder.timestamp(TimeUtils.getCurrentSeconds());
        itemBuilder.basic_info(basicInfoBuilder.build());

        // A second DailyBasicInfo carries the item's raw coordinates as report_loc_info, apart
        // from the formatted address above. It is left out entirely when the "invisible" privacy
        // flag is true; the flag defaults to false, so coordinates are sent unless the user has
        // set it.
        DailyBasicInfo$Builder locationBuilder = new DailyBasicInfo$Builder();
        DailyAddressInfo$Builder addressBuilder = new DailyAddressInfo$Builder();
        if (!PrivacyPrefs.getInstance()._getBoolean("invisible", false)) {
            addressBuilder.latitude((float)item.getLatitude());
            addressBuilder.longitude((float)item.getLongitude());
            locationBuilder.timestamp(TimeUtils.getCurrentSeconds());
            locationBuilder.address(addressBuilder.build());
            itemBuilder.report_loc_info(locationBuilder.build());
        }

        List<Integer> mentionUserIds = item.getMentionUserIds();
        // A null or empty mention list leaves the field unset.
        if (mentionUserIds != null && !mentionUserIds.isEmpty()){
            itemBuilder.mention_user_ids(mentionUserIds);
        }
        Collection<BBDailyMediaInfo> mediaInfos = item.getReadonlyMediaList();
        if (mediaInfos != null && !mediaInfos.isEmpty()){
            List<PhotoInfo> infos = new ArrayList<PhotoInfo>();
            for (BBDailyMediaInfo mediaInfo: mediaInfos){
                PhotoInfo$Builder photoInfoBuilder = new PhotoInfo$Builder();
                if(!TextUtils.isEmpty(mediaInfo.getMemo())){
                    photoInfoBuilder.memo(mediaInfo.getMemo());
                }
                String tag = mediaInfo.getMetaTag();
                // The meta tag is set unconditionally and decides which raw parameter, if any, is
                // encoded below. A tag that matches none of the branches leaves parameter unset,
                // and only the name and tags are sent.
                photoInfoBuilder.meta_tag(tag);
                String subtag = mediaInfo.getSubMetaTag();
                if(!TextUtils.isEmpty(subtag)){
                    photoInfoBuilder.sub_meta_tag(subtag);
                }

                // The voice length is taken from the item, not from the media entry, so every
                // voice entry in one item carries the same length.
                if("voice".equals(tag)){
                    RawVoiceInfo$Builder voiceInfoBuilder = new RawVoiceInfo$Builder();
                    voiceInfoBuilder.voice_length(item.getVoiceLength());
                    RawVoiceInfo voiceInfo = voiceInfoBuilder.build();
                    if(voiceInfo != null) {
                        photoInfoBuilder.parameter(ByteString.of(voiceInfo.toByteArray()));
                    }
                } else if ("web".equals(tag)) {
                    // For "web" the media memo holds JSON, parsed into a ShareMessage. Its two
                    // booleans are sent as ints, 1 for true and 0 for false, and the data is sent
                    // in its toString form.
                    ShareMessage message = new ShareMessage();
                    message.fromJson(mediaInfo.getMemo());
                    LocalWebRawInfo.Builder webRawInfoBuilder = new LocalWebRawInfo.Builder();
                    webRawInfoBuilder.Forwarding(message.isAllowForwarding() ? 1 : 0);
                    webRawInfoBuilder.Title(message.getTitle());
                    webRawInfoBuilder.Text(message.getText());
                    webRawInfoBuilder.Data(message.getData().toString());
                    webRawInfoBuilder.Layout(message.isBig() ? 1 : 0);
                    webRawInfoBuilder.Tag(message.getTag());
                    webRawInfoBuilder.ThumbURL(message.getImageUrl());
                    LocalWebRawInfo webRawInfo = webRawInfoBuilder.build();
                    photoInfoBuilder.parameter(ByteString.of(webRawInfo.toByteArray()));
                } else if("game.image".equals(tag)) {
                    // For "game.image" the memo is a transfer string decoded by GameImageItem; the
                    // image URL is sent in the GameUrl field.
                    GameImageItem item1 = new GameImageItem();
                    item1.fromTransferString(mediaInfo.getMemo());
                    RawGameShareInfo$Builder builder1 = new RawGameShareInfo$Builder();
                    builder1.GameId(item1.getGameId());
                    builder1.GameUrl(item1.getImageUrl());
                    builder1.MediaTagName(item1.getMediaTagName());
                    builder1.OpenId(item1.getOpenId());
                    builder1.MessageExt(item1.getMessageExt());
                    photoInfoBuilder.parameter(ByteString.of(builder1.build().toByteArray()));
                } else if("url".equals(tag)) {
                    // For "url" the memo decodes into a LinkItem whose link, thumbnail, caption,
                    // title and service id are copied as they stand.
                    LinkItem item1 = new LinkItem();
                    item1.fromTransferString(mediaInfo.getMemo());
                    RawURLInfo$Builder bui = new RawURLInfo$Builder();
                    bui.URL(item1.getUrl());
                    bui.ThumbURL(item1.getThumbUrl());
                    bui.Caption(item1.getCaption());
                    bui.Title(item1.getTitle());
                    bui.ServiceId(item1.getServiceId());
                    photoInfoBuilder.parameter(ByteString.of(bui.build().toByteArray()));
                } else if("game.url".equals(tag)) {
                    // For "game.url" the link fields are sent like "url", plus a nested game extra
                    // block built from the item's game info. getGameInfo is called once per extra
                    // field.
                    GameUrlShareItem item1 = new GameUrlShareItem();
                    item1.fromTransferString(mediaInfo.getMemo());
                    RawGameURLInfo$Builder builder1 = new RawGameURLInfo$Builder();
                    // game extra data
                    RawGameExtraInfo$Builder extraInfo = new RawGameExtraInfo$Builder();
                    extraInfo.GameId(item1.getGameInfo().getGameId());
                    extraInfo.OpenId(item1.getGameInfo().getOpenId());
                    extraInfo.MediaTagName(item1.getGameInfo().getMediaTagName());
                    extraInfo.MessageExt(item1.getGameInfo().getMessageExt());
                    builder1.URL(item1.getUrl());
                    builder1.ThumbURL(item1.getThumbUrl());
                    builder1.Caption(item1.getCaption());
                    builder1.Title(item1.getTitle());
                    builder1.ServiceId(item1.getServiceId());
                    builder1.GameExtra(extraInfo.build());
                    photoInfoBuilder.parameter(ByteString.of(builder1.build().toByteArray()));
                } else if("club".equals(tag)){
                    RawClubShareInfo$Builder clubbui = new RawClubShareInfo$Builder();
                    // The club's memo is a TransferableItem: title the name, timestamp the icon,
                    // content the detail and count the club id (see processClubInvitingItem).
                    TransferableItem clubitem = new TransferableItem();
                    clubitem.fromTransferString(mediaInfo.getMemo());
                    clubbui.ClubId(clubitem.getCount());
                    clubbui.Name(clubitem.getTitle());
                    clubbui.Detail(clubitem.getContent());
                    clubbui.IconId(clubitem.getTimestamp());
                    photoInfoBuilder.parameter(ByteString.of(clubbui.build().toByteArray()));
                } else if("forum".equals(tag)){
                    // For "forum" the memo decodes into a ForumItem. Its ids, texts, cover and
                    // country code are copied, and exactly one attachment is added according to
                    // the share type.
                    RawForumShareInfo$Builder forumbui = new RawForumShareInfo$Builder();
                    ForumItem item1 = new ForumItem();
                    item1.fromTransferString(mediaInfo.getMemo());
                    forumbui.barid(item1.getBarId());
                    forumbui.title(item1.getTitle());
                    forumbui.content(item1.getContent());
                    forumbui.threadid(item1.getThreadId());
                    forumbui.postid(item1.getPostId());
                    forumbui.barCoverImgID(item1.getCoverId());
                    forumbui.countryCode(item1.getCountryCode());
                    List<ForumShareAttachment> attachments = new ArrayList<ForumShareAttachment>(1);
                    // Share type 2 sends a "url" attachment with thumbnail and link. Type 4 sends
                    // an "image" attachment with meta info "image". Any other value, for example
                    // 3, sends an "image" attachment with meta info "gif". Both image cases carry
                    // the image id as the file name.
                    if(item1.getShareType() == 2){
                        ForumShareAttachmentRawUrl$Builder attBuilder = new ForumShareAttachmentRawUrl$Builder();
                        attBuilder.thumbUrl(item1.getThumbUrl());
                        attBuilder.url(item1.getUrl());
                        ForumShareAttachment$Builder forumShareAttachmentBuilder = new ForumShareAttachment$Builder();
                        forumShareAttachmentBuilder.tag("url");
                        forumShareAttachmentBuilder.info(ByteString.of(attBuilder.build().toByteArray()));
                        attachments.add(forumShareAttachmentBuilder.build());
                    }else if(item1.getShareType() == 4) {
                        ForumShareAttachmentRawImage$Builder attBuilder = new ForumShareAttachmentRawImage$Builder();
                        attBuilder.filename(item1.getImageId());
                        ForumShareAttachment$Builder forumShareAttachmentBuilder = new ForumShareAttachment$Builder();
                        forumShareAttachmentBuilder.tag("image");
                        forumShareAttachmentBuilder.metaInfo("image");
                        forumShareAttachmentBuilder.info(ByteString.of(attBuilder.build().toByteArray()));
                        attachments.add(forumShareAttachmentBuilder.build());
                    }else {
                        ForumShareAttachmentRawImage$Builder attBuilder = new ForumShareAttachmentRawImage$Builder();
                        attBuilder.filename(item1.getImageId());
                        ForumShareAttachment$Builder forumShareAttachmentBuilder = new ForumShareAttachment$Builder();
                        forumShareAttachmentBuilder.tag("image");
                        forumShareAttachmentBuilder.metaInfo("gif");
                        forumShareAttachmentBuilder.info(ByteString.of(attBuilder.build().toByteArray()));
                        attachments.add(forumShareAttachmentBuilder.build());
                    }
                    forumbui.attachment(attachments);
                    photoInfoBuilder.parameter(ByteString.of(forumbui.build().toByteArray()));
                }
                // The file id is encoded with String.getBytes, which uses the platform default
                // charset (UTF-8 on Android).
                photoInfoBuilder.name(ByteString.of(mediaInfo.getFileId().getBytes()));
                infos.add((photoInfoBuilder.build()));
            }
            itemBuilder.photo_info(infos);
        }
        itemBuilder.share_mode(item.getShareMode());

        // Only share mode 2 sends the item's circle ids; every other mode sends none.
        if (item.getShareMode() == 2){
            builder.circle_ids(item.getCircleIds());
        }

        // Every post is sent with no_notification set to true.
        builder.no_notification(true);

        builder.item(itemBuilder.build());

        // The item is built a second time only to serialize it. Those bytes are stored on the
        // local item so the saved copy matches what is sent.
        item.setMediaBytes(itemBuilder.build().toByteArray());

        // The save happens before the send, so the item stays stored even when send returns false.
        UserDatabase.getInstance().dailyItemDao.save(item);

        return send(1, builder.build());

    }

    /**
     * Posts an item to DailyLife.
     * @param requestId The requestId associated with the request.
     * @param item The item to post.
     * @param changeStatus Not used.
     * @return True if the request was successfully sent; false otherwise.
     */
    public final boolean postItemWithLocation(RequestId requestId, BBDailyLifeItemInfo item, int changeStatus) {
        // getLocationInfo must not return null. When its address is null, the post goes out
        // without a formatted address, though raw coordinates may still be sent.
        GeoPoint locationInfo = item.getLocationInfo();
        if(locationInfo.address != null) {
            DailyAddressInfo$Builder builder = new DailyAddressInfo$Builder();
            builder.latitude(locationInfo.latitude);
            builder.longitude(locationInfo.longitude);
            builder.formatted_address(locationInfo.address);
            return postDailyItem(requestId, item, builder.build());
        }

        return postDailyItem(requestId, item, null);
    }

    /**
     * Posts a comment to DailyLife.
     * @param requestId The requestId associated with the request.
     * @param commentInfo The comment information.
     * @return True if the request was successfully sent; false otherwise.
     */
    protected final boolean postComment(RequestId requestId, BBDailyCommentInfo commentInfo) {
        // If the comment's item is gone, the local comment row is deleted and false is returned
        // without sending anything. Otherwise the comment goes out under sub-command 2. action is
        // set only when non-null, and reply_to_user_id only when it is not 0.
        AppLog.info("postcomment %s %d", requestId, commentInfo.getCommentId());
        BBDailyLifeItemInfo item = commentInfo.getItemInfo();
        if (item == null) {
            UserDatabase.getInstance().commentDao.delete(commentInfo.getCommentId());
            return false;
        }

        PostComment$Builder builder = new PostComment$Builder();
        builder.item_id(item.getItemId());
        builder.request_id(ByteString.of(requestId.toBytes()));
        CommentInfo$Builder comment = new CommentInfo$Builder();

        if(commentInfo.getAction() != null)
        {
            comment.action(commentInfo.getAction());
        }
        comment.timestamp(commentInfo.getTimestamp());
        comment.content(ByteString.of(commentInfo.getComment()));
        if(commentInfo.getReplyUserId() != 0)
        {
            comment.reply_to_user_id(commentInfo.getReplyUserId());
        }

        builder.comment(comment.build());

        return send(2, builder.build());
    }

    /**
     * Requests recent posts by friends.
     * @param requestId The requestId associated with the request.
     * @return True if the request was successfully sent; false otherwise.
     */
    public final boolean requestRecentPosts(RequestId requestId)
    {
        AppLog.info("requestRecentList:%s", requestId.toString());

        // Carries nothing but the request id and is sent under sub-command 16.
        RequestRecentPosts$Builder builder = new RequestRecentPosts$Builder();
        builder.request_id(ByteString.of(requestId.toBytes()));

        return send(16, builder.build());
    }

    /**
     * Gets the meta information for the given item.
     * @param requestId The requestId associated with the request.
     * @param itemId The id of the item.
     * @return True if the request was successfully sent; false otherwise.
     */
    public final boolean requestItemsShareInfo(RequestId requestId, long itemId) {
        RequestItemsShareInfo$Builder builder = new RequestItemsShareInfo$Builder();
        builder.request_id(ByteString.of(requestId.toBytes()));
        // The single id is wrapped in a one-element list because the message field is a list. Sent
        // under sub-command 12.
        List<Long> itemIds = new ArrayList<Long>();
        itemIds.add(itemId);
        builder.item_ids(itemIds);
        return send(12, builder.build());
    }

    /**
     * Sends a result ack for the given request ID.
     * @param id The requestId associated with the request.
     */
    public final void sendResultAck(byte[] id)
    {
        // Takes raw id bytes rather than a RequestId. The result of send is discarded and nothing
        // is returned. Sent under sub-command 9.
        ResultAck$Builder builder = new ResultAck$Builder();
        builder.request_id(ByteString.of(id));
        send(9, builder.build());
    }

    /**
     * Sync circle data with the server
     * @param id The request id
     */
    public final boolean syncCircles(RequestId id) {
        // The version sent is the one stored with the last circle list the server sent.
        int version = UserDatabase.getInstance().circleDao().getCircleVersion();
        // The version lets the server compare the client's circle data with its own. Sent under
        // sub-command 22.
        RequestCircles$Builder builder = new RequestCircles$Builder();
        builder.version(version);
        AppLog.info("syncCircle:%s version:%d", id.toString(), version);
        builder.request_id(ByteString.of(id.toBytes()));
        return send(22, builder.build());
    }
    /**
     * 添加分组
     * @param requestId 请求ID
     * @param circleName 分组名称
     * @param userIdList 加入分组的好友列表
     * @return 是否发送成功
     */
    public final boolean addCircle(RequestId requestId, String circleName,  List<Integer> userIdList) {
        AddCircle$Builder builder = new AddCircle$Builder();
        Circle$Builder cirBuiler = new Circle$Builder();
        cirBuiler.name(circleName);
        // The current second serves as both the new circle's id and its version. At second 5000,
        // both fields are 5000, so two circles added in the same second get the same id. The owner
        // is the current user. Sent under sub-command 18.
        int timestamp = TimeUtils.getCurrentSeconds();
        cirBuiler.id(timestamp);
        cirBuiler.version(timestamp);
        cirBuiler.owner(MyUserInfoManager.getInstance().getUserId());
        cirBuiler.user_ids(userIdList);
        builder.circle(cirBuiler.build());
        builder.request_id(ByteString.of(requestId.toBytes()));
        return send(18, builder.build());
    }

    /**
     * 删除分组
     * @param requestId 请求ID
     * @param circle_id 分组标识
     * @return 是否发送成功
     */
    public final boolean removeCircle(RequestId requestId, int circle_id) {
        RemoveCircle$Builder builder = new RemoveCircle$Builder();
        builder.request_id(ByteString.of(requestId.toBytes()));
        // One circle id is wrapped in a list. Sent under sub-command 21.
        List<Integer> circleIds = new ArrayList<Integer>();
        circleIds.add(circle_id);
        builder.circle_ids(circleIds);
        return send(21, builder.build());
    }

    /**
     * Asks for a page of one user's items under sub-command 4. buddy_id is set only for a non-zero
     * id that is not the current user, so 0 or the user's own id sends no buddy id. Unlike
     * requestIdListWithCount, count is not checked.
     */
    public final boolean requestItemsByBuddy(RequestId requestId, int buddyId, Cursor cursor, int count){
        RequestIDList$Builder builder = new RequestIDList$Builder();
        if (cursor != null)
        {
            builder.cursor_info(cursor);
        }
        if(buddyId != 0 && !MyUserInfoManager.getInstance().isMe(buddyId))
        {
            builder.buddy_id(buddyId);
        }
        builder.item_count(count);
        //生成一个ID，通过requestId来找到对应的请求发起者
        builder.request_id(ByteString.of(requestId.toBytes()));
        //send request to server
        return send(4, builder.build());
    }

    /**
     * 加入分组
     * @param requestId 请求ID
     * @param userList 加入此组的好友列表
     * @param circle_id 好友加入至分组标识
     * @return 是否发送成功
     */
    public final boolean addCircleMember(RequestId requestId, List<Integer> userList, int circle_id) {
        // Adds the listed users to one circle under sub-command 19.
        AddCircleMember$Builder builder = new AddCircleMember$Builder();
        builder.circle_id(circle_id);
        builder.request_id(ByteString.of(requestId.toBytes()));
        builder.user_ids(userList);
        return send(19, builder.build());
    }

    /**
     * 从分组删除成员
     * @param requestId 返回的请求id，用来区分不同的请求
     * @param userList 好友的buddyId
     * @param circle_id 分组的标识
     * @return true if the request was sent successfully; false otherwise.
     */
    public final boolean removeCircleMember(RequestId requestId, List<Integer> userList, int circle_id) {
        // Removes the listed users from one circle under sub-command 20.
        RemoveCircleMember$Builder builder = new RemoveCircleMember$Builder();
        builder.circle_id(circle_id);
        builder.request_id(ByteString.of(requestId.toBytes()));
        builder.user_ids(userList);
        return send(20, builder.build());
    }

    /**
     * 修改分组名称以及描述
     * @param requestId 返回的请求id，用来区分不同的请求
     * @param info 分组信息，包括组名称、组标、描述
     * @return true if the request was sent successfully; false otherwise.
     */
    public final boolean updateCircle(RequestId requestId, BBDailyCircleInfo info) {
        // Sends only name, id, owner and description, with no member list. The version is replaced
        // by the current second. Sent under sub-command 24.
        UpdateCircleInfo$Builder builder = new UpdateCircleInfo$Builder();
        Circle$Builder cirBuilder = new Circle$Builder();
        cirBuilder.name(info.getCircleName());
        cirBuilder.id(info.getCircleId());
        cirBuilder.version(TimeUtils.getCurrentSeconds());
        cirBuilder.owner(info.getOwner());
        cirBuilder.description(info.getDescription());
        builder.circle(cirBuilder.build());
        builder.request_id(ByteString.of(requestId.toBytes()));
        return send(24, builder.build());
    }

    /**
     * Posts a delete for the given daily item.
     * @param requestId The requestId associated with the request.
     * @param id The daily item id.
     * @return True if the request was successfully sent; false otherwise.
     */
    public final boolean deleteDailyItem(RequestId requestId, long id)
    {
        // Sends only the item id and request id, under sub-command 10.
        DeleteDailyItem$Builder builder = new DeleteDailyItem$Builder();
        builder.item_id(id);
        //生成一个ID，通过requestId来找到对应的请求发起者
        builder.request_id(ByteString.of(requestId.toBytes()));

        //send request to server
        return send(10, builder.build());
    }

    /**
     * Posts a delete for the comment with the given id.
     * @param requestId The requestId associated with the request.
     * @param id The comment id.
     * @return True if the request was successfully sent; false otherwise.
     */
    public final boolean deleteComment(RequestId requestId, long id)
    {
        // Sends only the comment id and request id, under sub-command 11.
        DeleteComment$Builder builder = new DeleteComment$Builder();
        builder.comment_id(id);
        //生成一个ID，通过requestId来找到对应的请求发起者
        builder.request_id(ByteString.of(requestId.toBytes()));

        //send request to server
        return send(11, builder.build());
    }
}
