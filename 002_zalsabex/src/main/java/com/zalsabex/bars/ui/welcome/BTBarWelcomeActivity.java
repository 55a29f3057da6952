/*
 * Full-screen activity that hosts the welcome view, and navigate starts it from any context. The
 * UI is built in _onUIBuild after the base class's own build step.
 */
package com.zalsabex.bars.ui.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.veltenex.platform.GoogleServices;
import com.veltenex.ui.base.BBBaseActivity;

public class BTBarWelcomeActivity extends BBBaseActivity
{

    public static void navigate(Context context)
    {
        context.startActivity(new Intent(context, BTBarWelcomeActivity.class));
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        BTBarWelcomeView view = new BTBarWelcomeView(this);
        setContentView(view);
        // On older API levels the window fullscreen flag is used. Otherwise the status bar is
        // hidden through system UI visibility, and the view is told to lay out beneath it.
        if (!GoogleServices.isApi16OrLater())
        {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else
        {

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

}
