/*
 * Shows the stickers of one package as pages in a ViewPager, with a circle page indicator beneath
 * it. For a package not yet downloaded, showPackage switches to a single download page. Otherwise
 * it loads the sticker list, from the recent-sticker table or the catalog, and works out the page
 * count at two rows of four. The package-private counts and flags are state shared with the pager
 * adapter and download listener, since both receive this panel. saveState stores the current page
 * and package name in UiPrefs, and showPackage reads the page back.
 */
package com.veltenex.ui.control.sticker;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.ColorResources;
import com.zalsabex.ResourceIds;
import com.zalsabex.StyleIds;
import com.veltenex.bean.BBStickerInfo;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.event.Listener;
import com.veltenex.media.StickerCatalog;
import com.veltenex.media.UiPrefs;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.BBCirclePageIndicator;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class BTStickerContentPanel extends RelativeLayout
{
    private ViewPager viewPager;
    private StickerPagerAdapter pagerAdapter;
    private BBCirclePageIndicator pageIndicator;

    List<BBStickerInfo> stickers;

    int thumbWidth;
    String packageName;
    BBStickerPackageInfo packageInfo;

    int itemCount;
    int pageCount;
    int itemsPerPage;
    int itemsPerRow;
    /**
     * isCleared and isDownloadable record which display mode was chosen last: cleared, download
     * page, or sticker pages.
     */
    boolean isCleared = false;
    boolean isDownloadable = false;

    /**
     * Registered with the global download-done event in initViews, so each panel created adds one
     * listener.
     */
    Listener packageListener = new StickerDownloadListener(this);

    public BTStickerContentPanel(Context context)
    {
        super(context);
        initViews(context);
    }

    public BTStickerContentPanel(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context)
    {
        setBackgroundColor(ResourceHelper.getColor(ColorResources.zalsabex_sticker_panel_bg));
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER_HORIZONTAL);

        // Each thumbnail gets a quarter of the screen width, matching the four stickers per row
        // set below.
        thumbWidth = ResourceHelper.getScreenWidth() / 4;
        viewPager = new ViewPager(context);

        stickers = new ArrayList<BBStickerInfo>();
        itemCount = stickers.size();

        itemsPerRow = 4;
        itemsPerPage = itemsPerRow * 2; // 2 rows
        pageCount = 0;

        GeneralEvents.getInstance().getStickerDownloadDone().addListener(this.packageListener);

        pagerAdapter = new StickerPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        RelativeLayout.LayoutParams vl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The pager sits above the indicator, which is added later with the pagerID id.
        // RelativeLayout resolves this rule at layout time, so the order in which the views are
        // added does not matter.
        vl.addRule(RelativeLayout.ABOVE, ResourceIds.pagerID);
        this.addView(viewPager, vl);

        pageIndicator = new BBCirclePageIndicator(context, null, StyleIds.circle_pager_indicator);
        pageIndicator.setViewPager(viewPager, 0);
        pageIndicator.setFillColor(ResourceHelper.getColor(ColorResources.zalsabex_common_grey_bg));
        int padding = DimensionConstants.sizeTen;
        pageIndicator.setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams pagerLp = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        pagerLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pagerLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pageIndicator.setId(ResourceIds.pagerID);
        this.addView(pageIndicator, pagerLp);
    }

    public final void showPackage(BBStickerPackageInfo packageInfo)
    {
        this.packageInfo = packageInfo;
        packageName = packageInfo.getPackageName();

        // A package that is not downloaded, or is still downloading, gets one page and no
        // indicator.
        if (packageInfo.getDownloadState() == BBStickerPackageInfo.DownloadStatus.NOT_DOWNLOADED || packageInfo.getDownloadState() == BBStickerPackageInfo.DownloadStatus.DOWNLOADING)
        {
            pageCount = 1;
            isDownloadable = true;
            pageIndicator.setVisibility(View.GONE);
            isCleared = false;
            pagerAdapter.notifyDataSetChanged();
        }
        else
        {
            // The synthetic "recent" package that BTStickerMenuPanel adds is read from the
            // recent-sticker table; any other name comes from the catalog.
            if (packageInfo.getPackageName().equals("recent"))
            {
                stickers = UserDatabase.getInstance().recentStickerDao.getAll();
                if (stickers != null && stickers.size() == 0)
                    pageIndicator.setVisibility(View.INVISIBLE);
            }
            else
                stickers = StickerCatalog.getInstance().getStickerInfos(packageInfo.getPackageName());
            // A null list becomes an empty one, so size() below cannot fail.
            if(stickers == null)
                stickers = new ArrayList<BBStickerInfo>();

            // Restored here because clearStickers sets it to zero, and it is the divisor below.
            itemsPerPage = itemsPerRow * 2; // 2 rows
            itemCount = stickers.size();

            // Initially hide the content until a certain point in the
            // calculations are done.

            viewPager.removeAllViews();
            // The pager is hidden while its pages are rebuilt and shown again once the current
            // item is set.
            viewPager.setVisibility(INVISIBLE);
            // An empty package still gets one page, which also keeps the modulo below from
            // dividing by zero.
            if(itemCount == 0)
            {
                // Force it to be 1 for empty page
                pageCount = 1;
            }
            else
            {
                // Ceiling division: 19 stickers at 8 per page give 2 + 1 = 3 pages, while 16
                // stickers give exactly 2.
                pageCount = itemCount / itemsPerPage + ((itemCount % itemsPerPage == 0) ? 0 : 1);
            }
            isCleared = false;
            isDownloadable = false;
            pageIndicator.setVisibility(View.VISIBLE);
            pageIndicator.setPageCount(pageCount);
            pagerAdapter.notifyDataSetChanged();
            // Position the user at the last accessed page of this package,
            // which is stored as a preference.
            int position = UiPrefs.getInstance()._getInt("sticker_position/" + packageName, 0);
            // Reduces the stored value to a page within range: with 3 pages, a stored 16 becomes
            // page 1.
            position %= pageCount;
            // Starts five rounds of pages in: with 3 pages and page 1, the pager goes to item 16.
            // A raw index like this, once saved by saveState, maps back to page 1 through the
            // modulo above.
            viewPager.setCurrentItem(pageCount * 5 + position, false);
            viewPager.setVisibility(VISIBLE);
        }
    }

    public final void clearStickers()
    {
        stickers.clear();
        itemCount = 0;
        itemsPerPage = 0;
        // Keeps one blank page with no indicator and marks the panel as cleared; itemsPerPage
        // stays zero until the next showPackage.
        pageCount = 1; // Force it to be 1 for empty page
        isCleared = true;
        pageIndicator.setVisibility(View.GONE);
        pagerAdapter.notifyDataSetChanged();
    }

    public final void saveState()
    {
        // Requires showPackage to have run first, since packageName is null until then. The recent
        // package always saves page 0, while other packages save the pager's raw current index.
        if (packageName.equals("recent"))
        {
            UiPrefs.getInstance().saveStickerPosition(0, packageName);
        }
        else
        {
            UiPrefs.getInstance().saveStickerPosition(viewPager.getCurrentItem(), packageName);
        }
        // BTStickerMenuPanel reads this name back to choose the package it opens on.
        UiPrefs.getInstance()._setString("sticker_package_name", packageName);
    }
}
