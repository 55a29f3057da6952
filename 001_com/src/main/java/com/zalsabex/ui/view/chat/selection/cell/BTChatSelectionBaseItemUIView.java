/*
 * Base list row: a vertical LinearLayout that stacks an optional content view from
 * createContentView above a menu host that starts hidden. The constructor calls createContentView
 * before any subclass constructor body has run, so overrides must not rely on subclass fields set
 * in those bodies. The spacing constants are converted from dp once, when the class loads, and
 * shared by every subclass.
 */
package com.zalsabex.ui.view.chat.selection.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.chat3.ViewCleaner;
import com.veltenex.util.ResourceHelper;

public class BTChatSelectionBaseItemUIView extends LinearLayout
{
	protected static final int spacingLarge;
	protected static final int spacingSmall;

	protected static final int spacingMedium;

	/**
	 * Converts 10dp, 5dp and 8dp to pixels for the large, small and medium spacing.
	 */
	static
	{
		DisplayUtil.getInstance();
		spacingLarge = DisplayUtil.dpToPx(10);
		DisplayUtil.getInstance();
		spacingSmall = DisplayUtil.dpToPx(5);
		DisplayUtil.getInstance();
		spacingMedium = DisplayUtil.dpToPx(8);
	}
	
    protected RelativeLayout menuHost;    
    
    public RelativeLayout getMenuHost()
    {
        return menuHost;
    }

	public BTChatSelectionBaseItemUIView(Context context)
    {
        super(context);
        // AbsListView params let the row be placed straight into a list.
        this.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.setGravity(Gravity.LEFT);
        this.setOrientation(LinearLayout.VERTICAL);
        
        View contentView = createContentView(context);
        // The default createContentView returns null, which leaves only the menu host in the row.
        if(contentView != null)
        {
        	this.addView(contentView);
        }
        
        // Added after the content so it sits beneath it; cells and subclasses clear it and toggle
        // its visibility through getMenuHost.
        menuHost = new RelativeLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        menuHost.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_inline_menu_bg_style));        
        menuHost.setVisibility(View.GONE);
        this.addView(menuHost, params);
    }

    protected View createContentView(Context context)
    {
    	return null;
    }
    
    @Override
	protected void onDetachedFromWindow() 
	{
		ViewCleaner.release(this);
		super.onDetachedFromWindow();
	}
}
