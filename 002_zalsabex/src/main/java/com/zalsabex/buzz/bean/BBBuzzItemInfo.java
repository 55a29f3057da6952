/*
 * Stores one feed item as an ORMLite row and decodes its protobuf payload on demand into memo,
 * location, share mode, mentions and media entries. Bytes given to setMediaBytes are decoded once
 * by parseInfo. It reads the club layout or the regular layout depending on clubId, so clubId must
 * be set before parsing. It then builds one BBBuzzMediaInfo per photo entry, branching on the
 * entry's meta tag, and may save the item through the item DAO when a voice length or item type
 * becomes known. Comments come from an ORMLite foreign collection and are filtered for the viewer
 * by buddy and reply rules. Mention, circle and share user ids are stored as pipe-joined strings,
 * flags pack three status bits, and extras hold a JSON object carrying an encoded app id.
 */
package com.zalsabex.buzz.bean;

import LocalApp.AuthCache.LocalWebRawInfo;

import android.text.TextUtils;

import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzBeanConvert;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBClubShareInfo;
import com.veltenex.app.AccountInfo;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.bridge.model.ShareMessage;
import com.veltenex.share.items.BuzzGameItem;
import com.veltenex.share.items.BuzzLinkItem;
import com.veltenex.share.items.BuzzMediaItem;
import com.veltenex.share.items.ForumShareInfo;
import com.veltenex.share.items.BuzzGameUrlInfo;
import com.veltenex.model.GameExtraInfo;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.MediaUtil;
import com.veltenex.util.TextCodec;
import com.veltenex.geo.GeoPoint;
import com.veltenex.manager.state.BuzzStateManager;
import com.veltenex.manager.UserSession;
import com.veltenex.manager.VoiceManager;
import com.veltenex.proto.MessageParser;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.sellevel.dailylife.DailyBasicInfo;
import com.sellevel.dailylife.DailyItem;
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

@DatabaseTable(tableName = "bb_dl_item_info")
public class BBBuzzItemInfo
{
    /**
     * 2*60 = 120 seconds, compared in isNeedRequestComment against TimeUtil.now() minus
     * lastRequestComment.
     */
    private static final int COMMENT_AUTO_REFRESH_INTERVAL= 2*60;
    /**
     * JSON key under which setAppId stores the encoded app id inside extras and getAppId reads it
     * back.
     */
    private static final String PREFIX_TAG_APP = "appID";

    /**
     * Guards parseInfo so the payload is decoded once. It becomes true just before the media loop,
     * so if getDailyItem throws before that point, parsed stays false and the next call tries
     * again.
     */
    private boolean parsed = false;
    /**
     * Kept in the same unit as TimeUtil.now(), since isFailed subtracts it from that value;
     * getDailyItem also copies it into the built basic info for club items.
     */
    @DatabaseField(defaultValue = "0")
    private int timeStamp = 0;
    /**
     * Primary key of the row, and the only value equals compares.
     */
    @DatabaseField(columnName = "item_id", id = true)
    private long itemId;
    @DatabaseField(columnName = "user_id", index = true)
    private int userId;
    /**
     * Pipe-joined ids written by setShareUserIds and split again by getShareUserIds; for example
     * [3, 8] is stored as "3|8".
     */
    @DatabaseField(columnName = "share_user_ids")
    private String shareUserIds;
    /**
     * Filled by parseInfo from the payload's report location address, or by the three-argument
     * constructor.
     */
    private double latitude;
    private double longitude;
    /**
     * Holds the GeoPoint transfer string that getLocationInfo parses and setLocationInfo writes.
     */
    private String address;
    private String option;
    /**
     * Bit set: 0x01 set means partial and clear means complete, 0x02 set means nearby and clear
     * means friends, 0x04 set means public account. For example, flags 3 describes a partial
     * nearby item that is not from a public account.
     */
    @DatabaseField
    private int flags;
    public static final int DAILY_ITEM_FLAGS_MASK_FULL = 0x01;
    public static final int DAILY_ITEM_FLAGS_MASK_SOURCE = 0x02;
    public static final int DAILY_ITEM_FLAGS_MASK_PUBLIC_ACCOUNT = 0x04;

    /**
     * Values that flags masked with DAILY_ITEM_FLAGS_MASK_SOURCE is compared with or ORed into: 0
     * for friends, 0x02 for nearby.
     */
    public static final int DAILY_ITEM_FALG_FRIENDS_COMPLETE = 0;
    public static final int DAILY_ITEM_FALG_NEARBY_COMPLETE = DAILY_ITEM_FLAGS_MASK_SOURCE;
    public static final int DAILY_ITEM_FALG_PUBLIC_ACCOUNT_COMPLETE = DAILY_ITEM_FLAGS_MASK_PUBLIC_ACCOUNT;

    /**
     * Results of flags masked with DAILY_ITEM_FLAGS_MASK_FULL, as tested by isComplete.
     */
    public static final int COMPLETE = 0;
    public static final int PARTIAL = 1;

