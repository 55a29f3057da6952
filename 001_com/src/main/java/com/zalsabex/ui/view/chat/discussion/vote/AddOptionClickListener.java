/*
 * On an add-option tap, drops empty options, adds a blank one keyed by the map's current size, and
 * posts AddOptionRunnable to rebuild the rows afterwards.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import android.view.View;

final class AddOptionClickListener implements View.OnClickListener {

  final BTDiscussionCreateVoteView voteView;

  AddOptionClickListener(BTDiscussionCreateVoteView view) {
    voteView = view;
  }

  @Override
  public final void onClick(final View v) {
    voteView.removeEmptyOptions();
    voteView.options.put(voteView.options.size(), "");
    voteView.optionsList.post(new AddOptionRunnable(this));

  }
}
