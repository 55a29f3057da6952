/*
 * Shows a club's stored images in a paged browser, with the action bar hidden on black.
 * getImageInfoList builds a club record from the stored id and copies its icon ids. onViewInit
 * selects the starting page once the base initialization has run. Each page is a loading view
 * captioned with its one-based position and the total, and the base hands it back on scroll-away
 * and recycle; page selection and the popup menu do nothing.
 */
package com.zalsabex.club.ui.profile.image;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.base.BBBaseImageBrowserView;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.profile.image.BBProfileImageLoadingView;

import java.util.ArrayList;
import java.util.List;

public class BTClubProfileImageBrowserView extends BBBaseImageBrowserView<Long>
{
    private final int mClubId;
    private final int mCurrent;

    public BTClubProfileImageBrowserView(Context context, int clubId, int selectedItem)
    {
        super(context);
        mClubId = clubId;
        mCurrent = selectedItem;
        m_actionBar.setVisibility(View.GONE);

        setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_black));
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        // The starting page is selected only after the base class's own initialization has
        // finished.
        this.setSelectedItemIndex(mCurrent);
    }

    @SuppressWarnings("ConstantConditions")
    protected ArrayList<Long> getImageInfoList()
    {
        BTClubInfo club = new BTClubInfo(mClubId);
        List<Long> iconIds = club.getIconIds();
        // A club with no icon list gives an empty browser instead of passing null to the base
        // class.
        if (iconIds == null)
        {
            return new ArrayList<Long>();
        }

        // Copying into a new ArrayList satisfies the return type whatever list type the club
        // returns, and leaves the club's list apart from the browser's.
        return new ArrayList<Long>(iconIds);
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
