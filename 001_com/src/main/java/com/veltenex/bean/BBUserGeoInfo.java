package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** Where a user was last seen (bb_user_geo_info), and how far that is once a caller has worked it out. */
@DatabaseTable(tableName = "bb_user_geo_info")
public class BBUserGeoInfo {

    @DatabaseField(columnName = "uid", id = true)
    private int userId;

    @DatabaseField(defaultValue = "0.0")
    private float latitude;

    @DatabaseField(defaultValue = "0.0")
    private float longitude;

    @DatabaseField(columnName = "timestamp", defaultValue = "0")
    private int timeStamp;

    /** Not persisted: the distance to this user, -1 until it is known. */
    private double distance = -1;

    public BBUserGeoInfo() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = (float) latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = (float) longitude;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
