package com.zalsabex.ui.view.buddy.add.relate.recommend;

import android.os.Bundle;

import com.zalsabex.ui.view.buddy.add.relate.BTBuddyRelateView;
import com.veltenex.imageloader.buddy.BuddyRequestLimiter;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuddyAddActivity extends BBBaseActionActivity
{
    /**
     * build UI
     */
    @Override
    protected void _onUIBuild(Bundle bundle)
    {
        super._onUIBuild(bundle);
        BTBuddyRelateView view = new BTBuddyRelateView(this);
        view.setActivityType("recommend");
        BuddyRequestLimiter.getInstance();
        this.setContentView(view);
    }
}
