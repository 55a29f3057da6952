package com.zalsabex.ui.view.buzz.newbuzz;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalsabex.ui.view.buzz.notification.BBDLNotificationActivity;

final class PageNotificationClickListener implements View.OnClickListener {
	final NewBuzzPage owner;
	final Context context;
	PageNotificationClickListener(NewBuzzPage newBuzzPage, Context context) {
		owner = newBuzzPage;
		this.context = context;
	}

	@Override
	public final void onClick(View v) {
		context.startActivity(new Intent(context, BBDLNotificationActivity.class));
		owner.hasUnread = false;
		owner.headerList.populateViews();
	}
}
