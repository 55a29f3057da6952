/*
 * Immutable Wire protobuf message for one outgoing voice frame, laid out like RecvVoiceData: a
 * required int32 frame position at tag 1 and a required bytes payload at tag 2. Values enter only
 * through the nested Builder, whose build checks the required fields before it calls the
 * package-private constructor. Equality covers both fields, and the hash is computed lazily and
 * cached.
 */
package com.sellevel.phone;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

public final class SendVoiceData extends Message {
    
    public static final Integer DEFAULT_FRAMEPOS = 0;
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer FramePos;
    @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString Content;
    
    /**
     * The builder's current references are copied, so setting a builder field afterwards does not
     * change this instance.
     */
    SendVoiceData(Builder builder) {
        super(builder);
        this.FramePos = builder.FramePos;
        this.Content = builder.Content;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof SendVoiceData))
            return false;
        SendVoiceData other = (SendVoiceData) obj;
        return equals(FramePos, other.FramePos) && equals(Content, other.Content);
    }
    
    @Override
    public final int hashCode() {
        int i = hashCode;
        if (i == 0) {
            int j;
            if (FramePos != null)
                j = FramePos.hashCode();
            else
                j = 0;
            // The 37 multiplier makes field order matter: if FramePos hashes to 1 and Content to 2
            // the result is 39, whereas 2 and 1 give 75.
            i = j * 37;
            if (Content != null)
                j = Content.hashCode();
            else
                j = 0;
            i += j;
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<SendVoiceData>
    {

        public Integer FramePos;
        public ByteString Content;

        public Builder()
        {
        }

        public final Builder Content(ByteString byteString)
        {
            Content = byteString;
            return this;
        }

        public final Builder FramePos(Integer integer)
        {
            FramePos = integer;
            return this;
        }

        @Override
        public final SendVoiceData build()
        {
            // This throws IllegalStateException while FramePos or Content is null, so both setters
            // (or the copy constructor) must run before build.
            checkRequiredFields();
            return new SendVoiceData(this);
        }

        public Builder(SendVoiceData data)
        {
            super(data);
            if (data != null)
            {
                FramePos = data.FramePos;
                Content = data.Content;
            }
        }
    }
}
