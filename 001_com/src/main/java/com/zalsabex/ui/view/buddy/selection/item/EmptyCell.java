/*
 * Row standing for an empty result, using view type 2 and a fixed EmptyView with nothing to bind.
 */
package com.zalsabex.ui.view.buddy.selection.item;

import android.content.Context;
import android.view.View;

public final class EmptyCell extends BaseSelectCell
{
    
    @Override
    public final boolean isRightView(View view)
    {
        // A recycled view is reused only when it is already an EmptyView.
        return view instanceof EmptyView;
    }
    
    @Override
    public final View createUI(Context context)
    {
        return new EmptyView(this, context);
    }
    
    @Override
    public final int getItemViewType()
    {
        return 2;
    }
    
    @Override
    public final void onBindData(View view)
    {
    }
    
}
