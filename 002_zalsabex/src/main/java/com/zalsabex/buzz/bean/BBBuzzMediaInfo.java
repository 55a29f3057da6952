/*
 * Describes one media file attached to an item, identified by its fileId. The class carries no
 * ORMLite annotations, although FIELD_DL_ITEM names an item_id column. Equality rests on fileId
 * alone. toDailyMediaInfo and toDailyMediaInfos copy the file data into BBDailyMediaInfo objects
 * for code that takes that type.
 */
package com.zalsabex.buzz.bean;

import com.veltenex.bean.BBDailyMediaInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BBBuzzMediaInfo
{
    public static final String FIELD_DL_ITEM = "item_id";

    /**
     * This is a unique field.
     */
    private String fileId = "";

    private String subMetaTag;

    private String metaTag;

    private String memo;

    private BBBuzzItemInfo itemInfo;

    @Override
    public String toString()
    {
        return "fileId=" + fileId + ", metaTag=" + metaTag + ", memo=" + memo + ", itemInfo=" + itemInfo;
    }

    /**
     * Two entries are equal when their fileId strings match; the tags, memo and owning item are
     * ignored, so the same file counts once whichever item holds it.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o instanceof BBBuzzMediaInfo)
        {
            BBBuzzMediaInfo mediaInfo = (BBBuzzMediaInfo) o;
            return this.fileId.equals(mediaInfo.fileId);
        }
        else
        {
            return false;
        }

    }

    public String getFileId()
    {
        return fileId;
    }

    /**
     * Derives the thumbnail id by appending "_tn", so file id "abc" gives "abc_tn".
     */
    public String getThumbFileId()
    {
        return getFileId() + "_tn";
    }

    public void setFileId(String fileId)
    {
        this.fileId = fileId;
    }

    public String getMetaTag()
    {
        return metaTag;
    }

    public void setMetaTag(String metaTag)
    {
        this.metaTag = metaTag;
    }

    public String getMemo()
    {
        return memo;
    }

    public void setMemo(String memo)
    {
        this.memo = memo;
    }

    public BBBuzzItemInfo getItemInfo()
    {
        return itemInfo;
    }

    public void setItemInfo(BBBuzzItemInfo itemInfo)
    {
        this.itemInfo = itemInfo;
    }

	public String getSubMetaTag() {
		return subMetaTag;
	}

	public void setSubMetaTag(String subMetaTag) {
		this.subMetaTag = subMetaTag;
	}

	/**
	 * The same entry as the media views (BBBuzzItemImageView and its display views) take it; the
	 * item it belongs to is not carried over.
	 */
	public BBDailyMediaInfo toDailyMediaInfo() {
		BBDailyMediaInfo media = new BBDailyMediaInfo();
		media.setFileId(fileId);
		media.setMemo(memo);
		media.setMetaTag(metaTag);
		media.setSubMetaTag(subMetaTag);
		return media;
	}

	/**
	 * Returns a new list in the collection's iteration order, with one converted entry per
	 * element. An empty collection gives an empty list.
	 */
	public static List<BBDailyMediaInfo> toDailyMediaInfos(Collection<BBBuzzMediaInfo> list) {
		List<BBDailyMediaInfo> result = new ArrayList<BBDailyMediaInfo>();
		for (BBBuzzMediaInfo info : list) {
			result.add(info.toDailyMediaInfo());
		}
		return result;
	}
}
