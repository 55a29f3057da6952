/*
 * Immutable Wire protobuf message that carries a request id, a name, a delete flag, a numeric id
 * and a latitude/longitude pair. Instances come either from UpdatePoi$Builder.build, which checks
 * the required fields first, or from the public constructor, which does not. Both paths end in the
 * package-private constructor, which hands the builder to the Message superclass and stores the
 * values. equals compares all six fields, and hashCode folds them into a value cached in the
 * inherited hashCode field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UpdatePoi extends Message {
    /**
     * These defaults are not applied by the constructors here, so a field left unset stays null in
     * the message.
     */
    public static final Boolean DEFAULT_ISDELETE = Boolean.FALSE;
    public static final Long DEFAULT_POIID = 0L;
    public static final Double DEFAULT_LATITUDE = 0.0D;
    public static final Double DEFAULT_LONGITUDE = 0.0D;
    public static final String DEFAULT_REQUESTID = "";
    public static final String DEFAULT_NAME = "";
    private static final long serialVersionUID = 0L;
    /**
     * Tag numbers fix each field's position in the encoded form, so changing one breaks
     * compatibility with data or peers that use the old number.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String Name;
    /**
     * The REQUIRED label marks the fields that build checks, but the public constructor accepts
     * null for them too.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.BOOL)
    public final Boolean IsDelete;
    @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.INT64)
    public final Long PoiId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 6, type = Message.Datatype.DOUBLE)
    public final Double latitude;
    @ProtoField(label = Message.Label.REQUIRED, tag = 7, type = Message.Datatype.DOUBLE)
    public final Double longitude;

    /**
     * Skips checkRequiredFields, so null values in the REQUIRED fields pass through unchecked.
     */
    public UpdatePoi(String requestId, String name, Boolean isDelete, Long poiId, Double latitude, Double longitude) {
        this(new UpdatePoi$Builder(), requestId, name, isDelete, poiId, latitude, longitude);
    }

    UpdatePoi(UpdatePoi$Builder builder, String requestId, String name, Boolean isDelete, Long poiId, Double latitude, Double longitude) {
        super(builder);
        this.RequestId = requestId;
        this.Name = name;
        this.IsDelete = isDelete;
        this.PoiId = poiId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Builds from a builder and keeps a reference to it through super(builder), so fields the builder
     * read but does not declare can be kept.
     */
    UpdatePoi(UpdatePoi$Builder builder) {
        this(builder, builder.RequestId, builder.Name, builder.IsDelete, builder.PoiId, builder.latitude, builder.longitude);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if(other == this) {
            result = true;
        } else if(!(other instanceof UpdatePoi)) {
            result = false;
        } else {
            UpdatePoi poi = (UpdatePoi)other;
            // All six fields must match for the messages to be equal, and each pair is compared
            // with the inherited two-argument equals helper.
            if(this.equals(this.RequestId, poi.RequestId) && this.equals(this.Name, poi.Name) && this.equals(this.IsDelete, poi.IsDelete) && this.equals(this.PoiId, poi.PoiId) && this.equals(this.latitude, poi.latitude) && this.equals(this.longitude, poi.longitude)) {
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        int fieldHash;
        int partial;
        // Zero marks the cache as empty, so a message whose computed hash is 0, such as one with
        // every field null, is rehashed on each call.
        if(result == 0) {
            if(this.RequestId != null) {
                fieldHash = this.RequestId.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = fieldHash * 37;
            if(this.Name != null) {
                fieldHash = this.Name.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = (fieldHash + partial) * 37;
            if(this.IsDelete != null) {
                fieldHash = this.IsDelete.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = (fieldHash + partial) * 37;
            if(this.PoiId != null) {
                fieldHash = this.PoiId.hashCode();
            } else {
                fieldHash = 0;
            }

            // The steps fold to ((((R*37+N)*37+D)*37+P)*37+lat)*37+lon, where each letter is a
            // field's hash or 0 for null. The multiply that follows the id is done in the next
            // step.
            partial = fieldHash + partial;
            if(this.latitude != null) {
                fieldHash = this.latitude.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = (fieldHash + partial * 37) * 37;
            if(this.longitude != null) {
                fieldHash = this.longitude.hashCode();
            } else {
                fieldHash = 0;
            }

            result = partial + fieldHash;
            this.hashCode = result;
        }

        return result;
    }
}
