/*
 * Base for buzz item hosts: subclasses report an item id, and they read the dirty flag and the
 * stored source value when deciding whether to rebind a view.
 */
package com.zalsabex.buzz.ui.cell;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.veltenex.ui.base.BaseViewHost;

public abstract class BBBuzzBaseItemHost extends BaseViewHost<BBBuzzItemInfo> {

    // forces the next bind to refresh the item view
    protected boolean isDirty = true;

    public void setDirty() {
        isDirty = true;
    }

    public abstract long getItemId();

    @Override
    public void setData(BBBuzzItemInfo data) {
        super.setData(data);
    }

    protected int fromSource;
    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }
}
