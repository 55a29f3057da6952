/*
 * Stores one daily-life feed item as an ORMLite row in bb_dl_item_info. Owner, state, type, flags,
 * comment version and a few id lists are columns, and the full item is kept as a serialized byte
 * blob. parseInfo decodes that blob and spreads it into in-memory fields plus a list of
 * BBDailyMediaInfo. For a club item the blob is first repacked from a LocalDailyClubItem into a
 * DailyItem. Each media entry's memo is replaced by a type-specific transfer string. Comments come
 * from a foreign collection loaded on demand and filtered by buddy relations, id lists are kept as
 * '|'-joined strings, and the app id sits Base64-encoded inside a JSON extras string.
 */
package com.veltenex.bean;

import LocalApp.AuthCache.LocalWebRawInfo;

import android.text.TextUtils;

import com.veltenex.app.AppConfig;
import com.veltenex.app.BuildSwitches;
import com.veltenex.bridge.model.ShareMessage;
import com.veltenex.model.GameExtraInfo;
import com.veltenex.chat.item.ForumItem;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.chat.item.GameUrlData;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.TransferableItem;
import com.veltenex.geo.GeoPoint;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.veltenex.util.StringUtils;
import com.veltenex.util.TextUtil;
import com.veltenex.util.TimeUtils;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.sellevel.dailylife.DailyBasicInfo;
import com.sellevel.dailylife.DailyBasicInfo$Builder;
import com.sellevel.dailylife.DailyItem;
import com.sellevel.dailylife.DailyItem$Builder;
import com.sellevel.dailylife.ForumShareAttachment;
import com.sellevel.dailylife.ForumShareAttachmentRawImage;
import com.sellevel.dailylife.ForumShareAttachmentRawUrl;
import com.sellevel.dailylife.LocalDailyClubItem;
import com.sellevel.dailylife.PhotoInfo;
import com.sellevel.dailylife.RawClubShareInfo;
import com.sellevel.dailylife.RawForumShareInfo;
import com.sellevel.dailylife.RawGameShareInfo;
import com.sellevel.dailylife.RawGameURLInfo;
import com.sellevel.dailylife.RawURLInfo;
import com.sellevel.dailylife.RawVoiceInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Equality is decided by itemId alone, so two instances loaded separately for the same item
 * compare equal.
 */
@DatabaseTable(tableName = "bb_dl_item_info")
public class BBDailyLifeItemInfo {

    /**
     * Bit masks over flags: bit 0 set marks a partial item, bit 1 set marks a source other than
     * friends, and bit 2 set marks a public-account item.
     */
    public static final int DAILY_ITEM_FLAGS_MASK_FULL = 0x1; // 1
    public static final int DAILY_ITEM_FLAGS_MASK_SOURCE = 0x2; // 2
    public static final int DAILY_ITEM_FLAGS_MASK_PUBLIC_ACCOUNT = 0x4; // 4
    /**
     * These are the values a bit takes once it is masked and shifted down. FROM_NEARBY and
     * FROM_PUBLIC_ACCOUNT are both 1 because they describe different bits.
     */
    public static final int COMPLETE = 0;
    public static final int PARTIAL = 1;
    public static final int FROM_FRIENDS = 0;
    public static final int FROM_NEARBY = 1;
    public static final int FROM_PUBLIC_ACCOUNT = 1;
    public static final int FROM_ZALSABEX_USER = 0;

    /**
     * Worked values: friends-complete is 0 & 0 = 0, nearby-complete is 0 | (1 << 1) = 2, and
     * public-account-complete is 0 | (1 << 2) = 4.
     */
    public static final int DAILY_ITEM_FALG_FRIENDS_COMPLETE = COMPLETE
            & FROM_FRIENDS;
    public static final int DAILY_ITEM_FALG_NEARBY_COMPLETE = COMPLETE
            | (FROM_NEARBY << 1);
    public static final int DAILY_ITEM_FALG_PUBLIC_ACCOUNT_COMPLETE = COMPLETE
            | (FROM_PUBLIC_ACCOUNT << 2);

    /**
     * FIELD_NAME_COMMENTS is also the name passed to refreshForeign. FIELD_NAME_TIME and
     * FIELD_NAME_ITEM_TYPE match the column names ORMLite derives from the timeStamp and itemType
     * fields.
     */
    public static final String FIELD_NAME_FLAGS = "flags";
    public static final String FIELD_NAME_USER_ID = "user_id";
    public static final String FIELD_NAME_TIME = "timeStamp";
    public static final String FIELD_NAME_COMMENTS = "commentInfos";
    public static final String FIELD_NAME_ITEM_STATE = "item_state";
    public static final String FIELD_NAME_ITEM_TYPE = "itemType";
    public static final String FIELD_NAME_ITEM_ID = "item_id";
    /**
     * getUserInfo returns this one shared instance for every item whose userInfo was never set, so
     * callers never receive null.
     */
    private static BBUserInfo dummy_user_info = new BBUserInfo();
    /**
     * Set by parseInfo once the basic fields are filled; while true, later parseInfo calls return
     * at once.
     */
    private boolean parsed = false;
    /**
     * 2 * 60 * 1000 = 120000 ms. isNeedRequestComment divides it by 1000 to compare against 120
     * seconds.
     */
    private static final int COMMENT_AUTO_REFRESH_INTERVAL = 60 * 2 * 1000;

