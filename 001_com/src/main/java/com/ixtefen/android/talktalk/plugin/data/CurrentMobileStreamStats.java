/*
 * Holds counters for one mobile stream (a label, start and end times, signal strength, retries and
 * byte totals) and carries them between components as a Parcelable. writeToParcel and the private
 * Parcel constructor must list the fields in exactly the same order, because a Parcel is read back
 * by position and not by name.
 */
package com.ixtefen.android.talktalk.plugin.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrentMobileStreamStats implements Parcelable
{

	public static final Parcelable.Creator<CurrentMobileStreamStats> CREATOR
			= new CurrentMobileStreamStatsCreator();
	
	private String label = "";
	
	/**
	 * The start time is the wall-clock time at which the object was built, so a fresh instance
	 * already counts as started; endTime stays 0 until something sets it.
	 */
	private long startTime = System.currentTimeMillis();
	private long endTime = 0;
	
	private int mobileBytes;
	
	private int rssi;
	
	private int retries;
	
	private int bytesUp = 0;
	private int bytesDown = 0;
	
	private int sampleCount = 0;

	/**
	 * Lets code elsewhere in this package rebuild an instance from a Parcel; the byte argument is
	 * ignored and only tells this signature apart from the private one.
	 */
	CurrentMobileStreamStats(Parcel in, byte unused)
	{
		this(in);
	}

	public CurrentMobileStreamStats()
	{
	}

	public final void setLabel(String label)
	{
		this.label = label;
	}

	public final void setRssi(int rssi)
	{
		this.rssi = rssi;
	}

	/**
	 * Totals accumulate across calls in an int, so the sum wraps to a negative value once it
	 * passes 2,147,483,647 bytes.
	 */
	public final void addBytesUp(int bytesUp)
	{
		this.bytesUp += bytesUp;
	}

	public final void addBytesDown(int bytesDown)
	{
		this.bytesDown += bytesDown;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Order here is startTime, endTime, mobileBytes, rssi, retries, bytesUp, bytesDown, label;
		// sampleCount is not written.
		dest.writeLong(startTime);
		dest.writeLong(endTime);
		dest.writeInt(mobileBytes);
		dest.writeInt(rssi);
		dest.writeInt(retries);
		dest.writeInt(bytesUp);
		dest.writeInt(bytesDown);
		dest.writeString(label);
	}
	
	private CurrentMobileStreamStats(Parcel in)
	{
		startTime = in.readLong();
		endTime = in.readLong();
		mobileBytes = in.readInt();
		rssi = in.readInt();
		retries = in.readInt();
		bytesUp = in.readInt();
		bytesDown = in.readInt();
		label = in.readString();
	}
	
}
