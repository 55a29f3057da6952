/*
 * Mutable builder for ChildGuestOptionTab, with one public field and one chaining setter per
 * message field. build() checks the required fields and then hands the builder to the message
 * constructor, which reads all six fields as they are at that moment.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChildGuestOptionTab$Builder extends Message.Builder<ChildGuestOptionTab> {

    public Integer ChatLength;
    public Integer ChatInterval;
    public Integer WaitTime;
    public Integer Option;
    public Integer VoiceOption;
    public Boolean FromDb;

    public ChildGuestOptionTab$Builder() {
    }

    /**
     * Copies all six values from an existing tab so a caller can change one and rebuild. A null
     * tab leaves every field null.
     */
    public ChildGuestOptionTab$Builder(ChildGuestOptionTab info) {
        super(info);
        if (info != null) {
        	ChatLength = info.ChatLength;
        	ChatInterval = info.ChatInterval;
        	WaitTime = info.WaitTime;
            Option = info.Option;
            VoiceOption = info.VoiceOption;
            FromDb = info.FromDb;
        }
    }

    public final ChildGuestOptionTab$Builder ChatLength(Integer ChatLength) {
    	this.ChatLength = ChatLength;
        return this;
    }

    public final ChildGuestOptionTab$Builder ChatInterval(Integer ChatInterval) {
    	this.ChatInterval = ChatInterval;
        return this;
    }
    
    public final ChildGuestOptionTab$Builder WaitTime(Integer WaitTime) {
    	this.WaitTime = WaitTime;
        return this;
    }
    
    public final ChildGuestOptionTab$Builder Option(Integer Option) {
        this.Option = Option;
        return this;
    }

    public final ChildGuestOptionTab$Builder VoiceOption(Integer VoiceOption) {
        this.VoiceOption = VoiceOption;
        return this;
    }

    public final ChildGuestOptionTab$Builder FromDb(Boolean FromDb) {
        this.FromDb = FromDb;
        return this;
    }

    public final ChildGuestOptionTab build() {
        // All six fields are REQUIRED, so this throws unless every field holds a non-null value.
        checkRequiredFields();
        return new ChildGuestOptionTab(this);
    }
}
