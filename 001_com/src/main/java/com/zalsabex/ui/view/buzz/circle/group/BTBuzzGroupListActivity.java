/*
 * Activity whose whole content is a BTBuzzGroupListView. start launches it for a result under the
 * caller's request code.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuzzGroupListActivity extends BBBaseActionActivity
{
    public static void start(final Activity activity, final int n) {
        activity.startActivityForResult(new Intent(activity, BTBuzzGroupListActivity.class), n);
    }
    
    @Override
    protected void _onUIBuild(final Bundle bundle) {
        super._onUIBuild(bundle);
        this.setContentView(new BTBuzzGroupListView(this));
    }
}
