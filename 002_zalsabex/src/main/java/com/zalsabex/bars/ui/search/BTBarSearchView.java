/*
 * Runs a tabbed search screen in which the action bar's search field and four UI bus events feed a
 * tab host adapter shown in a GTabView. Typed text and cancel send the keyword, or null, to the
 * adapter. The bus events change the hint, push a keyword into both the field and the adapter, or
 * show and hide a spinner. The adapter is only created in onViewInit, so query callbacks or
 * keyword events before then would find it null.
 */
package com.zalsabex.bars.ui.search;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.ui.BTBarBaseView;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.ui.control.SearchQueryListener;
import com.ixtefen.android.uikit.tab.GTabView;

class BTBarSearchView extends BTBarBaseView implements SearchQueryListener {

    private GTabView tabView;
    BTBarSearchTabHost adapter;

    public BTBarSearchView(Context context) {
        super(context);
        m_actionBar.setTitleVisible(false);
        m_actionBar.setQueryChangedListener(this);
        m_actionBar.showSearchView();
        m_actionBar.setSearchIgnoreCase(false);
    }

    @Override
    protected View _createContentView(Context context) {
        tabView = new GTabView(context);
        return tabView;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        // Only Integer payloads change the search hint; any other payload is ignored.
        register("search_tab_switched", new MainThreadSubscriber() {
            @Override
            public void onEvent(BusEvent event) {
                if (event.data instanceof Integer) {
                    m_actionBar.setSearchHint((Integer) event.data);
                }
            }
        }, BusType.UI);
        register("search_keyword_updated", new MainThreadSubscriber() {
            @Override
            public void onEvent(BusEvent event) {
                if (event.data instanceof String) {
                    String query = (String) event.data;
                    // The keyword goes to both the field and the adapter, so the visible query
                    // matches the tabs' keyword.
                    m_actionBar.setSearchText(query);
                    adapter.setKeyword(query);
                }
            }
        }, BusType.UI);

        register("search_show_spinner", new MainThreadSubscriber() {
            @Override
            public void onEvent(BusEvent event) {
                // Shows the busy indicator with an empty message and false as its flag.
                _displayOp("", false);
            }
        }, BusType.UI);
        register("search_hide_spinner", new MainThreadSubscriber() {
            @Override
            public void onEvent(BusEvent event) {
                _hideOp();
            }
        }, BusType.UI);

        // The adapter is attached before reload, so the tab view builds its tabs from it.
        adapter = new BTBarSearchTabHost();
        tabView.setAdapter(adapter);
        tabView.reload();

    }

    @Override
    public void onShowView() {
        super.onShowView();
        tabView.show();
    }

    @Override
    public void onQueryTextChange(String s) {
        // Each text change is passed straight to the adapter.
        adapter.setKeyword(s);
    }

    @Override
    public void onQueryCancelled() {
        // Cancel clears the keyword with null, not an empty string.
        adapter.setKeyword(null);
    }

    @Override
    public void onHideView() {
        super.onHideView();
        // The keyboard is hidden whenever the screen leaves view, before the tabs are hidden.
        InputMethodUtil.hideSoftInput(this);
        tabView.hide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tabView.destroy();
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
    }
}