    public static final int FROM_FRIENDS = 0;
    public static final int FROM_NEARBY = 1;
    public static final int FROM_ZALSABEX_USER = 0;
    public static final int FROM_PUBLIC_ACCOUNT = 1;
    @DatabaseField(defaultValue = "0")
    private int commentVersion;
    /**
     * Voice duration computed as MediaUtil.normalizeLength(...) / 1000. A value of 0 means
     * unknown, which lets parseInfo fill it from the downloaded voice file; it is package-visible
     * so the download callback can write it.
     */
    @DatabaseField(columnName="voice_length")
    int voiceLength = 0;

    /**
     * Raw protobuf payload: a LocalDailyClubItem when clubId > 0, otherwise a DailyItem, as
     * decoded by getDailyItem.
     */
    @DatabaseField(columnName = "mediaBytesInfo", dataType = DataType.BYTE_ARRAY)
    private byte[] mMediaBytes;

    /**
     * Any value above 0 marks the item as a club item through isFromClub, which switches the
     * payload layout.
     */
    @DatabaseField(columnName = "club_id", defaultValue = "0")
    private int clubId;

    /**
     * Not stored in the row; only set and read through its accessors.
     */
    private long clubAvatarId;
    private String clubName;


    public void setVoiceLength(int voiceLength) {
    	 this.voiceLength = voiceLength;
    }
    
    public int getVoiceLength() {
    	return voiceLength;
    }

    
	/**
	 * Appends to the in-memory media list. The first successful parseInfo replaces that list, so
	 * entries added before parsing are dropped.
	 */
	public void addMediaInfo(BBBuzzMediaInfo mMediaInfo) {
		mediaItems.add(mMediaInfo);
	}

	
	public String getClubName() {
		return clubName;
	}

	public void setClubName(String clubName) {
		this.clubName = clubName;
	}

	
	public long getClubAvatarId() {
		return clubAvatarId;
	}

	public void setClubAvatarId(long clubAvatarId) {
		this.clubAvatarId = clubAvatarId;
	}


	public int getClubId() {
		return clubId;
	}

	public void setClubId(int clubId) {
		this.clubId = clubId;
	}

    /**
     * Pipe-joined circle ids. setCircleIds builds the string and getCircleIds splits it, while the
     * string accessors read and write it unchanged.
     */
    @DatabaseField
    private String circleIds;

    /**
     * Time of the last comment request, in TimeUtil.now() units, which isNeedRequestComment
     * compares against.
     */
    @DatabaseField(defaultValue="0")
    private int lastRequestComment;

    @DatabaseField(columnName = "item_state")
    private int itemState;

    //外键，relation,需要注意懒加载
    @ForeignCollectionField(columnName = "commentInfos", foreignFieldName = "itemInfo")
    private ForeignCollection<BBBuzzCommentInfo> commentInfos;
    /**
     * In-memory only. It is rebuilt by parseInfo and handed out as is by getReadonlyMediaList.
     */
    private Collection<BBBuzzMediaInfo> mediaItems = new ArrayList<BBBuzzMediaInfo>();

    private BBUserInfo userInfo;//用于传递数据,方便读取这个数据时可以加如一个针对所有user无用户时默认显示数据。

    /**
     * Shared fallback that getUserInfo returns when no user info was set; being static, every item
     * returns the same instance.
     */
    private static BBUserInfo dummy_user_info = new BBUserInfo();
    /**
     * Share mode from the payload, or DailyItem.DEFAULT_SHARE_MODE when the payload has none; the
     * value 3 widens which replies getReadonlyCommentList shows.
     */
    private int shareMode;
    
    
    /** IF this item is from My Buddy*/
	private boolean isMyBuddy;
    
    /**
     * Parsed form of extras, built on the first getAppId or setAppId call; setAppId updates it and
     * extras together.
     */
    private JSONObject mCachedJsonExtras;

    /**
     * ORMLite needs a no-argument constructor to build rows. Unlike the itemId constructor, this
     * one does not assign an empty comment collection.
     */
    public BBBuzzItemInfo()
    {
    	
    }
    /**
     * Assigning an empty foreign collection through the item DAO makes commentInfos non-null right
     * away, so the comment getters return a collection rather than null.
     */
    public BBBuzzItemInfo(final long itemId)
    {
        this.itemId = itemId;
        DatabaseManager.getBuzzItemDao().assignEmptyForeignCollection(this, FIELD_NAME_COMMENTS);
    }
    