    /**
     * Replaced by the blob's timestamp in parseInfo when the blob carries one.
     */
    @DatabaseField(defaultValue = "0")
    private int timeStamp = 0;

    /**
     * Held in whole units after integer division by 1000. A value of 0 means unknown, and it makes
     * the voice branch of parseInfo look up the duration itself.
     */
    @DatabaseField(columnName = "voice_length")
    int voiceLength = 0;

    public void setVoiceLength(int b) {
        voiceLength = b;
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    /**
     * Not a column; parseInfo swaps in a fresh list, so entries added through addMediaInfo before
     * parsing are dropped.
     */
    private Collection<BBDailyMediaInfo> mediaItems = new ArrayList<BBDailyMediaInfo>();

    public void addMediaInfo(BBDailyMediaInfo item) {
        mediaItems.add(item);
    }

    /**
     * Indexed owner id; comment filtering and notification checks compare comment authors against
     * it.
     */
    @DatabaseField(columnName = FIELD_NAME_USER_ID, index = true)
    private int userId;

    /**
     * clubName and clubAvatarId carry no column annotation and are filled only through their
     * setters.
     */
    private String clubName;

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    private long clubAvatarId;

    public long getClubAvatarId() {
        return clubAvatarId;
    }

    public void setClubAvatarId(long clubAvatarId) {
        this.clubAvatarId = clubAvatarId;
    }

    /**
     * A value above 0 makes isFromClub true, which switches getDailyItem to the club blob format.
     */
    @DatabaseField(columnName = "club_id", defaultValue = "0")
    private int clubId;

    public int getClubId() {
        return clubId;
    }

    public void setClubId(int clubId) {
        this.clubId = clubId;
    }

    /**
     * Primary key of the table and the sole input to equals.
     */
    @DatabaseField(columnName = FIELD_NAME_ITEM_ID, id = true)
    private long itemId;
    @DatabaseField(columnName = FIELD_NAME_ITEM_STATE)
    private int itemState;

    @DatabaseField(defaultValue = "0")
    private int itemType;

    /**
     * Stored in seconds, because isNeedRequestComment subtracts it from
     * TimeUtils.getCurrentSeconds().
     */
    @DatabaseField(defaultValue = "0")
    private int lastRequestComment; // last time for request comments

    @DatabaseField(defaultValue = "0")
    private int commentVersion;

    /**
     * address down to isMyBuddy carry no column annotation; parseInfo refills most of them from
     * mMediaBytes.
     */
    private String address;

    private String memo;
    private String option;
    /**
     * JSON object text; setAppId and getAppId read and write it through mCachedJsonExtras.
     */
    private String extras;
    /**
     * Ids joined with '|', such as "5|7|9"; getMentionUserIds splits them again.
     */
    private String mentionUserIds;
    private double longitude;
    private double latitude;
    /**
     * Taken from the blob, or from DailyItem.DEFAULT_SHARE_MODE when absent; a value of 3 widens
     * which replies getReadonlyCommentList shows.
     */
    private int shareMode;
    private boolean isMyBuddy;

    /**
     * Handles the "web" meta tag. The parameter bytes are decoded as LocalWebRawInfo, the media
     * file id becomes its Tag, and the memo becomes a ShareMessage JSON string.
     */
    private void processRichContentItem(PhotoInfo photoInfo,
            BBDailyMediaInfo mediaInfo) {
        if (photoInfo.parameter != null) {
            try {

                LocalWebRawInfo localWebRawInfo = ProtoCodec.CursorCodec
                        .parseFrom(photoInfo.parameter.toByteArray(),
                                LocalWebRawInfo.class);
                if (localWebRawInfo != null) {
                    mediaInfo.setFileId(localWebRawInfo.Tag);
                    ShareMessage shareMessage = new ShareMessage();
                    shareMessage.fromRawInfo(localWebRawInfo);
                    mediaInfo.setMemo(shareMessage.toJson().toString());
                }
            }
            catch (Exception e) {
                // On a decode failure the exception is logged and mediaInfo keeps the file id and
                // memo taken from the photo info.
                AppLog.logException(e);
                e.printStackTrace();
            }

        }

    }

    /**
     * Serialized form of the whole item and the only input to parseInfo. Setting new bytes does
     * not clear parsed, so an instance that has already parsed ignores them.
     */
    @DatabaseField(columnName = "mediaBytesInfo", dataType = DataType.BYTE_ARRAY)
    private byte[] mMediaBytes;

    public void setMediaBytes(byte[] mediaBytes) {
        mMediaBytes = mediaBytes;
    }

    /**
     * Decodes mMediaBytes into a DailyItem. For club items only memo, photos and location are
     * taken from the club form, and the basic info is rebuilt from this object's own fields.
     */
    private DailyItem getDailyItem() throws IOException {
        DailyItem dailyItem;
        if (isFromClub()) {
            LocalDailyClubItem locAvalDailyItem = ProtoCodec.CursorCodec
                    .parseFrom(mMediaBytes, LocalDailyClubItem.class);
            DailyItem$Builder builder = new DailyItem$Builder();
            DailyBasicInfo$Builder basicInfoBuilder = new DailyBasicInfo$Builder();
            // Empty strings pass parseInfo's null checks, so a club item ends up with option ""
            // and with setAppId called on "".
            basicInfoBuilder.appkey("");
            basicInfoBuilder.option("");
            // The current field is reused, so parseInfo's setTimeStamp leaves a club item's time
            // unchanged.
            basicInfoBuilder.timestamp(timeStamp);
            builder.basic_info(basicInfoBuilder.build());
            builder.item_id(itemId);
            builder.memo(locAvalDailyItem.memo);
            builder.photo_info(locAvalDailyItem.photo_info);
            // The club item's basic_info becomes report_loc_info, so its coordinates reach
            // latitude and longitude rather than the address string.
            builder.report_loc_info(locAvalDailyItem.basic_info);
            dailyItem = builder.build();
        }
        else {
            dailyItem = ProtoCodec.CursorCodec.parseFrom(mMediaBytes,
                    DailyItem.class);
        }
        return dailyItem;
    }

    /**
     * Synchronized so that two threads cannot both fill the same instance. Basic fields are
     * applied first, then parsed is set, then each photo entry becomes a BBDailyMediaInfo.
     */
    public synchronized void parseInfo() {
        // A null blob leaves parsed false, so parsing happens on a later call once setMediaBytes
        // supplies data.
        if (parsed || mMediaBytes == null)
            return;
        try {

            DailyItem dailyItem = getDailyItem();
            if (dailyItem.basic_info != null) {
                DailyBasicInfo basicInfo = dailyItem.basic_info;
                if (basicInfo.address != null) {
                    // The address is kept as a GeoPoint transfer string in the address field;
                    // getLocationInfo rebuilds a GeoPoint from it.
                    GeoPoint geo = new GeoPoint(basicInfo.address.latitude.floatValue(),
                            basicInfo.address.longitude.floatValue(), null,
                            basicInfo.address.formatted_address);
                    setLocationInfo(geo);
                }
                if (basicInfo.timestamp != null) {
                    setTimeStamp(basicInfo.timestamp);
                }
                if (basicInfo.option != null) {
                    setOption(basicInfo.option);
                }
                if (basicInfo.appkey != null) {
                    setAppId(basicInfo.appkey);
                }

            }
            if (dailyItem.memo != null) {
                setMemo(dailyItem.memo);
            }

            // A missing share_mode falls back to the DailyItem default, so shareMode is always
            // overwritten when parsing.
            setShareMode(dailyItem.share_mode == null ? DailyItem.DEFAULT_SHARE_MODE
                    : dailyItem.share_mode);

            // A null or empty list leaves mentionUserIds as it was.
            if (dailyItem.mention_user_ids != null
                    && dailyItem.mention_user_ids.size() > 0) {
                setMentionUserIds(dailyItem.mention_user_ids);
            }
            if (dailyItem.report_loc_info != null
                    && dailyItem.report_loc_info.address != null) {
                setLongitude(dailyItem.report_loc_info.address.longitude.floatValue());
                setLatitude(dailyItem.report_loc_info.address.latitude.floatValue());
            }

            // parsed is set before the photo loop, so a failure inside one media entry never
            // causes a re-parse. An item with no photos still counts as parsed and has an empty
            // media list.
            mediaItems = new ArrayList<>();
            parsed = true;

            if (dailyItem.photo_info == null
                    || dailyItem.photo_info.size() == 0)
                return;

            for (PhotoInfo photoInfo : dailyItem.photo_info) {
                String metaTag;
                // Entries without a meta tag are treated as "img", which matches no special case
                // and keeps the plain name and memo.
                if (photoInfo.meta_tag != null) {
                    metaTag = photoInfo.meta_tag;
                }
                else {
                    metaTag = "img";
                }
                // The name bytes become the file id. The voice branch also uses this id to check
                // for and download the note.
                String fileId = StringUtils.decodeByteString(photoInfo.name);
                BBDailyMediaInfo mediaInfo = new BBDailyMediaInfo();
                mediaInfo.setFileId(fileId);
                mediaInfo.setMemo(photoInfo.memo);

                // Gives each media entry a back reference to this item before its memo is
                // rewritten below.
                mediaInfo.setItemInfo(this);
                mediaInfo.setMetaTag(metaTag);
                mediaInfo.setSubMetaTag(photoInfo.sub_meta_tag);
                // Each special tag replaces the memo with a transfer string for its type. When
                // decoding fails, the memo stays photoInfo.memo.
                switch (metaTag) {
                case "url":
                    try {
                        RawURLInfo rawUrl = ProtoCodec.CursorCodec.parseFrom(
                                photoInfo.parameter.toByteArray(),
                                RawURLInfo.class);
                        LinkItem linkItem;
                        // A LinkItem carries a service id only when the raw URL has one; otherwise
                        // the four-argument form is used.
                        if (rawUrl.ServiceId == null) {
                            linkItem = new LinkItem(rawUrl.Title,
                                    rawUrl.ThumbURL, rawUrl.Caption, rawUrl.URL);
                        }
                        else {
                            linkItem = new LinkItem(rawUrl.Title,
                                    rawUrl.ThumbURL, rawUrl.Caption, rawUrl.URL,
                                    rawUrl.ServiceId);
                        }
                        mediaInfo.setMemo(linkItem.toTransferString());
                    }
                    catch (Exception e) {
                        BuildSwitches.logError("this doesn't work");
                        e.printStackTrace();
                    }
                    break;
                case "game.url":
                    try {
                        RawGameURLInfo rawGameUrl = ProtoCodec.CursorCodec
                                .parseFrom(photoInfo.parameter.toByteArray(),
                                        RawGameURLInfo.class);
                        // GameExtra must be present. If it is absent, dereferencing it throws, the
                        // catch logs it, and the memo keeps its original value.
                        GameExtraInfo gameExtraInfo = new GameExtraInfo(
                                rawGameUrl.GameExtra.GameId,
                                rawGameUrl.GameExtra.OpenId);
                        GameUrlData gameUrlData = new GameUrlData();
                        // Only non-null raw fields are copied, so GameUrlData keeps its own
                        // defaults for the rest.
                        if (rawGameUrl.Title != null)
                            gameUrlData.title = rawGameUrl.Title;
                        if (rawGameUrl.ThumbURL != null)
                            gameUrlData.thumbUrl = rawGameUrl.ThumbURL;
                        if (rawGameUrl.Caption != null)
                            gameUrlData.caption = rawGameUrl.Caption;
                        if (rawGameUrl.URL != null)
                            gameUrlData.url = rawGameUrl.URL;
                        if (rawGameUrl.ServiceId != null)
                            gameUrlData.serviceId = rawGameUrl.ServiceId;
                        gameUrlData.gameInfo = gameExtraInfo;
                        GameUrlShareItem gameUrlShareItem = new GameUrlShareItem(
                                gameUrlData.title, gameUrlData.caption,
                                gameUrlData.thumbUrl, gameUrlData.url,
                                gameUrlData.serviceId, gameUrlData.gameInfo);
                        mediaInfo.setMemo(gameUrlShareItem.toTransferString());
                    }
                    catch (Exception e) {
                        BuildSwitches.logError("this doesn't work");
                        e.printStackTrace();
                    }
                    break;
                case "game.image":
                    try {
                        RawGameShareInfo rawGameShare = ProtoCodec.CursorCodec
                                .parseFrom(photoInfo.parameter.toByteArray(),
                                        RawGameShareInfo.class);
                        GameImageItem gameImageItem = new GameImageItem(
                                rawGameShare.GameId, rawGameShare.GameUrl,
                                rawGameShare.GameUrl, rawGameShare.OpenId,
                                rawGameShare.MediaTagName,
                                rawGameShare.MessageExt);
                        mediaInfo.setMemo(gameImageItem.toTransferString());
                    }
                    catch (Exception e) {
                        BuildSwitches.logError("this doesn't work");
                        e.printStackTrace();
                    }
                    break;
                case "club":
                    processClubInvitingItem(photoInfo, mediaInfo);
                    break;
                case "forum":
                    processForumItem(photoInfo, mediaInfo);
                    break;
                case "web":
                    processRichContentItem(photoInfo, mediaInfo);
                    break;
                case "voice":
                    // The length comes first from the voice parameter, when it decodes. For
                    // example, a rounded value of 3000 becomes 3.
                    if (photoInfo.parameter != null) {
                        try {
                            RawVoiceInfo voiceInfo = ProtoCodec.CursorCodec
                                    .parseFrom(
                                            photoInfo.parameter.toByteArray(),
                                            RawVoiceInfo.class);
                            if (voiceInfo != null
                                    && voiceInfo.voice_length != null) {
                                setVoiceLength(StringUtils
                                        .roundToThousand(voiceInfo.voice_length) / 1000);
                            }
                        }
                        catch (Exception e) {
                            AppLog.logException(e);
                        }
                    }
                    // When the note is not stored locally it is downloaded, and the callback
                    // derives the length from the downloaded file.
                    if (!VoiceNoteManager.getInstance().hasVoiceNote(fileId)) {
                        VoiceNoteManager.getInstance().downloadVoiceNote(
                                fileId,
                                null,
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // The callback checks for 0 again because the parameter
                                        // may already have supplied a length. It then writes the
                                        // updated item back through itemDao.
                                        if (voiceLength == 0) {
                                            int voiceNoteDuration = VoiceNoteManager
                                                    .getInstance()
                                                    .getVoiceNoteDuration(fileId);
                                            voiceLength = StringUtils
                                                    .roundToThousand(voiceNoteDuration) / 1000;
                                            UserDatabase.getInstance().itemDao
                                                    .update(BBDailyLifeItemInfo.this);
                                        }

                                    }
                                }, null);
                    }
                    else {
                        // The note is already local, so the duration is read and saved
                        // immediately, but only when no length is known yet.
                        if (voiceLength == 0) {
                            int voiceNoteDuration = VoiceNoteManager
                                    .getInstance().getVoiceNoteDuration(fileId);
                            voiceLength = StringUtils
                                    .roundToThousand(voiceNoteDuration) / 1000;
                            UserDatabase.getInstance().itemDao.update(this);
                        }
                    }
                // The voice branch has no break, so control falls into this default, which only
                // breaks.
                default:
                    break;
                }
                // Every photo entry is added, including those whose special decoding failed.
                mediaItems.add(mediaInfo);
                // While itemType is -1, DailyLifeManager is offered each entry's meta tag, and the
                // item is saved whenever applyMetaType returns true.
                if (itemType == -1) {
                    if (DailyLifeManager.getInstance().applyMetaType(this,
                            metaTag)) {
                        UserDatabase.getInstance().itemDao.update(this);
                    }
                }
            }

        }
        catch (IOException e) {
            // If the blob itself fails to decode before parsed is set, the next call tries again.
            AppLog.logException(e);
        }
    }

    /**
     * Turns a "club" entry into a TransferableItem built from the club's name, icon id, detail and
     * club id. On failure the original memo stays.
     */
    private void processClubInvitingItem(PhotoInfo photoInfo,
            BBDailyMediaInfo mediaInfo) {
        try {
            RawClubShareInfo rawClub = ProtoCodec.CursorCodec.parseFrom(
                    photoInfo.parameter.toByteArray(), RawClubShareInfo.class);
            TransferableItem transferableItem = new TransferableItem(
                    rawClub.Name, rawClub.IconId, rawClub.Detail, rawClub.ClubId);
            mediaInfo.setMemo(transferableItem.toTransferString());
        }
        catch (Exception e) {
            BuildSwitches.logError("this doesn't work");
        }
    }

    /**
     * Turns a "forum" entry into a ForumItem. Only the first attachment is used; a "url" tag gives
     * a link share and an "image" tag gives an image share.
     */
    private void processForumItem(PhotoInfo photoInfo,
            BBDailyMediaInfo mediaInfo) {
        try {
            RawForumShareInfo info = ProtoCodec.CursorCodec.parseFrom(
                    photoInfo.parameter.toByteArray(), RawForumShareInfo.class);
            // Posts with no attachments, or whose first tag is neither "url" nor "image", keep the
            // original memo.
            if (info.attachment != null && info.attachment.size() > 0) {
                ForumShareAttachment attachment = info.attachment.get(0);
                if ("url".equals(attachment.tag)) {
                    ForumShareAttachmentRawUrl url = ProtoCodec.CursorCodec
                            .parseFrom(attachment.info.toByteArray(),
                                    ForumShareAttachmentRawUrl.class);
                    ForumItem item = ForumItem.createUrlShare(info.title,
                            info.content, url.thumbUrl, url.url,
                            info.barid, info.threadid, info.postid,
                            info.countryCode,
                            info.barCoverImgID);
                    mediaInfo.setMemo(item.toTransferString());
                }
                else if ("image".equals(attachment.tag)) {
                    ForumShareAttachmentRawImage image = ProtoCodec.CursorCodec
                            .parseFrom(attachment.info.toByteArray(),
                                    ForumShareAttachmentRawImage.class);
                    ForumItem item = null;
                    // A metaInfo of "gif" sets the first argument to true; any other value passes
                    // false.
                    if ("gif".equals(attachment.metaInfo)) {
                        item = ForumItem.createImageShare(true, info.title,
                                info.content, image.filename,
                                info.barid, info.threadid, info.postid,
                                info.countryCode,
                                info.barCoverImgID);
                    }
                    else {
                        item = ForumItem.createImageShare(false, info.title,
                                info.content, image.filename,
                                info.barid, info.threadid, info.postid,
                                info.countryCode,
                                info.barCoverImgID);
                    }
                    mediaInfo.setMemo(item.toTransferString());
                }
            }
        }
        catch (Exception e) {
            BuildSwitches.logError("this doesn't work");
        }
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Expects seconds, matching TimeUtils.getCurrentSeconds() in isNeedRequestComment.
     */
    public void setLastRequestComment(int lastRequestComment) {
        this.lastRequestComment = lastRequestComment;
    }

    public int getItemState() {
        return this.itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public int getCommentVersion() {
        return commentVersion;
    }

    public void setCommentVersion(int commentVersion) {
        this.commentVersion = commentVersion;
    }

    /*
     * Comments
     */
    @ForeignCollectionField(columnName = FIELD_NAME_COMMENTS, foreignFieldName = "itemInfo")
    private ForeignCollection<BBDailyCommentInfo> commentInfos;

    /**
     * Returns the comments the current user may see. It returns null while the foreign collection
     * is not loaded, so callers must call again after the refresh.
     */
    public Collection<BBDailyCommentInfo> getReadonlyCommentList() {
        // The refresh loads the collection but the method still returns null this time.
        if (commentInfos == null) {
            UserDatabase.getInstance().itemDao.refreshForeign(this,
                    FIELD_NAME_COMMENTS);
            return null;
        }
        // The item's owner sees every comment unfiltered, and the live collection itself is
        // returned.
        if (MyUserInfoManager.getInstance().isMe(this.userId)) {
            return commentInfos;
        }
        Collection<BBDailyCommentInfo> showingList = new ArrayList<>();
        for (BBDailyCommentInfo info : commentInfos) {
            int userId = info.getUserId();
            int replyUserId = info.getReplyUserId();
            // A top-level comment is shown when its author is a buddy, the current user or the
            // item owner.
            if (replyUserId == 0) {
                if (BuddyCache.getInstance().isBuddy(userId)
                        || MyUserInfoManager.getInstance().isMe(userId)
                        || userId == this.userId) {
                    showingList.add(info);
                }
            }
            else {
                // A reply written by or to the current user is always shown.
                if (MyUserInfoManager.getInstance().isMe(userId)
                        || MyUserInfoManager.getInstance().isMe(replyUserId)) {
                    showingList.add(info);
                }
                else {
                    // With shareMode 3, a reply between the owner and someone else needs only that
                    // other party to be a buddy. For example, owner 10 replying to buddy 20 is
                    // shown, but the same reply to non-buddy 30 is not.
                    if (shareMode == 3) {
                        if (userId == this.userId) {
                            if (BuddyCache.getInstance().isBuddy(replyUserId)) {
                                showingList.add(info);
                            }
                        }
                        else if (replyUserId == this.userId) {
                            if (BuddyCache.getInstance().isBuddy(userId)) {
                                showingList.add(info);
                            }
                        }
                        else {
                            if (BuddyCache.getInstance().isBuddy(userId)
                                    && BuddyCache.getInstance().isBuddy(
                                            replyUserId)) {
                                showingList.add(info);
                            }
                        }
                    }
                    else {
                        // In any other share mode, a reply not involving the current user is shown
                        // only when both author and target are buddies.
                        if (BuddyCache.getInstance().isBuddy(userId)
                                && BuddyCache.getInstance()
                                        .isBuddy(replyUserId)) {
                            showingList.add(info);
                        }
                    }
                }
            }
        }
        return showingList;
    }

    /**
     * Unfiltered counterpart of getReadonlyCommentList, with the same null-until-loaded rule.
     */
    public Collection<BBDailyCommentInfo> getCommentInfo() {
        if (commentInfos == null) {
            UserDatabase.getInstance().itemDao.refreshForeign(this,
                    FIELD_NAME_COMMENTS);
            return null;
        }
        return commentInfos;
    }

    /**
     * Returns the live list, which stays empty until parseInfo has found photo entries.
     */
    public Collection<BBDailyMediaInfo> getReadonlyMediaList() {
        return mediaItems;
    }

    /**
     * Falls back to the shared dummy_user_info when setUserInfo was never called.
     */
    public BBUserInfo getUserInfo() {
        return userInfo != null ? userInfo : dummy_user_info;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int id) {
        this.userId = id;
    }

    public long getItemId() {
        return this.itemId;
    }

    public void setItemId(long id) {
        this.itemId = id;
    }

    private BBUserInfo userInfo;

    public void setUserInfo(BBUserInfo user) {
        this.userInfo = user;
    }

    @Override
    public String toString() {
        return "BBDailyLifeItemInfo{" + "hashcode=" + hashCode() + "itemId="
                + itemId + ", itemstate" + itemState + ", memo='" + memo + '\''
                + ", photos=" + ", comments=" + ", address=" + address
                + ", option=" + option + ", timeStamp=" + timeStamp + '}';
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Compares seconds on both sides. With lastRequestComment 1000, a current time of 1121 gives
     * 121 > 120 and returns true, while 1120 returns false.
     */
    public boolean isNeedRequestComment() {
        return TimeUtils.getCurrentSeconds()
                - lastRequestComment > COMMENT_AUTO_REFRESH_INTERVAL / 1000;
    }

    public int getShareMode() {
        return shareMode;
    }

    public void setShareMode(int shareMode) {
        this.shareMode = shareMode;
    }

    /**
     * Joins ids with '|': [5, 7, 9] becomes "5|7|9", and an empty list becomes "".
     */
    public void setMentionUserIds(List<Integer> userIds) {
        StringBuilder sb = new StringBuilder();
        String split = "";
        for (int userId : userIds) {
            sb.append(split);
            sb.append(userId);
            split = "|";
        }
        mentionUserIds = sb.toString();
    }

    /**
     * Returns only ids that are the current user or a buddy. Tokens that fail to parse are
     * skipped, and null is returned when nothing is stored.
     */
    public List<Integer> getMentionUserIds() {
        if (!TextUtils.isEmpty(mentionUserIds)) {
            String[] userIdsTmp = mentionUserIds.split("\\|");
            if (userIdsTmp.length > 0) {
                List<Integer> userIds = new ArrayList<>(userIdsTmp.length);
                for (String id : userIdsTmp) {
                    try {
                        int userId = Integer.valueOf(id);
                        if (MyUserInfoManager.getInstance().isMe(userId)
                                || BuddyCache.getInstance().isBuddy(userId)) {
                            userIds.add(userId);
                        }
                    }
                    catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                return userIds;
            }
        }
        return null;
    }

    /** 圈圈id列表 **/
    @DatabaseField
    private String circleIds;

    /**
     * 获取圈圈id列表
     */
    public List<Integer> getCircleIds() {
        // Parses every numeric token without buddy filtering; "" or null gives null.
        if (!TextUtils.isEmpty(circleIds)) {
            String[] userIdsTmp = circleIds.split("\\|");
            if (userIdsTmp.length > 0) {
                List<Integer> userIds = new ArrayList<>(userIdsTmp.length);
                for (String id : userIdsTmp) {
                    try {
                        int userId = Integer.valueOf(id);
                        userIds.add(userId);
                    }
                    catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                return userIds;
            }
        }
        return null;
    }

    /**
     * 获取原始圈圈id字符串
     */
    public String getStringCircleIds() {
        return circleIds;
    }

    /**
     * 设置圈圈字符串
     */
    public void setStringCircleIds(String circleIds) {
        this.circleIds = circleIds;
    }

    /**
     * Same '|' encoding as setMentionUserIds; an empty list stores "", which getCircleIds reads
     * back as null.
     */
    public void setCircleIds(List<Integer> userIds) {
        StringBuilder sb = new StringBuilder();
        String split = "";
        for (int userId : userIds) {
            sb.append(split);
            sb.append(userId);
            split = "|";   
        }
        circleIds = sb.toString();
    }

    /**
     * Builds a new GeoPoint from the stored transfer string on every call, so editing the result
     * does not change this item.
     */
    public GeoPoint getLocationInfo() {
        GeoPoint geo = new GeoPoint();
        geo.fromTransferString(getAddress());
        return geo;
    }

    /**
     * Stores the point by its transfer string; getLocationInfo reverses this.
     */
    public void setLocationInfo(GeoPoint geo) {
        setAddress(geo.toTransferString());
    }

    @Deprecated
    public String getAddress() {
        return address;
    }

    @Deprecated
    public void setAddress(String address) {
        this.address = address;
    }

    public String getOption() {
        return this.option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    /**
     * JSON key under which the Base64-encoded app id is kept in extras.
     */
    private static final String PREFIX_TAG_APP = "appID";
    /**
     * Parsed form of extras, created on first use by setAppId or getAppId and reused afterwards.
     */
    private JSONObject mCachedJsonExtras;

    /**
     * Adds or replaces the appID entry with the Base64 of appId, then re-serializes the whole
     * object into extras so both forms agree. JSON errors are only logged.
     */
    public void setAppId(String appId) {
        try {
            if (mCachedJsonExtras == null) {
                mCachedJsonExtras = new JSONObject(TextUtils.isEmpty(extras) ? "{}"
                        : extras);
            }
            mCachedJsonExtras.put(PREFIX_TAG_APP, TextUtil.encodeBase64(appId));
            extras = mCachedJsonExtras.toString(0);
        }
        catch (JSONException e) {
            AppLog.logException(e);
        }
    }

    /**
     * Lazily parses extras, with empty text treated as "{}". It returns "" when the text cannot be
     * parsed or the key is absent, and otherwise the Base64-decoded value.
     */
    public String getAppId() {
        if (mCachedJsonExtras == null) {
            try {
                mCachedJsonExtras = new JSONObject(TextUtils.isEmpty(extras) ? "{}"
                        : extras);
            }
            catch (JSONException e) {
                AppLog.logException(e);
                return "";
            }
        }
        String tag = mCachedJsonExtras.optString(PREFIX_TAG_APP, "");
        return TextUtils.isEmpty(tag) ? "" : TextUtil.decodeBase64(tag);
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * ORMLite builds rows it reads through this constructor; commentInfos stays unset until a
     * refresh.
     */
    public BBDailyLifeItemInfo() {
        // Do nothing
    }

    public BBDailyLifeItemInfo(long itemId) {
        // The id is set before the refresh, because refreshForeign resolves the comments by this
        // item's key.
        this.itemId = itemId;

        // 从数据库加载comment数据
        UserDatabase.getInstance().itemDao.refreshForeign(this,
                FIELD_NAME_COMMENTS);
    }

    /**
     * Sets only id and coordinates; comments are not loaded, so comment getters return null at
     * first.
     */
    public BBDailyLifeItemInfo(long id, double latitude, double longitude) {
        this.itemId = id;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Decides whether a new comment should notify the current user, whose id is
     * AppConfig.sessionId.
     */
    public boolean checkCommentNotified(BBDailyCommentInfo commentInfo) {
        int mySessionId = AppConfig.sessionId;

        // if self comments self do not notify
        if (mySessionId == commentInfo.getUserId()) {
            return false;
        }
        // if the item is mine then notify
        if (mySessionId == userId) {
            return true;
        }
        // the comment author must be a buddy or the item owner
        int otherSessionId = -1;
        if (BuddyCache.getInstance().isBuddy(commentInfo.getUserId())
                || commentInfo.getUserId() == userId) {
            // A non-owner is notified only for a top-level comment or a reply aimed at them. For
            // example, session 7 is notified of buddy 8's top-level comment only if 7 has
            // commented on this item.
            if (commentInfo.getReplyUserId() == 0
                    || commentInfo.getReplyUserId() == mySessionId) {
                // Needs commentInfos loaded, since it scans the existing comments for one written
                // by the current user.
                for (BBDailyCommentInfo commentInfo2 : commentInfos) {
                    otherSessionId = commentInfo2.getUserId();
                    // notify only if I have commented on this item
                    if (mySessionId == otherSessionId) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Points each loaded comment back at this instance and writes them all through commentDao. It
     * does nothing when the collection is not loaded or is empty.
     */
    public void updateAllCollections() {
        if (commentInfos != null && !commentInfos.isEmpty()) {
            for (BBDailyCommentInfo commentInfo : commentInfos) {
                commentInfo.setItemInfo(this);
            }
            UserDatabase.getInstance().commentDao.updateCollection(commentInfos);
        }

    }

    /**
     * Persisted as a '|'-joined string through encodeToString and decodeFromString.
     */
    @DatabaseField(columnName = "share_user_ids")
    private String shareUserIds;

    public List<Integer> getShareUserIds() {
        return decodeFromString(shareUserIds);
    }

    public void setShareUserIds(List<Integer> userIds) {
        this.shareUserIds = encodeToString(userIds);
    }

    /**
     * Builds "3|4" from [3, 4]; the separator is added only before the second and later ids.
     */
    private String encodeToString(List<Integer> userIds) {
        StringBuilder sb = new StringBuilder();
        String split = "";

        for (int userId : userIds) {
            sb.append(split);
            sb.append(userId);
            split = "|";
        }
        return sb.toString();
    }

    /**
     * Splits on a literal '|', which is why it is escaped in the pattern. "3|x|5" gives [3, 5],
     * and a null or empty string gives null.
     */
    private List<Integer> decodeFromString(String string) {
        if (!TextUtils.isEmpty(string)) {
            String[] userIdsTmp = string.split("\\|");
            if (userIdsTmp.length > 0) {
                List<Integer> userIds = new ArrayList<Integer>(userIdsTmp.length);
                for (String id : userIdsTmp) {
                    try {
                        int userId = Integer.valueOf(id);
                        userIds.add(userId);
                    }
                    catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                return userIds;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BBDailyLifeItemInfo
                && this.itemId == ((BBDailyLifeItemInfo) o).itemId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @DatabaseField
    private int flags;

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    /**
     * True when bit 1 is clear: flags 4 gives true and flags 2 gives false.
     */
    public boolean fromFriends() {
        return (flags & DAILY_ITEM_FLAGS_MASK_SOURCE) == FROM_FRIENDS;
    }

    /**
     * True when bit 0 is clear; a cleared bit means complete.
     */
    public boolean isComplete() {
        return (flags & DAILY_ITEM_FLAGS_MASK_FULL) == COMPLETE;
    }

    /**
     * Completion clears bit 0 because COMPLETE is 0. For example, flags 5 becomes 4 with true, and
     * 4 becomes 5 with false.
     */
    public void setCompleteFlag(boolean complete) {
        if (complete) {
            flags &= ~DAILY_ITEM_FLAGS_MASK_FULL;
        }
        else {
            flags |= DAILY_ITEM_FLAGS_MASK_FULL;
        }
    }

    /**
     * From friends clears bit 1; any other source sets it, so flags 0 becomes 2.
     */
    public void setFromFriends(boolean fromFriends) {
        if (fromFriends) {
            flags &= ~DAILY_ITEM_FLAGS_MASK_SOURCE;
        }
        else {
            flags |= DAILY_ITEM_FLAGS_MASK_SOURCE;
        }
    }

    /**
     * Unlike the other two setters, true sets its bit (bit 2).
     */
    public void setFromPublicAccount(boolean fromPublicAccount) {
        if (fromPublicAccount) {
            flags |= DAILY_ITEM_FLAGS_MASK_PUBLIC_ACCOUNT;
        }
        else {
            flags &= ~DAILY_ITEM_FLAGS_MASK_PUBLIC_ACCOUNT;
        }
    }

    /**
     * True whenever bit 2 is set, since FROM_ZALSABEX_USER is 0.
     */
    public boolean isFromPublicAccount() {
        return (flags & DAILY_ITEM_FLAGS_MASK_PUBLIC_ACCOUNT) != FROM_ZALSABEX_USER;
    }

    /**
     * A clubId of 0 or below counts as a normal item.
     */
    public boolean isFromClub() {
        return clubId > 0;
    }

    /**
     * Not stored or derived here; only setIsMyBuddy changes it.
     */
    public boolean isMyBuddy() {
        return isMyBuddy;
    }

    public void setIsMyBuddy(boolean isMyBuddy) {
        this.isMyBuddy = isMyBuddy;
    }

}
