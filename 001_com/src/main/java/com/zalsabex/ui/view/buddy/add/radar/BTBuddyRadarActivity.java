/*
 * Radar add-buddy screen: launch starts it with a plain intent carrying no extras, and _onUIBuild
 * sets a BTBuddyRadarView as its content after the base build step.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuddyRadarActivity extends BBBaseActionActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, BTBuddyRadarActivity.class);
        context.startActivity(intent);
    }

	@Override  
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		setContentView(new BTBuddyRadarView(this));
	}
}
