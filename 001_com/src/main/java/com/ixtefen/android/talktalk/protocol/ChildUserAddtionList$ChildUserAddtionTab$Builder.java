/*
 * Mutable builder for ChildUserAddtionList$ChildUserAddtionTab, with chaining setters for UserId
 * and Option. The copy constructor seeds both from an existing tab. build() passes the builder to
 * the tab's constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChildUserAddtionList$ChildUserAddtionTab$Builder extends Message.Builder<ChildUserAddtionList$ChildUserAddtionTab> {

    public Integer UserId;
    public Integer Option;

    public ChildUserAddtionList$ChildUserAddtionTab$Builder() {
    }

    public ChildUserAddtionList$ChildUserAddtionTab$Builder(ChildUserAddtionList$ChildUserAddtionTab Tab) {
        super(Tab);
        if (Tab != null) {
        	UserId = Tab.UserId;
            Option = Tab.Option;
        }
    }

    public final ChildUserAddtionList$ChildUserAddtionTab$Builder UserId(Integer UserId) {
    	this.UserId = UserId;
        return this;
    }

    public final ChildUserAddtionList$ChildUserAddtionTab$Builder Option(Integer Option) {
    	this.Option = Option;
        return this;
    }

    public final ChildUserAddtionList$ChildUserAddtionTab build() {
        // Only UserId is REQUIRED, so this throws when UserId is null but accepts a null Option.
        checkRequiredFields();
        return new ChildUserAddtionList$ChildUserAddtionTab(this);
    }
}
