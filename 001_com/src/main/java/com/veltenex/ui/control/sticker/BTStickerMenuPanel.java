/*
 * Builds the sticker picker: a content panel above a horizontal strip of package tabs. The first
 * show builds the views once, placing a synthetic "recent" package ahead of the installed ones and
 * picking the starting package from saved preferences. Every show then loads the selected package
 * into the BTStickerContentPanel. clearTabs drops the views so the next show rebuilds them, and
 * the content panel's page and package are saved when this panel is detached.
 */
package com.veltenex.ui.control.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.ColorResources;
import com.zalsabex.ResourceIds;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.media.StickerCatalog;
import com.veltenex.media.UiPrefs;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class BTStickerMenuPanel extends RelativeLayout
{
    List<BTStickerMenuTab> tabs;

    private MenuPanelAdapter menuAdapter;
    List<BBStickerPackageInfo> packages;

    BTStickerContentPanel contentPanel;
    int selectedIndex;

    private LinearLayout tabContainer;

    static void updateTabSelection(BTStickerMenuPanel panel, BTStickerMenuTab tab)
    {
        // A tab counts as selected when its m_TabType equals selectedIndex, the position of the
        // chosen package in packages.
        if (tab.m_TabType == panel.selectedIndex)
        {
            tab.setSelectedState(true);
        }
        else
        {
            tab.setSelectedState(false);
        }
    }

    public BTStickerMenuPanel(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        tabs = new ArrayList<BTStickerMenuTab>();
    }

    public BTStickerMenuPanel(Context context)
    {
        super(context);
        tabs = new ArrayList<BTStickerMenuTab>();
    }

    View.OnClickListener tabClickListener = new MenuTabClickListener(this);

    public final void show()
    {

        // tabContainer doubles as the built flag; clearTabs resets it to force a rebuild.
        if (tabContainer == null)
        {
            Context context = getContext();

            // Container for the content panel, placed above the tab bar.
            tabContainer = new LinearLayout(context);
            LayoutParams contentLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            contentLp.addRule(RelativeLayout.ABOVE, ResourceIds.menu_panel);
            this.addView(tabContainer, contentLp);

            HorizontalScrollView horizontalPane = new HorizontalScrollView(context);
            horizontalPane.setBackgroundDrawable(ResourceHelper.getDrawable(ColorResources.sticker_panel_bg));
            packages = StickerCatalog.getInstance().getInstalledPackages();
            BBStickerPackageInfo recentPack = new BBStickerPackageInfo();
            recentPack.setPackageName("recent");
            recentPack.setDownloadState(BBStickerPackageInfo.DownloadStatus.DOWNLOADED);
            // The recent package goes first and is marked downloaded, so the content panel loads
            // it from the recent table rather than as a download page. Every real package
            // therefore sits one index later.
            packages.add(0, recentPack);
            selectedIndex = findSelectedIndex(packages);

            BBNoScrollListView listView = new BBNoScrollListView(context);
            listView.setOrientation(LinearLayout.HORIZONTAL);
            menuAdapter = new MenuPanelAdapter(this);
            listView.setAdapter(menuAdapter);
            listView.populateViews();
            horizontalPane.setHorizontalScrollBarEnabled(false);

            // The tab strip is five times sizeTen tall and pinned to the parent's bottom.
            final int scrollHeight = 5 * DimensionConstants.sizeTen;
            horizontalPane.addView(listView);
            horizontalPane.setId(ResourceIds.menu_panel);
            RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, scrollHeight);
            scrollParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            this.addView(horizontalPane, scrollParams);

            contentPanel = new BTStickerContentPanel(context);

            tabContainer.addView(contentPanel);
        }
        if (packages.isEmpty() == false)
        {
            // selectedIndex, set from preferences during the build, picks the package the content
            // panel renders.
            BBStickerPackageInfo pb = packages.get(selectedIndex);
            contentPanel.showPackage(pb);        
        }
        else
            contentPanel.clearStickers();
    }

    /**
     * Removes the views and drops the reference, so the next show() builds them again.
     */
    public final void clearTabs()
    {
        removeAllViews();
        tabContainer = null;
    }

    public final void saveContent()
    {
        // contentPanel exists only after the first show, hence the null check.
        if (contentPanel != null)
            contentPanel.saveState();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Saved before detaching, so the next findSelectedIndex and showPackage restore the same
        // package and page.
        this.saveContent();
        super.onDetachedFromWindow();
    }

    private static int findSelectedIndex(List<BBStickerPackageInfo> packages)
    {
        int selectedIndex = 0;
        // With no saved name, index 0 (recent) is used, unless setting 4 differs from its default
        // and at least one installed package exists, which gives index 1. A saved name that no
        // longer matches any package also falls back to 0, and a saved "recent" matches index 0.
        String pack = UiPrefs.getInstance()._getString("sticker_package_name", null);
        if (pack == null)
        {
            if (UserDatabase.getInstance().getSetting(4) != UserDatabase.DEFAULT_SETTING && packages.size() > 1)
            {
                selectedIndex = 1;
            }
        }
        else
        {
            for (int i = 0; i < packages.size(); ++i)
            {
                if (packages.get(i).getPackageName().equals(pack))
                {
                    selectedIndex = i;
                    break;
                }
            }
        }
        return selectedIndex;
    }
}
