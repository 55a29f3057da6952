/*
 * Represents one point of interest by its id, filling its coordinates, name, geohash and other
 * fields from the local database record read through PoiInfoDao when one exists. It also carries a
 * list of club ids that callers append to. It gives the distance from the device's last known
 * location through DeviceLocator. Two instances are equal when their poi ids match, which lets a
 * List.contains lookup find a location by id alone.
 */
package com.zalsabex.club.data;

import android.location.Location;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBPoiInfo;
import com.zalsabex.club.orm.dao.PoiInfoDao;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.util.UserDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class BTPoiInfo  {
	PoiInfoDao dao = DatabaseManager.getInstance().getPoiInfoDao();
	List<Integer> mClubs;
	
	private long hashid;
	private long poiid;
	private String geohash;
	private String source;
	private int userid;
	private double latitude;
	private double longitude;
	private String name;
	private String countryCode;
	private int status;
	
	public BTPoiInfo(long poiId) {
		mClubs = new ArrayList<Integer>();
		poiid = poiId;
		// Looks up the stored record for this id; when none exists every field but poiid keeps its
		// default, so latitude and longitude read 0 and name is null.
		DBPoiInfo dbpi = dao.get(poiid);
		if(dbpi != null)
		{
			initFromDB(dbpi);
		}
	}
	
	/**
	 * Takes the id from the record itself, so the record must not be null.
	 */
	public BTPoiInfo(DBPoiInfo poiinfo) {
		mClubs = new ArrayList<Integer>();
		poiid = poiinfo.getPoiid();
		initFromDB(poiinfo);
	}
	
	private void initFromDB(DBPoiInfo poiinfo)
	{
		hashid = poiinfo.getHashid();
		geohash = poiinfo.getGeohash();
		source = poiinfo.getSource();
		userid = poiinfo.getUserid();
		latitude = poiinfo.getLatitude();
		longitude = poiinfo.getLongitude();
		name = poiinfo.getName();
		countryCode = poiinfo.getcountryCode();
		status = poiinfo.getStatus();
	}
	
	public long getPoiid() { return poiid; }
	
	public long getHashid() { return hashid; }
	
	public String getGeohash() { return geohash; }
	
	public String getSource() { return source; }
	
	public int getUserid() { return userid; }

	public double getLatitude() { return latitude; }
	
	public double getLongitude() { return longitude; }

	public String getName() { return name; }
	
	public String getCountryCode() { return countryCode; }
	
	public int getStatus() { return status; }
	
	public List<Integer> getClubIds() { return mClubs; }
	
	/**
	 * Appends without checking for duplicates, so adding the same id twice lists it twice.
	 */
	public void addClub(int clubId) { mClubs.add(clubId); }
	
	public double getDistance() {
		// The location uses this POI's coordinates, and the distance is measured by
		// DeviceLocator.
		Location l = new Location("poiinfo");
		l.setLatitude(getLatitude());
		l.setLongitude(getLongitude());
		Location here = DeviceLocator.getInstance().getLastLocation();
		// Returns 0 when the device has no last known location, so a caller cannot tell a missing
		// fix from a POI at the device's own position.
		return here == null ? 0 : UserDisplayHelper.calculateDistance(here.getLatitude(), here.getLongitude(),
				l.getLatitude(), l.getLongitude());
	}
	
	public String getDistanceStr() {
		Location my = new Location("poiinfo");
		my.setLatitude(getLatitude());
		my.setLongitude(getLongitude());
		// Leaves both measuring and formatting to DeviceLocator, unlike getDistance, which checks
		// for a missing last location itself.
		return DeviceLocator.getInstance().getDistanceText(my);
	}
	
	@Override
	public boolean equals(Object o) {
		// Compares poi ids only, so two instances built from the same id are equal even if only
		// one of them found a database record.
		return o instanceof BTPoiInfo && ((BTPoiInfo)o).getPoiid() == getPoiid();
	}
}