    /**
     * Leaves commentInfos null. The first call to getCommentInfo or getReadonlyCommentList then
     * assigns an empty collection and returns null for that call.
     */
    public BBBuzzItemInfo(final long itemId, final double latitude, final double longitude) {
		super();
		this.itemId = itemId;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	/**
	 * Does not reset parsed, so bytes set after a successful parseInfo are never decoded.
	 */
	public void setMediaBytes(byte[] bytes)
	{
		mMediaBytes = bytes;
	}

	/**
	 * Always returns a DailyItem so parseInfo has a single path. For club items it builds one from
	 * the LocalDailyClubItem using empty appkey and option, this row's timeStamp and itemId, the
	 * club memo and photos, and the club basic_info as report_loc_info; share mode and mentions
	 * are left unset.
	 */
	private DailyItem getDailyItem() throws IOException
	{
		DailyItem RetItem = null;
		if (isFromClub())
		{
			//需要使用不同的方式进行读取
			LocalDailyClubItem localItem = MessageParser.wire.parseFrom(mMediaBytes, LocalDailyClubItem.class);
			DailyItem.Builder builder = new DailyItem.Builder();
			DailyBasicInfo.Builder basicInfoBuilder = new DailyBasicInfo.Builder();
			basicInfoBuilder.appkey("");
			basicInfoBuilder.option("");
			basicInfoBuilder.timestamp(timeStamp);
			builder.basic_info(basicInfoBuilder.build());
			builder.item_id(itemId);
			builder.memo(localItem.memo);
			builder.photo_info(localItem.photo_info);
			builder.report_loc_info(localItem.basic_info);
			RetItem = builder.build();
		}
		else
		{
			RetItem = MessageParser.wire.parseFrom(mMediaBytes, DailyItem.class);
		}

		return RetItem;
	}

	/**
	 * For "web" entries, decodes the parameter as LocalWebRawInfo. Its Tag replaces the file id
	 * taken from the photo name, and the memo becomes the content of a ShareMessage loaded from
	 * it. A null parameter or a parse failure leaves the values set by parseInfo.
	 */
	private void processRichContentItem(PhotoInfo photo_info, BBBuzzMediaInfo mbzzMediaInfo) {
		if (photo_info.parameter != null) {
			try {
				LocalWebRawInfo webRawInfo = MessageParser.wire
						.parseFrom(photo_info.parameter.toByteArray(), LocalWebRawInfo.class);
				if (webRawInfo != null) {
					mbzzMediaInfo.setFileId(webRawInfo.Tag);
					final ShareMessage mRichMessage = new ShareMessage();
					mRichMessage.load(webRawInfo);
					mbzzMediaInfo.setMemo(mRichMessage.getContent().toString());
				}

			} catch (IOException e) {
				Logger.log(e);
			}
		}
	}


	/**
	 * Synchronized so only one caller decodes at a time; it does nothing when there are no bytes
	 * or the item is already parsed. Steps run in order: basic info, memo, share mode, mentions,
	 * location, then media, with item type derived from the first matching media tag.
	 */
	public synchronized void parseInfo()
	{
		if (!parsed && mMediaBytes != null)
		{
			try
			{
				DailyItem item = getDailyItem();

				
				//解析基础值
				if (item.basic_info != null)
				{
					// BBBuzzBeanConvert copies the basic info fields onto this item.
					BBBuzzBeanConvert.convertDailyItemBasicInfo(this, item.basic_info);
				}
				
				//解析memo
				if (item.memo != null)
				{
					setMemo(item.memo);
				}
                setShareMode(item.share_mode==null? DailyItem.DEFAULT_SHARE_MODE:item.share_mode);

				// An empty or missing mention list leaves any earlier mentionUserIds value in
				// place.
				if (item.mention_user_ids != null && item.mention_user_ids.size()>0)
				{
				    this.setMentionUserIds(item.mention_user_ids);
				}


				//解析经纬度地址
				if (item.report_loc_info != null && item.report_loc_info.address != null)
				{
					// Location is taken only when the address sub-message exists.
					setLongitude(item.report_loc_info.address.longitude.floatValue());
					setLatitude(item.report_loc_info.address.latitude.floatValue());

				}

				//解析所有媒体内容
				mediaItems = new ArrayList<BBBuzzMediaInfo>();
				parsed = true;
				if (item.photo_info != null && item.photo_info.size()>0)
				{
					for (PhotoInfo photoInfo:item.photo_info)
					{
                        String metaTag;
                        // Entries without a meta tag are handled as images, which fall to the
                        // default branch.
                        if (photoInfo.meta_tag == null) {
                            metaTag = "img";
                        } else {
                            metaTag = photoInfo.meta_tag;
                        }


                        // The file id comes from the entry name first; the web branch can
                        // overwrite it later.
                        final String fileId = MediaUtil.fileIdFromName(photoInfo.name);
						final BBBuzzMediaInfo mbzzMediaInfo = new BBBuzzMediaInfo();
						mbzzMediaInfo.setFileId(fileId);
						mbzzMediaInfo.setMemo(photoInfo.memo);
						mbzzMediaInfo.setItemInfo(this);
                        mbzzMediaInfo.setMetaTag(metaTag);
                        mbzzMediaInfo.setSubMetaTag(photoInfo.sub_meta_tag);
                        // The voice, url, game.url, game.image, web, club and forum tags each
                        // decode the parameter. All except voice store the result in the memo. Any
                        // other tag, including the img default, keeps the photo's own memo.
                        switch (metaTag) {
                            case "voice":
                            	if (photoInfo.parameter != null)
    							{
    								try 
    								{
    									RawVoiceInfo voiceInfo = MessageParser.wire.parseFrom(photoInfo.parameter.toByteArray(), RawVoiceInfo.class);
    									if (voiceInfo != null && voiceInfo.voice_length!=null)
    									{
    										// Integer division by 1000; for example, a normalized
    										// length of 4500 gives 4.
    										setVoiceLength(MediaUtil.normalizeLength(voiceInfo.voice_length.intValue())/1000);
    									}
    								} 
    								catch (IOException e)
    								{
    									Logger.log(e);
    								}
    							}
                            	
                            	// When the file is not local yet, the length is filled in the
                            	// download callback; otherwise it is read from the stored file
                            	// now. Either way the item is saved only if the payload gave no
                            	// length.
                            	if (!VoiceManager.getInstance().isDownloaded(fileId))
                            	{
                            		VoiceManager.getInstance().download(fileId, null, new Runnable()
									{
										
										@Override
										public void run() {
                                            // May run after parseInfo has returned. It writes
                                            // voiceLength directly and saves the whole item
                                            // through the DAO.
                                            if (voiceLength == 0) {
                                                int size = VoiceManager.getInstance().getDuration(fileId);
                                                voiceLength = MediaUtil.normalizeLength(size) / 1000;
                                                DatabaseManager.getBuzzItemDao().save(BBBuzzItemInfo.this);
                                            }
                                        }
									}, null);
                            	} else {
                                    if (voiceLength == 0) {
                                        int size = VoiceManager.getInstance().getDuration(fileId);
                                        voiceLength = MediaUtil.normalizeLength(size) / 1000;
                                        DatabaseManager.getBuzzItemDao().save(BBBuzzItemInfo.this);
                                    }
                                }
                                break;
                            case "url":
                                   try {
                                       final RawURLInfo linkInfo = MessageParser.wire
                                               .parseFrom(photoInfo.parameter.toByteArray(), RawURLInfo.class);
                                       final BuzzLinkItem buzzLinkItem;
                                    // The five-argument BuzzLinkItem constructor is used only when
                                    // a ServiceId is present.
                                    if (linkInfo.ServiceId == null) {
                                        buzzLinkItem = new BuzzLinkItem(linkInfo.Title, linkInfo.ThumbURL, linkInfo.Caption, linkInfo.URL);
                                    } else {
                                        buzzLinkItem = new BuzzLinkItem(linkInfo.Title, linkInfo.ThumbURL, linkInfo.Caption, linkInfo.URL, linkInfo.ServiceId);
                                    }
                                       mbzzMediaInfo.setMemo(buzzLinkItem.toTransferString());
                                } catch (IOException e) {
                                    AppConfig.debugLog("this doesn't work");
                                    Logger.log(e);
                                }

                                break;

                            case "game.url":
                                // game
                                try {
                                    RawGameURLInfo data = MessageParser.wire.parseFrom(photoInfo.parameter.toByteArray(), RawGameURLInfo.class);
                                    // Game id and open id come from the nested GameExtra message.
                                    GameExtraInfo ge = new GameExtraInfo(data.GameExtra.GameId, data.GameExtra.OpenId);
                                    BuzzGameUrlInfo urlItem = new BuzzGameUrlInfo();
                                    // Only non-null fields overwrite the defaults of the new
                                    // BuzzGameUrlInfo.
                                    if(data.Title != null)
                                        urlItem.title = data.Title;
                                    if(data.ThumbURL != null)
                                        urlItem.thumbUrl = data.ThumbURL;
                                    if(data.Caption != null)
                                        urlItem.caption = data.Caption;
                                    if(data.URL != null)
                                        urlItem.url = data.URL;
                                    if(data.ServiceId != null)
                                        urlItem.serviceId = data.ServiceId;

                                    urlItem.gameExtra = ge;
                                    final BuzzMediaItem buzzMediaItem = new BuzzMediaItem(urlItem.title, urlItem.caption, urlItem.thumbUrl, urlItem.url, urlItem.serviceId, urlItem.gameExtra);
                                    mbzzMediaInfo.setMemo(buzzMediaItem.toTransferString());
                                } catch (IOException e) {
                                    AppConfig.debugLog("this doesn't work");
                                    Logger.log(e);
                                }

                                break;
                            case "game.image":
                                // game
                                try {
                                    RawGameShareInfo data = MessageParser.wire.parseFrom(photoInfo.parameter.toByteArray(), RawGameShareInfo.class);
                                    BuzzGameItem buzzGameItem = new BuzzGameItem(data.GameId, data.GameUrl, data.GameUrl, data.OpenId, data.MediaTagName, data.MessageExt);
                                    mbzzMediaInfo.setMemo(buzzGameItem.toTransferString());
                                } catch (IOException e) {
                                    AppConfig.debugLog("this doesn't work");
                                    Logger.log(e);
                                }
                                break;
                            case "web":
                                // rich web content
                                processRichContentItem(photoInfo, mbzzMediaInfo);
                                break;
                            default:
                            	break;
                            case "club":
                            	processClubInvitingItem(photoInfo, mbzzMediaInfo);
                            	break;
                            case "forum":
                            	processForumItem(photoInfo, mbzzMediaInfo);
                            	break;
                        }

						// Each entry is added, even when decoding its parameter failed and the
						// memo kept its original value.
						mediaItems.add(mbzzMediaInfo);
						// item type still unknown (-1): derive it from the media tag
						if (itemType == -1 && BBBuzzItemManager.getInstance().setItemMetaTag(this, metaTag))
						{
							// Saved only when setItemMetaTag returns true, so the derived item
							// type reaches the database once it is known.
							DatabaseManager.getBuzzItemDao().save(this);
						}
					}
				}
            }
            catch (IOException e)
            {
                Logger.log(e);
            }
        }
    }

	/**
	 * Decodes a RawClubShareInfo and stores its name, icon id, detail and club id in the memo as a
	 * BBClubShareInfo transfer string. On a parse failure only a debug message is written, and the
	 * memo keeps the photo's memo.
	 */
	private void processClubInvitingItem(PhotoInfo photoInfo,
			BBBuzzMediaInfo mbzzMediaInfo) {

        try {
            final RawClubShareInfo clubShareInfo = MessageParser.wire
            		.parseFrom(photoInfo.parameter.toByteArray(), RawClubShareInfo.class);

            BBClubShareInfo mBBClubShareInfo = new BBClubShareInfo(clubShareInfo.Name, clubShareInfo.IconId, clubShareInfo.Detail, clubShareInfo.ClubId);
            mbzzMediaInfo.setMemo(mBBClubShareInfo.toTransferString());
        } catch (IOException e) {
            AppConfig.debugLog("this doesn't work");
        }
        
	}


	/**
	 * Uses only the first attachment. A "url" tag gives a link-style ForumShareInfo built from
	 * thumbUrl and url. An "image" tag gives an image one built from the filename, with the gif
	 * flag true when metaInfo is "gif". With no attachments or any other tag, the memo stays as it
	 * was.
	 */
	private void processForumItem(PhotoInfo photoInfo, BBBuzzMediaInfo mbzzMediaInfo) {
		try{
			RawForumShareInfo shareInfo = MessageParser.wire.parseFrom(photoInfo.parameter.toByteArray(), RawForumShareInfo.class);
			if(shareInfo.attachment != null && shareInfo.attachment.size() > 0){
				ForumShareAttachment attachment = shareInfo.attachment.get(0);
				if("url".equals(attachment.tag)){
					ForumShareAttachmentRawUrl imageInfo = MessageParser.wire.parseFrom(attachment.info.toByteArray(), ForumShareAttachmentRawUrl.class);
					mbzzMediaInfo.setMemo(ForumShareInfo.fromUrl(shareInfo.title, shareInfo.content, 
							imageInfo.thumbUrl, imageInfo.url, shareInfo.barid, 
							shareInfo.threadid, shareInfo.postid, shareInfo.countryCode, shareInfo.barCoverImgID,
                            shareInfo.shareType).toTransferString());
				}else if("image".equals(attachment.tag)){
					ForumShareAttachmentRawImage imageInfo = MessageParser.wire.parseFrom(attachment.info.toByteArray(), ForumShareAttachmentRawImage.class);
					if("gif".equals(attachment.metaInfo)){
						mbzzMediaInfo.setMemo(ForumShareInfo.fromImage(true, shareInfo.title, shareInfo.content, 
								imageInfo.filename, shareInfo.barid, 
								shareInfo.threadid, shareInfo.postid, shareInfo.countryCode, shareInfo.barCoverImgID,
                                shareInfo.shareType).toTransferString());
					}else{
						mbzzMediaInfo.setMemo(ForumShareInfo.fromImage(false, shareInfo.title, shareInfo.content, 
								imageInfo.filename, shareInfo.barid, 
								shareInfo.threadid, shareInfo.postid, shareInfo.countryCode, shareInfo.barCoverImgID,
                                shareInfo.shareType).toTransferString());
					}
				}
			}
		}catch(IOException e){
			AppConfig.debugLog("this doesn't work");
		}		
	}


	public int getTimeStamp() {
		return timeStamp;
	}

    //check if the item is overdue.
    public boolean isFailed() {
        // Overdue once more than 600 units of TimeUtil.now() (30 in debug builds) have passed
        // since timeStamp.
        return TimeUtil.now() - timeStamp > (AppConfig.isDebug? 30 : 10*60);
    }

    public void setTimeStamp(final int timeStamp) {
		this.timeStamp = timeStamp;
	}

    /**
     * Recording a request time t keeps isNeedRequestComment false until now passes t + 120.
     */
    public void setLastRequestComment(int time) {
        lastRequestComment = time;
    }

	
	public int getItemState() {
		return itemState;
	}

	public void setItemState(final int itemState) {
		this.itemState = itemState;
	}

	public int getCommentVersion() {
		return commentVersion;
	}

	public void setCommentVersion(final int commentVersion) {
		this.commentVersion = commentVersion;
	}
    
	
	/**
	 * Must equal the name of the commentInfos field, because assignEmptyForeignCollection looks
	 * the field up by this name.
	 */
	public static final String FIELD_NAME_COMMENTS = "commentInfos";

	/**
	 * When commentInfos is null, it assigns an empty collection and returns null, so the next call
	 * gets an empty result. When the item belongs to the current user, it returns the live
	 * collection. Otherwise it returns a filtered copy, decided comment by comment below.
	 */
	public Collection<BBBuzzCommentInfo> getReadonlyCommentList()
	{
		//检查是否是Myself
		Collection<BBBuzzCommentInfo> destCommentInfos = null;

		if (commentInfos == null)
		{
			//当前被设置为null
			DatabaseManager.getBuzzItemDao().assignEmptyForeignCollection(this, FIELD_NAME_COMMENTS);
			destCommentInfos = null;
		}
		else
		{
			if (UserSession.getInstance().isMyself(userId))
            {
                destCommentInfos = commentInfos;
            }
            else
            {
            	//创建新的arraylist
            	destCommentInfos = new ArrayList<BBBuzzCommentInfo>();
            	for (BBBuzzCommentInfo commentInfo:commentInfos)
            	{
            	    final int commentUserId = commentInfo.getUserId();

            	    final int replyToUserId = commentInfo.getReplyUserId();
            	    // A top-level comment is shown if its writer is a buddy, the viewer, or the
            	    // item's author.
            	    if (replyToUserId == 0) {
                        if (BuzzStateManager.getInstance().isBuddy(commentUserId) || UserSession.getInstance().isMyself(commentUserId) || commentUserId == userId) {
                            destCommentInfos.add(commentInfo);
                        }
                    } else {
                        // A reply is always shown when the viewer wrote it or is the one replied
                        // to.
                        if (UserSession.getInstance().isMyself(commentUserId) || UserSession.getInstance().isMyself(replyToUserId)) {
                            destCommentInfos.add(commentInfo);
                        } else {

                            // In share mode 3, a reply between the author and another user is
                            // shown when that other user is a buddy; for example, author 5
                            // replying to buddy 9 is shown and author 5 replying to non-buddy 7 is
                            // hidden. Replies between two other users need both to be buddies.
                            if (shareMode == 3) {
                                if (commentUserId == userId) {
                                    if (BuzzStateManager.getInstance().isBuddy(replyToUserId)) {
                                        destCommentInfos.add(commentInfo);
                                    }
                                } else if (replyToUserId == userId) {
                                    if (BuzzStateManager.getInstance().isBuddy(commentUserId)) {
                                        destCommentInfos.add(commentInfo);
                                    }
                                } else {
                                    if (BuzzStateManager.getInstance().isBuddy(commentUserId) && BuzzStateManager.getInstance().isBuddy(replyToUserId)) {
                                        destCommentInfos.add(commentInfo);
                                    }
                                }
                            } else {
                                // In every other mode, both sides of a reply must be buddies, even
                                // when one of them is the author.
                                if (BuzzStateManager.getInstance().isBuddy(commentUserId) && BuzzStateManager.getInstance().isBuddy(replyToUserId)) {
                                    destCommentInfos.add(commentInfo);
                                }
                            }
                        }
                    }
            	}
            }
		}
		return destCommentInfos;
	}

	/**
	 * Unfiltered counterpart of getReadonlyCommentList, with the same null-then-assign behaviour
	 * on first access.
	 */
	public Collection<BBBuzzCommentInfo> getCommentInfo()
	{
		//需要处理空值
		Collection<BBBuzzCommentInfo> retCommentInfos;
		if (commentInfos == null)
		{
			DatabaseManager.getBuzzItemDao().assignEmptyForeignCollection(this, FIELD_NAME_COMMENTS);
			retCommentInfos = null;
		}
		else
		{
			retCommentInfos = commentInfos;
		}

		return retCommentInfos;
	}

	/**
	 * Returns the live list, not a copy. Until parseInfo runs it holds only entries added through
	 * addMediaInfo.
	 */
	public Collection<BBBuzzMediaInfo> getReadonlyMediaList()
	{
		return mediaItems;
	}
	
	public BBUserInfo getUserInfo() {
		return userInfo != null? userInfo:dummy_user_info;

	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(final int userId) {
		this.userId = userId;
	}

	public long getItemId() {
		return itemId;
	}

	public void setItemId(final long itemId) {
		this.itemId = itemId;
	}
    
    @Override
	public String toString() {
		return "BBBuzzItemInfo{" +
				"hashcode=" + hashCode() + 
				"itemId=" + itemId + 
				", itemstate" + itemState +
				", memo='" + memo + '\'' +
				", photos=" +
				", comments=" +
				", address=" + address +
				", option=" + option +
				", timeStamp=" + timeStamp + 
				'}';
	}

	public String getMemo() {
		return memo;
	}

	
	private String memo;

	public void setMemo(final String memo) {
		this.memo = memo;
	}
    public boolean isNeedRequestComment()
    {
        // With lastRequestComment at its default of 0, this is true for any now above 120.
        return TimeUtil.now() - lastRequestComment > COMMENT_AUTO_REFRESH_INTERVAL;
    }

	public int getShareMode() {
		return shareMode;
	}
	public void setShareMode(int shareMode) {
		this.shareMode = shareMode;
	}
    /**
     * Column default is 0. parseInfo derives the type from the media tag only while the value is
     * -1.
     */
    @DatabaseField(defaultValue = "0")
	private int itemType;//BBBuzzItemType.IMAGE, VOICE

    /**
     * Not persisted; pipe-joined in the same format as shareUserIds.
     */
    private String mentionUserIds;

    /**
     * Joined with "|" and no trailing separator; for example, [4, 12, 7] becomes "4|12|7", and an
     * empty list gives an empty string.
     */
    public void setMentionUserIds(List<Integer> userIds) {

        StringBuilder userStr = new StringBuilder();
        String seq = "";
        for (int userId : userIds) {
            userStr.append(seq).append(userId);
            seq = "|";
        }
        mentionUserIds = userStr.toString();
    }

    /**
     * Returns null when nothing is stored. Otherwise it keeps only ids that are the current user
     * or a buddy, so the list can come back empty; non-numeric pieces are logged and skipped.
     */
    public List<Integer> getMentionUserIds() {
        List<Integer> mentionUsers = null;

        if (!TextUtils.isEmpty(mentionUserIds)) {
            String[] ids = mentionUserIds.split("\\|");
            if (ids.length > 0) {
                mentionUsers = new ArrayList<Integer>(ids.length);
                for (String id : ids) {
                    try {
                        final int intId = Integer.valueOf(id);
                        if (UserSession.getInstance().isMyself(intId) || BuzzStateManager.getInstance().isBuddy(intId)) {
                            mentionUsers.add(intId);
                        }
                    } catch (NumberFormatException e) {
                        Logger.log(e);
                    }
                }
            }
        }

        return mentionUsers;
    }
    
    /**
     * Unlike getMentionUserIds, it keeps every numeric id without a buddy check; it returns null
     * when the string is empty.
     */
    public List<Integer> getCircleIds()
    {
    	List<Integer> circleIds = null;

    	if (!TextUtils.isEmpty(this.circleIds))
    	{
    		String[] ids = this.circleIds.split("\\|");
            if (ids.length > 0) {
                circleIds = new ArrayList<Integer>(ids.length);
                for (String id : ids) {
                    try {
                        final int intId = Integer.valueOf(id);
                        circleIds.add(intId);
                    }
                    catch (NumberFormatException e) {
                        Logger.log(e);
                    }
                }
            }
    	}

		return circleIds;
	}

    public String getStringCircleIds()
    {
        return circleIds;
    }

    public void setStringCircleIds(String stringIds)
    {
        circleIds = stringIds;
    }

	public void setCircleIds(final List<Integer> circleIds)
	{
	    StringBuilder userStr = new StringBuilder();
        String seq = "";
        for (int userId : circleIds) {
            userStr.append(seq).append(userId);
            seq = "|";
        }
        this.circleIds = userStr.toString();
	}

    /**
     * Builds a new GeoPoint from the address string on each call. Edits to the returned object are
     * stored only when it is passed to setLocationInfo.
     */
    public GeoPoint getLocationInfo() {
        GeoPoint locationInfo2 = new GeoPoint();
        locationInfo2.fromTransferString(getAddress());
        return locationInfo2;
    }

    public void setLocationInfo(GeoPoint locationInfo) {
        setAddress(locationInfo.toTransferString());
    }

    @Deprecated
	public String getAddress() {
		return address;
	}

    @Deprecated
	public void setAddress(final String address) {
		this.address = address;
	}

	public String getOption() {
		return option;
	}

	public void setOption(final String option) {
		this.option = option;
	}
    
    /**
     * On first use, parses extras into the cache, treating empty extras as "{}". It puts the
     * TextCodec-encoded app id under "appID" and writes the whole object back to extras. A JSON
     * error is logged and leaves extras unchanged.
     */
    public void setAppId(String appId)
    {
    	try
    	{
            if (mCachedJsonExtras == null) {
                String originValue = "{}";
                if (!TextUtils.isEmpty(extras)) {
                    originValue = extras;
                }
                mCachedJsonExtras = new JSONObject(originValue);
            }

    		mCachedJsonExtras.put(PREFIX_TAG_APP, TextCodec.encode(appId));
            String newExtra = mCachedJsonExtras.toString(0);
            extras = newExtra;
    	}
    	catch (JSONException e)
    	{
    		Logger.log(e);
    	}
    }

    /**
     * Returns an empty string when extras cannot be parsed or holds no app id; otherwise it
     * decodes the stored value with TextCodec. A successful parse is cached, and a failed one is
     * tried again on the next call.
     */
    public String getAppId()
    {
        if (mCachedJsonExtras == null)
        {
            try {
                String originValue = "{}";
                if (!TextUtils.isEmpty(extras)) {
                    originValue = extras;
                }
                mCachedJsonExtras = new JSONObject(originValue);
    		} catch (JSONException e) {
    			Logger.log(e);
    			return "";
    		}
        }

    	String retAppId = mCachedJsonExtras.optString(PREFIX_TAG_APP, "");
    	if (TextUtils.isEmpty(retAppId))
    	{
    		return "";
    	}
    	else
		{
    		return TextCodec.decode(retAppId);
    	}
    }
    
	//扩展内容, JSON 格式, 例如 app id
	private String extras;

	public int getItemType() {
		return itemType;
	}

	
	public void setItemType(final int itemType) {
		this.itemType = itemType;
	}

	/**
	 * Decides whether a new comment should notify the current user. It never does for the user's
	 * own comment and always does on the user's own item. Otherwise the writer must be a buddy or
	 * the item author, the comment must reply to nobody or to the user, and the user must already
	 * have commented on this item.
	 */
	public boolean checkCommentNotified(BBBuzzCommentInfo newCommentInfo)
    {
        final int myUserId = AccountInfo.currentUserId;

        if (myUserId == newCommentInfo.getUserId()) return false;
        if (myUserId == userId) {
            return true;
        }

        if (BuzzStateManager.getInstance().isBuddy(newCommentInfo.getUserId())
                || newCommentInfo.getUserId() == userId) {
            int replyToUserId = newCommentInfo.getReplyUserId();
            if (replyToUserId != 0 && replyToUserId != myUserId) return false;

            // Scans the existing comments for one written by the current user.
            for (BBBuzzCommentInfo commentInfo : commentInfos) {
                if (myUserId == commentInfo.getUserId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Points every loaded comment back at this item, then updates them all in one batch through
     * the comment DAO; a null or empty collection is skipped.
     */
    public void updateAllCollections() {
        if (commentInfos != null && !commentInfos.isEmpty()) {
            for (BBBuzzCommentInfo commentInfo1:commentInfos) {
                commentInfo1.setItemInfo(this);
            }
            DatabaseManager.getBuzzCommentDao().batchUpdate(commentInfos);
        }
    }

    public List<Integer> getShareUserIds()
    {
        return decodeFromString(shareUserIds);
    }

    public void setShareUserIds(final List<Integer> shareUserIds)
    {
        this.shareUserIds = encodeToString(shareUserIds);

    }

    /**
     * Same joining as setMentionUserIds; for example, [2, 9] gives "2|9".
     */
    private String encodeToString(List<Integer> userIds)
    {
        StringBuilder userStr = new StringBuilder();
        String seq = "";
        for (int userId : userIds) {
            userStr.append(seq).append(userId);
            seq = "|";
        }
        return userStr.toString();
    }

    /**
     * Returns null for null or empty input. Non-numeric pieces are logged and dropped; for
     * example, "3|x|8" gives [3, 8].
     */
    private List<Integer> decodeFromString(String userIds)
    {
        List<Integer> mentionUsers = null;

        if (!TextUtils.isEmpty(userIds)) {
            String[] ids = userIds.split("\\|");
            if (ids.length > 0) {
                mentionUsers = new ArrayList<Integer>(ids.length);
                for (String id : ids) {
                    try {
                        final int intId = Integer.valueOf(id);
                        mentionUsers.add(intId);
                    }
                    catch (NumberFormatException e) {
                        Logger.log(e);
                    }
                }
            }
        }

        return mentionUsers;
    }
    
    @Override
    public boolean equals(Object o)
    {
    	if (o instanceof BBBuzzItemInfo)
    	{
    		final BBBuzzItemInfo itemInfo = (BBBuzzItemInfo)o;
    		if (itemId == itemInfo.itemId)
    		{
    			return true;
    		}
    	}
    	
    	return false;
    }

	
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	
	public double getLatitude()
	{
		return latitude;
	}
	
	public double getLongitude()
	{
		return longitude;
	}

	
	public int getFlags() {
		return flags;
	}

	
	public void setFlags(int flags) {
		this.flags = flags;
	}

	/**
	 * True when bit 0x02 is clear; for example, flags 5 (0x04 | 0x01) counts as from friends.
	 */
	public boolean fromFriends()
	{
		return (flags & DAILY_ITEM_FLAGS_MASK_SOURCE) == DAILY_ITEM_FALG_FRIENDS_COMPLETE;
	}
	
	/**
	 * Complete when bit 0x01 is clear, so a new item with flags 0 is complete.
	 */
	public boolean isComplete()
	{
		return (flags & DAILY_ITEM_FLAGS_MASK_FULL) == COMPLETE;
	}

    /**
     * Clears bit 0x01 for complete and sets it for partial, leaving the other bits; for example,
     * flags 6 with complete set to false becomes 7.
     */
    public void setCompleteFlag(boolean complete) {
        if (complete) {
            flags &= (~DAILY_ITEM_FLAGS_MASK_FULL);
        } else {
            flags |= DAILY_ITEM_FLAGS_MASK_FULL;
        }
    }

	/**
	 * Clears or sets only bit 0x02; for example, flags 3 with friends set to true becomes 1.
	 */
	public void setFromFriends(boolean friends) {
		if (friends)
		{
			flags &= (~DAILY_ITEM_FLAGS_MASK_SOURCE);
		}
		else
		{
			flags |= DAILY_ITEM_FALG_NEARBY_COMPLETE;
		}
	}

    public void setFromPublicAccount(boolean isPublicAccount) {
        if (isPublicAccount) {
            flags |= DAILY_ITEM_FLAGS_MASK_PUBLIC_ACCOUNT;
        } else {
            flags &= (~DAILY_ITEM_FLAGS_MASK_PUBLIC_ACCOUNT);
        }
    }

    public boolean isFromPublicAccount() {
        if ((flags & DAILY_ITEM_FLAGS_MASK_PUBLIC_ACCOUNT) != 0) {
            return true;
        }
        return false;
    }

	/**
	 * Decides which payload layout getDailyItem reads.
	 */
	public boolean isFromClub() {
		boolean retVal = false;
		if (clubId > 0) {
			retVal = true;
		}
		return retVal;
	}

    public void setUserInfo(BBUserInfo userInfo) {
        this.userInfo = userInfo;
    }

	public boolean isMyBuddy() {
		return isMyBuddy;
	}
	
	public void setIsMyBuddy(boolean isMiBuddy) {
		isMyBuddy = isMiBuddy;
	}



    /**
     * Column names for DAO queries. Where a field has no explicit columnName (flags, timeStamp,
     * itemType), ORMLite uses the field name, so these strings must follow any rename.
     */
    public static final String
            FIELD_NAME_ITEM_ID = "item_id",
            FIELD_NAME_FLAGS = "flags",
            FIELD_NAME_TIME = "timeStamp",
            FIELD_NAME_ITEM_TYPE = "itemType",
            FIELD_NAME_ITEM_STATE = "item_state",
            FIELD_NAME_USER_ID = "user_id";

}
