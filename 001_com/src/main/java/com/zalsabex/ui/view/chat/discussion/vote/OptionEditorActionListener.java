/*
 * Handles Next on an option's keyboard. For a non-empty field it stores the text at the row's
 * index. It appends a blank option when this is the last row and fewer than 10 exist, then posts
 * FocusNextOptionRunnable.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class OptionEditorActionListener implements TextView.OnEditorActionListener {

  final OptionEditListAdapter adapter;
  final OptionEditItemView optionView;
  final int position;

  OptionEditorActionListener(OptionEditListAdapter adapter,
      OptionEditItemView optionView, int position) {
    this.adapter = adapter;
    this.optionView = optionView;
    this.position = position;
  }

  @Override
  public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_NEXT) {
      if (!TextUtils.isEmpty(textView.getText())) {
        if (!TextUtils.isEmpty(optionView.editText.getText())) {
          adapter.voteView.options.put(position, String.valueOf(optionView.editText
              .getText()));
        } else {
          if (adapter.voteView.options.containsKey(position)) {
              adapter.voteView.options
                      .remove(Integer.valueOf(position));
          }
        }
        // only add new empty options to the end
        if ((position + 1) >= adapter.voteView.options.size() && adapter.voteView.options.size() < 10) {
          adapter.voteView.options
          .put(adapter.voteView.options.size(), "");
        }
        adapter.voteView.optionsList.post(new FocusNextOptionRunnable(this));
      }
    } else {
      // Other actions are left to default handling.
      return false;
    }
    // Next is consumed even on an empty field, so focus does not move.
    return true;
  }
}
