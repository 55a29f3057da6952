/*
 * Hosts the mobile-contacts screen by setting a new BTBuddyMobileContactView as content after the
 * base UI build.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuddyMobileContactActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTBuddyMobileContactView(this));
    }
}
