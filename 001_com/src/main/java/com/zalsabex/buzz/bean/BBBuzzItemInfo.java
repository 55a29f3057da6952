/*
 * Stores one feed item as an ORMLite row in bb_dl_item_info and unpacks its Wire-encoded protobuf
 * payload into in-memory fields. The row keeps ids, timestamps, bit flags, pipe-joined id lists
 * and the raw payload bytes. parseInfo decodes those bytes once, through getDailyItem, which
 * reshapes club items into the same DailyItem form. It then fills memo, share mode, mentions and
 * location, and builds one BBBuzzMediaInfo per photo entry, turning typed attachments into
 * transfer strings. Comments live in a lazy foreign collection that getReadonlyCommentList filters
 * by buddy relations and checkCommentNotified scans; fields without a column stay empty until
 * setMediaBytes and parseInfo have run.
 */
package com.zalsabex.buzz.bean;

import com.veltenex.imageloader.buddy.BuddyCache;
import com.sellevel.dailylife.DailyBasicInfo$Builder;
import com.sellevel.dailylife.DailyItem$Builder;
import android.text.TextUtils;

import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzBeanConvert;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBClubShareInfo;
import com.veltenex.app.BuildSwitches;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.geo.GeoPoint;
import com.veltenex.manager.AccountManager;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.model.GameExtraInfo;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.chat.item.GameUrlData;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.util.StringUtils;
import com.veltenex.util.ExceptionLogger;
import com.veltenex.util.TextUtil;
import com.veltenex.util.TimeUtil;
import com.squareup.wire.Wire;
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
public class BBBuzzItemInfo {
	private static final int COMMENT_AUTO_REFRESH_INTERVAL = 60 * 2; // 2 min
	
	private static final String PREFIX_TAG_APP = "appID";
	private static final Wire entityParser = new Wire();
	/**
	 * Shared placeholder that getUserInfo returns when no user info is set, so callers never
	 * receive null; being static, the one instance is seen by every item.
	 */
	private static BBUserInfo dummy_user_info = new BBUserInfo();
	public static final String FIELD_NAME_COMMENTS = "commentInfos";
	public static final String FIELD_NAME_TIME = "timeStamp";
	public static final String FIELD_NAME_ITEM_STATE = "item_state";
	public static final String FIELD_NAME_USER_ID = "user_id";
	public static final String FIELD_NAME_ITEM_ID = "item_id";
	public static final String FIELD_NAME_ITEM_TYPE = "itemType";
	public static final String FIELD_NAME_FLAGS = "flags";
	
	public static final int PARTIAL = 1;
	public static final int COMPLETE = 0;
	
	public static final int FROM_FRIENDS = 0;
	public static final int FROM_NEARBY = 1;
	public static final int FROM_ZALSABEX_USER = 0;
	public static final int FROM_PUBLIC_ACCOUNT = 1;
	
	/**
	 * These are the values a flag bit reads as after masking; fromFriends compares the masked
	 * source bit with 0, so a cleared 0x2 bit means the item came from friends.
	 */
	public static final int DAILY_ITEM_FALG_FRIENDS_COMPLETE = 0;
	public static final int DAILY_ITEM_FALG_NEARBY_COMPLETE = 0x2;
	public static final int DAILY_ITEM_FALG_PUBLIC_ACCOUNT_COMPLETE = 0x4 ;
	
