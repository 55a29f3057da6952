/*
 * Mutable builder for BarExtraInfo holding two string lists, icon IDs and cover-image IDs, plus a
 * description. It is finished by build(), which passes the builder to the BarExtraInfo
 * constructor.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class BarExtraInfo$Builder extends Message.Builder<BarExtraInfo> {
    public List<String> iconIds;
    public List<String> coverIconIds;
    public String description;
    
    public BarExtraInfo$Builder() {
        
    }
    
    public BarExtraInfo$Builder(BarExtraInfo message) {
        super(message);
        
        if (message == null) {
            return;
        }
        
        // Both lists pass through copyOf instead of sharing the message's list references.
        this.iconIds = BarExtraInfo.copyOf(message.iconIds);
        this.coverIconIds = BarExtraInfo.copyOf(message.coverIconIds);
        this.description = message.description;
    }
    
    /**
     * Bar图标
     */
    public final BarExtraInfo$Builder iconIds(List<String> iconIds) {
        // Keeps the caller's list reference as given, so any change to that list before build()
        // shows up in what build() receives.
        this.iconIds = iconIds;
        
        return this;
    }
    
    /**
     * Bar封面图片
     */
    public final BarExtraInfo$Builder coverIconIds(List<String> coverIconIds) {
        this.coverIconIds = coverIconIds;
        
        return this;
    }
    
    public final BarExtraInfo$Builder description(String description) {
        this.description = description;
        
        return this;
    }

    @Override
    public final BarExtraInfo build() {
        return new BarExtraInfo(this);
    }
}
