/*
 * Search screen view that puts a search field in the action bar above a tab view of threads, posts
 * and forums. Typed text and cancel go straight to the tab adapter, while four bus subscribers let
 * other code change the keyword, the hint and the spinner on the UI thread. The tab view comes
 * from _createContentView, and onViewInit and the lifecycle methods all call into it.
 */
package com.zalsabex.bars.ui.search;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.ui.BTBarBaseView;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.ui.control.KeyboardHelper;
import com.veltenex.ui.control.SearchQueryListener;
import com.ixtefen.android.uikit.tab.GTabView;

class BTBarSearchActivity$BTBarSearchView extends BTBarBaseView implements SearchQueryListener
{

    /**
     * Left package-visible so KeywordUpdatedSubscriber can set the keyword on it; it stays null
     * until onViewInit runs.
     */
    BTBarSearchTabHost adapter;

    private GTabView tabView;

    public BTBarSearchActivity$BTBarSearchView(Context context)
    {
        super(context);
        m_actionBar.hideUpArrow();
        m_actionBar.showSearchView();
        m_actionBar.setQueryChangedListener(this);
        m_actionBar.setSearchIgnoreCase(false);
    }

    protected View _createContentView(Context context)
    {
        tabView = new GTabView(context);
        return tabView;
    }

    public void onViewInit()
    {
        super.onViewInit();
        register("search_tab_switched", new BTBarSearchActivity$BTBarSearchView$TabSwitchedSubscriber(this), ChatEvents.UI_THREAD);
        register("search_keyword_updated", new BTBarSearchActivity$BTBarSearchView$KeywordUpdatedSubscriber(this), ChatEvents.UI_THREAD);
        register("search_show_spinner", new BTBarSearchActivity$BTBarSearchView$ShowSpinnerSubscriber(this), ChatEvents.UI_THREAD);
        register("search_hide_spinner", new BTBarSearchActivity$BTBarSearchView$HideSpinnerSubscriber(this), ChatEvents.UI_THREAD);
        // The adapter is created after the subscribers are registered, then the tab view reloads
        // so its headers and content come from it.
        adapter = new BTBarSearchTabHost();
        tabView.setAdapter(adapter);
        tabView.reload();
    }

    public void onShowView()
    {
        super.onShowView();
        tabView.onShow();
    }

    /**
     * Every text change is forwarded as is, so the tabs already created get the keyword as it is
     * typed.
     */
    public void onQueryTextChange(String s)
    {
        adapter.setKeyword(s);
    }

    public void onQueryCancelled()
    {
        // Cancelling passes null, which each tab already created receives as its global keyword.
        adapter.setKeyword(null);
    }

    public void onHideView()
    {
        super.onHideView();
        // Hides the soft keyboard before the tab view is told it is hidden.
        KeyboardHelper.hideKeyboard(this);
        tabView.onHide();
    }

    public void onDestroy()
    {
        super.onDestroy();
        tabView.onDestroy();
    }

    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();
    }
}
