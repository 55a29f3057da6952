/*
 * Copies fields from protocol-buffer messages (club, club member, system event and buzz messages)
 * and from a local post draft into database beans, turning null number wrappers into 0 and null
 * byte fields into empty strings. A club record goes either into an audit bean, marked as under
 * review, or into a live bean, marked as not under review, which also takes a cover and rank
 * titles from a second embedded message. Both club mappings decode an embedded extra-info message
 * through MessageParser for the description and icon ids, and a failed decode leaves those fields
 * unset. generateClubOpt packs three flags into an option bit mask.
 */
package com.zalsabex.club.util;

import LocalApp.AuthCache.LocalClubExtraInfo;
import LocalApp.AuthCache.LocalClubNoAuditExtraInfo;

import PBData.bee_club_db.Club;
import PBData.bee_club_db.ClubMember;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BuzzPostInfo;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.data.buzz.BTClubBuzzPostCommonInfo;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.club.orm.bean.DBClubBuzzMyMessage;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.zalsabex.club.protocol.ClubBuzzSysMsg;
import com.zalsabex.club.protocol.ClubSysEvent;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtils;
import com.veltenex.manager.AccountManager;
import com.veltenex.media.MessageParser;

import d.j;

import java.io.IOException;
import java.util.ArrayList;

public class DataMapper {
	
	/**
	 * Copies addtime as given, while type, opt and status fall back to 0 when the message leaves
	 * them unset.
	 */
	public static void map(ClubMember pb, DBClubMember bean){
		bean.setAddTime(pb.addtime);
		bean.setType(getInt(pb.type));
		bean.setOpt(getInt(pb.opt));
		bean.setStatus(getInt(pb.status));		
	}
	
	/**
	 * Unboxing a null Integer would throw a NullPointerException, so a missing optional field
	 * becomes 0 instead.
	 */
	private static int getInt(Integer value){
		return value == null ? 0 : value;
	}
	
	/**
	 * Builds the String from value.f() with the platform default charset; a null field becomes "",
	 * so the beans never receive a null name.
	 */
	private static String getString(j value){
		return value != null ? new String(value.f()) : "";
	}
	
	
	/**
	 * Only static mapping methods exist, so no instances are created.
	 */
	private DataMapper() {
	}
	
	/**
	 * Unlike the live mapping, this one also copies opt and the audit comments and always marks
	 * the bean as under review.
	 */
	public static void map(Club pb, DBAuditClubInfo bean) {
		bean.setClubId(pb.clubid);
		bean.setPoiId(pb.poiid);
		bean.setAddtime(pb.addtime);
		bean.setOwnerId(pb.ownerid);
		bean.setName(getString(pb.name));
		bean.setVersion(pb.version);
		bean.setMemberVersion(pb.memberversion);
		bean.setBuzzVersion(pb.buzzversion);
		bean.setOpt(getInt(pb.opt));
		bean.setStatus(getInt(pb.status));
		bean.setMemberMax(pb.membermax);
		bean.setAdminMax(pb.adminmax);
		bean.setUnderReview(true);
		bean.setPoiId(pb.poiid);
		bean.setAudit_command(pb.audit_comments);
		bean.setActiveDays(pb.active_days == null ? 0 : pb.active_days);
		LocalClubExtraInfo extraInfo = parseExtraInfo(pb.protoinfo);
		if (extraInfo != null) {
			bean.setDescription(extraInfo.Detail);
			bean.setIconIds(extraInfo.IconId);
		}
	}
	

	/**
	 * Unlike the audit mapping, this one does not copy opt, always clears the under-review flag
	 * and may add a cover id and rank titles.
	 */
	public static void map(Club pb, DBClubInfo bean){
		bean.setClubId(pb.clubid);
		bean.setPoiId(pb.poiid);
		bean.setAddtime(pb.addtime);
		bean.setOwnerId(pb.ownerid);
		bean.setName(getString(pb.name));
		bean.setVersion(pb.version);
		bean.setMemberVersion(pb.memberversion);
		bean.setBuzzVersion(pb.buzzversion);
		bean.setStatus(getInt(pb.status));
		bean.setMemberMax(pb.membermax);
		bean.setAdminMax(pb.adminmax);		
		bean.setUnderReview(false);
		bean.setActiveDays(pb.active_days != null ? pb.active_days.intValue() : 0);
		
		// The no-audit message is decoded only when its bytes, read as text, are longer than one
		// character, so an empty or one-character payload is skipped and cover and titles stay
		// unset.
		if(pb.noauditprotoinfo != null && new String(pb.noauditprotoinfo.f()).length() > 1){
			LocalClubNoAuditExtraInfo info = parseNoAuditExtraInfo(pb.noauditprotoinfo);
			if (info != null && info.cover != null){
				bean.setCoverId(info.cover);
			}
			if (info != null && info.rankTitles != null){
				// Copies the rank titles into a new ArrayList in their original order before
				// storing them.
				ArrayList<String> titles = new ArrayList<String>();
				for(String title : info.rankTitles){
					titles.add(title);
				}
				bean.setTitles(titles);
			}
		}
		LocalClubExtraInfo extraInfo = parseExtraInfo(pb.protoinfo);
		if (extraInfo != null) {
			bean.setDescription(extraInfo.Detail);
			bean.setIconIds(extraInfo.IconId);
		}
	}
	
