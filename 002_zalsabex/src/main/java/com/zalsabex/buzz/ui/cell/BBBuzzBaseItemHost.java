/*
 * Base for buzz row hosts that bind a BBBuzzItemInfo; keeps the source value passed on to the row
 * view and a dirty flag, true at start and after setDirty, that subclasses clear once bound.
 */
package com.zalsabex.buzz.ui.cell;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.veltenex.ui.base.BaseItemHost;

public abstract class BBBuzzBaseItemHost extends BaseItemHost<BBBuzzItemInfo> {

    protected int fromSource;
    protected boolean isDirty = true;

    public void setDirty() {
        isDirty = true;
    }

    @Override
    public void setData(BBBuzzItemInfo data) {
        super.setData(data);
    }

    public void setFromSource(int _fromSource)
    {
        fromSource = _fromSource;
    }

    public abstract long getItemId();
}
