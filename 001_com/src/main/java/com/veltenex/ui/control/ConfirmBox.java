package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalsabex.ResourceIds;
import com.veltenex.util.ViewHelper;

/** A confirmation popup that shows a given view (text, image, preview) between its title and buttons. */
public class ConfirmBox extends ConfirmPopup {

	public ConfirmBox(Context context, String title, View content) {
		super(context, title);
		ViewGroup panel = (ViewGroup) m_rootView.findViewById(ResourceIds.menu_panel);
		View titleView = m_rootView.findViewById(ResourceIds.menu_title);
		panel.addView(content, panel.indexOfChild(titleView) + 1,
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Labels the two buttons. The positive label goes on the button that answers false to the
	 * callback (confirm_btn, see ConfirmPopup), which the callbacks take as go, the negative on
	 * the one that answers true (cancel_btn, the left one).
	 */
	public void setButtons(String positive, String negative) {
		ViewHelper.setText2(m_rootView, ResourceIds.confirm_btn, positive);
		ViewHelper.setText2(m_rootView, ResourceIds.cancel_btn, negative);
	}
}
