/*
 * Starts a contact screen without expecting a result, passing an only-own flag as an intent extra.
 * When the UI is built, the activity reads the flag back and builds a GroupContactView with it.
 */
package com.zalsabex.ui.view.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Discussion contact activity
 */
public class BTDiscussionContactActivity extends BBBaseActionActivity
{
    /**
     * The extra key shared by start() and _onUIBuild; the flag only arrives if both use it.
     */
    public static final String KEY_ONLY_OWN = "onlyShowOwn";

    public static void start(final Context context, final boolean onlyShowOwn) {
        Intent intent = new Intent(context, BTDiscussionContactActivity.class);
        intent.putExtra(KEY_ONLY_OWN, onlyShowOwn);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        Intent intent = getIntent();
        // Defaults to false when the activity is launched without the extra.
        final boolean onlyShowOwn = intent.getBooleanExtra(KEY_ONLY_OWN, false);
        this.setContentView(new GroupContactView(this, this, onlyShowOwn));
    }
}
