/*
 * Decodes a Wire-encoded LocalDailyClubItem from bytes and turns each of its PhotoInfo entries, in
 * order, into a BBBuzzMediaInfo that getPhotos exposes. The constructor does all the work, with
 * assemblePhotoInfo mapping one entry at a time. A parse failure is logged and leaves the list
 * empty.
 */
package com.zalsabex.buzz.ui.data.data;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.app.BuildSwitches;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.util.StringUtils;
import com.veltenex.util.LogUtil;
import com.squareup.wire.Wire;
import com.sellevel.dailylife.LocalDailyClubItem;
import com.sellevel.dailylife.PhotoInfo;
import com.sellevel.dailylife.RawURLInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTBuzzImageInfo extends BTBuzzBaseInfo {

	/**
	 * Filled once by the constructor; getPhotos hands out this same list, so changes made by
	 * callers show up here.
	 */
	List<BBBuzzMediaInfo> mPhotoList = new ArrayList<BBBuzzMediaInfo>();

	public BTBuzzImageInfo(byte[] dailyClubItemBytes) {

		try {
			LocalDailyClubItem localDailyClubItem = new Wire().parseFrom(
					dailyClubItemBytes, LocalDailyClubItem.class);
			if (localDailyClubItem.photo_info != null && localDailyClubItem.photo_info.size() > 0) {
				for (PhotoInfo info : localDailyClubItem.photo_info) {
					BBBuzzMediaInfo mediaInfo = assemblePhotoInfo(info);

					mPhotoList.add(mediaInfo);

				}
			}


		} catch (IOException e) {
			LogUtil.logException(e);
		}
	}

	public List<BBBuzzMediaInfo> getPhotos(){
		return mPhotoList;
	}

	public BBBuzzMediaInfo assemblePhotoInfo(PhotoInfo photoInfo) {
		BBBuzzMediaInfo info = new BBBuzzMediaInfo();
		// A null meta_tag is mapped to the empty string because switching on a null String throws;
		// an untagged or unknown entry yields an empty media info.
		switch (photoInfo.meta_tag == null ? "" : photoInfo.meta_tag) {
		case "img": {
			info.setFileId(StringUtils.decodeByteString(photoInfo.name));
			info.setMemo(photoInfo.memo);
			info.setMetaTag(photoInfo.meta_tag);
			info.setSubMetaTag(photoInfo.sub_meta_tag);
			break;
		}
		case "url": {
			try {
				// For links only the memo is filled: the parameter bytes are parsed as a
				// RawURLInfo and re-encoded through LinkItem's transfer string, with ServiceId
				// passed only when it is present.
				RawURLInfo rawURL = new Wire().parseFrom(photoInfo.parameter.toByteArray(), RawURLInfo.class);

				LinkItem urlInfo;
				if(rawURL.ServiceId == null) {
					urlInfo = new LinkItem(rawURL.Title, rawURL.ThumbURL, rawURL.Caption, rawURL.URL);
				}else{
					urlInfo = new LinkItem(rawURL.Title, rawURL.ThumbURL, rawURL.Caption, rawURL.URL, rawURL.ServiceId);
				}

				info.setMemo(urlInfo.toTransferString());

			} catch (IOException e) {
				BuildSwitches.reportError("this doesn't work");
				LogUtil.logException(e);
			}
		}

		break;
	}
        return info;
    }
}
