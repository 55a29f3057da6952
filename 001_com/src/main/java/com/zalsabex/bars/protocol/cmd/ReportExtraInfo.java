/*
 * Immutable wire message carrying a single optional string, content, under tag 1, with a nested
 * Builder as its other way to be created. equals and hashCode both reduce to the content string,
 * and the hash is cached in the inherited field.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReportExtraInfo extends Message
{
    private static final long serialVersionUID = 0x00000000L;
    /**
     * No constructor applies this default, so unset content stays null.
     */
    public static final String DEFAULT_CONTENT = "";

    @ProtoField(type=Message.Datatype.STRING, tag=1)
    public final String content;

    public ReportExtraInfo(String content) {
        this(new Builder(), content);
    }

    ReportExtraInfo(Builder builder, String content) {
        super(builder);
        this.content = content;
    }

    ReportExtraInfo(Builder info) {
        this(info, info.content);
    }

    @Override
    public final boolean equals(Object obj){
        boolean result;
        if(obj == this){
            result = true;
        } else
        if(!(obj instanceof ReportExtraInfo)){
            result = false;
        } else {
            result = equals(content, ((ReportExtraInfo)obj).content);
        }
        return result;
    }

    @Override
    public final int hashCode(){
        int result;
        int cached;
        cached = hashCode;
        if(cached != 0){
            return cached;
        }
        if(content != null){
            // The hash is just String.hashCode of content. Null content hashes to 0, which the
            // cache cannot hold, so it is recomputed on each call.
            result = content.hashCode();
        } else {
            result = 0;
        }
        hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<ReportExtraInfo> {
        public String content;

        public Builder() {
        }

        /**
         * Copies content from an existing message after passing the message to the base builder. A
         * null message leaves content null.
         */
        public Builder(ReportExtraInfo info) {
            super(info);
            if (info != null) {
                this.content = info.content;
            }

        }

        public final Builder content(String content) {
            this.content = content;
            return this;
        }

        public final ReportExtraInfo build() {
            return new ReportExtraInfo(this);
        }
    }
}