	/**
	 * Each mask selects one bit of flags. 0x1 set means partial and cleared means complete; 0x2
	 * set means not from friends; 0x4 set means from a public account. For example, flags 0 reads
	 * as complete and from friends, while 5 reads as partial, from friends and from a public
	 * account.
	 */
	public static final int DAILY_ITEM_FLAGS_MASK_FULL =0x1;
	public static final int DAILY_ITEM_FLAGS_MASK_SOURCE =0x2;
	public static final int DAILY_ITEM_FLAGS_MASK_PUBLIC_ACCOUNT = 0x4;
	/**
	 * Primary key of the row; equals also compares items by this value alone.
	 */
	@DatabaseField(columnName=FIELD_NAME_ITEM_ID,id=true)
	private long itemId;
	@DatabaseField(index=true,columnName=FIELD_NAME_USER_ID)
	private int userId;
	@DatabaseField(defaultValue="0")
	private int timeStamp=0;
	@DatabaseField(defaultValue = "0")
	private int lastRequestComment;
	@DatabaseField(defaultValue = "0")
	private int itemType = 0;
	@DatabaseField(defaultValue = "0")
	private int commentVersion;
	@DatabaseField(columnName=FIELD_NAME_ITEM_STATE)
	private int itemState;
	/**
	 * Raw protobuf payload: a LocalDailyClubItem when clubId is above 0, otherwise a DailyItem, as
	 * getDailyItem chooses.
	 */
	@DatabaseField(dataType=DataType.BYTE_ARRAY,columnName="mediaBytesInfo")
	private byte[] mMediaBytes;
	@DatabaseField
	private int flags;
	@DatabaseField(columnName="voice_length")
	int voiceLength=0;
	/**
	 * Circle ids joined with "|", written by setCircleIds and split again by getCircleIds.
	 */
	@DatabaseField
	private String circleIds;
	@DatabaseField(defaultValue="0",columnName="club_id")
	private int clubId;
	@DatabaseField(columnName="share_user_ids")
	private String shareUserIds;
	/**
	 * Lazy collection (eager=false) tied back through BBBuzzCommentInfo's itemInfo field; it is
	 * null until the DAO loads the row or assignEmptyForeignCollection fills it.
	 */
	@ForeignCollectionField(columnName=FIELD_NAME_COMMENTS,eager=false,foreignFieldName="itemInfo")
	private ForeignCollection<BBBuzzCommentInfo> commentInfos;

	private String memo;
	private double latitude;
	private double longitude;
	private int shareMode;
	private boolean isMyBuddy;
	private Collection<BBBuzzMediaInfo> mediaItems;
	private String extras;
	private String address;
	private String option;
	/**
	 * Guards parseInfo so the payload is decoded at most once per instance.
	 */
	private boolean parsed = false;
	private String mentionUserIds;
	private BBUserInfo userInfo;
	private String clubName;
	private long clubAvatarId;
	
	/**
	 * Parsed form of extras, kept so that setAppId and getAppId do not reparse the JSON on each
	 * call.
	 */
	private JSONObject mCachedJsonExtras;

	/**
	 * No-argument constructor used when ORMLite builds instances from rows; commentInfos is left
	 * to the DAO.
	 */
	public BBBuzzItemInfo() {
		mediaItems = new ArrayList<BBBuzzMediaInfo>();
	}

	public BBBuzzItemInfo(long itemId) {
		this.itemId = itemId;
		mediaItems = new ArrayList<BBBuzzMediaInfo>();
		// Gives a new item an empty foreign collection right away, so getCommentInfo returns a
		// usable collection instead of null on the first call.
		DatabaseManager.getBuzzItemDao().assignEmptyForeignCollection(this, FIELD_NAME_COMMENTS);
	}

