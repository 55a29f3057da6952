/*
 * Poi is an immutable Wire protocol-buffer message holding two 64-bit ids, a geohash, a source, a
 * user id, latitude and longitude, a name, a country code and a status, tagged 1 to 10. Values are
 * gathered on the nested Builder, whose build() passes itself to the package-private constructor,
 * and that constructor copies each field once. equals compares all ten fields, and hashCode folds
 * them in tag order and caches the result in the inherited hashCode field. A Builder can also
 * start from an existing Poi to produce an edited copy.
 */
package PBData.bee_club_db;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Poi extends Message
{
  /**
   * The constructor never applies these defaults, so a field left unset on the Builder stays null
   * in the message; they exist for readers that want a fallback value.
   */
  public static final String DEFAULT_COUNTRY_CODE = "";
  public static final String DEFAULT_GEOHASH = "";
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_SOURCE = "";
  public static final Long DEFAULT_POIID = Long.valueOf(0L);
  public static final Long DEFAULT_HASHID = Long.valueOf(0L);
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final Double DEFAULT_LATITUDE = Double.valueOf(0.0D);
  public static final Double DEFAULT_LONGITUDE = Double.valueOf(0.0D);
  public static final Integer DEFAULT_STATUS = Integer.valueOf(0);

  @ProtoField(tag=9, type=Message.Datatype.STRING)
  public final String country_code;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public final String geohash;

  @ProtoField(tag=2, type=Message.Datatype.INT64)
  public final Long hashid;

  @ProtoField(tag=6, type=Message.Datatype.DOUBLE)
  public final Double latitude;

  @ProtoField(tag=7, type=Message.Datatype.DOUBLE)
  public final Double longitude;

  @ProtoField(tag=8, type=Message.Datatype.STRING)
  public final String name;

  @ProtoField(tag=1, type=Message.Datatype.INT64)
  public final Long poiid;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public final String source;

  @ProtoField(tag=10, type=Message.Datatype.INT32)
  public final Integer status;

  @ProtoField(tag=5, type=Message.Datatype.INT32)
  public final Integer userid;

  /**
   * Copies references from the builder without validation, so changing the builder after build()
   * does not affect this instance.
   */
  Poi(Builder builder)
  {
    super(builder);
    this.poiid = builder.poiid;
    this.hashid = builder.hashid;
    this.geohash = builder.geohash;
    this.source = builder.source;
    this.userid = builder.userid;
    this.latitude = builder.latitude;
    this.longitude = builder.longitude;
    this.name = builder.name;
    this.country_code = builder.country_code;
    this.status = builder.status;
  }

  /**
   * Equal only when all ten fields match pairwise through the inherited equals helper. The Double
   * fields follow Double.equals, so 0.0 and -0.0 differ while two NaN values match.
   */
  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof Poi))
      return false;
    Poi poi = (Poi)other;
    return (equals(this.poiid, poi.poiid)) && (equals(this.hashid, poi.hashid)) && (equals(this.geohash, poi.geohash)) && (equals(this.source, poi.source)) && (equals(this.userid, poi.userid)) && (equals(this.latitude, poi.latitude)) && (equals(this.longitude, poi.longitude)) && (equals(this.name, poi.name)) && (equals(this.country_code, poi.country_code)) && (equals(this.status, poi.status));
  }

  @Override
  public final int hashCode()
  {
    // A cached value of 0 means not yet computed. A message whose fields hash to exactly 0 is
    // recomputed on every call, and because the fields are final it gets the same answer each
    // time.
    int i = this.hashCode;
    if (i == 0)
    {
      // Fields fold in tag order with multiplier 37, and a null field counts as 0. For example,
      // poiid 2L and hashid 3L give 2, then 2 * 37 + 3 = 77, which is then multiplied by 37 eight
      // more times as the null fields add 0, with int overflow wrapping.
      i = this.poiid != null ? this.poiid.hashCode() : 0;
      i = i * 37 + (this.hashid != null ? this.hashid.hashCode() : 0);
      i = i * 37 + (this.geohash != null ? this.geohash.hashCode() : 0);
      i = i * 37 + (this.source != null ? this.source.hashCode() : 0);
      i = i * 37 + (this.userid != null ? this.userid.hashCode() : 0);
      i = i * 37 + (this.latitude != null ? this.latitude.hashCode() : 0);
      i = i * 37 + (this.longitude != null ? this.longitude.hashCode() : 0);
      i = i * 37 + (this.name != null ? this.name.hashCode() : 0);
      i = i * 37 + (this.country_code != null ? this.country_code.hashCode() : 0);
      i = i * 37 + (this.status != null ? this.status.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }

  /**
   * Mutable holder for the ten values. The public fields can be set directly or through the
   * chaining setters before build().
   */
  public static final class Builder extends Message.Builder<Poi>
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

      public Builder()
      {
      }

      /**
       * Starts from the given message's values so it can be edited. A null argument leaves every
       * field null, as the no-argument constructor does.
       */
      public Builder(Poi poi)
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
       * No required-field check runs, so any subset of fields builds, including none.
       */
      @Override
      public final Poi build()
      {
        return new Poi(this);
      }

      /**
       * Each setter stores its argument as given, null included, and returns this so calls can be
       * chained.
       */
      public final Builder country_code(String country_code)
      {
        this.country_code = country_code;
        return this;
      }

      public final Builder geohash(String geohash)
      {
        this.geohash = geohash;
        return this;
      }

      public final Builder hashid(Long hashid)
      {
        this.hashid = hashid;
        return this;
      }

      public final Builder latitude(Double latitude)
      {
        this.latitude = latitude;
        return this;
      }

      public final Builder longitude(Double longitude)
      {
        this.longitude = longitude;
        return this;
      }

      public final Builder name(String name)
      {
        this.name = name;
        return this;
      }

      public final Builder poiid(Long poiid)
      {
        this.poiid = poiid;
        return this;
      }

      public final Builder source(String source)
      {
        this.source = source;
        return this;
      }

      public final Builder status(Integer status)
      {
        this.status = status;
        return this;
      }

      public final Builder userid(Integer userid)
      {
        this.userid = userid;
        return this;
      }
  }
}
