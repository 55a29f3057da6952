/*
 * Row that inflates the failed-post layout; setItemId only stores an id in a field.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;

public class BBDLPostFailedHost extends RelativeLayout
{
    private long itemId;

    public BBDLPostFailedHost(Context context){
        this(context, null);
    }
    
    public BBDLPostFailedHost(Context context, AttributeSet attrs){
        super(context, attrs);
        
        inflate(context, R.layout.bt_buzz_failed, this);
    }
    
    public void setItemId(long id){
        this.itemId = id;
    }
}