	/**
	 * Assigns no comment collection here; the first getCommentInfo call assigns one and still
	 * returns null for that call.
	 */
	public BBBuzzItemInfo(long itemId, double latitude,
			double longitude) {
		mediaItems = new ArrayList<BBBuzzMediaInfo>();
		this.itemId = itemId;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public void setVoiceLength(int voiceLength){
		this.voiceLength=voiceLength;
	}
	
	public int getVoiceLength(){
		return voiceLength;
	}
	
	public void addMediaInfo(BBBuzzMediaInfo photoinfo){
		mediaItems.add(photoinfo);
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
	
	public void setMediaBytes(byte[] bytes){
		mMediaBytes=bytes;
	}
	
	/**
	 * Club payloads have a different message type, so this rebuilds them as a DailyItem. That lets
	 * parseInfo read both kinds through one path. mMediaBytes must be non-null, which parseInfo
	 * checks before calling.
	 */
	private DailyItem getDailyItem() throws IOException{
		DailyItem item;
		if(isFromClub()){
			LocalDailyClubItem lcItem=entityParser.parseFrom(mMediaBytes, LocalDailyClubItem.class);
			DailyItem$Builder builder=new DailyItem$Builder();
			DailyBasicInfo$Builder infoBuilder=new DailyBasicInfo$Builder();
			// The club message carries no appkey or option, so both are set empty; the timestamp
			// comes from the row instead of the payload.
			infoBuilder.appkey("");
			infoBuilder.option("");
			infoBuilder.timestamp(timeStamp);
			builder.basic_info(infoBuilder.build());
			builder.item_id(itemId);
			builder.memo(lcItem.memo);
			builder.photo_info(lcItem.photo_info);
			// The club item's basic_info goes into report_loc_info, so the location step in
			// parseInfo picks up the club item's address.
			builder.report_loc_info(lcItem.basic_info);
			item=builder.build();
		}else{
			item=entityParser.parseFrom(mMediaBytes, DailyItem.class);
		}
		return item;
	}
	
	/**
	 * Runs only while parsed is false and payload bytes exist; synchronized so that two threads
	 * cannot both decode and rebuild mediaItems. If getDailyItem throws, parsed stays false and a
	 * later call tries again.
	 */
	public synchronized void parseInfo() {
		if(!parsed && mMediaBytes!=null){
			try {
				final DailyItem dailyItem = getDailyItem();
				if (dailyItem.basic_info != null) {
					BBBuzzBeanConvert.convertDailyItemBasicInfo(this, dailyItem.basic_info);
				}
	
				if(dailyItem.memo!=null){
					this.setMemo(dailyItem.memo);
				}
	
				// A payload without share_mode falls back to DailyItem.DEFAULT_SHARE_MODE, so
				// getShareMode never keeps a stale value from earlier.
				if(dailyItem.share_mode==null){
					this.setShareMode(DailyItem.DEFAULT_SHARE_MODE);
				}else{
					this.setShareMode(dailyItem.share_mode);
				}
				
				if(dailyItem.mention_user_ids!=null && dailyItem.mention_user_ids.size()>0){
					setMentionUserIds(dailyItem.mention_user_ids);
				}
	
				if ((dailyItem.report_loc_info != null) && (dailyItem.report_loc_info.address != null)) {
					this.setLongitude(dailyItem.report_loc_info.address.longitude);
					this.setLatitude(dailyItem.report_loc_info.address.latitude);
				}
				
				// The list is replaced, which drops any media added through addMediaInfo before
				// parsing. parsed is set before the photo loop, so a failure inside the loop still
				// counts as parsed.
				mediaItems=new ArrayList<BBBuzzMediaInfo>();
				parsed = true;
				
				
				if ((dailyItem.photo_info != null) && (dailyItem.photo_info.size() > 0)) {
					String metaTag;
					for (PhotoInfo photoInfo : dailyItem.photo_info) {
						if (photoInfo.meta_tag != null) {
							metaTag = photoInfo.meta_tag;
						} else {
							// Entries without a meta tag are treated as plain images, which fall
							// to the default branch and keep their own memo.
							metaTag = "img";
						}

						final String fileId=StringUtils.decodeByteString(photoInfo.name);
						BBBuzzMediaInfo mediaInfo=new BBBuzzMediaInfo();
						mediaInfo.setFileId(fileId);
						mediaInfo.setMemo(photoInfo.memo);
						mediaInfo.setItemInfo(this);
						mediaInfo.setMetaTag(metaTag);
						mediaInfo.setSubMetaTag(photoInfo.sub_meta_tag);
						// Each typed case replaces the media memo with a transfer string built
						// from the parsed parameter bytes. If parsing fails, or the tag is
						// unknown, the memo stays photoInfo.memo.
						switch (metaTag) {
						case "forum":{
							processForumItem(photoInfo, mediaInfo);
							break;
						}
						case "club":{
							processClubInvitingItem(photoInfo, mediaInfo);
							break;
						}
						case "game.image":{
							try {
								RawGameShareInfo rawInfo = entityParser.parseFrom(photoInfo.parameter.toByteArray(), RawGameShareInfo.class);
								GameImageItem info = new GameImageItem(rawInfo.GameId, rawInfo.GameUrl, rawInfo.GameUrl, rawInfo.OpenId, rawInfo.MediaTagName, rawInfo.MessageExt);
								mediaInfo.setMemo(info.toTransferString());
							} catch (IOException e) {
								BuildSwitches.logError("this doesn't work");
								ExceptionLogger.log(e);
							}
							break;
						}
						case "url":{
							try {
								RawURLInfo rawInfo = entityParser.parseFrom(photoInfo.parameter.toByteArray(), RawURLInfo.class);
								LinkItem linkInfo;
								// A LinkItem is built with or without a service id, depending on
								// whether the raw URL info carries one.
								if (rawInfo.ServiceId == null)
									linkInfo = new LinkItem(rawInfo.Title, rawInfo.ThumbURL, rawInfo.Caption, rawInfo.URL);
								else
									linkInfo = new LinkItem(rawInfo.Title, rawInfo.ThumbURL, rawInfo.Caption, rawInfo.URL, rawInfo.ServiceId);
								mediaInfo.setMemo(linkInfo.toTransferString());
							} catch (IOException e) {
								BuildSwitches.logError("this doesn't work");
								ExceptionLogger.log(e);
							}
							break;
						}
						case "game.url":{
							try {
								RawGameURLInfo rawInfo = entityParser.parseFrom(photoInfo.parameter.toByteArray(), RawGameURLInfo.class);
								GameExtraInfo gInfo = new GameExtraInfo(rawInfo.GameExtra.GameId, rawInfo.GameExtra.OpenId);
								GameUrlData builder = new GameUrlData();
								// Only non-null raw fields overwrite GameUrlData's own defaults
								// before the share item is built.
								if (rawInfo.Title != null)
		      						builder.title = rawInfo.Title;
		      					if (rawInfo.ThumbURL != null)
		      						builder.thumbUrl = rawInfo.ThumbURL;
		      					if (rawInfo.Caption != null)
		      						builder.caption = rawInfo.Caption;
		      					if (rawInfo.URL != null)
		      						builder.url = rawInfo.URL;
		      					if (rawInfo.ServiceId != null)
		      						builder.serviceId = rawInfo.ServiceId;
		      					
		      					builder.gameInfo = gInfo;
		      					GameUrlShareItem linkInfo = new GameUrlShareItem(builder.title, builder.caption, builder.thumbUrl, builder.url, builder.serviceId, builder.gameInfo);
								mediaInfo.setMemo(linkInfo.toTransferString());
							} catch (IOException e) {
								BuildSwitches.logError("this doesn't work");
								ExceptionLogger.log(e);
							}
							break;
						}
						case "voice":{
							RawVoiceInfo rawInfo = null;
							if(photoInfo.parameter!=null){
							   try{
							       rawInfo=entityParser.parseFrom(photoInfo.parameter.toByteArray(), RawVoiceInfo.class);
								   if(rawInfo!=null&&rawInfo.voice_length!=null){
									   // Length from the payload, in thousandths divided by 1000
									   // after rounding; for example, if roundToThousand gives
									   // 4000, voiceLength becomes 4.
									   setVoiceLength(StringUtils.roundToThousand(rawInfo.voice_length)/1000);
								   }
							   }catch(IOException e){
								   ExceptionLogger.log(e);
							   }
							}
							// When the payload gave no length, it is measured from the voice note
							// file: after the download finishes if the file is missing, or at once
							// if it is present. The row is saved so the length persists.
							if(!VoiceNoteManager.hasVoiceNote(fileId)){
								VoiceNoteManager.downloadVoiceNote(fileId, null, new Runnable() {
									
									@Override
									public void run() {
										if(voiceLength==0){
											int len=VoiceNoteManager.getVoiceNoteDuration(fileId);
											voiceLength=StringUtils.roundToThousand(len)/1000;
											DatabaseManager.getBuzzItemDao().save(BBBuzzItemInfo.this);
										}
									}
								},null);
							}else{
								if(voiceLength==0){
									voiceLength=StringUtils.roundToThousand(VoiceNoteManager.getVoiceNoteDuration(fileId))/1000;
									DatabaseManager.getBuzzItemDao().save(this);
								}
							}
							break;
						}
						default:
							break;
						}
						mediaItems.add(mediaInfo);
						// An item type of -1 is resolved from the first media tag that
						// setItemMetaTag accepts, and the row is saved only when that call reports
						// true.
						if(this.itemType==-1&&BBBuzzItemManager.getInstance().setItemMetaTag(this, metaTag)){
							DatabaseManager.getBuzzItemDao().save(this);
						}
					}
				}
			} catch (IOException e) {
				ExceptionLogger.log(e);
			}
		}

	}

	/**
	 * Turns a club invitation parameter into a BBClubShareInfo transfer string; on a parse failure
	 * the media memo is left unchanged.
	 */
	private void processClubInvitingItem(PhotoInfo photoInfo,
			BBBuzzMediaInfo mediaInfo) {
		RawClubShareInfo rawInfo;
		try {
			rawInfo = entityParser.parseFrom(photoInfo.parameter.toByteArray(), RawClubShareInfo.class);
			BBClubShareInfo info = new BBClubShareInfo(rawInfo.Name, rawInfo.IconId, rawInfo.Detail, rawInfo.ClubId);
			mediaInfo.setMemo(info.toTransferString());
		} catch (IOException e) {
			BuildSwitches.logError("this doesn't work");
		}
	}

	private void processForumItem(PhotoInfo photoInfo,
			BBBuzzMediaInfo mediaInfo) {
		RawForumShareInfo rawInfo;
		try {
			rawInfo = entityParser.parseFrom(photoInfo.parameter.toByteArray(), RawForumShareInfo.class);
			//just pickup first attachment from the list
			if(rawInfo.attachment!=null && rawInfo.attachment.size()>0) {
				ForumShareAttachment attachment = rawInfo.attachment.get(0);
				// Only the url and image tags are handled; any other first attachment leaves the
				// memo as it was.
				if("url".equals(attachment.tag)){
					ForumShareAttachmentRawUrl url = entityParser.parseFrom(attachment.info.toByteArray(), ForumShareAttachmentRawUrl.class);
					ForumShareInfo info = ForumShareInfo.createUrlShare(rawInfo.title, rawInfo.content, url.thumbUrl, url.url, rawInfo.barid, rawInfo.threadid, rawInfo.postid, rawInfo.countryCode, rawInfo.barCoverImgID, rawInfo.shareType);
					mediaInfo.setMemo(info.toTransferString());
				}
				else if("image".equals(attachment.tag)){
					ForumShareAttachmentRawImage image = entityParser.parseFrom(attachment.info.toByteArray(), ForumShareAttachmentRawImage.class);
					ForumShareInfo info = null;
					// The attachment's metaInfo value "gif" selects the animated form of the image
					// share.
					if("gif".equals(attachment.metaInfo)) {
						info = ForumShareInfo.createImageShare(true, rawInfo.title, rawInfo.content, image.filename, rawInfo.barid, rawInfo.threadid, rawInfo.postid, rawInfo.countryCode, rawInfo.barCoverImgID, rawInfo.shareType);
					}
					else {
						info = ForumShareInfo.createImageShare(false, rawInfo.title, rawInfo.content, image.filename, rawInfo.barid, rawInfo.threadid, rawInfo.postid, rawInfo.countryCode, rawInfo.barCoverImgID, rawInfo.shareType);
					}
					mediaInfo.setMemo(info.toTransferString());
				}
			}
		} catch (IOException e) {
			BuildSwitches.logError("this doesn't work");
		}
	}

	public int getTimeStamp() {
		return timeStamp;
	}

	/**
	 * True once more than 30 units of TimeUtil.now() (600 when BuildSwitches.enabled is false)
	 * have passed since timeStamp.
	 */
	public boolean isFailed() {
		return TimeUtil.now() - timeStamp > (BuildSwitches.enabled ? 30 : 600);
	}

	public void setTimeStamp(int timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setLastRequestComment(int lastRequestComment) {
		this.lastRequestComment = lastRequestComment;
	}

	public int getItemState() {
		return itemState;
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

	/**
	 * On a missing collection, this assigns an empty one and returns null for this call. The
	 * item's owner sees every comment. Other viewers see a top-level comment (replyUserId 0) when
	 * its author is a buddy, themselves or the owner. They see a reply whenever they are its
	 * author or its target; otherwise visibility depends on shareMode and buddy checks.
	 */
	public Collection<BBBuzzCommentInfo> getReadonlyCommentList() {
		if(commentInfos==null){
			DatabaseManager.getBuzzItemDao().assignEmptyForeignCollection(this, FIELD_NAME_COMMENTS);
			return null;
		}
		if(AccountManager.getInstance().isMyself(userId)){
			return commentInfos;
		}
		Collection<BBBuzzCommentInfo> list=new ArrayList<BBBuzzCommentInfo>();
		for(BBBuzzCommentInfo info:commentInfos){
			int userId=info.getUserId();
			int replyUserId=info.getReplyUserId();
			if(replyUserId==0){
				if(BuddyCache.getInstance().isBuddy(userId)||AccountManager.getInstance().isMyself(userId)||userId==this.userId){
					list.add(info);
				}
			}else{
				if(AccountManager.getInstance().isMyself(userId)||AccountManager.getInstance().isMyself(replyUserId)){
					list.add(info);
					continue;
				}
				
				// With share mode 3, a reply that involves the item owner needs only the other
				// party to be a buddy. In every other mode, and for replies between two
				// non-owners, both parties must be buddies.
				if(this.shareMode==3){
					if(userId==this.userId){
						if(BuddyCache.getInstance().isBuddy(replyUserId)){
							list.add(info);
						}
					}else if(replyUserId==this.userId){
						if(BuddyCache.getInstance().isBuddy(userId)){
							list.add(info);
						}
					}else{
						if(BuddyCache.getInstance().isBuddy(userId)&&BuddyCache.getInstance().isBuddy(replyUserId)){
							list.add(info);
						}
					}
				}else if(BuddyCache.getInstance().isBuddy(userId)&&BuddyCache.getInstance().isBuddy(replyUserId)){
					list.add(info);
				}
			}
		}
		return list;
	}

	/**
	 * Unlike getReadonlyCommentList, this returns the whole collection unfiltered once it exists.
	 */
	public Collection<BBBuzzCommentInfo> getCommentInfo() {
		if(commentInfos==null){
			DatabaseManager.getBuzzItemDao().assignEmptyForeignCollection(this, FIELD_NAME_COMMENTS);
			return null;
		}
		return commentInfos;
	}

	public Collection<BBBuzzMediaInfo> getReadonlyMediaList() {
		return mediaItems;
	}

	public BBUserInfo getUserInfo() {
		return userInfo==null?dummy_user_info:userInfo ;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public long getItemId() {
		return itemId;
	}

	public void setItemId(long itemId) {
		this.itemId = itemId;
	}

	@Override
	public String toString() {
		return "BBBuzzItemInfo{" + "hashcode="+hashCode()+"itemId=" + itemId + ", itemstate"+itemState+", memo='" + memo
				+ '\'' + ", photos="+", comments="+", address="+address+", option="+option+", timeStamp="+timeStamp+"}";
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String itemMemo) {
		this.memo = itemMemo;
	}

	/**
	 * True once TimeUtil.now() has moved past lastRequestComment by more than 120 (60 * 2).
	 */
	public boolean isNeedRequestComment() {
		return TimeUtil.now() - lastRequestComment > COMMENT_AUTO_REFRESH_INTERVAL;
	}

	public int getShareMode() {
		return shareMode;
	}

	public void setShareMode(int shareMode) {
		this.shareMode = shareMode;
	}

	/**
	 * Joins ids with "|"; for example [5, 7] becomes "5|7", and an empty list becomes "", which
	 * the getter reads as no mentions.
	 */
	public void setMentionUserIds(List<Integer> mentionUserIds){
		StringBuilder sb=new StringBuilder();
		String split="";
		for(Integer id:mentionUserIds){
			sb.append(split);
			sb.append(id.intValue());
			split="|";
		}
		this.mentionUserIds=sb.toString();
	}
	/**
	 * here do a user id check to find if it's a mention user
	 */
	public List<Integer> getMentionUserIds(){
		// Returns null when nothing is stored. Tokens that are not numbers are logged and skipped,
		// and ids that are neither the current user nor a buddy are dropped.
		List<Integer> mentionUserIds=null;
		if(!TextUtils.isEmpty(this.mentionUserIds)){
			String[] ids=this.mentionUserIds.split("\\|");
			if(ids.length>0){
				mentionUserIds = new ArrayList<Integer>(ids.length);
				Integer id;
				for(String str:ids){
					try{
						id=Integer.valueOf(str);
						if(AccountManager.getInstance().isMyself(id)||BuddyCache.getInstance().isBuddy(id)){
							mentionUserIds.add(id);
						}
					}catch(NumberFormatException e){
						ExceptionLogger.log(e);
					}
				}
			}
		}
		return mentionUserIds;
	}
	
	/**
	 * Same split as getMentionUserIds but without the buddy filter; "3|x|9" gives [3, 9], and an
	 * empty or null string gives null.
	 */
	public List<Integer> getCircleIds(){
		List<Integer> circleIds=null;
		if(!TextUtils.isEmpty(this.circleIds)){
			String[] ids=this.circleIds.split("\\|");
			if(ids.length>0){
				circleIds = new ArrayList<Integer>(ids.length);
				Integer id;
				for(String str:ids){
					try{
						id=Integer.valueOf(str);
						circleIds.add(id);
					}catch(NumberFormatException e){
						ExceptionLogger.log(e);
					}
				}
			}
		}
		return circleIds;
	}
	
	public String getStringCircleIds(){
		return circleIds;
	}
	
	public void setStringCircleIds(String ids){
		circleIds=ids;
	}
	
	public void setCircleIds(List<Integer> circles){
		StringBuilder sb=new StringBuilder();
		String split="";
		for(Integer id:circles){
			sb.append(split);
			sb.append(id.intValue());
			split="|";
		}
		this.circleIds=sb.toString();
	}

	/**
	 * Builds a GeoPoint from the address field's transfer string, the same string that
	 * setLocationInfo writes.
	 */
	public GeoPoint getLocationInfo() {
		GeoPoint location=new GeoPoint();
		location.fromTransferString(this.getAddress());
		return location;
	}

	public void setLocationInfo(GeoPoint location) {
		setAddress(location.toTransferString());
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
		return option;
	}

	public void setOption(String option) {
		this.option = option;
	}

	/**
	 * Stores the app id base64-encoded under "appID" inside the extras JSON, creating "{}" when
	 * extras is empty. extras is then rewritten from the cached object with no indentation.
	 */
	public void setAppId(String appId) {
		try {
			if (mCachedJsonExtras == null) {
				mCachedJsonExtras = new JSONObject(TextUtils.isEmpty(extras) ? "{}"
						: extras);
			}
			mCachedJsonExtras.put(PREFIX_TAG_APP, TextUtil.encodeBase64(appId));
			extras = mCachedJsonExtras.toString(0);
		} catch (JSONException e) {
			ExceptionLogger.log(e);
		}
	}

	/**
	 * Returns "" when extras cannot be parsed or holds no "appID" key; otherwise it decodes the
	 * base64 value that setAppId stored.
	 */
	public String getAppId() {
		if (mCachedJsonExtras == null) {
			try {
				mCachedJsonExtras = new JSONObject(TextUtils.isEmpty(extras) ? "{}"
						: extras);
			} catch (JSONException e) {
				ExceptionLogger.log(e);
				return "";
			}
		}

		String id = mCachedJsonExtras.optString(PREFIX_TAG_APP, "");
		return TextUtils.isEmpty(id) ? "" : TextUtil.decodeBase64(id);
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	/**
	 * The checks run in order, so a comment by the current user is never notified, even on their
	 * own post. On a post owned by someone else, the current user is notified only when they have
	 * already commented in the thread.
	 */
	public boolean checkCommentNotified(BBBuzzCommentInfo c) {
		int meUserId=MyUserInfoManager.getMyUserId();
		if(meUserId==c.getUserId())//if myself did the commenting that we don't need show notification
			return false;
		if(meUserId==userId)//if it's my post, then i need receive notification
			return true;
		if(!BuddyCache.getInstance().isBuddy(c.getUserId())&&c.getUserId()!=userId)//if other guys not my friends do the comment, this is out of my  expectation
			return false;
		int replyUserId=c.getReplyUserId();
		if(replyUserId!=0&& replyUserId!=meUserId)//if it's a reply, we only consider replies to me
			return false;
		for(BBBuzzCommentInfo _c:commentInfos){//if I am in the thread, then receive notification
			if(meUserId==_c.getUserId())
				return true;
		}
		
		return false;
	}

	/**
	 * Points every loaded comment back at this instance before batch-updating them, so their
	 * foreign key matches this item.
	 */
	public void updateAllCollections(){
		if(commentInfos!=null&&!commentInfos.isEmpty()){
			for(BBBuzzCommentInfo info:commentInfos){
				info.setItemInfo(this);
			}
			DatabaseManager.getBuzzCommentDao().batchUpdate(commentInfos);
		}
	}
	
	public List<Integer> getShareUserIds(){
		return decodeFromString(shareUserIds);
	}
	
	public void setShareUserIds(List<Integer> userIds){
		shareUserIds=encodeToString(userIds);
	}
	
	private String encodeToString(List<Integer> userIds){
		StringBuilder sb=new StringBuilder();
		String split="";
		for(Integer id:userIds){
			sb.append(split);
			sb.append(id.intValue());
			split="|";
		}
		
		return sb.toString();
	}
	
	/**
	 * Shared decoder for shareUserIds: "4|12" gives [4, 12], a token that is not a number is
	 * logged and skipped, and an empty or null value gives null.
	 */
	private List<Integer> decodeFromString(String val){
		List<Integer> ids=null;
		if(!TextUtils.isEmpty(val)){
			String[] _ids = null;
			_ids = val.split("\\|");
			if(_ids.length>0){
				ids = new ArrayList<Integer>(_ids.length);
				for(String id:_ids){
					try{
						ids.add(Integer.valueOf(id));
					}catch(NumberFormatException nfe){
						ExceptionLogger.log(nfe);
					}
				}
			}
		}
		
		return ids;
	}
	
	@Override
	public boolean equals(Object o){
		// Two items are equal when they share an itemId, whatever their other fields hold.
		return (o instanceof BBBuzzItemInfo)&&itemId==((BBBuzzItemInfo)o).itemId;
	}
	
	public void setLatitude(double lat){
		this.latitude=lat;
	}

	public void setLongitude(double lon){
		this.longitude=lon;
	}
	
	public double getLatitude(){
		return latitude;
	}
	
	public  double getLongitude(){
		return longitude;
	}
	
	public int getFlags() {
		return flags;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public boolean fromFriends(){
		// True when the source bit 0x2 is clear; for example flags 4 gives true and flags 2 gives
		// false.
		return (flags&DAILY_ITEM_FLAGS_MASK_SOURCE)==DAILY_ITEM_FALG_FRIENDS_COMPLETE;
	}
	
	public boolean isComplete(){
		return (flags&DAILY_ITEM_FLAGS_MASK_FULL)==COMPLETE;
	}
	
	/**
	 * Clearing bit 0x1 marks the item complete and setting it marks it partial; for example, from
	 * flags 2, setCompleteFlag(false) gives 3 and setCompleteFlag(true) gives 2 again.
	 */
	public void setCompleteFlag(boolean isComplete){
		if(isComplete){
			flags=flags&(~DAILY_ITEM_FLAGS_MASK_FULL);
		}else{
			flags=flags|DAILY_ITEM_FLAGS_MASK_FULL;
		}
	}
	
	public void setFromFriends(boolean isFromFriends){
		if(isFromFriends){
			flags=flags&(~DAILY_ITEM_FLAGS_MASK_SOURCE);
		}else{
			flags=flags|DAILY_ITEM_FLAGS_MASK_SOURCE;
		}
	}
	
	public void setFromPublicAccount(boolean isFromPublicAccount){
		if(isFromPublicAccount){
			flags=flags|DAILY_ITEM_FLAGS_MASK_PUBLIC_ACCOUNT;
		}else{
			flags=flags&(~DAILY_ITEM_FLAGS_MASK_PUBLIC_ACCOUNT);
		}
	}
	
	public boolean isFromPublicAccount(){
		return (flags&DAILY_ITEM_FLAGS_MASK_PUBLIC_ACCOUNT)!=0;
	}
	
	/**
	 * Any positive clubId marks a club item, which switches getDailyItem to the club payload
	 * format.
	 */
	public boolean isFromClub(){
		return clubId>0;
	}

	public void setUserInfo(BBUserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public boolean isMyBuddy() {
		return isMyBuddy;
	}

	public void setIsMyBuddy(boolean isMyBuddy) {
		this.isMyBuddy = isMyBuddy;
	}

}
