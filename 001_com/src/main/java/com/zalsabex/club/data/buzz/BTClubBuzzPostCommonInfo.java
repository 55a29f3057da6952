/*
 * Converts between the encoded LocalDailyClubItem form of a club post and flat fields.
 * parseBuzzContent reads the memo, address, mentions and media entries, and derives itemType from
 * the first media entry's meta tag. encodeToBuzzContent builds the encoded form from a memo, an
 * optional location, an item type and string pairs describing the media. The other classes here
 * call the parser on stored or received post content.
 */
package com.zalsabex.club.data.buzz;

import android.util.Pair;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.veltenex.c.a.BuzzLinkInfo;
import com.veltenex.h.MissionFetchTask;
import com.veltenex.util.TimeUtils;
import com.veltenex.k.GeoLocation;
import com.veltenex.media.MessageParser;
import com.sellevel.dailylife.DailyAddressInfo;
import com.sellevel.dailylife.DailyBasicInfo;
import com.sellevel.dailylife.LocalDailyClubItem;
import com.sellevel.dailylife.PhotoInfo;
import com.sellevel.dailylife.RawURLInfo;

import d.j;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTClubBuzzPostCommonInfo
{
	public String memo;
	public String address;
	public float latitude;
	public float longitude;
	/**
	 * Starts empty, so callers may test isEmpty without a null check even after a parse failure.
	 */
	public List<BBBuzzMediaInfo> photoList = new ArrayList<BBBuzzMediaInfo>();
	public List<Integer> mentionUserIds;
	public int itemType;
	private static ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

	public static BTClubBuzzPostCommonInfo parseBuzzContent(byte[] buzzContent)
	{
		// Always returns an object. On an IOException, fields set before the failure are kept and
		// the rest stay at defaults, so itemType may be 0 and photoList may be empty or partly
		// filled.
		BTClubBuzzPostCommonInfo buzzInfo = new BTClubBuzzPostCommonInfo();
		try
		{
			LocalDailyClubItem item = MessageParser.PARSER.parseFrom(buzzContent, LocalDailyClubItem.class);
			buzzInfo.memo = item.memo;
			if (item.basic_info != null && item.basic_info.address != null)
			{
				GeoLocation geo = new GeoLocation();
				geo.latitude = item.basic_info.address.latitude;
				geo.longitude = item.basic_info.address.longitude;
				geo.formattedAddress = item.basic_info.address.formatted_address;
				geo.city = item.basic_info.address.city;

				// The location is kept both as the GeoLocation transfer string and as separate
				// coordinates.
				buzzInfo.address = geo.toTransferString();
				buzzInfo.latitude = geo.latitude;
				buzzInfo.longitude = geo.longitude;
			}

			if (item.photo_info != null && item.photo_info.size() > 0)
			{
				// The first entry's meta tag decides the type for the whole list: img gives 1,
				// voice 2, url 5, and any other tag -1. No entries at all give 0.
				if (item.photo_info.get(0).meta_tag.equals("img"))
				{
					buzzInfo.itemType = 1;
					// Every entry is turned into an image media item, whatever its own meta tag.
					for (PhotoInfo photoInfo : item.photo_info)
					{
						String fileId = MissionFetchTask.toFileId(photoInfo.name);
						BBBuzzMediaInfo media = new BBBuzzMediaInfo();
						media.setFileId(fileId);
						media.setMemo(photoInfo.memo);
						media.setMetaTag(photoInfo.meta_tag);
						media.setSubMetaTag(photoInfo.sub_meta_tag);
						buzzInfo.photoList.add(media);
					}
				}
				else if (item.photo_info.get(0).meta_tag.equals("voice"))
				{
					buzzInfo.itemType = 2;
				}
				else if (item.photo_info.get(0).meta_tag.equals("url"))
				{
					buzzInfo.itemType = 5;
					for (PhotoInfo photoInfo : item.photo_info)
					{
						String fileId = MissionFetchTask.toFileId(photoInfo.name);
						// Entries without a parameter are skipped, so photoList can be shorter
						// than photo_info.
						if (photoInfo.parameter != null)
						{
							RawURLInfo urlInfo = MessageParser.PARSER.parseFrom(photoInfo.parameter.f(), RawURLInfo.class);
							// A missing service id becomes -1, and any non-null sub meta tag is
							// passed as true in the last argument.
							BuzzLinkInfo linkInfo = new BuzzLinkInfo(urlInfo.Title, urlInfo.ThumbURL, urlInfo.Caption, urlInfo.URL, (urlInfo.ServiceId != null ? urlInfo.ServiceId
									: -1), (photoInfo.sub_meta_tag != null ? true : false));
							BBBuzzMediaInfo media = new BBBuzzMediaInfo();
							media.setFileId(fileId);
							media.setMemo(linkInfo.toTransferString());
							media.setMetaTag(photoInfo.meta_tag);
							media.setSubMetaTag(photoInfo.sub_meta_tag);
							buzzInfo.photoList.add(media);
						}
					}
				}
				else
				{
					buzzInfo.itemType = -1;
				}
			}
			else
			{
				buzzInfo.itemType = 0;
			}
			if (item.mention_user_ids != null)
			{
				buzzInfo.mentionUserIds = item.mention_user_ids;
			}
		} catch (IOException e)
		{
			mLogger.exception(e);
		}
		return buzzInfo;
	}

	public static byte[] encodeToBuzzContent(String memo, GeoLocation address, int itemType, List<Pair<String, String>> mediaList, List<Integer> mentionUserIds)
	{
		LocalDailyClubItem.Builder builder = new LocalDailyClubItem.Builder();
		builder.memo(memo);
		// Mentions are set for every item type, but media entries are only written for types 1 and
		// 5.
		builder.mention_user_ids(mentionUserIds);
		List<PhotoInfo> photoList = new ArrayList<PhotoInfo>();
		switch (itemType)
		{
		// Each pair gives one image entry: the first string, as bytes, becomes the name and the
		// second becomes the sub meta tag.
		case 1:
			if (mediaList != null && !mediaList.isEmpty())
			{
				for (Pair<String, String> mediaPair : mediaList)
				{
					PhotoInfo.Builder photoBuilder = new PhotoInfo.Builder();
					photoBuilder.name(j.a(mediaPair.first.getBytes()));
					photoBuilder.meta_tag("img");
					photoBuilder.sub_meta_tag(mediaPair.second);
					photoList.add(photoBuilder.build());
				}
				builder.photo_info(photoList);
			}
			break;
		// A voice post writes no media entries, so parsing the result gives itemType 0, not 2. The
		// same holds for types 1 and 5 with an empty media list.
		case 2:
			break;
		case 5:
			// Here the first string is a link transfer string. It is copied to the memo and also
			// decoded into the URL record stored as the parameter, while the second string becomes
			// the meta tag.
			if (mediaList != null && !mediaList.isEmpty())
			{
				for (Pair<String, String> mediaPair : mediaList)
				{
					PhotoInfo.Builder photoBuilder = new PhotoInfo.Builder();
					photoBuilder.name(j.a(new String("").getBytes()));
					photoBuilder.memo(mediaPair.first);
					photoBuilder.meta_tag(mediaPair.second);
					BuzzLinkInfo linkInfo = new BuzzLinkInfo();
					linkInfo.fromTransferString(mediaPair.first);
					RawURLInfo.Builder urlInfoBuilder = new RawURLInfo.Builder();
					urlInfoBuilder.URL(linkInfo.getUrl());
					urlInfoBuilder.ThumbURL(linkInfo.getThumbUrl());
					urlInfoBuilder.Caption(linkInfo.getCaption());
					urlInfoBuilder.Title(linkInfo.getTitle());
					urlInfoBuilder.ServiceId(linkInfo.getServiceId());
					if (linkInfo.isVideo())
					{
						photoBuilder.sub_meta_tag("video");
					}
					photoBuilder.parameter(j.a(urlInfoBuilder.build().toByteArray()));
					photoList.add(photoBuilder.build());
				}
				builder.photo_info(photoList);
			}
			break;
		default:
			break;
		}

		// Without an address no basic info is written, so the timestamp is only recorded when a
		// location is given.
		if (address != null)
		{
			DailyAddressInfo.Builder addressBuilder = new DailyAddressInfo.Builder();
			addressBuilder.latitude(address.latitude);
			addressBuilder.longitude(address.longitude);
			addressBuilder.formatted_address(address.formattedAddress);
			addressBuilder.city(address.city);
			DailyBasicInfo.Builder basicBuilder = new DailyBasicInfo.Builder();
			basicBuilder.address(addressBuilder.build());
			basicBuilder.timestamp(TimeUtils.currentTimestamp());
			builder.basic_info(basicBuilder.build());
		}

		return builder.build().toByteArray();
	}
}
