/*
 * On click, shows a loading overlay on the config view and queues LoadGroupInfoTask on the
 * background runner; ShowGroupInfoTask later hides the overlay.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.util.ResourceHelper;

final class ConfigClickListener implements View.OnClickListener {
	final BTDiscussionConfigView configView;
	
	ConfigClickListener(BTDiscussionConfigView param) {
		configView = param;
	}
	
	@Override
	public final void onClick(View v) {
		configView._displayOp(ResourceHelper.getString(R.string.loading), false);
		BackgroundTasks.getInstance().post(new LoadGroupInfoTask(this));
	}
}
