/*
 * Posted after Next on an option: rebuilds the option rows, then focuses the row below the one
 * where Next was pressed.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

final class FocusNextOptionRunnable implements Runnable {

  final OptionEditorActionListener listener;

  FocusNextOptionRunnable(OptionEditorActionListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    listener.adapter.voteView.optionsList.populateViews();
    listener.adapter.voteView.optionsAdapter.focusOption(listener.position+1);
  }
}
