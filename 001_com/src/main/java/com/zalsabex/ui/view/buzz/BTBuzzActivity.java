/*
 * Hosts the buzz screen. Its whole content is one BTBuzzWrapperView, and the base class's progress
 * hooks show or hide progress over that wrapper. Showing is posted to the main thread through
 * ShowProgressTask, while hiding runs at once.
 */
package com.zalsabex.ui.view.buzz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.veltenex.loop.MainThread;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuzzActivity extends BBBaseActionActivity {
    BTBuzzWrapperView buzzWrapper;
    
    public static void start(Context context) {
        Intent intent = new Intent(context, BTBuzzActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        buzzWrapper = new BTBuzzWrapperView(this);
        setContentView(buzzWrapper);
    }

    @Override
    public void onBackPressed()
    {
        // Pressing back on the task's root would leave the app, so in that case the home menu is
        // started first and this screen finished.
        if (!isTaskRoot())
        {
            super.onBackPressed();
        }
        else
        {
            startActivity(new Intent(this, BTHomeMenuActivity.class));
            
            finish();
        }
    }

    @Override
    public void _displayOp(String messageText, boolean force) {
        // Both arguments are ignored. Posting defers the display until the current main-thread
        // work has finished.
        MainThread.getInstance().post(new ShowProgressTask(this));
    }

    @Override
    public void _hideOp() {
        hideProgress(buzzWrapper);
    }
    
    @Override
    public boolean _isOpDisplayed() {
        return super.isProgressShown();
    }    
}
