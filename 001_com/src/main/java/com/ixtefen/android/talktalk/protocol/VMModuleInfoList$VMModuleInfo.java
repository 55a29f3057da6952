/*
 * Immutable protobuf message with two required strings, Url under tag 1 and Token under tag 2. It
 * is the element type of VMModuleInfoList's Modules list. Instances come from its builder or from
 * the public constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VMModuleInfoList$VMModuleInfo extends Message
{
    /**
     * The constructors never apply these empty-string defaults, so an unset field stays null.
     */
    public static final String DEFAULT_URL = "";
    public static final String DEFAULT_TOKEN = "";
    private static final long serialVersionUID = 0L;

    /**
     * Tag numbers identify fields on the wire, so changing them breaks decoding of data from peers
     * that use the old numbers.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String Url;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String Token;

    public VMModuleInfoList$VMModuleInfo(String Url, String Token) {
        this(new VMModuleInfoList$VMModuleInfo$Builder(), Url, Token);
    }

    VMModuleInfoList$VMModuleInfo(VMModuleInfoList$VMModuleInfo$Builder builder, String Url, String Token) {
        super(builder);
        this.Url = Url;
        this.Token = Token;
    }

    VMModuleInfoList$VMModuleInfo(VMModuleInfoList$VMModuleInfo$Builder builder) {
        this(builder, builder.Url, builder.Token);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VMModuleInfoList$VMModuleInfo)) {
            return false;
        }
        VMModuleInfoList$VMModuleInfo o = (VMModuleInfoList$VMModuleInfo) other;
        return equals(Url, o.Url)
                && equals(Token, o.Token);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null string counts as 0. For example, Url "a" and Token "b" give 97, then 97 * 37
            // + 98 = 3687.
            result = Url != null ? Url.hashCode() : 0;
            result = result * 37 + (Token != null ? Token.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
