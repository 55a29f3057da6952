/*
 * Wraps one WebView that fills this close-action view. The page is chosen afterwards through
 * setURL, which loads it straight into that WebView.
 */
package com.zalsabex.ui.view.webview;

import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.veltenex.ui.base.BBBaseCloseActionView;

public class BTSimpleWebView extends BBBaseCloseActionView 
{

    private WebView webView;
    
    // Constructor
    public BTSimpleWebView(Context context)
    {
        super(context);
        onViewInit();
    }
    
    @Override
    public void onViewInit()
    {
        super.onViewInit();
        
        // setURL uses this WebView without a null check, so onViewInit must run before any page is
        // set.
        webView = new WebView(getActivity());
        addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }
    
    @Override
    protected int _getContentViewId()
    {
        // No layout id is given here; the only content is the WebView added by hand in onViewInit.
        return 0;
    }
    
    public void setURL(String url)
    {
        webView.loadUrl(url);
    }
    
}
