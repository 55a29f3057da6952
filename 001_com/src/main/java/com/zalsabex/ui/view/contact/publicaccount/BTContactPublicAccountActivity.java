/*
 * Hosts the public account list view, and lets a caller open it in selection mode so that the
 * chosen account comes back through the caller's activity result.
 */
package com.zalsabex.ui.view.contact.publicaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTContactPublicAccountActivity extends BBBaseActionActivity
{
    public static void startForSelection(Activity activity, int request) {
        Intent intent = new Intent(activity, BTContactPublicAccountActivity.class);
        // _onUIBuild reads this flag back to put the view into selection mode; without the extra,
        // the list opens in normal mode.
        intent.putExtra("mode_selection", true);
        // The request code sent is the caller's request argument.
        activity.startActivityForResult(intent, request);
    }
    
    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        BTContactPublicAccountView view = new BTContactPublicAccountView(this);
        setContentView(view);
        view.setSelectionMode(getIntent().getBooleanExtra("mode_selection", false));
    }

}
