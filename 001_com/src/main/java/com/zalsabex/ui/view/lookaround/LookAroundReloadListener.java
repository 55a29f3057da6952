/*
 * Click handler that asks BTLookAroundView to refresh if online; it behaves the same as
 * LookAroundRetryListener.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;

class LookAroundReloadListener implements View.OnClickListener
{
    final BTLookAroundView lookAroundView;
    LookAroundReloadListener(BTLookAroundView view)
    {
        lookAroundView = view;
    }

    @Override
    public void onClick(View v)
    {
        lookAroundView.refreshIfOnline();
    }
}
