/*
 * Click handler that opens the routed web view activity for the shared link, passing its url and
 * caption plus a fixed paid value of -1.
 */
package com.zalsabex.buzz.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.veltenex.data.chat.Router;

final class WebViewOpenListener implements View.OnClickListener
{
    final WebShareView shareView;

    WebViewOpenListener(WebShareView shareView) {
        this.shareView = shareView;
    }

    @Override
    public final void onClick(View v)
    {
        Class clazz = Router.getInstance().getActivityClass("BT_WEB_VIEW_ACTIVITY");
        Intent intent = new Intent();
        intent.setClass(shareView.context, clazz);
        Bundle bundle = new Bundle();
        bundle.putString("b.url", shareView.url);
        bundle.putString("b.cap", shareView.caption);
        bundle.putInt("b.paid", -1);
        intent.putExtras(bundle);
        // Only an Activity context can start it, with request code 0; any other context makes the
        // click do nothing.
        if (shareView.context instanceof Activity)
        {
            ((Activity) shareView.context).startActivityForResult(intent, 0);
        }
    }
}
