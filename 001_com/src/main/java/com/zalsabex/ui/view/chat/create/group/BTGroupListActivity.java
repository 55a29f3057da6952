/*
 * Screen hosting a BTGroupListView for choosing a discussion group. Callers start it for a result
 * under request code 1060 and receive the chosen group id when it closes.
 */
package com.zalsabex.ui.view.chat.create.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTGroupListActivity extends BBBaseActionActivity {
    /**
     * Without the extra, _onUIBuild reads the default value false.
     */
    public static void launch(Activity parent) {
        Intent intent = new Intent();
        intent.setClass(parent, BTGroupListActivity.class);
        parent.startActivityForResult(intent, 1060);
    }

    public static void launch(Activity parent, boolean backtoBrowser) {
        Intent intent = new Intent();
        intent.setClass(parent, BTGroupListActivity.class);
        intent.putExtra("back_to_browser", backtoBrowser);
        parent.startActivityForResult(intent, 1060);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        BTGroupListView view = new BTGroupListView(this);
        // Must run before any item click, since GroupListHost copies this flag into the result.
        view.setIsBackToBrowser(getIntent().getBooleanExtra("back_to_browser", false));
        setContentView(view);
    }
}