	/**
	 * Returns null when decoding throws an IOException, after passing the exception to Logger;
	 * callers check for null before reading fields.
	 */
	private static LocalClubNoAuditExtraInfo parseNoAuditExtraInfo(j info){
		LocalClubNoAuditExtraInfo extraInfo = null;
		try {
			extraInfo = MessageParser.parser.parseFrom(
					info.f(), LocalClubNoAuditExtraInfo.class);
		} catch (IOException e) {
			Logger.exception(e);
		}
		return extraInfo;
	}
	
	/**
	 * Returns null on a decode failure without logging, and both club mappings then leave
	 * description and icon ids unset.
	 */
	private static LocalClubExtraInfo parseExtraInfo(j info){
		LocalClubExtraInfo extraInfo = null;
		try {
			extraInfo = MessageParser.parser.parseFrom(
					info.f(), LocalClubExtraInfo.class);
		} catch (IOException e) {
			// unparsable extra info is treated as absent
		}
		return extraInfo;
	}
	
	
	/**
	 * Sets bit 0, bit 2 and bit 3 from the three flags and never sets bit 1; for example (true,
	 * false, true) gives 1 | 8 = 9, and all true gives 13.
	 */
	public static int generateClubOpt(boolean hasOpt0, boolean hasOpt2,
			boolean hasOpt3) {
		int opt = 0;
		
		if (hasOpt0) {
			opt |= (0x01 << 0);
		}

		if (hasOpt2) {
			opt |= (0x01 << 2);
		}else{
			opt &= ~(0x01 << 2);
		}

		if (hasOpt3) {
			opt |= (0x01 << 3);
		}else {
			opt &= ~(0x01 << 3);
		}
		
		return opt;
	}
	

	/**
	 * Each missing field gets a default (0, an empty list or ""), and ClubId is narrowed to an
	 * int.
	 */
	public static void map(ClubSysEvent pb, DBSystemEvent bean){
		bean.setMsgId(pb.MsgId == null ? 0 : pb.MsgId);
		bean.setClubId(pb.ClubId == null ? 0 : pb.ClubId.intValue());
		bean.setOpId(pb.OpId == null ? 0 : pb.OpId);
		bean.setEventCode(pb.EventCode == null ? 0 : pb.EventCode);
		bean.setTimeStamp(pb.Timestamp == null ? 0: pb.Timestamp);
		bean.setUserIds(pb.UserIds == null? new ArrayList<Integer>() : pb.UserIds);
		bean.setComment(pb.Comment == null? "" : pb.Comment);
		bean.setDistance(pb.Distance == null? 0 : pb.Distance);
	}
	
	/**
	 * BuzzInfo and its content must be present because both are read without checks; infotype 0
	 * adds only the reply user, 1 adds the comment id and type too, and any other type keeps only
	 * the common fields.
	 */
	public static void map(ClubBuzzSysMsg pb, DBClubBuzzMyMessage bean){
		bean.setClubId(pb.ClubId);
		bean.setBuzzId(pb.Buzzid);
		bean.setOpId(pb.OpId);
		bean.setTimeStamp(pb.Timestamp);
		bean.setContent(pb.BuzzInfo.content.f());
		bean.setType(pb.BuzzInfo.infotype);
		switch (pb.BuzzInfo.infotype) {
		case 0:
			bean.setReplyUserId(getInt(pb.BuzzInfo.mentioneduid));
			break;
		case 1:
			bean.setCommentId(pb.BuzzInfo.commentid);
			bean.setCommentType(pb.BuzzInfo.commenttype);
			bean.setReplyUserId(getInt(pb.BuzzInfo.mentioneduid));
			break;
		default:
			break;
		}
	}
	
	/**
	 * Builds a new outgoing post: it takes the club's next buzz id, encodes message, location,
	 * type, images and tagged users into the content, and stamps the current account's user id and
	 * the time in seconds.
	 */
	public static void map(BuzzPostInfo info, RequestId requestId, DBClubBuzzPost post){
		post.setRequestId(requestId);
		
		post.setClubId(info.getClubId());
		post.setBuzzId(BTClubBuzzItem.getNextId(info.getClubId()));
		// Must follow setBuzzId, because the composite id is built from the club and buzz ids that
		// were just stored.
		post.setId(post.getClubId(), post.getBuzzId());
		
		post.setMemo(info.getMessage());
		post.setMentionUserIds(info.getTagUsers());
		post.setContent(BTClubBuzzPostCommonInfo.encodeToBuzzContent(info.getMessage(), info.getLocation(), info.getPostType(), info.getImages(), info.getTagUsers()));
		
		// Visibility is stored as 2 for public and 0 otherwise.
		post.setIsPublic(info.isPublic() ? 2 : 0);
		post.setItemType(info.getPostType());
		post.setUserId(AccountManager.getInstance().getUserId());
		post.setTimestamp(TimeUtils.nowSeconds());
		BTClubInfo club = new BTClubInfo(info.getClubId());
		// The club's stored coordinates are narrowed from double to float for the post.
		post.longitude = (float) club.getLongtitude();
		post.latitude = (float) club.getLatitude();
	}
	
	
}
