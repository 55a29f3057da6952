/*
 * Leaderboard payload whose fields Gson fills from JSON using the @SerializedName keys, and which
 * also travels as a Parcelable. Only title, league, updateTime, info, link and unit go through the
 * Parcel, in that order, so ranks is null after unparcelling.
 */
package com.ixtefen.android.talktalk.plugin.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RankDjs implements Parcelable
{
    public static final Parcelable.Creator<RankDjs> CREATOR = new RankDjsCreator();

    @SerializedName("updatetime")
    public long updateTime;

    @SerializedName("info")
    public String info;

    @SerializedName("link")
    public String link;

    @SerializedName("title")
    public String title;

    /**
     * Gson builds the object through the no-argument constructor, so unit stays "XP" when the JSON
     * has no "unit" key.
     */
    @SerializedName("unit")
    public String unit = "XP";

    @SerializedName("league")
    public int league;

    @SerializedName("ranks")
    public ArrayList<RankEntry> ranks;

    public RankDjs() { }

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.title);
		dest.writeInt(league);
		dest.writeLong(this.updateTime);
		dest.writeString(this.info);
		dest.writeString(this.link);
		dest.writeString(this.unit);
	}
	
	/**
	 * Must read the fields in the same order writeToParcel writes them.
	 */
	protected RankDjs(Parcel src)
    {
		title = src.readString();
		league = src.readInt();
		updateTime = src.readLong();
		info = src.readString();
		link = src.readString();
		unit = src.readString();		
    }
}
