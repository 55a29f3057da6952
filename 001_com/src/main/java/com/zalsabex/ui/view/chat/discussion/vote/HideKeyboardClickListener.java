/*
 * Hides the vote form's soft keyboard. Each option row runs it after its clear button empties the
 * text.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import android.view.View;

import com.veltenex.ui.control.InputMethodUtil;

final class HideKeyboardClickListener implements View.OnClickListener {

  final OptionEditListAdapter adapter;

  HideKeyboardClickListener(OptionEditListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(final View button) {
    InputMethodUtil.hideSoftInput(adapter.voteView.m_contentView);
  }
}
