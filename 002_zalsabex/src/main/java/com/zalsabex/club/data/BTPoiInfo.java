/*
 * Holds one point of interest read from the local database through PoiInfoDao, copying its stored
 * columns into fields, plus a list of club ids that callers attach to it. The distance helpers
 * measure from these coordinates to the location service's last known position. Equality compares
 * only the point id.
 */
package com.zalsabex.club.data;

import android.location.Location;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBPoiInfo;
import com.zalsabex.club.orm.dao.PoiInfoDao;
import com.zalsabex.locationservice.location.LocationManager;
import com.veltenex.util.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public class BTPoiInfo
{
    PoiInfoDao dao;
    List<Integer> mClubs;


    private long poiid;
    private long hashid;
    private String geohash;
    private String source;
    private int userid;
    private double latitude;
    private double longitude;
    private String name;
    private String countryCode;
    private int status;

    /**
     * Looks the row up by id. When the DAO returns no row, only poiid is set and the other fields
     * keep their defaults (0 or null).
     */
    public BTPoiInfo(long id)
    {
        dao = DatabaseManager.getInstance().getPoiInfoDao();
        mClubs = new ArrayList<Integer>();
        poiid = id;
        DBPoiInfo info = dao.get(id);
        if (info != null)
        {
            initFromDB(info);
        }
    }

    /**
     * The id is taken from the row itself. info is read straight away, so it must not be null.
     */
    public BTPoiInfo(DBPoiInfo info)
    {
        dao = DatabaseManager.getInstance().getPoiInfoDao();
        mClubs = new ArrayList<Integer>();

        poiid = info.getPoiid();
        initFromDB(info);
    }

    private void initFromDB(final DBPoiInfo info)
    {
        hashid = info.getHashid();
        geohash = info.getGeohash();
        source = info.getSource();
        userid = info.getUserid();
        latitude = info.getLatitude();
        longitude = info.getLongitude();
        name = info.getName();
        countryCode = info.getcountryCode();
        status = info.getStatus();
    }

    public long getPoiid()
    {
        return poiid;
    }

    public long getHashid()
    {
        return hashid;
    }

    public String getGeohash()
    {
        return geohash;
    }

    public String getSource()
    {
        return source;
    }

    public int getUserid()
    {
        return userid;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }

    public String getName()
    {
        return name;
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public int getStatus()
    {
        return status;
    }

    /**
     * Returns the internal list itself, so changes made by the caller show up here. addClub
     * appends without checking for duplicates.
     */
    public List<Integer> getClubIds()
    {
        return mClubs;
    }

    public void addClub(int clubId)
    {
        mClubs.add(clubId);
    }

    /**
     * Returns 0.0 when the location service has no last position, so 0.0 can mean either unknown
     * or standing at the point. The Location object only carries the coordinates into the call.
     */
    public double getDistance()
    {
        Location loc = new Location("poiinfo");
        loc.setLatitude(this.getLatitude());
        loc.setLongitude(this.getLongitude());
        Location currentLoc = LocationManager.getInstance().getLastLocation();
        return currentLoc == null ? 0.0 : DistanceUtil.distanceBetween(currentLoc.getLatitude(), currentLoc.getLongitude(), loc.getLatitude(), loc.getLongitude());
    }

    /**
     * Two instances with the same poiid are equal even if their other fields differ.
     */
    @Override
    public boolean equals(Object o)
    {
        return o instanceof BTPoiInfo && ((BTPoiInfo) o).getPoiid() == this.getPoiid();
    }

    /**
     * LocationManager.formatDistance does all the formatting, including whatever it shows when
     * there is no current position.
     */
    public String getDistanceStr()
    {
        Location loc = new Location("poiinfo");
        loc.setLatitude(this.getLatitude());
        loc.setLongitude(this.getLongitude());
        return LocationManager.getInstance().formatDistance(loc);
    }
}
