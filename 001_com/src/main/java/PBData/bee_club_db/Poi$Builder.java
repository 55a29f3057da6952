package PBData.bee_club_db;

import com.squareup.wire.Message;

/**
 * Mutable builder for Poi; no field is required, so build never rejects an incomplete builder.
 */
public final class Poi$Builder extends Message.Builder<Poi>
{
    public String country_code;
    public String geohash;
    public Long hashid;
    public Double latitude;
    public Double longitude;
    public String name;
    public Long poiid;
    public String source;
    public Integer status;
    public Integer userid;

    public Poi$Builder()
    {
    }

    /**
     * Copy constructor; a null argument yields an empty builder instead of throwing.
     */
    public Poi$Builder(Poi poi)
    {
      super(poi);
      if (poi == null)
        return;
      this.poiid = poi.poiid;
      this.hashid = poi.hashid;
      this.geohash = poi.geohash;
      this.source = poi.source;
      this.userid = poi.userid;
      this.latitude = poi.latitude;
      this.longitude = poi.longitude;
      this.name = poi.name;
      this.country_code = poi.country_code;
      this.status = poi.status;
    }

    /**
     * Build performs no required-field check because Poi declares no REQUIRED fields.
     */
    @Override
    public final Poi build()
    {
      return new Poi(this);
    }

    /**
     * Setters store the value as given, including null, and return this for chaining.
     */
    public final Poi$Builder country_code(String country_code)
    {
      this.country_code = country_code;
      return this;
    }

    public final Poi$Builder geohash(String geohash)
    {
      this.geohash = geohash;
      return this;
    }

    public final Poi$Builder hashid(Long hashid)
    {
      this.hashid = hashid;
      return this;
    }

    public final Poi$Builder latitude(Double latitude)
    {
      this.latitude = latitude;
      return this;
    }

    public final Poi$Builder longitude(Double longitude)
    {
      this.longitude = longitude;
      return this;
    }

    public final Poi$Builder name(String name)
    {
      this.name = name;
      return this;
    }

    public final Poi$Builder poiid(Long poiid)
    {
      this.poiid = poiid;
      return this;
    }

    public final Poi$Builder source(String source)
    {
      this.source = source;
      return this;
    }

    public final Poi$Builder status(Integer status)
    {
      this.status = status;
      return this;
    }

    public final Poi$Builder userid(Integer userid)
    {
      this.userid = userid;
      return this;
    }
}
