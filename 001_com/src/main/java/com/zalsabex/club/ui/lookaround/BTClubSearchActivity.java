/*
 * Hosts a BTClubSearchView as content and routes progress display to it.
 */
package com.zalsabex.club.ui.lookaround;

import android.os.Bundle;

import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.ui.add.BTClubSearchView;

public class BTClubSearchActivity extends BTClubBaseActivity 
{

    private BTClubSearchView tabView;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        tabView = new BTClubSearchView(this);
        setContentView(tabView);
    }

    @Override
    public void _displayOp(final String msg, final boolean bshowbar)
    {
        // The message and bar flag are ignored; showing always puts progress over tabView, and
        // _hideOp removes it.
        super.showProgress(tabView);
    }

    @Override
    public void _hideOp()
    {
        super.hideProgress(tabView);
    }

}
