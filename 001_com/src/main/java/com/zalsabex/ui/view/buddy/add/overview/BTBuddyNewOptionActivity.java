/*
 * Hosts the add-friends option menu: after the base activity builds its UI, a new
 * BTBuddyNewOptionView becomes the screen's content.
 */
package com.zalsabex.ui.view.buddy.add.overview;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuddyNewOptionActivity extends BBBaseActionActivity {
    
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        BTBuddyNewOptionView v = new  BTBuddyNewOptionView(this);
        setContentView(v);
    }
}
