/*
 * Opens a plain web page screen: open() packs the url and caption into an Intent under "b.url" and
 * "b.cap" and starts this activity. _onUIBuild reads the same two keys back into a
 * BTSimpleWebView, which becomes the whole content view.
 */
package com.zalsabex.ui.view.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTSimpleWebActivity extends BBBaseActionActivity
{
   
    /**
     * Works from any Context. The extra keys written here must match the ones read in _onUIBuild,
     * or the view gets null values.
     */
    public static void open(Context context, String url, String caption)
    {
        Intent intent = new Intent();
        intent.setClass(context, BTSimpleWebActivity.class);
        intent.putExtra("b.url", url);
        intent.putExtra("b.cap", caption);
        context.startActivity(intent);
    }
    
    @Override
    protected boolean _isValidRequest()
    {
        return true;
    }
    
    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        
        BTSimpleWebView simpleWebView = new BTSimpleWebView(this);
        // The url and caption come only from the launching Intent, so a caller that skips open()
        // must put both extras itself.
        simpleWebView.setURL(this.getIntent().getStringExtra("b.url"));
        simpleWebView.setCaption(this.getIntent().getStringExtra("b.cap"));
        setContentView(simpleWebView);
    }
    
}
