/*
 * Reacts to a new duration choice. It saves the wheel's current index as selectedDuration, maps
 * that index to a duration through durationAdapter, labels the wheel with the duration's unit and
 * shows the formatted duration in dl_item_time.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.wheel.OnWheelSelectedListener;
import com.veltenex.ui.control.wheel.WheelView;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.ViewHelper;

//work with wheel view listener
final class DurationWheelListener implements OnWheelSelectedListener {
	final BTDiscussionCreateVoteView voteView;
	
	DurationWheelListener(BTDiscussionCreateVoteView view) {
		this.voteView = view;
	}

  @Override
  public final void onDurationSelected(final WheelView wheelView) {
  	// ToggleWheelClickListener restores this index, and the saved draft stores it.
  	voteView.selectedDuration = wheelView.getCurrentItem();
  	int unit = voteView.durationAdapter.getDuration(voteView.selectedDuration);  // get the current duration
  	voteView.wheelView.setLabel(TimeUtils.getDurationUnit(unit));
  	ViewHelper.setText2(voteView.m_contentView, R.id.dl_item_time, "" + TimeUtils.formatDurationWithUnit(voteView.durationAdapter.getDuration(voteView.selectedDuration)));
  }
}
