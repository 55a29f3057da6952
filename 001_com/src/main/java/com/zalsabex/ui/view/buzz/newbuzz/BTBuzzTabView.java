/*
 * Provides a closable action view whose content layout holds a GTabView. onViewInit titles the
 * action bar, attaches a BuzzTabAdapter and reloads the tabs. Only after that does it set an
 * indicator sized by the adapter's tab count. Show, hide and destroy are forwarded to the tab
 * view, and on destroy the tab view is torn down before the base view.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.ixtefen.android.uikit.tab.GTabView;

public class BTBuzzTabView extends BBBaseCloseActionView {
    private GTabView tabView;

    public BTBuzzTabView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buzz_tab_layout;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        m_actionBar.setTitle("Buzz");

        tabView = (GTabView) findViewById(R.id.tab_view);
        BuzzTabAdapter adapter = new BuzzTabAdapter();
        tabView.setAdapter(adapter);
        tabView.reload();
        tabView.setTabIndicator(new BuzzTabIndicator(adapter.getTabCount()));
    }

    @Override
    public void onShowView() {
        tabView.onShow();
    }

    @Override
    public void onHideView() {
        tabView.onHide();
    }

    @Override
    public void onDestroy() {
        tabView.onDestroy();
        super.onDestroy();
    }
}
