package com.zalsabex.bars.ui.threads;

import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.network.JoinBarRequest;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.control.ConfirmDialog;

class BTBarThreadsView$JoinClickListener implements View.OnClickListener {
	
	
	final BTBarThreadsView threadsView;
	final boolean enabled;
	final DBBarMemberInfo dbBarMemberInfo;

	BTBarThreadsView$JoinClickListener(BTBarThreadsView view,
			boolean isEnabled, DBBarMemberInfo dbBarMemberInfo) {
		threadsView = view;
		enabled = isEnabled;
		this.dbBarMemberInfo = dbBarMemberInfo;
		
	}

	@Override
	public void onClick(View v) {
		if (enabled) {
			JoinBarRequest request = new JoinBarRequest(threadsView.mBarId);
			// The id is saved before start(), so the join listener can match the response.
			threadsView.mJoinBarId = request.getId();
			request.start();
		} else if (dbBarMemberInfo != null){
			// The recovery time is shown in whichever prompt appears.
			String lockPeriod = TimeUtil.formatTime(dbBarMemberInfo.getRecoveryTime());
			String text;
			int status = dbBarMemberInfo.getStatus();
			// status 3 shows the ban prompt, any other status the kick prompt
			if (status == 3) {
				text = ResourceHelper.formatString(R.string.bt_bar_ban_prompt, new Object[]{lockPeriod});
			}
			else {
				text = ResourceHelper.formatString(R.string.bt_bar_kick_prompt, new Object[]{lockPeriod});
			}
			ConfirmDialog dlg = new ConfirmDialog(threadsView.getContext(), text, R.string.bt_ok);
			dlg.showAtCenter(threadsView.getRootView());
		}
	}
	
}
