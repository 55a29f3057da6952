/*
 * Daily-item view that BBDLVoiceCellType creates; its bind adds nothing to the base class binding.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;

final class BBDLMediaItemView extends BBDLBaseDailyItemView {

	public BBDLMediaItemView(final Context context, final int mediaType) {
		super(context, mediaType);
	}

	@Override
	public final void bind() {
		super.bind();
	}
}
