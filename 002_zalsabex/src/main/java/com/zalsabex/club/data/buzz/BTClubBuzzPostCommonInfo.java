/*
 * Converts club buzz post content between the encoded LocalDailyClubItem bytes and a flat holder
 * of text, location, media list, mentioned users and item type. parseBuzzContent decodes bytes and
 * derives the item type from the first attachment's meta tag, rebuilding a media entry per image
 * or link attachment. encodeToBuzzContent builds the bytes from a message, an optional location
 * and a list of string pairs whose meaning depends on the item type. The two methods mirror each
 * other, so data written by one can be read back by the other.
 */
package com.zalsabex.club.data.buzz;

import android.util.Pair;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.veltenex.geo.GeoPoint;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.media.MessageParser;
import com.veltenex.util.StringUtils;
import com.veltenex.util.TimeUtil;
import com.squareup.wire.ByteString;
import com.sellevel.dailylife.DailyAddressInfo;
import com.sellevel.dailylife.DailyAddressInfo$Builder;
import com.sellevel.dailylife.DailyBasicInfo;
import com.sellevel.dailylife.DailyBasicInfo$Builder;
import com.sellevel.dailylife.LocalDailyClubItem;
import com.sellevel.dailylife.PhotoInfo;
import com.sellevel.dailylife.PhotoInfo$Builder;
import com.sellevel.dailylife.RawURLInfo;
import com.sellevel.dailylife.RawURLInfo$Builder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTClubBuzzPostCommonInfo
{
    /**
     * Filled only by parseBuzzContent: 0 for no attachments, 1 for images, 2 for voice, 5 for
     * links, and -1 for any other first tag.
     */
    public int itemType;
    public String address;
    public float latitude;
    public float longitude;
    public String memo;
    /**
     * Initialized here, so callers can test isEmpty without a null check, even after a failed
     * parse.
     */
    public List<BBBuzzMediaInfo> photoList = new ArrayList<BBBuzzMediaInfo>();
    /**
     * Stays null when the decoded item has no mention list.
     */
    public List<Integer> mentionUserIds;
    
    private static ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();
    
    /**
     * Any exception during decoding is logged, and the object built so far is returned. Fields set
     * before the failure keep their values, and itemType stays 0 if it was not yet set.
     */
    public static BTClubBuzzPostCommonInfo parseBuzzContent(byte[] content)
    {
        BTClubBuzzPostCommonInfo ret = new BTClubBuzzPostCommonInfo();
        try
        {
            LocalDailyClubItem item = MessageParser.parser.parseFrom(content, LocalDailyClubItem.class);
            ret.memo = item.memo;
            if (item.basic_info != null && item.basic_info.address != null)
            {
                GeoPoint locationInfo = new GeoPoint();
                locationInfo.latitude = item.basic_info.address.latitude;
                locationInfo.longitude = item.basic_info.address.longitude;
                locationInfo.address = item.basic_info.address.formatted_address;
                locationInfo.title = item.basic_info.address.city;
                // The address string is the GeoPoint's transfer form of the latitude, longitude,
                // formatted address and city. The coordinates are also copied into their own
                // fields.
                ret.address = locationInfo.toTransferString();
                ret.latitude = locationInfo.latitude;
                ret.longitude = locationInfo.longitude;
            }
            if (item.photo_info != null && item.photo_info.size() > 0)
            {
                PhotoInfo pInfo = item.photo_info.get(0);
                // Only the first attachment's tag picks the item type. Once it is "img", every
                // attachment is added as an image, whatever its own tag.
                if (pInfo.meta_tag.equals("img"))
                {
                    ret.itemType = 1;
                    for (PhotoInfo info : item.photo_info)
                    {
                        // The attachment name holds the file id as bytes, which matches how
                        // encodeToBuzzContent writes image names from the id string.
                        String photosId = StringUtils.decodeByteString(info.name);
                        
                        BBBuzzMediaInfo media = new BBBuzzMediaInfo();
                        media.setFileId(photosId);
                        media.setMemo(info.memo);
                        media.setMetaTag(info.meta_tag);
                        media.setSubMetaTag(info.sub_meta_tag);
                        ret.photoList.add(media);
                    }
                }
                else if (pInfo.meta_tag.equals("voice"))
                {
                    // Voice posts get their type only; no media entries are built for them.
                    ret.itemType = 2;
                }
                else if (pInfo.meta_tag.equals("url"))
                {
                    ret.itemType = 5;
                    for (PhotoInfo info : item.photo_info)
                    {
                        String photoid = StringUtils.decodeByteString(info.name);
                        // Link attachments without a parameter payload are skipped, so the photo
                        // list can be shorter than the attachment list.
                        if (info.parameter != null)
                        {
                            RawURLInfo urlInfo = MessageParser.parser
                            .parseFrom(info.parameter.toByteArray(),RawURLInfo.class);
                            // A missing service id becomes -1. Any non-null sub meta tag marks the
                            // link as a video, which matches the "video" tag written by
                            // encodeToBuzzContent.
                            LinkItem link = new LinkItem(urlInfo.Title, urlInfo.ThumbURL, urlInfo.Caption, urlInfo.URL, urlInfo.ServiceId == null ? -1 :
                                    urlInfo.ServiceId.intValue(), info.sub_meta_tag != null);
                            
                            BBBuzzMediaInfo mediaInfo = new BBBuzzMediaInfo();
                            mediaInfo.setFileId(photoid);
                            // The media memo carries the link's transfer string rather than a
                            // caption, and link readers decode it from there.
                            mediaInfo.setMemo(link.toTransferString());
                            mediaInfo.setMetaTag(info.meta_tag);
                            mediaInfo.setSubMetaTag(info.sub_meta_tag);
                            
                            ret.photoList.add(mediaInfo);
                        }
                    }
                }
                else
                {
                    ret.itemType = -1;
                }
            }
            else
            {
                ret.itemType = 0;
            }
            
            if (item.mention_user_ids != null)
            {
                ret.mentionUserIds = item.mention_user_ids;
            }
        }
        catch (Exception e)
        {
            mLogger.exception(e);
        }
        return ret;
    }
    
    /**
     * The meaning of extraInfoList depends on itemType. For 5, each pair is (link transfer string,
     * meta tag). For 1, each pair is (file id, sub meta tag). Any other item type, or a null or
     * empty list, writes no attachments, and the type is then read back as 0.
     */
    public static byte[] encodeToBuzzContent(String message, GeoPoint locationInfo, int itemType, List<Pair<String, String>> extraInfoList, List<Integer> mentionUserIds)
    {
        LocalDailyClubItem.Builder bb = new LocalDailyClubItem.Builder();
        bb.memo(message);
        bb.mention_user_ids(mentionUserIds);
        switch (itemType)
        {
        case 5:
            if (extraInfoList != null && !extraInfoList.isEmpty())
            {
                List<PhotoInfo> photoList = new ArrayList<PhotoInfo>();
                for (Pair<String, String> item : extraInfoList)
                {
                    PhotoInfo$Builder pb = new PhotoInfo$Builder();
                    // Link attachments have an empty name; the link data goes into memo and
                    // parameter instead.
                    pb.name(ByteString.of(""));
                    pb.memo(item.first);
                    // parseBuzzContent recognises a link post only when the first pair's tag is
                    // "url".
                    pb.meta_tag(item.second);
                    
                    LinkItem link = new LinkItem();
                    link.fromTransferString(item.first);
                    
                    RawURLInfo$Builder rb = new RawURLInfo$Builder();
                    rb.URL(link.getUrl());
                    rb.ThumbURL(link.getThumbUrl());
                    rb.Caption(link.getCaption());
                    rb.Title(link.getTitle());
                    rb.ServiceId(link.getServiceId());
                    // Only video links get a sub meta tag, which is what the parser checks to
                    // restore the video flag.
                    if (link.isVideo())
                    {
                        pb.sub_meta_tag("video");
                    }
                    
                    pb.parameter(ByteString.of(rb.build().toByteArray()));
                    
                    photoList.add(pb.build());
                }
                bb.photo_info(photoList);
            }
            break;
        case 1:
            if (extraInfoList != null && !extraInfoList.isEmpty())
            {
                List<PhotoInfo> photoList = new ArrayList<PhotoInfo>();
                for (Pair<String, String> item : extraInfoList)
                {
                    PhotoInfo$Builder pb = new PhotoInfo$Builder();
                    // The file id string is stored as bytes in the name using the platform default
                    // charset. The meta tag is fixed to "img", so the parser reads the post back
                    // as itemType 1.
                    pb.name(ByteString.of(item.first.getBytes()));
                    pb.meta_tag("img");
                    pb.sub_meta_tag(item.second);
                    photoList.add(pb.build());
                }
                bb.photo_info(photoList);
            }
        }
        
        // Location is optional. When present, it is stored with the current timestamp as the basic
        // info, and the parser rebuilds a GeoPoint from these fields.
        if (locationInfo != null)
        {
            DailyAddressInfo$Builder ab = new DailyAddressInfo$Builder();
            ab.latitude(locationInfo.latitude);
            ab.longitude(locationInfo.longitude);
            ab.formatted_address(locationInfo.address);
            ab.city(locationInfo.title);
            
            DailyBasicInfo$Builder db = new DailyBasicInfo$Builder();
            db.address(ab.build());
            db.timestamp(TimeUtil.getCurrentTimestamp());
            bb.basic_info(db.build());
        }
        return bb.build().toByteArray();
    }
}
