/*
 * Mutable builder for ChildMemberOptionTab covering chat length, chat interval, option and FromDb.
 * Each setter assigns one field and returns the builder. build() hands the builder to the
 * message's constructor, which reads all four fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChildMemberOptionTab$Builder extends Message.Builder<ChildMemberOptionTab> {

    public Integer ChatLength;
    public Integer ChatInterval;
    public Integer Option;
    public Boolean FromDb;

    public ChildMemberOptionTab$Builder() {
    }

    /**
     * Copies all four values from an existing tab; a null tab leaves them null.
     */
    public ChildMemberOptionTab$Builder(ChildMemberOptionTab Tab) {
        super(Tab);
        if (Tab != null) {
        	ChatLength = Tab.ChatLength;
        	ChatInterval = Tab.ChatInterval;
        	Option = Tab.Option;
            FromDb = Tab.FromDb;
        }
    }

    public final ChildMemberOptionTab$Builder ChatLength(Integer ChatLength) {
    	this.ChatLength = ChatLength;
        return this;
    }

    public final ChildMemberOptionTab$Builder ChatInterval(Integer ChatInterval) {
    	this.ChatInterval = ChatInterval;
        return this;
    }
    
    public final ChildMemberOptionTab$Builder Option(Integer Option) {
        this.Option = Option;
        return this;
    }

    public final ChildMemberOptionTab$Builder FromDb(Boolean FromDb) {
        this.FromDb = FromDb;
        return this;
    }

    public final ChildMemberOptionTab build() {
        // Throws if any of the four REQUIRED fields is still null.
        checkRequiredFields();
        return new ChildMemberOptionTab(this);
    }
}
