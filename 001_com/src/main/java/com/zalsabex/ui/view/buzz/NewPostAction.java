/*
 * Action-bar badge for new posts. A tap opens BTBuzzView's compose menu, anchored to the tapped
 * view and given the selected tab index.
 */
package com.zalsabex.ui.view.buzz;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.Badge;

final class NewPostAction extends Badge { //"New post" button on action bar

	NewPostAction(BTBuzzView btBuzzView)
    {
		buzzView = btBuzzView;
    }

	@Override
	public final int getDrawable() { //New post icon
	    return R.drawable.new_post_icon;
	}

	@Override
	public final void doAction(View v)
	{
		buzzView.postPopup.show(v, buzzView.getContext(), buzzView.tabView.getSelectedIndex());
	}

	final BTBuzzView buzzView;
}
