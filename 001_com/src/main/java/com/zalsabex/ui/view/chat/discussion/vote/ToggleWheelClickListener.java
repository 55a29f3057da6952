/*
 * Toggles the duration wheel on a tap. It hides the keyboard and creates the wheel on first use.
 * It then shows the wheel at the saved duration index and scrolls to it, or hides it if it is
 * already shown.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import android.view.View;

import com.veltenex.ui.control.InputMethodUtil;

final class ToggleWheelClickListener implements View.OnClickListener {

	final BTDiscussionCreateVoteView voteView;
	
	ToggleWheelClickListener(BTDiscussionCreateVoteView view) {
		this.voteView = view;
	}

  @Override
  public final void onClick(View v) {
  	InputMethodUtil.hideSoftInput(voteView.m_contentView);
  	if (voteView.wheelView == null) {
  		// Must run before the visibility check, which needs a wheel.
  		voteView.setupWheel();
  	}
  	if (voteView.wheelView.getVisibility() == View.GONE){
      voteView.wheelView.setCurrentItem(voteView.selectedDuration);
      voteView.wheelView.setVisibility(View.VISIBLE);
      BTDiscussionCreateVoteView.scrollToWheel(voteView);
  	} else {
  		voteView.wheelView.setVisibility(View.GONE);
  	}
  }
}
