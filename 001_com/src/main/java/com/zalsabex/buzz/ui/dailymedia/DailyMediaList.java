/*
 * Parses a Wire-encoded LocalDailyClubItem and turns each of its photo entries, in order, into a
 * BBDailyMediaInfo. Image entries copy the name, memo and tags. URL entries decode a nested
 * RawURLInfo and store it in the memo as a LinkItem transfer string. Entries with any other tag
 * give an info with none of these fields set.
 */
package com.zalsabex.buzz.ui.dailymedia;

import com.veltenex.app.BuildSwitches;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.util.AppLog;
import com.veltenex.util.StringUtils;
import com.squareup.wire.Wire;
import com.sellevel.dailylife.LocalDailyClubItem;
import com.sellevel.dailylife.PhotoInfo;
import com.sellevel.dailylife.RawURLInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/*
 * Media entries parsed from a serialized LocalDailyClubItem.
 */
public final class DailyMediaList extends DailyMediaBase{
	
	List<BBDailyMediaInfo> mediaList;
	
	public DailyMediaList(byte[] data){
		mediaList = new ArrayList<BBDailyMediaInfo>();		
		LocalDailyClubItem clubItem;
		// If parsing throws, the exception is logged and mediaList stays empty, never null.
		try {
			clubItem = new Wire().parseFrom(data, LocalDailyClubItem.class);	
			if(clubItem.photo_info!=null&&clubItem.photo_info.size()>0){
				 List<PhotoInfo> photoList = clubItem.photo_info;
				 for(PhotoInfo pi : photoList){
					 BBDailyMediaInfo item = toMediaInfo(pi);
					 mediaList.add(item);
				 }
				
			}
			
			
		} catch (IOException e) {
			AppLog.logException(e);
		}
	}
	
	

	private static BBDailyMediaInfo toMediaInfo(PhotoInfo info){
		BBDailyMediaInfo mediaInfo = new BBDailyMediaInfo();
		
		// A null meta_tag becomes "" so the string switch does not throw and falls through to
		// default.
		switch(info.meta_tag == null ? "" : info.meta_tag){
		
		case "img":
			mediaInfo.setFileId(StringUtils.decodeByteString(info.name));
			mediaInfo.setMemo(info.memo);
			mediaInfo.setMetaTag(info.meta_tag);
			mediaInfo.setSubMetaTag(info.sub_meta_tag);
			break;
        default:            
            break;
			
		case "url":
			try {
				RawURLInfo rawURLInfo = new Wire().parseFrom(info.parameter.toByteArray(), RawURLInfo.class);
				LinkItem linkItem = null;
				// The five-argument LinkItem constructor is used only when a service id is
				// present.
				if(rawURLInfo.ServiceId == null) {
					linkItem = new LinkItem(rawURLInfo.Title,
							rawURLInfo.ThumbURL,
							rawURLInfo.Caption,
							rawURLInfo.URL);
				}
				else {
					linkItem = new LinkItem(rawURLInfo.Title,
							rawURLInfo.ThumbURL,
							rawURLInfo.Caption,
							rawURLInfo.URL,
							rawURLInfo.ServiceId);
				}
				
				mediaInfo.setMemo(linkItem.toTransferString());
			} catch (IOException e) {
				BuildSwitches.log("this doesn't work");
				e.printStackTrace();
			}
			break;
		}
		
		
		return mediaInfo;
		
	}
	public List<BBDailyMediaInfo> getMediaList(){
		return mediaList;
	}
	
}
