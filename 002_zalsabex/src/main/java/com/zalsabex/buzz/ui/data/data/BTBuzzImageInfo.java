/*
 * Turns a buzz post's serialized content into a list of media entries. The constructor decodes the
 * bytes with Wire as a LocalDailyClubItem and passes each PhotoInfo through assemblePhotoInfo.
 * Image entries become a file id plus tags, and link entries become a serialized link memo.
 * getPhotos exposes the result.
 */
package com.zalsabex.buzz.ui.data.data;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.core.AppConfig;
import com.veltenex.data.link.BuzzLinkItem;
import com.veltenex.util.Logger;
import com.veltenex.util.MediaUtil;
import com.veltenex.proto.MessageParser;
import com.squareup.wire.Wire;
import com.sellevel.dailylife.LocalDailyClubItem;
import com.sellevel.dailylife.PhotoInfo;
import com.sellevel.dailylife.RawURLInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTBuzzImageInfo extends BTBuzzBaseInfo {

    /**
     * Filled only by the constructor; stays empty when the content fails to decode or carries no
     * photos.
     */
    List<BBBuzzMediaInfo> mPhotoList;

    public BTBuzzImageInfo(byte[] content) {
        super();

        mPhotoList = new ArrayList<BBBuzzMediaInfo>();
        // Decoding happens before the loop, so a decode failure leaves the list empty rather than
        // partial, and the error is only logged.
        try {
            LocalDailyClubItem localItem = MessageParser.WIRE.parseFrom(
                    content, LocalDailyClubItem.class);

            if (localItem.photo_info != null
                    && (localItem.photo_info.size() > 0)) {
                for (PhotoInfo pinfo : localItem.photo_info) {
                    BBBuzzMediaInfo mediaInfo = assemblePhotoInfo(pinfo);
                    mPhotoList.add(mediaInfo);
                }
            }
        } catch (IOException e) {
            Logger.exception(e);
        }
    }
    
    public List<BBBuzzMediaInfo> getPhotos() {
        return mPhotoList;
    }
    
    public BBBuzzMediaInfo assemblePhotoInfo(PhotoInfo info){
        
        BBBuzzMediaInfo mediaInfo = new BBBuzzMediaInfo();
        int metaTag = -1;
        // Null becomes the empty string because a switch on a null String throws; null and unknown
        // tags both leave metaTag at -1, so a blank media info is returned.
        String tag_str = info.meta_tag == null ? "" : (String)info.meta_tag;

        switch (tag_str) {
            case "img":
                metaTag = 0;
                break;
            case "url":
                metaTag = 1;
                break;
        }

        switch (metaTag) {
            case 0:
                mediaInfo.setFileId(MediaUtil.parseFileId(info.name));
                mediaInfo.setMemo(info.memo);
                mediaInfo.setMetaTag(info.meta_tag);
                mediaInfo.setSubMetaTag(info.sub_meta_tag);
                break;

            case 1:
                try {
                    // For links the payload is a nested Wire message in the parameter bytes; this
                    // branch sets only the memo, not the meta tag.
                    RawURLInfo linkItem = new Wire().parseFrom(
                            info.parameter.toByteArray(), RawURLInfo.class);
                    BuzzLinkItem linkItemJson = null;
                    // ServiceId is optional in the message, so the link item is built without it
                    // when absent.
                    if (linkItem.ServiceId == null) {
                        linkItemJson = new BuzzLinkItem(linkItem.Title,
                                linkItem.ThumbURL, linkItem.Caption,
                                linkItem.URL);
                    } else {
                        linkItemJson = new BuzzLinkItem(linkItem.Title,
                                linkItem.ThumbURL, linkItem.Caption,
                                linkItem.URL, linkItem.ServiceId.intValue());
                    }
                    mediaInfo.setMemo(linkItemJson
                            .toTransferString());
                } catch (IOException e) {
                    AppConfig.log("this doesn't work");
                    Logger.exception(e);
                }
                break;
        }
        return mediaInfo;
    }
    
}
