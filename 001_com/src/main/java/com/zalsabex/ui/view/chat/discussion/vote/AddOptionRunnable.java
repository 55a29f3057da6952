/*
 * Runs after an add-option tap: rebuilds the option rows, then focuses index size minus one, which
 * is the blank option just added.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

final class AddOptionRunnable implements Runnable {
  final AddOptionClickListener clickListener;

  AddOptionRunnable(AddOptionClickListener listener) {
      clickListener = listener;
  }

  @Override
  public final void run() {
    clickListener.voteView.optionsList.populateViews();
    final OptionEditListAdapter adapter = clickListener.voteView.optionsAdapter;
    adapter.focusOption(adapter.voteView.options.size()-1);
  }
}
