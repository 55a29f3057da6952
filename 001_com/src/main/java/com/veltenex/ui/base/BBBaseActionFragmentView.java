/*
 * Fragment view that puts an action bar above the inherited content view in a vertical layout and
 * sets a common background color; setCaption passes a title to that bar.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.widget.LinearLayout;

import com.zalsabex.ColorResources;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.util.ResourceHelper;

public abstract class BBBaseActionFragmentView extends BBBaseFragmentView {

    public BBActionBar m_actionBar;

    protected BBBaseActionFragmentView(Context context) {
        super(context);

        // With vertical orientation, removing m_contentView and adding it again after the bar
        // makes the bar the first child, at ACTION_BAR_HEIGHT_DP (50 dp) converted to pixels. The
        // content fills the rest of the height.
        setOrientation(LinearLayout.VERTICAL);
        m_actionBar = new BBActionBar(context);
        setBackgroundColor(ResourceHelper
                .getColor(ColorResources.zalsabex_common_bg));
        // bar is always first view and add to the view
        removeView(m_contentView);
        // add action bar
        addView(m_actionBar, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, DisplayUtil.getInstance().dpToPx(BBBaseActionView.ACTION_BAR_HEIGHT_DP)));
        // add input view - which default be at last view
        addView(m_contentView, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
    
    public void setCaption(String caption) {
        if (m_actionBar != null) {
            m_actionBar.setTitle(caption);
        }
    }
}
