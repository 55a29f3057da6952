package com.zalsabex.club.orm.bean;

import PBData.bee_club_db.Poi;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A point of interest (the place a club stands at), keyed by its poi id.
 */
@DatabaseTable(tableName = "bb_poi_info")
public class DBPoiInfo {

    @DatabaseField(id = true)
    private long poiid;
    @DatabaseField
    private long hashid;
    @DatabaseField
    private String geohash;
    @DatabaseField
    private String source;
    @DatabaseField
    private int userid;
    @DatabaseField
    private double latitude;
    @DatabaseField
    private double longitude;
    @DatabaseField
    private String name;
    @DatabaseField
    private String countryCode;
    @DatabaseField
    private int status;

    public DBPoiInfo() {
    }

    public DBPoiInfo(Poi poi) {
        this.poiid = poi.poiid == null ? 0 : poi.poiid;
        this.hashid = poi.hashid == null ? 0 : poi.hashid;
        this.geohash = poi.geohash;
        this.source = poi.source;
        this.userid = poi.userid == null ? 0 : poi.userid;
        this.latitude = poi.latitude == null ? 0 : poi.latitude;
        this.longitude = poi.longitude == null ? 0 : poi.longitude;
        this.name = poi.name;
        this.countryCode = poi.country_code;
        this.status = poi.status == null ? 0 : poi.status;
    }

    public long getPoiid() { return poiid; }

    public void setPoiid(long poiid) { this.poiid = poiid; }

    public long getHashid() { return hashid; }

    public String getGeohash() { return geohash; }

    public String getSource() { return source; }

    public int getUserid() { return userid; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public String getName() { return name; }

    public String getcountryCode() { return countryCode; }

    public int getStatus() { return status; }
}
