/*
 * Immutable Wire message for a point: an optional title and a required float latitude and
 * longitude. The nested Builder is the only way to create one, and its build() checks that both
 * coordinates are set before the package-private constructor copies the fields. equals and
 * hashCode cover all three fields.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalLocationRawInfo extends Message {
    public static final String DEFAULT_TITLE = "";
    /**
     * Since both coordinates are required, build() fails rather than falling back to these when a
     * coordinate is null.
     */
    public static final Float DEFAULT_LATITUDE = 0.0F;
    public static final Float DEFAULT_LONGITUDE = 0.0F;
	
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String Title;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.FLOAT)
    public final Float Latitude;

    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.FLOAT)
    public final Float Longitude;

    LocalLocationRawInfo(Builder builder) {
        super(builder);
        Title = builder.Title;
        Latitude = builder.Latitude;
        Longitude = builder.Longitude;
    }
	
    @Override
    public final boolean equals(Object o) {
        boolean flag = true;
        if(o != this){
            if(!(o instanceof LocalLocationRawInfo)){
                flag = false;
            }else{
                LocalLocationRawInfo localLocationRawInfo = (LocalLocationRawInfo)o;
                // Float values are compared with Float.equals, so NaN matches NaN and 0.0f does
                // not match -0.0f, unlike a comparison with ==.
                if(!equals(Title, localLocationRawInfo.Title) || !equals(Latitude, localLocationRawInfo.Latitude) || !equals(Longitude, localLocationRawInfo.Longitude)){
                    flag = false;
                }
            }
        }
        return flag;
    }
	
    @Override
    public final int hashCode() {
        int pos = this.hashCode;
        // 0 marks an uncomputed cache. The sum equals (Title*37+Latitude)*37+Longitude with nulls
        // as 0. A point at latitude 0.0f and longitude 0.0f with no title hashes to 0, so it is
        // recomputed on every call.
        if(pos != 0){
            pos = this.hashCode;
        } else{
            int hash = Title != null ? Title.hashCode() : 0;
            hash = (hash*37 + (Latitude != null ? Latitude.hashCode() : 0)) * 37;
            int longitudeHash = Longitude != null ? Longitude.hashCode() : 0;
            this.hashCode = longitudeHash + hash;
            pos = this.hashCode;
        }
        return pos;
    }

    public static final class Builder extends Message.Builder<LocalLocationRawInfo> {
        public String Title;
        public Float Latitude;
        public Float Longitude;

        public Builder() {}

        public Builder(LocalLocationRawInfo info) {
            super(info);
            if (info != null) {
                Title = info.Title;
                Latitude = info.Latitude;
                Longitude = info.Longitude;
            }
        }

        public final Builder Title(String s) {
            Title = s;
            return this;
        }

        public final Builder Latitude(Float f) {
            Latitude = f;
            return this;
        }

        public final Builder Longitude(Float f) {
            Longitude = f;
            return this;
        }

        @Override
        public final LocalLocationRawInfo build() {
            // Throws rather than build a point missing Latitude or Longitude; Title may stay null.
            checkRequiredFields();
            return new LocalLocationRawInfo(this);
        }
    }
}
