/*
 * Copies server protocol records (clubs, members, system events, buzz messages) and locally
 * composed posts into the ORM beans used by the club database layer. Each map overload writes into
 * a bean the caller supplies and returns nothing. The getInt and getString helpers turn nullable
 * boxed numbers into 0 and missing byte strings into empty text. Embedded extra-info blobs are
 * parsed with MessageParser; if parsing fails the result is null and those bean fields keep their
 * earlier values. generateClubOpt packs three booleans into the club option bit flags.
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
import com.veltenex.util.TimeUtil;
import com.veltenex.manager.UserSession;
import com.veltenex.media.MessageParser;
import com.squareup.wire.ByteString;

import java.io.IOException;
import java.util.ArrayList;

public class DataMapper {
    
    /**
     * Update DBClubMember properties from given ClubMember instance.
     */
    public static void map(ClubMember info, DBClubMember info_db) {
        // addtime is passed straight through, while type, opt and status go through getInt, so a
        // null in any of those three is stored as 0.
        info_db.setAddTime(info.addtime);
        info_db.setType(getInt(info.type));
        info_db.setOpt(getInt(info.opt));
        info_db.setStatus(getInt(info.status));
    }
    
    /**
     * Unboxing a null Integer would throw, so null becomes 0 here.
     */
    private static int getInt(Integer number) {
        return number == null ? 0 : number;
    }
    
    /**
     * Decodes with the platform default charset; a null byte string gives "".
     */
    private static String getString(ByteString byteString) {
        return byteString != null ? new String(byteString.toByteArray()) : "";
    }
    
    /**
     * Only static helpers live here, so instances are blocked.
     */
    private DataMapper() {
    	
    }

    /**
     * Fills the audit copy of a club. Unlike the DBClubInfo overload, it also stores opt and the
     * audit comments.
     */
    public static void map(Club clubInfo, DBAuditClubInfo dbClubForAudit) {
        dbClubForAudit.setClubId(clubInfo.clubid);
        dbClubForAudit.setPoiId(clubInfo.poiid);
        dbClubForAudit.setAddtime(clubInfo.addtime);
        dbClubForAudit.setOwnerId(clubInfo.ownerid);
        dbClubForAudit.setName(getString(clubInfo.name));
        dbClubForAudit.setVersion(clubInfo.version);
        dbClubForAudit.setMemberVersion(clubInfo.memberversion);
        dbClubForAudit.setBuzzVersion(clubInfo.buzzversion);
        dbClubForAudit.setOpt(getInt(clubInfo.opt));
        dbClubForAudit.setStatus(getInt(clubInfo.status));
        dbClubForAudit.setMemberMax(clubInfo.membermax);
        dbClubForAudit.setAdminMax(clubInfo.adminmax);
        // Marks this bean as the copy awaiting review; the DBClubInfo overload sets false.
        dbClubForAudit.setUnderReview(true);
        dbClubForAudit.setPoiId(clubInfo.poiid);
        dbClubForAudit.setAudit_command(clubInfo.audit_comments);
        // A missing active_days value is stored as 0.
        dbClubForAudit.setActiveDays(clubInfo.active_days == null ? 0 : clubInfo.active_days);

        //parse extrainfo
        LocalClubExtraInfo extraInfo = parseExtraInfo(clubInfo.protoinfo);
        // A null protoinfo makes toByteArray throw inside parseExtraInfo, and the caught exception
        // returns null. Description and icon ids then stay unchanged.
        if(extraInfo != null){
            dbClubForAudit.setDescription(extraInfo.Detail);
            dbClubForAudit.setIconIds(extraInfo.IconId);
        }
    }

    /**
     * Fills the live club record with underReview false. This overload does not touch opt.
     */
    public static void map(Club clubInfo, DBClubInfo dbClubInfo) {
        dbClubInfo.setClubId(clubInfo.clubid);
        dbClubInfo.setPoiId(clubInfo.poiid);
        dbClubInfo.setAddtime(clubInfo.addtime);
        dbClubInfo.setOwnerId(clubInfo.ownerid);
        dbClubInfo.setName(getString(clubInfo.name));
        dbClubInfo.setVersion(clubInfo.version);
        dbClubInfo.setMemberVersion(clubInfo.memberversion);
        dbClubInfo.setBuzzVersion(clubInfo.buzzversion);
        dbClubInfo.setStatus(getInt(clubInfo.status));
        dbClubInfo.setMemberMax(clubInfo.membermax);
        dbClubInfo.setAdminMax(clubInfo.adminmax);
        dbClubInfo.setUnderReview(false);
        dbClubInfo.setActiveDays(clubInfo.active_days == null ? 0 : clubInfo.active_days);

        // The no-audit blob is parsed only when present and when it decodes to text longer than
        // one character. An empty or one-byte payload is skipped, so cover and titles keep their
        // previous values.
        if((clubInfo.noauditprotoinfo != null) && (new String(clubInfo.noauditprotoinfo.toByteArray()).length() > 1)){
            LocalClubNoAuditExtraInfo noAuditExtraInfo = parseNoAuditExtraInfo(clubInfo.noauditprotoinfo);
            // The cover is written only when the blob carries one; otherwise the existing cover id
            // stays.
            if((noAuditExtraInfo != null) && (noAuditExtraInfo.cover != null)) {
                dbClubInfo.setCoverId(noAuditExtraInfo.cover);
            }
            if((noAuditExtraInfo != null) && (noAuditExtraInfo.rankTitles != null)){
                // The rank titles are copied element by element into a new ArrayList before being
                // stored.
                ArrayList<String> list = new ArrayList<String>();
                for(String string: noAuditExtraInfo.rankTitles){
                    list.add(string);
                }
                dbClubInfo.setTitles(list);
            }
            
        }
        // Same extra-info handling as in the audit overload: a parse failure leaves description
        // and icon ids as they were.
        LocalClubExtraInfo extraInfo = parseExtraInfo(clubInfo.protoinfo);
        if(extraInfo != null){
            dbClubInfo.setDescription(extraInfo.Detail);
            dbClubInfo.setIconIds(extraInfo.IconId);
        }
    }
    
    /**
     * Parse byte sequence to a LocalClubNoAuditExtraInfo
     */
    private static LocalClubNoAuditExtraInfo parseNoAuditExtraInfo(ByteString extraInfo) {
        // Logs the failure before returning null. parseExtraInfo returns null silently instead.
        try {
            return MessageParser.parser.parseFrom(extraInfo.toByteArray(), LocalClubNoAuditExtraInfo.class);
        } catch (Exception e) {
            Logger.log(e);
            return null;
        }
    }
    
    /**
     * Parse byte sequence to a LocalClubExtraInfo
     */
    private static LocalClubExtraInfo parseExtraInfo(ByteString extraInfo) {
        try {
            return MessageParser.parser.parseFrom(extraInfo.toByteArray(), LocalClubExtraInfo.class);
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
	 * 
	 * Generate the club option bit flags.
	 * 
	 */
	public static int generateClubOpt(boolean isChat, boolean needAuth, boolean isSeek)
    {
		// Bit 0 is chat, bit 2 is authentication and bit 3 is seeking; bit 1 is never set.
		// Example: isChat true, needAuth false, isSeek true gives 1 | 8 = 9.
		int opt = 0;
		if(isChat){
			opt |= 1 << 0; // enable chat room
		}
		
		if(needAuth){
			opt |= 1 << 2;   // need authen
		} else {
			opt = opt & (~(1 << 2)); // don't need authen
		}
		
		if(isSeek){
			opt |= 1 << 3; // in seeking
		} else {
			opt = opt & (~(1 << 3)); // not in seeking
		}

		return opt;
    }

    /**
     * Update DBSystemEvent properties from given ClubSysEvent instance.
     */
    public static void map(ClubSysEvent sysEvent, DBSystemEvent dbSysEvent) {
        // Each nullable field gets a default: 0 for numbers, an empty list for user ids and "" for
        // the comment.
        dbSysEvent.setMsgId(sysEvent.MsgId == null ? 0 : sysEvent.MsgId);
        dbSysEvent.setClubId(sysEvent.ClubId == null ? 0 : sysEvent.ClubId);
        dbSysEvent.setOpId(sysEvent.OpId == null ? 0 : sysEvent.OpId);
        dbSysEvent.setEventCode(sysEvent.EventCode == null ? 0 : sysEvent.EventCode);
        dbSysEvent.setTimeStamp(sysEvent.Timestamp != null ? sysEvent.Timestamp : 0);

        dbSysEvent.setUserIds(sysEvent.UserIds == null ? new ArrayList<Integer>() : sysEvent.UserIds);
        dbSysEvent.setComment(sysEvent.Comment == null ? "" : sysEvent.Comment);
        dbSysEvent.setDistance(sysEvent.Distance == null ? 0 : sysEvent.Distance);
    }

	/**
	 * BuzzInfo and its content are dereferenced without checks, so both must be present.
	 */
	public static void map(ClubBuzzSysMsg clubBuzzSysMsg, DBClubBuzzMyMessage info) {
		info.setClubId(clubBuzzSysMsg.ClubId);
		info.setBuzzId(clubBuzzSysMsg.Buzzid);
		info.setOpId(clubBuzzSysMsg.OpId);
		info.setTimeStamp(clubBuzzSysMsg.Timestamp);
		info.setContent(clubBuzzSysMsg.BuzzInfo.content.toByteArray());
		info.setType(clubBuzzSysMsg.BuzzInfo.infotype);

		// Type 0 sets only the reply user. Type 1 also sets the comment id and comment type. Any
		// other type leaves those fields untouched.
		switch (clubBuzzSysMsg.BuzzInfo.infotype) {
			case 0: // is Buzz Info
				info.setReplyUserId(getInt(clubBuzzSysMsg.BuzzInfo.mentioneduid));
				break;
			case 1: {
				info.setCommentId(clubBuzzSysMsg.BuzzInfo.commentid);
				info.setCommentType(clubBuzzSysMsg.BuzzInfo.commenttype);
				info.setReplyUserId(getInt(clubBuzzSysMsg.BuzzInfo.mentioneduid));
			}
			default:
				break;
		}
	}

	public static void map(BuzzPostInfo postInfo, RequestId requestId, DBClubBuzzPost dbPost) {
		// Builds a pending local post from what the user composed, tied to the request id that
		// sends it.
		dbPost.setRequestId(requestId);

		dbPost.setClubId(postInfo.getClubId());
		// A fresh buzz id is taken per club. setClubId and setBuzzId must run before setId,
		// because setId reads both back through their getters.
		dbPost.setBuzzId(BTClubBuzzItem.getNextId(postInfo.getClubId()));
		dbPost.setId(dbPost.getClubId(), dbPost.getBuzzId());
		dbPost.setMemo(postInfo.getMessage());
		dbPost.setMentionUserIds(postInfo.getTagUsers());

		// The message, location, post type, images and tagged users are encoded together into one
		// content blob.
		dbPost.setContent(BTClubBuzzPostCommonInfo.encodeToBuzzContent(
				postInfo.getMessage(),
				postInfo.getLocation(),
				postInfo.getPostType(),
				postInfo.getImages(),
				postInfo.getTagUsers()));

		// A public post stores 2 and a non-public post stores 0.
		dbPost.setIsPublic(postInfo.isPublic() ? 2 : 0);
		dbPost.setItemType(postInfo.getPostType());
		// Author and time come from the current session and the current clock, not from postInfo.
		dbPost.setUserId(UserSession.getInstance().getUserId());
		dbPost.setTimestamp(TimeUtil.now());

		// The post's coordinates are taken from the club's info rather than from postInfo's
		// location, and each is cast to float.
		BTClubInfo clubInfo = new BTClubInfo(postInfo.getClubId());
		dbPost.longitude = (float) clubInfo.getLongtitude();
		dbPost.latitude = (float) clubInfo.getLatitude();
	}
}
