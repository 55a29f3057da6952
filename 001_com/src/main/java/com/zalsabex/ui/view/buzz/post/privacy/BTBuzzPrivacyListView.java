/*
 * List view naming the users a daily item was shared with; its PrivacyListHost supplies the rows
 * and refreshes them when share info arrives.
 */
package com.zalsabex.ui.view.buzz.post.privacy;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeRequests;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.BBBaseCloseActionListView;
import com.veltenex.util.ResourceHelper;

public class BTBuzzPrivacyListView extends BBBaseCloseActionListView {
	long dailyItemId;
	
	public BTBuzzPrivacyListView(Context context, long dailyItemId) {
		super(context);
		this.dailyItemId = dailyItemId;
		DailyLifeManager.getInstance();
		BBDailyLifeItemInfo dailyItemInfo = DailyLifeManager.getItemById(this.dailyItemId);
		// When the share list is still unknown, it is requested here, and the reply's update event
		// makes the host rebind. The item must be known to DailyLifeManager, as the lookup result
		// is used unchecked.
		if (dailyItemInfo.getShareUserIds() == null) {
			DailyLifeRequests.getInstance().requestItemsShareInfo(new RequestId(), dailyItemInfo.getItemId());
		}
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		m_actionBar.setTitle(ResourceHelper.getString(R.string.title_buzz_shared_to));

        m_host = new PrivacyListHost(this);
		m_host.attach(m_view, this);
	}
}
