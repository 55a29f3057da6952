/*
 * Turns a report-type menu choice into a reason popup. The chosen id picks the category label for
 * the title, and the popup's callback is a ReportReasonListener carrying that same id as the
 * report type.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.EditTextPopup;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.util.ResourceHelper;

final class ReportTypeMenuListener implements MenuItemListener
{
	final BBUserProfileView profileView;

	ReportTypeMenuListener(final BBUserProfileView profileView)
	{
		this.profileView = profileView;
	}

	@Override
	public final void onMenuItemClick(Object data) {
		BBUserProfileView inst = profileView;
		final int mode = (Integer) data;
		String infoText = "";
		switch (mode) {
			case 1:
				infoText = ResourceHelper.getString(R.string.bt_report_scam);
				break;
			case 0:
				infoText = ResourceHelper.getString(R.string.bt_report_porn_pictures);
				break;
			case 3:
				infoText = ResourceHelper.getString(R.string.bt_report_copyright);
				break;
			case 2:
				infoText = ResourceHelper.getString(R.string.bt_report_harassment);
				break;
			case 6:
				infoText = ResourceHelper.getString(R.string.bt_report_spam_ads);
				break;
			// Ids other than 0, 1, 2, 3 and 6 fall back to the "others" label but still pass their
			// own id on as the report type.
			default:
				infoText = ResourceHelper.getString(R.string.bt_report_others);
		}
		EditTextPopup popup = new EditTextPopup(inst.getContext());
		popup.setTitle(ResourceHelper.getFormattedString(R.string.label_user_reported_for, infoText));
		popup.setDefault("");
		popup.setHint(ResourceHelper.getString(R.string.label_report_input));
		popup.setMaxTextLength(100);
		popup.setTitleMode(1);
		// The callback is also stored in the view's popupCallback, and input is capped at 100
		// characters.
		popup.setCallBack(inst.popupCallback = new ReportReasonListener(inst, mode));
		popup.showAtTop(inst);
	}

}
