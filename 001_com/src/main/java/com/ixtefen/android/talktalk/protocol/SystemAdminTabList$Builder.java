package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class SystemAdminTabList$Builder extends Message.Builder<SystemAdminTabList> {
    public List<SystemAdminTabList$SystemAdminTab> Admin;

    public SystemAdminTabList$Builder() {
    }

    public SystemAdminTabList$Builder(SystemAdminTabList message) {
        super(message);
        if (message != null) {
            this.Admin = message.Admin == null ? null : new ArrayList<>(message.Admin);
        }
    }

    public final SystemAdminTabList$Builder Admin(List<SystemAdminTabList$SystemAdminTab> Admin) {
        this.Admin = checkForNulls(Admin);
        return this;
    }

    @Override
    public final SystemAdminTabList build() {
        return new SystemAdminTabList(this);
    }
}
