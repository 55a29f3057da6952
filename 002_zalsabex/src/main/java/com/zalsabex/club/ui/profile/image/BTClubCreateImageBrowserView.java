/*
 * Shows club images from an id array in a paged browser, with the action bar hidden and a black
 * background. The base class gets the pages from getImageInfoList, which also selects the starting
 * page. It then asks instantiateItemView to build each page, which loads one image under a
 * position caption. Pages that scroll away or are destroyed go back to the loading view's own
 * hooks; page selection and the popup menu do nothing.
 */
package com.zalsabex.club.ui.profile.image;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.club.R;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.base.BBBaseImageBrowserView;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.profile.image.BBProfileImageLoadingView;

import java.util.ArrayList;

public class BTClubCreateImageBrowserView extends BBBaseImageBrowserView<Long>
{
    private final int mCurrent;
    ArrayList<Long> mIconList;

    public BTClubCreateImageBrowserView(Context context, long[] icons, int current)
    {
        super(context);
        mCurrent = current;
        // Each id is boxed into the list the base class pages over, keeping the array's order.
        mIconList = new ArrayList<Long>();

        for (int i = 0; i < icons.length; i++)
        {
            mIconList.add(icons[i]);
        }

        m_actionBar.setVisibility(View.GONE);

        setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_black));
    }

    @SuppressWarnings("ConstantConditions")
    protected ArrayList<Long> getImageInfoList()
    {
        // The starting index from the launching intent is applied whenever the list is handed to
        // the base class.
        this.setSelectedItemIndex(mCurrent);
        return mIconList;
    }

    @Override
    protected View instantiateItemView(ViewGroup container, Long iconId, int position)
    {
        BBProfileImageLoadingView v = new BBProfileImageLoadingView(getContext(),
                String.format("%d/%d", position + 1, this.getTotalItemCount()));
        v.loadImage(iconId);
        return v;
    }

    @Override
    protected void onPageItemSelected(int page, Long obj)
    {
    }

    protected void onViewScrolledAway(View view)
    {
        ((BBProfileImageLoadingView)view).onScrolledAway();
    }

    protected void initPopupMenuUI(PopupMenu popupMenu)
    {
    }

    protected void onPopupMenuItemClicked(int id)
    {
    }

    protected void destroyItemView(View view)
    {
        ((BBProfileImageLoadingView)view).recycle();
    }
}
