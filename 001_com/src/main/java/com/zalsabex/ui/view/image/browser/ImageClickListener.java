/*
 * Tap handler for each page that shows or hides the browser's action bar by calling
 * toggleActionBar on the view.
 */
package com.zalsabex.ui.view.image.browser;

import android.view.View;

final class ImageClickListener implements View.OnClickListener
{
    final BBImageBrowserView browserView;

    ImageClickListener(BBImageBrowserView imageBrowserView)
    {
        browserView = imageBrowserView;
    }

    @Override
    public final void onClick(View view)
    {
        browserView.toggleActionBar();
    }
}
