/*
 * Shows the action bar's title container in search mode 0 and hides it, freeing its space, in mode
 * 1. Any other mode leaves visibility unchanged.
 */
package com.veltenex.ui.control;

import android.view.View;

final class TitleSearchModeListener implements SearchModeListener
{
    final BBActionBar bar;

    TitleSearchModeListener(BBActionBar actionBar)
    {
        bar = actionBar;
    }

    @Override
    public final void onSearchModeChange(int i)
    {
        switch(i)
        {
        case 0:
            bar.titleContainer.setVisibility(View.VISIBLE);
            break;

        case 1:
            bar.titleContainer.setVisibility(View.GONE);
            break;
        }
    }
}
