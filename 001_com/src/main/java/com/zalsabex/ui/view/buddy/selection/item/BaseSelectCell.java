/*
 * Common base for selection rows: it gives no layout resource, since the rows build their views in
 * code, and a click handler that does nothing unless overridden.
 */
package com.zalsabex.ui.view.buddy.selection.item;

import android.content.Context;

import com.zalsabex.ui.view.contact.item.ContactItem;
import com.veltenex.ui.base.BaseItem;

public abstract class BaseSelectCell extends BaseItem<ContactItem>
{
    @Override
    protected int _getViewResId()
    {
        return 0;
    }
    
    public void onClick(Context context)
    {
        
    }
    
}
