/*
 * Fluent builder for RecvVoiceData that holds a frame position and a byte payload. Both are
 * required, so build throws IllegalStateException through checkRequiredFields if either is null.
 * The copy constructor seeds both fields from an existing message, and a null message leaves them
 * unset.
 */
package com.sellevel.phone;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class RecvVoiceData$Builder extends Message.Builder<RecvVoiceData>
{
    
    public Integer FramePos;
    public ByteString Content;
    
    public RecvVoiceData$Builder()
    {
    }
    
    public final RecvVoiceData$Builder Content(ByteString byteString)
    {
        Content = byteString;
        return this;
    }
    
    public final RecvVoiceData$Builder FramePos(Integer integer)
    {
        FramePos = integer;
        return this;
    }
    
    @Override
    public final RecvVoiceData build()
    {
        checkRequiredFields();
        return new RecvVoiceData(this);
    }
    
    public RecvVoiceData$Builder(RecvVoiceData data)
    {
        super(data);
        if (data != null)
        {
            FramePos = data.FramePos;
            Content = data.Content;
        }
    }
}
