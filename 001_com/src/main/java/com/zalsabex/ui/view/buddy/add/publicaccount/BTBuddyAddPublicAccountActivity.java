/*
 * Hosts the public-account screen: once the base activity has built its UI, a new
 * BTBuddyAddPublicAccountView becomes the content.
 */
package com.zalsabex.ui.view.buddy.add.publicaccount;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuddyAddPublicAccountActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTBuddyAddPublicAccountView(this));
    }

}
