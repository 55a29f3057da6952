package com.sellevel.phone;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Mutable builder for an outgoing frame; setters return this so calls chain.
 */
public final class SendVoiceData$Builder extends Message.Builder<SendVoiceData>
{
    
    public Integer FramePos;
    public ByteString Content;
    
    public SendVoiceData$Builder()
    {
    }
    
    public final SendVoiceData$Builder Content(ByteString bytestring)
    {
        Content = bytestring;
        return this;
    }
    
    public final SendVoiceData$Builder FramePos(Integer integer)
    {
        FramePos = integer;
        return this;
    }
    
    @Override
    public final SendVoiceData build()
    {
        // Throws if FramePos or Content is unset, so no half-filled frame is ever built.
        checkRequiredFields();
        return new SendVoiceData(this);
    }
    
    /**
     * Copies both fields from an existing frame; a null argument leaves them unset.
     */
    public SendVoiceData$Builder(SendVoiceData data)
    {
        super(data);
        if (data != null)
        {
            FramePos = data.FramePos;
            Content = data.Content;
        }
    }
}
