/*
 * Posted with a delay by onShowView; opens the soft keyboard on the view's id field.
 */
package com.zalsabex.ui.view.buddy.add.beetalkid;

import com.veltenex.ui.control.InputMethodUtil;

final class ShowKeyboardTask implements Runnable {

	final BTFindByIdView view;
	
	ShowKeyboardTask(BTFindByIdView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		InputMethodUtil.showSoftInput(this.view.idEditText);
	}

}
