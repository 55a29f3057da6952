/*
 * Click handler that asks BTLookAroundView to refresh if online; it behaves the same as
 * LookAroundReloadListener.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;

class LookAroundRetryListener implements View.OnClickListener
{
    final BTLookAroundView lookAroundView;
    LookAroundRetryListener(BTLookAroundView view)
    {
        lookAroundView = view;
    }

    @Override
    public void onClick(View v)
    {
        lookAroundView.refreshIfOnline();
    }
}
