package com.zalsabex.ui.view.buddy.add.relate.invite;

import android.os.Bundle;

import com.zalsabex.ui.view.buddy.add.relate.BTBuddyRelateView;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuddyInviteActivity extends BBBaseActionActivity
{
    /**
     * build UI
     */
    @Override
    protected void _onUIBuild(Bundle bundle)
    {
        super._onUIBuild(bundle);

        BTBuddyRelateView view = new BTBuddyRelateView(this);
        view.setActivityType("invite");

        setContentView(view);
    }
}
