/*
 * Shows the members of one bar: navigate stores the bar id in the launch intent, and _onUIBuild
 * reads it back and builds a BTBarMemberView for it.
 */
package com.zalsabex.bars.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.bars.ui.BTBarBaseActivity;

public class BTBarMemberActivity extends BTBarBaseActivity {
    public static final String BAR_ID = "BAR_ID";

    public static void navigate(Context context, int barId) {
        Intent intent = new Intent(context, BTBarMemberActivity.class);
        intent.putExtra(BAR_ID, barId);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        // A missing extra yields -1, which closes the screen before any view is built.
        int barId = this.getIntent().getIntExtra(BAR_ID, -1);
        if (barId == -1) {
            finish();
        } else {
            setContentView(new BTBarMemberView(this, barId));
        }
    }
}
