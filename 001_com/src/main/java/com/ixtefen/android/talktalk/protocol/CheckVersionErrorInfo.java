/*
 * Immutable wire message holding three required int32 values and an optional Url string. Instances
 * come from two places. The builder's build() enforces the required fields first. The public
 * constructor takes values directly with an empty builder and runs no required-field check.
 * Equality and hashing cover the four fields only, and the hash is computed lazily into the
 * inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CheckVersionErrorInfo extends Message {

    /**
     * No constructor here applies these defaults, so a null argument stays null in the message.
     */
    public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
    public static final Integer DEFAULT_CLIENTTYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_CLIENTVERSION = Integer.valueOf(0);
    public static final String DEFAULT_URL = "";
    private static final long serialVersionUID = 0l;
    @ProtoField(
        label = Message.Label.REQUIRED,
        tag = 1,
        type = Message.Datatype.INT32
    )
    public final Integer ErrorCode;
    @ProtoField(
        label = Message.Label.REQUIRED,
        tag = 2,
        type = Message.Datatype.INT32
    )
    public final Integer ClientType;
    @ProtoField(
        label = Message.Label.REQUIRED,
        tag = 3,
        type = Message.Datatype.INT32
    )
    public final Integer ClientVersion;
    @ProtoField(
        tag = 4,
        type = Message.Datatype.STRING
    )
    public final String Url;

 
    /**
     * Passes a fresh, empty builder, so the message carries no unknown fields.
     */
    public CheckVersionErrorInfo(Integer errorCode, Integer clientType, Integer clientVersion, String url) {
        this(new CheckVersionErrorInfo$Builder(), errorCode, clientType, clientVersion, url);
    }

    CheckVersionErrorInfo(CheckVersionErrorInfo$Builder builder, Integer errorCode, Integer clientType, Integer clientVersion, String url) {
        super(builder);
        this.ErrorCode = errorCode;
        this.ClientType = clientType;
        this.ClientVersion = clientVersion;
        this.Url = url;
    }


    /**
     * super(builder) keeps the builder's unknown fields so they survive re-serialization.
     */
    CheckVersionErrorInfo(CheckVersionErrorInfo$Builder builder) {
        this(builder, builder.ErrorCode, builder.ClientType, builder.ClientVersion, builder.Url);
    }


    public final boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (!(o instanceof CheckVersionErrorInfo)) {
                result = false;
            } else {
                CheckVersionErrorInfo info = (CheckVersionErrorInfo) o;
                // Each comparison goes through the inherited two-argument equals, so two null
                // fields count as equal. Unknown fields are not compared.
                if (!equals(ErrorCode, info.ErrorCode) || !equals(ClientType, info.ClientType) || !equals(ClientVersion, info.ClientVersion) || !equals(Url, info.Url)) {
                    result = false;
                }
            }
        }
        return result;
    }

    public final int hashCode() {
        int cached = this.hashCode;
        // Zero marks the hash as not yet computed. A message whose hash works out to 0, such as
        // one with all fields null, recomputes it on every call.
        if (cached == 0) {
            int  h1 = this.ErrorCode != null ? this.ErrorCode.hashCode() : 0;
            // Example: ErrorCode 1, ClientType 2 and ClientVersion 3 give h1 = 1, then h2 =
            // (37*1+2)*37+3 = 1446. With Url null the next line yields 1446*37 = 53502.
            int  h2 = (37 * h1 + (this.ClientType != null ? this.ClientType.hashCode() : 0)) * 37+ (this.ClientVersion != null ? this.ClientVersion.hashCode() : 0);
            h2 = h2 * 37+ (this.Url != null ? this.Url.hashCode() : 0);
            this.hashCode = h2;
            cached = h2;
        }

        return cached;
    }
}
